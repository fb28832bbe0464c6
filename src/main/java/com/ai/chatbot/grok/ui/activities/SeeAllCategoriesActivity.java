/*
 * Lists the tools of one category in a two-column grid and opens ExploreToolActivity for the tool
 * that is tapped. The category arrives as a Parcelable extra. The name all instead gathers every
 * subcategory from Constants.categories. A banner ad is loaded only for users not marked premium,
 * and tapping closeAd opens PremiumActivity.
 */
package com.ai.chatbot.grok.ui.activities;

import android.content.Intent;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.adapters.SubCategoryAdapter;
import com.ai.chatbot.grok.databinding.ActivitySeeAllCategoriesBinding;
import com.ai.chatbot.grok.models.Category;
import com.ai.chatbot.grok.models.SubCategory;
import com.ai.chatbot.grok.utils.Constants;
import com.ai.chatbot.grok.utils.PrefManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class SeeAllCategoriesActivity extends AppCompatActivity {

    private static final String TAG = "SeeAllCategoriesActivit";

    ActivitySeeAllCategoriesBinding binding;

    SubCategoryAdapter adapter;

    Category category;

    PrefManager prefManager;

    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_see_all_categories);
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Read before init, which dereferences category at once. A missing extra gives null here,
        // and init would then throw.
        category = getIntent().getParcelableExtra("category");
        init();
        setListeners();
        // Runs after init because it reads prefManager, which init creates.
        loadBannerAd();
    }

    public void loadBannerAd() {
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
                        // Sizes the container to the loaded ad's pixel height plus one pixel. Any
                        // exception here is only logged, and the ad still shows.
                        layoutParams.height = adView.getAdSize().getHeightInPixels(SeeAllCategoriesActivity.this) + 1;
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

    private void init() {

        prefManager = new PrefManager(this);
        binding.title.setText(category.getCategory());

        RecyclerView recycler = binding.recycler;
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The name all, compared case-insensitively, merges the subcategories of every category in
        // Constants.categories order. addAll keeps any subcategory that appears under more than
        // one category.
        if (category.getCategory().equalsIgnoreCase("all")) {

            List<SubCategory> list = new ArrayList<>();
            for (Category category : Constants.categories) {
                list.addAll(category.getSubcategories());
            }
            adapter = new SubCategoryAdapter(this, list, 1);
        } else {
            adapter = new SubCategoryAdapter(this, category.getSubcategories(), 1);
        }
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new SubCategoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(SubCategory tool) {

                // The tapped SubCategory is passed to ExploreToolActivity as the tool extra, and a
                // fade transition follows.
                startActivity(new Intent(SeeAllCategoriesActivity.this, ExploreToolActivity.class).putExtra("tool", tool));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    private void setListeners() {

        binding.closeAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close-ad button offers the premium screen instead of hiding the banner.
                startActivity(new Intent(SeeAllCategoriesActivity.this, PremiumActivity.class));
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // finish is called before super.onBackPressed, and the fade override then applies to this
        // closing transition.
        finish();
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
