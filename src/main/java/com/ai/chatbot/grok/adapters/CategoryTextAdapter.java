/*
 * Shows category names as a row of selectable labels, with exactly one highlighted. The
 * selected_position field holds the highlighted index: that row gets the orange background and
 * every other row gets the black one. A tap moves the selection, re-binds the old and the new row
 * so both redraw, and then reports the category and its position to the listener.
 */
package com.ai.chatbot.grok.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.databinding.CustomCategoryTextItemBinding;
import com.ai.chatbot.grok.models.Category;

import java.util.List;

public class CategoryTextAdapter extends RecyclerView.Adapter<CategoryTextAdapter.MyViewHolder> {

    private Context context;
    private List<Category> categories;
    /**
     * This is an index into categories. It starts at 0, so the first category is highlighted
     * before any tap.
     */
    private int selected_position = 0;
    private OnItemClickListener onItemClickListener;

    public CategoryTextAdapter(Context context, List<Category> data) {
        this.context = context;
        this.categories = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomCategoryTextItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_category_text_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.bind(category);

        // The background is set on every bind, in both cases, because recycled rows would
        // otherwise keep the previous row's highlight.
        holder.binding.name.setBackground(ResourcesCompat.getDrawable(context.getResources(),
                position == selected_position ? R.drawable.orange_circle : R.drawable.black_circle, null));

        holder.binding.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int previous = selected_position;
                // The position is read again at tap time rather than taken from the bind-time
                // position, which may be stale. It can be -1 (no position) while the layout is
                // changing, which is why both notify calls are guarded.
                selected_position = holder.getAdapterPosition();

                // Only the two-argument onBindViewHolder is overridden, so these payload updates
                // still run a full bind of each row.
                if (previous != -1) notifyItemChanged(previous, "payload");
                if (selected_position != -1) notifyItemChanged(selected_position, "payload");

                // No null check is made here, so setOnItemClickListener must be called before the
                // user can tap a row.
                onItemClickListener.onClick(v, category, selected_position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CustomCategoryTextItemBinding binding;
        public MyViewHolder(CustomCategoryTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(Category category) {

            binding.name.setText(category.getCategory());
        }

    }

    public interface OnItemClickListener {
        void onClick(View view, Category category, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
