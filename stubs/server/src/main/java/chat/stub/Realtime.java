/*
 * Serves a websocket per client and speaks JSON messages on it: each connection adds itself to the
 * shared set on open and leaves it on close or failure, and onOpen, onMessage and that removal
 * hold the store's monitor. A resume token found in store.tokens logs a connection in, and the
 * user it maps to is kept as the connection's uid. Each subscription is stored as "stream
 * eventName" under its sub id, with an empty event name for userData and activeUsers. emit and
 * userChanged push "changed" events to connections whose stored strings match.
 */
package chat.stub;

import static chat.stub.StubServer.GSON;
import static chat.stub.StubServer.obj;

import chat.stub.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The realtime side: DDP-style JSON over the websocket at /websocket (README.md). Runs under the store's lock. */
final class Realtime {
  private final Store store;
  private final Set<Conn> conns = new LinkedHashSet<>();

  Realtime(Store store) { this.store = store; }

  WebSocketListener connection() { return new Conn(); }

  /** Sends {"msg":"changed",...} to every connection subscribed to stream + eventName, except those of one user. */
  void emit(String stream, String eventName, JsonArray args, String exceptUid) {
    JsonObject event = obj("msg", "changed", "collection", stream, "id", "id", "fields", obj("eventName", eventName, "args", args));
    for (Conn c : conns) if (!Objects.equals(c.uid, exceptUid) && c.subs.containsValue(stream + " " + eventName)) c.send(event);
  }

  /** Sends changed fields of a user to their own userData subscribers. */
  void userChanged(String uid, JsonObject fields) {
    JsonObject event = obj("msg", "changed", "collection", "users", "id", uid, "fields", fields);
    for (Conn c : conns) if (uid.equals(c.uid) && c.subs.containsValue("userData ")) c.send(event);
  }

  /** Closes every connection at once (1001, going away), as a server restart would. */
  void dropAll() {
    for (Conn c : conns) c.ws.close(1001, "Going away");
    conns.clear();
  }

  private static JsonObject error(int code, String reason) { return obj("error", code, "reason", reason); }

  final class Conn extends WebSocketListener {
    WebSocket ws;
    String uid;
    final Map<String, String> subs = new HashMap<>(); // sub id -> stream + " " + eventName

    void send(JsonObject o) { ws.send(GSON.toJson(o)); }

    @Override public void onOpen(WebSocket webSocket, Response response) {
      synchronized (store) { ws = webSocket; conns.add(this); }
    }

    @Override public void onMessage(WebSocket webSocket, String text) {
      synchronized (store) {
        JsonObject m;
        try {
          m = new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
          send(obj("msg", "error", "reason", "Bad request", "offendingMessage", text));
          return;
        }
        String id, msg;
        try {
          id = Call.opt(m, "id");
          msg = String.valueOf(Call.opt(m, "msg"));
        } catch (RuntimeException e) {
          send(obj("msg", "error", "reason", "Bad request", "offendingMessage", text));
          return;
        }
        JsonArray params = m.has("params") && m.get("params").isJsonArray() ? m.getAsJsonArray("params") : new JsonArray();
        try {
          switch (msg) {
            case "connect" -> send(obj("msg", "connected", "session", Store.newId()));
            case "ping" -> send(obj("msg", "pong", "id", id));
            case "pong" -> { }
            case "method" -> method(id, String.valueOf(Call.opt(m, "method")), params);
            case "sub" -> sub(id, String.valueOf(Call.opt(m, "name")), params);
            case "unsub" -> { subs.remove(id); send(obj("msg", "nosub", "id", id)); }
            default -> send(obj("msg", "error", "reason", "Bad request", "offendingMessage", text));
          }
        } catch (RuntimeException e) {
          send(obj("msg", "error", "reason", "Bad request: " + e.getMessage(), "offendingMessage", text));
        }
      }
    }

    private void method(String id, String method, JsonArray params) {
      if (method.equals("login")) {
        JsonElement p = params.size() > 0 ? params.get(0) : null;
        String token = p != null && p.isJsonObject() ? Call.opt(p.getAsJsonObject(), "resume") : null;
        String user = token == null ? null : store.tokens.get(token);
        if (user == null) {
          send(obj("msg", "result", "id", id, "error", error(403, "You've been logged out by the server. Please log in again.")));
        } else {
          uid = user;
          send(obj("msg", "result", "id", id, "result", obj("id", uid, "token", token)));
        }
      } else if (method.equals("stream-notify-room")) {
        String eventName = params.size() > 0 && params.get(0).isJsonPrimitive() ? params.get(0).getAsString() : "";
        Store.Room r = store.rooms.get(eventName.split("/")[0]);
        if (uid == null || r == null || !r.members.contains(uid) || !eventName.endsWith("/typing") || params.size() < 3) {
          send(obj("msg", "result", "id", id, "error", error(403, "Not allowed")));
        } else {
          emit("stream-notify-room", eventName, Store.array(params.get(1), params.get(2)), uid);
          send(obj("msg", "result", "id", id));
        }
      } else {
        send(obj("msg", "result", "id", id, "error", error(404, "Method '" + method + "' not found")));
      }
    }

    private void sub(String id, String stream, JsonArray params) {
      String eventName = params.size() > 0 && params.get(0).isJsonPrimitive() ? params.get(0).getAsString() : "";
      boolean ok = uid != null;
      if (ok) {
        switch (stream) {
          case "stream-room-messages" -> ok = readable(eventName);
          case "stream-notify-user" -> ok = eventName.startsWith(uid + "/");
          case "stream-notify-room" -> ok = readable(eventName.split("/")[0]);
          case "userData", "activeUsers" -> eventName = "";
          default -> ok = false;
        }
      }
      if (!ok) {
        send(obj("msg", "nosub", "id", id, "error", error(403, uid == null ? "You must be logged in" : "Not allowed")));
        return;
      }
      subs.put(id, stream + " " + eventName);
      if (stream.equals("activeUsers")) {
        for (Store.User u : store.users.values()) {
          send(obj("msg", "added", "collection", "users", "id", u.id, "fields", obj("username", u.username, "name", u.name, "status", u.status)));
        }
      }
      send(obj("msg", "ready", "subs", Store.array(id)));
    }

    private boolean readable(String rid) {
      Store.Room r = store.rooms.get(rid);
      return r != null && (r.t.equals("c") || r.members.contains(uid));
    }

    @Override public void onClosing(WebSocket webSocket, int code, String reason) { webSocket.close(1000, null); drop(); }

    @Override public void onClosed(WebSocket webSocket, int code, String reason) { drop(); }

    @Override public void onFailure(WebSocket webSocket, Throwable t, Response response) { drop(); }

    private void drop() { synchronized (store) { conns.remove(this); } }
  }
}
