/*
 * Converts CustomEmoji to and from JSON. id, name and extension are plain strings, aliases goes
 * through a string-list adapter, and _updatedAt goes through a long adapter qualified with
 * ISO8601Date; both adapters are taken from Moshi in the constructor. All five properties are
 * required. fromJson reads the whole object, then throws one NullPointerException naming every
 * property that is still null.
 */
package chat.rocket.core.model;

import chat.rocket.common.internal.ISO8601Date;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiCustomEmojiJsonAdapter extends NamedJsonAdapter<CustomEmoji> {
  /**
   * Each name's position is the case index it takes in fromJson.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(
    "_id",
    "name",
    "aliases",
    "extension",
    "_updatedAt");

  private final JsonAdapter<List<String>> stringListAdapter;

  private final JsonAdapter<Long> longAdapter;

  public KotshiCustomEmojiJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(CustomEmoji)");

    this.stringListAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
    // Requested for primitive long with the ISO8601Date qualifier, so the Moshi instance must
    // provide an adapter for that qualified type. If it does not, moshi.adapter throws and this
    // adapter cannot be constructed.
    this.longAdapter = moshi.adapter(Long.TYPE, ISO8601Date.class);
  }

  @Override
  public void toJson(JsonWriter writer, CustomEmoji value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.name("_id");
    writer.value(value.getId());
    writer.name("name");
    writer.value(value.getName());
    writer.name("aliases");
    stringListAdapter.toJson(writer, value.getAliases());
    writer.name("extension");
    writer.value(value.getExtension());
    writer.name("_updatedAt");
    // The text form of the timestamp is whatever the ISO8601Date adapter writes; this class only
    // passes the value along.
    longAdapter.toJson(writer, value.getUpdatedAt());
    writer.endObject();
  }

  @Override
  public CustomEmoji fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    // updatedAt is held as a boxed Long so that an absent _updatedAt can be detected as null after
    // the loop.
    String id0 = null;
    String name = null;
    List<String> aliases = null;
    String extension = null;
    Long updatedAt = null;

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
          aliases = stringListAdapter.fromJson(reader);
          break;
        case 3:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            extension = reader.nextString();
          }
          break;
        case 4:
          // The qualified adapter does the parsing, so a malformed timestamp fails inside that
          // adapter, not here.
          updatedAt = longAdapter.fromJson(reader);
          break;
        case -1:
          reader.nextName();
          // Unknown keys are consumed and their values skipped.
          reader.skipValue();
      }
    }
    reader.endObject();
    // Example: {"_id":"e","name":"smile","aliases":[],"extension":"png"} fails naming updatedAt.
    // The empty aliases list is accepted, because only null is checked, not emptiness.
    StringBuilder missingProperties = null;
    if (id0 == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "id");
    }
    if (name == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "name");
    }
    if (aliases == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "aliases");
    }
    if (extension == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "extension");
    }
    if (updatedAt == null) {
      missingProperties = KotshiUtils.appendNullableError(missingProperties, "updatedAt");
    }
    if (missingProperties != null) {
      throw new NullPointerException(missingProperties.toString());
    }
    return new CustomEmoji(id0, name, aliases, extension, updatedAt);
  }
}
