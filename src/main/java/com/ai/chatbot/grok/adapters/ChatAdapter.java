/*
 * Renders a conversation using two row types chosen by each message's role. User messages are
 * shown as plain text. Every other role gets a bot row, which renders its content as Markdown
 * through Markwon and offers copy, share, report and speak buttons. The speakingMessageHolder
 * field tracks the one bot row that shows the "silent" icon. A speak tap and stopSpeaking() both
 * restore the previous row's icon, and re-binding that row clears the field. Report and speak taps
 * go to the OnCompletionListener, which must be set before those buttons are tapped. Each bot-row
 * bind also stores its content in Constants.MESSAGE.
 */
package com.ai.chatbot.grok.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.databinding.CustomChatbotMessageItemBinding;
import com.ai.chatbot.grok.databinding.CustomMyMessageItemBinding;
import com.ai.chatbot.grok.models.Message;
import com.ai.chatbot.grok.models.Role;
import com.ai.chatbot.grok.utils.Constants;

import io.noties.markwon.Markwon;

import java.util.List;

import org.commonmark.node.Node;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Message> data;
    private ChatBotViewHolder speakingMessageHolder;
    /**
     * These are the view-type codes returned by getItemViewType and matched in onCreateViewHolder.
     * Any role other than the user role maps to CHAT_BOT.
     */
    private final int CHAT_BOT = 0, USER = 1;
    Markwon markwon;
    ClipboardManager clipboard;
    OnCompletionListener onCompletionListener;

    public ChatAdapter(Context context, List<Message> data) {
        this.context = context;
        this.data = data;
        this.clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A single Markwon instance is built once and reused for every bot-row bind.
        markwon = Markwon.builder(context).build();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == USER) {
            CustomMyMessageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.custom_my_message_item, parent, false);
            return new MyViewHolder(binding);
        } else {
            CustomChatbotMessageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.custom_chatbot_message_item, parent, false);
            return new ChatBotViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Message message = data.get(position);
        // This role test must agree with getItemViewType, because the holder casts below depend on
        // it.
        if (message.getRole().equals(Role.USER.getValue())) {
            ((MyViewHolder) holder).binding.text.setText(message.getContent());
        } else {
            setChat((ChatBotViewHolder) holder, message, position);
            // This is overwritten on every bot-row bind, so it holds the content of the most
            // recently bound bot row. After scrolling back up, that can be an older reply rather
            // than the last one.
            Constants.MESSAGE = message.getContent();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data.get(position).getRole().equals(Role.USER.getValue())) {
            return USER;
        } else {
            return CHAT_BOT;
        }
    }

    public class ChatBotViewHolder extends RecyclerView.ViewHolder {
        public CustomChatbotMessageItemBinding binding;

        public ChatBotViewHolder(CustomChatbotMessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CustomMyMessageItemBinding binding;
        public MyViewHolder(CustomMyMessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Copies the text, switches the icon to "copied", and switches it back to "copy" 1500 ms
     * later. The no-argument Handler posts to the looper of the calling thread, which here is the
     * click's main thread.
     */
    private void copyTextToClipboard(ChatBotViewHolder holder, String text) {
        ClipData clipData = ClipData.newPlainText("Grok", text);
        clipboard.setPrimaryClip(clipData);
        holder.binding.copyImage.setImageDrawable(context.getResources().getDrawable(R.drawable.copied));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.binding.copyImage.setImageDrawable(context.getResources().getDrawable(R.drawable.copy));
            }
        }, 1500);
    }

    /**
     * The chooser is opened only if some activity can handle a plain-text ACTION_SEND. Otherwise
     * the tap does nothing.
     */
    private void shareText(String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.putExtra(Intent.EXTRA_TITLE, "ChatBot Text");
        if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(sendIntent, "Share text via..."));
        }
    }

    private void setChat(ChatBotViewHolder holder, Message msg, int position) {

        // The binding's responseCompleted flag is true only when the content is non-empty, so an
        // empty entry binds with it false.
        if (!msg.getContent().isEmpty()) {
            holder.binding.setResponseCompleted(true);
        } else holder.binding.setResponseCompleted(false);

        // A recycled row starts with the idle speak icon and is no longer the speaking row.
        if (holder == speakingMessageHolder) {
            stopSpeaking();
            speakingMessageHolder = null;
        }

        // The copy, share, report and speak handlers all re-read data.get(position) when tapped,
        // so they use the entry's content at that moment rather than at bind time.
        holder.binding.copyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyTextToClipboard(holder, data.get(position).getContent());
            }
        });

        holder.binding.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareText(data.get(position).getContent());
            }
        });

        holder.binding.reportImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCompletionListener.onReport(data.get(position).getContent(), position);
            }
        });

        holder.binding.speakImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row that was speaking, if any, is reset to the grey high_volume icon first.
                // This keeps the silent icon on at most one row.
                if (speakingMessageHolder != null) {
                    speakingMessageHolder.binding.speakImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),
                            R.drawable.high_volume, null));
                    speakingMessageHolder.binding.speakImage.setColorFilter(ContextCompat.getColor(context, R.color.grey_800), PorterDuff.Mode.SRC_IN);
                }
                speakingMessageHolder = holder;
                speakingMessageHolder.binding.speakImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),
                        R.drawable.silent, null));
                speakingMessageHolder.binding.speakImage.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);

                // onSpeak fires on every tap, including a repeated tap on the row that is already
                // speaking.
                onCompletionListener.onSpeak(data.get(position).getContent(), position);
            }
        });

        Handler handler = new Handler(Looper.getMainLooper());
        // Markdown is parsed and set 50 ms after binding, on the main looper, from the entry's
        // content at that time, so a reply that streamed on meanwhile is not cut back.
        handler.postDelayed(() -> {
            Node node = markwon.parse(msg.getContent());
            Spanned spannedText = markwon.render(node);
            markwon.setParsedMarkdown(holder.binding.text, spannedText);
        }, 50);
    }

    /**
     * Only the tracked row's icon is reset here. The reference itself is kept, and setChat clears
     * it when that holder is re-bound.
     */
    public void stopSpeaking() {
        if (speakingMessageHolder != null) {
            speakingMessageHolder.binding.speakImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.high_volume, null));
            speakingMessageHolder.binding.speakImage.setColorFilter(ContextCompat.getColor(context, R.color.grey_800), PorterDuff.Mode.SRC_IN);
        }
    }

    public interface OnCompletionListener {
        void onReport(String text, int position);
        void onSpeak(String text, int position);
    }

    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

}
