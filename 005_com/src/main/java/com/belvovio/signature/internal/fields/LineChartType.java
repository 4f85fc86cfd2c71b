/*
 * Chart type reporting kind 6 whose subtype is stored at property 33. hasLines and hasFill turn
 * that subtype into the drawing switches the line renderer reads, while the axes come from
 * properties 1 and 0.
 */
package com.belvovio.signature.internal.fields;

final class LineChartType extends ChartSeries3 implements DualValueProvider
{
    @Override
    final int getChartType() {
        return 6;
    }
    
    private int getGroupIndex() {
        return (int)this.getProperties().get(1);
    }
    
    @Override
    public final Axis getFirstValue() {
        return this.getChartModel().findAxis(this.getGroupIndex(), (int)this.getProperties().get(0));
    }
    
    @Override
    public final Axis getSecondValue() {
        return this.getChartModel().getAxis(this.getGroupIndex());
    }
    
    final int getChartKind() {
        return (int)this.getProperties().get(33);
    }
    
    /**
     * For example, kind 2 gives fill without lines, kind 3 gives neither, kind 5 gives both, and
     * kind 0 gives lines only.
     */
    final boolean hasLines() {
        switch (this.getChartKind()) {
            case 2:
            case 3: {
                return false;
            }
            default: {
                return true;
            }
        }
    }
    
    final boolean hasFill() {
        switch (this.getChartKind()) {
            case 1:
            case 2:
            case 5: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
