// Stand-in for co.lujun.androidtagview.TagContainerLayout (AndroidTagView library, not served
// here): a ViewGroup that lays its tags out apart in wrapping rows, each with its cross where the
// layout asks for one (app:tag_enable_cross), and reports clicks to the listener; only the members
// the app calls.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TagContainerLayout extends ViewGroup {
    private final List<TagView> tagViews = new ArrayList<>();
    private final List<TextView> crossViews = new ArrayList<>();
    private TagView.OnTagClickListener listener;
    private int tagMaxLength = 23;
    private int borderColor;
    private boolean enableCross;
    // the gap between tags, across and down
    private final int interval = (int) (8 * getResources().getDisplayMetrics().density);

    public TagContainerLayout(Context context) {
        super(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads only tag_enable_cross from the layout, so other attributes the AndroidTagView
        // library takes from XML, such as tag_max_length and container_border_color, have no
        // effect here, whereas the library applies them.
        enableCross = attrs != null
                && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "tag_enable_cross", false);
    }

    /** Replaces the tags; texts longer than the maximum length are cut. */
    public void setTags(List<String> tags) {
        removeAllTags();
        for (String tag : tags) {
            addTag(tag);
        }
    }

    /** As setTags(tags); colors.get(i), where given, is {background, border, text} of tag i. */
    public void setTags(List<String> tags, List<int[]> colors) {
        setTags(tags);
        for (int i = 0; i < colors.size() && i < tagViews.size(); i++) {
            tagViews.get(i).setTagColors(colors.get(i)[0], colors.get(i)[1]);
            tagViews.get(i).setTagTextColor(colors.get(i)[2]);
        }
    }

    private void addTag(String text) {
        String shown = text.length() > tagMaxLength ? text.substring(0, tagMaxLength) : text;
        TagView view = new TagView(getContext(), shown);
        // Clicks and long clicks reach the listener. The stub has no tag dragging, so
        // onSelectedTagDrag is never called, unlike the library, which reports drags of selected
        // tags through it.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTagClick(tagViews.indexOf(v), text);
            }
        });
        view.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onTagLongClick(tagViews.indexOf(v), text);
            }
            return true;
        });
        tagViews.add(view);
        addView(view);
        if (enableCross) {
            TextView cross = new TextView(getContext());
            cross.setText("\u00d7");
            cross.setContentDescription(shown);
            cross.setTextSize(18);
            cross.setPadding(interval / 2, 0, interval / 2, 0);
            cross.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTagCrossClick(crossViews.indexOf(v));
                }
            });
            crossViews.add(cross);
            addView(cross);
        }
    }

    public void removeAllTags() {
        tagViews.clear();
        crossViews.clear();
        removeAllViews();
    }

    public TagView getTagView(int position) {
        return tagViews.get(position);
    }

    public void selectTagView(int position) {
        tagViews.get(position).setViewSelected(true);
    }

    public void deselectTagView(int position) {
        tagViews.get(position).setViewSelected(false);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    public int getTagMaxLength() {
        return tagMaxLength;
    }

    public void setTagMaxLength(int maxLength) {
        tagMaxLength = maxLength;
    }

    /**
     * The color is stored but nothing here draws it, so the container shows no border, whereas the
     * library paints a border around the container in this color.
     */
    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    /** The width of tag i with its cross, if it has one. */
    private int unitWidth(int i) {
        return tagViews.get(i).getMeasuredWidth() + (enableCross ? crossViews.get(i).getMeasuredWidth() : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < tagViews.size(); i++) {
            int w = unitWidth(i);
            if (x + w > width && x > 0) {
                x = 0;
                y += rowHeight + interval;
                rowHeight = 0;
            }
            x += w + interval;
            rowHeight = Math.max(rowHeight, tagViews.get(i).getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < tagViews.size(); i++) {
            View tag = tagViews.get(i);
            int w = unitWidth(i), h = tag.getMeasuredHeight();
            if (x + w > width && x > 0) {
                x = 0;
                y += rowHeight + interval;
                rowHeight = 0;
            }
            tag.layout(x, y, x + tag.getMeasuredWidth(), y + h);
            if (enableCross) {
                View cross = crossViews.get(i);
                int cx = x + tag.getMeasuredWidth(), cy = y + (h - cross.getMeasuredHeight()) / 2;
                cross.layout(cx, cy, cx + cross.getMeasuredWidth(), cy + cross.getMeasuredHeight());
            }
            x += w + interval;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
