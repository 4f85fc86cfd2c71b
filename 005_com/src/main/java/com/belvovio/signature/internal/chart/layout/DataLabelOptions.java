/*
 * Holds the display options for chart data labels: number format, label position code, which parts
 * of a label are shown, separator and callout flags, plus text and fill formatting objects. A
 * shared DEFAULT instance, built by the private constructor, supplies the starting value of every
 * option for instances made by the package constructor. Each setter bumps a private counter.
 * getVersion folds that counter together with the versions of the two formatting objects, so
 * callers can detect any change. The dirty flag is separate and changes only through setDirty.
 */
package com.belvovio.signature.internal.chart.layout;

class DataLabelOptions implements Versioned, DataLabels {
    private boolean dirty;
    private String numberFormat;
    private boolean numberFormatLinked;
    private int position;
    private boolean showLegendKey;
    private boolean showValue;
    private boolean showCategoryName;
    private boolean showSeriesName;
    private boolean showPercentage;
    private boolean showBubbleSize;
    private boolean showLeaderLines;
    private String separator;
    private boolean showLabelAsDataCallout;
    private boolean showLabelValueFromCell;
    private final StyleContext textFormatting;
    private final EffectContainer fillFormatting;
    private IChartElement owner;
    private long version;
    /**
     * Built once by the private constructor; it owns its formatting objects, and its owner is
     * null.
     */
    final static DataLabelOptions DEFAULT = new DataLabelOptions();

    DataLabelOptions(IChartElement owner, StyleContext textFormatting, EffectContainer fillFormatting) {
        this.owner = owner;
        this.textFormatting = textFormatting;
        this.fillFormatting = fillFormatting;
        // Copying from DEFAULT means every new instance starts with the same option values, while
        // the formatting objects come from the caller.
        this.dirty = DEFAULT.isDirty();
        this.numberFormat = DEFAULT.getNumberFormat();
        this.numberFormatLinked = DEFAULT.isNumberFormatLinkedToSource();
        this.position = DEFAULT.getPosition();
        this.showLegendKey = DEFAULT.getShowLegendKey();
        this.showValue = DEFAULT.getShowValue();
        this.showCategoryName = DEFAULT.getShowCategoryName();
        this.showSeriesName = DEFAULT.getShowSeriesName();
        this.showPercentage = DEFAULT.getShowPercentage();
        this.showBubbleSize = DEFAULT.getShowBubbleSize();
        this.showLeaderLines = DEFAULT.getShowLeaderLines();
        this.separator = DEFAULT.getSeparator();
        this.showLabelAsDataCallout = DEFAULT.getShowLabelAsDataCallout();
        this.showLabelValueFromCell = DEFAULT.showLabelValueFromCell;
    }

    private DataLabelOptions() {
        this.dirty = false;
        this.numberFormat = "";
        this.numberFormatLinked = true;
        // Position -1 is the starting code before any explicit position is set.
        this.position = -1;
        this.showLegendKey = false;
        this.showValue = false;
        this.showCategoryName = false;
        this.showSeriesName = false;
        this.showPercentage = false;
        this.showBubbleSize = false;
        this.showLeaderLines = false;
        this.separator = "";
        this.showLabelAsDataCallout = false;
        this.showLabelValueFromCell = false;
        // Passing this makes DEFAULT itself the owner of these formatting objects.
        this.textFormatting = new StyleContext(this);
        this.fillFormatting = new EffectContainer(this);
    }

    @Override
    final public boolean isNumberFormatLinkedToSource() {
        return numberFormatLinked;
    }

    @Override
    final public void setNumberFormatLinkedToSource(boolean value) {
        this.numberFormatLinked = value;
        markChanged();
    }

    @Override
    final public String getNumberFormat() {
        return numberFormat;
    }

    @Override
    final public void setNumberFormat(String value) {
        // No check is made: null or empty formats are stored as given, and they still bump the
        // version.
        this.numberFormat = value;
        markChanged();
    }

