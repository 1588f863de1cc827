/*
 * Maps Args to a JSON object holding a nested "diff" object and a "type" string. The nested object
 * is read and written by the ArgsObject adapter taken from Moshi in the constructor, so its shape
 * comes from whatever Moshi supplies for ArgsObject. Neither member is required; missing or null
 * values reach the Args constructor as null.
 */
package chat.rocket.core.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiArgsJsonAdapter extends NamedJsonAdapter<Args> {
  /**
   * Index 0 is "diff" and 1 is "type", matching the case labels in fromJson.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(
    "diff",
    "type");

  private final JsonAdapter<ArgsObject> argsObjectAdapter;

  public KotshiArgsJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(Args)");

    this.argsObjectAdapter = moshi.adapter(ArgsObject.class);
  }

  @Override
  public void toJson(JsonWriter writer, Args value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.name("diff");
    argsObjectAdapter.toJson(writer, value.getDiff());
    writer.name("type");
    writer.value(value.getType());
    writer.endObject();
  }

  @Override
  public Args fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    ArgsObject diff = null;
    String type = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          // The nested adapter consumes the entire diff value, so nothing is left for this loop to
          // skip.
          diff = argsObjectAdapter.fromJson(reader);
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            type = reader.nextString();
          }
          break;
        // Unknown keys are read and their values skipped whole, so extra members are ignored.
        case -1:
          reader.nextName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new Args(diff, type);
  }
}
