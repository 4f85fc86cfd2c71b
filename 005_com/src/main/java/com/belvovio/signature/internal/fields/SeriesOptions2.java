/*
 * Mutable holder for one series' name, format, marker, data labels and trendline objects, each set
 * and read through plain accessors. It adds no behavior beyond the extension list it inherits.
 */
package com.belvovio.signature.internal.fields;

class SeriesOptions2 extends ExtensionListHolder
{
    private String name;
    private SeriesFormat format;
    private ShapeLineFormat2 marker;
    private TextBodyHolder labels;
    private ShapeStyles trendline;
    
    final String getName() {
        return this.name;
    }
    
    final void setName(final String name) {
        this.name = name;
    }
    
    /**
     * Unlike SeriesFormat's getters, these return null until a value is set; nothing is created on
     * demand.
     */
    final SeriesFormat getFormat2() {
        return this.format;
    }
    
    final void setFormat(final SeriesFormat format) {
        this.format = format;
    }
    
    final ShapeLineFormat2 getMarker() {
        return this.marker;
    }
    
    final void setMarker(final ShapeLineFormat2 marker) {
        this.marker = marker;
    }
    
    final TextBodyHolder getLabels() {
        return this.labels;
    }
    
    final void setLabels(final TextBodyHolder labels) {
        this.labels = labels;
    }
    
    final ShapeStyles getTrendline() {
        return this.trendline;
    }
    
    final void setTrendline(final ShapeStyles trendline) {
        this.trendline = trendline;
    }
}
