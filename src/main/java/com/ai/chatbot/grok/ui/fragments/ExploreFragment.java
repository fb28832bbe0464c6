/*
 * Shows the explore screen: a horizontal strip of category names with an extra "All" entry first,
 * and a main list that shows either every category grouped or one category's subcategories in a
 * two-column grid. The lifecycle order matters: onAttach stores the activity, onCreateView builds
 * PrefManager and the strip, and onViewCreated loads the banner and fills the main list one second
 * later. For non-premium users a banner is shown, and tapping a tool in the grouped list first
 * tries an interstitial ad. Every ad outcome ends by opening ExploreToolActivity with the
 * subcategory as the "tool" extra.
 */
package com.ai.chatbot.grok.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.adapters.CategoryAdapter;
import com.ai.chatbot.grok.adapters.CategoryTextAdapter;
import com.ai.chatbot.grok.adapters.SubCategoryAdapter;
import com.ai.chatbot.grok.databinding.FragmentExploreBinding;
import com.ai.chatbot.grok.models.Category;
import com.ai.chatbot.grok.models.SubCategory;
import com.ai.chatbot.grok.ui.activities.ExploreToolActivity;
import com.ai.chatbot.grok.ui.activities.PremiumActivity;
import com.ai.chatbot.grok.ui.activities.SeeAllCategoriesActivity;
import com.ai.chatbot.grok.utils.Constants;
import com.ai.chatbot.grok.utils.PrefManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class ExploreFragment extends Fragment {
    private static final String TAG = "ExploreFragment";
    Activity activity;
    FragmentExploreBinding binding;
    /**
     * Bound to the main looper, so the delayed list setup in onViewCreated runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    CategoryAdapter adapter;
    /**
     * categories mirrors Constants.categories for the grouped list. categories_txt is the same
     * list with "All" inserted at index 0, so positions in the strip are one higher than in
     * categories.
     */
    List<Category> categories;
    List<Category> categories_txt;
    PrefManager prefManager;
    AdView adView;
    AlertDialog loadingDialogue;
    /**
     * Holds a loaded interstitial and is cleared when the ad is dismissed, fails to show or fails
     * to load.
     */
    InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching it to the container. init and setListeners read binding, so
        // they must run after this line.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_explore, container, false);
        init();
        setListeners();
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity. The field serves as the Context for adapters,
        // intents, dialogs and ad loading.
        activity = (Activity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For this one-second delay the main list has no adapter, unless a category is tapped.
        // setAllRecycler then fills it with the grouped categories.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setAllRecycler();
            }
        }, 1000);

        // Runs after onCreateView, so prefManager has already been set by init.
        loadBannerAd();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called when a transaction hides or shows this fragment. Showing it again rechecks the
        // premium state, so a user who upgraded in the meantime gets no banner.
        if (hidden) {
            hideBannerAd();
        } else {
            showBannerAd();
        }
    }


    public void loadBannerAd() {

        // For premium users the whole ad area is removed and no ad request is made.
        if (!prefManager.getIsPremium()) {
            binding.adLayout.setVisibility(View.VISIBLE);
            adView = binding.adView;

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    try {
                        ViewGroup.LayoutParams params = binding.adContainer.getLayoutParams();
                        // Sizes the container to the loaded ad plus one pixel, so an ad 150 px
                        // high gives a 151 px container. A failure here is only logged.
                        params.height = adView.getAdSize().getHeightInPixels(activity) + 1;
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


    public void showBannerAd() {
        if (!prefManager.getIsPremium()) {
            binding.adLayout.setVisibility(View.VISIBLE);
        } else {
            binding.adLayout.setVisibility(View.GONE);
        }
    }

    public void hideBannerAd() {
        // Hides the banner every time, whatever the premium state.
        binding.adLayout.setVisibility(View.GONE);
    }

    public void init() {

        prefManager = new PrefManager(activity);
        categories = new ArrayList<>();
        categories_txt = new ArrayList<>();
        // categories and categories_txt are separate lists, so inserting "All" below changes only
        // the list used by the strip.
        categories.addAll(Constants.categories);

        categories_txt.addAll(Constants.categories);
        // A null subcategory list does no harm here, because setAdapter sends "all" to
        // setAllRecycler before it reads subcategories.
        categories_txt.add(0, new Category("All", null));


        RecyclerView category = binding.category;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        category.setLayoutManager(layoutManager);
        CategoryTextAdapter adapter = new CategoryTextAdapter(activity, categories_txt);
        category.setAdapter(adapter);

        adapter.setOnItemClickListener(new CategoryTextAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, Category category, int position) {

                // Offset that centers the tapped item on screen
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                int itemViewWidth = view.getWidth();
                // Left edge that centers the item. For example, a 1080 px screen and a 200 px item
                // give 540 - 100 = 440.
                int offset = (screenWidth / 2) - (itemViewWidth / 2);

                layoutManager.smoothScrollToPosition(binding.recycler, new RecyclerView.State(), position);
                // Puts the tapped position at that offset from the strip's start. The position
                // includes the "All" entry.
                layoutManager.scrollToPositionWithOffset(position, offset);
                // A tap in the first second also drops the pending grouped list, so it does not
                // replace the chosen category.
                handler.removeCallbacksAndMessages(null);
                setAdapter(category);
            }
        });
    }

    public void setListeners() {
        // The close button on the ad area opens the premium screen instead of only hiding the ad.
        binding.closeAd.setOnClickListener(v -> {
            startActivity(new Intent(activity, PremiumActivity.class));
        });
    }


    public void setAdapter(Category category) {
        // Any category whose name equals "all", ignoring case, restores the grouped list, not only
        // the inserted entry.
        if (category.getCategory().equalsIgnoreCase("all")) {
            setAllRecycler();
        } else {
            RecyclerView recycler = binding.recycler;
            // Each call replaces the layout manager and the adapter, so switching categories
            // rebuilds the grid from scratch.
            recycler.setLayoutManager(new GridLayoutManager(activity, 2));

            SubCategoryAdapter adapter = new SubCategoryAdapter(activity, category.getSubcategories(), 1);
            recycler.setAdapter(adapter);

            // Taps in this grid open the tool directly, with no interstitial, unlike onToolClick
            // in setAllRecycler.
            adapter.setOnItemClickListener(new SubCategoryAdapter.OnItemClickListener() {
                @Override
                public void onClick(SubCategory subCategory) {


                    startActivity(new Intent(activity, ExploreToolActivity.class).putExtra("tool", subCategory));
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                }
            });

            // Gives the new grid's items the fall-down entry animation.
            recycler.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down));
        }

    }


    /**
     * Also called from setAdapter for "All". Each call stores a fresh CategoryAdapter in the field
     * and swaps the grid back to a vertical linear list.
     */
    public void setAllRecycler() {
        RecyclerView recycler = binding.recycler;
        recycler.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new CategoryAdapter(activity, categories);
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onSeeAllClick(Category category) {
                // The whole Category is sent as the "category" extra, so Category must be
                // Parcelable or Serializable for putExtra to accept it.
                startActivity(new Intent(activity, SeeAllCategoriesActivity.class).putExtra("category", category));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onToolClick(SubCategory subCategory) {
                // For non-premium taps, loadInterstitialAd itself opens the tool once the ad
                // finishes or fails.
                if (!prefManager.getIsPremium()) {
                    loadInterstitialAd(subCategory);
                } else {
                    startActivity(new Intent(activity, ExploreToolActivity.class).putExtra("tool", subCategory));
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }


            }
        });
    }

    public void showLoadingDialogue() {

        // Builds no dialog when the activity is missing, finishing or destroyed. hideDialogue then
        // has nothing new to dismiss.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.custom_loading, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);
            // Not cancelable, so the user waits until the ad loads or fails.
            builder.setCancelable(false);
            loadingDialogue = builder.create();
            // A transparent window background lets only the custom loading layout show.
            loadingDialogue.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialogue.show();
        }
    }

    public void hideDialogue() {
        // Does nothing when no dialog was created or it is already closed, so every ad callback
        // can call it.
        if (loadingDialogue != null && loadingDialogue.isShowing()) {
            loadingDialogue.dismiss();
        }
    }


    public void loadInterstitialAd(SubCategory subCategory) {
        // The dialog covers the wait, and each load outcome dismisses it.
        showLoadingDialogue();
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from the interstitial string resource.
        InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        Log.i(TAG, "onAdLoaded");
                        // A screen closed or recreated while the ad loaded shows and opens nothing.
                        if (!isAdded()) return;

                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(TAG, "Ad dismissed fullscreen content.");
                                // Cleared before navigating, so the ad that was shown is not kept
                                // for reuse.
                                mInterstitialAd = null;


                                // The tool opens only after the user closes the ad, so the ad
                                // always comes first.
                                startActivity(new Intent(activity, ExploreToolActivity.class).putExtra("tool", subCategory));
                                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                mInterstitialAd = null;

                                // A show failure still opens the tool, so the tap is not lost.
                                startActivity(new Intent(activity, ExploreToolActivity.class).putExtra("tool", subCategory));
                                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


                            }

                            @Override
                            public void onAdImpression() {
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "Ad showed fullscreen content.");
                            }
                        });

                        // The loading dialog is dismissed before the full-screen ad appears.
                        hideDialogue();
                        mInterstitialAd.show(activity);


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "Error: " + loadAdError.toString());
                        if (!isAdded()) return;
                        // A load failure skips the ad and opens the tool right away.
                        mInterstitialAd = null;
                        hideDialogue();

                        startActivity(new Intent(activity, ExploreToolActivity.class).putExtra("tool", subCategory));
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


                    }
                });


    }
}
