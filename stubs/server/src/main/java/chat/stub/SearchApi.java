package chat.stub;

import static chat.stub.StubServer.fail;
import static chat.stub.StubServer.obj;

import chat.stub.StubServer.Call;
import chat.stub.Store.Message;
import chat.stub.Store.Room;
import chat.stub.Store.User;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The app's global search (contacts, groups, chats whose messages hold the words) and the matching messages of one chat.
 *  The query is split at blanks into words; a thing matches when each word is in one of its texts (case-insensitive). */
final class SearchApi {
  static void register(StubServer s) {
    Store db = s.store;
    s.on("GET /api/v1/search", c -> search(db, c));
    s.on("GET /api/v1/search.more", c -> more(db, c));
  }

  /** searchType 0 = all three lists, 1 = users, 2 = rooms, 3 = msgs; the lists not asked for are empty. */
  private static Object search(Store db, Call c) {
    String type = c.query("searchType", "0");
    if (!List.of("0", "1", "2", "3").contains(type)) throw fail(400, "Unknown searchType");
    List<String> words = words(c.query("query", ""));
    JsonArray users = new JsonArray(), rooms = new JsonArray(), msgs = new JsonArray();
    if (!words.isEmpty() && (type.equals("0") || type.equals("1"))) {
      for (User u : db.users.values()) {
        if (u.id.equals(c.me.id) || !matches(words, u.username, u.name)) continue;
        users.add(obj("userId", u.id, "name", u.name, "username", u.username, "fname", u.name));
      }
    }
    if (!words.isEmpty() && (type.equals("0") || type.equals("2"))) {
      for (Room r : db.roomsOf(c.me)) {
        if (r.t.equals("d") || !matches(words, r.name, r.fname)) continue;
        rooms.add(obj("roomId", r.id, "roomName", r.fname != null ? r.fname : r.name, "name", r.name));
      }
    }
    if (!words.isEmpty() && (type.equals("0") || type.equals("3"))) {
      // One entry per chat, the chat with the newest matching message first.
      List<Room> hits = new ArrayList<>();
      List<Long> latest = new ArrayList<>();
      for (Room r : db.roomsOf(c.me)) {
        Message newest = null;
        for (Message m : r.messages) if (m.t == null && matches(words, m.msg)) newest = m;
        if (newest == null) continue;
        int i = 0;
        while (i < latest.size() && latest.get(i) >= newest.ts) i++;
        hits.add(i, r);
        latest.add(i, newest.ts);
      }
      for (Room r : hits) {
        String roomName = r.fname != null ? r.fname : r.name, username = r.name;
        if (r.t.equals("d")) {
          User other = other(db, r, c.me);
          roomName = other.name;
          username = other.username;
        }
        msgs.add(obj("type", r.t, "roomId", r.id, "roomName", roomName, "username", username));
      }
    }
    return obj("success", true, "time", Store.iso(System.currentTimeMillis()), "users", users, "rooms", rooms,
        "msgs", msgs, "analyze", analyze(c.query("query", "")));
  }

  /** The messages of roomId (a room the caller may read) that hold the words of content, newest first. */
  private static Object more(Store db, Call c) {
    Room r = db.readable(c.me, c.param("roomId"));
    List<String> words = words(c.query("content", ""));
    JsonArray list = new JsonArray();
    for (int i = r.messages.size() - 1; i >= 0 && !words.isEmpty(); i--) {
      Message m = r.messages.get(i);
      if (m.t != null || !matches(words, m.msg)) continue;
      User u = db.users.get(m.uid);
      list.add(obj("msgId", m.id, "msg", m.msg, "username", u.username, "name", u.name, "time", Store.iso(m.ts)));
    }
    return obj("success", true, "time", Store.iso(System.currentTimeMillis()), "list", list,
        "analyze", analyze(c.query("content", "")));
  }

  /** The other member of a direct room (the caller when they talk to themselves). */
  private static User other(Store db, Room r, User me) {
    for (String uid : r.members) if (!uid.equals(me.id)) return db.users.get(uid);
    return me;
  }

  private static List<String> words(String query) {
    List<String> out = new ArrayList<>();
    for (String w : query.trim().split("\\s+")) if (!w.isEmpty()) out.add(w.toLowerCase(Locale.ROOT));
    return out;
  }

  /** The words as typed, for the app to colour. */
  private static JsonArray analyze(String query) {
    JsonArray out = new JsonArray();
    for (String w : query.trim().split("\\s+")) if (!w.isEmpty()) out.add(w);
    return out;
  }

  private static boolean matches(List<String> words, String... texts) {
    for (String w : words) {
      boolean found = false;
      for (String t : texts) if (t != null && t.toLowerCase(Locale.ROOT).contains(w)) found = true;
      if (!found) return false;
    }
    return true;
  }
}
