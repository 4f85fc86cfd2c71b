package com.belvovio.signature.internal.fields;

import java.awt.Color;

public class StampWrapper {
    private DrawingShape shape;

    /**
     * shape must be assigned before applyStyle, because getDelegate reads it.
     */
    StampWrapper(DrawingShape shape) {
        this.shape = shape;
        getDelegate().applyStyle(this.shape);
    }

    /**
     * Sets image bytes.
     */
    final void setImageBytes(byte[] imageBytes) {
        getDelegate().setImageBytes(imageBytes);
    }

    /**
     * Returns a color that will be used as primary fill color for any visual representation of the object in output document.
     */
    public Color getColor() {
        return getColorData().toColor();
    }

    /**
     * Sets a color that will be used as primary fill color for any visual representation of the object in output document.
     */
    public void setColor(Color value) {
        // An alpha below 255 also sets opacity to alpha/255, e.g. 128 gives about 0.502; a fully
        // opaque color leaves the opacity as it was.
        setColorData(com.belvovio.signature.internal.common.ColorData.fromColor(value));
        if (getColorData().getAlpha() < 255) {
            getDelegate().setOpacity(getColorData().getAlpha() / 255.00);
        }
    }

    /**
     * Represents the degree of transparency of the object.
     */
    public double getOpacity() {
        return getDelegate().getOpacity();
    }

    /**
     * Sets the degree of transparency of the object.
     */
    public void setOpacity(double value) {
        // An empty color is replaced by the default first; since setColor may set opacity itself,
        // the explicit value is applied last so it wins.
        if (com.belvovio.signature.internal.common.ColorUtil.isEmpty(getColor())) {
            setColor(com.belvovio.signature.internal.common.ColorUtil.DEFAULT_COLOR);
        }
        getDelegate().setOpacity(value);
    }

    public boolean getOn() {
        return getDelegate().getOn();
    }

    public void setOn(boolean value) {
        getDelegate().setOn(value);
    }

    public byte[] getImageBytes() throws Exception {
        return getDelegate().getImageBytes();
    }

    final com.belvovio.signature.internal.common.ColorData getFillData() {
        return getDelegate().getFillData();
    }

    final com.belvovio.signature.internal.common.ColorData getColorData() {
        return getDelegate().getColorData();
    }

    final void setColorData(com.belvovio.signature.internal.common.ColorData value) {
        getDelegate().setColorData(value);
    }

    final boolean isVisible() {
        return getDelegate().isVisible();
    }

    final double getRotation() {
        return getDelegate().getRotation();
    }

    final LinkedValueHolder[] getPoints() {
        return getDelegate().getPoints();
    }

    final double getWidth() {
        return getDelegate().getWidth();
    }

    final double getHeight() {
        return getDelegate().getHeight();
    }

    final int getAlignment() {
        return getDelegate().getAlignment();
    }

    final int getRotationAngle() {
        return getDelegate().getRotationAngle();
    }

    final void setAlignment(int value) {
        getDelegate().setAlignment(value);
    }

    final double getOffsetX() {
        return getDelegate().getOffsetX();
    }

    private ShapeProperties defaultShape;

    // Shapes of markup language 1 keep their own lazily created properties; others delegate to the shape's data.
    private ShapeProperties getDelegate() {
        // Decided on every call, so a change of markup language switches the backing store. Other
        // shapes need drawing data of type ChartElementHolder, or the cast throws
        // ClassCastException. Own properties are created once and reused.
        boolean usesOwnProperties = shape.getMarkupLanguage() == 1;
        if (usesOwnProperties) {
            if (defaultShape == null) {
                defaultShape = new DefaultShapeProperties();
            }

            return defaultShape;
        } else {
            return ((ChartElementHolder) shape.getDrawingData()).getFill2();
        }
    }
}
