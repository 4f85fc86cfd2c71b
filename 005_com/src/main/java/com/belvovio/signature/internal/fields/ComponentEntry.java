/*
 * Represents one chart data label. Its settings live in a layered DataLabelProperties, and refresh
 * turns them into label text for a given ChartSeries. When no rich text is stored under key 16,
 * refresh builds plain text from the enabled parts and keeps it in labelText; otherwise it
 * rewrites the CELLRANGE and VALUE runs of the stored rich text. Both paths read the point at
 * getIndex from the series data and format numbers through formatValue. The getters for line
 * format, text format and shadow create and store an empty object on first use.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumericHelper;

import java.util.Iterator;

public class ComponentEntry implements Cloneable
{
	private DataLabelProperties labelProperties;
    private TextSource labelText;
    /**
     * Read by getSeparator to choose a line break for chart types 7 and 8.
     */
    private ChartSeries3 chartType;
    
    /**
     * Maps run type names to switch indexes in applyToRichText: 0 for CELLRANGE and 1 for VALUE.
     */
    private static final ElementNameTable VALUE_TYPES;
    
    static {
        VALUE_TYPES = new ElementNameTable("CELLRANGE", "VALUE");
    }
    
    ComponentEntry(DataLabelProperties props, ChartSeries3 chartType)
    {
        // Wraps props in a new instance, so values set through this entry are stored there rather
        // than in props; a null props falls back to the shared defaults.
        this.labelProperties = new DataLabelProperties(props);
        this.chartType = chartType;
    }
    
    final ComponentEntry deepCopy()
    {
    	// The clone shares the properties and the text, so both are replaced with copies;
    	// chartType stays shared.
    	ComponentEntry copy = (ComponentEntry)memberwiseClone();
        if (labelProperties != null)
        {
            copy.labelProperties = labelProperties.deepCopy();
        }

        if (labelText != null)
        {
            copy.labelText = labelText.copy();
        }

        return copy;
    }

    final void setChartType(ChartSeries3 value)
    {
        chartType = value;
    }

    final void refresh(ChartSeries series)
    {
        // getRichText returns labelText when key 16 is empty. So key 16 is read directly here,
        // and plain text is rebuilt on every refresh.
        if (labelProperties.getValue(16) == null)
        {
        	ChartSeries seriesRef = series;
        	ComponentEntry entry = this;
            // Parts are added in a fixed order: series name, category name, value, bubble size,
            // percentage, cell-range text. With only series name and value shown and the default
            // separator, a series named Sales whose value reads 12 gives Sales, 12.
            StringBuilder buf = new StringBuilder();
            if (entry.getShowSeriesName())
            {
                entry.appendSeparator(buf);
                Adapters.appendText(buf, seriesRef.getName());
            }
            if (entry.getShowCategoryName())
            {
                entry.appendSeparator(buf);
                Adapters.appendText(buf, seriesRef.getCategoryData().getPoint(entry.getIndex()).getStringValue());
            }
            if (entry.getShowValue())
            {
                entry.appendSeparator(buf);
                Adapters.appendText(buf, entry.formatValue(seriesRef.getOutputData().getPoint(entry.getIndex())));
            }
            if (entry.getShowBubbleSize())
            {
                entry.appendSeparator(buf);
                Adapters.appendText(buf, entry.formatValue(seriesRef.getBubbleData().getPoint(entry.getIndex())));
            }
            if (entry.getShowPercentage())
            {
                entry.appendSeparator(buf);
                Adapters.appendFormat(buf, "{0:0%}",
                        new Object[]{Double.valueOf(seriesRef.getOutputData().getPointValue(entry.getIndex()))});
            }
            if (entry.getShowDataLabelsRange())
            {
                entry.appendSeparator(buf);
                Adapters.appendText(buf, seriesRef.getCachedFormatData().getPoint(entry.getIndex()).getStringValue());
            }

            // Replaces the previous labelText, so repeated refreshes do not pile up parts.
            labelText = LayoutHelper.parseTextLines(buf.toString());
        }
        else
        {
            // Stored rich text is updated in place rather than rebuilt, so its other runs and
            // their formatting are kept.
            applyToRichText(this.getRichText(), series);
        }
    }

    private void applyToRichText(TextSource txt, ChartSeries series)
    {
        // A null text, or a text without paragraphs, is left as it is.
        if (txt == null)
        {
            return;
        }

        if (txt.getParagraphs() == null)
        {
            return;
        }

        Iterator iterator = txt.getParagraphs().getItems().iterator();
        while (iterator.hasNext())
        {
        	ShapeBody child = (ShapeBody)iterator.next();            
            Iterator iteratorChild = child.getItems().iterator();
            while (iteratorChild.hasNext())
            {
            	ShapeItem item = (ShapeItem)iteratorChild.next();
                // Only TextRun9 runs whose type is CELLRANGE or VALUE get new text; every other
                // item is skipped.
                TextRun9 run = Adapters.cast(item, TextRun9.class);
                if (run != null)
                {
                    switch (VALUE_TYPES.indexOf(run.getType()))
                    {
		                case 0: 
		                    run.setText(series.getCachedFormatData().getPoint(getIndex()).getStringValue());
		                    break;
		                case 1:
		                    run.setText(formatValue(series.getOutputData().getPoint(getIndex())));
		                    break;
	                    default:
	                    	break;
                    }
                }
            }
        }
    }

    private String formatValue(DataPoint dp)
    {
        // Uses the number format's code, or an empty code when no format is set.
        String format = getNumberFormat() != null ? getNumberFormat().getFormatCode() : "";
        // When the percentage part is also shown, a percent format code is dropped, so the value
        // falls back to its plain string.
        if (this.getShowPercentage() && LayoutHelper.isPercentFormat(format))
            format = null;

        // A non-general code formats the float value, using 0 for a missing point. A general or
        // empty code returns the point's own string, or an empty string for a missing point.
        if (!NumberFormat.isGeneralOrEmpty(format))
            return NumericHelper.formatNumber(dp != null ? dp.getFloatValue() : 0f, format);
        return dp != null ? dp.getStringValue() : "";
    }

    private void appendSeparator(StringBuilder buf)
    {
        // Adds nothing before the first part, so the text never starts with a separator.
        if (buf.length() != 0)
        {
        	Adapters.appendText(buf, getSeparator());
        	Adapters.appendText(buf, " ");
        }
    }

    public int getIndex()
    {
        // Keys 3 and 7 to 14 are unboxed directly; the shared defaults supply 0 and false for
        // them.
        return (Integer)labelProperties.getValue(3);
    }

    final void setIndex(int value)
    {
        labelProperties.setValue(3, value);
    }

    public boolean getShowCategoryName()
    {
        return (Boolean)labelProperties.getValue(8);
    }

    public boolean getShowBubbleSize()
    {
        return (Boolean)labelProperties.getValue(7);
    }

    public boolean getShowLegendKey()
    {
        return (Boolean)labelProperties.getValue(9);
    }

    public boolean getShowPercentage()
    {
        return (Boolean)labelProperties.getValue(10);
    }

    public boolean getShowSeriesName()
    {
        return (Boolean)labelProperties.getValue(11);
    }

    public boolean getShowValue()
    {
        return (Boolean)labelProperties.getValue(12);
    }

    public boolean getShowLeaderLines()
    {
        return (Boolean)labelProperties.getValue(13);
    }

    public boolean getShowDataLabelsRange()
    {
        return (Boolean)labelProperties.getValue(14);
    }

    public String getSeparator()
    {
        // Types 7 and 8 get a line break when category name and percentage are shown and bubble
        // size, series name and value are not; the cell-range flag plays no part in this test.
        boolean isRadarOrPie = (chartType.getChartType() == 8 || chartType.getChartType() == 7);
        if (isRadarOrPie)
        {
            boolean showingPercentOnly = this.getShowCategoryName() && this.getShowPercentage() && !this.getShowBubbleSize() 
            		&& !this.getShowSeriesName() && !this.getShowValue();
            if (showingPercentOnly)
            {
                return ControlChars.CR_LF;
            }
        }

        // Otherwise the separator comes from key 6, a comma by default.
        return (String)labelProperties.getValue(6);
    }

    public boolean isVisible()
    {
        // True when any of the eight show flags is set.
        return getShowBubbleSize() || getShowCategoryName() || getShowLeaderLines() || getShowLegendKey() 
        		|| getShowPercentage() || getShowSeriesName() || getShowValue() || getShowDataLabelsRange();
    }

    final boolean isAutoText()
    {
        // Reads key 1 through getRawValue and treats a null result as false instead of unboxing
        // it.
        Object value = labelProperties.getRawValue(1);
        return value != null && (Boolean)value;
    }

    final int getRotation()
    {
        return (Integer)labelProperties.getValue(2);
    }

    final ChartRectangle getFill()
    {
        return (ChartRectangle)labelProperties.getValue(4);
    }

    final StyleSet2 getLineFormat()
    {
        // Creates and stores an empty StyleSet2 under key 15 on first use, so later calls and the
        // caller's changes act on the same object; getTextFormat and getShadow do the same for
        // keys 17 and 18.
        if (labelProperties.getValue(15) == null)
        {
            labelProperties.setValue(15, new StyleSet2());
        }
        return (StyleSet2)labelProperties.getValue(15);
    }

    final TextSource getRichText()
    {
    	TextSource value = (TextSource)labelProperties.getValue(16);
        // Falls back to the text built by refresh when key 16 holds nothing.
        if (value == null)
        {
            return labelText;
        }
        return value;
    }

    final TextFormat getTextFormat()
    {
        if (labelProperties.getValue(17) == null)
        {
            labelProperties.setValue(17, new TextFormat());
        }
        return (TextFormat)labelProperties.getValue(17);
    }

    final StyleSet2 getShadow()
    {
        if (labelProperties.getValue(18) == null)
        {
            labelProperties.setValue(18, new StyleSet2());
        }
        return (StyleSet2)labelProperties.getValue(18);
    }

    final DataLabelProperties getProperties()
    {
        return this.labelProperties;
    }

    private NumberFormat getNumberFormat()
    {
        return (NumberFormat)labelProperties.getValue(5);
    }
    
    protected Object memberwiseClone()
    {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
