package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;

public final class ModifyWorldTransformRecord extends BaseDrawRecord {

    /**
     * transform is created once and only filled through copyTransform. The scales default to 0.0f
     * and the setters check for neither zero nor NaN.
     */
    private Rectangle2 transform = new Rectangle2();
    private int graphicsMode; // Specifies how to use the world transform.
    private float exScale; // Scale factor for x-axis dimension.
    private float eyScale; // Scale factor for y-axis dimension.
    /**
     * xform is null until setXform and is stored by reference.
     */
    private EmrTextObject xform;

    public ModifyWorldTransformRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    public ModifyWorldTransformRecord() {
        // The no-arg form passes the record type 84 to BaseDrawRecord.
        super(84);
    }

    /**
     * Sets the rectangle of this record by copying the given one.
     */
    public void copyTransform(Rectangle2 value) {
        value.copyTo(this.transform);
    }

    /**
     * Gets how to use the world transform.Must be
     * MWT_LEFTMULTIPLY (apply before the current world transform)
     * or MWT_RIGHTMULTIPLY (apply after the current transform).
     */
    public int getIGraphicsMode() {
        return this.graphicsMode;
    }

    /**
     * Sets how to use the world transform.Must be
     * MWT_LEFTMULTIPLY (apply before the current world transform)
     * or MWT_RIGHTMULTIPLY (apply after the current transform).
     */
    public void setIGraphicsMode(int value) {
        // Stored without checking it against the two MWT_ values.
        this.graphicsMode = value;
    }

    /**
     * Gets scale factor for x-axis dimension.
     */
    public float getExScale() {
        return this.exScale;
    }

    /**
     * Sets scale factor for x-axis dimension.
     */
    public void setExScale(float value) {
        this.exScale = value;
    }

    /**
     * Gets scale factor for y-axis dimension.
     */
    public float getEyScale() {
        return this.eyScale;
    }

    /**
     * Sets scale factor for y-axis dimension.
     */
    public void setEyScale(float value) {
        this.eyScale = value;
    }

    /**
     * Gets {@link EmrTextObject} of character cell data
     */
    public EmrTextObject getXform() {
        return this.xform;
    }

    /**
     * Sets {@link EmrTextObject} of character cell data
     */
    public void setXform(EmrTextObject value) {
        this.xform = value;
    }
}
