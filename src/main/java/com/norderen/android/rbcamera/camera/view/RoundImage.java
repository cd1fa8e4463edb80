/*
 * Draws a bitmap clipped to a circle by painting a circle whose fill is a BitmapShader of that
 * bitmap. The bitmap's own size is the intrinsic size, and draw stretches it to the drawable's
 * bounds. Alpha and colour filter go straight to the one paint used for drawing.
 */
package com.norderen.android.rbcamera.camera.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap as a circle, used for the round thumbnail of the latest picture.
 */
public class RoundImage extends Drawable {

    public final Bitmap bitmap;
    public final Paint paint;

    public RoundImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP repeats edge pixels outside the bitmap, but the circle stays inside it, so they
        // never show.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the translate and scale from affecting later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        // The circle is drawn in bitmap coordinates and scaled to the bounds; a 200x100 bitmap in
        // 50x50 bounds scales by 0.25 and 0.5, so the radius 50 circle becomes a 25 wide, 50 tall
        // ellipse.
        canvas.scale(getBounds().width() / (float) bitmap.getWidth(), getBounds().height() / (float) bitmap.getHeight());
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the area outside the circle stays transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }
}
