package chat.stub;

import static chat.stub.StubServer.fail;
import static chat.stub.StubServer.obj;

import chat.stub.StubServer.Call;
import chat.stub.Store.Message;
import chat.stub.Store.Room;
import chat.stub.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Red packets (README.md): every user has points (START_POINTS to begin with); a packet sent to a room takes its
 * total from the sender's points, is split into its packets at once (equal ones, or random ones of at least 0.1),
 * and is posted as a message of type red_envelopes; each grab gives the next packet to a member, once per member;
 * a packet not all taken after EXPIRY is expired and the rest goes back to the sender. Amounts are kept in tenths
 * of a point. The app calls some of these with a double slash after the host; both forms are answered.
 */
final class RedPacketApi {
  static final long START_POINTS = 10_000; // tenths: 1000 points
  static final int MAX_SINGLE_PACKET = 200;
  static final long EXPIRY = 24L * 3600 * 1000;
  private static final SecureRandom RANDOM = new SecureRandom();

  static final class Packet {
    String id, msgId, rid, uid, note;
    int packetType, type; // packetType 1 equal packets, 2 random; type 1 direct room, 2 group
    long total, sentAt, finishedAt, back;
    boolean expired;
    final List<Long> pieces = new ArrayList<>(); // the packets, taken in this order
    final List<Grab> grabs = new ArrayList<>();
  }

  static final class Grab { String uid; long amount, at; }

  private final Store db;
  private final Map<String, Packet> packets = new LinkedHashMap<>();
  private final Map<String, Long> points = new HashMap<>();

  private RedPacketApi(Store db) { this.db = db; }

  static void register(StubServer s) {
    RedPacketApi api = new RedPacketApi(s.store);
    for (String root : List.of("/api/v1/", "//api/v1/")) {
      s.on("GET " + root + "redpacket.getPoints", api::getPoints);
      s.on("POST " + root + "redpacket.send", api::send);
      s.on("GET " + root + "redpacket.state", api::state);
      s.on("POST " + root + "redpacket.grab", api::grab);
      s.on("GET " + root + "redpacket.info", api::info);
      s.on("GET " + root + "redpacket.records", api::records);
    }
  }

  /** The caller's points, the most one packet may hold and, with roomId, the room's member count. */
  private Object getPoints(Call c) {
    String rid = c.query("roomId", "");
    int users = rid.isEmpty() ? 0 : db.member(c.me, rid).members.size();
    settleAll();
    return obj("points", balance(c.me.id) / 10.0, "maxSinglePacket", MAX_SINGLE_PACKET, "usersCount", users);
  }

  /** quantity, packetType, type, roomId, amount (per packet when packetType is 1, in all when 2), note. */
  private Object send(Call c) {
    int quantity = number(c.str("quantity"), "quantity"), packetType = number(c.str("packetType"), "packetType");
    int type = number(c.str("type"), "type");
    long amount = tenths(c.str("amount"));
    Room r = db.member(c.me, c.str("roomId"));
    String note = c.opt("note");
    if (packetType != 1 && packetType != 2) throw fail(400, "The 'packetType' must be 1 or 2");
    if (type != 1 && type != 2) throw fail(400, "The 'type' must be 1 or 2");
    if (quantity < 1 || amount <= 0) throw fail(400, "The quantity and the amount must be positive");
    if ((type == 1) != r.t.equals("d")) throw fail(400, "The 'type' does not match the room");
    if (type == 1 && quantity != 1) return refused("私聊只能发一个红包");
    if (quantity > r.members.size()) return refused("红包数量不能超过群人数");
    long total = packetType == 1 ? amount * quantity : amount;
    if (total < quantity) return refused("单个红包积分不能小于0.1积分");
    if (total > (long) MAX_SINGLE_PACKET * 10 * quantity) return refused("单个红包积分不能大于" + MAX_SINGLE_PACKET + "个积分");
    settleAll();
    if (balance(c.me.id) < total) return refused("可用积分不足");

    Packet p = new Packet();
    p.id = Store.newId();
    p.rid = r.id;
    p.uid = c.me.id;
    p.note = note == null || note.isEmpty() ? "恭喜发财，大吉大利" : note;
    p.packetType = packetType;
    p.type = type;
    p.total = total;
    p.pieces.addAll(packetType == 1 ? Collections.nCopies(quantity, amount) : split(total, quantity));
    points.put(c.me.id, balance(c.me.id) - total);
    JsonObject fields = obj("grabUsers", new JsonArray());
    Message m = db.postOfType(c.me, r, "red_envelopes", p.note, data(p), fields);
    p.msgId = m.id;
    p.sentAt = m.ts;
    packets.put(p.id, p);
    return obj("redId", p.id, "msgId", m.id);
  }

