/*
 * Holds a trendline label's layout and format parts as five plain references, all null until set.
 * TrendlineConverter fills them when reading a trendline element and writes them back when saving.
 * TrendlineBase reads the manual layout forward and backward values from shapeProperties to shift
 * the equation label. Setters only assign.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;
import com.belvovio.signature.internal.odf.text.LayoutElementData;
import com.belvovio.signature.internal.odf.text.NumFormat;
import com.belvovio.signature.internal.odf.text.ShapeProperties2;

class TrendlineLabelFormat extends ObservableBase
{
    /**
     * Null means absent; saveTrendline then has one fewer reason to emit a label element.
     */
    private LayoutElementData shapeProperties =
            null;

    private NumFormat textProperties =
            null;

    private ShapeProperties2 bodyProperties =
            null;

    private ExtensionListBase anchorLayout;

    /**
     * Receives the trendline element's extension list, not the label's anchor layout.
     */
    private ExtensionListBase labelLayout;

    public LayoutElementData getShapeProperties()
    {
        return this.shapeProperties;
    }

    public void setShapeProperties(LayoutElementData value)
    {
        shapeProperties = value;
    }

    public NumFormat getTextProperties()
    {
        return this.textProperties;
    }

    public void setTextProperties(NumFormat value)
    {
        textProperties = value;
    }

    public ShapeProperties2 getBodyProperties()
    {
        return this.bodyProperties;
    }

    public void setBodyProperties(ShapeProperties2 value)
    {
        bodyProperties = value;
    }

    public ExtensionListBase getLabelLayout()
    {
        return this.labelLayout;
    }

    public void setLabelLayout(ExtensionListBase value)
    {
        labelLayout = value;
    }

    public ExtensionListBase getAnchorLayout()
    {
        return this.anchorLayout;
    }

    public void setAnchorLayout(ExtensionListBase value)
    {
        anchorLayout = value;
    }
}
