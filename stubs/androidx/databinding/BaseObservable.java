/* Stand-in for androidx.databinding's runtime (not served): an Observable that keeps its
 * property callbacks in a list and calls them on notifyPropertyChanged / notifyChange. */
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {
    private final List<OnPropertyChangedCallback> mCallbacks = new ArrayList<>();

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (mCallbacks) {
            // A callback added twice is still called once per change.
            if (!mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    // Reports that every property changed (field id 0, BR._all).
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        // Calls a snapshot, so a callback may add or remove callbacks while being called.
        List<OnPropertyChangedCallback> snapshot;
        synchronized (mCallbacks) {
            if (mCallbacks.isEmpty()) {
                return;
            }
            snapshot = new ArrayList<>(mCallbacks);
        }
        for (OnPropertyChangedCallback callback : snapshot) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
