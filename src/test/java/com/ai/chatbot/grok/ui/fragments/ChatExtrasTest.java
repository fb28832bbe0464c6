/*
 * Exercises the chat screen's side features through a real MainActivity: copying, sharing,
 * reporting and reading an answer aloud, turning a picked PDF or gallery image into a prompt,
 * voice input, and the media permission flow. The helpers at the end do the shared steps. One
 * sends a prompt and waits for the bot row at list position 1. Another opens the attach sheet and
 * answers the content picker with in-memory bytes. A third reads the last prompt back from the
 * requests the TestSupport server lists. Native graphics mode lets png() draw real text pixels for
 * recognition.
 */
package com.ai.chatbot.grok.ui.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.TestSupport;
import com.ai.chatbot.grok.adapters.ChatAdapter;
import com.ai.chatbot.grok.ui.activities.MainActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatExtrasTest {
    MainActivity main;
    ChatFragment chat;
    /**
     * Counts picker answers so each answer gets its own content URI.
     */
    int picks;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Clears the whole Firebase tree, so reported() sees only reports written by the current
        // test.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        chat = (ChatFragment) main.getSupportFragmentManager().findFragmentByTag("chat");
    }

    @After
    public void tearDown() {
        // The image test sets this property to force a failed recognition. Clearing it here keeps
        // a failing assertion from leaving it set for later tests.
        System.clearProperty("mlkit.tesseract");
    }

    @Test
    public void copyAndShareHandOnTheAnswer() throws Exception {
        ChatAdapter.ChatBotViewHolder row = ask("Copy this answer");
        String answer = TestSupport.SERVER.lastReply();

        row.binding.copyImage.performClick();
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        assertEquals(answer, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(R.drawable.copied, icon(row.binding.copyImage));
        // The copied icon holds for 1500 ms: it is still shown after 1499 ms and switches back to
        // the copy icon one millisecond later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertEquals(R.drawable.copied, icon(row.binding.copyImage));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(R.drawable.copy, icon(row.binding.copyImage));

        row.binding.shareImage.performClick();
        // With no app able to receive the share, nothing is started. The test then registers a
        // handler for ACTION_SEND with text/plain so the second tap can open a chooser.
        assertNull(shadowOf(main).getNextStartedActivity());
        ComponentName target = new ComponentName("com.example.share", "com.example.share.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(target, filter);
        row.binding.shareImage.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, which carries the answer text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(answer, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reportAsksFirstThenStoresEachReportUnderANewKeyAndThanks() throws Exception {
        ChatAdapter.ChatBotViewHolder row = ask("Report this answer");
        String answer = TestSupport.SERVER.lastReply();

        row.binding.reportImage.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to report this message?", shadowOf(confirm).getMessage().toString());
        // Cancelling the confirmation must write nothing to reported_messages.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(reported());

        // Two confirmed reports of the same answer must produce two entries, so each report is
        // stored under a new key rather than overwriting the last one.
        for (int i = 0; i < 2; i++) {
            // Reset so that each pass checks its own thank-you toast and not the previous one.
            ShadowToast.reset();
            row.binding.reportImage.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(Arrays.asList(answer, answer), new ArrayList<>(reported().values()));
    }

    @Test
    public void speakReadsTheAnswerAndTheSecondTapTogglesOff() throws Exception {
        ChatAdapter.ChatBotViewHolder row = ask("Read this answer aloud");
        ShadowTextToSpeech tts = shadowOf(chat.textToSpeech);
        // The fragment's engine is usable only after init succeeds, so the test delivers SUCCESS
        // by hand.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        row.binding.speakImage.performClick();
        assertEquals(TestSupport.SERVER.lastReply(), tts.getLastSpokenText());
        assertEquals(R.drawable.silent, icon(row.binding.speakImage));
        // A second tap while speaking stops speech instead of speaking again, so the spoken list
        // stays at one entry.
        row.binding.speakImage.performClick();
        assertEquals(1, tts.getSpokenTextList().size());

        // Once the looper is idled the icon returns to high_volume, and a further tap speaks
        // again.
        idle();
        assertEquals(R.drawable.high_volume, icon(row.binding.speakImage));
        row.binding.speakImage.performClick();
        assertEquals(2, tts.getSpokenTextList().size());
    }

    @Test
    public void everyPageOfAPickedPdfBecomesOnePromptAndAnUnreadableFileSendsNothing() throws Exception {
        grantMediaAccess();
        int requests = TestSupport.SERVER.requests().size();
        choose(sheet -> sheet.binding.document);
        // Bytes that do not form a PDF must neither add a row nor send a request.
        answerPicker("application/pdf", "not a pdf".getBytes());
        assertEquals(0, chat.binding.chatRecycler.getAdapter().getItemCount());

        choose(sheet -> sheet.binding.document);
        answerPicker("application/pdf", pdf("Alpha page says hello", "Beta page says goodbye"));
        awaitAnswers(1);
        assertEquals(requests + 1, TestSupport.SERVER.requests().size());
        // Each page's text ends with a newline and pages keep their order, so the two pages arrive
        // together as a single prompt.
        assertEquals("Alpha page says hello\nBeta page says goodbye\n", lastPrompt());
    }

    @Test
    @Config(shadows = FrameworkMediaBitmap.class)
    public void galleryImageTextBecomesAPromptAndAFailedRecognitionToasts() throws Exception {
        grantMediaAccess();
        int requests = TestSupport.SERVER.requests().size();
        byte[] image = png("PINEAPPLE");

        // With this property set to "false", the test expects recognition to fail. The toast, the
        // unchanged request count and the empty list together show nothing was sent.
        System.setProperty("mlkit.tesseract", "false");
        choose(sheet -> sheet.binding.photos);
        answerPicker("image/*", image);
        // Recognition completes off the main thread, so the test polls with TestSupport.await
        // instead of relying on a single idle.
        TestSupport.await(() -> "Couldn't read this image. Try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(requests, TestSupport.SERVER.requests().size());
        assertEquals(0, chat.binding.chatRecycler.getAdapter().getItemCount());

        System.clearProperty("mlkit.tesseract");
        choose(sheet -> sheet.binding.photos);
        answerPicker("image/*", image);
        awaitAnswers(1);
        assertEquals(requests + 1, TestSupport.SERVER.requests().size());
        // Only containment is asserted, so extra characters around the recognized word still pass.
        assertTrue(lastPrompt(), lastPrompt().contains("PINEAPPLE"));
    }

    @Test
    public void micFillsTheInputWithTheFirstMatchWithoutSending() {
        int requests = TestSupport.SERVER.requests().size();
        chat.binding.mic.performClick();
        ShadowActivity.IntentForResult launched = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, launched.intent.getAction());
        // Two candidates are returned, and only the first must land in the input.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("write me a poem", "right me a poem")));
        shadowOf(main).receiveResult(launched.intent, Activity.RESULT_OK, result);
        idle();
        assertEquals("write me a poem", chat.binding.searchEt.getText().toString());
        // The cursor sits at the end of the inserted text. Send is enabled but not pressed, so no
        // request goes out.
        assertEquals("write me a poem".length(), chat.binding.searchEt.getSelectionStart());
        assertEquals("write me a poem".length(), chat.binding.searchEt.getSelectionEnd());
        assertTrue(chat.binding.send.isEnabled());
        assertEquals(requests, TestSupport.SERVER.requests().size());
        assertEquals(0, chat.binding.chatRecycler.getAdapter().getItemCount());

        // checkActivities(true) makes Robolectric's startActivity throw ActivityNotFoundException
        // when nothing resolves the intent. The test expects the resulting toast to name the
        // speech action.
        shadowOf(main.getApplication()).checkActivities(true);
        chat.binding.mic.performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
    }

    @Test
    public void deniedMediaAccessExplainsAndAsksAgainWhileGrantedAccessThanks() {
        // Media access has not been granted here, so choosing photos must request
        // READ_MEDIA_IMAGES.
        choose(sheet -> sheet.binding.photos);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.READ_MEDIA_IMAGES}, request.requestedPermissions);
        // Robolectric records a permission request both as a request and as one started
        // ACTION_REQUEST_PERMISSIONS activity. The null check confirms the picker was not launched
        // as well.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // Results are delivered to the activity with the original request code, as the system
        // would deliver them.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation != null && explanation.isShowing());
        assertEquals(main.getString(R.string.you_need_some_mandatory),
                ((TextView) explanation.findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) explanation).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Pressing the explanation dialog's positive button must issue a fresh permission request.
        assertNotSame(request, shadowOf(main).getLastRequestedPermission());

        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals("Permission Granted Successfully", ShadowToast.getTextOfLatestToast());
    }

    /** Robolectric fakes MediaStore's getBitmap with a blank 100x100 bitmap; this restores the framework's own read. */
    @Implements(MediaStore.Images.Media.class)
    public static class FrameworkMediaBitmap {
        /**
         * Delegates to the framework's own MediaStore code through a direct reflector call. That
         * code decodes the bytes registered for the URI, so recognition sees the drawn word.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            return reflector(MediaReflector.class).getBitmap(resolver, uri);
        }

        @ForType(MediaStore.Images.Media.class)
        interface MediaReflector {
            @Static
            @Direct
            Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
        }
    }

    /**
     * Sends a prompt and returns the bot row once the answer is counted and its action icons are
     * visible, so tests can click them right away.
     */
    ChatAdapter.ChatBotViewHolder ask(String prompt) throws InterruptedException {
        chat.binding.searchEt.setText(prompt);
        chat.binding.send.performClick();
        awaitAnswers(1);
        TestSupport.await(() -> row() != null && row().binding.copyImage.getVisibility() == View.VISIBLE);
        return row();
    }

    ChatAdapter.ChatBotViewHolder row() {
        // Position 0 holds the user's prompt, so position 1 is the first bot reply. The result is
        // null until that row is laid out.
        return (ChatAdapter.ChatBotViewHolder) chat.binding.chatRecycler.findViewHolderForAdapterPosition(1);
    }

    void awaitAnswers(int count) throws InterruptedException {
        // chatCount is read from the test thread while the app updates it, so await polls until it
        // equals count.
        TestSupport.await(() -> chat.chatCount == count);
    }

    /**
     * Opens the attach sheet and idles so it is shown, then clicks whichever option the function
     * picks from the sheet's binding.
     */
    void choose(Function<ImageBottomSheet, View> choice) {
        chat.binding.attach.performClick();
        idle();
        choice.apply((ImageBottomSheet) chat.getChildFragmentManager().findFragmentByTag("imageBottomSheet")).performClick();
        idle();
    }

    void answerPicker(String type, byte[] content) {
        // Checks that the picker was launched for the expected MIME type before answering it.
        ShadowActivity.IntentForResult launched = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, launched.intent.getAction());
        assertEquals(type, launched.intent.getType());
        // ++picks makes each URI unique, so a second pick is never served bytes registered for the
        // first.
        Uri uri = Uri.parse("content://com.example.documents/document/" + ++picks);
        // The supplier creates a new stream on every call, so the content can be opened more than
        // once.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(content));
        shadowOf(main).receiveResult(launched.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    void grantMediaAccess() {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    String lastPrompt() {
        List<String> sent = TestSupport.SERVER.requests();
        // Parses the newest request body and returns the content of its last message, which is the
        // prompt just sent.
        JsonArray messages = JsonParser.parseString(sent.get(sent.size() - 1)).getAsJsonObject().getAsJsonArray("messages");
        return messages.get(messages.size() - 1).getAsJsonObject().get("content").getAsString();
    }

    Map<?, ?> reported() {
        // Null until something is reported. After that it is a map from generated keys to the
        // reported texts.
        return (Map<?, ?>) FirebaseDatabase.getInstance().getReference().child("reported_messages").getValue();
    }

    static int icon(ImageView view) {
        // Resolves which drawable resource a view shows, so icons can be compared by resource id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static byte[] pdf(String... pages) throws Exception {
        // Builds a PDF with one page per string. Each page's text is drawn in 14-point Helvetica
        // at 72, 700, which is one inch from the left edge and near the top of the default page.
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (String text : pages) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 14);
                    content.newLineAtOffset(72, 700);
                    content.showText(text);
                    content.endText();
                }
            }
            // Saved inside the try block, so both the document and the stream close after the
            // bytes are taken.
            document.save(out);
            return out.toByteArray();
        }
    }

    static byte[] png(String word) {
        // A 1000×300 white canvas with 120-pixel black text starting at x 60 on baseline 200 gives
        // large, high-contrast letters that fit inside the image for recognition.
        Bitmap bitmap = Bitmap.createBitmap(1000, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(120);
        canvas.drawText(word, 60, 200, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
