/*
 * Runs one tool from the explore list: it reads a SubCategory from the "tool" extra, fills the
 * title, hint and button from it, and sends the user's input as a streamed chat request. A
 * background thread reads the reply line by line and posts each piece to the UI thread, where the
 * text so far is rendered as Markdown. updateButtonState moves the screen between "canSend",
 * "processing" and "responseComing". The click handler and the reading thread share the
 * isGenerated and isCancelled flags. Users who are not premium see a banner ad and are held to a
 * daily query count, and a finished reply can be copied, shared, spoken aloud or reported.
 */
package com.ai.chatbot.grok.ui.activities;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.databinding.ActivityExploreToolBinding;
import com.ai.chatbot.grok.models.ChatBotResponse;
import com.ai.chatbot.grok.models.ChatRequest;
import com.ai.chatbot.grok.models.Message;
import com.ai.chatbot.grok.models.SubCategory;
import com.ai.chatbot.grok.utils.PrefManager;
import com.ai.chatbot.grok.utils.Utils;
import com.ai.chatbot.grok.utils.retrofit.RetrofitClient;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import io.noties.markwon.Markwon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ExploreToolActivity extends AppCompatActivity {
    private static final String TAG = "ExploreToolActivity";
    ActivityExploreToolBinding binding;
    Gson gson;
    Markwon markwon;
    PrefManager prefManager;
    TextToSpeech textToSpeech;
    ClipboardManager clipboard;
    SubCategory subCategory;
    /**
     * Set by the Stop button or by a back press; the reading thread checks it on each line and
     * stops reading once it is true.
     */
    boolean isCancelled = false;
    /**
     * True from the moment a request is sent until the reply ends or fails or the user stops it;
     * while it is true the generate button acts as Stop.
     */
    boolean isGenerated = false;
    AdView adView;
    /**
     * The reply's Markdown as received so far; the response shows it rendered.
     */
    StringBuilder reply = new StringBuilder();
    /**
     * The newest request; a reading thread whose call is no longer this one stops, so a stopped
     * reply never runs on into the next one.
     */
    Call<ResponseBody> currentCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_explore_tool);
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // init reads fields of this object directly, so the screen expects the "tool" extra to be
        // present.
        subCategory = getIntent().getParcelableExtra("tool");
        // init must run first, because loadBannerAd reads prefManager, which init creates.
        init();
        setListeners();
        loadBannerAd();
    }

    public void loadBannerAd()
    {
        // Premium users skip the ad, and its layout is removed from view.
        if(!prefManager.getIsPremium())
        {
            binding.adLayout.setVisibility(View.VISIBLE);
            adView = binding.adView;
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener(){
                public void onAdLoaded(){
                    try {
                        // Sizes the container to the loaded ad's height plus one pixel, so an ad
                        // reporting 150 px gives a 151 px container. A failure here is only
                        // logged.
                        binding.adContainer.getLayoutParams().height = adView.getAdSize().getHeightInPixels(ExploreToolActivity.this)+1;
                        binding.adContainer.requestLayout();
                    }catch (Exception e)
                    {
                        Log.d(TAG, "onAdLoaded: "+e.getMessage());
                    }
                }
            });
        }
        else
            binding.adLayout.setVisibility(View.GONE);

    }

    public void init() {
        gson = new Gson();
        markwon = Markwon.create(this);
        prefManager = new PrefManager(this);
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The prompt is still empty at this point, so the generate button starts disabled at half
        // alpha.
        updateButtonState("canSend");

        binding.title.setText(subCategory.getToolTitle());
        binding.uploadTv.setText(subCategory.getToolSubtitle());
        binding.prompt.setHint(subCategory.getPlaceholderQuestion());
        binding.generateTv.setText(subCategory.getActionButtonText());
        // The URL is the fixed base path, then toolIcon, then ".png"; a toolIcon of "x" gives
        // ".../x.png".
        String imageUrl = "https://assets.example/GrokTools/LightMode/"+subCategory.getToolIcon()+".png";
        Glide.with(this).load(imageUrl).into(binding.icon);


        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                // For any status but TextToSpeech.ERROR the engine is set to UK English at normal
                // speed.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate(1.0f);
                    // The progress callbacks are empty, so the speak icon changes only when the
                    // user taps it.
                    textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        public void onDone(String utteranceId) {

                        }

                        public void onError(String utteranceId) {

                        }

                        public void onStart(String utteranceId) {

                        }
                    });
                }
            }
        });
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void setListeners() {
        // Tapping the root view closes the soft keyboard.
        binding.main.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                hideKeyboard();
            }
        });

        // The ad's close button opens PremiumActivity rather than only hiding the ad.
        binding.closeAd.setOnClickListener(view -> {
            startActivity(new Intent(ExploreToolActivity.this, PremiumActivity.class));
        });
        binding.back.setOnClickListener(view -> {
            finish();
        });

        // While a reply is streaming this acts as Stop: it clears isGenerated and sets
        // isCancelled, so the reading loop breaks at its next line, then restores the send state.
        // Otherwise it sends the current prompt text.
        binding.generate.setOnClickListener(view -> {
            if (isGenerated) {
                isGenerated = false;
                isCancelled = true;
                updateButtonState("canSend");
            } else {
                sendRequest(binding.prompt.getText().toString());
            }
        });
        binding.prompt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every edit runs "canSend" again, so the button turns on as soon as there is text and
            // off when the field is emptied.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateButtonState("canSend");
            }
        });
        binding.copyImage.setOnClickListener(view -> {
            copyTextToClipboard();
        });
        // Asks the user to confirm first; only the "Report" button sends the trimmed reply text.
        binding.reportImage.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(ExploreToolActivity.this);
            builder.setMessage("Are you sure you want to report this message?");
            builder.setPositiveButton("Report", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    reportMessage(binding.response.getText().toString().trim());
                }
            });
            builder.setNegativeButton("Cancel", null);
            builder.create().show();
        });
        binding.speakImage.setOnClickListener(view -> {
            // The button toggles: while speech is playing it stops it and restores the volume
            // icon, otherwise it shows the silent icon and starts speaking. QUEUE_FLUSH replaces
            // anything already queued.
            if (textToSpeech.isSpeaking()) {
                binding.speakImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.high_volume, null));
                binding.speakImage.setColorFilter(ContextCompat.getColor(ExploreToolActivity.this, R.color.grey_800), PorterDuff.Mode.SRC_IN);
                textToSpeech.stop();
                return;
            }
            binding.speakImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.silent, null));
            binding.speakImage.setColorFilter(ContextCompat.getColor(ExploreToolActivity.this, R.color.black), PorterDuff.Mode.SRC_IN);
            textToSpeech.speak(binding.response.getText().toString().trim(), TextToSpeech.QUEUE_FLUSH, null, "UN23");
        });

        binding.shareImage.setOnClickListener(view -> {
            shareText();
        });
    }

    private void copyTextToClipboard() {
        ClipData clip = ClipData.newPlainText("Grok", binding.response.getText().toString().trim());
        clipboard.setPrimaryClip(clip);
        // The "copied" icon stays for 2000 ms, then a main-thread Handler swaps the copy icon
        // back.
        binding.copyImage.setImageDrawable(getResources().getDrawable(R.drawable.copied));
        new Handler().postDelayed(new Runnable() {

            public void run() {
                binding.copyImage.setImageDrawable(getResources().getDrawable(R.drawable.copy));
            }
        }, 2000);
        Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();
    }

    private void shareText() {
        String text = binding.response.getText().toString().trim();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.putExtra(Intent.EXTRA_TITLE, "Grok Text"); // Optional title for the share intent

        // If no app can take ACTION_SEND text, nothing happens and no chooser is shown.
        if (shareIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(shareIntent, "Share text via..."));
        }
    }

    public void sendRequest(String query) {
        // Only users who are not premium are limited. When the stored count for today is 0, a
        // toast is shown and no request is made.
        if (!prefManager.getIsPremium()) {
            int currentQueries = prefManager.getDayQueries(Utils.getDate());
            if (currentQueries == 0) {
                Toast.makeText(this, "Your daily credit is finished", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        runOnUiThread(new Runnable() {

            public void run() {
                binding.optionLayout.setVisibility(View.GONE);
            }
        });
        ChatRequest chatRequest = new ChatRequest();
        chatRequest.setTemperature(1.0);
        chatRequest.setModel(prefManager.getModel());
        chatRequest.setMessages(composeRequestMessage(query));
        // Both flags are set before the thread starts, so the button can act as Stop as soon as
        // the reply begins.
        isGenerated = true;
        isCancelled = false;
        updateButtonState("processing");

        // execute() blocks, so the call runs on its own thread, and every view change is posted
        // back with runOnUiThread.
        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().chat(chatRequest);
        currentCall = call;
        new Thread(() -> {
            try {
                Response<ResponseBody> response = call.execute();
                if (response.isSuccessful() && response.body() != null) {
                    try {

                        // The count is lowered as soon as a successful response arrives, even if
                        // the user stops it later. For example, 5 is saved as 4, while a stored 0
                        // would become -1 and is not saved.
                        int updatedQueries = prefManager.getDayQueries(Utils.getDate());
                        updatedQueries--;
                        if (updatedQueries >= 0) {
                            // save remaining queries
                            prefManager.setDayQueries(Utils.getDate(), updatedQueries);
                        }

                        // The body arrives as event-stream lines: blank lines are skipped, the
                        // 6-character "data: " prefix is removed, and "data: [DONE]" ends the
                        // stream.
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(response.body().byteStream()));

                        while (true) {
                            String line = bufferedReader.readLine();
                            if (line != null) {
                                if (!line.isEmpty()) {

                                    if (line.equals("data: [DONE]")) {
                                        isGenerated = false;
                                        runOnUiThread(new Runnable() {

                                            public void run() {
                                                updateButtonState("canSend");
                                            }
                                        });
                                        break;
                                    }
                                    if (line.startsWith("data: ")) {
                                        line = line.substring(6);
                                    }
                                    // Appends are posted to the UI thread, so the view can still
                                    // be empty for several lines and this may be posted more than
                                    // once; each repeat sets the same state.
                                    if (binding.response.getText().length() == 0) {
                                        runOnUiThread(new Runnable() {

                                            public void run() {
                                                updateButtonState("responseComing");
                                            }
                                        });
                                    }
                                    // Checked before parsing, so once the user stops or a newer
                                    // request starts, the remaining lines are dropped and the
                                    // loop exits.
                                    if (isCancelled || call != currentCall) {
                                        break;
                                    }
                                    // Each stripped line is parsed as one JSON chunk of the reply.
                                    ChatBotResponse chatBotResponse = gson.fromJson(line, ChatBotResponse.class);
                                    runOnUiThread(new Runnable() {

                                        public void run() {
                                            // Only the first choice's delta is used, and chunks
                                            // with null content add nothing.
                                            if (chatBotResponse.getChoices().get(0).getDelta().getContent() != null) {
                                                // The reply received so far plus the new piece is
                                                // rendered again as a whole, then the scroll view
                                                // jumps to the bottom to follow it.
                                                String updatedText = reply.append(chatBotResponse.getChoices().get(0).getDelta().getContent()).toString();
                                                markwon.setMarkdown(binding.response, updatedText);
                                                binding.responseScroll.fullScroll(View.FOCUS_DOWN);
                                            }
                                        }
                                    });
                                }
                            } else {
                                // A null line means the server closed the stream, which
                                // ends the reply as "[DONE]" does.
                                isGenerated = false;
                                runOnUiThread(() -> updateButtonState("canSend"));
                                break;
                            }
                        }
                        bufferedReader.close();
                        // Reached after "[DONE]", after a stop and at the end of the stream, so
                        // the option row comes back in all three cases.
                        runOnUiThread(new Runnable() {

                            public void run() {
                                binding.optionLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (IOException e) {
                        requestFailed("Network error: " + e.getMessage());
                    }
                } else {
                    requestFailed("Server error: " + response.code());
                }
            } catch (Exception e) {
                requestFailed("Network error: " + e.getMessage());
            }
        }).start();
    }

    /**
     * Tells the user why a request failed and lets the button send again.
     */
    private void requestFailed(String message) {
        isGenerated = false;
        runOnUiThread(() -> {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            updateButtonState("canSend");
        });
    }

    /**
     * The user text is read from the prompt field. With a toolPrompt of "Summarize:" and the input
     * "abc", the user message is "Summarize: abc".
     */
    public List<Message> composeRequestMessage(String query) {
        List<Message> messages = new ArrayList<>();
        messages.add(new Message("system", subCategory.getSystemInstruction()));
        messages.add(new Message("user", subCategory.getToolPrompt() + " "+binding.prompt.getText().toString()));
        return messages;
    }

    /**
     * "canSend" unlocks the prompt and enables the button only if there is text. "processing"
     * clears the old reply and shows the animation. "responseComing" locks the prompt and relabels
     * the button "Stop". Any other string changes nothing.
     */
    public void updateButtonState(String state) {
        switch (state) {
            case "canSend":
                binding.prompt.setEnabled(true);
                binding.generateTv.setText(subCategory.getActionButtonText());
                if (binding.prompt.getText().length() == 0) {
                    binding.generate.setEnabled(false);
                    binding.generate.setAlpha(0.5f);
                } else {
                    binding.generate.setEnabled(true);
                    binding.generate.setAlpha(1.0f);
                }
                binding.generateTv.setVisibility(View.VISIBLE);
                binding.animationView.setVisibility(View.GONE);
                break;
            case "processing":
                binding.response.setText("");
                reply.setLength(0);
                binding.generate.setEnabled(false);
                binding.animationView.setVisibility(View.VISIBLE);
                binding.generateTv.setVisibility(View.GONE);
                break;
            case "responseComing":
                binding.prompt.setEnabled(false);
                binding.generate.setEnabled(true);
                binding.generateTv.setText("Stop");
                binding.responseTv.setVisibility(View.VISIBLE);
                binding.responseLayout.setVisibility(View.VISIBLE);
                binding.animationView.setVisibility(View.GONE);
                binding.generateTv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine, which also ends any reading aloud.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Setting the flag makes a running reading thread stop at its next line after the screen
        // closes.
        isCancelled = true;
        finish();
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void reportMessage(String message) {
        // Each report is stored under a new generated key in "reported_messages". onComplete fires
        // whether the write succeeds or fails, so the thank-you toast shows either way.
        FirebaseDatabase.getInstance().getReference().child("reported_messages").push().setValue(message).addOnCompleteListener(new OnCompleteListener<Void>() {

            public void onComplete(Task<Void> task) {
                Toast.makeText(ExploreToolActivity.this, "Thanks for your feedback", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
