/*
 * Reads and writes RelatedMessagesResult as a JSON object with the keys success, time, list and
 * analyze, using Moshi. Writing emits all four keys in a fixed order. Reading collects the known
 * keys into locals, skips unknown ones, and requires success, time and list before it builds the
 * result. The two list adapters are resolved once in the constructor and reused on every call.
 */
package chat.rocket.core.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiRelatedMessagesResultJsonAdapter extends NamedJsonAdapter<RelatedMessagesResult> {
  /**
   * Each name's position is the case number that selectName returns in fromJson, so reordering
   * these names means renumbering the switch cases.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("success", "time", "list", "analyze");
  private final JsonAdapter<List<chat.rocket.core.model.List>> listAdapter;
  private final JsonAdapter<List<String>> analyzeAdapter;

  public KotshiRelatedMessagesResultJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(RelatedMessagesResult)");
    this.listAdapter = moshi.adapter(Types.newParameterizedType(java.util.List.class, chat.rocket.core.model.List.class));
    this.analyzeAdapter = moshi.adapter(Types.newParameterizedType(java.util.List.class, String.class));
  }

  @Override
  public void toJson(JsonWriter writer, RelatedMessagesResult value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("success");
    writer.value(value.getSuccess());
    writer.name("time");
    writer.value(value.getTime());
    writer.name("list");
    listAdapter.toJson(writer, value.getList());
    writer.name("analyze");
    analyzeAdapter.toJson(writer, value.getAnalyze());
    writer.endObject();
  }

  @Override
  public RelatedMessagesResult fromJson(JsonReader reader) throws IOException {
    StringBuilder errors$ = null;
    boolean success = false;
    // A primitive boolean cannot hold null, so this flag records whether a non-null success was
    // read; a JSON null or an absent key leaves it false.
    boolean success$Defined = false;
    String time = null;
    List<chat.rocket.core.model.List> list = null;
    List<String> analyze = null;
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            success = reader.nextBoolean(); success$Defined = true;
          }
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            time = reader.nextString();
          }
          break;
        case 2:
          list = listAdapter.fromJson(reader);
          break;
        case 3:
          analyze = analyzeAdapter.fromJson(reader);
          break;
        // selectName returns -1 without consuming an unknown name, so the name is read here before
        // its value is skipped.
        case -1:
          // Unknown name, skip it.
          reader.nextName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // All missing fields are collected before the single throw, so input lacking both time and
    // list fails once, with a message naming both. Analyze is never checked and may reach the
    // constructor as null.
    if (!success$Defined) {
      errors$ = KotshiUtils.appendNullableError(errors$, "success");
    }
    if (time == null) {
      errors$ = KotshiUtils.appendNullableError(errors$, "time");
    }
    if (list == null) {
      errors$ = KotshiUtils.appendNullableError(errors$, "list");
    }
    if (errors$ != null) throw new NullPointerException(errors$.toString());
    RelatedMessagesResult result = new RelatedMessagesResult(
      success,
      time,
      list,
      analyze
    );
    return result;
  }
}
