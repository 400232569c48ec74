/*
 * A text view that swaps in a font packaged in the app assets each time it is built, whichever of
 * the three constructors inflation or code uses.
 */
package cn.seltazo.video.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TypefaceTextView extends AppCompatTextView {
    public TypefaceTextView(final Context context) {
        super(context);
        initTypeface();
    }

    public TypefaceTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initTypeface();
    }

    public TypefaceTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface();
    }

    public void initTypeface() {
        // The asset path is resolved against the app assets, so the file must be there or creation
        // fails; each view loads its own copy.
        final Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/cut_ttf.ttf");
        setTypeface(typeface);
    }
}
