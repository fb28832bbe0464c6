/*
 * Saved chats, newest first, with a title search. A tap opens a chat in the chat tab; a long press
 * offers save, rename and delete. The top controls start a new chat, go back to the chat as it is,
 * and open the settings.
 */
package com.ai.chatbot.grok.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.adapters.HistoryAdapter;
import com.ai.chatbot.grok.database.RoomDatabase;
import com.ai.chatbot.grok.databinding.ActivityHistoryBinding;
import com.ai.chatbot.grok.databinding.CustomRenameDialogueBinding;
import com.ai.chatbot.grok.models.Chat;
import com.ai.chatbot.grok.models.Message;
import com.ai.chatbot.grok.utils.Constants;
import com.ai.chatbot.grok.utils.PrefManager;
import com.ai.chatbot.grok.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

/**
 * Hands its result back through the shared Constants.currentChat value and then finishes. A chat
 * object means that chat is open, and null means a fresh chat.
 */
public class HistoryActivity extends AppCompatActivity {
    private static final String TAG = "HistoryActivity";
    ActivityHistoryBinding binding;
    HistoryAdapter adapter;
    RoomDatabase roomDatabase;
    PrefManager prefManager;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history);
        // With edge-to-edge on, the root is padded by the system bar insets so content is not
        // drawn under the status and navigation bars. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // init must run first: loadBannerAd reads prefManager, and the search listener calls
        // adapter, both of which init creates.
        init();
        setListeners();
        loadBannerAd();
    }

    public void loadBannerAd() {
        // Premium users get the whole ad area hidden and no ad request.
        if (!prefManager.getIsPremium()) {
            binding.adLayout.setVisibility(View.VISIBLE);
            adView = binding.adView;
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    try {
                        ViewGroup.LayoutParams layoutParams = binding.adContainer.getLayoutParams();
                        // Sizes the container to the ad plus one pixel: a 50dp ad at density 2 is
                        // 100 px, so the height becomes 101. Any failure here is only logged.
                        layoutParams.height = adView.getAdSize().getHeightInPixels(HistoryActivity.this) + 1;
                        binding.adContainer.requestLayout();
                    } catch (Exception e) {
                        Log.d(TAG, "onAdLoaded: " + e.getMessage());
                    }
                }
            });
        } else {
            binding.adLayout.setVisibility(View.GONE);
        }
    }

    public void init() {
        prefManager = new PrefManager(this);
        roomDatabase = RoomDatabase.getInstance(this);
        // The DAO returns a List directly, so this query runs synchronously on the main thread
        // during onCreate.
        List<Chat> chats = roomDatabase.chatDao().getChats();
        adapter = new HistoryAdapter(this, chats);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
        updateNoHistory();

        adapter.setChatClickListener(new HistoryAdapter.OnChatClickListener() {
            @Override
            public void onChatSelected(int index, Chat chat) {
                // Selecting a row passes that chat back and closes the screen.
                Constants.currentChat.setValue(chat);
                finish();
            }

            @Override
            public void onSaveChat(int index, Chat chat) {
                saveChat(chat);
            }

            @Override
            public void onRenameChat(int index, Chat chat) {
                showRenameDialogue(index, chat);
            }

            @Override
            public void onDeleteChat(int index, Chat chat) {
                roomDatabase.chatDao().delete(chat);
                // The row is removed at its position, after the database delete.
                adapter.itemRemoveFromPosition(index, chat);
                // Deleting the open chat leaves the chat tab with a fresh one.
                Chat current = Constants.currentChat.getValue();
                if (current != null && current.getId() == chat.getId()) {
                    Constants.currentChat.setValue(null);
                }
                // Recomputed from the database rather than the adapter, so the empty notice tracks
                // stored chats even while a search hides rows.
                updateNoHistory();
            }
        });
    }

    public void setListeners() {
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke. The clear button shows only while the query is
                // non-empty.
                adapter.filter(s.toString());
                binding.cancelSearch.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Setting empty text fires onTextChanged, which resets the filter and hides this button.
        binding.cancelSearch.setOnClickListener(v -> binding.search.setText(""));
        // Besides clearing the query, this drops focus and hides the keyboard.
        binding.cancel.setOnClickListener(v -> {
            binding.search.setText("");
            binding.search.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.search.getWindowToken(), 0);
        });
        // Returns to the chat tab without changing which chat is open.
        binding.next.setOnClickListener(v -> finish());
        binding.newChat.setOnClickListener(v -> {
            Constants.currentChat.setValue(null);
            finish();
        });
        binding.setting.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        // The ad's close control leads to the premium screen, not to dismissing the ad.
        binding.closeAd.setOnClickListener(v -> startActivity(new Intent(this, PremiumActivity.class)));
    }

    public void updateNoHistory() {
        // A full query on each call, so it stays right after deletes.
        binding.noHistory.setVisibility(roomDatabase.chatDao().getChats().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty name changes nothing; otherwise the title is stored and the row shows it.
     */
    public void showRenameDialogue(int index, Chat chat) {
        CustomRenameDialogueBinding dialogueBinding = CustomRenameDialogueBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogueBinding.getRoot()).create();
        // The field starts with the current title.
        dialogueBinding.name.setText(chat.getTitle());
        dialogueBinding.cancel.setOnClickListener(v -> dialog.dismiss());
        dialogueBinding.rename.setOnClickListener(v -> {
            // Trimmed first: "  Trip  " becomes "Trip", while "   " becomes empty. In both cases
            // the dialog still closes.
            String name = dialogueBinding.name.getText().toString().trim();
            if (!name.isEmpty()) {
                chat.setTitle(name);
                roomDatabase.chatDao().update(chat);
                adapter.itemChangeFromPosition(index, chat);
                // The chat tab holds the open chat as its own object and saves it again later.
                Chat current = Constants.currentChat.getValue();
                if (current != null && current.getId() == chat.getId()) {
                    current.setTitle(name);
                }
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Writes the conversation as plain text, each message after its role, to the app's documents
     * folder.
     */
    public void saveChat(Chat chat) {
        // The name comes from the chat id (id 7 gives chat_7.txt). FileWriter truncates, so saving
        // the same chat again replaces the earlier file.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "chat_" + chat.getId() + ".txt");
        // try-with-resources closes the writer whether the writes succeed or throw.
        try (Writer writer = new FileWriter(file)) {
            writer.write(chat.getTitle() + "\n\n");
            // Messages are parsed from the chat's stored JSON each time it is saved.
            for (Message message : Utils.convertGsonToList(chat.getMessagesJson(), Message.class)) {
                writer.write(message.getRole() + ": " + message.getContent() + "\n\n");
            }
            Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Couldn't save this chat", Toast.LENGTH_SHORT).show();
        }
    }
}
