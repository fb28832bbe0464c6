/*
 * Exercises the saved-chat history screen and its paths into the chat tab and into settings. Rows
 * come straight from the Room database, which each test fills through insert with chats stamped a
 * number of days back. Helpers scroll the RecyclerView to a position, read a row's title or day
 * header, and run long-press popup actions. They idle the main looper around each step so adapter
 * updates and layout land before views are read. The tests cover ordering, day headers, title
 * search, opening a chat into Constants.currentChat, rename, text export, delete and the settings
 * links.
 */
package com.ai.chatbot.grok.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ai.chatbot.grok.TestSupport.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.TestSupport;
import com.ai.chatbot.grok.database.RoomDatabase;
import com.ai.chatbot.grok.models.Chat;
import com.ai.chatbot.grok.models.Message;
import com.ai.chatbot.grok.ui.fragments.LanguageBottomSheet;
import com.ai.chatbot.grok.utils.Constants;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Obtained after TestSupport.reset has dropped the earlier singleton, so this is the current
     * test's instance.
     */
    RoomDatabase db;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        db = RoomDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Stores the messages as a Gson JSON list and returns what getMostRecentItem reads back, which
     * carries the id Room assigned. Callers only use the result when the chat they just inserted
     * also has the newest time.
     */
    Chat insert(String title, long time, Message... messages) {
        db.chatDao().insert(new Chat(title, new Gson().toJson(Arrays.asList(messages)), time));
        return db.chatDao().getMostRecentItem();
    }

    /**
     * Now minus whole calendar days, keeping the time of day; daysAgo(1) falls on yesterday, which
     * the list labels "Yesterday".
     */
    static long daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar.getTimeInMillis();
    }

    /**
     * Builds and sets up a fresh HistoryActivity, then idles so its list has loaded before a test
     * reads it.
     */
    static HistoryActivity open() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        idle();
        return history;
    }

    /**
     * Scrolls first because RecyclerView binds only rows near the visible window, and
     * findViewHolderForAdapterPosition returns null for positions with no bound holder. Idling
     * before and after lets pending adapter changes and the scroll's layout run.
     */
    static View row(HistoryActivity history, int position) {
        idle();
        history.binding.recycler.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = history.binding.recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static String title(HistoryActivity history, int position) {
        return ((TextView) row(history, position).findViewById(R.id.title)).getText().toString();
    }

    /** The day header of a row, or null when it is hidden. */
    static String header(HistoryActivity history, int position) {
        TextView date = row(history, position).findViewById(R.id.date);
        return date.getVisibility() == View.VISIBLE ? date.getText().toString() : null;
    }

    static int count(HistoryActivity history) {
        return history.binding.recycler.getAdapter().getItemCount();
    }

    /**
     * Long-presses a row's chat view and clicks an option, such as R.id.rename, R.id.save or
     * R.id.delete, in the popup Robolectric recorded last. It checks that the popup was showing
     * and that the click closes it.
     */
    static View longPress(HistoryActivity history, int position, int option) {
        row(history, position).findViewById(R.id.chat).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View item = popup.getContentView().findViewById(option);
        item.performClick();
        assertFalse(popup.isShowing());
        idle();
        return item;
    }

    @Test
    public void savedChatsShowNewestFirstWithDayHeadersAndSearchByTitle() {
        // Opened before any insert, so the list is empty and the no-history view shows.
        HistoryActivity empty = open();
        assertEquals(View.VISIBLE, empty.binding.noHistory.getVisibility());
        assertEquals(0, count(empty));

        long old = daysAgo(5);
        insert("Trip plan", old);
        insert("Bread recipe", daysAgo(1));
        insert("Morning news", daysAgo(0));
        insert("Soup RECIPE ideas", daysAgo(0));
        HistoryActivity history = open();
        assertEquals(View.GONE, history.binding.noHistory.getVisibility());
        assertEquals(4, count(history));
        // Newest first: "Soup RECIPE ideas" was inserted last with today's time, so it heads the
        // list.
        assertEquals("Soup RECIPE ideas", title(history, 0));
        assertEquals("Morning news", title(history, 1));
        assertEquals("Bread recipe", title(history, 2));
        assertEquals("Trip plan", title(history, 3));
        // Only the first row of each day shows a header; row 1 is also from today, so its header
        // is hidden.
        assertEquals("Today", header(history, 0));
        assertNull(header(history, 1));
        assertEquals("Yesterday", header(history, 2));
        // Chats older than yesterday get a day-and-month header, and each row shows the time on a
        // 12-hour clock; both expected strings use the default locale and time zone.
        assertEquals(new SimpleDateFormat("dd MMM").format(old), header(history, 3));
        assertEquals(new SimpleDateFormat("hh:mm a").format(old), ((TextView) row(history, 3).findViewById(R.id.time)).getText().toString());

        // Search matches titles regardless of case, so "recipe" keeps two chats. In the filtered
        // list row 1 follows a row from today, so it shows "Yesterday".
        history.binding.search.setText("recipe");
        assertEquals(2, count(history));
        assertEquals("Soup RECIPE ideas", title(history, 0));
        assertEquals("Bread recipe", title(history, 1));
        assertEquals("Yesterday", header(history, 1));
        assertEquals(View.VISIBLE, history.binding.cancelSearch.getVisibility());

        // Clearing the search restores all four rows and the earlier headers, so row 1, Morning
        // news, hides its header again.
        history.binding.cancelSearch.performClick();
        assertEquals("", history.binding.search.getText().toString());
        assertEquals(View.GONE, history.binding.cancelSearch.getVisibility());
        assertEquals(4, count(history));
        assertNull(header(history, 1));
    }

    @Test
    public void tappingASavedChatOpensItInTheChatTab() {
        // Main is set up first, so it is alive to show the chat picked in history.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        insert("Older chat", daysAgo(1), new Message("user", "Old question"), new Message("assistant", "Old answer"));
        Chat saved = insert("Greetings", daysAgo(0), new Message("user", "Hi there"), new Message("assistant", "Hello, human"));

        // The menu button starts HistoryActivity. Robolectric only records the intent, so the test
        // builds the activity from it by hand.
        main.binding.icHamber.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), intent.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        // Tapping a row makes that chat current and finishes history; idling then lets main show
        // its two messages.
        row(history, 0).findViewById(R.id.chat).performClick();
        assertEquals(saved.getId(), Constants.currentChat.getValue().getId());
        assertTrue(history.isFinishing());

        idle();
        RecyclerView chatList = main.findViewById(R.id.chat_recycler);
        assertEquals(2, chatList.getAdapter().getItemCount());
        assertEquals("Hi there", ((TextView) chatList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text)).getText().toString());
        // trim ignores whitespace around the assistant row's text.
        assertEquals("Hello, human", ((TextView) chatList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text)).getText().toString().trim());
    }

    @Test
    public void renamingTheOpenChatOutlivesItsNextPrompt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Chat saved = insert("Greetings", daysAgo(0), new Message("user", "Hi there"), new Message("assistant", "Hello, human"));
        HistoryActivity history = open();
        // Opening the chat makes it current in main; this history screen finishes on the tap, so a
        // new one is opened for the rename.
        row(history, 0).findViewById(R.id.chat).performClick();
        idle();

        history = open();
        longPress(history, 0, R.id.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("Small talk");
        dialog.findViewById(R.id.rename).performClick();

        EditText prompt = main.findViewById(R.id.search_et);
        prompt.setText("How are you?");
        main.findViewById(R.id.send).performClick();
        View stop = main.findViewById(R.id.stop);
        // Waits until the stored chat grows from two messages to four and the stop button hides,
        // so the reply has been saved.
        TestSupport.await(() -> TestSupport.messages(db.chatDao().getMostRecentItem()).size() == 4
                && stop.getVisibility() == View.GONE);
        // The new exchange went into the same row rather than a new chat, and the row kept the
        // renamed title.
        assertEquals(saved.getId(), db.chatDao().getMostRecentItem().getId());
        assertEquals("Small talk", db.chatDao().getMostRecentItem().getTitle());
    }

    @Test
    public void longPressRenamesSavesAndDeletes() throws Exception {
        Chat first = insert("First chat", daysAgo(0), new Message("user", "Name a colour"), new Message("assistant", "Blue"));
        Chat open = insert("Second chat", daysAgo(0), new Message("user", "Ping"), new Message("assistant", "Pong"));
        insert("Third chat", daysAgo(0), new Message("user", "Rain?"), new Message("assistant", "No"));
        // Makes the second chat the open one, so deleting it later must clear currentChat.
        Constants.currentChat.setValue(open);
        HistoryActivity history = open();

        longPress(history, 1, R.id.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.name);
        assertEquals("Second chat", name.getText().toString());
        // A blank name closes the dialog and leaves the title unchanged.
        name.setText("   ");
        dialog.findViewById(R.id.rename).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Second chat", titleInRoom(open.getId()));

        longPress(history, 1, R.id.rename);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("Table tennis");
        dialog.findViewById(R.id.rename).performClick();
        assertEquals("Table tennis", titleInRoom(open.getId()));
        assertEquals("Table tennis", title(history, 1));

        // Search ignores case, leaving only "Table tennis" at position 0.
        history.binding.search.setText("TENNIS");
        assertEquals(1, count(history));
        longPress(history, 0, R.id.delete);
        // Deleting the open chat also clears Constants.currentChat.
        assertNull(Constants.currentChat.getValue());
        assertEquals(2, db.chatDao().getChats().size());
        history.binding.cancelSearch.performClick();
        assertEquals(2, count(history));
        assertEquals(View.GONE, history.binding.noHistory.getVisibility());

        // Third chat sits at row 0 and First chat at row 1. Save writes the chat to a text file,
        // and the toast gives the file path after "Saved to ". The file holds the title and one
        // "role: content" line per message.
        longPress(history, 1, R.id.save);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Saved to "));
        String saved = new String(Files.readAllBytes(new File(toast.substring("Saved to ".length())).toPath()));
        assertTrue(saved, saved.contains("First chat"));
        assertTrue(saved, saved.contains("user: Name a colour"));
        assertTrue(saved, saved.contains("assistant: Blue"));

        // Deletes Third chat, leaving First chat alone, now the first row of today with the
        // "Today" header.
        longPress(history, 0, R.id.delete);
        assertEquals(1, db.chatDao().getChats().size());
        assertEquals(first.getId(), db.chatDao().getChats().get(0).getId());
        assertEquals("First chat", title(history, 0));
        assertEquals("Today", header(history, 0));

        // Deleting the last chat empties the list and brings the no-history view back.
        longPress(history, 0, R.id.delete);
        assertEquals(0, db.chatDao().getChats().size());
        assertEquals(0, count(history));
        assertEquals(View.VISIBLE, history.binding.noHistory.getVisibility());
    }

    /**
     * Reads the title from Room by id, independent of what the list shows.
     */
    String titleInRoom(int id) {
        return db.chatDao().getChats().stream().filter(c -> c.getId() == id).findFirst().get().getTitle();
    }

    @Test
    public void settingsLeadToPremiumLinksShareAndLanguage() {
        HistoryActivity history = open();
        history.binding.setting.performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();

        // Both the premium banner and restore lead to PremiumActivity.
        for (int id : new int[] {R.id.premium_banner, R.id.restore}) {
            settings.findViewById(id).performClick();
            assertEquals(PremiumActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        // Privacy and terms each open their page with ACTION_VIEW.
        settings.findViewById(R.id.privacy).performClick();
        Intent link = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://app.example/privacy-policy"), link.getData());
        settings.findViewById(R.id.terms).performClick();
        assertEquals(Uri.parse("https://app.example/terms-of-use"), shadowOf(settings).getNextStartedActivity().getData());

        // Share wraps an ACTION_SEND intent in a chooser, and its text includes the app's package
        // name.
        settings.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(settings.getPackageName()));

        // Idling lets the fragment transaction run, so the language sheet can be found by its tag.
        settings.findViewById(R.id.app_language).performClick();
        idle();
        LanguageBottomSheet sheet = (LanguageBottomSheet) settings.getSupportFragmentManager().findFragmentByTag(LanguageBottomSheet.TAG);
        assertTrue(sheet.getDialog().isShowing());
    }
}