  /** expired and receive (all taken) 1 or 0, and oneself 1 when the caller sent it. */
  private Object state(Call c) {
    Packet p = packet(c.param("redId"));
    db.readable(c.me, p.rid);
    settle(p);
    return obj("state", obj("expired", p.expired ? 1 : 0, "receive", allTaken(p) ? 1 : 0, "oneself", p.uid.equals(c.me.id) ? 1 : 0));
  }

  /**
   * {redId, msgId}: the next packet to the caller → its amount; or, answered 200 with success false, code "14" when
   * the caller took one already, "12" when none is left, "11" when it has expired, "13" for the sender's own packet
   * in a direct room.
   */
  private Object grab(Call c) {
    Packet p = packet(c.str("redId"));
    Room r = db.member(c.me, p.rid);
    settle(p);
    for (Grab g : p.grabs) if (g.uid.equals(c.me.id)) return refused("14", "您已经领取过该红包");
    if (allTaken(p)) return refused("12", "红包已被领完");
    if (p.expired) return refused("11", "红包已过期");
    if (r.t.equals("d") && p.uid.equals(c.me.id)) return refused("13", "不能领取自己发的红包");
    Grab g = new Grab();
    g.uid = c.me.id;
    g.amount = p.pieces.get(p.grabs.size());
    g.at = db.now();
    p.grabs.add(g);
    points.put(c.me.id, balance(c.me.id) + g.amount);
    if (allTaken(p)) p.finishedAt = g.at;
    Message m = db.message(p.msgId);
    m.fields.getAsJsonArray("grabUsers").add(db.shortUser(c.me.id));
    m.data = data(p);
    db.messageChanged(m);
    return obj("redId", p.id, "amount", text(g.amount));
  }

  /** The packet and who took how much (newest first), as the details screens read it. */
  private Object info(Call c) {
    Packet p = packet(c.param("redId"));
    if (!p.uid.equals(c.me.id)) db.readable(c.me, p.rid);
    settle(p);
    User sender = db.users.get(p.uid);
    Grab mine = null, best = null;
    long spend = 0;
    for (Grab g : p.grabs) {
      spend += g.amount;
      if (g.uid.equals(c.me.id)) mine = g;
      if (best == null || g.amount > best.amount) best = g;
    }
    boolean showBest = p.packetType == 2 && allTaken(p);
    JsonArray records = new JsonArray();
    for (int i = p.grabs.size() - 1; i >= 0; i--) {
      Grab g = p.grabs.get(i);
      User u = db.users.get(g.uid);
      records.add(obj("username", u.username, "name", u.name, "datetime", Store.iso(g.at), "amount", text(g.amount),
          "best", showBest && g == best ? 1 : 0));
    }
    long how = allTaken(p) ? (p.finishedAt - p.sentAt + 999) / 1000 : 0;
    return obj("info", obj("name", sender.name, "username", sender.username, "userId", sender.id, "note", p.note,
        "oneself", mine != null ? 1 : 0, "selfAmount", mine == null ? "0" : text(mine.amount),
        "receive", allTaken(p) ? 1 : 0, "how", how, "total", String.valueOf(p.pieces.size()), "amount", text(p.total),
        "expired", p.expired ? 1 : 0, "get", p.grabs.size(), "spend", text(spend), "records", records));
  }

