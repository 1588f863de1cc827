package chat.stub;

import static chat.stub.StubServer.fail;
import static chat.stub.StubServer.obj;

import chat.stub.StubServer.Call;
import chat.stub.Store.Message;
import chat.stub.Store.Room;
import chat.stub.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Forwarding: {@code messages.forwards} (several messages to several targets, one by one or combined into one chat
 * record), {@code messages.forward} (one message to one target) and {@code messages.records} (the messages a chat
 * record holds). A target is a room id, or a user id for the direct room with that user (made when missing).
 */
final class ForwardApi {
  private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);

  static void register(StubServer s) {
    Store db = s.store;
    // chat record message id -> the forwarded messages as they were when forwarded, oldest first
    Map<String, List<JsonObject>> records = new HashMap<>();

    s.on("POST /api/v1/messages.forwards", c -> {
      String type = c.str("type");
      List<Message> messages = readableMessages(db, c.me, c.str("msgIds"));
      Set<Room> targets = new LinkedHashSet<>();
      for (String id : list(c.str("targets"))) targets.add(target(db, c.me, id));
      String title = c.opt("title"), letter = c.opt("letter");
      for (Room r : targets) {
        if (type.equals("1")) {
          for (Message m : messages) copy(db, records, c.me, r, m);
        } else if (type.equals("2")) {
          List<JsonObject> held = new ArrayList<>();
          for (Message m : messages) held.add(db.json(m));
          Message record = db.post(c.me, r, null, "", null, obj("title", title == null ? "" : title).toString());
          records.put(record.id, held);
        } else {
          throw fail(400, "The 'type' must be 1 or 2");
        }
        if (letter != null && !letter.isEmpty()) db.post(c.me, r, null, letter, null);
      }
      return null;
    });

    s.on("POST /api/v1/messages.forward", c -> {
      Message m = readableMessages(db, c.me, c.str("msgId")).get(0);
      String kind = c.str("type");
      if (!kind.equals("user") && !kind.equals("room")) throw fail(400, "The 'type' must be user or room");
      String id = c.str("targetId");
      Room r = kind.equals("user") ? db.direct(c.me, db.user(id, null)) : db.room(id);
      return obj("message", db.json(copy(db, records, c.me, r, m)));
    });

    s.on("GET /api/v1/messages.records", c -> {
      Message record = db.message(c.param("msgId"));
      db.readable(c.me, record.rid);
      List<JsonObject> held = records.get(record.id);
      if (held == null) throw fail(400, "Not a chat record");
      JsonArray out = new JsonArray();
      held.forEach(out::add);
      String range = "";
      if (!held.isEmpty()) {
        String first = day(held.get(0)), last = day(held.get(held.size() - 1));
        range = first.equals(last) ? first : first + " ~ " + last;
      }
      return obj("messages", out, "timeRange", range);
    });
  }

  /** Posts a copy of m by me in r; a copied chat record holds the same messages as its original. */
  private static Message copy(Store db, Map<String, List<JsonObject>> records, User me, Room r, Message m) {
    JsonArray attachments = m.attachments == null ? null : m.attachments.deepCopy();
    Message out = db.post(me, r, null, m.msg, attachments, m.data);
    if (records.containsKey(m.id)) records.put(out.id, records.get(m.id));
    return out;
  }

  /** The messages of the comma-separated ids, each in a room me may read, oldest first. */
  private static List<Message> readableMessages(Store db, User me, String ids) {
    List<Message> out = new ArrayList<>();
    for (String id : list(ids)) {
      Message m = db.message(id);
      db.readable(me, m.rid);
      if (!out.contains(m)) out.add(m);
    }
    out.sort(Comparator.comparingLong(m -> m.ts));
    return out;
  }

  private static Room target(Store db, User me, String id) {
    if (db.rooms.containsKey(id)) return db.room(id);
    if (db.users.containsKey(id)) return db.direct(me, db.users.get(id));
    throw fail(400, "Room not found");
  }

  private static List<String> list(String ids) {
    List<String> out = new ArrayList<>();
    for (String id : ids.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
    if (out.isEmpty()) throw fail(400, "No ids given");
    return out;
  }

  private static String day(JsonObject message) {
    return DAY.format(Instant.parse(message.get("ts").getAsString()));
  }
}
