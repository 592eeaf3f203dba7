/*
 * Holds the type, fall_back and version fields shared by templates. A subclass passes a fresh
 * instance of itself to parse and then reads its own keys. In write, it calls super.write inside
 * the object it has already opened. isSupported checks the parsed type and version against the
 * message-template object that PTApp provides.
 */
package com.belrozo.videobox.template;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomMessageTemplate;

import java.io.IOException;

public class BaseTemplate {
    private int version;
    protected String type;

    private String fallBack = null;

    private int getVersion() {
        return version;
    }

    /**
     * Fills t in place and returns that same instance, or null for a null object. Keys that are
     * absent or not primitives leave their field unchanged, so version stays 0 when it is missing.
     */
    @Nullable
    public static <T extends BaseTemplate> T parse(@Nullable JsonObject reader, @NonNull T t) {
        if (reader == null) {
            return null;
        }

        if (reader.has("type")) {
            JsonElement typeLvl = reader.get("type");
            if (typeLvl.isJsonPrimitive()) {
                t.setType(typeLvl.getAsString());
            }
        }

        // private members are only reachable through the base type, not through T
        if (reader.has("fall_back")) {
            JsonElement f = reader.get("fall_back");
            if (f.isJsonPrimitive()) {
                ((BaseTemplate) t).setFallBack(f.getAsString());
            }
        }

        if (reader.has("version")) {
            JsonElement ln = reader.get("version");
            if (ln.isJsonPrimitive()) {
                ((BaseTemplate) t).version = ln.getAsInt();
            }
        }

        return t;
    }

    private void setFallBack(String fallBack) {
        this.fallBack = fallBack;
    }

    /**
     * Emits name/value pairs only, without beginObject or endObject, so it must run inside an
     * object the caller has opened. version is written whenever it is not negative, which includes
     * the default 0.
     */
    public void write(@NonNull JsonWriter dest) throws IOException {
        if (dest == null) {
            return;
        }
        if (type != null) {
            dest.name("type");
            dest.value(type);
        }
        if (fallBack != null) {
            dest.name("fall_back");
            dest.value(fallBack);
        }
        if (version >= 0) {
            dest.name("version");
            dest.value(version);
        }
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public final String getFallBack() {
        return fallBack;
    }

    public final void setDefaultVersion() {
        version = 1;
    }

    /**
     * Returns false when PTApp has no template object; otherwise the answer comes from
     * isSupportItem for this type and version.
     */
    public final boolean isSupported() {
        ZoomMessageTemplate template = PTApp.getInstance().getZoomMessageTemplate();
        if (template == null) {
            return false;
        }
        return template.isSupportItem(type, version);
    }
}
