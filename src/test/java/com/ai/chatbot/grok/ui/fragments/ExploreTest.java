/*
 * Robolectric tests of the tools tab of the main screen, driving real activities and the explore
 * fragment through taps and main-looper idling. Each test opens MainActivity, switches to the
 * tools tab, and checks the category strip, the grouped list that appears after a delay, and the
 * screens a tap starts. Started intents are read back through a Parcel. Started intents are taken
 * in order from the shadow of the activity that started them, so each check consumes one. The free
 * and premium tests compare the banner and interstitial paths, including a free tap whose activity
 * is destroyed before the answer arrives.
 */
package com.ai.chatbot.grok.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.TestSupport;
import com.ai.chatbot.grok.adapters.CategoryAdapter;
import com.ai.chatbot.grok.models.Category;
import com.ai.chatbot.grok.models.SubCategory;
import com.ai.chatbot.grok.ui.activities.ExploreToolActivity;
import com.ai.chatbot.grok.ui.activities.MainActivity;
import com.ai.chatbot.grok.ui.activities.PremiumActivity;
import com.ai.chatbot.grok.ui.activities.SeeAllCategoriesActivity;
import com.ai.chatbot.grok.ui.activities.SplashActivity;
import com.ai.chatbot.grok.utils.Constants;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    /**
     * Set by openToolsTab, so a test must call it before reading these.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;
    ExploreFragment explore;

    @Before
    public void setUp() throws Exception {
        // Runs before every test so no state from an earlier test carries over. The splash
        // activity is only built, not set up, and is asked to load the tools before any test reads
        // Constants.categories.
        TestSupport.reset();
        Robolectric.buildActivity(SplashActivity.class).get().loadTools();
    }

    void openToolsTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Runs the work that setup posted to the main looper before the fragment is looked up by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        explore = (ExploreFragment) main.getSupportFragmentManager().findFragmentByTag("explore");
        // The tab click may post its work, so the looper is idled again before the test inspects
        // the fragment.
        main.findViewById(R.id.tools_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void groupedListAppears() {
        // Right after the tab opens, the grouped list has no adapter yet. One second of looper
        // time later it must hold a CategoryAdapter, so the list is set from delayed work.
        assertNull(explore.binding.recycler.getAdapter());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(explore.binding.recycler.getAdapter() instanceof CategoryAdapter);
    }

    static View item(RecyclerView list, int position) {
        // findViewByPosition returns null for rows that are not laid out, so the row is first
        // scrolled into view and the looper idled.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The started intent as the system hands it on: through a Parcel. */
    static Intent started(Activity from, Class<?> target) {
        // Pops the next recorded start, so two calls read two different starts; the target class
        // must match.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        try {
            // Writing the intent out and reading it back makes the extras go through their
            // Parcelable code, as between real activities. A field the parcel code drops then
            // shows up in the asserts.
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            // Lets the copy unparcel the app's Parcelable classes when an extra is first read.
            copy.setExtrasClassLoader(ExploreTest.class.getClassLoader());
            return copy;
        } finally {
            // The parcel goes back to the pool even when reading it fails.
            parcel.recycle();
        }
    }

    static SubCategory startedTool(Activity from) {
        return started(from, ExploreToolActivity.class).getParcelableExtra("tool");
    }

    void assertStartsPremium(Activity activity) {
        // Tapping the banner's close control must start PremiumActivity, and this check consumes
        // that start.
        activity.findViewById(R.id.close_ad).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void catalogueFillsTheStripTheGroupedListAndEachCategoryGrid() {
        List<Category> catalogue = Constants.categories;
        openToolsTab();
        RecyclerView strip = explore.binding.category;
        // The strip has one more entry than there are categories: position 0 is "All" and category
        // i sits at i + 1.
        assertEquals(catalogue.size() + 1, strip.getAdapter().getItemCount());
        assertEquals("All", text(item(strip, 0), R.id.name));
        for (int i = 0; i < catalogue.size(); i++) {
            assertEquals(catalogue.get(i).getCategory(), text(item(strip, i + 1), R.id.name));
        }

        groupedListAppears();
        RecyclerView list = explore.binding.recycler;
        assertEquals(catalogue.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < catalogue.size(); i++) {
            View row = item(list, i);
            assertEquals(catalogue.get(i).getCategory(), text(row, R.id.name));
            int tools = catalogue.get(i).getSubcategories().size();
            // The see-all link shows only for three or more tools; a category with two tools gets
            // GONE.
            assertEquals(tools >= 3 ? View.VISIBLE : View.GONE, row.findViewById(R.id.seeAll).getVisibility());
            assertEquals(tools, ((RecyclerView) row.findViewById(R.id.recycler)).getAdapter().getItemCount());
        }

        Category last = catalogue.get(catalogue.size() - 1);
        // Position catalogue.size() is the strip entry of the last category, for example 5 when
        // there are five categories. Tapping it turns the list into a two-column grid of that
        // category's tools.
        item(strip, catalogue.size()).findViewById(R.id.name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(last.getSubcategories().size(), list.getAdapter().getItemCount());
        for (int i = 0; i < last.getSubcategories().size(); i++) {
            assertEquals(last.getSubcategories().get(i).getToolTitle(), text(item(list, i), R.id.name));
        }
        item(list, 0).performClick();
        // In this filtered grid a tap starts the tool at once, with no loading dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(last.getSubcategories().get(0).getToolTitle(), startedTool(main).getToolTitle());

        // Tapping "All" brings back the grouped list with a non-grid layout manager.
        item(strip, 0).findViewById(R.id.name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getAdapter() instanceof CategoryAdapter);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(catalogue.size(), list.getAdapter().getItemCount());
    }

    @Test
    public void seeAllOpensTheCategoryWithEveryTool() {
        openToolsTab();
        groupedListAppears();
        Category first = Constants.categories.get(0);
        item(explore.binding.recycler, 0).findViewById(R.id.seeAll).performClick();
        Intent intent = started(main, SeeAllCategoriesActivity.class);
        // Comparing the Gson JSON checks each serialized field of the unparcelled category rather
        // than object identity.
        assertEquals(new Gson().toJson(first), new Gson().toJson((Category) intent.getParcelableExtra("category")));

        // The activity is built from the parcel copy, so it sees the category as it would after a
        // real start.
        SeeAllCategoriesActivity seeAll = Robolectric.buildActivity(SeeAllCategoriesActivity.class, intent).setup().get();
        assertEquals(first.getCategory(), ((TextView) seeAll.findViewById(R.id.title)).getText().toString());
        RecyclerView list = seeAll.findViewById(R.id.recycler);
        assertEquals(first.getSubcategories().size(), list.getAdapter().getItemCount());
        for (int i = 0; i < first.getSubcategories().size(); i++) {
            assertEquals(first.getSubcategories().get(i).getToolTitle(), text(item(list, i), R.id.name));
        }
        // Position 1 requires the first category to have at least two tools.
        item(list, 1).performClick();
        assertEquals(first.getSubcategories().get(1).getToolTitle(), startedTool(seeAll).getToolTitle());
    }

    @Test
    public void freeUserSeesBannersAndTheFailedInterstitialStillOpensTheTool() {
        openToolsTab();
        groupedListAppears();
        assertEquals(View.VISIBLE, explore.binding.adLayout.getVisibility());
        assertStartsPremium(main);

        SubCategory tool = Constants.categories.get(0).getSubcategories().get(0);
        RecyclerView tools = item(explore.binding.recycler, 0).findViewById(R.id.recycler);
        item(tools, 0).performClick();
        // A free user's tap shows a loading dialog and starts nothing yet. The tool opens only
        // after the looper runs and the dialog is gone.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertEquals(new Gson().toJson(tool), new Gson().toJson(startedTool(main)));

        Intent seeAllIntent = new Intent(main, SeeAllCategoriesActivity.class).putExtra("category", Constants.categories.get(0));
        Activity seeAll = Robolectric.buildActivity(SeeAllCategoriesActivity.class, seeAllIntent).setup().get();
        assertEquals(View.VISIBLE, seeAll.findViewById(R.id.ad_layout).getVisibility());
        assertStartsPremium(seeAll);
        Activity toolScreen = Robolectric.buildActivity(ExploreToolActivity.class, new Intent(main, ExploreToolActivity.class).putExtra("tool", tool)).setup().get();
        assertEquals(View.VISIBLE, toolScreen.findViewById(R.id.ad_layout).getVisibility());
        assertStartsPremium(toolScreen);

        // Closed while the interstitial still loads: its late answer opens nothing.
        item(tools, 0).performClick();
        // The main activity is destroyed before the looper runs, so the pending answer must start
        // nothing.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void premiumUserHasNoBannersAndGetsTheToolAtOnce() {
        // Premium is set before openToolsTab builds the activity.
        TestSupport.setPremium(true);
        openToolsTab();
        groupedListAppears();
        assertEquals(View.GONE, explore.binding.adLayout.getVisibility());

        SubCategory tool = Constants.categories.get(0).getSubcategories().get(0);
        RecyclerView tools = item(explore.binding.recycler, 0).findViewById(R.id.recycler);
        item(tools, 0).performClick();
        // No loading dialog appears and no looper idling is needed: the tool starts during the
        // click itself.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(tool.getToolTitle(), startedTool(main).getToolTitle());

        Intent seeAllIntent = new Intent(main, SeeAllCategoriesActivity.class).putExtra("category", Constants.categories.get(0));
        Activity seeAll = Robolectric.buildActivity(SeeAllCategoriesActivity.class, seeAllIntent).setup().get();
        assertEquals(View.GONE, seeAll.findViewById(R.id.ad_layout).getVisibility());
        Activity toolScreen = Robolectric.buildActivity(ExploreToolActivity.class, new Intent(main, ExploreToolActivity.class).putExtra("tool", tool)).setup().get();
        assertEquals(View.GONE, toolScreen.findViewById(R.id.ad_layout).getVisibility());
    }
}