  /** The caller's received packets and sent ones: totals, and the rows by year (newest first). */
  private Object records(Call c) {
    settleAll();
    String me = c.me.id;
    List<JsonObject> received = new ArrayList<>(), sent = new ArrayList<>();
    long receivedTotal = 0, sentTotal = 0;
    int bests = 0;
    for (Packet p : packets.values()) {
      User sender = db.users.get(p.uid);
      Grab best = null;
      for (Grab g : p.grabs) if (best == null || g.amount > best.amount) best = g;
      for (Grab g : p.grabs) {
        if (!g.uid.equals(me)) continue;
        boolean isBest = p.packetType == 2 && allTaken(p) && g == best;
        if (isBest) bests++;
        receivedTotal += g.amount;
        received.add(obj("redId", p.id, "name", sender.name, "userId", sender.id, "datetime", Store.iso(g.at),
            "amount", text(g.amount), "best", isBest ? 1 : 0, "type", p.type));
      }
      if (p.uid.equals(me)) {
        sentTotal += p.total;
        sent.add(obj("redId", p.id, "businessName", p.packetType == 2 ? "拼手气红包" : "普通红包", "back", text(p.back),
            "datetime", Store.iso(p.sentAt), "amount", text(p.total), "businessId", p.rid, "type", p.type,
            "quantity", p.pieces.size(), "receive", p.grabs.size()));
      }
    }
    return obj("records", obj(
        "received", obj("total", text(receivedTotal), "bests", bests, "gets", received.size(), "records", byYear(received)),
        "send", obj("total", text(sentTotal), "sends", sent.size(), "records", byYear(sent))));
  }

  // ---- bookkeeping ----

  private long balance(String uid) { return points.getOrDefault(uid, START_POINTS); }

  private static boolean allTaken(Packet p) { return p.grabs.size() == p.pieces.size(); }

  /** Expires a packet not all taken after EXPIRY: the rest goes back to its sender, and its message says so. */
  private void settle(Packet p) {
    if (p.expired || allTaken(p) || System.currentTimeMillis() - p.sentAt < EXPIRY) return;
    p.expired = true;
    for (int i = p.grabs.size(); i < p.pieces.size(); i++) p.back += p.pieces.get(i);
    points.put(p.uid, balance(p.uid) + p.back);
    Message m = db.messages.get(p.msgId);
    if (m != null) {
      m.data = data(p);
      db.messageChanged(m);
    }
  }

  private void settleAll() { packets.values().forEach(this::settle); }

  /** The message's data as the app reads it: {"redId","note","receive","expired"}. */
  private static String data(Packet p) {
    return obj("redId", p.id, "note", p.note, "receive", allTaken(p) ? 1 : 0, "expired", p.expired ? 1 : 0).toString();
  }

  /** total split into n random packets of at least one tenth each. */
  private static List<Long> split(long total, int n) {
    List<Long> cuts = new ArrayList<>();
    for (int i = 0; i < n - 1; i++) cuts.add((long) RANDOM.nextInt((int) (total - n) + 1));
    Collections.sort(cuts);
    List<Long> out = new ArrayList<>();
    long prev = 0;
    for (long cut : cuts) {
      out.add(cut - prev + 1);
      prev = cut;
    }
    out.add(total - n - prev + 1);
    return out;
  }

  private static JsonArray byYear(List<JsonObject> items) {
    Map<String, JsonArray> years = new TreeMap<>(Comparator.reverseOrder());
    items.sort(Comparator.comparing((JsonObject o) -> o.get("datetime").getAsString()).reversed());
    for (JsonObject o : items) {
      String year = String.valueOf(Instant.parse(o.get("datetime").getAsString()).atZone(ZoneOffset.UTC).getYear());
      years.computeIfAbsent(year, y -> new JsonArray()).add(o);
    }
    JsonArray out = new JsonArray();
    years.forEach((year, list) -> out.add(obj("year", year, "items", list)));
    return out;
  }

  private Packet packet(String id) {
    Packet p = packets.get(id);
    if (p == null) throw fail(400, "Red packet not found");
    return p;
  }

  private static Object refused(String error) { return obj("success", false, "error", error); }

  private static Object refused(String code, String error) { return obj("success", false, "code", code, "error", error); }

  /** Points with at most one decimal, as text: "2", "1.5". */
  private static String text(long tenths) { return BigDecimal.valueOf(tenths, 1).stripTrailingZeros().toPlainString(); }

  private static long tenths(String amount) {
    try {
      return new BigDecimal(amount.trim()).movePointRight(1).longValueExact();
    } catch (ArithmeticException | NumberFormatException e) {
      throw fail(400, "The 'amount' must be a number with at most one decimal");
    }
  }

  private static int number(String value, String name) {
    try {
      return Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      throw fail(400, "The '" + name + "' must be a number");
    }
  }
}
