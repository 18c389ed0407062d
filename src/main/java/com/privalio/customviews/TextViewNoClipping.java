/*
 * Draws the text view into an offscreen ARGB bitmap whose canvas ignores clipRect(float, float,
 * float, float) requests, then copies that bitmap onto the real canvas at the origin. The buffer
 * is recreated on each size change with positive dimensions. When none exists, or creating it
 * failed, onDraw uses the normal drawing path.
 */
package com.privalio.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewNoClipping extends AppCompatTextView {
    private BitmapCanvas offscreenBuffer;

    public TextViewNoClipping(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        BitmapCanvas buffer = this.offscreenBuffer;
        if (buffer != null) {
            // The buffer is reused across frames, so it is cleared to transparent first; otherwise
            // earlier frames would show through the new text.
            buffer.drawColor(0, PorterDuff.Mode.CLEAR);
            super.onDraw(buffer);
            Bitmap bitmap = buffer.getBitmap();
            // Drawn at 0,0 with no paint, the bitmap covers the area of the size given to the last
            // onSizeChanged that created it.
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            // A zero or negative width or height keeps the existing buffer as it is.
            if (w > 0 && h > 0) {
                if (this.offscreenBuffer != null) {
                    Bitmap oldBitmap = this.offscreenBuffer.getBitmap();
                    if (oldBitmap != null) {
                        oldBitmap.recycle();
                    }
                }

                try {
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    if (bitmap != null) {
                        this.offscreenBuffer = new BitmapCanvas(bitmap);
                    }
                } catch(Throwable e) {
                    if (this.offscreenBuffer != null) {
                        Bitmap bitmap = this.offscreenBuffer.getBitmap();
                        if(bitmap != null) {
                            bitmap.recycle();
                        }
                    }

                    this.offscreenBuffer = null;
                }
            }
        }

        super.onSizeChanged(w, h, oldw, oldh);
    }

    // Canvas backed by a bitmap that ignores clipping requests.
    private static final class BitmapCanvas extends Canvas {
        private final Bitmap bitmap;

        public final Bitmap getBitmap() {
            return this.bitmap;
        }

        @Override
        public boolean clipRect(float left, float top, float right, float bottom) {
            return true;
        }

        public BitmapCanvas(Bitmap bitmap) {
            super(bitmap);
            this.bitmap = bitmap;
        }
    }
}
