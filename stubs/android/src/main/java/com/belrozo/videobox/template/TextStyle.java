// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.template;

import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** A template text's style: bold, italic and a color (as written, such as "#FF0000"). */
public final class TextStyle {
    private boolean bold;
    private boolean italic;
    private String color;

    public static TextStyle parse(JsonObject reader) {
        if (reader == null) {
            return null;
        }
        TextStyle style = new TextStyle();
        if (reader.has("bold") && reader.get("bold").isJsonPrimitive()) {
            style.bold = reader.get("bold").getAsBoolean();
        }
        if (reader.has("italic") && reader.get("italic").isJsonPrimitive()) {
            style.italic = reader.get("italic").getAsBoolean();
        }
        if (reader.has("color") && reader.get("color").isJsonPrimitive()) {
            style.color = reader.get("color").getAsString();
        }
        return style;
    }

    public void write(JsonWriter dest) throws IOException {
        dest.beginObject();
        dest.name("bold").value(bold);
        dest.name("italic").value(italic);
        if (color != null) {
            dest.name("color").value(color);
        }
        dest.endObject();
    }
}
