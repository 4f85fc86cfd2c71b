/*
 * Captures a picture fill's settings as plain fields so that two fills can be compared. copyFrom
 * always copies the fill mode and dpi and wraps the source format in a new Hyperlink2. The other
 * values are copied from a ShapeSnapshot field by field, or mapped from a PictureFillFormat.
 * matches compares every field, and equals uses it for ShapeSnapshot arguments only.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

public class ShapeSnapshot implements PictureFillOptions {

    //region Fields

    FontTables gradientStops = new FontTables();
    FontTables dashStops = new FontTables();
    Hyperlink2 format;
    int fillMode;
    int dpi;

    /**
     * These defaults (scale 1, everything else 0) remain in place when copyFrom receives a source
     * that is neither a ShapeSnapshot nor a PictureFillFormat.
     */
    private double blurRadius = 0;
    private double distance = 0;
    private float scaleX = 1;
    private float scaleY = 1;
    private int alignment = 0;
    private byte flags = 0;

    //endregion

    //region Constructors

    ShapeSnapshot() {
    }

    //endregion

    //region Methods

    final void copyFrom(PictureFillOptions source) {
        fillMode = source.getPictureFillMode();
        dpi = source.getDpi();
        if (TypeHelper.<ShapeSnapshot>isInstance(source, ShapeSnapshot.class)) {
            gradientStops.setFrom(((ShapeSnapshot) source).gradientStops);
            dashStops.setFrom(((ShapeSnapshot) source).dashStops);
            blurRadius = ((ShapeSnapshot) source).blurRadius;
            distance = ((ShapeSnapshot) source).distance;
            scaleX = ((ShapeSnapshot) source).scaleX;
            scaleY = ((ShapeSnapshot) source).scaleY;
            alignment = ((ShapeSnapshot) source).alignment;
            flags = ((ShapeSnapshot) source).flags;
        } else if (TypeHelper.<PictureFillFormat>isInstance(source, PictureFillFormat.class)) {
            gradientStops.setFrom((((PictureFillFormat) source).getCropping()));
            dashStops.setFrom((((PictureFillFormat) source).getStretchOffsets()));
            blurRadius = ((PictureFillFormat) source).getOffsetX();
            distance = ((PictureFillFormat) source).getOffsetY();
            scaleX = ((PictureFillFormat) source).getScaleX();
            scaleY = ((PictureFillFormat) source).getScaleY();
            alignment = ((PictureFillFormat) source).getRotation();
            flags = ((PictureFillFormat) source).getFlags();
        }
        this.format = new Hyperlink2(source.getFormat());
    }

    @Override
    public final int getDpi() {
        return this.dpi;
    }

    @Override
    public final int getPictureFillMode() {
        return this.fillMode;
    }

    @Override
    public final PictureHolder getFormat() {
        return this.format;
    }

    final double getBlurRadius() {
        return this.blurRadius;
    }

    final double getDistance() {
        return this.distance;
    }

    final float getScaleX() {
        return this.scaleX;
    }

    final float getScaleY() {
        return this.scaleY;
    }

    final int getAlignment() {
        return this.alignment;
    }

    final byte getFlags() {
        return this.flags;
    }

    @Override
    public boolean equals(Object obj) {
        ShapeSnapshot c = TypeHelper.as(obj, ShapeSnapshot.class);
        if (c == null) {
            return false;
        }

        return this.matches(c);
    }

    /**
     * Checks the fields in a fixed order and stops at the first mismatch. Primitive fields are
     * compared with == and !=, and the stop tables and the format are compared with their own
     * comparison methods.
     */
    final boolean matches(ShapeSnapshot c) {
        if (c == null) {
            return false;
        }

        if (!this.format.isSameAs(c.getFormat())) {
            return false;
        }

        if (!this.gradientStops.equalsMatrix(c.gradientStops)) {
            return false;
        }

        if (!this.dashStops.equalsMatrix(c.dashStops)) {
            return false;
        }

        if (this.fillMode != c.fillMode) {
            return false;
        }

        if (this.blurRadius != c.getBlurRadius()) {
            return false;
        }

        if (this.distance != c.getDistance()) {
            return false;
        }

        if (this.scaleX != c.getScaleX()) {
            return false;
        }

        if (this.scaleY != c.getScaleY()) {
            return false;
        }

        if (this.alignment != c.getAlignment()) {
            return false;
        }

        if (this.flags != c.getFlags()) {
            return false;
        }

        if (this.dpi != c.dpi) {
            return false;
        }

        return true;
    }

    /**
     * A constant hash stays consistent with equals for any field values, at the cost of putting
     * every snapshot in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return 23454;
    }

    //endregion
}
