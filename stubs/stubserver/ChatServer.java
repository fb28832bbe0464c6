/*
 * Stand-in for the chat completions server (not reachable here). It has NO model: each reply is
 * built from the request's own messages (it quotes the last user message and reports the model
 * named and the message count), never a fixed text. Streams the reply as server-sent events
 * like an OpenAI-style /v1/chat/completions endpoint. Uses only the JDK and Gson.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A loopback HTTP server whose handler records each POST body sent to /v1/chat/completions, turns
 * that request into a reply with buildReply and streams the reply as server-sent events through
 * stream, pieces and sendEvent. The requests list and lastReply are shared with callers on other
 * threads, which is why they use a copy-on-write list and a volatile field.
 */
public class ChatServer {

    private static final String PATH = "/v1/chat/completions";
    private static final int WORDS_PER_PIECE = 3;
    private static final long PAUSE_MS = 20;

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile String lastReply;

    private ChatServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts serving on 127.0.0.1; port 0 picks any free port. */
    public static ChatServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "chat-server");
            t.setDaemon(true);
            return t;
        });
        ChatServer chat = new ChatServer(http, executor);
        http.createContext("/", chat::handle);
        http.setExecutor(executor);
        http.start();
        return chat;
    }

    /** Base url, e.g. "http://127.0.0.1:8089/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Bodies of the requests POSTed to /v1/chat/completions, in order (valid or not). */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Full text of the last reply streamed; null before the first. */
    public String lastReply() {
        return lastReply;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ChatServer chat = start(port);
        System.out.println(chat.url());
        // Daemon worker threads: keep the main thread alive so the server keeps serving.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            chat.stop();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!PATH.equals(exchange.getRequestURI().getPath())) {
                sendText(exchange, 404, "Not found");
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "POST");
                sendText(exchange, 405, "Method not allowed");
                return;
            }
            // The request's "stream" field is never read, so every valid request gets an event
            // stream, unlike the OpenAI API, which answers with a single JSON object unless stream
            // is true. No Authorization header is checked either.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(body);
            String reply = buildReply(body);
            if (reply == null) {
                sendText(exchange, 400, "Expected a JSON object with a non-empty \"messages\" array");
                return;
            }
            lastReply = reply;
            stream(exchange, reply);
        } finally {
            exchange.close();
        }
    }

    // The reply text, from the request alone; null if the body is not a usable request.
    private static String buildReply(String body) {
        JsonObject request;
        JsonArray messages;
        try {
            request = JsonParser.parseString(body).getAsJsonObject();
            messages = request.getAsJsonArray("messages");
        } catch (JsonParseException | IllegalStateException | ClassCastException e) {
            return null;
        }
        if (messages == null || messages.size() == 0) {
            return null;
        }
        String lastUser = null;
        for (JsonElement element : messages) {
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject message = element.getAsJsonObject();
            if ("user".equals(text(message.get("role")))) {
                lastUser = text(message.get("content"));
            }
        }
        String model = text(request.get("model"));
        StringBuilder reply = new StringBuilder();
        if (lastUser == null || lastUser.trim().isEmpty()) {
            reply.append("There was no user message to answer.");
        } else {
            reply.append("You said: \"").append(lastUser.trim()).append("\".");
        }
        reply.append(" Model: ").append(model == null || model.isEmpty() ? "(none named)" : model)
                .append(". This request carried ").append(messages.size())
                .append(messages.size() == 1 ? " message." : " messages.");
        return reply.toString();
    }

    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    // One role event, the reply in pieces of a few words, then [DONE]; each flushed in turn.
    private static void stream(HttpExchange exchange, String reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, 0); // 0 = chunked
        OutputStream out = exchange.getResponseBody();
        JsonObject role = new JsonObject();
        role.addProperty("role", "assistant");
        sendEvent(out, chunk(role).toString());
        for (String piece : pieces(reply)) {
            JsonObject delta = new JsonObject();
            delta.addProperty("content", piece);
            sendEvent(out, chunk(delta).toString());
        }
        sendEvent(out, "[DONE]");
        out.close();
    }

    /**
     * Each chunk carries only choices[0].delta. The OpenAI API also puts id, object, created,
     * model and finish_reason in every streamed chunk, so a client tested against this server must
     * not rely on those fields.
     */
    private static JsonObject chunk(JsonObject delta) {
        JsonObject choice = new JsonObject();
        choice.add("delta", delta);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject event = new JsonObject();
        event.add("choices", choices);
        return event;
    }

    private static void sendEvent(OutputStream out, String data) throws IOException {
        out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        try {
            Thread.sleep(PAUSE_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while streaming", e);
        }
    }

    // Splits text into pieces of a few words that join back to exactly the text.
    private static List<String> pieces(String text) {
        List<String> pieces = new ArrayList<>();
        Matcher words = Pattern.compile("\\s*\\S+\\s*").matcher(text);
        StringBuilder piece = new StringBuilder();
        int count = 0;
        while (words.find()) {
            piece.append(words.group());
            if (++count == WORDS_PER_PIECE) {
                pieces.add(piece.toString());
                piece.setLength(0);
                count = 0;
            }
        }
        if (piece.length() > 0) {
            pieces.add(piece.toString());
        }
        return pieces;
    }

    private static void sendText(HttpExchange exchange, int status, String message) throws IOException {
        byte[] bytes = (message + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
