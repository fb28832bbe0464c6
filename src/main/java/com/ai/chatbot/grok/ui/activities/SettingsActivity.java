/*
 * Settings, reached from the history screen: premium and restore open the premium screen, the
 * language row the language sheet, and the rest open the policy links, share the app or ask for a
 * review.
 */
package com.ai.chatbot.grok.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.databinding.ActivitySettingsBinding;
import com.ai.chatbot.grok.ui.fragments.LanguageBottomSheet;
import com.ai.chatbot.grok.utils.PrefManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Every premium entry on this screen opens PremiumActivity without the "from" extra that the
 * launcher adds.
 */
public class SettingsActivity extends AppCompatActivity {
    private static final String TAG = "SettingsActivity";
    ActivitySettingsBinding binding;
    PrefManager prefManager;
    /**
     * Created once in onCreate and reused by every requestReview call.
     */
    ReviewManager manager;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        prefManager = new PrefManager(this);
        manager = ReviewManagerFactory.create(this);
        setListeners();
        loadBannerAd();
    }

    public void loadBannerAd() {
        // Premium users get no banner: the ad area is hidden and no ad request is made.
        if (!prefManager.getIsPremium()) {
            binding.adLayout.setVisibility(View.VISIBLE);
            adView = binding.adView;
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    try {
                        ViewGroup.LayoutParams layoutParams = binding.adContainer.getLayoutParams();
                        // Sizes the container to the loaded banner's height in pixels plus one;
                        // for example a 50 dp banner at density 2.0 gives 100 px, so the container
                        // becomes 101 px.
                        layoutParams.height = adView.getAdSize().getHeightInPixels(SettingsActivity.this) + 1;
                        binding.adContainer.requestLayout();
                    } catch (Exception e) {
                        Log.d(TAG, "onAdLoaded: " + e.getMessage());
                    }
                }
            });
        } else {
            binding.adLayout.setVisibility(View.GONE);
        }
    }

    public void setListeners() {
        binding.back.setOnClickListener(v -> finish());
        binding.premiumBanner.setOnClickListener(v -> startActivity(new Intent(this, PremiumActivity.class)));
        binding.restore.setOnClickListener(v -> startActivity(new Intent(this, PremiumActivity.class)));
        binding.closeAd.setOnClickListener(v -> startActivity(new Intent(this, PremiumActivity.class)));
        // A new sheet is built per tap. This screen shows no chosen language, so done only
        // dismisses the sheet, while the sheet stores the choice itself.
        binding.appLanguage.setOnClickListener(v -> {
            LanguageBottomSheet languageBottomSheet = LanguageBottomSheet.newInstance();
            languageBottomSheet.setOnItemClickListener(new LanguageBottomSheet.onItemClick() {
                @Override
                public void didLanguageSelected() {
                }

                @Override
                public void onCancel() {
                    languageBottomSheet.dismiss();
                }
            });
            languageBottomSheet.show(getSupportFragmentManager(), LanguageBottomSheet.TAG);
        });
        binding.privacy.setOnClickListener(v -> openLink("https://app.example/privacy-policy"));
        binding.terms.setOnClickListener(v -> openLink("https://app.example/terms-of-use"));
        binding.share.setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The store link is built from getPackageName, so it follows the package the app is
            // installed under.
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName());
            // The chooser asks the user to pick the sharing app each time instead of using a
            // remembered default.
            startActivity(Intent.createChooser(shareIntent, "Share app via..."));
        });
        binding.rateUs.setOnClickListener(v -> requestReview());
    }

    public void openLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * As in the chat: Play decides whether the review dialog appears, and the result is ignored.
     */
    public void requestReview() {
        // requestReviewFlow runs asynchronously, and launchReviewFlow needs the ReviewInfo it
        // yields. The launch therefore sits in the completion listener and runs only on success; a
        // failed request ends silently.
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                manager.launchReviewFlow(this, task.getResult());
            }
        });
    }
}
