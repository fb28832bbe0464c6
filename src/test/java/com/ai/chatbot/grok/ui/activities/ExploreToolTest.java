package com.ai.chatbot.grok.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ai.chatbot.grok.TestSupport.field;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.ai.chatbot.grok.TestSupport;
import com.ai.chatbot.grok.models.SubCategory;
import com.ai.chatbot.grok.utils.Constants;
import com.ai.chatbot.grok.utils.PrefManager;
import com.ai.chatbot.grok.utils.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import io.noties.markwon.Markwon;

import java.net.ServerSocket;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExploreToolTest {
    SubCategory tool;
    ActivityController<ExploreToolActivity> controller;
    ExploreToolActivity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // loadTools fills Constants.categories. The splash activity is only built, not set up, so
        // its lifecycle never runs.
        Robolectric.buildActivity(SplashActivity.class).get().loadTools();
        // Takes the third subcategory of the first category. Every assertion compares against this
        // tool's own getters rather than fixed strings.
        tool = Constants.categories.get(0).getSubcategories().get(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExploreToolActivity.class).putExtra("tool", tool);
        controller = Robolectric.buildActivity(ExploreToolActivity.class, intent).setup();
        screen = controller.get();
        // Drains what setup posted to the main looper, so the screen starts settled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void toolShowsItsTextsAndStreamsTheAnswerForItsPrompt() throws Exception {
        assertEquals(tool.getToolTitle(), screen.binding.title.getText().toString());
        assertEquals(tool.getToolSubtitle(), screen.binding.uploadTv.getText().toString());
        assertEquals(tool.getPlaceholderQuestion(), screen.binding.prompt.getHint().toString());
        assertEquals(tool.getActionButtonText(), screen.binding.generateTv.getText().toString());
        // With an empty prompt, generate is disabled and dimmed to half alpha; typing text enables
        // it at full alpha.
        assertFalse(screen.binding.generate.isEnabled());
        assertEquals(0.5f, screen.binding.generate.getAlpha(), 0f);

        screen.binding.prompt.setText("the history of tea");
        assertTrue(screen.binding.generate.isEnabled());
        assertEquals(1f, screen.binding.generate.getAlpha(), 0f);
        int requests = TestSupport.SERVER.requests().size();
        screen.binding.generate.performClick();
        // The option row showing is what this test waits on as the end of generation.
        TestSupport.await(() -> screen.binding.optionLayout.getVisibility() == View.VISIBLE);

        List<String> sent = TestSupport.SERVER.requests();
        assertEquals(requests + 1, sent.size());
        JsonArray messages = JsonParser.parseString(sent.get(sent.size() - 1)).getAsJsonObject().getAsJsonArray("messages");
        assertEquals(2, messages.size());
        assertEquals("system", field(messages, 0, "role"));
        assertEquals(tool.getSystemInstruction(), field(messages, 0, "content"));
        assertEquals("user", field(messages, 1, "role"));
        // The user message is the tool prompt, one space, then the typed text: toolPrompt + " the
        // history of tea".
        assertEquals(tool.getToolPrompt() + " the history of tea", field(messages, 1, "content"));

        String expected = Markwon.create(screen).toMarkdown(TestSupport.SERVER.lastReply()).toString();
        assertEquals(expected, screen.binding.response.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.responseLayout.getVisibility());
        assertTrue(screen.binding.response.getGlobalVisibleRect(new Rect()));
        assertTrue(screen.binding.optionLayout.getGlobalVisibleRect(new Rect()));
        assertEquals(tool.getActionButtonText(), screen.binding.generateTv.getText().toString());
        assertTrue(screen.binding.prompt.isEnabled());
        // One successful query uses up one of the day's free queries.
        assertEquals(Constants.DAILY_FREE_QUERIES - 1, new PrefManager(screen).getDayQueries(Utils.getDate()));

        controller.pause().stop().destroy();
        // Destroying the screen must also shut down its TextToSpeech.
        assertTrue(shadowOf(screen.textToSpeech).isShutdown());
    }

    @Test
    public void aServerErrorOrAnUnreachableServerToastsAndTheToolCanSendAgain() throws Exception {
        screen.binding.prompt.setText("the history of tea");
        TestSupport.useServer(TestSupport.SERVER.url() + "missing/");
        screen.binding.generate.performClick();
        TestSupport.await(() -> screen.binding.generate.isEnabled());
        assertEquals("Server error: 404", ShadowToast.getTextOfLatestToast());

        int port;
        // Binds and then closes a socket on a free port, so nothing listens there and the request
        // fails to connect instead of getting an HTTP error.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        TestSupport.useServer("http://127.0.0.1:" + port + "/");
        screen.binding.generate.performClick();
        TestSupport.await(() -> screen.binding.generate.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Network error"));
        // Neither failure counts as generated, the button label returns, the loading animation
        // hides, and the daily count is left untouched.
        assertFalse(screen.isGenerated);
        assertEquals(tool.getActionButtonText(), screen.binding.generateTv.getText().toString());
        assertEquals(View.GONE, screen.binding.animationView.getVisibility());
        assertEquals(Constants.DAILY_FREE_QUERIES, new PrefManager(screen).getDayQueries(Utils.getDate()));
    }

    @Test
    public void noCreditLeftToastsAndSendsNothing() {
        // Zero queries left for today, so the click must stop before any request goes out.
        new PrefManager(screen).setDayQueries(Utils.getDate(), 0);
        int requests = TestSupport.SERVER.requests().size();
        screen.binding.prompt.setText("the history of tea");
        screen.binding.generate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your daily credit is finished", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isGenerated);
        assertEquals(tool.getActionButtonText(), screen.binding.generateTv.getText().toString());
        // No request reached the server.
        assertEquals(requests, TestSupport.SERVER.requests().size());
    }
}
