/*
 * Shows a single-choice list of language names, with a check mark on the selected row. The
 * selection starts from the index PrefManager.getLanguage() returns. A tap moves the check mark,
 * re-binds the old and the new row so both redraw, and reports the new index to the listener. This
 * adapter only reads the stored index and never writes it back.
 */
package com.ai.chatbot.grok.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.databinding.CustomLanguageItemBinding;
import com.ai.chatbot.grok.utils.PrefManager;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {

    private int selected_position = 0;
    Context context;
    List<String> languages;
    PrefManager prefManager;
    OnLanguageClickListener onLanguageClickListener;

    public LanguageAdapter(Context context, List<String> data) {
        this.context = context;
        this.languages = data;
        prefManager = new PrefManager(context);
        // The stored value is used directly as a position in languages, so it must follow the same
        // order as the list passed in.
        selected_position = prefManager.getLanguage();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomLanguageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.custom_language_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String language = languages.get(position);

        holder.binding.language.setText(language);
        // The visibility is set in both cases, so a recycled row never keeps another row's check
        // mark.
        holder.binding.check.setVisibility(position == selected_position ? View.VISIBLE: View.GONE);

        holder.binding.languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int previous = selected_position;
                // The position is read again at tap time. It can be -1 while the layout is
                // changing, which the guards below allow for.
                selected_position = holder.getAdapterPosition();

                if (previous != -1) notifyItemChanged(previous);
                if (selected_position != -1) notifyItemChanged(selected_position);

                // The listener is called without a null check, so it must be set before any tap.
                // It receives whatever index was read above, including -1.
                onLanguageClickListener.onLanguageSelected(selected_position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CustomLanguageItemBinding binding;
        public MyViewHolder(CustomLanguageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnLanguageClickListener {
        void onLanguageSelected(int position);
    }

    public void setOnLanguageClickListener(OnLanguageClickListener onLanguageClickListener) {
        this.onLanguageClickListener = onLanguageClickListener;
    }

}
