/* Stand-in for the anjlab billing library (not served): billing works but nothing is ever paid. */
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingProcessor {

    /** Error code given to onBillingError: billing is unavailable for purchases. */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface IPurchasesResponseListener {
        void onPurchasesSuccess();

        void onPurchasesError();
    }

    private static final String NOT_AVAILABLE =
            "Purchases are not available: this build has no billing service.";

    private final IBillingHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean released;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    /** Posts onBillingInitialized() on the main looper. */
    public void initialize() {
        post(handler::onBillingInitialized);
    }

    /** After release nothing more is delivered to the handler. */
    public void release() {
        released = true;
    }

    /** Never buys: posts onBillingError and returns false. */
    public boolean subscribe(Activity activity, String productId) {
        postNotAvailable();
        return false;
    }

    /** Never buys: posts onBillingError and returns false. */
    public boolean updateSubscription(Activity activity, String oldProductId, String productId) {
        postNotAvailable();
        return false;
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>();
    }

    public List<String> listOwnedSubscriptions() {
        return new ArrayList<>();
    }

    /** Posts onPurchasesSuccess(): the (empty) owned lists are up to date. */
    public void loadOwnedPurchasesFromGoogleAsync(IPurchasesResponseListener listener) {
        post(listener::onPurchasesSuccess);
    }

    private void postNotAvailable() {
        post(() -> handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                new Throwable(NOT_AVAILABLE)));
    }

    private void post(Runnable action) {
        mainHandler.post(() -> {
            if (!released) {
                action.run();
            }
        });
    }
}
