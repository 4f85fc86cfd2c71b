package com.belvovio.signature.internal.biff.records;

/**
 * Error bar settings for a chart series owner. The defaults are type 1, display type 2, enabled
 * and automatic.
 */
public class ErrorBar extends ShapeFillOptions {
    private Node3 owner;

    private int type = 1;
    private int displayType = 2;
    private double amount;
    private boolean enabled = true;

    boolean automatic = true;

    //Show a marker on the end of an error bar.
    private boolean showMarkerTop = true;

    //The format of plus side of an error bar.
    private ChartFormat plusFormat;

    //The format of minus side of an error bar.
    private ChartFormat minusFormat;

    //Line format of the error bar, created on first use.
    private ShapeEffects lineFormat;
    ErrorBar(Node3 owner, boolean enabled) {
        // owner must already have a chart, since the workbook is read from it.
        super(owner.getChart().getWorkbook(), owner);
        this.owner = owner;
        this.enabled = enabled;
    }

    /**
     * Gets the error bar's type.
     */
    public int getType() {
        return type;
    }

    /**
     * Sets the error bar's type.
     */
    public void setType(int value) {
        type = value;
    }

    /**
     * Represents the error bar display type
     */
    public int getDisplayType() {
        return displayType;
    }

    /**
     * sets the error bar display type
     */

    void setDisplayType(int value) {
        displayType = value;
    }

    /**
     * Gets error bar's amount.
     */
    public double getAmount() {
        return amount;
    }

    /**
     * Sets error bar's amount.
     */
    public void setAmount(double value) {
        // Negative amounts are rejected; zero is allowed.
        if (value < 0)
            throw new IllegalArgumentException("Invalid amount value of error bar: it must be greater than and equal to zero.");

        amount = value;
    }

    /**
     * Skips the non-negative check that setAmount applies.
     */
    void setAmountUnchecked(double value) {
        amount = value;
    }

    /**
     * @return true if error bar enabled
     */
    boolean isEnabled() {
        return enabled;
    }

    /**
     * Disable and enable error bar
     */
    void setEnabled(boolean value) {
        enabled = value;
        // Any explicit enable or disable clears automatic, even when the value is unchanged.
        automatic = false;
    }

    /**
     * Show a marker on the end of an error bar.
     * by default is true
     */
    public boolean getShowMarkerTTop() {
        return showMarkerTop;
    }

    /**
     * Show a marker on the end of an error bar.
     * by default is true
     */
    public void setShowMarkerTTop(boolean value) {
        showMarkerTop = value;
    }

    ChartFormat getPlusFormat() {
        return plusFormat;
    }

    void setPlusFormat(ChartFormat value) {
        plusFormat = value;
    }

    ChartFormat getMinusFormat() {
        return minusFormat;
    }

    void setMinusFormat(ChartFormat value) {
        minusFormat = value;
    }

    Node3 getOwner() {
        return owner;
    }

    ShapeEffects getLineFormat() {
        // Created on first call and kept; the workbook is reached through the owner's series
        // collection chart.
        if (lineFormat == null) {
            lineFormat = new ShapeEffects(owner.getSeriesCollection().getChart().getWorkbook(), this, 7);
        }
        return lineFormat;
    }
}
