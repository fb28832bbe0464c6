/*
 * The launcher: loads the tools catalogue into Constants.categories, then opens the premium screen
 * for a user who is not premium, or the main screen for one who is.
 */
package com.ai.chatbot.grok.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.databinding.ActivitySplashBinding;
import com.ai.chatbot.grok.models.Category;
import com.ai.chatbot.grok.utils.Constants;
import com.ai.chatbot.grok.utils.PrefManager;
import com.ai.chatbot.grok.utils.Utils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class SplashActivity extends AppCompatActivity {
    ActivitySplashBinding binding;
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        prefManager = new PrefManager(this);
        loadTools();
        // The splash stays for one second before the next screen opens.
        new Handler(Looper.getMainLooper()).postDelayed(this::openNext, 1000);
    }

    public void loadTools() {
        InputStream inputStream = getResources().openRawResource(R.raw.tools);
        String json = new Scanner(inputStream, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        Constants.categories = Utils.convertGsonToList(json, Category.class);
    }

    public void openNext() {
        if (!prefManager.getIsPremium()) {
            // "from" tells the premium screen that its close button leads on to the main screen.
            startActivity(new Intent(this, PremiumActivity.class).putExtra("from", "splash"));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }
}
