/*
 * Template that lists action buttons. parse lets BaseTemplate fill the shared fields, then reads
 * limit, event_id and an items array of ActionButton objects. write opens one object, lets the
 * base class add its fields, and then appends its own. The event_id value is kept in the
 * fallBackUrl field and returned by getEventId.
 */
package com.belrozo.videobox.template;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ListTemplate extends BaseTemplate {
    private int limit;
    private List<ActionButton> items;
    private String fallBackUrl;

    @Nullable
    public static ListTemplate parse(@Nullable JsonObject curVerTemplate) {
        if (curVerTemplate == null) {
            return null;
        }
        ListTemplate t = BaseTemplate.parse(curVerTemplate, new ListTemplate());
        if (t == null) {
            return null;
        }
        // limit stays 0 when the key is missing or is not a primitive.
        if (curVerTemplate.has("limit")) {
            JsonElement element = curVerTemplate.get("limit");
            if (element.isJsonPrimitive()) {
                t.setLimit(element.getAsInt());
            }
        }
        if (curVerTemplate.has("event_id")) {
            JsonElement element = curVerTemplate.get("event_id");
            if (element.isJsonPrimitive()) {
                t.setEventId(element.getAsString());
            }
        }
        if (curVerTemplate.has("items")) {
            JsonElement element = curVerTemplate.get("items");
            if (element.isJsonArray()) {
                List<ActionButton> l = new ArrayList<>();
                JsonArray array = element.getAsJsonArray();
                // Each array element must be a JSON object; Gson's getAsJsonObject throws
                // IllegalStateException for any other element, which aborts the whole parse.
                // Buttons keep their array order.
                for (int i = 0; i < array.size(); i++) {
                    JsonElement ele = array.get(i);
                    ActionButton ab = ActionButton.parse(ele.getAsJsonObject());
                    l.add(ab);
                }
                t.setItems(l);
            }
        }
        return t;
    }

    private void setLimit(int limit) {
        this.limit = limit;
    }

    private void setItems(List<ActionButton> items) {
        this.items = items;
    }

    private void setEventId(String fallBackUrl) {
        this.fallBackUrl = fallBackUrl;
    }

    public int getLimit() {
        return limit;
    }

    @Override
    public void write(@NonNull JsonWriter dest) throws IOException {
        if (dest == null) {
            return;
        }
        dest.beginObject();
        super.write(dest);
        // The default limit of 0 passes this check, so limit is written even when the JSON never
        // had one; only a negative value is left out.
        if (limit >= 0) {
            dest.name("limit");
            dest.value(limit);
        }
        if (fallBackUrl != null) {
            dest.name("event_id");
            dest.value(fallBackUrl);
        }
        // A null list omits the key, while an empty list writes "items": [].
        if (items != null) {
            dest.name("items");
            dest.beginArray();
            for (ActionButton ab : items) {
                ab.write(dest);
            }
            dest.endArray();
        }
        dest.endObject();
    }

    public List<ActionButton> getItems() {
        return items;
    }

    public String getEventId() {
        return fallBackUrl;
    }
}
