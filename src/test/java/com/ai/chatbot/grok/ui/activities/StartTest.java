/*
 * Follows app launch through SplashActivity. A user without premium is sent to PremiumActivity,
 * and after closing it reaches MainActivity with the chat tab showing. A premium user goes
 * straight to MainActivity. Robolectric only records started activities and does not launch them,
 * so each activity is built by hand from the intent the previous one started.
 */
package com.ai.chatbot.grok.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.TestSupport;
import com.ai.chatbot.grok.ui.fragments.ChatFragment;
import com.ai.chatbot.grok.ui.fragments.ExploreFragment;
import com.ai.chatbot.grok.utils.Constants;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void newUserGoesFromLauncherThroughPremiumToTheChatTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash hands over from a delayed task. Idling one second of looper time lets that
        // task run, and by then the categories must already be loaded into Constants.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Constants.categories.size() >= 2);
        assertTrue(Constants.categories.get(0).getSubcategories().size() >= 3);

        Intent premiumIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premiumIntent.getComponent().getClassName());
        assertTrue(premiumIntent.hasExtra("from"));
        assertTrue(splash.isFinishing());

        // Built from the recorded intent, so PremiumActivity gets the same "from" extra it would
        // receive at runtime.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, premiumIntent).setup().get();
        premium.findViewById(R.id.close).performClick();
        Intent mainIntent = shadowOf(premium).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // Fragment transactions commit on the main looper, so the looper is idled before the
        // fragments are looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        ChatFragment chat = (ChatFragment) main.getSupportFragmentManager().findFragmentByTag("chat");
        ExploreFragment explore = (ExploreFragment) main.getSupportFragmentManager().findFragmentByTag("explore");
        assertNotNull(chat.getView());
        assertNotNull(explore.getView());
        // Both fragments have views but only one is visible, so switching tabs hides and shows
        // fragments rather than replacing them.
        assertFalse(chat.isHidden());
        assertTrue(explore.isHidden());

        main.findViewById(R.id.tools_tab).performClick();
        // The tab click's fragment transaction also runs on the looper, so visibility is checked
        // only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.isHidden());
        assertFalse(explore.isHidden());
    }

    @Test
    public void premiumUserGoesStraightToMain() {
        // With the premium flag set, the splash skips the paywall. The same one-second wait still
        // applies before the started intent is read.
        TestSupport.setPremium(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
