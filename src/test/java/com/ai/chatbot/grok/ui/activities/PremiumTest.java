/*
 * Drives PremiumActivity under Robolectric to check three things: plan selection, the price and
 * discount text built from stored prices, and what the start and restore buttons do when
 * purchasing is unavailable. Each test first resets shared state through TestSupport and then
 * builds a fresh activity. Stored prices or a premium flag therefore have to be written before
 * open() is called, or the activity will not see them.
 */
package com.ai.chatbot.grok.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.TestSupport;
import com.ai.chatbot.grok.utils.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Reads back the premium flag and plan that the activity writes, through the same application
     * context the activity runs in.
     */
    PrefManager prefs;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        prefs = new PrefManager(RuntimeEnvironment.getApplication());
    }

    PremiumActivity open() {
        // setup() takes the activity through create, start and resume, so its views and binding
        // are filled in before a test touches them.
        return Robolectric.buildActivity(PremiumActivity.class).setup().get();
    }

    /**
     * Passes only when the given outline is the one of the three plan outlines that has a
     * drawable, and plan_id names the matching product. A check mark left on another plan also
     * fails.
     */
    static void assertSelected(PremiumActivity premium, ImageView selected, String plan) {
        for (ImageView check : new ImageView[]{premium.binding.isActiveOutline, premium.binding.isActiveOutlineMonthly, premium.binding.isActiveOutlineYearly}) {
            if (check == selected) assertNotNull(check.getDrawable());
            else assertNull(check.getDrawable());
        }
        assertEquals(plan, premium.plan_id);
    }

    @Test
    public void plansMoveTheSelectionAndPricesShowDashesWhileUnknown() {
        PremiumActivity premium = open();
        // Monthly is the preselected plan. With no prices stored, every price label shows dashes
        // and the yearly saving shows "Save --".
        assertSelected(premium, premium.binding.isActiveOutlineMonthly, "ai_grok_premium_monthly");
        assertEquals("---", premium.binding.weeklyPrice.getText().toString());
        assertEquals("--- / month", premium.binding.monthlyPrice.getText().toString());
        assertEquals("--- / year", premium.binding.yearlyPrice.getText().toString());
        assertEquals("Save --", premium.binding.discountYearly.getText().toString());

        premium.binding.weeklyPlan.performClick();
        assertSelected(premium, premium.binding.isActiveOutline, "ai_grok_premium_weekly");
        assertEquals("Continue", premium.binding.generateTv.getText().toString());
        premium.binding.yearlyPlan.performClick();
        assertSelected(premium, premium.binding.isActiveOutlineYearly, "ai_grok_premium_yearly_new");
        premium.binding.monthlyPlan.performClick();
        assertSelected(premium, premium.binding.isActiveOutlineMonthly, "ai_grok_premium_monthly");
    }

    @Test
    public void storedPricesGiveTheDiscountsAgainstTheWeeklyPlan() {
        // Each plan stores two keys: a display string with its currency, which appears in the
        // price labels and renewal text, and a bare number under the "2" key, the only form a
        // percentage can be worked out from. commit() writes synchronously, so the activity built
        // next sees the values.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putString("weekly_price", "$2.99").putString("weekly_price2", "2.99")
                .putString("monthly_price", "$7.99").putString("monthly_price2", "7.99")
                .putString("yearly_price", "$39.99").putString("yearly_price2", "39.99")
                .commit();
        PremiumActivity premium = open();
        assertEquals("$2.99 / week", premium.binding.weeklyPrice.getText().toString());
        assertEquals("$7.99 / month", premium.binding.monthlyPrice.getText().toString());
        assertEquals("$39.99 / year", premium.binding.yearlyPrice.getText().toString());
        // Both savings compare against the weekly price scaled to the same period. 1 − 7.99 /
        // (2.99 × 4) ≈ 0.332 gives 33%, and 1 − 39.99 / (2.99 × 52) ≈ 0.743 gives 74%.
        assertEquals("Save 33%", premium.binding.discountMonthly.getText().toString());
        assertEquals("Save 74%", premium.binding.discountYearly.getText().toString());
        assertEquals("Renews at $2.99 a week or $39.99 a year until cancelled. Cancel anytime.",
                premium.binding.inAppDescription.getText().toString());
    }

    @Test
    public void startAsksBillingToSubscribeWhichFailsAndTheUserStaysFree() {
        PremiumActivity premium = open();
        premium.binding.start.performClick();
        // The billing outcome is posted to the main looper, so the looper is drained before the
        // toast and prefs are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Purchases are not available: this build has no billing service.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getIsPremium());
        assertEquals("", prefs.getPlan());
        // The activity stays open after the failed purchase, leaving the user on this screen.
        assertFalse(premium.isFinishing());
    }

    @Test
    public void restoreFindsNoSubscriptionAndClearsThePremiumFlag() {
        // Starts as a premium weekly subscriber, so the test can see restore clear both the flag
        // and the plan when no subscription is found.
        TestSupport.setPremium(true);
        prefs.setPlan("ai_grok_premium_weekly");
        PremiumActivity premium = open();
        premium.binding.restore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(premium.getString(R.string.no_subscription_found), ShadowToast.getTextOfLatestToast());
        // The progress dialog shown during restore must also be dismissed on this path.
        assertFalse(premium.progressDialog.isShowing());
        assertFalse(prefs.getIsPremium());
        assertEquals("", prefs.getPlan());
    }
}
