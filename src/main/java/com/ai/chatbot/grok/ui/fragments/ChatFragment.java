/*
 * Runs the chat screen: a prompt typed, spoken, read from a photo by ML Kit OCR or pulled out of a
 * PDF is sent with recent history to a streaming chat API on a worker thread, and each streamed
 * token is appended to the last message and rendered as Markdown. The fragment keeps its own chat
 * and messages list, which the adapter shows, and follows the shared Constants.currentChat
 * LiveData to switch conversations. When a stream ends, is stopped or breaks off, the list is
 * saved as JSON in the Room database. The isGenerated and isCancelled flags are shared by the UI
 * thread and the worker, and they tie the stop button and hiding the fragment to the stream loop.
 * onAttach must run before onCreateView, because init needs activity, and init must build
 * prefManager before onViewCreated loads the banner.
 */
package com.ai.chatbot.grok.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.adapters.ChatAdapter;
import com.ai.chatbot.grok.database.RoomDatabase;
import com.ai.chatbot.grok.databinding.FragmentChatBinding;
import com.ai.chatbot.grok.models.Chat;
import com.ai.chatbot.grok.models.ChatBotResponse;
import com.ai.chatbot.grok.models.ChatRequest;
import com.ai.chatbot.grok.models.Message;
import com.ai.chatbot.grok.models.Role;
import com.ai.chatbot.grok.ui.activities.MainActivity;
import com.ai.chatbot.grok.ui.activities.PremiumActivity;
import com.ai.chatbot.grok.utils.Constants;
import com.ai.chatbot.grok.utils.PrefManager;
import com.ai.chatbot.grok.utils.Utils;
import com.ai.chatbot.grok.utils.retrofit.RetrofitClient;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import io.noties.markwon.Markwon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Must be hosted by MainActivity, because onAttach casts the context to it; any other host throws
 * ClassCastException there.
 */
public class ChatFragment extends  Fragment{
    FragmentChatBinding binding;
    Activity activity;
    Markwon markwon;
    ChatAdapter adapter;
    MainActivity mainActivity;
    /**
     * The very list handed to the adapter, so every add or clear here is what the adapter shows
     * and must be followed by a notify call; items are added on the UI thread, while the worker
     * thread changes the last item's content.
     */
    List<Message> messages;
    RoomDatabase roomDatabase;
    TextToSpeech textToSpeech;
    ImageBottomSheet imageBottomSheet;
    ReviewManager manager;
    PrefManager prefManager;
    private static final String TAG = "ChatFragment";
    /**
     * Adapter position of the message being read aloud, or -1 when none; onSpeak toggles it and
     * the utterance listener resets it.
     */
    int speaking_position = -1;
    Gson gson;
    /**
     * Stored conversation being shown, or null for a new one; the first saved reply inserts it and
     * reads it back so it carries its database id.
     */
    Chat chat;
    ContentValues values;
    private TextRecognizer recognizer;
    /**
     * Live streaming call, assigned on the worker thread, so cancelStreaming sees it only once the
     * request has been created.
     */
    Call<ResponseBody> call;
    /**
     * isGenerated is true from a send until the stream ends, fails or is stopped; isCancelled is
     * set by stop or hiding and is read by the stream loop once per line.
     */
    boolean isCancelled = false, isGenerated = false;
    /**
     * Request codes matched in onActivityResult and onRequestPermissionsResult respectively.
     */
    private final int CAMERA_REQUEST = 1838, PERMISSION_CODE = 32141;
    /**
     * MediaStore entry the camera writes into; kept in a field because the capture result arrives
     * in a later callback.
     */
    private Uri imageUri;
    /**
     * Counts finished streams for this fragment instance; a review is asked for when it is 0, 3, 6
     * and so on, that is on the 1st, 4th and 7th reply.
     */
    int chatCount = 0;
    AdView adView;

