/*
 * Lists saved chats with a title, a time and a date header. The header is hidden when the row
 * above has the same day label. Two lists are kept. filterData is the caller's own list and is
 * what the rows show. allData is a copy taken at construction, and filter() rebuilds filterData
 * from it. A long press opens a popup whose save, rename and delete actions go to the
 * OnChatClickListener. itemRemoveFromPosition and itemChangeFromPosition then update both lists,
 * matching chats by id.
 */
package com.ai.chatbot.grok.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.databinding.CustomHistoryItemBinding;
import com.ai.chatbot.grok.databinding.CustomOptionLayoutBinding;
import com.ai.chatbot.grok.models.Chat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

     Context context;
     List<Chat> filterData;
    List<Chat> allData;
    OnChatClickListener chatClickListener;
    SimpleDateFormat timeFormat;
    SimpleDateFormat dateFormat;

    public HistoryAdapter(Context context, List<Chat> data) {
        this.context = context;
        // filterData is the passed-in list itself, so filter() clears and refills the caller's
        // list. allData only holds chats present at construction, plus renames and removals made
        // through this adapter.
        this.filterData = data;
        this.allData = new ArrayList<>();
        this.allData.addAll(data);
        // Both formats use the default locale: "hh:mm a" gives e.g. "03:07 PM" and "dd MMM" gives
        // e.g. "05 Mar".
        timeFormat = new SimpleDateFormat("hh:mm a");
        dateFormat = new SimpleDateFormat("dd MMM");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomHistoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.custom_history_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Chat chat = filterData.get(position);
        holder.binding.title.setText(chat.getTitle());
        holder.binding.time.setText(formatTime(chat.getTimeInMilliseconds()));
        holder.binding.date.setText(formatDate(chat.getTimeInMilliseconds()));

        holder.binding.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatClickListener != null) {
                    // The adapter position is read at tap time, so the index matches filterData
                    // even after removals above this row.
                    chatClickListener.onChatSelected(holder.getAdapterPosition(), chat);
                }
            }
        });

        holder.binding.chat.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The position is captured when the long press happens. The popup's handlers use
                // it to index filterData.
                showCustomPopup(view, holder.getAdapterPosition());
                return true;
            }
        });

        // The header is compared with the row above. For example, labels Today, Today, Yesterday
        // show the header on rows 0 and 2 and hide it on row 1. Both branches set the visibility,
        // because recycled rows keep their previous state.
        if (position > 0) {
            String previousDate = formatDate(filterData.get(position - 1).getTimeInMilliseconds());
            String currentDate = formatDate(filterData.get(position).getTimeInMilliseconds());
            if (previousDate.equals(currentDate)){
                holder.binding.date.setVisibility(View.GONE);
            } else {
                holder.binding.date.setVisibility(View.VISIBLE);
            }
        } else {
            // the first item always shows its date header, even on a recycled view
            holder.binding.date.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return filterData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CustomHistoryItemBinding binding;
        public MyViewHolder(CustomHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public interface OnChatClickListener {
        void onChatSelected(int index, Chat chat);
        void onSaveChat(int index, Chat chat);
        void onRenameChat(int index, Chat chat);
        void onDeleteChat(int index, Chat chat);
    }


    public void setChatClickListener(OnChatClickListener chatClickListener) {
        this.chatClickListener = chatClickListener;
    }

    /**
     * The match is a case-insensitive substring test on the title, e.g. "rec" matches "Recipe
     * ideas". An empty search restores every chat in allData. search must not be null.
     */
    public void filter(String search) {
        filterData.clear();
        if (search.isEmpty()) {
            this.filterData.addAll(this.allData);
        } else {
            for(Chat chat : allData) {
                if(chat.getTitle().toLowerCase().contains(search.toLowerCase())) {
                    this.filterData.add(chat);
                }
            }
        }

        notifyDataSetChanged();
    }

    public void itemRemoveFromPosition(int position, Chat chat) {
        // Remove from allData list
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i).getId() == chat.getId()) {
                allData.remove(i);
                break;
            }
        }

        // Remove from filterData list
        filterData.remove(position);
        // position indexes filterData, the list on screen, not allData. The row that moves up is
        // bound again, since its date header depends on the row above it.
        notifyItemRemoved(position);
        if (position < filterData.size()) notifyItemChanged(position);
    }

    public void itemChangeFromPosition(int position, Chat chat) {
        // allData holds the same Chat references that filterData was built from, so both setTitle
        // calls may hit one object. Setting both keeps the title right wherever it lives.
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i).getId() == chat.getId()) {
                allData.get(i).setTitle(chat.getTitle());
                break;
            }
        }

        filterData.get(position).setTitle(chat.getTitle());
        notifyItemChanged(position);
    }


    /**
     * Returns "Today", "Yesterday" or a "dd MMM" label in the default time zone. Yesterday is
     * today minus one day of the year, and isSameDay also compares the year, so on 1 January it
     * correctly matches 31 December of the previous year.
     */
    public String formatDate(long milliseconds) {
        Calendar givenDate = Calendar.getInstance();
        givenDate.setTimeInMillis(milliseconds);

        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        if (isSameDay(givenDate, today)) {
            return "Today";
        } else if (isSameDay(givenDate, yesterday)) {
            return "Yesterday";
        } else {
            return dateFormat.format(new Date(milliseconds));
        }
    }

    public String formatTime(long timeInMilliseconds) {
        Date date = new Date(timeInMilliseconds);
        return timeFormat.format(date);
    }


    private boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    private void showCustomPopup(View anchorView, int position) {
        CustomOptionLayoutBinding binding = CustomOptionLayoutBinding.inflate(LayoutInflater.from(anchorView.getContext()));

        // The popup is 45% of the screen width, e.g. 1080 px gives 486 px. The true flag makes it
        // focusable, so touches outside dismiss it.
        int width = (int) (anchorView.getContext().getResources().getDisplayMetrics().widthPixels * 0.45);
        final PopupWindow popupWindow = new PopupWindow(binding.getRoot(),
                width, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener runs, in the same way for all three
                // actions.
                popupWindow.dismiss();
                if (chatClickListener != null) {
                    chatClickListener.onSaveChat(position, filterData.get(position));
                }
            }
        });

        binding.rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (chatClickListener != null) {
                    chatClickListener.onRenameChat(position, filterData.get(position));
                }
            }
        });

        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (chatClickListener != null) {
                    chatClickListener.onDeleteChat(position, filterData.get(position));
                }
            }
        });

        popupWindow.showAsDropDown(anchorView, 0, 0, Gravity.START);
    }

}
