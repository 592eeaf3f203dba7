/*
 * Describes a single resource as a template. After BaseTemplate fills the shared fields, parse
 * reads the resource and image URLs, an extension, a size, an event id and a nested CardContent
 * under information. write opens one object, lets the base class add its fields, and then emits
 * each field that is set, leaving out nulls and a negative size.
 */
package com.belrozo.videobox.template;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ResourceItem extends BaseTemplate {
    private String resourceUrl;
    private String imgUrl;
    private String ext;
    /**
     * -1 means no size was given. write skips any negative value, so a parsed size of 0 is still
     * written while an absent one is not.
     */
    private long size = -1;
    private CardContent information;
    private String eventId;


    /**
     * Returns null only for a null object. Keys that are absent or of the wrong JSON kind are
     * skipped, so their fields keep the defaults: null strings, size -1 and null information.
     */
    @Nullable
    public static ResourceItem parse(@Nullable JsonObject reader) {
        if (reader == null) {
            return null;
        }
        ResourceItem item = BaseTemplate.parse(reader, new ResourceItem());
        if (item == null) {
            return null;
        }
        if (reader.has("resource_url")) {
            JsonElement ele = reader.get("resource_url");
            if (ele.isJsonPrimitive()) {
                item.setResourceUrl(ele.getAsString());
            }
        }

        if (reader.has("img_url")) {
            JsonElement ele = reader.get("img_url");
            if (ele.isJsonPrimitive()) {
                item.setImgUrl(ele.getAsString());
            }
        }

        if (reader.has("ext")) {
            JsonElement ele = reader.get("ext");
            if (ele.isJsonPrimitive()) {
                item.setExt(ele.getAsString());
            }
        }

        if (reader.has("size")) {
            JsonElement ele = reader.get("size");
            if (ele.isJsonPrimitive()) {
                // getAsLong keeps sizes beyond int range, e.g. 5000000000 is stored intact. A
                // non-numeric string such as "big" makes Gson throw NumberFormatException.
                item.setSize(ele.getAsLong());
            }
        }

        if (reader.has("event_id")) {
            JsonElement ele = reader.get("event_id");
            if (ele.isJsonPrimitive()) {
                item.setEventId(ele.getAsString());
            }
        }

        if (reader.has("information")) {
            JsonElement ele = reader.get("information");
            if (ele.isJsonObject()) {
                // information is parsed by CardContent, which builds the title and description
                // from its own keys.
                item.setInformation(CardContent.parse(ele.getAsJsonObject()));
            }
        }
        return item;
    }

    private void setSize(long size) {
        this.size = size;
    }


    private void setInformation(@Nullable CardContent information) {
        this.information = information;
    }

    private void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    private void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    private void setExt(@Nullable String ext) {
        this.ext = ext;
    }

    private void setEventId(@Nullable String eventId) {
        this.eventId = eventId;
    }

    private String getEventIdValue() {
        return eventId;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    @Override
    public void write(@NonNull JsonWriter dest) throws IOException {
        if (dest == null) {
            return;
        }
        dest.beginObject();
        super.write(dest);
        if (resourceUrl != null) {
            dest.name("resource_url");
            dest.value(resourceUrl);
        }
        if (imgUrl != null) {
            dest.name("img_url");
            dest.value(imgUrl);
        }
        if (ext != null) {
            dest.name("ext");
            dest.value(ext);
        }
        if (size >= 0) {
            dest.name("size");
            dest.value(size);
        }
        // CardContent.write opens its own object, so this emits "information": {...}.
        if (information != null) {
            dest.name("information");
            information.write(dest);
        }
        // event_id is written last, while parse reads it before information. The key order
        // differs, but parse looks fields up by name, so the output still round-trips.
        if (eventId != null) {
            dest.name("event_id");
            dest.value(eventId);
        }
        dest.endObject();
    }


    public String getImgUrl() {
        return imgUrl;
    }

    public String getExt() {
        return ext;
    }

    public CardContent getInformation() {
        return information;
    }

    public long getSize() {
        return size;
    }
}
