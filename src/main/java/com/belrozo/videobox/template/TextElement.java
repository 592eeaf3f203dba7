/*
 * Text with an optional style. parse reads a text string and hands a style object to
 * TextStyle.parse. write emits the same two keys inside its own object, so callers only need to
 * write the key name first.
 */
package com.belrozo.videobox.template;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TextElement {
    private String text;
    private TextStyle style;

    /**
     * Returns null only for a null object. A text that is not a primitive, or a style that is not
     * an object, is skipped and left null.
     */
    @Nullable
    public static TextElement parse(@Nullable JsonObject reader) {
        if (reader == null) {
            return null;
        }
        TextElement element = new TextElement();
        if (reader.has("text")) {
            JsonElement r = reader.get("text");
            if (r.isJsonPrimitive()) {
                element.setText(r.getAsString());
            }
        }
        if (reader.has("style")) {
            JsonElement r = reader.get("style");
            if (r.isJsonObject()) {
                element.setStyle(TextStyle.parse(r.getAsJsonObject()));
            }
        }
        return element;
    }

    private void setStyle(@Nullable TextStyle style) {
        this.style = style;
    }

    private void setText(@NonNull String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void write(@NonNull JsonWriter dest) throws IOException {
        dest.beginObject();
        // Null fields are left out, so an element parsed from {} writes back as {}.
        if (text != null) {
            dest.name("text");
            dest.value(text);
        }
        if (style != null) {
            dest.name("style");
            style.write(dest);
        }
        dest.endObject();
    }

    public TextStyle getStyle() {
        return style;
    }
}