    @Override
    final public TextFormat getTextFormat() {
        return textFormatting;
    }

    @Override
    final public int getPosition() {
        return position;
    }

    @Override
    final public void setPosition(int value) {
        this.position = value;
        markChanged();
    }

    @Override
    final public boolean getShowLegendKey() {
        return showLegendKey;
    }

    @Override
    final public void setShowLegendKey(boolean value) {
        this.showLegendKey = value;
        markChanged();
    }

    @Override
    final public boolean getShowValue() {
        return showValue;
    }

    @Override
    final public void setShowValue(boolean value) {
        this.showValue = value;
        markChanged();
    }

    @Override
    final public boolean getShowCategoryName() {
        return showCategoryName;
    }

    @Override
    final public void setShowCategoryName(boolean value) {
        this.showCategoryName = value;
        markChanged();
    }

    @Override
    final public boolean getShowSeriesName() {
        return showSeriesName;
    }

    @Override
    final public void setShowSeriesName(boolean value) {
        this.showSeriesName = value;
        markChanged();
    }

    @Override
    final public boolean getShowPercentage() {
        return showPercentage;
    }

    @Override
    final public void setShowPercentage(boolean value) {
        this.showPercentage = value;
        markChanged();
    }

    @Override
    final public boolean getShowBubbleSize() {
        return showBubbleSize;
    }

    @Override
    final public void setShowBubbleSize(boolean value) {
        this.showBubbleSize = value;
        markChanged();
    }

    @Override
    final public boolean getShowLeaderLines() {
        return showLeaderLines;
    }

    @Override
    final public void setShowLeaderLines(boolean value) {
        this.showLeaderLines = value;
        markChanged();
    }

    @Override
    final public String getSeparator() {
        return separator;
    }

    @Override
    final public void setSeparator(String value) {
        this.separator = value;
        markChanged();
    }

    @Override
    final public boolean getShowLabelAsDataCallout() {
        return showLabelAsDataCallout;
    }

    @Override
    final public void setShowLabelAsDataCallout(boolean value) {
        this.showLabelAsDataCallout = value;
        markChanged();
    }

    @Override
    final public boolean getShowLabelValueFromCell() {
        return showLabelValueFromCell;
    }

    @Override
    final public void setShowLabelValueFromCell(boolean value) {
        this.showLabelValueFromCell = value;
        markChanged();
    }

    @Override
    final public TextFormatHolder getShadowFormat() {
        return fillFormatting;
    }

    @Override
    final public ChartModel getChartModel() {
        // The owner must be a ChartContainer, otherwise the cast throws ClassCastException.
        return ((ChartContainer) owner).getChartModel();
    }

    @Override
    final public ISlide getFillFormat() {
        // Yields null when there is no chart model, rather than failing.
        return getChartModel() != null ? getChartModel().getFillFormat() : null;
    }

    @Override
    final public Presentation getPresentation() {
        return getChartModel() != null ? getChartModel().getPresentation() : null;
    }

    final boolean isDirty() {
        return dirty;
    }

    /**
     * Changing the dirty flag does not change the version.
     */
    final void setDirty(boolean value) {
        this.dirty = value;
    }

    // Sum of this object's counter and the nested formatting versions, kept to unsigned 32 bits.
    @Override
    final public long getVersion() {
        // Each term is masked to its low 32 bits and the sum is masked again, so it wraps. A
        // counter of 4294967295 with both formatting versions 0 gives 4294967295; one more change
        // gives 0.
        return (((version & 4294967295L) + (textFormatting.getVersion() & 4294967295L)) & 4294967295L) + (fillFormatting.computeVersion() & 4294967295L) & 4294967295L;
    }

    private void markChanged() {
        // Only the setters call this; changes inside the formatting objects show up through their
        // own versions instead.
        version++;
    }

    @Override
    final public IChartElement getOwner() {
        return owner;
    }
}
