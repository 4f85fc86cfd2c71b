package com.belvovio.signature.internal.fields;

/**
 * Series style
 */
final class SeriesStyle extends BaseElement implements
        Cloneable {
    /**
     * Label style
     */
    private StyleRef labelStyle;
    /**
     * Scale factor
     */
    private double scale;
    /**
     * Value style
     */
    private StyleRef valueStyle;
    /**
     * Category style
     */
    private StyleRef categoryStyle;
    /**
     * Data point
     */
    private CategoryNameList dataPoint;
    /**
     * Shape
     */
    private ShapeProperties shape;
    /**
     * Shape text
     */
    private RunProperties3 matrix;
    /**
     * Format
     */
    private ParagraphProperties format;
    /**
     * Modifiers
     */
    private String[] modifiers;

    /**
     * Init
     */
    SeriesStyle() {
        // The default scale of 1 stays when lineWidthScale is absent or parses to NaN.
        scale = 1;
    }

    /**
     * Clones this instance
     *
     * @return Copy of this instance
     */
    final SeriesStyle copy() {
        // The shallow clone carries scale over. Every reference field is then replaced by its own
        // copy below.
        SeriesStyle copy = (SeriesStyle) memberwiseClone();
        // cloneStyle keeps null as null, so the copy does not gain the empty references the
        // getters would create.
        copy.labelStyle = cloneStyle(labelStyle);
        copy.valueStyle = cloneStyle(valueStyle);
        copy.categoryStyle = cloneStyle(categoryStyle);

        if (dataPoint != null)
            copy.dataPoint = (CategoryNameList) dataPoint
                    .cloneDeep();

        if (shape != null)
            copy.shape = shape.copy();

        if (matrix != null)
            copy.matrix = matrix.copyProperties();

        if (format != null)
            copy.format = format.copy();

        // A new array is made so the two objects do not share element slots. The strings
        // themselves are shared.
        if (modifiers != null) {
            copy.modifiers = new String[modifiers.length];
            for (int i = 0; i < modifiers.length; i++)
                copy.modifiers[i] = modifiers[i];
        }

        // Extensions are shared with the original, not copied.
        copy.setExtensions(getExtensions());
        return copy;
    }

    /**
     * Clone style
     *
     * @param style Style to clone
     * @return Cloned style
     */
    private static StyleRef cloneStyle(StyleRef style) {
        // A null style gives null; anything else gets a deep clone.
        return style != null ? (StyleRef) style.cloneDeep() : null;
    }

    /**
     * Label style
     *
     * @return Label style
     */
    final StyleRef getLabelStyle() {
        // This getter and the value, category and data point getters create an empty object on
        // first read and never return null. Shape, matrix and format can return null.
        if (labelStyle == null) labelStyle = new StyleRef();

        return labelStyle;
    }

    /**
     * Label style
     *
     * @param value Label style
     */
    final void setLabelStyle(StyleRef value) {
        labelStyle = value;
    }

    /**
     * Scale factor
     *
     * @return Scale factor
     */
    final double getScale() {
        return scale;
    }

    /**
     * Scale factor
     *
     * @param value Scale factor
     */
    final void setScale(double value) {
        scale = value;
    }

    /**
     * Value style
     *
     * @return Value style
     */
    final StyleRef getValueStyle() {
        if (valueStyle == null) valueStyle = new StyleRef();

        return valueStyle;
    }

    /**
     * Value style
     *
     * @param value Value style
     */
    final void setValueStyle(StyleRef value) {
        valueStyle = value;
    }

    /**
     * Category style
     *
     * @return Category style
     */
    final StyleRef getCategoryStyle() {
        if (categoryStyle == null) categoryStyle = new StyleRef();

        return categoryStyle;
    }

    /**
     * Category style
     *
     * @param value Category style
     */
    final void setCategoryStyle(StyleRef value) {
        categoryStyle = value;
    }

    /**
     * Data point
     *
     * @return Data point
     */
    final CategoryNameList getDataPoint() {
        if (dataPoint == null) dataPoint = new CategoryNameList();

        return dataPoint;
    }

    /**
     * Data point
     *
     * @param value Data point
     */
    final void setDataPoint(CategoryNameList value) {
        dataPoint = value;
    }

    /**
     * Shape
     *
     * @return Shape
     */
    final ShapeProperties getShape() {
        return shape;
    }

    /**
     * Shape
     *
     * @param value Shape
     */
    final void setShape(ShapeProperties value) {
        shape = value;
    }

    /**
     * Shape text
     *
     * @return Shape text
     */
    final RunProperties3 getMatrix() {
        return matrix;
    }

    /**
     * Shape text
     *
     * @param value Shape text
     */
    final void setMatrix(RunProperties3 value) {
        matrix = value;
    }

    /**
     * Format
     *
     * @return Format
     */
    final ParagraphProperties getFormat3() {
        return format;
    }

    /**
     * Format
     *
     * @param value Format
     */
    final void setFormat(ParagraphProperties value) {
        format = value;
    }

    /**
     * Modifiers
     *
     * @return Modifiers
     */
    final String[] getModifiers() {
        return modifiers;
    }

    /**
     * Modifiers
     *
     * @param value Modifiers
     */
    final void setModifiers(String[] value) {
        modifiers = value;

    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so clone is not expected to throw here.
            throw new IllegalStateException(e);
        }

    }
}
