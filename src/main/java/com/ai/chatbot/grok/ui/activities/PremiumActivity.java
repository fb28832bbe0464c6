/*
 * Sells and restores subscriptions. The screen shows three plans with prices and savings read from
 * PrefManager, lets the user pick one, and hands the choice to an anjlab BillingProcessor. The
 * click listeners set plan_id and restore, and onBillingInitialized reads them later. That
 * callback runs only after initBillingProcess has created and initialized a processor. A purchase
 * or restore writes the plan and the premium flag back to PrefManager, and onDestroy releases the
 * processor held in bp.
 */
package com.ai.chatbot.grok.ui.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.databinding.ActivityPremiumBinding;
import com.ai.chatbot.grok.utils.PrefManager;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.google.gson.Gson;

import java.util.ArrayList;

public class PremiumActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    private static final String TAG = "PremiumActivity";
    ActivityPremiumBinding binding;
    /**
     * Product id sent to billing. init sets it to the monthly id, and each plan click replaces it.
     */
    String plan_id = "";
    /**
     * Chooses the branch in onBillingInitialized: true loads owned purchases, and false starts a
     * purchase for plan_id.
     */
    boolean restore = false;

    /**
     * Product ids in fixed order: weekly, monthly, yearly. The listeners and the restore logic
     * index this list by position, so the order built in init must be kept.
     */
    ArrayList<String> identifiers;

    PrefManager prefManager;

    /**
     * A new processor is created by each initBillingProcess call. It stays null until the first
     * start or restore tap, which is why onDestroy checks it.
     */
    private BillingProcessor bp;

    /**
     * Shown only while a restore is loading owned purchases. Touches outside it do not dismiss it.
     */
    ProgressDialog progressDialog;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium);
        // Pads the root view by the system bar insets, because EdgeToEdge lets content draw under
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // init must run before setListeners and before any click, since it builds identifiers and
        // prefManager, which the listeners and billing callbacks use.
        init();
        setListeners();

    }

    @SuppressLint("SetTextI18n")
    public void init() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Restoring...");
        progressDialog.setCanceledOnTouchOutside(false);
        prefManager = new PrefManager(this);
        identifiers = new ArrayList<>();
        identifiers.add("ai_grok_premium_weekly");
        identifiers.add("ai_grok_premium_monthly");
        identifiers.add("ai_grok_premium_yearly_new");

        // Monthly is the default selection, matching the card highlighted just below.
        plan_id = identifiers.get(1);

        setActive(R.id.monthly_plan);

        // An empty stored weekly price shows only dashes, without the per-week suffix that the
        // other two cards keep.
        binding.weeklyPrice.setText(prefManager.getWeeklyPrice().isEmpty() ? "---" : prefManager.getWeeklyPrice() + " / " + getResources().getString(R.string.week));

        if (prefManager.getMonthlyPrice().isEmpty()) {
            binding.monthlyPrice.setText("--- / " + getResources().getString(R.string.month));
        } else {
            // From here the amount strings must parse as numbers, because Double.parseDouble
            // throws on empty or non-numeric text; the check above tests only the display price.
            binding.monthlyPrice.setText(prefManager.getMonthlyPrice() + " / " + getResources().getString(R.string.month));

            // Calculate weekly price equivalent to get monthly cost
            double weeklyPriceDouble = Double.parseDouble(prefManager.getWeeklyPriceAmount());
            double monthlyCostEquivalent = weeklyPriceDouble * 4;

            // Calculate the discount percentage for the monthly price
            double monthlyPriceDouble = Double.parseDouble(prefManager.getMonthlyPriceAmount());
            // Example: a weekly amount of 2.00 gives an equivalent of 8.00, and a monthly amount
            // of 6.00 yields (8.00 - 6.00) / 8.00 * 100 = 25, shown as Save 25%.
            double discountMonthly = ((monthlyCostEquivalent - monthlyPriceDouble) / monthlyCostEquivalent) * 100;
            binding.discountMonthly.setText("Save " + Math.abs(Math.round(discountMonthly)) + "%");
        }

        if (prefManager.getYearlyPrice().isEmpty()) {
            binding.yearlyPrice.setText("--- / " + getResources().getString(R.string.year));
            binding.discountYearly.setText("Save --");
        } else {
            binding.yearlyPrice.setText(prefManager.getYearlyPrice() + " / " + getResources().getString(R.string.year));

            // Calculate weekly price equivalent to get yearly cost
            double weeklyPriceDouble = Double.parseDouble(prefManager.getWeeklyPriceAmount());
            double yearlyCostEquivalent = weeklyPriceDouble * 52;

            // Calculate the discount percentage for the yearly price
            double yearlyPriceDouble = Double.parseDouble(prefManager.getYearlyPriceAmount());
            // Example: a weekly amount of 2.00 gives 104.00 over 52 weeks, and a yearly amount of
            // 52.00 yields (104 - 52) / 104 * 100 = 50, shown as Save 50%.
            double discountYearly = ((yearlyCostEquivalent - yearlyPriceDouble) / yearlyCostEquivalent) * 100;
            binding.discountYearly.setText("Save " + Math.round(discountYearly) + "%");
        }

        // sub_txt3 is formatted with the weekly and yearly display prices, which are passed as
        // stored even when they are empty.
        binding.inAppDescription.setText(getResources().getString(R.string.sub_txt3, prefManager.getWeeklyPrice(), prefManager.getYearlyPrice()));
    }

    public void setListeners() {
        binding.weeklyPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a plan clears restore mode and sets the start button label back to the
                // continue text.
                restore = false;
                plan_id = identifiers.get(0);
                binding.generateTv.setText(getResources().getString(R.string.continue_txt));
                setActive(R.id.weekly_plan);
            }
        });

        binding.monthlyPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plan_id = identifiers.get(1);
                setActive(R.id.monthly_plan);
            }
        });

        binding.yearlyPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                restore = false;

                plan_id = identifiers.get(2);
                binding.generateTv.setText(getResources().getString(R.string.continue_txt));
                setActive(R.id.yearly_plan);
            }
        });

        binding.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start always purchases. restore is cleared before billing is initialized, so
                // onBillingInitialized takes the subscribe path.
                restore = false;
                initBillingProcess();
            }
        });

        binding.restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restore goes through the same initialization. onBillingInitialized then sees
                // restore as true and loads owned purchases instead of buying.
                restore = true;
                initBillingProcess();
            }
        });

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a from extra, closing starts MainActivity with a fade before finishing.
                // Without it, finishing returns to the screen below.
                if (getIntent().hasExtra("from")) {
                    startActivity(new Intent(PremiumActivity.this, MainActivity.class));
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                } else {
                    finish();
                }
            }
        });
        binding.term.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the terms page in whatever app handles the view intent.
                openLink("https://app.example/terms-of-use");
            }
        });
        binding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink("https://app.example/privacy-policy");
            }
        });

    }

    /**
     * Highlights one plan card. The card whose id equals planViewId gets the orange background,
     * orange circle and check image, and the other two get the plain background, plain circle and
     * no image. Any id other than the three plan ids leaves all three plain.
     */
    public void setActive(int planViewId) {

        binding.weeklyPlan.setBackground(ResourcesCompat.getDrawable(getResources(), planViewId == R.id.weekly_plan ? R.drawable.et_orange_bg : R.drawable.et_bg2, null));
        binding.isActiveOutline.setBackground(ResourcesCompat.getDrawable(getResources(), planViewId == R.id.weekly_plan ? R.drawable.orange_circle : R.drawable.inapp_circle, null));
        binding.isActiveOutline.setImageDrawable(planViewId == R.id.weekly_plan ? ResourcesCompat.getDrawable(getResources(), R.drawable.check, null) : null);

        binding.monthlyPlan.setBackground(ResourcesCompat.getDrawable(getResources(), planViewId == R.id.monthly_plan ? R.drawable.et_orange_bg : R.drawable.et_bg2, null));
        binding.isActiveOutlineMonthly.setBackground(ResourcesCompat.getDrawable(getResources(), planViewId == R.id.monthly_plan ? R.drawable.orange_circle : R.drawable.inapp_circle, null));
        binding.isActiveOutlineMonthly.setImageDrawable(planViewId == R.id.monthly_plan ? ResourcesCompat.getDrawable(getResources(), R.drawable.check, null) : null);

        binding.yearlyPlan.setBackground(ResourcesCompat.getDrawable(getResources(), planViewId == R.id.yearly_plan ? R.drawable.et_orange_bg : R.drawable.et_bg2, null));
        binding.isActiveOutlineYearly.setBackground(ResourcesCompat.getDrawable(getResources(), planViewId == R.id.yearly_plan ? R.drawable.orange_circle : R.drawable.inapp_circle, null));
        binding.isActiveOutlineYearly.setImageDrawable(planViewId == R.id.yearly_plan ? ResourcesCompat.getDrawable(getResources(), R.drawable.check, null) : null);
    }

    public void openLink(String url) {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException when no installed app can view the URI.
        startActivity(browserIntent);

    }

    private void initBillingProcess() {

        // Each call builds and initializes a new processor. Results arrive asynchronously through
        // this activity's IBillingHandler callbacks, chiefly onBillingInitialized. When the
        // service is unavailable, only a toast appears and no callback follows.
        if (BillingProcessor.isIabServiceAvailable(this)) {
            bp = new BillingProcessor(this, getResources().getString(R.string.LICENSE_KEY), this);
            bp.initialize();
        } else {
            Toast.makeText(this, getResources().getString(R.string.not_available), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable PurchaseInfo details) {

        Toast.makeText(this, getResources().getString(R.string.subscribed_successfully), Toast.LENGTH_SHORT).show();
        Log.d(TAG, "onProductPurchased: " + productId);

        // Storing productId as the plan means a later purchase from this screen takes the
        // updateSubscription path. The screen then closes.
        prefManager.setPlan(productId);
        prefManager.setIsPremium(true);
        finish();
    }

    @Override
    public void onPurchaseHistoryRestored() {

        // Only logs the count. Restore state is written by the listener set up in
        // onBillingInitialized.
        Log.d(TAG, "onPurchaseHistoryRestored: " + bp.listOwnedProducts().size());
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        if (error != null) {
            Log.d(TAG, "onBillingError: " + error.getMessage());

            // This one message is filtered out by a case-insensitive exact match. Any other
            // non-empty message is shown as a toast.
            if (!error.getMessage().equalsIgnoreCase("Client is already in the process of connecting to billing service.")) {
                if (!error.getMessage().isEmpty())
                    Toast.makeText(this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBillingInitialized() {
        // The restore preference is set on every successful initialization, whether the user is
        // restoring or buying.
        prefManager.setRestore(true);
        if (restore) {
            progressDialog.show();
            bp.loadOwnedPurchasesFromGoogleAsync(new BillingProcessor.IPurchasesResponseListener() {
                @Override
                public void onPurchasesSuccess() {

                    progressDialog.dismiss();
                    // When no owned subscriptions are found, the stored plan is cleared and the
                    // premium flag is turned off.
                    if (bp.listOwnedSubscriptions().size() == 0) {
                        Toast.makeText(PremiumActivity.this, getResources().getString(R.string.no_subscription_found), Toast.LENGTH_SHORT).show();
                        prefManager.setPlan("");
                        prefManager.setIsPremium(false);
                    } else {
                        Toast.makeText(PremiumActivity.this, getResources().getString(R.string.restore_successfully), Toast.LENGTH_SHORT).show();
                        prefManager.setIsPremium(true);
                        // Only the first owned subscription decides which plan id is stored.
                        if (bp.listOwnedSubscriptions().get(0).equalsIgnoreCase(identifiers.get(0))) {
                            prefManager.setPlan(identifiers.get(0));
                        } else {
                            prefManager.setPlan(identifiers.get(1));
                        }
                    }

                    Log.d(TAG, "loadOwnedPurchasesFromGoogleAsync:size " + new Gson().toJson(bp.listOwnedSubscriptions()));
                }

                @Override
                public void onPurchasesError() {
                    // On failure, the stored plan and premium flag are left unchanged.
                    progressDialog.dismiss();
                    Toast.makeText(PremiumActivity.this, getResources().getString(R.string.restoring_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // An empty plan_id does nothing. With no stored plan, a fresh subscription starts;
            // otherwise the stored plan is switched to plan_id. For example, a stored weekly id
            // with yearly selected calls updateSubscription(weekly id, yearly id).
            if (!plan_id.isEmpty()) {

                if (prefManager.getPlan().isEmpty()) {
                    Log.d(TAG, "onBillingInitialized: subscribe");
                    bp.subscribe(this, plan_id);
                } else {
                    Log.d(TAG, "onBillingInitialized: updateSubscription");
                    bp.updateSubscription(this, prefManager.getPlan(), plan_id);
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        // bp is null if billing was never started, so release is skipped.
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }
}
