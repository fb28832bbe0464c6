package com.ai.chatbot.grok.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ai.chatbot.grok.TestSupport.idle;
import static com.ai.chatbot.grok.TestSupport.messages;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    MainActivity main;
    RoomDatabase db;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        db = RoomDatabase.getInstance(main);
    }

    /**
     * Clicks the model row, idles, and returns the dialog ShadowDialog recorded last after
     * checking it is showing.
     */
    Dialog openOptions() {
        main.binding.model.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static int visibility(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }

    /** Sends a prompt from the chat tab and waits until the reply is saved; returns the request. */
    JsonObject send(String prompt) throws Exception {
        int requests = TestSupport.SERVER.requests().size();
        // Stored message count before sending, or zero when no chat exists yet.
        int stored = db.chatDao().getMostRecentItem() == null ? 0 : messages(db.chatDao().getMostRecentItem()).size();
        ((EditText) main.findViewById(R.id.search_et)).setText(prompt);
        main.findViewById(R.id.send).performClick();
        View stop = main.findViewById(R.id.stop);
        // Each exchange adds a user and an assistant message, so the test waits for stored + 2 and
        // for the stop button to hide before it reads the request list.
        TestSupport.await(() -> db.chatDao().getMostRecentItem() != null
                && messages(db.chatDao().getMostRecentItem()).size() == stored + 2 && stop.getVisibility() == View.GONE);
        List<String> sent = TestSupport.SERVER.requests();
        // Exactly one request per prompt.
        assertEquals(requests + 1, sent.size());
        return JsonParser.parseString(sent.get(sent.size() - 1)).getAsJsonObject();
    }

    @Test
    public void modelRowPicksTheRequestedModelAndPremiumPartLeadsToUpgrade() throws Exception {
        assertEquals(Constants.MODELS[0], main.binding.modelTxt.getText().toString());
        Dialog dialog = openOptions();
        // By default MODELS[0] is ticked, and a user who is not premium sees the premium overlay
        // and the upgrade button.
        assertEquals(View.VISIBLE, visibility(dialog, R.id.grok3_check));
        assertEquals(View.GONE, visibility(dialog, R.id.grok2_check));
        assertEquals(View.VISIBLE, visibility(dialog, R.id.premium_bg));
        assertEquals(View.VISIBLE, visibility(dialog, R.id.upgrade));

        // Picking grok2 moves the tick and changes main's label to MODELS[1].
        dialog.findViewById(R.id.grok2).performClick();
        assertEquals(View.GONE, visibility(dialog, R.id.grok3_check));
        assertEquals(View.VISIBLE, visibility(dialog, R.id.grok2_check));
        assertEquals(Constants.MODELS[1], main.binding.modelTxt.getText().toString());
        dialog.dismiss();
        // The chosen model goes out as the request's "model" field.
        assertEquals(Constants.MODELS[1], send("Which model are you?").get("model").getAsString());

        dialog = openOptions();
        // The choice is still ticked when the dialog reopens.
        assertEquals(View.VISIBLE, visibility(dialog, R.id.grok2_check));
        // Upgrade closes the dialog and starts PremiumActivity.
        dialog.findViewById(R.id.upgrade).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Once the user is premium, the overlay and the upgrade button are hidden.
        TestSupport.setPremium(true);
        dialog = openOptions();
        assertEquals(View.GONE, visibility(dialog, R.id.premium_bg));
        assertEquals(View.GONE, visibility(dialog, R.id.upgrade));
    }

    @Test
    public void contextSwitchOffSendsOnlyTheSystemMessageAndThePrompt() throws Exception {
        List<Message> history = new ArrayList<>();
        history.add(new Message("user", "Earlier question"));
        history.add(new Message("assistant", "Earlier answer"));
        // A current chat with one earlier exchange gives the switch earlier turns it can leave out
        // of the request.
        db.chatDao().insert(new Chat("Earlier", new Gson().toJson(history), System.currentTimeMillis()));
        Constants.currentChat.setValue(db.chatDao().getMostRecentItem());
        idle();

        Dialog dialog = openOptions();
        CompoundButton contextSwitch = dialog.findViewById(R.id.context_switch);
        // Context is on by default.
        assertTrue(contextSwitch.isChecked());
        contextSwitch.performClick();
        assertFalse(contextSwitch.isChecked());
        dialog.dismiss();

        JsonArray sent = send("A fresh question").getAsJsonArray("messages");
        // Only the system message and the new prompt go out, yet the chat still stores all four
        // messages.
        assertEquals(2, sent.size());
        assertEquals("system", sent.get(0).getAsJsonObject().get("role").getAsString());
        assertEquals("user", sent.get(1).getAsJsonObject().get("role").getAsString());
        assertEquals("A fresh question", sent.get(1).getAsJsonObject().get("content").getAsString());
        assertEquals(4, messages(db.chatDao().getMostRecentItem()).size());
        // The switch stays off in a newly opened dialog.
        assertFalse(openOptions().<CompoundButton>findViewById(R.id.context_switch).isChecked());
    }

    @Test
    public void languagePickedInTheSheetIsShownAndUsedInTheSystemPrompt() throws Exception {
        Dialog dialog = openOptions();
        TextView languageTxt = dialog.findViewById(R.id.language_txt);
        // English is the default reply language.
        assertEquals("English", languageTxt.getText().toString());

        dialog.findViewById(R.id.language).performClick();
        idle();
        LanguageBottomSheet sheet = (LanguageBottomSheet) main.getSupportFragmentManager().findFragmentByTag(LanguageBottomSheet.TAG);
        RecyclerView list = sheet.getView().findViewById(R.id.recycler);
        // The test takes the row position from the language's index in Constants.languages.
        int french = Constants.languages.indexOf("French");
        View row = list.findViewHolderForAdapterPosition(french).itemView;
        assertEquals("French", ((TextView) row.findViewById(R.id.language)).getText().toString());
        // Tapping French moves the tick there from the first row.
        row.findViewById(R.id.language_layout).performClick();
        idle();
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(french).itemView.findViewById(R.id.check).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check).getVisibility());

        sheet.getView().findViewById(R.id.done).performClick();
        idle();
        // Done closes the sheet, whose dialog may already be gone, and the options dialog now
        // shows French.
        assertTrue(sheet.getDialog() == null || !sheet.getDialog().isShowing());
        assertEquals("French", languageTxt.getText().toString());
        dialog.dismiss();

        JsonArray sent = send("Bonjour?").getAsJsonArray("messages");
        // The system message ends with a sentence naming the picked language.
        assertTrue(sent.get(0).getAsJsonObject().get("content").getAsString().endsWith("Always response in French Language"));
    }
}
