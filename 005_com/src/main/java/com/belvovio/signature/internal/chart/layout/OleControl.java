/*
 * Represents an OLE object on a slide: its name, class id, raw data, bounds and picture fill, plus
 * the ActiveX and control property objects created in the constructor. The slide and the
 * presentation are reached through the parent ElementCollection. renderTo draws the control inside
 * its bounds, mirrored and rotated as the bounds specify. It fills the bounding rectangle twice,
 * first with a fixed colour and then with the picture fill.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import java.util.UUID;

public class OleControl implements IChartElement, OleObjectInfo {
    private final ElementCollection parent;
    private final ActiveXProperties fillFormat;
    private final ControlProperties lineFormat;
    private final PictureFormat pictureFill;
    private final StringDictionary effects;
    private ClassIdentifier classId = ClassIdentifier.EMPTY.copy();
    private String name;
    private byte[] data;
    private ShapeBounds3 transform;

    OleControl(ElementCollection parent) {
        this.parent = parent;

        fillFormat = new ActiveXProperties();
        lineFormat = new ControlProperties();
        pictureFill = new PictureFillFormat4(this);
        pictureFill.setPictureFillMode(1);
        effects = new StringDictionary();
    }

    final ActiveXProperties getFillFormat3() {
        return fillFormat;
    }

    final ControlProperties getLineFormat() {
        return lineFormat;
    }

    /**
     * Needs bounds set through setTags. If X, Y, width or height is NaN, nothing is drawn and no
     * transform is pushed.
     */
    final void renderTo(ElementRenderer renderer, ShapeContext3 context) {
        if (DoubleUtils.isNaN(transform.getX()) ||
                DoubleUtils.isNaN(transform.getY()) ||
                DoubleUtils.isNaN(transform.getWidth()) ||
                DoubleUtils.isNaN(transform.getHeight())) {
            return;
        }

        // Mirror around the center for flipped frames
        Matrix matrix = new Matrix(transform.getFlipH() == 1 ? -1f : 1f, 0f,
                0f, transform.getFlipV() == 1 ? -1f : 1f,
                transform.getFlipH() == 1 ? transform.getCenterX() * 2f : 0f,
                transform.getFlipV() == 1 ? transform.getCenterY() * 2f : 0f);

        if (!DoubleUtils.isNaN(transform.getRotation())) {
            // With exactly one flip the mirror reverses the turning direction, so the angle is
            // negated. With both flips or neither, the angle is used unchanged. A NaN rotation
            // skips this step.
            matrix.rotateAt((transform.getFlipH() == 1) ^ (transform.getFlipV() == 1)
                            ? -transform.getRotation()
                            : transform.getRotation(),
                    new PointF(transform.getCenterX(), transform.getCenterY()),
                    0
            );
        }

        renderer.pushTransform(matrix);

        // The context pairs the bounds with an identity matrix and the owning slide returned by
        // getFillFormat.
        LineFormatContext lineFormatContext = new LineFormatContext(transform,
                new Matrix(),
                null,
                getFillFormat(),
                context);

        FloatRectangle rect = FloatRectangle.fromRectangle2D(transform.getRectangle()).copy();
        renderer.fill(rect.copy(), null, new ShapeFill(ArgbColor.knownColor164().copyOf()));
        // The picture fill is drawn over the plain colour fill of the same rectangle.
        renderer.fill(rect.copy(), null, new ShapeFill(lineFormatContext, getOleFormat()));
    }


    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void setName(String value) {
        name = value;
    }

    /**
     * Converts the stored identifier to a UUID on each call. Until an id is copied in, the field
     * holds a copy of ClassIdentifier.EMPTY.
     */
    @Override
    public final UUID getClassId() {
        return ClassIdentifier.toUuid(getClassIdValue());
    }

    ClassIdentifier getClassIdValue() {
        return classId;
    }

    void copyClassIdTo(ClassIdentifier v1) {
        // Writes the given identifier's value into this control's class id field.
        v1.copyTo(classId);
    }

    @Override
    public final PictureFormat getOleFormat() {
        return pictureFill;
    }

    @Override
    public final ShapeBounds3 getTags() {
        return transform;
    }

    @Override
    public final void setTags(ShapeBounds3 value) {
        transform = value;
    }

    @Override
    public final XmlNamespaceMap getOleProperties() {
        return effects;
    }


    final byte[] getData() {
        return data;
    }

    final void setData(byte[] value) {
        data = value;
    }

    @Override
    public final IChartElement getParent() {
        return parent;
    }

    @Override
    public final ISlide getFillFormat() {
        // Returns the slide that owns the parent collection.
        return parent.parent;
    }

    @Override
    public final Presentation getPresentation() {
        // Reaches the presentation through that same slide.
        return parent.parent.getPresentation();
    }
}
