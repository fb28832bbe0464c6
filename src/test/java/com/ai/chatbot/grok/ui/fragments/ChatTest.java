/*
 * Covers the main chat flow against the TestSupport server. Sending a prompt streams a reply,
 * which is saved to the Room database as a chat and spends one daily credit. Later prompts extend
 * the same chat and send trimmed history. Stopping a reply or leaving the tab keeps the partial
 * reply. Errors and an exhausted credit show toasts. Tests poll with TestSupport.await because the
 * reply streams on a worker thread while the UI updates through the main looper.
 */
package com.ai.chatbot.grok.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ai.chatbot.grok.TestSupport.field;
import static com.ai.chatbot.grok.TestSupport.messages;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.TestSupport;
import com.ai.chatbot.grok.database.RoomDatabase;
import com.ai.chatbot.grok.models.Chat;
import com.ai.chatbot.grok.models.ChatBotResponse;
import com.ai.chatbot.grok.models.Message;
import com.ai.chatbot.grok.ui.activities.MainActivity;
import com.ai.chatbot.grok.utils.Constants;
import com.ai.chatbot.grok.utils.PrefManager;
import com.ai.chatbot.grok.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    MainActivity main;
    ChatFragment chat;
    RoomDatabase db;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        chat = (ChatFragment) main.getSupportFragmentManager().findFragmentByTag("chat");
        // The same database the app uses, so tests can seed chats and read back what was saved.
        db = RoomDatabase.getInstance(main);
    }

    void send(String prompt) {
        chat.binding.searchEt.setText(prompt);
        // Typing enables send. The assertion matters because performClick would fire even on a
        // disabled button.
        assertTrue(chat.binding.send.isEnabled());
        chat.binding.send.performClick();
    }

    /** A finger's tap, which (unlike performClick) a disabled view ignores. */
    void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // The view posts its click on touch-up, so the looper must be idled before the click takes
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promptStreamsIntoASavedChatAndSpendsACredit() throws Exception {
        int requests = TestSupport.SERVER.requests().size();
        tap(chat.binding.send); // before anything is typed: sends nothing, spends nothing
        send("What is a streamed reply?");
        // The reply is finished once a current chat exists and send is shown again in place of
        // stop.
        TestSupport.await(() -> Constants.currentChat.getValue() != null && chat.binding.send.getVisibility() == View.VISIBLE);

        List<Chat> chats = db.chatDao().getChats();
        assertEquals(1, chats.size());
        assertEquals("What is a streamed reply?", chats.get(0).getTitle());
        List<Message> messages = messages(chats.get(0));
        assertEquals("user", messages.get(0).getRole());
        assertEquals("What is a streamed reply?", messages.get(0).getContent());
        assertEquals("assistant", messages.get(1).getRole());
        assertEquals(TestSupport.SERVER.lastReply(), messages.get(1).getContent());
        assertEquals(chats.get(0).getId(), Constants.currentChat.getValue().getId());
        assertEquals(requests + 1, TestSupport.SERVER.requests().size());

        // One credit is spent per prompt, visible both in the stored daily count and in the count
        // label.
        assertEquals(Constants.DAILY_FREE_QUERIES - 1, new PrefManager(main).getDayQueries(Utils.getDate()));
        assertEquals(String.valueOf(Constants.DAILY_FREE_QUERIES - 1), ((TextView) main.findViewById(R.id.count)).getText().toString());
        ChatAdapterHolder reply = new ChatAdapterHolder(chat, 1);
        // The row's text can lag behind the saved message, so it is polled until the quoted prompt
        // appears.
        TestSupport.await(() -> reply.text().contains("What is a streamed reply?"));
        assertEquals(View.VISIBLE, reply.holder().binding.copyImage.getVisibility());

        // New chat clears the current chat and empties the list.
        main.findViewById(R.id.new_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Constants.currentChat.getValue());
        assertEquals(0, chat.binding.chatRecycler.getAdapter().getItemCount());
    }

    @Test
    public void nextPromptUpdatesTheChatAndSendsTheNewestHistoryUpToTheLimit() throws Exception {
        List<Message> history = new ArrayList<>();
        // Twelve alternating user and assistant messages, which is more history than the request
        // may carry.
        for (int i = 0; i < 12; i++) {
            history.add(new Message(i % 2 == 0 ? "user" : "assistant", "message " + i));
        }
        db.chatDao().insert(new Chat("old chat", new Gson().toJson(history), 1000));
        // Setting currentChat loads that chat into the list, as the 12 items show.
        Constants.currentChat.setValue(db.chatDao().getMostRecentItem());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, chat.binding.chatRecycler.getAdapter().getItemCount());

        send("And one more");
        // 12 saved messages plus the new prompt and its reply make 14, all still in one chat
        // rather than a new one.
        TestSupport.await(() -> messages(db.chatDao().getMostRecentItem()).size() == 14);
        assertEquals(1, db.chatDao().getChats().size());

        JsonArray sent = JsonParser.parseString(last(TestSupport.SERVER.requests())).getAsJsonObject().getAsJsonArray("messages");
        // The request holds the system prompt, the last HISTORY_LIMIT saved messages and the new
        // prompt. Messages 2 to 11 sit at indices 1 to HISTORY_LIMIT, so these asserts hold only
        // for a limit of 10, which gives 12 entries.
        assertEquals(1 + Constants.HISTORY_LIMIT + 1, sent.size());
        assertEquals("system", field(sent, 0, "role"));
        assertTrue(field(sent, 0, "content").contains("Always response in English Language"));
        assertEquals("message 2", field(sent, 1, "content"));
        assertEquals("message 11", field(sent, Constants.HISTORY_LIMIT, "content"));
        assertEquals("And one more", field(sent, Constants.HISTORY_LIMIT + 1, "content"));
    }

    @Test
    public void stopKeepsThePartialAnswerAndTheNextAnswerUpdatesThatChat() throws Exception {
        // The reply quotes the prompt, so a long prompt streams long enough to be stopped.
        send("Tell me a long story" + " again".repeat(300));
        // Stop has to be pressed while the reply is still streaming.
        awaitStreaming();
        chat.binding.stop.performClick();
        TestSupport.await(() -> chat.chatCount == 1 && chat.binding.chatRecycler.findViewHolderForAdapterPosition(1) != null);
        shadowOf(Looper.getMainLooper()).idle();
        String partial = messages(db.chatDao().getMostRecentItem()).get(1).getContent();
        // The saved partial reply must be a nonempty proper prefix of the server's full reply.
        assertTrue(partial, !partial.isEmpty() && TestSupport.SERVER.lastReply().startsWith(partial) && !partial.equals(TestSupport.SERVER.lastReply()));

        send("Go on");
        // The next exchange adds two messages to the same chat, making 4.
        TestSupport.await(() -> messages(db.chatDao().getMostRecentItem()).size() == 4);
        assertEquals(1, db.chatDao().getChats().size());

        // Leaving the chat tab mid-reply cancels the call, and that reply is kept too.
        send("One more long story" + " again".repeat(300));
        awaitStreaming();
        // Switching to the tools tab mid-reply must cancel the call. Six saved messages show the
        // cut reply was stored.
        main.findViewById(R.id.tools_tab).performClick();
        TestSupport.await(() -> messages(db.chatDao().getMostRecentItem()).size() == 6);
        String cut = messages(db.chatDao().getMostRecentItem()).get(5).getContent();
        assertTrue(cut, !cut.isEmpty() && TestSupport.SERVER.lastReply().startsWith(cut));
        // Send is visible again, so the screen is ready for the next prompt.
        assertEquals(View.VISIBLE, chat.binding.send.getVisibility());
    }

    /**
     * Runs the main looper one task at a time until the stop button shows, so a test acts while
     * the worker still streams (a slow machine would otherwise run the whole stream in one idle()).
     */
    void awaitStreaming() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Gives up after 10 seconds. The test's later assertions then fail instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (chat.binding.stop.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            // An empty looper means the worker has not posted yet, so the loop sleeps briefly
            // instead of spinning.
            if (looper.isIdle()) Thread.sleep(10);
            else looper.runOneTask();
        }
    }

    @Test
    public void aRowBoundMidStreamKeepsTheTokensThatFollow() throws Exception {
        List<Message> history = new ArrayList<>();
        history.add(new Message("user", "Say it"));
        history.add(new Message("assistant", "Half an"));
        db.chatDao().insert(new Chat("Say it", new Gson().toJson(history), 1000));
        Constants.currentChat.setValue(db.chatDao().getMostRecentItem());
        shadowOf(Looper.getMainLooper()).idle();
        // Feeds one streamed chunk straight to the fragment, as the worker would, for a chat whose
        // saved reply already holds the text before it.
        chat.addMessageToRecyclerView(new Gson().fromJson("{\"choices\":[{\"delta\":{\"content\":\" answer\"}}]}", ChatBotResponse.class), "Say it");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The chunk is appended to the saved partial text rather than shown alone: "Half an" plus
        // " answer".
        assertEquals("Half an answer", new ChatAdapterHolder(chat, 1).text().trim());
    }

    @Test
    public void noCreditLeftSendsNothing() throws Exception {
        // Leaves zero credits for today.
        new PrefManager(main).setDayQueries(Utils.getDate(), 0);
        int requests = TestSupport.SERVER.requests().size();
        send("Anyone there?");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your daily credit is finished", ShadowToast.getTextOfLatestToast());
        // Gives a request, if one were sent, time to reach the server before the count is
        // compared.
        Thread.sleep(200);
        assertEquals(requests, TestSupport.SERVER.requests().size());
        assertEquals(0, chat.binding.chatRecycler.getAdapter().getItemCount());
    }

    @Test
    public void aServerErrorOrAnUnreachableServerToastsAndBringsTheSendButtonBack() throws Exception {
        // An unknown path on the same server answers 404, and the toast reports that code.
        TestSupport.useServer(TestSupport.SERVER.url() + "missing/");
        send("Hello?");
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null && chat.binding.send.getVisibility() == View.VISIBLE);
        assertEquals("Server error: 404", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, chat.binding.processingAnimation.getVisibility());

        ShadowToast.reset();
        int port;
        // Binding port 0 gets a free port. Closing the socket leaves nothing listening there, so
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        TestSupport.useServer("http://127.0.0.1:" + port + "/");
        send("Hello?");
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null && chat.binding.send.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Network error"));
        assertEquals(View.GONE, chat.binding.processingAnimation.getVisibility());
        // After a network failure the processing animation and the stop button are hidden and send
        // is shown again.
        assertEquals(View.GONE, chat.binding.stop.getVisibility());
    }

    static String last(List<String> list) {
        // Assumes the list is not empty.
        return list.get(list.size() - 1);
    }

    /** The bot row at a position of the chat list, once it is laid out. */
    static class ChatAdapterHolder {
        final ChatFragment chat;
        final int position;

        ChatAdapterHolder(ChatFragment chat, int position) {
            this.chat = chat;
            this.position = position;
        }

        com.ai.chatbot.grok.adapters.ChatAdapter.ChatBotViewHolder holder() {
            // Looks the row up on every call, because the RecyclerView can bind a different holder
            // to the position while the stream updates it.
            return (com.ai.chatbot.grok.adapters.ChatAdapter.ChatBotViewHolder) chat.binding.chatRecycler.findViewHolderForAdapterPosition(position);
        }

        String text() {
            // Returns "" while the row is not laid out, so await conditions can call text()
            // without a null check.
            return holder() == null ? "" : holder().binding.text.getText().toString();
        }
    }
}
