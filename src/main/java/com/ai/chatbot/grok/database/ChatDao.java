/*
 * Room data-access interface for the chat table: it inserts, updates and deletes one Chat at a
 * time and reads chats newest first, ordered by descending id.
 */
package com.ai.chatbot.grok.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ai.chatbot.grok.models.Chat;

import java.util.List;

@Dao
public interface ChatDao {

    @Insert
    void insert(Chat chat);

    @Update
    void update(Chat chat);

    @Delete
    void delete(Chat chat);

    @Query("select  * from chat order by id desc")
    List<Chat> getChats();

    /**
     * Returns the row with the highest id; Room gives null when the table is empty.
     */
    @Query("select * from chat order by id desc limit 1")
    Chat getMostRecentItem();
}
