/*
 * Same text-plus-style shape as TextElement. Because its parse is private, CardContent builds
 * instances through setText and setStyle. write emits the two keys inside an object it opens
 * itself.
 */
package com.belrozo.videobox.template;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TitleBlock {
    private String text;
    private TextStyle style;

    /**
     * Returns null only for a null object. A text that is not a primitive, or a style that is not
     * an object, is skipped, leaving that field null.
     */
    @Nullable
    private static TitleBlock parse(@Nullable JsonObject reader) {
        if (reader == null) {
            return null;
        }
        TitleBlock block = new TitleBlock();
        if (reader.has("text")) {
            JsonElement r = reader.get("text");
            if (r.isJsonPrimitive()) {
                block.setText(r.getAsString());
            }
        }

        if (reader.has("style")) {
            JsonElement r = reader.get("style");
            if (r.isJsonObject()) {
                block.setStyle(TextStyle.parse(r.getAsJsonObject()));
            }
        }
        return block;
    }

    public String getText() {
        return text;
    }

    public void setStyle(TextStyle style) {
        this.style = style;
    }

    public void write(@NonNull JsonWriter dest) throws IOException {
        dest.beginObject();
        // Null fields are left out, so a block with no text and no style writes as {}.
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

    public void setText(String text) {
        this.text = text;
    }

    public TextStyle getStyle() {
        return style;
    }
}
