/*
 * A ViewGroup that places children left to right and wraps them onto a new row when the next
 * child, with its horizontal margins, would pass the width inside the padding. onMeasure measures
 * every visible child and sizes the view to the widest row and the summed row heights unless a
 * dimension is EXACTLY. onLayout repeats the same wrap test, records each row's children, height
 * and width in the shared lists, then positions each row by gravity. Children must carry
 * MarginLayoutParams, which every generateLayoutParams method here produces.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;

import com.evriren.pgapp.pgapplication.StyleableIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {
    /**
     * Rebuilt on every onLayout: rows holds lists of views, and rowHeights and rowWidths hold the
     * matching Integer sizes at the same index.
     */
    protected List rows;
    protected List rowHeights;
    protected List rowWidths;
    private List currentRow;

    // -1 aligns rows left, 0 centers them, 1 aligns them right
    private int gravity;

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // MarginLayoutParams are needed because onMeasure and onLayout cast every child's params
        // to that type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        rows = new ArrayList();
        rowHeights = new ArrayList();
        rowWidths = new ArrayList();
        currentRow = new ArrayList();

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.flowLayoutAttrs);
        // Styleable index 1 gives the gravity, defaulting to 0, which centres the rows.
        gravity = a.getInt(1, 0);
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // In a right-to-left locale left and right swap by sign, while 0 stays centred.
            gravity = -gravity;
        }

        a.recycle();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();
        rowWidths.clear();
        currentRow.clear();
        final int width = getWidth();

        final int childCount = getChildCount();
        int lineHeight = 0;
        int lineWidth = 0;

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            // A child that does not fit starts a new row; when it is the first visible child, an
            // empty row of height 0 is recorded first, which moves nothing.
            if (lineWidth + childWidth + lp.leftMargin + lp.rightMargin
                    > width - getPaddingLeft() - getPaddingRight()) {
                rowHeights.add(lineHeight);
                rows.add(currentRow);
                rowWidths.add(lineWidth);

                lineHeight = lp.topMargin + childHeight + lp.bottomMargin;
                lineWidth = 0;
                currentRow = new ArrayList();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            currentRow.add(child);
        }

        // Process last row
        rowHeights.add(lineHeight);
        rowWidths.add(lineWidth);
        rows.add(currentRow);

        int left;
        int top = getPaddingTop();
        final int rowCount = rows.size();

        for (int i = 0; i < rowCount; i++) {
            currentRow = (List) rows.get(i);
            lineHeight = (int) rowHeights.get(i);
            lineWidth = (int) rowWidths.get(i);
            switch (gravity) {
                case 0:
                    // Centres within the full width: width 300 and a row 200 wide give left = 50
                    // plus paddingLeft.
                    left = ((width - lineWidth) / 2) + getPaddingLeft();
                    break;

                case 1:
                    // Reversing the row lays its children out from the left edge in reverse child
                    // order; width 300, a row 200 wide and paddingRight 10 give left = 90.
                    left = width - lineWidth - getPaddingRight();
                    Collections.reverse(currentRow);
                    break;

                default:
                    left = getPaddingLeft();
                    break;
            }

            final int childCount2 = currentRow.size();

            for (int j = 0; j < childCount2; j++) {
                final View child = (View) currentRow.get(j);

                if (child.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }

            // Rows stack by their recorded height, which already includes the tallest child's
            // vertical margins.
            top += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int count = getChildCount();
        int lineHeight = 0;
        int lineWidth = 0;

        int width = 0;
        int height = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                // A GONE last child still has to close the open line, or that line's width and
                // height would be lost.
                if (i == count - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }

            // measureChild does not subtract the child's margins when measuring; they are added to
            // the child's size just below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            final int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            final int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Example: available width 100 with children 60 and 50 wide including margins; 60
            // fits, 110 does not, so width becomes 60, the first line's height is added, and a
            // second line starts at 50.
            if (lineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineHeight = childHeight;
                lineWidth = childWidth;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            if (i == count - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // With AT_MOST or UNSPECIFIED the view takes the content size plus padding, even when that
        // exceeds the parent's limit.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = width + getPaddingLeft() + getPaddingRight();
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = height + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(widthSize, heightSize);
    }
}
