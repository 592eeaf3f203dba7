/*
 * Draws a list divider after each visible child of a RecyclerView and reserves room for it next to
 * every item. The drawable comes from the theme's listDivider attribute when the decoration is
 * built. The orientation is checked in init and picks whether the divider runs below items
 * (vertical) or to their right (horizontal). getItemOffsets and onDrawOver both use the divider's
 * intrinsic size, so the reserved space matches the painted space. Insets given in dp shorten each
 * divider at its ends.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val context: Context, orientation: Int, private val startInset: Int, private val endInset: Int) : RecyclerView.ItemDecoration() {
    private var orientation = 0
    private var inset = 0

    /**
     * Read once from the theme; the styled attributes are recycled right after the drawable is
     * taken.
     */
    private val divider: Drawable? = context.obtainStyledAttributes(ATTRS).run {
        getDrawable(0).also {
            recycle()
        }
    }

    /**
     * Scales by screen density and rounds, e.g. 16 dp at density 2.0 gives 32 px.
     */
    private fun dpToPx(dp: Int): Int {
        val resources = context.resources
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
                resources.displayMetrics))
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Each divider begins at the child's right edge plus its margin, is as wide as the
            // drawable and spans the parent's height inside its padding.
            val left = child.right + params.rightMargin
            val right = left + divider!!.intrinsicWidth
            divider.setBounds(left, top + dpToPx(inset), right, bottom - dpToPx(inset))
            divider.draw(canvas)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // A divider is drawn below every visible child.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider!!.intrinsicHeight
            // With both insets 0 the shared inset trims both ends; otherwise startInset trims the
            // left and endInset the right, e.g. 16 and 0 dp on an unpadded 360 px parent at
            // density 2 gives 32 to 360 px.
            if (startInset == 0 && endInset == 0)
                divider.setBounds(left + dpToPx(inset), top, right - dpToPx(inset), bottom)
            else
                divider.setBounds(left + dpToPx(startInset), top, right - dpToPx(endInset), bottom)
            divider.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The indexed set calls Rect.set(left, top, right, bottom): vertical lists get the
            // divider's height below each item, horizontal ones its width on the right.
            outRect[0, 0, 0] = divider!!.intrinsicHeight
        } else {
            outRect[0, 0, divider!!.intrinsicWidth] = 0
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Drawing in onDrawOver paints the dividers on top of the item views.
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    fun setOrientation(orientation: Int) {
        // Any other value throws IllegalArgumentException, also during construction through init.
        require(orientation == LinearLayoutManager.HORIZONTAL || orientation == LinearLayoutManager.VERTICAL) { "invalid orientation" }
        this.orientation = orientation
    }

    companion object {
        private val ATTRS = intArrayOf(
                android.R.attr.listDivider
        )
    }

    init {
        // Runs after the property initializers above, so divider is already loaded when the
        // orientation is checked and stored.
        setOrientation(orientation)
    }
}
