/*
 * Holds one process-wide Room database over the Chat entity and hands out its ChatDao; getInstance
 * builds it lazily on the first call and is synchronized so two threads cannot build two copies.
 */
package com.ai.chatbot.grok.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;

import com.ai.chatbot.grok.models.Chat;

@Database(entities = Chat.class, version = 2)
public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    private static RoomDatabase instance;
    public  static final String DATABASE_NAME ="grox_room";

        public abstract ChatDao chatDao();

    public static synchronized RoomDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding an Activity. Queries are
            // allowed on the main thread, and a version change with no migration drops and
            // recreates the tables, losing stored chats.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                            RoomDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();

        }
        return instance;
    }


}
