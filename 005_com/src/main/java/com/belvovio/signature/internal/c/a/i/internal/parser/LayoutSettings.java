/*
 * Holds layout parameters as plain mutable fields: margins, gap, grid counts, rotation, quality,
 * scale, spacing, flags, and several coordinate, weight and offset arrays. Setters store values
 * with no validation or normalization. Only alignment and spacing can be read back, so the class
 * itself gives no way to read the other fields.
 */
package com.belvovio.signature.internal.c.a.i.internal.parser;

public class LayoutSettings {
    private int alignment;
    private double leftMargin;
    private double rightMargin;
    private double topMargin;
    private double bottomMargin;
    private double gap;
    private boolean wrapped;
    private int columns;
    private int rows;
    private int rotation;
    private int quality;
    private double scale;
    /**
     * Array setters keep the caller's array reference, so later changes the caller makes to that
     * array show up here too.
     */
    private double[] xPoints;
    private double[] yPoints;
    private double[] weights;
    private double spacing;
    private int depth;
    private boolean visible;
    private boolean enabled;
    private int priority;
    private boolean locked;
    private double[] xOffsets;
    private double[] yOffsets;

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Margins are plain doubles, and the setters accept any value, including negatives and NaN.
     */
    public void setLeftMargin(double leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(double rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setTopMargin(double topMargin) {
        this.topMargin = topMargin;
    }

    public void setBottomMargin(double bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setGap(double gap) {
        this.gap = gap;
    }

    public void setWrapped(boolean wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Zero or negative column and row counts are stored as given.
     */
    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    /**
     * Rotation is kept as a raw int with no wrapping, so 450 stays 450 and does not become 90.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setXPoints(double[] xPoints) {
        this.xPoints = xPoints;
    }

    public void setYPoints(double[] yPoints) {
        this.yPoints = yPoints;
    }

    public void setWeights(double[] weights) {
        this.weights = weights;
    }

    public double getSpacing() {
        return spacing;
    }

    public void setSpacing(double spacing) {
        this.spacing = spacing;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setXOffsets(double[] xOffsets) {
        this.xOffsets = xOffsets;
    }

    public void setYOffsets(double[] yOffsets) {
        this.yOffsets = yOffsets;
    }
}
