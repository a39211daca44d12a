/*
 * Draws a second, app-controlled string on top of the normal TextView output. The string comes
 * from setCustomText, not from setText. It is centered at the last laid-out width and height,
 * which only the layout listener fills in. That listener is registered in setvals, and only the
 * two constructors that take attributes call setvals. The fill color, stroke, shadow and alpha
 * live in plain fields that onDraw reads fresh on every pass. Each setter that changes them calls
 * invalidate so the next draw picks them up. A font can come from the fontType XML attribute or
 * from setFontType, and both load it from the assets folder "fonts/".
 */
package com.elnorix.ColorFilterVideo.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.elnorix.ColorFilterVideo.R;

    /**
     * Draws its own copy of `text`, centered on the view, with an optional stroke pass underneath
     * and an optional shadow. The fill color is `textcolor` and the stroke color is `color`.
     */
    public class MyCustomTextView extends TextView {
        /**
         * Font file name as last set by the XML attribute or setFontType. It is returned unchanged
         * by getfonttype.
         */
        private String fontname;

        /**
         * Alpha, 0 to 255, applied to both the stroke and fill paints in onDraw. It is written by
         * onSetAlpha and setAlphaValue.
         */
        private int alpha_value = 255;
        /**
         * Backs the isSelected and setSelected overrides, in place of the framework's own selected
         * state.
         */
        private boolean isselected;

        public int color = Color.YELLOW;
        /**
         * Stroke width in pixels. At 0, onDraw skips the stroke pass.
         */
        public float strokewidth;
        /**
         * Refreshed on every global layout. onDraw uses width / 2 and height / 2 with integer
         * division, so a width of 301 gives x = 150.
         */
        public int height;
        public int width;
        /**
         * At 0, no shadow layer is put on the fill paint.
         */
        public float shadow_radius;
        public float dx;
        public float dy;
        public int shadow_color;

        public MyCustomTextView(Context context) {
            super(context);
            // Each constructor sets the default shadow color after super returns.
            shadow_color = Color.BLACK;
        }

        public MyCustomTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setvals(attrs);
            shadow_color = Color.BLACK;
        }

        public MyCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setvals(attrs);
            shadow_color = Color.BLACK;
        }

        /**
         * The layout listener is never removed, so it runs on every layout pass and keeps width
         * and height current. Only attributes present in the XML are visited, through
         * getIndexCount and getIndex.
         */
        private void setvals(AttributeSet attr) {
            ViewTreeObserver vto = getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    height = getHeight();
                    width = getWidth();
                }
            });

            TypedArray typedArray = this.getContext().obtainStyledAttributes(attr, R.styleable.MyCustomTextView);
            int n1 = typedArray.getIndexCount();
            for (int i1 = 0; i1 < n1; i1++) {
                int attrnum = typedArray.getIndex(i1);
                if (attrnum == R.styleable.MyCustomTextView_fontType) {
                    //Fontname setting
                    fontname = typedArray.getString(R.styleable.MyCustomTextView_fontType);
                    if (fontname != null) {
                        // The asset path is "fonts/" plus the attribute value, so a value "a.ttf"
                        // loads "fonts/a.ttf".
                        Typeface t = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontname);
                        setTypeface(t);
                    }
                }
            }
            // The TypedArray must be recycled once read, and nothing may read it after this.
            typedArray.recycle();
        }

        @Override
        public boolean isSelected() {
            return isselected;
        }

        @Override
        public boolean onSetAlpha(int alpha) {
            // Returning true tells the framework this view applied the alpha itself. The alpha is
            // folded into the text, hint and link colors and into alpha_value, which onDraw applies to
            // its own text, instead of an offscreen layer.
            alpha_value = alpha;
            setTextColor(getTextColors().withAlpha(alpha));
            setHintTextColor(getHintTextColors().withAlpha(alpha));
            setLinkTextColor(getLinkTextColors().withAlpha(alpha));
            return true;
        }

        /**
         * Stores the alpha without invalidating, so it shows on the next draw that happens for
         * another reason.
         */
        public void setAlphaValue(int alpha) {
            alpha_value = alpha;
        }

        public int getAlphaValue() {
            return alpha_value;
        }

        /**
         * Fill color for the custom text. It is separate from the TextView's own text color, and
         * setColor and getColor use it.
         */
        public int textcolor = Color.BLACK;

        @Override
        protected void onDraw(Canvas canvas) {
            if (isselected) {

            } else {

            }
            // The base TextView output is drawn first, so the custom text ends up on top of it.
            // Both paints are built anew on each draw from the current fields.
            super.onDraw(canvas);

            //custom stroke draw
            super.onDraw(canvas);
            Paint paint2 = new Paint();
            paint2.setTextAlign(Paint.Align.CENTER);
            paint2.setTextSize(this.getTextSize());
            paint2.setTypeface(this.getTypeface());
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setAntiAlias(true);
            paint2.setColor(color);
            // setAlpha runs after setColor, so it replaces whatever alpha byte the stroke color
            // carried. The fill paint does the same below.
            paint2.setAlpha(alpha_value);
            paint2.setStrokeWidth(strokewidth);

            //custom text draw
            Paint paint = new Paint();
            paint.setColor(textcolor);
            paint.setAlpha(alpha_value);
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(this.getTextSize());
            paint.setTypeface(this.getTypeface());

            // The shadow goes only on the fill paint, never on the stroke.
            if (shadow_radius!=0) {
                paint.setShadowLayer(
                        shadow_radius, // radius
                        dx, // dx
                        dy, // dy
                        shadow_color);
            }

            // The stroke is drawn before the fill so the fill covers its inner half. The y value
            // is the text baseline, so glyphs sit above the vertical center rather than on it.
            if (strokewidth != 0) {
                canvas.drawText(text, 0, text.length(), width / 2, height / 2, paint2);
            }
            canvas.drawText(text, 0, text.length(), width / 2, height / 2, paint);
        }

        /**
         * A null or empty name resets the typeface to the default. Any other name loads from
         * "fonts/" as setvals does.
         */
        public void setFontType(String fontName) {
            fontname = fontName;
            //Load Font from Asset
            if (TextUtils.isEmpty(fontname)) {
                setTypeface(null);
            } else {
                Typeface t = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontname);
                setTypeface(t);
            }
        }

        /**
         * Records the flag and redraws. It does not pass the value to the superclass.
         */
        @Override
        public void setSelected(boolean selected) {

            isselected = selected;
            invalidate();
        }

        public String getfonttype() {
            return fontname;
        }

        /**
         * Must not be null, because onDraw calls text.length(). An empty string draws nothing.
         */
        public CharSequence text = "";

        public void setCustomText(CharSequence text) {
            this.text = text;
            invalidate();
        }

        /**
         * Changes the custom fill color, not the TextView's own text color.
         */
        public void setColor(int color) {
            textcolor = color;
            invalidate();
        }

        /**
         * onDraw paints its own text, so the shadow is kept in the fields it reads as well.
         */
        @Override
        public void setShadowLayer(float radius, float dx, float dy, int color) {
            super.setShadowLayer(radius, dx, dy, color);
            shadow_radius = radius;
            this.dx = dx;
            this.dy = dy;
            shadow_color = color;
        }

        public void setStrokeColor(int color) {
            this.color = color;
            invalidate();
        }

        /**
         * The int is stored as the float stroke width, in pixels.
         */
        public void setStrokeRadius(int radius) {
            strokewidth = radius;
            invalidate();
        }

        public int getColor() {
            return textcolor;
        }

    }
