/*
 * Converts DirectMessage to and from JSON using four delegated adapters obtained from Moshi. Two
 * are long adapters qualified with ISO8601Date: a boxed one for the optional _updatedAt and a
 * primitive one for ts. The other two handle RoomType and the username list. After reading, only
 * id, timestamp and usernames are required; updatedAt and type may be absent and reach the
 * constructor as null.
 */
package chat.rocket.core.model;

import chat.rocket.common.internal.ISO8601Date;
import chat.rocket.common.model.RoomType;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiDirectMessageJsonAdapter extends NamedJsonAdapter<DirectMessage> {
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(
    "_id",
    "_updatedAt",
    "t",
    "ts",
    "usernames");

  /**
   * Built for the boxed Long.class, so _updatedAt can be null when written and when read.
   * longAdapter below is built for primitive long and is used only for ts.
   */
  private final JsonAdapter<Long> nullableLongAdapter;

  private final JsonAdapter<RoomType> roomTypeAdapter;

  private final JsonAdapter<Long> longAdapter;

  private final JsonAdapter<List<String>> stringListAdapter;

  public KotshiDirectMessageJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(DirectMessage)");

    this.nullableLongAdapter = moshi.adapter(Long.class, ISO8601Date.class);
    // Whatever JSON form "t" takes, such as a string code, is decided by the RoomType adapter that
    // Moshi supplies.
    this.roomTypeAdapter = moshi.adapter(RoomType.class);
    this.longAdapter = moshi.adapter(Long.TYPE, ISO8601Date.class);
    this.stringListAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
  }

  @Override
  public void toJson(JsonWriter writer, DirectMessage value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.name("_id");
    writer.value(value.getId());
    writer.name("_updatedAt");
    nullableLongAdapter.toJson(writer, value.getUpdatedAt());
    writer.name("t");
    roomTypeAdapter.toJson(writer, value.getType());
    writer.name("ts");
    longAdapter.toJson(writer, value.getTimestamp());
    writer.name("usernames");
    stringListAdapter.toJson(writer, value.getUsernames());
    writer.endObject();
  }

  @Override
  public DirectMessage fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    String id0 = null;
    Long updatedAt = null;
    RoomType type = null;
    // timestamp is boxed here even though its adapter targets primitive long, so a missing "ts"
    // shows up as null and is reported.
    Long timestamp = null;
    List<String> usernames = null;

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
          updatedAt = nullableLongAdapter.fromJson(reader);
          break;
        case 2:
          // A missing "t" leaves type null, and type is not among the checked properties, so
          // DirectMessage can receive null for it.
          type = roomTypeAdapter.fromJson(reader);
          break;
        case 3:
          timestamp = longAdapter.fromJson(reader);
          break;
        case 4:
          usernames = stringListAdapter.fromJson(reader);
          break;
        case -1:
          reader.nextName();
          // Unknown members are consumed and skipped, so extra keys from the server are ignored.
          reader.skipValue();
      }
    }
    reader.endObject();
    // Missing names are collected in one builder. Example: an object with _id and usernames but no
    // "ts" throws a NullPointerException naming timestamp, while one lacking only _updatedAt and
    // "t" succeeds.
    StringBuilder missingProperties = null;
    if (id0 == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "id");
    }
    if (timestamp == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "timestamp");
    }
    if (usernames == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "usernames");
    }
    if (missingProperties != null) {
      throw new NullPointerException(missingProperties.toString());
    }
    return new DirectMessage(id0, updatedAt, type, timestamp, usernames);
  }
}
