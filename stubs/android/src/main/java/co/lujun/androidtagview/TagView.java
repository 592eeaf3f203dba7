// Stand-in for co.lujun.androidtagview.TagView (AndroidTagView library, not served here):
// one tag as a TextView with a selected state; only the members the app calls.
package co.lujun.androidtagview;

import android.content.Context;
import android.widget.TextView;

public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    private boolean viewSelected;

    public TagView(Context context, String text) {
        super(context);
        setText(text);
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
