// Stand-in for co.lujun.androidtagview.TagContainerLayout (AndroidTagView library, not served
// here): a ViewGroup that lays its tag TextViews out in wrapping rows and reports clicks to the
// listener; only the members the app calls.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagContainerLayout extends ViewGroup {
    private final List<TagView> tagViews = new ArrayList<>();
    private TagView.OnTagClickListener listener;
    private int tagMaxLength = 23;
    private int borderColor;

    public TagContainerLayout(Context context) {
        super(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
            tagViews.get(i).setBackgroundColor(colors.get(i)[0]);
            tagViews.get(i).setTagTextColor(colors.get(i)[2]);
        }
    }

    private void addTag(String text) {
        String shown = text.length() > tagMaxLength ? text.substring(0, tagMaxLength) : text;
        TagView view = new TagView(getContext(), shown);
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
    }

    public void removeAllTags() {
        tagViews.clear();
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

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x + child.getMeasuredWidth() > width && x > 0) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x + w > width && x > 0) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
