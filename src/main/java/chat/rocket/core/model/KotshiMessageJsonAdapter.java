/*
 * Converts a Message to and from a JSON object whose keys are the server's field names, such as
 * _id, rid, msg and ts. The constructor asks Moshi once for the nested adapters. Both directions
 * reuse those adapters for object, list and ISO8601Date-qualified fields, and handle strings and
 * booleans inline. Writing emits every key in a fixed order. Reading walks the object's keys in
 * any order, matches each against OPTIONS by index, collects values in locals and skips unknown
 * keys, then builds the Message once id, roomId and timestamp are known to be present.
 */
package chat.rocket.core.model;

import chat.rocket.common.internal.ISO8601Date;
import chat.rocket.common.model.LinkedGroup;
import chat.rocket.common.model.LocationBean;
import chat.rocket.common.model.SimpleRoom;
import chat.rocket.common.model.SimpleUser;
import chat.rocket.common.model.SimpleVote;
import chat.rocket.core.model.attachment.Attachment;
import chat.rocket.core.model.url.Url;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiMessageJsonAdapter extends NamedJsonAdapter<Message> {
  /**
   * Positions matter: selectName returns the index of the matched key, and fromJson's switch uses
   * that index as its case number. A new key must therefore be appended here along with a case of
   * the same number, because inserting one in the middle would shift every later case. Example:
   * "rid" is index 1 and so lands in case 1.
   */
  private final static JsonReader.Options OPTIONS = JsonReader.Options.of("_id", "rid", "msg", "ts", 
      "u", "_updatedAt", "editedAt", "editedBy", "alias", "avatar", "t", "groupable", "parseUrls", 
      "urls", "mentions", "channels", "attachments", "pinned", "starred", "reactions", "role", 
      "synced", "unread", "readStatus", "linkedGroup", "remindRoomId", "remindRoomFname", "vote", 
      "linkedVote", "location", "data", "grabUsers", "gotRedPacket", "_hidden", "isShowSelectButton", 
      "isSelected", "solitaire", "isAttend");

  /**
   * Reads and writes ts as a primitive long through the adapter Moshi holds for the ISO8601Date
   * qualifier. fromJson stores its result in a boxed local so that a missing ts can be detected.
   */
  private final JsonAdapter<Long> timestampAdapter;

  /**
   * Shared by the u and editedBy keys.
   */
  private final JsonAdapter<SimpleUser> userAdapter;

  /**
   * Boxed qualified adapter used for _updatedAt and editedAt, which may be absent and then stay
   * null.
   */
  private final JsonAdapter<Long> dateAdapter;

  private final JsonAdapter<MessageType> messageTypeAdapter;

  private final JsonAdapter<List<Url>> urlListAdapter;

  /**
   * Shared by mentions, starred and grabUsers, which all hold lists of SimpleUser.
   */
  private final JsonAdapter<List<SimpleUser>> userListAdapter;

  private final JsonAdapter<List<SimpleRoom>> roomListAdapter;

  private final JsonAdapter<List<Attachment>> attachmentListAdapter;

  private final JsonAdapter<Reactions> reactionsAdapter;

  private final JsonAdapter<LinkedGroup> linkedGroupAdapter;

  /**
   * Shared by the vote and linkedVote keys.
   */
  private final JsonAdapter<SimpleVote> voteAdapter;

  private final JsonAdapter<LocationBean> locationAdapter;

  private final JsonAdapter<GroupNoteBean> groupNoteAdapter;

  /**
   * Looks up every nested adapter from the given Moshi once, so each toJson and fromJson call
   * reuses them. The string passed to super is the name given to NamedJsonAdapter.
   */
  public KotshiMessageJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(Message)");
    this.timestampAdapter = moshi.adapter(long.class, ISO8601Date.class);
    this.userAdapter = moshi.adapter(SimpleUser.class);
    this.dateAdapter = moshi.adapter(Long.class, ISO8601Date.class);
    this.messageTypeAdapter = moshi.adapter(MessageType.class);
    // Types.newParameterizedType builds the List<Url> type at runtime, since a class literal
    // cannot carry the element type. The three list adapters below are built the same way.
    this.urlListAdapter = moshi.adapter(Types.newParameterizedType(List.class, Url.class));
    this.userListAdapter = moshi.adapter(Types.newParameterizedType(List.class, SimpleUser.class));
    this.roomListAdapter = moshi.adapter(Types.newParameterizedType(List.class, SimpleRoom.class));
    this.attachmentListAdapter = moshi.adapter(Types.newParameterizedType(List.class, Attachment.class)); 
    this.reactionsAdapter = moshi.adapter(Reactions.class);
    this.linkedGroupAdapter = moshi.adapter(LinkedGroup.class);
    this.voteAdapter = moshi.adapter(SimpleVote.class);
    this.locationAdapter = moshi.adapter(LocationBean.class);
    this.groupNoteAdapter = moshi.adapter(GroupNoteBean.class);

  }

  /**
   * Writes a null token for a null Message. Otherwise it writes one object with the keys in the
   * same order as OPTIONS, passing nested values to the cached adapters and plain strings and
   * booleans directly to the writer.
   */
  @Override public void toJson(JsonWriter writer, Message value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("_id");
    writer.value(value.getId());
    writer.name("rid");
    writer.value(value.getRoomId());
    writer.name("msg");
    writer.value(value.getMessage());
    writer.name("ts");
    // Goes through the qualified adapter, so how the long is encoded is decided by Moshi's
    // ISO8601Date-qualified adapter rather than here.
    timestampAdapter.toJson(writer, value.getTimestamp());
    writer.name("u");
    userAdapter.toJson(writer, value.getSender());
    writer.name("_updatedAt");
    dateAdapter.toJson(writer, value.getUpdatedAt());
    writer.name("editedAt");
    dateAdapter.toJson(writer, value.getEditedAt());
    writer.name("editedBy");
    userAdapter.toJson(writer, value.getEditedBy());
    writer.name("alias");
    writer.value(value.getSenderAlias());
    writer.name("avatar");
    writer.value(value.getAvatar());
    writer.name("t");
    messageTypeAdapter.toJson(writer, value.getType());
    writer.name("groupable");
    writer.value(value.getGroupable());
    writer.name("parseUrls");
    writer.value(value.getParseUrls());
    writer.name("urls");
    urlListAdapter.toJson(writer, value.getUrls());
    writer.name("mentions");
    userListAdapter.toJson(writer, value.getMentions());
    writer.name("channels");
    roomListAdapter.toJson(writer, value.getChannels());
    writer.name("attachments");
    attachmentListAdapter.toJson(writer, value.getAttachments());
    writer.name("pinned");
    writer.value(value.getPinned());
    writer.name("starred");
    userListAdapter.toJson(writer, value.getStarred());
    writer.name("reactions");
    reactionsAdapter.toJson(writer, value.getReactions());
    writer.name("role");
    writer.value(value.getRole());
    writer.name("synced");
    writer.value(value.getSynced());
    writer.name("unread");
    writer.value(value.getUnread());
    writer.name("readStatus");
    writer.value(value.getReadStatus());
    writer.name("linkedGroup");
    linkedGroupAdapter.toJson(writer, value.getLinkedGroup());
    writer.name("remindRoomId");
    writer.value(value.getRemindRoomId());
    writer.name("remindRoomFname");
    writer.value(value.getRemindRoomFname());
    writer.name("vote");
    voteAdapter.toJson(writer, value.getVote());
    writer.name("linkedVote");
    voteAdapter.toJson(writer, value.getLinkedVote());
    writer.name("location");
    locationAdapter.toJson(writer, value.getLocation());
    writer.name("data");
    // universalJson is written under the data key as a string, mirroring fromJson, which reads
    // data with nextString.
    writer.value(value.getUniversalJson());
    writer.name("grabUsers");
    userListAdapter.toJson(writer, value.getGrabUsers());
    writer.name("gotRedPacket");
    writer.value(value.getGotRedPacket());
    writer.name("_hidden");
    // The removed flag travels under the _hidden key.
    writer.value(value.isRemoved());
    writer.name("isShowSelectButton");
    writer.value(value.isShowSelectButton());
    writer.name("isSelected");
    writer.value(value.isSelected());

    writer.name("solitaire");
    groupNoteAdapter.toJson(writer, value.getSolitaire());

    writer.name("isAttend");
    writer.value(value.isAttend());
    writer.endObject();
  }

  /**
   * Consumes a JSON null and returns null. Otherwise it reads one object key by key, so keys may
   * come in any order and a repeated key keeps its last value.
   */
  @Override public Message fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    // Defaults apply for keys that are absent or null: msg becomes an empty string, groupable,
    // parseUrls and pinned become false, and synced becomes true. Every other local starts null
    // and stays null unless its key holds a value. Example: an object with _id, rid, ts and "msg":
    // null yields message "" and synced true.
    String message = "";
    boolean groupable = false;    boolean parseUrls = false;    boolean pinned = false;    boolean synced = true;    String id = null;
    String roomId = null;
    Long timestamp = null;
    SimpleUser sender = null;
    Long updatedAt = null;
    Long editedAt = null;
    SimpleUser editedBy = null;
    String senderAlias = null;
    String avatar = null;
    MessageType type = null;
    List<Url> urls = null;
    List<SimpleUser> mentions = null;
    List<SimpleRoom> channels = null;
    List<Attachment> attachments = null;
    List<SimpleUser> starred = null;
    Reactions reactions = null;
    String role = null;
    Boolean unread = null;
    String readStatus = null;
    LinkedGroup linkedGroup = null;
    String remindRoomId = null;
    String remindRoomFname = null;
    SimpleVote vote = null;
    SimpleVote linkedVote = null;
    LocationBean location = null;
    String universalJson = null;
    List<SimpleUser> grabUsers = null;
    Boolean gotRedPacket = null;
    Boolean removed = null;
    Boolean showSelectButton = null;
    Boolean selected = null;
    GroupNoteBean solitaire = null;
    Integer isAttend = null;

    reader.beginObject();
    while (reader.hasNext()) {
      // selectName matches the next key against OPTIONS and returns its index, or returns -1
      // without consuming the key when it is not listed.
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          // String and boolean cases check for a null token first. A JSON null is then consumed
          // and the local keeps its default, instead of nextString or nextBoolean rejecting the
          // token.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            id = reader.nextString();
          }
          break;
        }
        case 1: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            roomId = reader.nextString();
          }
          break;
        }
        case 2: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            message = reader.nextString();
          }
          break;
        }
        case 3: {
          // Adapter-backed cases hand null tokens straight to the nested adapter, so whether a
          // null is accepted depends on that adapter.
          timestamp = timestampAdapter.fromJson(reader);
          break;
        }
        case 4: {
          sender = userAdapter.fromJson(reader);
          break;
        }
        case 5: {
          updatedAt = dateAdapter.fromJson(reader);
          break;
        }
        case 6: {
          editedAt = dateAdapter.fromJson(reader);
          break;
        }
        case 7: {
          editedBy = userAdapter.fromJson(reader);
          break;
        }
        case 8: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            senderAlias = reader.nextString();
          }
          break;
        }
        case 9: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            avatar = reader.nextString();
          }
          break;
        }
        case 10: {
          type = messageTypeAdapter.fromJson(reader);
          break;
        }
        case 11: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            groupable = reader.nextBoolean();
          }
          break;
        }
        case 12: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            parseUrls = reader.nextBoolean();
          }
          break;
        }
        case 13: {
          urls = urlListAdapter.fromJson(reader);
          break;
        }
        case 14: {
          mentions = userListAdapter.fromJson(reader);
          break;
        }
        case 15: {
          channels = roomListAdapter.fromJson(reader);
          break;
        }
        case 16: {
          attachments = attachmentListAdapter.fromJson(reader);
          break;
        }
        case 17: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            pinned = reader.nextBoolean();
          }
          break;
        }
        case 18: {
          starred = userListAdapter.fromJson(reader);
          break;
        }
        case 19: {
          reactions = reactionsAdapter.fromJson(reader);
          break;
        }
        case 20: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            role = reader.nextString();
          }
          break;
        }
        case 21: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            synced = reader.nextBoolean();
          }
          break;
        }
        case 22: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            unread = reader.nextBoolean();
          }
          break;
        }
        case 23: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            readStatus = reader.nextString();
          }
          break;
        }
        case 24: {
          linkedGroup = linkedGroupAdapter.fromJson(reader);
          break;
        }
        case 25: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            remindRoomId = reader.nextString();
          }
          break;
        }
        case 26: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            remindRoomFname = reader.nextString();
          }
          break;
        }
        case 27: {
          vote = voteAdapter.fromJson(reader);
          break;
        }
        case 28: {
          linkedVote = voteAdapter.fromJson(reader);
          break;
        }
        case 29: {
          location = locationAdapter.fromJson(reader);
          break;
        }
        case 30: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            universalJson = reader.nextString();
          }
          break;
        }
        case 31: {
          grabUsers = userListAdapter.fromJson(reader);
          break;
        }
        case 32: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            gotRedPacket = reader.nextBoolean();
          }
          break;
        }
        case 33: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            removed = reader.nextBoolean();
          }
          break;
        }
        case 34: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            showSelectButton = reader.nextBoolean();
          }
          break;
        }
        case 35: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            selected = reader.nextBoolean();
          }
          break;
        }
          case 36: {
              solitaire = groupNoteAdapter.fromJson(reader);
              break;
          }
          case 37: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            // isAttend is read as a JSON number with nextInt, so a true or false value under this
            // key is rejected by the reader.
            isAttend = reader.nextInt();
          }
          break;
        }
        // For an unknown key, nextName consumes the name that selectName left in place. skipValue
        // then discards its value, including any nested object or array, so unrecognised fields
        // are ignored.
        case -1: {
          reader.nextName();
          reader.skipValue();
          break;
        }
      };
    }
    reader.endObject();
    // Only id, roomId and timestamp are required. Each missing one is appended to a single
    // message, so one exception names them all. For example, an object holding only msg reports
    // id, roomId and timestamp together.
    StringBuilder $error = null;
    if (id == null) {
      $error = KotshiUtils.appendNullableError(null, "id");
    }
    if (roomId == null) {
      $error = KotshiUtils.appendNullableError($error, "roomId");
    }
    if (timestamp == null) {
      $error = KotshiUtils.appendNullableError($error, "timestamp");
    }
    if ($error != null) {
      throw new NullPointerException($error.toString());
    }
    // Arguments must follow the Message constructor's parameter order. The defaulted primitives
    // and the nullable wrappers are passed exactly as collected.
    return new Message(id, roomId, message, timestamp, sender, updatedAt, editedAt, editedBy, senderAlias, avatar, type, groupable, parseUrls, urls, mentions, channels, attachments, pinned, starred, reactions, role, synced, unread, readStatus, linkedGroup, remindRoomId, remindRoomFname, vote, linkedVote, location, universalJson, grabUsers, gotRedPacket, removed, showSelectButton, selected, solitaire, isAttend);
  }
}
