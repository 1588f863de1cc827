package chat.stub;

import static chat.stub.StubServer.obj;

import chat.stub.StubServer.Call;
import chat.stub.Store.Message;
import chat.stub.Store.Room;
import chat.stub.Store.Sub;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** A room's details (the chat details screen) and who has read a message (the message information screen). */
final class DetailsApi {
  static void register(StubServer s) {
    Store db = s.store;
    s.on("GET /api/v1/rooms.info", c -> obj("room", db.json(db.readable(c.me, c.param("roomId")))));
    s.on("GET /api/v1/chat.getMessageReadReceipts", c -> readReceipts(db, c));
  }

  /**
   * The members other than the author who have read the room since the message came (their
   * subscription's last read time is not before it), the earliest reader first; each receipt's
   * ts is that last read time.
   */
  private static Object readReceipts(Store db, Call c) {
    Message m = db.message(c.param("messageId"));
    Room r = db.readable(c.me, m.rid);
    List<Sub> readers = new ArrayList<>();
    for (String uid : r.members) {
      Sub sub = db.sub(r.id, uid);
      if (!uid.equals(m.uid) && sub != null && sub.ls >= m.ts) readers.add(sub);
    }
    readers.sort(Comparator.comparingLong(sub -> sub.ls));
    JsonArray receipts = new JsonArray();
    for (Sub sub : readers) {
      receipts.add(obj("_id", m.id + sub.uid, "roomId", r.id, "userId", sub.uid, "messageId", m.id,
          "ts", Store.iso(sub.ls), "user", db.shortUser(sub.uid)));
    }
    return obj("receipts", receipts);
  }
}
