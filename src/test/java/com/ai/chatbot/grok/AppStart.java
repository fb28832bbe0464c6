/*
 * Drives the app from its manifest launcher to the main screen, then sends one chat message,
 * printing each screen's visible text and saving a PNG of it. When no server address is set, it
 * starts ChatServer and points RetrofitClient at it. It then resolves the launcher, builds each
 * started activity in turn, and taps close where a screen starts nothing by itself. At the end it
 * polls until Constants.currentChat holds a value.
 */
package com.ai.chatbot.grok;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ai.chatbot.grok.ui.fragments.ChatFragment;
import com.ai.chatbot.grok.utils.Constants;
import com.ai.chatbot.grok.utils.retrofit.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.ChatServer;

/**
 * The README's start: runs the app on Robolectric as Android would, from the launcher the manifest
 * declares through each activity it starts, taps what a new user taps, prints what each screen
 * shows and leaves screenshots in target/screens. It asserts nothing and is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        // The property has to be set before RetrofitClient is first built, because its constructor
        // reads it once and the singleton keeps that base URL.
        if (System.getProperty(RetrofitClient.SERVER_URL_SETTING) == null) {
            ChatServer server = ChatServer.start(0);
            System.setProperty(RetrofitClient.SERVER_URL_SETTING, server.url());
            System.out.println("Started the chat server stand-in at " + server.url());
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.ai.chatbot.grok");
        ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo;
        launch.setClassName(launcher.packageName, launcher.name);
        Activity activity = show(launch, 1);
        // Screens are numbered from 2 for the file names, and the loop stops at the first
        // MainActivity; for a fresh user, who is not premium, the launcher's openNext starts
        // PremiumActivity as screen 2.
        for (int screen = 2; !(activity instanceof FragmentActivity && activity.getClass().getSimpleName().equals("MainActivity")); screen++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // A screen that started nothing by itself is waiting for the user, so its close
                // view is tapped and the activity it then starts is taken.
                activity.findViewById(R.id.close).performClick();
                next = shadowOf(activity).getNextStartedActivity();
                System.out.println("(tapped close)");
            }
            activity = show(next, screen);
        }
        ChatFragment chat = (ChatFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("chat");
        ((EditText) chat.getView().findViewById(R.id.search_et)).setText("Hello! What can you do?");
        chat.getView().findViewById(R.id.send).performClick();
        System.out.println("(sent \"Hello! What can you do?\")");
        long end = System.currentTimeMillis() + 15_000;
        // The paused main looper runs posted work only when idled. Each round advances it 50 ms
        // and sleeps 20 ms of real time so work elsewhere can progress, giving up after 15
        // seconds.
        while (Constants.currentChat.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // 99 keeps the final screenshot after the numbered screens when file names are sorted.
        print(activity, 99);
    }

    private Activity show(Intent intent, int screen) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its views are laid out
        // before printing.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // One second of looper time lets delayed posts fire, such as the launcher's 1000 ms
        // handler that starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        print(activity, screen);
        return activity;
    }

    private void print(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        texts(root, "  ");
        File dir = new File("target/screens");
        dir.mkdirs();
        // %02d pads the number, so screen 7 of MainActivity is saved as 07-MainActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName()));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [screenshot " + file + "]");
    }

    private void texts(View view, String indent) {
        // Skipping a non-visible view also skips its children, so a hidden fragment's views print
        // nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().replace("\n", "\n" + indent));
        } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
            System.out.println(indent + "[" + ((EditText) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
