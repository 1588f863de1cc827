/*
 * Converts ChatRoomRole to and from JSON, mapping the keys "_id", "rid", "u" and "roles" to id,
 * roomId, user and roles. The user object and the role list go through adapters obtained from
 * Moshi in the constructor; the two ids are plain strings. All four properties are required.
 * fromJson first consumes the whole object, then gathers the name of every property still null and
 * throws one NullPointerException that lists them.
 */
package chat.rocket.core.model;

import chat.rocket.common.model.SimpleUser;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiChatRoomRoleJsonAdapter extends NamedJsonAdapter<ChatRoomRole> {
  /**
   * The order of these names gives the case indexes used in fromJson.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(
    "_id",
    "rid",
    "u",
    "roles");

  private final JsonAdapter<SimpleUser> simpleUserAdapter;

  private final JsonAdapter<List<String>> stringListAdapter;

  public KotshiChatRoomRoleJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(ChatRoomRole)");

    this.simpleUserAdapter = moshi.adapter(SimpleUser.class);
    // Both delegated adapters are looked up once here and then reused for every read and write.
    this.stringListAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
  }

  @Override
  public void toJson(JsonWriter writer, ChatRoomRole value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.name("_id");
    writer.value(value.getId());
    writer.name("rid");
    writer.value(value.getRoomId());
    writer.name("u");
    simpleUserAdapter.toJson(writer, value.getUser());
    writer.name("roles");
    stringListAdapter.toJson(writer, value.getRoles());
    writer.endObject();
  }

  @Override
  public ChatRoomRole fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    String id0 = null;
    String roomId = null;
    SimpleUser user = null;
    List<String> roles = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            id0 = reader.nextString();
          }
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            roomId = reader.nextString();
          }
          break;
        case 2:
          // The SimpleUser adapter parses the whole "u" value; if it returns null, the check after
          // the loop rejects the result.
          user = simpleUserAdapter.fromJson(reader);
          break;
        case 3:
          roles = stringListAdapter.fromJson(reader);
          break;
        case -1:
          reader.nextName();
          // Unknown keys and their values are skipped, so extra members do not cause a failure.
          reader.skipValue();
      }
    }
    reader.endObject();
    // The checks run only after endObject, so the reader is already past this object even when the
    // result is rejected. appendNullableError creates the builder on the first missing name and
    // appends each later one to it.
    StringBuilder missingProperties = null;
    if (id0 == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "id");
    }
    if (roomId == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "roomId");
    }
    if (user == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "user");
    }
    if (roles == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "roles");
    }
    // Example: {"_id":"a","rid":"r"} fails with a single exception naming both user and roles, not
    // only the first missing one.
    if (missingProperties != null) {
      throw new NullPointerException(missingProperties.toString());
    }
    return new ChatRoomRole(id0, roomId, user, roles);
  }
}
