/*
 * Converts DirectoryResult, made of four strings and two timestamps, to and from JSON. createdAt
 * and ts share one long adapter qualified with ISO8601Date and built for the boxed Long, so either
 * may be null. Only id and name are required. fromJson reads the whole object, then throws one
 * NullPointerException listing whichever of those two is null.
 */
package chat.rocket.core.model;

import chat.rocket.common.internal.ISO8601Date;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiDirectoryResultJsonAdapter extends NamedJsonAdapter<DirectoryResult> {
  /**
   * The order of these names sets the case index of each key in fromJson.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(
    "_id",
    "name",
    "username",
    "status",
    "createdAt",
    "ts");

  private final JsonAdapter<Long> longAdapter;

  public KotshiDirectoryResultJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(DirectoryResult)");

    // This single instance serves both createdAt and ts, so changing its type or qualifier changes
    // the format of both.
    this.longAdapter = moshi.adapter(Long.class, ISO8601Date.class);
  }

  @Override
  public void toJson(JsonWriter writer, DirectoryResult value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.name("_id");
    writer.value(value.getId());
    writer.name("name");
    writer.value(value.getName());
    writer.name("username");
    writer.value(value.getUsername());
    writer.name("status");
    writer.value(value.getStatus());
    writer.name("createdAt");
    longAdapter.toJson(writer, value.getCreatedAt());
    writer.name("ts");
    // ts is written from getTimestamp, so the Kotlin property name and the JSON key differ.
    longAdapter.toJson(writer, value.getTimestamp());
    writer.endObject();
  }

  @Override
  public DirectoryResult fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    String id0 = null;
    String name = null;
    String username = null;
    String status = null;
    Long createdAt = null;
    Long timestamp = null;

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
            name = reader.nextString();
          }
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            username = reader.nextString();
          }
          break;
        case 3:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            status = reader.nextString();
          }
          break;
        case 4:
          createdAt = longAdapter.fromJson(reader);
          break;
        case 5:
          // createdAt and ts are parsed independently; either key may be missing without affecting
          // the other.
          timestamp = longAdapter.fromJson(reader);
          break;
        case -1:
          reader.nextName();
          // Unknown keys and their values are skipped whole.
          reader.skipValue();
      }
    }
    reader.endObject();
    // Example: {"_id":"u1","username":"bob"} throws naming name, while {"_id":"u1","name":"Bob"}
    // yields a result with username, status, createdAt and timestamp all null.
    StringBuilder missingProperties = null;
    if (id0 == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "id");
    }
    if (name == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "name");
    }
    if (missingProperties != null) {
      throw new NullPointerException(missingProperties.toString());
    }
    return new DirectoryResult(id0, name, username, status, createdAt, timestamp);
  }
}
