// Stand-in for co.lujun.androidtagview.TagView (AndroidTagView library, not served here):
// one tag as a TextView on a rounded, bordered background, with a selected state; only the members
// the app calls.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    private boolean viewSelected;
    private final GradientDrawable shape = new GradientDrawable();
    private final float density = getResources().getDisplayMetrics().density;

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        shape.setCornerRadius(16 * density);
        setTagColors(0xFFEEEEEE, 0xFFBDBDBD);
        setBackground(shape);
    }

    /** The tag's fill and border. */
    void setTagColors(int background, int border) {
        shape.setColor(background);
        shape.setStroke((int) density, border);
    }

    public boolean getIsViewSelected() {
        return viewSelected;
    }

    void setViewSelected(boolean selected) {
        viewSelected = selected;
        setSelected(selected);
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }
}
