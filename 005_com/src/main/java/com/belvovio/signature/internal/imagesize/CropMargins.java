/*
 * Keeps four margins as fractions of a rectangle's width or height and applies them to float or
 * integer rectangles, reverses negative margins, crops decoded image bytes, and mixes the margins
 * into integer cache keys. A positive margin moves an edge inward; applyToRect ignores negative
 * margins, while unapplyToRectF uses only negative ones. equals and hashCode compare the four
 * doubles exactly, so keys match only for identical margins.
 */
package com.belvovio.signature.internal.imagesize;

import com.belvovio.signature.internal.vendor.drawing.engine.internal.digest.DataDigest;
import com.belvovio.signature.internal.support.foundation.StreamUtils;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.graphics.ArcRect;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.graphics.ImageRect;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.support.HashHelper;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.support.PixelBitmap;

public class CropMargins {
    private double left;
    private double right;
    private double top;
    private double bottom;

    public ImageRect applyToRectF(ImageRect rect) {
        // Each margin scales the size: x=10, width=100, left=0.1 and right=0.2 give a left edge of
        // 20 and a right edge of 10+100*0.8=90, and a negative value pushes the edge outward.
        double left = rect.getX() + rect.getWidth() * this.left;
        double right = rect.getX() + rect.getWidth() * (1 - this.right);
        double top = rect.getY() + rect.getHeight() * this.top;
        double bottom = rect.getY() + rect.getHeight() * (1 - this.bottom);
        return ImageRect.fromLTRB((float) left, (float) top, (float) right, (float) bottom);

    }

    public ArcRect applyToRect(ArcRect rect) {
        // Negative margins are clamped to 0 before scaling, and each edge is then rounded to a
        // whole pixel, so only inward moves are applied.
        double left = rect.getX() + rect.getWidth() * MathUtils.max(0.0, this.left);
        double right = rect.getX() + rect.getWidth() * (1 - MathUtils.max(0.0, this.right));
        double top = rect.getY() + rect.getHeight() * MathUtils.max(0.0, this.top);
        double bottom = rect.getY() + rect.getHeight() * (1 - MathUtils.max(0.0, this.bottom));
        return ArcRect.fromLTRB(
                StreamUtils.roundToInt(left),
                StreamUtils.roundToInt(top),
                StreamUtils.roundToInt(right),
                StreamUtils.roundToInt(bottom));

    }

    public ImageRect unapplyToRectF(ImageRect rect) {
        // Only negative margins shape the result, though the per-axis sum also includes any
        // positive margin on that axis. Example: left=-0.25, right=0 and width=100 give mx=-0.25
        // and div=0.8, a left edge of x+20 and a right edge of x+100.
        double mx = MathUtils.min(0, this.left + this.right);
        double my = MathUtils.min(0, this.top + this.bottom);

        double div = 1 / (1 - mx);
        double dy = 1 / (1 - my);

        double l = -MathUtils.min(0, this.left);
        double r = -MathUtils.min(0, this.right);
        double t = -MathUtils.min(0, this.top);
        double b = -MathUtils.min(0, this.bottom);

        double left = rect.getX() + rect.getWidth() * l * div;
        double right = rect.getX() + rect.getWidth() * (1 - r * div);
        double top = rect.getY() + rect.getHeight() * t * dy;
        double bottom = rect.getY() + rect.getHeight() * (1 - b * dy);
        return ImageRect.fromLTRB((float) left, (float) top, (float) right, (float) bottom);
    }

    /**
     * Decodes the bytes, crops to the margin rectangle in whole pixels, and disposes the decoded
     * bitmap in finally whether crop succeeds or throws.
     */
    public PixelBitmap cropImage(byte[] src) {
        PixelBitmap bitmap = new PixelBitmap(src);
        try {
            ArcRect rc = this.applyToRect(new ArcRect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            return bitmap.crop(rc.copy().copy());
        } finally {
            if (bitmap != null) {
                bitmap.dispose();
            }
        }
    }

    @Override
    public int hashCode() {
        return (HashHelper.hashDouble(left) >> 1 ^
                HashHelper.hashDouble(right) << 3 ^
                HashHelper.hashDouble(top) << 1 ^
                HashHelper.hashDouble(bottom) >> 3);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof CropMargins)) {
            return false;
        }

        CropMargins casted = (CropMargins) obj;
        return casted.bottom == this.bottom &&
                casted.left == this.left &&
                casted.right == this.right &&
                casted.top == this.top;
    }

    public boolean isZero() {
        return left == 0 && right == 0 && top == 0 && bottom == 0;
    }

    public boolean hasMargins() {
        return left > 0 || right > 0 || top > 0 || bottom > 0;
    }

    public static boolean isNullOrZero(CropMargins margins) {
        return margins == null || margins.isZero();
    }

    public static int computeCacheKey(byte[] bytes, CropMargins margins) {
        int key = DataDigest.compute(bytes).getValue().hashCode();
        // Zero or purely negative margins leave the key equal to that of the bytes alone, so they
        // share a cache entry with no margins.
        if (margins != null && margins.hasMargins()) {
            key ^= margins.hashCode();
        }
        return key;
    }

    public static int computeCacheKeyWithFlags(byte[] bytes, CropMargins margins, KeyPair flags) {
        int key = computeCacheKey(bytes, margins);
        if (flags != null) {
            key *= 397;
            key ^= flags.hashCode();
        }
        return key;
    }

}
