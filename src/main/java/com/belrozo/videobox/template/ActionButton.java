/*
 * Models one button from a JSON message template. parse reads optional text, value and style
 * strings from a Gson object, applyTo paints a TextView according to the style, and write emits
 * the same three keys through a JsonWriter. Style names are matched against the constants ignoring
 * case.
 */
package com.belrozo.videobox.template;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import us.zoom.videomeetings.R;

public final class ActionButton {
    public static final String STYLE_DEFAULT = "default";
    public static final String STYLE_PRIMARY = "primary";
    public static final String STYLE_DANGER = "danger";
    public static final String STYLE_DISABLED = "disabled";

    private String text;
    private String value;
    private String style;

    /**
     * Returns null only for a null object. Any key that is missing or not a primitive is skipped,
     * and its field stays null. A numeric primitive is kept as text, e.g. "value": 5 becomes "5".
     */
    @Nullable
    public static ActionButton parse(@Nullable JsonObject reader) {
        if (reader == null) {
            return null;
        }
        ActionButton button = new ActionButton();
        if (reader.has("text")) {
            JsonElement element = reader.get("text");
            if (element.isJsonPrimitive()) {
                button.setText(element.getAsString());
            }
        }
        if (reader.has("value")) {
            JsonElement element = reader.get("value");
            if (element.isJsonPrimitive()) {
                button.setValue(element.getAsString());
            }
        }
        if (reader.has("style")) {
            JsonElement element = reader.get("style");
            if (element.isJsonPrimitive()) {
                button.setStyle(element.getAsString());
            }
        }
        return button;
    }

    private void setText(@Nullable String text) {
        this.text = text;
    }

    private void setValue(@Nullable String value) {
        this.value = value;
    }

    private void setStyle(@Nullable String style) {
        this.style = style;
    }

    private String getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    public void applyTo(@Nullable TextView tv) {
        if (tv == null) {
            return;
        }
        // A null or empty style is replaced by default and stored back in the field. After that,
        // write emits "style":"default" even when the JSON had no style.
        if (TextUtils.isEmpty(style)) {
            style = STYLE_DEFAULT;
        }
        tv.setEnabled(true);
        // Matching ignores case, e.g. "Danger" picks the danger background and text color. The
        // disabled style has no branch of its own and falls to the last branch.
        if (STYLE_DANGER.equalsIgnoreCase(style)) {
            tv.setBackgroundResource(R.drawable.zm_msg_template_action_btn_danger_bg);
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.zm_msg_template_action_danger_btn_text_color));
        } else if (STYLE_PRIMARY.equalsIgnoreCase(style)) {
            tv.setBackgroundResource(R.drawable.zm_msg_template_action_btn_primary_bg);
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.zm_msg_template_action_primary_btn_text_color));
        } else if (STYLE_DEFAULT.equalsIgnoreCase(style)) {
            tv.setBackgroundResource(R.drawable.zm_msg_template_action_btn_normal_bg);
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.zm_msg_template_action_normal_btn_text_color));
        } else {
            // unknown styles leave the button disabled
            tv.setEnabled(false);
        }
    }

    /**
     * Keys appear in the order text, style, value. A null field is left out entirely rather than
     * written as JSON null.
     */
    public void write(@NonNull JsonWriter dest) throws IOException {
        dest.beginObject();
        if (text != null) {
            dest.name("text");
            dest.value(text);
        }
        if (style != null) {
            dest.name("style");
            dest.value(style);
        }
        if (value != null) {
            dest.name("value");
            dest.value(value);
        }
        dest.endObject();
    }

    public String getValue() {
        return value;
    }

    /**
     * True only for the disabled style, in any case. A style such as "foo" disables the view in
     * applyTo yet still returns false here.
     */
    public boolean isDisabled() {
        if (STYLE_DISABLED.equalsIgnoreCase(style)) {
            return true;
        }
        return false;
    }
}
