/*
 * Inflates each layout resource through data binding inside a set-up AppCompat activity. For each
 * one it checks that a binding comes back and that every public View field on it is filled, so a
 * view id dropped from a layout shows up as a null field. Reflection over the R.layout constants
 * drives the loop, and a final count guards against layouts being skipped without notice.
 */
package com.ai.chatbot.grok.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.chatbot.grok.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyLayoutInflatesIntoItsBindingWithEveryViewSet() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup parent = new FrameLayout(activity);
        int checked = 0;
        for (Field layout : R.layout.class.getFields()) {
            // Skips custom_loading, and any constant whose name does not resolve to a layout in
            // the app's own package; getIdentifier returns 0 for those.
            if (layout.getName().equals("custom_loading") || activity.getResources().getIdentifier(layout.getName(), "layout", activity.getPackageName()) == 0) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), parent, false);
            assertNotNull(layout.getName(), binding);
            // Reads the superclass of the runtime binding object, which is the generated binding
            // class where the public view fields are declared.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                }
            }
            checked++;
        }
        // Pins how many layouts were checked, so a layout that is skipped or added changes the
        // count and fails the test.
        assertEquals(22, checked);
    }
}