    public ChatFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before init and setListeners, since both reach straight into its
        // views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        init();
        setListeners();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loaded here rather than in onCreateView's init chain; it relies on prefManager, which
        // init has already built.
        loadBannerAd();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both fields hold the same context; activity serves generic calls, mainActivity the
        // host-specific updateText.
        activity = (Activity) context;
        mainActivity = (MainActivity) context;
    }

    public void loadBannerAd(){
        // Premium users never request an ad, and the ad area is removed from layout.
        if(!prefManager.getIsPremium()){
            binding.adLayout.setVisibility(View.VISIBLE);
            adView = binding.adView;
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    try{
                        // The container is sized to the loaded ad's height in pixels plus one; any
                        // exception is only logged and the container keeps its previous size.
                        binding.adContainer.getLayoutParams().height = adView.getAdSize().getHeightInPixels(activity) + 1;
                        binding.adContainer.requestLayout();
                    }catch (Exception e){
                        Log.d(TAG, "onAdLoaded: "+e.getMessage());
                    }
                }
            });
        }else{
            binding.adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only toggles visibility of the already loaded ad; it does not request a new one.
     */
    public void showBannerAd() {
        if(!prefManager.getIsPremium()) {
            binding.adLayout.setVisibility(View.VISIBLE);
        } else {
            binding.adLayout.setVisibility(View.GONE);
        }
    }

    public void hideBannerAd() {
        binding.adLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the helpers, binds the adapter to messages, starts text-to-speech and the OCR client,
     * and observes currentChat with the view lifecycle owner, so the observer goes away with the
     * view.
     */
    public void init(){
        manager = ReviewManagerFactory.create(activity);
        gson = new Gson();
        markwon = Markwon.create(activity);
        roomDatabase = RoomDatabase.getInstance(activity);
        prefManager = new PrefManager(activity);
        // Starts with the send button disabled and the spinner hidden; this only touches binding
        // views, so it can run before the adapter exists.
        updateButtonState(SendButtonState.canSend);
        messages = new ArrayList<>();
        adapter = new ChatAdapter(activity, messages);
        // Keeps up to 20 off-screen item views without rebinding them.
        binding.chatRecycler.setItemViewCacheSize(20);
        binding.chatRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.chatRecycler.setAdapter(adapter);
        adapter.setOnCompletionListener(new ChatAdapter.OnCompletionListener() {
            @Override
            public void onSpeak(String text, int position) {
                // Any ongoing speech is cut off first. Tapping a new message then speaks it,
                // flushing the queue, and tapping the message already marked only clears the mark.
                // Example: position 3 is speaking; tapping 3 stops it and sets -1, while tapping 5
                // stops it and starts 5.
                if(textToSpeech.isSpeaking()){
                    textToSpeech.stop();
                    adapter.stopSpeaking();
                }
                if(speaking_position == -1){
                    speaking_position = position;
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "UN23");
                }
                else if(speaking_position != position){
                    speaking_position = position;
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "UN23");
                }else{
                    speaking_position = -1;
                }
            }

            @Override
            public void onReport(String text, int position) {
                // Asks for confirmation; only Report sends the text, and Cancel just closes the
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Are you sure you want to report this message?");
                builder.setPositiveButton("Report", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        reportMessage(text);
                    }
                });
                builder.setNegativeButton("Cancel",null);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            }
        });
        textToSpeech = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Language, rate and listener are set only when the engine did not report ERROR;
                // otherwise speak calls get no setup.
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate(1.0f);
                    textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {

                        }

                        @Override
                        public void onDone(String utteranceId) {
                            // Clearing the mark when an utterance ends lets the next tap on the
                            // same message start it again instead of acting as a stop.
                            speaking_position = -1;
                            adapter.stopSpeaking();
                        }

                        @Override
                        @Deprecated
                        public void onError(String utteranceId) {

                        }
                    });
                }
            }
        });
        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        Constants.currentChat.observe(getViewLifecycleOwner(), new Observer<Chat>() {
            @Override
            public void onChanged(Chat c) {
                // A null chat means a new conversation: the list is emptied and the next saved
                // reply creates a new row.
                if(c == null){
                    chat = null;
                    messages.clear();
                    adapter.notifyDataSetChanged();
                }else{
                    if(chat == null){
                        chat = c;
                        updateCurrentChat();
                    }else{
                        // The list is reloaded only when the id changes. Posting the chat just
                        // saved at the end of a stream keeps the same id, so the streamed list is
                        // not wiped and re-read.
                        if(chat.getId() != c.getId()){
                            chat = c;
                            updateCurrentChat();
                        }
                    }
                }
                // The logo shows only while the conversation is empty.
                binding.logo.setVisibility(messages.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void updateCurrentChat(){
       // clear plus addAll keeps the same list instance the adapter holds, instead of swapping in
       // the parsed list.
       messages.clear();
       messages.addAll(Utils.convertGsonToList(chat.getMessagesJson(), Message.class));
       adapter.notifyDataSetChanged();
       binding.chatRecycler.scrollToPosition(messages.size()-1);
    }

    public void setListeners(){
        // The close control on the ad opens the premium screen rather than just closing the ad.
        binding.closeAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, PremiumActivity.class));
            }
        });
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard if a view holds focus, then sends the trimmed text.
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager)  activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                sendRequest(binding.searchEt.getText().toString().trim());
            }
        });

        binding.stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The HTTP call is not cancelled here, unlike cancelStreaming. The worker sees
                // isCancelled when the next line arrives, drops it, saves the partial reply and
                // stops, while the button comes back at once.
                if(isGenerated){
                    isCancelled = true;
                    isGenerated = false;
                }
                updateButtonState(SendButtonState.canSend);
            }
        });
        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text enables send. Empty text disables it and refreshes the logo, for
                // example after sendRequest clears the field.
                if(binding.searchEt.getText().toString().length() > 0){
                    enableSendButton(true);
                }else{
                    binding.logo.setVisibility(messages.size() == 0 ? View.VISIBLE : View.GONE);
                    enableSendButton(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.attach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a reply is generating. The sheet is built once and reused, and
                // isAdded stops a second show while it is already up.
                if(!isGenerated){
                    if(imageBottomSheet == null){
                        initPickerBottomSheet();
                    }
                    if(!imageBottomSheet.isAdded()){
                        imageBottomSheet.show(getChildFragmentManager(), "imageBottomSheet");
                    }
                }
            }
        });
        binding.mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free-form recognition in UK English. If no app can handle the intent, launch
                // throws and the message is shown as a toast.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.UK.toLanguageTag());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now");
                try{
                    speechRecognitionLauncher.launch(intent);
                }catch (Exception e){
                    Toast.makeText(activity, " "+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Each option closes the sheet first. If permissions are missing they are requested and
     * nothing opens, so the user picks the option again once they are granted.
     */
    private void initPickerBottomSheet() {
        imageBottomSheet = ImageBottomSheet.newInstance();
        imageBottomSheet.setOnItemClickListener(new ImageBottomSheet.onItemClick() {
            @Override
            public void onDocument() {
                imageBottomSheet.dismiss();
                if(checkAndRequestPermissions())
                    pickPdfLauncher.launch("application/pdf");
            }
            @Override
            public void onCamera() {
                imageBottomSheet.dismiss();
                if (checkAndRequestPermissions()) {
                    captureFromCamera();
                }
            }
            @Override
            public void onGallery() {
                imageBottomSheet.dismiss();
                if(checkAndRequestPermissions())
                    imageLauncher.launch("image/*");
            }
        });
    }

    /**
     * Always shows send and hides stop; only the tint and background change between the enabled
     * and disabled look.
     */
    public void enableSendButton(boolean isEnable){
        binding.send.setEnabled(isEnable);
        binding.send.setVisibility(View.VISIBLE);
        binding.stop.setVisibility(View.GONE);
        binding.send.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.send, null));
        binding.send.setColorFilter(ContextCompat.getColor(activity, isEnable ? R.color.search_color : R.color.grey_700), PorterDuff.Mode.SRC_IN);
        binding.send.setBackground(ResourcesCompat.getDrawable(getResources(), isEnable ? R.drawable.black_circle : R.drawable.send_disable_circle, null));
    }

    /**
     * canSend hides the spinner and disables send, processing shows the spinner in place of send,
     * and responseComing swaps in the stop button once the first token arrives.
     */
    public void updateButtonState(SendButtonState state){
        switch (state){
            case canSend:
                binding.processingAnimation.setVisibility(View.GONE);
                enableSendButton(false);
                break;
            case processing:
                binding.processingAnimation.setVisibility(View.VISIBLE);
                binding.send.setVisibility(View.INVISIBLE);
                break;
            case responseComing:
                binding.send.setEnabled(true);
                binding.processingAnimation.setVisibility(View.GONE);
                binding.send.setVisibility(View.INVISIBLE);
                binding.stop.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the speech engine that init() started with this view.
        textToSpeech.shutdown();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment removes the ad and cuts off a running stream, so no tokens land in a
        // view that is not shown.
        if(hidden){
            hideBannerAd();
            if(isGenerated)
                cancelStreaming();
        }else{
            showBannerAd();
        }
    }

    /**
     * Acts only while a live call exists. Cancelling the OkHttp call makes the worker's blocking
     * read fail with an IOException, and the inner catch keeps the reply so far.
     */
    private void cancelStreaming() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
            isGenerated = false;
            isCancelled = true;
            updateButtonState(SendButtonState.canSend);
        }
    }

    public void sendRequest(String search){
        // A non-premium user with zero queries left for today's date is refused. The count drops
        // only after a successful response and never goes below zero: with 1 left, a reply brings
        // it to 0 and the next send is refused.
        if(!prefManager.getIsPremium() && prefManager.getDayQueries(Utils.getDate()) == 0){
            Toast.makeText(activity, "Your daily credit is finished", Toast.LENGTH_SHORT).show();
        }else{
            ChatRequest request = new ChatRequest();
            // Temperature is fixed at 1.0; the model comes from preferences.
            request.setTemperature(1.0);
            request.setModel(prefManager.getModel());
            // composeRequestMessage also appends the user's prompt to the shown list, so the logo
            // check right after always hides the logo.
            request.setMessages(composeRequestMessage(search));
            binding.logo.setVisibility(messages.size() == 0 ? View.VISIBLE : View.GONE);
            isGenerated = true;
            isCancelled = false;
            updateButtonState(SendButtonState.processing);
            // Clearing the field fires the TextWatcher, which disables send until new text is
            // typed.
            binding.searchEt.setText("");
            // execute blocks until headers arrive and the body is read line by line, so both run
            // on a new thread; the UI is touched only through runOnUiThread or showToast.
            Thread thread = new Thread(() -> {
                try {
                    call = RetrofitClient.getInstance().getApi().chat(request);
                    Response<ResponseBody> responseBodyResponse = call.execute();
                    Constants.MESSAGE = "";
                    if (responseBodyResponse.isSuccessful() && responseBodyResponse.body() != null) {
                        try {
                            // Today's count is re-read here, not captured at send time, then
                            // lowered by one if that stays at or above zero.
                            int count = prefManager.getDayQueries(Utils.getDate()) - 1;
                            if(count >= 0){
                                prefManager.setDayQueries(Utils.getDate(), count);
                            }
                            // An empty assistant message is appended up front, and every streamed
                            // token is appended to this last element. The list shown by the
                            // adapter changes on the UI thread only, so the stream waits for it.
                            CountDownLatch replyAdded = new CountDownLatch(1);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    messages.add(new Message(Role.ASSISTANT.getValue(), ""));
                                    mainActivity.updateText();
                                    adapter.notifyItemInserted(messages.size() - 1);
                                    binding.chatRecycler.smoothScrollToPosition(messages.size() - 1);
                                    replyAdded.countDown();
                                }
                            });
                            // Waits until the empty assistant message is really in the list;
                            // without it, early tokens would be appended to the user's prompt,
                            // which would still be the last element.
                            replyAdded.await();

                            // Streamed response: each event line is prefixed with "data: "
                            BufferedReader reader = new BufferedReader(new InputStreamReader(responseBodyResponse.body().byteStream()));
                            String line;
                            // Blank lines are skipped, [DONE] saves and ends the loop, the data
                            // prefix is removed, and every other line is parsed as one
                            // ChatBotResponse chunk.
                            while ((line = reader.readLine()) != null) {
                                if (line.isEmpty()) continue;
                                if (line.equals("data: [DONE]")) {
                                    isGenerated = false;
                                    // A new chat is inserted and read back as the most recent row
                                    // to get its id, then posted; the observer sees the same id
                                    // and keeps the list. Room runs on this worker thread, off the
                                    // main thread.
                                    if (chat == null) {
                                        chat = new Chat(search, gson.toJson(messages), System.currentTimeMillis());
                                        roomDatabase.chatDao().insert(chat);
                                        chat = roomDatabase.chatDao().getMostRecentItem();
                                        Constants.currentChat.postValue(chat);
                                    } else {
                                        chat.setMessagesJson(gson.toJson(messages));
                                        roomDatabase.chatDao().update(chat);
                                    }
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateButtonState(SendButtonState.canSend);
                                        }
                                    });
                                    break;
                                }
                                // A line without the prefix is handed to Gson unchanged.
                                if (line.startsWith("data: ")) {
                                    line = line.substring(6);
                                }
                                // The cancel flag is read only after a line arrives. That line is
                                // dropped, the partial reply is saved (a new chat is read back for
                                // its id), and the loop ends without posting the chat to
                                // currentChat.
                                if(!isCancelled) {
                                    // A runtime exception from parsing a line is not an
                                    // IOException, so it skips the inner catch and reaches the
                                    // outer one, which shows a toast without saving.
                                    addMessageToRecyclerView(gson.fromJson(line, ChatBotResponse.class), search);
                                }else{
                                    if (chat == null) {
                                        chat = new Chat(search, gson.toJson(messages), System.currentTimeMillis());
                                        roomDatabase.chatDao().insert(chat);
                                        chat = roomDatabase.chatDao().getMostRecentItem();
                                    } else {
                                        chat.setMessagesJson(gson.toJson(messages));
                                        roomDatabase.chatDao().update(chat);
                                    }
                                    break;
                                }
                            }
                            // Marks the last reply as completed once the loop ends, whether by
                            // [DONE], a stop or the end of the body; if that row is off screen the
                            // holder is null and nothing changes.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ChatAdapter.ChatBotViewHolder viewHolder = (ChatAdapter.ChatBotViewHolder) binding.chatRecycler.findViewHolderForAdapterPosition(messages.size() - 1);
                                    if (viewHolder != null)
                                        viewHolder.binding.setResponseCompleted(true);
                                }
                            });

                            // Reached after the stream loop ends without an IOException.
                            if (chatCount % 3 == 0) {
                                requestReview();
                            }
                            chatCount++;
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A stream that breaks off or is cancelled keeps the reply so far, as
                            // a stop does, and the send button comes back.
                            if (chat == null) {
                                chat = new Chat(search, gson.toJson(messages), System.currentTimeMillis());
                                roomDatabase.chatDao().insert(chat);
                                chat = roomDatabase.chatDao().getMostRecentItem();
                            } else {
                                chat.setMessagesJson(gson.toJson(messages));
                                roomDatabase.chatDao().update(chat);
                            }
                            if (!isCancelled) showToast("Network error: " + e.getMessage());
                            isGenerated = false;
                            activity.runOnUiThread(() -> updateButtonState(SendButtonState.canSend));
                        }
                    } else {
                        // A non-2xx reply adds no assistant message and charges no query; the
                        // user's prompt stays on screen but is not saved.
                        showToast("Server error: " + responseBodyResponse.code());
                        isGenerated = false;
                        activity.runOnUiThread(() -> updateButtonState(SendButtonState.canSend));
                    }
                } catch (Exception e) {
                    // Lands here for failures before the body is read, such as no connection, a
                    // failed TLS check or an interrupted wait, and for any runtime exception
                    // raised in the inner block.
                    Log.d(TAG, "sendRequest: "+e.getMessage());
                    // The certificate-mismatch case also shows a dialog; every error shows a
                    // toast and brings the send button back.
                    if (e instanceof SSLPeerUnverifiedException) {
                        activity.runOnUiThread(() -> {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("Network configuration issue");
                            builder.setMessage("Looks like you are using Proxy App Which have the wrong SSL certificate - this could mean someone is tampering with your device or network. Please try another Wi-Fi network or contact your IT admin for help.");
                            builder.setPositiveButton("Ok", null);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        });

                        showToast("Security check failed. Connection blocked.");

                    } else if (e instanceof UnknownHostException) {
                        showToast("No internet connection.");

                    } else {
                        showToast("Network error: " + e.getMessage());
                    }
                    isGenerated = false;
                    activity.runOnUiThread(() -> updateButtonState(SendButtonState.canSend));
                }
            });
            thread.start();
        }
    }

    /**
     * Posts to the main looper, so it can be called from the worker thread.
     */
    private void showToast(String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Runs on the worker thread. It reads the first choice's delta content, and null tokens are
     * ignored. The first real token switches the buttons to responseComing; after that, stop is
     * already visible and the switch is skipped.
     */
    public void addMessageToRecyclerView(ChatBotResponse response, String search) {
        String token  = response.getChoices().get(0).getDelta().getContent();
        if(token != null){
            if (binding.stop.getVisibility() != View.VISIBLE) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateButtonState(SendButtonState.responseComing);
                    }
                });
            }
            // Tokens build up on the last message. Example: content "Hel" plus token "lo" becomes
            // "Hello", and the whole text is rendered again.
            String content =  messages.get(messages.size() - 1).getContent() + token;
            messages.get(messages.size() - 1).setContent(content);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The local content is captured, so each posted render shows the text as it
                    // was at that token. Only a visible holder is updated; a row scrolled away is
                    // bound from the list later.
                    ChatAdapter.ChatBotViewHolder viewHolder = (ChatAdapter.ChatBotViewHolder) binding.chatRecycler.findViewHolderForAdapterPosition(messages.size() -1);
                    if(viewHolder != null){
                        markwon.setMarkdown(viewHolder.binding.text, content);
                    }
                    binding.chatRecycler.scrollBy(0,20);
                }
            });
        }
    }

    public List<Message>  composeRequestMessage(String search){
        // Builds the request: a system prompt naming the saved language, looked up in
        // Constants.languages, then history, then the new prompt. It also appends that prompt to
        // the shown list, so it must run once per send, on the UI thread.
        List<Message> messageList = new ArrayList<>();
        String systemPrompt = "You are a helpful and family-friendly AI assistant. Your purpose is to assist users with accurate, respectful, and appropriate responses. Under no circumstances should you generate or engage with adult-related content, including explicit language, sexual topics. If a request violates this guideline, politely decline and redirect the conversation to a neutral, helpful topic. Focus on providing clear, concise, and constructive answers to user queries. Always response in "+Constants.languages.get(prefManager.getLanguage())+" Language";
        messageList.add(new Message("system", systemPrompt));
        // History is walked newest first, when chat with context is on, and stops once the list,
        // including the system message, holds more than HISTORY_LIMIT entries. That caps history
        // at HISTORY_LIMIT messages, and each is put right after the system message, so the
        // request carries them oldest first.
        // With a limit of 10: system + 10 history + the new prompt = 12 messages.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (prefManager.getChatWithContext() && messageList.size() <= Constants.HISTORY_LIMIT) {
                messageList.add(1, messages.get(i));
            } else {
                break;
            }
        }
        // Added after the loop, so the history is read before this prompt joins messages and the
        // prompt is not sent twice.
        messageList.add(new Message(Role.USER.getValue(), search));
        messages.add(new Message(Role.USER.getValue(), search));
        adapter.notifyItemInserted(messages.size() - 1);
        binding.chatRecycler.smoothScrollToPosition(messages.size() - 1);
        return messageList;
    }

    public boolean checkAndRequestPermissions() {
        // Android 13 and later need only READ_MEDIA_IMAGES; older versions need both storage
        // permissions.
        int writePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int readImagePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (readImagePermission != PermissionChecker.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else {
            if (writePermission != PermissionChecker.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (readPermission != PermissionChecker.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        // Returns true only when nothing is missing; otherwise it starts a request and returns
        // false, and the caller opens nothing this time.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_CODE);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {
            // The permissions relevant to this version start as granted and are overwritten by the
            // returned results, so one not in this request counts as granted. Example: only READ
            // was asked for on an older version, so WRITE stays granted and READ's result decides.
            Map<String, Integer> perms = new HashMap<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                perms.put(Manifest.permission.READ_MEDIA_IMAGES, PermissionChecker.PERMISSION_GRANTED);
            } else {
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionChecker.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PermissionChecker.PERMISSION_GRANTED);
            }
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (perms.get(Manifest.permission.READ_MEDIA_IMAGES) == PermissionChecker.PERMISSION_GRANTED) {
                        // All needed permissions granted: only a toast, and the user picks the
                        // source again.
                        Toast.makeText(activity,"Permission Granted Successfully",Toast.LENGTH_SHORT).show();
                    } else {
                        explain(getResources().getString(R.string.you_need_some_mandatory));
                    }
                } else {
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
                        Toast.makeText(activity,"Permission Granted Successfully",Toast.LENGTH_SHORT).show();
                    } else {
                        explain(getResources().getString(R.string.you_need_some_mandatory));
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Yes asks for the missing permissions again through checkAndRequestPermissions; No leaves
     * them denied.
     */
    private void explain(String msg) {
        androidx.appcompat.app.AlertDialog.Builder
                dialog = new androidx.appcompat.app.AlertDialog.Builder(activity);
        dialog.setMessage(msg)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        checkAndRequestPermissions();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                    }
                });
        dialog.show();
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. The Gallery option picks any image type, and a null result means the
     * picker was dismissed.
     */
    ActivityResultLauncher<String> imageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri result) {
            if (result != null) {
                convertImageIntoBitmap(result, false);
            }
        }
    });

    /**
     * Decodes the image off the main thread, then runs OCR on it; the recognized text is sent as a
     * prompt. A null uri only shows a toast.
     */
    public void convertImageIntoBitmap(Uri uri, boolean captured){
        if(uri != null){
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
                        // Camera photos are rotated by the orientation found at imageUri's path,
                        // and the bitmap is replaced by the rotated one; gallery images are used
                        // as decoded.
                        if(captured){
                            bitmap = Utils.modifyOrientation(bitmap, Utils.getPath(activity, imageUri));
                        }
                        Log.d(TAG, "run:bitmap "+(bitmap != null));
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, "Extracting Text",Toast.LENGTH_SHORT).show();
                            }
                        });
                        performOCR(bitmap);
                    } catch (IOException e) {
                        Log.d(TAG, "run: "+e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
            // Runs the decoding thread at the highest thread priority.
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
        }else{
            Toast.makeText(activity, "Something went wrong with image. please try again", Toast.LENGTH_SHORT).show();
        }
    }

    private void captureFromCamera() {
        // Creates an empty MediaStore image entry first, so the camera saves a full-size photo
        // there; the uri is kept in imageUri for the result callback.
        values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture for this request code is processed; a cancelled capture does
        // nothing.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            convertImageIntoBitmap(imageUri, true);
        }
    }

    private void performOCR(Bitmap bitmap) {
        // Rotation 0 is passed because camera bitmaps were already turned upright in
        // convertImageIntoBitmap.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        recognizer.process(image)
                .addOnSuccessListener(new OnSuccessListener<Text>() {
                    @Override
                    public void onSuccess(Text visionText) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "run: "+visionText.getText());
                                // The recognized text goes out as one prompt through the same
                                // quota check and streaming path as typed text.
                                sendRequest(visionText.getText());
                            }
                        });
                    }
                })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.d(TAG, "onFailure:exception "+e.getMessage());
                                Toast.makeText(activity, "Couldn't read this image. Try again", Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * Opened by the Document option with the PDF MIME type; a null uri means the picker was
     * dismissed.
     */
    ActivityResultLauncher<String> pickPdfLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            new ActivityResultCallback<Uri>(){
                @Override
                public void onActivityResult(Uri uri) {
                    if (uri != null) {
                        // A long document takes a while to read, so it is read off the main
                        // thread.
                        new Thread(() -> {
                            try {
                                InputStream inputStream = activity.getContentResolver().openInputStream(uri);
                                extractText(inputStream);
                                // Closed after extractText returns; extractText catches its own
                                // failures, so this catch sees only errors from opening or closing
                                // the stream.
                                inputStream.close();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }).start();
                    }
                }
            }
    );

    /**
     * Reads every page, numbered from 1, trims each page's text and ends it with a newline, then
     * sends the whole document as one prompt on the UI thread. Example: three pages give
     * "p1\np2\np3\n". Any failure shows a toast and sends nothing.
     */
    private void extractText(InputStream inputStream){
        try {
            StringBuilder stringBuilder = new StringBuilder();
            PdfReader reader = new PdfReader(inputStream);

            int numPages = reader.getNumberOfPages();
            for(int i = 1; i <= numPages; i++){
                String pageTxt = PdfTextExtractor.getTextFromPage(reader,i);
                stringBuilder.append(pageTxt.trim()).append("\n");
            }
            activity.runOnUiThread(() -> sendRequest(stringBuilder.toString()));
            reader.close();
        } catch (Exception e) {
            Log.d(TAG,"Error found is : \n"+e);
            activity.runOnUiThread(() -> Toast.makeText(activity, "Couldn't read this document. Try again", Toast.LENGTH_SHORT).show());
        }
    }

    public void reportMessage(String message) {
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference reference = firebaseDatabase.getReference();
        // push adds each report under a new unique child of reported_messages, so repeated reports
        // of the same text are all kept.
        reference.child("reported_messages").push().setValue(message)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // Thanks the user when the write completes, without checking whether it succeeded.
                Toast.makeText(activity, "Thanks for your feedback", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Asks the Play review API for review info and, if that succeeds, launches the flow; the flow
     * does not report whether a dialog was shown, so its completion is ignored.
     */
    public void requestReview(){
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if(task.isSuccessful()){
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                    flow.addOnCompleteListener(flowTask -> {
                    });
                }
            });
    }

    ActivityResultLauncher<Intent> speechRecognitionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only a successful result with data is used; the top match is put in the field
                // with the cursor at the end, and the user still taps send.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        binding.searchEt.setText(Objects.requireNonNull(matches).get(0));
                        binding.searchEt.setSelection(binding.searchEt.getText().length());
                    }
                }
            }
    );

}
