/*
 * Parses and writes a card made of an optional title and an optional description. The title is
 * assembled here from its text and style keys through TitleBlock's public setters, while the
 * description is handed to TextElement.parse. write nests each part under its key by letting the
 * child open its own object.
 */
package com.belrozo.videobox.template;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CardContent {
    private TitleBlock title;
    private TextElement description;

    /**
     * Returns null only for a null object. A title or description that is not a JSON object is
     * ignored, and its field stays null.
     */
    @Nullable
    public static CardContent parse(@Nullable JsonObject reader) {
        if (reader == null) {
            return null;
        }
        CardContent content = new CardContent();

        if (reader.has("title")) {
            JsonElement r = reader.get("title");
            if (r.isJsonObject()) {
                JsonObject titleBlockR = r.getAsJsonObject();
                if (titleBlockR != null) {
                    // A title object is always turned into a TitleBlock, even one with neither
                    // key; e.g. "title": {} yields a block whose text and style are both null.
                    TitleBlock titleBlock = new TitleBlock();
                    if (titleBlockR.has("text")) {
                        JsonElement child = titleBlockR.get("text");
                        if (child.isJsonPrimitive()) {
                            titleBlock.setText(child.getAsString());
                        }
                    }
                    if (titleBlockR.has("style")) {
                        JsonElement child = titleBlockR.get("style");
                        if (child.isJsonObject()) {
                            titleBlock.setStyle(TextStyle.parse(child.getAsJsonObject()));
                        }
                    }
                    content.setTitle(titleBlock);
                }
            }
        }

        if (reader.has("description")) {
            JsonElement r = reader.get("description");
            if (r.isJsonObject()) {
                content.setDescription(TextElement.parse(r.getAsJsonObject()));
            }
        }
        return content;
    }

    private void setDescription(@Nullable TextElement description) {
        this.description = description;
    }

    private void setTitle(@Nullable TitleBlock title) {
        this.title = title;
    }

    public TitleBlock getTitle() {
        return title;
    }

    public void write(@NonNull JsonWriter dest) throws IOException {
        dest.beginObject();
        if (title != null) {
            // name followed by the child's write produces "title": {...}, because TitleBlock.write
            // opens and closes its own object.
            dest.name("title");
            title.write(dest);
        }
        if (description != null) {
            dest.name("description");
            description.write(dest);
        }
        dest.endObject();
    }

    public TextElement getDescription() {
        return description;
    }
}
