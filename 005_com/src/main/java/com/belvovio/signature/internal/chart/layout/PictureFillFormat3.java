/*
 * Holds the tile, crop and stretch settings of a picture fill and reports each real change. Every
 * setter and assign compare old and new values first, so writing an unchanged value causes no
 * notification. A change bumps a local version, invalidates the owner when it is a
 * PresentationComponent, and runs every RenderStep in listeners. checksum combines that version
 * with the versions of the two TransformRect objects, so edits made on those objects directly are
 * also picked up.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.ObservableList;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

class PictureFillFormat3 extends ObservableBase {

    final ObservableList<RenderStep> listeners;

    {
        // The anonymous list's own initializer sets the outer changeListener to a step that runs
        // every step in the list; the field's declaration below has no initializer, so this
        // assignment is kept.
        listeners = new ObservableList<RenderStep>() {{
            PictureFillFormat3.this.changeListener = new RenderStep() {
                @Override
                public void execute() {
                    for (RenderStep step : items) {
                        step.execute();
                    }
                }
            };
        }};
    }

    private RenderStep changeListener;

    private PictureFormat owner;

    private TransformRect cropFormat = new TransformRect();
    private TransformRect fillFormat = new TransformRect();

    private double tileOffsetX;

    private double tileOffsetY;
    private float tileScaleX = 1f;
    private float tileScaleY = 1f;
    private int tileAlignment = 0;
    private byte tileFlip = 0;

    /**
     * Incremented once per notified change and read only by checksum.
     */
    private long version;

    public PictureFillFormat3(PictureFormat owner) {
        this.owner = owner;
    }


    public final TransformRect getFillFormat() {
        return fillFormat;
    }

    public final TransformRect getCropFormat() {
        return cropFormat;
    }

    public final double getTileOffsetX() {
        return tileOffsetX;
    }

    public final void setTileOffsetX(double value) {
        // Writes and notifies only when the new value differs under doubleEquals; the other
        // setters follow the same pattern with floatEquals.
        if (!ArrayHelper.doubleEquals(tileOffsetX, value)) {
            tileOffsetX = value;
            notifyChanged();
        }
    }

    public final double getTileOffsetY() {
        return tileOffsetY;
    }

    public final void setTileOffsetY(double value) {
        if (!ArrayHelper.doubleEquals(tileOffsetY, value)) {
            tileOffsetY = value;
            notifyChanged();
        }
    }

    public final float getTileScaleX() {
        return tileScaleX;
    }

    public final void setTileScaleX(float value) {
        if (!ArrayHelper.floatEquals(tileScaleX, value)) {
            tileScaleX = value;
            notifyChanged();
        }
    }

    public final float getTileScaleY() {
        return tileScaleY;
    }

    public final void setTileScaleY(float value) {
        if (!ArrayHelper.floatEquals(tileScaleY, value)) {
            tileScaleY = value;
            notifyChanged();
        }
    }

    public final int getTileAlignment() {
        return tileAlignment;
    }

    public final void setTileAlignment(int value) {
        if (!ArrayHelper.floatEquals(tileAlignment, value)) {
            tileAlignment = value;
            notifyChanged();
        }
    }

    public final byte getTileFlip() {
        return tileFlip;
    }

    public final void setTileFlip(byte value) {
        if (!ArrayHelper.floatEquals(tileFlip, value)) {
            tileFlip = value;
            notifyChanged();
        }
    }


    /**
     * Copies every setting from src and notifies once, and only if at least one setting differs.
     * The two TransformRect objects are filled in place with setFrom, so references returned
     * earlier by getFillFormat and getCropFormat stay bound to this instance.
     */
    public final void assign(PictureFillFormat3 src) {
        if ((!ArrayHelper.objectEquals(fillFormat, src.fillFormat)) ||
                (!ArrayHelper.objectEquals(cropFormat, src.cropFormat)) ||
                !ArrayHelper.doubleEquals(tileOffsetX, src.tileOffsetX) ||
                !ArrayHelper.doubleEquals(tileOffsetY, src.tileOffsetY) ||
                !ArrayHelper.floatEquals(tileScaleX, src.tileScaleX) ||
                !ArrayHelper.floatEquals(tileScaleY, src.tileScaleY) ||
                !ArrayHelper.floatEquals(tileAlignment, src.tileAlignment) ||
                !ArrayHelper.floatEquals(tileFlip, src.tileFlip)) {
            fillFormat.setFrom(src.fillFormat);
            cropFormat.setFrom(src.cropFormat);

            tileOffsetX = src.tileOffsetX;
            tileOffsetY = src.tileOffsetY;

            tileScaleX = src.tileScaleX;
            tileScaleY = src.tileScaleY;

            tileAlignment = src.tileAlignment;
            tileFlip = src.tileFlip;

            notifyChanged();
        }
    }

    /**
     * The version is bumped before listeners run, so a listener that calls checksum already sees
     * the new value.
     */
    private void notifyChanged() {
        version++;
        if (TypeHelper.isInstance(owner, PresentationComponent.class)) {
            ((PresentationComponent) owner).getHelper().invalidate();
        }

        RenderStep listener = changeListener;
        if (listener != null) {
            listener.execute();
        }

    }


    /**
     * Adds the three versions as unsigned 32-bit values and keeps the low 32 bits, e.g. version
     * 0xFFFFFFFF plus crop version 1 wraps to 0, and adding fill version 2 gives 2.
     */
    final long checksum() {
        return (((version & 0xffffffffL) + (cropFormat.getVersion() & 0xffffffffL)) & 0xffffffffL) +
                (fillFormat.getVersion() & 0xffffffffL) & 0xffffffffL;
    }
}
