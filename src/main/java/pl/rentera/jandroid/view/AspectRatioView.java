/*
 * Keeps a fixed width-to-height ratio for a FrameLayout. The constructor reads ratioX, ratioY and
 * sizeToMeasure from XML attributes, and setRatio stores ratioX / ratioY. onMeasure first lets the
 * frame measure normally, then derives one side from the other and measures the children again at
 * exactly that size.
 */
package pl.rentera.jandroid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.rentera.jandroid.R;

public class AspectRatioView extends FrameLayout {

    /**
     * With SIZE_HEIGHT the measured width is kept and the height is derived; with SIZE_WIDTH it is
     * the other way round. These values must match the integers the sizeToMeasure attribute
     * supplies.
     */
    private static final int SIZE_HEIGHT = 1;

    private static final int SIZE_WIDTH = 0;

    /**
     * Width divided by height; for example, ratioX 16 and ratioY 9 give about 1.78.
     */
    private float ratio;

    private int sizeToMeasure;

    public AspectRatioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioView);
        // Missing ratio attributes default to 1, which gives a square, and a missing sizeToMeasure
        // means the height is derived.
        float ratioX = styledAttributes.getFloat(R.styleable.AspectRatioView_ratioX, 1);
        float ratioY = styledAttributes.getFloat(R.styleable.AspectRatioView_ratioY, 1);
        sizeToMeasure = styledAttributes.getInt(R.styleable.AspectRatioView_sizeToMeasure, SIZE_HEIGHT);
        // The TypedArray must not be read after recycle, so all three values are copied out first.
        styledAttributes.recycle();

        setRatio(ratioX, ratioY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int newWidth;
        int newHeight;
        switch (sizeToMeasure) {
            case SIZE_HEIGHT:
                newWidth = getMeasuredWidth();
                // Example: a measured width of 320 with ratio 16/9 gives (int)(320 / 1.777…) =
                // 180; the cast truncates any fraction.
                newHeight = (int) (newWidth / ratio);
                break;

            case SIZE_WIDTH:
                newHeight = getMeasuredHeight();
                newWidth = (int) (newHeight * ratio);
                break;

            default:
                // An unknown sizeToMeasure value from XML fails at measure time, not when the view
                // is constructed.
                throw new IllegalStateException("Illegal size to measure.");
        }

        setMeasuredDimension(newWidth, newHeight);
        // Children are measured again with EXACTLY specs so that they fill the derived box instead
        // of keeping the size from the first pass.
        measureChildren(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
    }

    private void setRatio(float ratioX, float ratioY) {
        this.ratio = ratioX / ratioY;
        // Triggers a new measure pass so that the new ratio takes effect.
        requestLayout();
    }
}
