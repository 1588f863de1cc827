package chat.stub;

import static chat.stub.StubServer.obj;

import chat.stub.StubServer.Call;
import chat.stub.Store.Message;
import chat.stub.Store.Room;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;

/**
 * The lists shown over a chat room (README.md) that the other endpoints don't give: the room's messages that mention
 * the caller, and those that someone (or the caller) starred. Each is a page, newest first.
 */
final class RoomListsApi {
  static void register(StubServer s) {
    Store db = s.store;
    s.on("GET /api/v1/chat.getMentionedMessages", c -> page(db, c, RoomListsApi::mentions));
    // mine=1: only those the caller starred.
    s.on("GET /api/v1/chat.getStarredMessages", c -> page(db, c, "1".equals(c.query("mine"))
        ? (m, me) -> m.starred.contains(me) : (m, me) -> !m.starred.isEmpty()));
  }

  private static boolean mentions(Message m, String uid) {
    for (JsonElement e : m.mentions) if (uid.equals(e.getAsJsonObject().get("_id").getAsString())) return true;
    return false;
  }

  /** {"messages","offset","count","total"}: the messages of roomId (a room the caller may read) that keep keeps. */
  private static Object page(Store db, Call c, BiPredicate<Message, String> keep) {
    Room r = db.readable(c.me, c.param("roomId"));
    List<Message> all = new ArrayList<>();
    for (int i = r.messages.size() - 1; i >= 0; i--) if (keep.test(r.messages.get(i), c.me.id)) all.add(r.messages.get(i));
    int offset = Math.max(0, c.query("offset", 0)), count = Math.max(0, c.query("count", 50));
    JsonArray out = new JsonArray();
    for (Message m : all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + count))) out.add(db.json(m));
    return obj("messages", out, "count", out.size(), "offset", offset, "total", all.size());
  }
}
