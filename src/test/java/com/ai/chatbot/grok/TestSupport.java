package com.ai.chatbot.grok;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.ai.chatbot.grok.database.RoomDatabase;
import com.ai.chatbot.grok.models.Chat;
import com.ai.chatbot.grok.models.Message;
import com.ai.chatbot.grok.utils.Constants;
import com.ai.chatbot.grok.utils.PrefManager;
import com.ai.chatbot.grok.utils.Utils;
import com.ai.chatbot.grok.utils.retrofit.RetrofitClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubserver.ChatServer;

/** Shared by the tests: one chat server stand-in, and a clean slate of the app's static state. */
public final class TestSupport {
    public static final ChatServer SERVER;

    static {
        try {
            SERVER = ChatServer.start(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private TestSupport() {
    }

    /** Points the app at the stand-in and forgets the singletons an earlier test left behind. */
    public static void reset() throws Exception {
        useServer(SERVER.url());
        RoomDatabase db = (RoomDatabase) setStatic(RoomDatabase.class, "instance", null);
        if (db != null) db.close();
        Constants.currentChat = new MutableLiveData<>();
    }

    public static void useServer(String url) throws Exception {
        System.setProperty(RetrofitClient.SERVER_URL_SETTING, url);
        setStatic(RetrofitClient.class, "instance", null);
    }

    /** Only tests may make a user premium. */
    public static void setPremium(boolean premium) {
        new PrefManager(RuntimeEnvironment.getApplication()).setIsPremium(premium);
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds. Its clock moves on
     * with each wait, so delayed posts (such as a reply row's 50 ms render) run as on a device.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Runs the main looper over the next 100 ms of its clock. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The messages a saved chat holds. */
    public static List<Message> messages(Chat chat) {
        return Utils.convertGsonToList(chat.getMessagesJson(), Message.class);
    }

    /** A field of the i-th message of a request body's "messages". */
    public static String field(JsonArray messages, int i, String name) {
        return ((JsonObject) messages.get(i)).get(name).getAsString();
    }

    private static Object setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, value);
        return old;
    }
}
