/*
 * Represents one chart series whose settings live in a ChartElementFormat2 keyed by integer slots:
 * 0 index, 1 explosion, 2 invert-if-negative, 3 bubble 3D, 4 labels, 5 formatting, 6 data source.
 * The formatting and labels fields cache slots 5 and 4. getOrCreateFormatting and getLabels fill
 * these caches lazily and create and store a new object when the slot is empty. deepCopy re-reads
 * the caches from the copied attribute set, and setExplosion asks the owning ChartType before
 * writing.
 */
package com.belvovio.signature.internal.fields;

public class ChartSeries4 implements Cloneable
{
    private ChartElementFormat2 attributes;
    private ChartType chartType;
    private StyleSet2 formatting;
    private ArrayHelper labels;
    
    ChartSeries4(final ChartType chartType) {
            attributes = new ChartElementFormat2(((byte)0));
        this.chartType = chartType;
    }
    
     /**
      * Merges the other series' attributes as a snapshot, then copies label content only when both
      * sides already hold labels. hasLabels is checked first so that the source's getLabels does
      * not create an empty label set as a side effect.
      */
     final void copyFrom(final ChartSeries4 series) {
        this.attributes.addSnapshot(series.attributes);
        final ArrayHelper currentLabels =  (ArrayHelper)this.attributes.getRawValue(4);
        if (currentLabels != null && series.hasLabels()) {
            currentLabels.getStore().copyFrom(series.getLabels().getStore());
        }
    }
    
     final ChartSeries4 deepCopy() {
        // Object.clone makes a shallow copy, so without the steps below the clone would share this
        // series' attribute set and cached objects.
        final ChartSeries4 clone = (ChartSeries4)this.memberwiseClone();
        if (this.attributes != null) {
            clone.attributes = this.attributes.deepCopy();
        }
        if (this.formatting != null) {
            // A cache is refreshed only when it was set on the original; otherwise it stays null
            // and is read lazily from the clone's slots later.
            clone.formatting = (StyleSet2)clone.attributes.getValue(5);
        }
        if (this.labels != null) {
            clone.labels = (ArrayHelper)clone.attributes.getValue(4);
        }
        return clone;
    }
    
     final void setChartType(final ChartType value) {
        this.chartType = value;
    }
    
     final void setFormatting(final StyleSet2 value) {
        this.formatting = value;
        this.attributes.setValue(5, this.formatting);
    }
    
    public int getIndex() {
        return (Integer)this.attributes.getValue(0);
    }
    
    final void setIndex(final int value) {
        this.attributes.setValue(0, value);
    }
    
    public int getExplosion() {
        return (Integer)this.attributes.getValue(1);
    }
    
    public void setExplosion(final int value) {
        // Only chart types 7, 8 and 12 accept an explosion. For any other type the stored value
        // stays unchanged and the ChartType is notified with code 65536 instead.
        final boolean isValid = this.chartType.getChartType() == 7 || this.chartType.getChartType() == 8 || this.chartType.getChartType() == 12;
        if (isValid) {
            this.attributes.setValue(1, value);
        }
        else {
            this.chartType.notifyLabel(65536, "Explosion is not supported by this type of chart, value will not be set.");
        }
    }
    
    public boolean getInvertIfNegative() {
        return (Boolean)this.attributes.getValue(2);
    }
    
    public boolean getBubble3D() {
        return (Boolean)this.attributes.getValue(3);
    }
    
     final boolean hasLabels() {
        return this.attributes.containsValue(4);
    }
    
     final StyleSet2 getOrCreateFormatting() {
        if (this.formatting == null) {
            this.formatting = (StyleSet2) this.attributes.getValue(5);
        }
        if (this.formatting == null) {
            this.setFormatting(new StyleSet2());
        }
        return this.formatting;
    }
    
    public ArrayHelper getLabels() {
        if (this.labels == null) {
            this.labels = (ArrayHelper)this.attributes.getValue(4);
        }
        if (this.labels == null) {
            this.labels = new ArrayHelper();
            this.attributes.setValue(4, this.labels);
        }
        return this.labels;
    }
    
     final TimeConverter getDataSource() {
        return (TimeConverter)this.attributes.getValue(6);
    }
    
     final ChartElementFormat2 getAttributes() {
        return this.attributes;
    }
    
     final ChartType getChartType() {
        return this.chartType;
    }
    
    /**
     * The class implements Cloneable, so Object.clone should not throw; the checked exception is
     * still wrapped as an unchecked one for callers.
     */
    protected Object memberwiseClone() {
        try {
            return this.clone();
        }
        catch (final CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
    
}
