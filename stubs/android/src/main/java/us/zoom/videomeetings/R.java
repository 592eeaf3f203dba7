// Stand-in for the Zoom SDK's resource class (us.zoom.videomeetings.R), which is not available here.
package us.zoom.videomeetings;

/**
 * The SDK's resources are merged into the app's, so each id is the app's id of the same resource
 * (src/main/res: values/zm_sdk.xml and the zm_ layouts).
 */
public final class R {
    private R() {
    }

    public static final class color {
        public static final int zm_msg_template_action_danger_btn_text_color = com.meltalin.l1nk.R.color.zm_msg_template_action_danger_btn_text_color;
        public static final int zm_msg_template_action_normal_btn_text_color = com.meltalin.l1nk.R.color.zm_msg_template_action_normal_btn_text_color;
        public static final int zm_msg_template_action_primary_btn_text_color = com.meltalin.l1nk.R.color.zm_msg_template_action_primary_btn_text_color;
        public static final int zm_sharing_title_bg = com.meltalin.l1nk.R.color.zm_sharing_title_bg;
        public static final int zm_sharing_title_half_bg = com.meltalin.l1nk.R.color.zm_sharing_title_half_bg;
    }

    public static final class drawable {
        public static final int zm_image_download_error = com.meltalin.l1nk.R.drawable.zm_image_download_error;
        public static final int zm_image_placeholder = com.meltalin.l1nk.R.drawable.zm_image_placeholder;
        public static final int zm_msg_template_action_btn_danger_bg = com.meltalin.l1nk.R.drawable.zm_msg_template_action_btn_danger_bg;
        public static final int zm_msg_template_action_btn_normal_bg = com.meltalin.l1nk.R.drawable.zm_msg_template_action_btn_normal_bg;
        public static final int zm_msg_template_action_btn_primary_bg = com.meltalin.l1nk.R.drawable.zm_msg_template_action_btn_primary_bg;
        public static final int zm_no_avatar = com.meltalin.l1nk.R.drawable.zm_no_avatar;
    }

    public static final class id {
        public static final int btnBack = com.meltalin.l1nk.R.id.btnBack;
        public static final int divider = com.meltalin.l1nk.R.id.divider;
        public static final int ivSelect = com.meltalin.l1nk.R.id.ivSelect;
        public static final int recyclerView = com.meltalin.l1nk.R.id.recyclerView;
        public static final int txtLabel = com.meltalin.l1nk.R.id.txtLabel;
        public static final int txtMyScreenName = com.meltalin.l1nk.R.id.txtMyScreenName;
        public static final int txtSharingTitle = com.meltalin.l1nk.R.id.txtSharingTitle;
    }

    public static final class layout {
        public static final int zm_ringtone_list_item = com.meltalin.l1nk.R.layout.zm_ringtone_list_item;
        public static final int zm_setting_ringtone = com.meltalin.l1nk.R.layout.zm_setting_ringtone;
    }

    public static final class string {
        public static final int zm_msg_sharing = com.meltalin.l1nk.R.string.zm_msg_sharing;
        public static final int zm_msg_sharing_s = com.meltalin.l1nk.R.string.zm_msg_sharing_s;
        public static final int zm_ringtone_default = com.meltalin.l1nk.R.string.zm_ringtone_default;
    }
}
