package chat.stub;

import static chat.stub.StubServer.fail;
import static chat.stub.StubServer.obj;

import chat.stub.StubServer.Call;
import chat.stub.Store.Message;
import chat.stub.Store.Room;
import chat.stub.Store.Sub;
import chat.stub.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import okhttp3.HttpUrl;

/**
 * Read receipts (README.md): who of a message's room has read it and who has not, and reminding those who have not.
 * A member has read a message when their subscription was last marked read (subscriptions.read, or sending in the
 * room) at or after the message's time; the author is neither.
 */
final class ReceiptsApi {
  /** msgId → the ids of the members reminded of it. */
  private static final Map<String, Set<String>> NOTIFIED = new HashMap<>();

  static void register(StubServer s) {
    Store db = s.store;
    s.on("GET /api/v1/messages.receipts", c -> {
      Message m = db.message(c.param("msgId"));
      Room r = db.readable(c.me, m.rid);
      JsonArray read = new JsonArray(), unread = new JsonArray();
      Set<String> notified = NOTIFIED.getOrDefault(m.id, Set.of());
      for (String uid : r.members) {
        if (uid.equals(m.uid)) continue;
        Sub sub = db.sub(r.id, uid);
        User u = db.users.get(uid);
        if (sub != null && sub.ls >= m.ts) {
          read.add(obj("_id", u.id, "username", u.username, "name", u.name));
        } else {
          unread.add(obj("_id", u.id, "username", u.username, "name", u.name, "notified", notified.contains(uid) ? 1 : 0));
        }
      }
      return obj("readUsers", read, "unreadUsers", unread);
    });
    // In the room: one message by the caller that mentions them.
    s.on("POST /api/v1/messages.notifyUser", c -> remind(db, c, true));
    // In private: a message by the caller in the direct room with each of them.
    s.on("POST /api/v1/messages.appNotify", c -> remind(db, c, false));
  }

  /** A message's read state as its JSON carries it (for one that mentions someone): "2" read by every member, else "1". */
  static String readStatus(Store db, Message m) {
    for (String uid : db.rooms.get(m.rid).members) {
      Sub sub = db.sub(m.rid, uid);
      if (!uid.equals(m.uid) && (sub == null || sub.ls < m.ts)) return "1";
    }
    return "2";
  }

  private static Object remind(Store db, Call c, boolean inRoom) {
    Message m = db.message(c.str("msgId"));
    Room r = db.member(c.me, m.rid);
    List<User> users = new ArrayList<>();
    for (String id : formValues(c, "unReaders[]")) {
      if (!r.members.contains(id)) throw fail(400, "Not a member: " + id);
      users.add(db.users.get(id));
    }
    if (users.isEmpty()) throw fail(400, "The 'unReaders[]' param is required");
    StringBuilder mentions = new StringBuilder(), names = new StringBuilder();
    for (User u : users) {
      mentions.append('@').append(u.username).append(' ');
      names.append(names.length() == 0 ? "" : "、").append(u.name);
      if (!inRoom) db.post(c.me, db.direct(c.me, u), null, "请查看消息：" + m.msg, null);
    }
    if (inRoom) db.post(c.me, r, null, mentions + "请查看消息：" + m.msg, null);
    NOTIFIED.computeIfAbsent(m.id, k -> new HashSet<>()).addAll(users.stream().map(u -> u.id).toList());
    return obj("message", "已提醒 [" + names + "]");
  }

  /** Every value of a form field (Call.body() keeps the first of a repeated one), or of a JSON array field. */
  private static List<String> formValues(Call c, String name) {
    String type = c.request.getHeader("Content-Type");
    List<String> out = new ArrayList<>();
    if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
      out.addAll(HttpUrl.get("http://form/?" + new String(raw(c), StandardCharsets.UTF_8)).queryParameterValues(name));
    } else if (c.body().has(name) && c.body().get(name).isJsonArray()) {
      for (JsonElement e : c.body().getAsJsonArray(name)) out.add(e.getAsString());
    }
    out.removeIf(v -> v == null || v.isEmpty());
    return out;
  }

  private static byte[] raw(Call c) {
    try {
      Field f = Call.class.getDeclaredField("raw");
      f.setAccessible(true);
      return (byte[]) f.get(c);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
