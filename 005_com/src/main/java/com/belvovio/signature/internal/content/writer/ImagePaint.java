/*
 * Paint that tiles an image. It wraps the image in a TilePattern whose tile is clipped to the
 * image size and whose transform is a plain translation to the paint's origin, and it keeps the
 * requested bounds separately. Drawing code reaches the pattern through getSourcePaint. Both
 * update and reset only reset that pattern, and the AWT paint is not available from this class.
 */
package com.belvovio.signature.internal.content.writer;

import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.Brush2;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.ImageSource;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.RectF;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.TilePattern;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.paint.BaseGraphics;

import java.awt.Paint;

public class ImagePaint extends Brush2 implements PaintSource {
    private TilePattern pattern;
    private RectF bounds;
    private ImageSource image;

    private ImagePaint() {
    }

    public ImagePaint(ImageSource image, int type, float x, float y, float width, float height) {
        this.image = image;
        // The tile is never larger than the image: for a 100x50 image with width 200 and height
        // 20, the tile rectangle is 0,0,100,20.
        pattern = new TilePattern(image, type, new RectF(0.0F, 0.0F, Math.min(image.getWidth(), width), Math.min(image.getHeight(), height)));
        // Identity scale with translation x, y moves the tile origin to the bounds' top-left
        // corner.
        pattern.setTransform(new BaseGraphics(1.0F, 0.0F, 0.0F, 1.0F, x, y));
        bounds = new RectF(x, y, width, height);
    }

    public ImagePaint(ImageSource image, RectF bounds) {
        this.image = image;
        pattern = new TilePattern(image, new RectF(0.0F, 0.0F, Math.min(image.getWidth(), bounds.getWidth()), Math.min(image.getHeight(), bounds.getHeight())));
        pattern.setTransform(new BaseGraphics(1.0F, 0.0F, 0.0F, 1.0F, bounds.getX(), bounds.getY()));
        // The bounds are rebuilt into a new RectF, so later changes to the caller's rectangle
        // don't reach this paint; getBounds hands out a fresh rectangle for the same reason.
        this.bounds = new RectF(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    protected void invalidate(boolean final_) {
        pattern.reset();
    }

    @Override
    public Object copy() {
        // The private constructor leaves every field unset, and copy fills all three: a copied
        // pattern, a duplicated image and new bounds.
        ImagePaint res = new ImagePaint();
        res.pattern = (TilePattern)pattern.copy();
        res.image = image.duplicate();
        res.bounds = new RectF(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
        return res;
    }

    public ImageSource getImage() {
        return image;
    }

    public int getTileCount() {
        return pattern.getTileCount();
    }

    public RectF getBounds() {
        return new RectF(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    @Override
    public Brush2 getSourcePaint() {
        return pattern;
    }

    @Override
    public void update() {
        reset();
    }

    @Override
    public void reset() {
        invalidate(true);
    }

    @Override
    public Paint getAwtPaint() {
        // Callers must not ask for an AWT paint, because this throws UnsupportedOperationException
        // every time.
        throw new UnsupportedOperationException();
    }
}
