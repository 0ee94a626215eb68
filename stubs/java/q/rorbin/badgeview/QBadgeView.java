package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for BadgeView's QBadgeView (q.rorbin:badgeview), which Maven Central doesn't serve: a
 * round badge drawn over the top-right corner of the view it is bound to, showing a number, a
 * text, or a dot when the text is empty.
 */
public class QBadgeView extends View {
    protected TextPaint mBadgeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable drawable = new BadgeDrawable();
    private View target;
    private String text;
    private float paddingPx;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(Color.RED);
        mBadgeTextPaint.setColor(Color.WHITE);
        mBadgeTextPaint.setTextAlign(Paint.Align.CENTER);
        mBadgeTextPaint.setTextSize(px(11, true));
        paddingPx = px(5, true);
    }

    public QBadgeView bindTarget(View targetView) {
        if (target != null) {
            target.getOverlay().remove(drawable);
        }
        target = targetView;
        // A null target only unbinds here; the library throws IllegalStateException for it.
        if (target != null) {
            target.getOverlay().add(drawable);
            drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
            target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> drawable.setBounds(0, 0, r - l, b - t));
        }
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        // Zero and negative numbers both hide the badge here; the library's QBadgeView shows a dot
        // for a negative number and "99+" above 99.
        text = number > 0 ? String.valueOf(number) : null;
        drawable.invalidateSelf();
        return this;
    }

    public QBadgeView setBadgeText(String badgeText) {
        text = badgeText;
        drawable.invalidateSelf();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        mBadgeTextPaint.setTextSize(px(size, isSpValue));
        return this;
    }

    public QBadgeView setBadgePadding(float padding, boolean isDpValue) {
        paddingPx = px(padding, isDpValue);
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        mBadgeTextPaint.setColor(color);
        return this;
    }

    public QBadgeView setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = px(x, isDpValue);
        offsetY = px(y, isDpValue);
        return this;
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        if (showShadow) {
            backgroundPaint.setShadowLayer(px(1, true), 0, px(1, true), Color.argb(60, 0, 0, 0));
        } else {
            backgroundPaint.clearShadowLayer();
        }
        return this;
    }

    /**
     * The animate flag is ignored, and hiding also unbinds the target, so later setBadgeNumber
     * calls draw nothing until bindTarget runs again; the library only clears the number,
     * animating when asked, and keeps the binding.
     */
    public void hide(boolean animate) {
        text = null;
        if (target != null) {
            target.getOverlay().remove(drawable);
            target = null;
        }
    }

    private float px(float value, boolean scaled) {
        return scaled ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) : value;
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            if (text == null) {
                return;
            }
            float textWidth = text.isEmpty() ? 0 : mBadgeTextPaint.measureText(text);
            float radius = Math.max(textWidth / 2, mBadgeTextPaint.getTextSize() / 2) + paddingPx;
            if (text.isEmpty()) {
                radius = paddingPx;
            }
            float cx = getBounds().right - offsetX - radius;
            float cy = getBounds().top + offsetY + radius;
            canvas.drawCircle(cx, cy, radius, backgroundPaint);
            if (!text.isEmpty()) {
                canvas.drawText(text, cx, cy - (mBadgeTextPaint.descent() + mBadgeTextPaint.ascent()) / 2, mBadgeTextPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            backgroundPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            backgroundPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
