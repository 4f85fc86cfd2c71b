/*
 * Holds the settings of a picture fill: a dpi and a fill mode, plus a linked fill frame and an
 * image format that carries the crop and stretch rectangles. The accessors show those edges as
 * percentages but store them as fractions. The right and bottom edges are stored as far-edge
 * positions, so they read as 1 minus the stored value. Each setter and copyFrom bumps a counter,
 * and getVersion folds that counter together with the versions of the two child objects so callers
 * can detect edits. A shared DEFAULT template supplies the starting dpi and fill mode of new
 * instances.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.lang.TypeUtils;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

class PictureFillFormat2 implements LineFormatInterface, PictureFormat {
    private int dpi;
    private int pictureFillMode;
    /**
     * Both children are fixed at construction: the package constructor takes them from the caller,
     * while the private one creates them with this object as their parent.
     */
    private final PictureFrame2 fillFormat;
    private final PictureFillFormat3 imageFormat;
    /**
     * Stays null for DEFAULT, because the private constructor never sets it.
     */
    private FormatData owner;
    private long modificationCount;
    // Template whose settings seed the dpi and fill mode of new instances.
    static final PictureFillFormat2 DEFAULT = new PictureFillFormat2();

    /**
     * Takes dpi and mode from DEFAULT as it is at that moment. Since DEFAULT can be changed
     * through its setters, a change affects only instances built afterwards. The constructor does
     * not call markModified, so the counter starts at 0.
     */
    PictureFillFormat2(FormatData owner, PictureFrame2 fillFormat, PictureFillFormat3 imageFormat) {
        this.owner = owner;
        this.fillFormat = fillFormat;
        this.imageFormat = imageFormat;
        this.dpi = DEFAULT.getDpi();
        this.pictureFillMode = DEFAULT.getPictureFillMode();
    }

    /**
     * Does not read DEFAULT, so it can run while DEFAULT itself is being initialised.
     */
    private PictureFillFormat2() {
        this.dpi = 96;
        this.pictureFillMode = 0;
        this.fillFormat = new PictureFrame2(this);
        this.imageFormat = new PictureFillFormat3(this);
    }

    @Override
    public final int getDpi() { return this.dpi; }

    @Override
    public final void setDpi(int value) {
        // clampInt bounds the value between -1 and 1000000, so 2000000 becomes 1000000 and -5
        // becomes -1.
        this.dpi = ArrayHelper.clampInt(value, -1, 1000000);
        this.markModified();
    }

    @Override
    public final int getPictureFillMode() { return this.pictureFillMode; }

    @Override
    public final void setPictureFillMode(int value) {
        // Unlike setDpi, this applies no range check.
        this.pictureFillMode = value;
        this.markModified();
    }

    @Override
    public final LinkedObject getFillFormat() { return this.fillFormat; }

    @Override
    public final float getCropLeft() { return this.getImageFormat().getCropFormat().getLeft() * 100.0F; }

    @Override
    public final void setCropLeft(float value) {
        PictureCropFormat2 cf = this.getImageFormat().getCropFormat();
        cf.setLeft(value / 100.0F);
        this.markModified();
    }

    @Override
    public final float getCropTop() { return this.getImageFormat().getCropFormat().getTop() * 100.0F; }

    @Override
    public final void setCropTop(float value) {
        PictureCropFormat2 cf = this.getImageFormat().getCropFormat();
        cf.setTop(value / 100.0F);
        this.markModified();
    }

    /**
     * The right edge is stored as a position measured from the left. setCropRight(10) stores 0.9,
     * and this getter returns (1 - 0.9) * 100 = 10, subject to float rounding.
     */
    @Override
    public final float getCropRight() { return (1.0F - this.getImageFormat().getCropFormat().getRight()) * 100.0F; }

    @Override
    public final void setCropRight(float value) {
        PictureCropFormat2 cf = this.getImageFormat().getCropFormat();
        cf.setRight(1.0F - value / 100.0F);
        this.markModified();
    }

    @Override
    public final float getCropBottom() { return (1.0F - this.getImageFormat().getCropFormat().getBottom()) * 100.0F; }

    @Override
    public final void setCropBottom(float value) {
        PictureCropFormat2 cf = this.getImageFormat().getCropFormat();
        cf.setBottom(1.0F - value / 100.0F);
        this.markModified();
    }

    /**
     * Stretch offsets are read-only here and use the same percentage encoding, taken from the
     * image format's fill rectangle.
     */
    @Override
    public final float getStretchOffsetLeft() { return this.getImageFormat().getFillFormat().getLeft() * 100.0F; }

    @Override
    public final float getStretchOffsetTop() { return this.getImageFormat().getFillFormat().getTop() * 100.0F; }

    @Override
    public final float getStretchOffsetRight() { return (1.0F - this.getImageFormat().getFillFormat().getRight()) * 100.0F; }

    @Override
    public final float getStretchOffsetBottom() { return (1.0F - this.getImageFormat().getFillFormat().getBottom()) * 100.0F; }

    final PictureFillFormat3 getImageFormat() { return this.imageFormat; }

    /**
     * Applies the crop rectangle to the full area 0, 0, width, height.
     */
    final FloatRectangle getBoundedRect(int width, int height) {
        return this.getImageFormat().getCropFormat().bound(new FloatRectangle(0.0F, 0.0F, width, height));
    }

    /**
     * Image settings are copied only from the two known concrete types; any other source keeps the
     * current image format but still supplies the fill link, mode and dpi. The dpi is taken as
     * given, without setDpi's clamp.
     */
    final void copyFrom(PictureFormat source) {
        if (TypeUtils.isInstance(source, PictureFillFormat2.class)) {
            this.getImageFormat().assign(((PictureFillFormat2)source).getImageFormat());
        } else if (TypeUtils.isInstance(source, PictureFillFormat4.class)) {
            this.getImageFormat().assign(((PictureFillFormat4)source).getTileFill());
        }

        this.fillFormat.setLinkedSource(source.getFillFormat());
        this.pictureFillMode = source.getPictureFillMode();
        this.dpi = source.getDpi();
        this.markModified();
    }

    /**
     * For a PictureFillFormat source, the crop, stretch and tile fields are copied one by one,
     * with getFlags going to tile flip and getRotation to tile alignment.
     */
    final void copyFrom(PictureFillOptions source) {
        if (TypeUtils.isInstance(source, PictureFillFormat.class)) {
            PictureFillFormat lx = (PictureFillFormat)source;
            this.imageFormat.getCropFormat().copyFrom(lx.getCropping());
            this.imageFormat.getFillFormat().copyFrom(lx.getStretchOffsets());
            this.imageFormat.setTileFlip(lx.getFlags());
            this.imageFormat.setTileAlignment(lx.getRotation());
            this.imageFormat.setTileOffsetX(lx.getOffsetX());
            this.imageFormat.setTileOffsetY(lx.getOffsetY());
            this.imageFormat.setTileScaleX(lx.getScaleX());
            this.imageFormat.setTileScaleY(lx.getScaleY());
        }

        this.fillFormat.setLinkedSource(source.getFillFormat());
        this.pictureFillMode = source.getPictureFillMode();
        this.dpi = source.getDpi();
        this.markModified();
    }

    // Sums the own, fill and image counters as unsigned 32-bit values.
    @Override
    public final long getVersion() { return ((long)(((long)((long)((this.modificationCount & 4294967295L) + (this.fillFormat.getVersion() & 4294967295L)) & 4294967295L) + (long)(this.imageFormat.checksum() & 4294967295L)) & 4294967295L)); }

    /**
     * Called by every setter and by both copyFrom overloads, but not by the constructors.
     */
    private void markModified() { ++this.modificationCount; }

    @Override
    public final FormatData getOwner() { return this.owner; }
}
