package com.aspose.imaging.internal.effects;

import com.aspose.imaging.internal.descriptors.DoubleProperty;
import com.aspose.imaging.internal.descriptors.NumericProperty;
import com.aspose.imaging.internal.descriptors.PropertyGroup;
import com.aspose.imaging.internal.psdlink.StringValue;
import com.aspose.imaging.internal.helpers.NameTable;
import com.aspose.imaging.internal.psdlink.Property;

/**
 * Represents an offset stored in a descriptor.
 */
public class ShadowOffset {
    private static final NameTable offsetKeys = new NameTable(new String[]{"Hrzn", "Vrtc"});
    private PropertyGroup descriptor;
    private double x;
    private double y;

    /**
     * Creates the offset instance from the descriptor.
     *
     * @param offsetDescriptor The descriptor.
     * @return The offset.
     */
    public static ShadowOffset fromDescriptor(PropertyGroup offsetDescriptor) {
        ShadowOffset offset = new ShadowOffset();

        for (int i = 0; i < offsetDescriptor.getItems().length; i++) {
            Property property = offsetDescriptor.getItems()[i];
            final String key = property.getKey().getText();
            switch (offsetKeys.indexOf(key)) {
                case 0:
                    if (property instanceof DoubleProperty) {
                        offset.x = ((DoubleProperty) property).getValue();
                    }

                    if (property instanceof NumericProperty) {
                        offset.x = ((NumericProperty) property).getValue();
                    }

                    break;
                case 1:
                    if (property instanceof DoubleProperty) {
                        offset.y = ((DoubleProperty) property).getValue();
                    }

                    if (property instanceof NumericProperty) {
                        offset.y = ((NumericProperty) property).getValue();
                    }

                    break;
                default:
                    break;
            }

        }

        offset.descriptor = offsetDescriptor;
        return offset;
    }

    /**
     * Creates the default descriptor of the offset.
     *
     * @return The descriptor of the offset.
     */
    public static PropertyGroup createDefault() {
        return createNamed("Ofst");
    }

    /**
     * Creates the named descriptor of the offset.
     *
     * @param name The name of the descriptor.
     * @return The descriptor of the offset.
     */
    public static PropertyGroup createNamed(String name) {
        return createWithX(name, 0d);
    }

    /**
     * Creates the named descriptor of the offset with x component specified.
     *
     * @param name The name of the descriptor.
     * @param x    The x component of the offset.
     * @return The descriptor of the offset.
     */
    public static PropertyGroup createWithX(String name, double x) {
        return createWithOffset(name, x, 0d);
    }

    /**
     * Creates the named descriptor of the offset with x and y components specified.
     *
     * @param name The name of the descriptor.
     * @param x    The x component of the offset.
     * @param y    The y component of the offset.
     * @return The descriptor of the offset.
     */
    public static PropertyGroup createWithOffset(String name, double x, double y) {
        return createOffsetDescriptor(name, x, y, false);
    }

    public static PropertyGroup createOffsetDescriptor(String name, double x, double y, boolean floatOffset) {
        Property[] items;
        if (floatOffset) {
            items = new Property[]{
                    NumericProperty.create(new StringValue("Hrzn"), x),
                    NumericProperty.create(new StringValue("Vrtc"), y)};
        } else {
            items = new Property[]{
                    DoubleProperty.create(new StringValue("Hrzn"), 592473716, x),
                    DoubleProperty.create(new StringValue("Vrtc"), 592473716, y)};
        }
        return new PropertyGroup(new StringValue(name), new StringValue("Pnt "), "\u0000", items);
    }

    /**
     * Gets the x component of the offset.
     *
     * @return The x component of the offset.
     */
    public final double getX() {
        return x;
    }

    /**
     * Sets the x component of the offset.
     *
     * @param value The x component of the offset.
     */
    public final void setX(double value) {
        x = value;
    }

    /**
     * Gets the y component of the offset.
     *
     * @return The y component of the offset.
     */
    public final double getY() {
        return y;
    }

    /**
     * Sets the y component of the offset.
     *
     * @param value The y component of the offset.
     */
    public final void setY(double value) {
        y = value;
    }

    /**
     * Applies properties of the offset to the descriptor.
     */
    public final void applyToDescriptor() {
        for (Property item : descriptor.getItems()) {
            final String key = item.getKey().getText();
            switch (offsetKeys.indexOf(key)) {
                case 0:
                    if (item instanceof DoubleProperty) {
                        ((DoubleProperty) item).setValue(x);
                    }

                    if (item instanceof NumericProperty) {
                        ((NumericProperty) item).setValue(x);
                    }

                    break;
                case 1:
                    if (item instanceof DoubleProperty) {
                        ((DoubleProperty) item).setValue(y);
                    }

                    if (item instanceof NumericProperty) {
                        ((NumericProperty) item).setValue(y);
                    }

                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Creates a new descriptor holding the current offset.
     *
     * @return The descriptor of the offset.
     */
    public final PropertyGroup toDescriptor() {
        return createWithOffset("Ofst", getX(), getY());
    }
}
