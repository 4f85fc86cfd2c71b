/*
 * Lays out the chart title as a text element on layer 10, shown only while the chart has a title.
 * Text style, paragraph color and angle come from the plot layout's title, while the chart's
 * frame, cast to TitleElement, supplies the text frame, fill and line. applyBounds sizes the title
 * from its text and, if the result does not fit the bounds, sizes it again from text that
 * measureText produces.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class TitleLayout extends TextElementLayout
{
    private final ChartPlotLayout plotLayout;

    @Override
    public int layer() { return 10; }

    @Override
    public boolean isVisible2() { return plotLayout.getChart().hasTitle(); }

    public final boolean applyTextFormatting() { return getTitleNode().getOverlay(); }

    public TitleLayout(ChartPlotLayout plotLayout)
    {
        this.plotLayout = plotLayout;

    }

    @Override
    protected FontSpec getTextFormat() { return plotLayout.getTitle().getRotatedTextStyle(); }
    @Override
    protected ArgbColor getParagraphFormat() { return plotLayout.getTitle().getParagraphColor(); }
    @Override
    protected float getRotation() { return plotLayout.getTitle().getAngle(); }

    @Override
    protected void initShape(AutofitShape shape)
    {
        FormattedTextElement titleShape = getTitleNode();
        TextFrameData frame = titleShape.getTextFrame();
        // The node's text frame replaces the shape's own only when it holds non-empty text.
        if (frame != null && !StringUtils.isNullOrEmpty(frame.getText()))
        {
            shape.getShape2().setTextFrame(frame);
        }

        // Margins come out as 3 on the left and right and 1.5 on the top and bottom.
        float defaultMargin = 3;
        TextFrameFormatData sf = shape.getShape2().getFormat();
        sf.setMarginLeft(defaultMargin);
        sf.setMarginRight(defaultMargin);
        sf.setMarginTop(defaultMargin / 2);
        sf.setMarginBottom(defaultMargin / 2);

        ((FillFormatData)shape.getFillFormat()).addFill((FillFormatData)titleShape.getDataSource().getFillFormat());
        // The node's fill is added to the shape's fill and its line format is merged into the
        // shape's line.
        LineFormatData lf = (LineFormatData)titleShape.getDataSource().getLineFormat();
        ((LineFormatData)shape.getLineFormat()).mergeFrom((LineFormatBase)lf);
    }

    @Override
    protected void applyBounds(LayoutBounds bounds)
    {
        // The result is copied so that the later copyTo writes into a separate object; a NaN width
        // or height becomes 0.
        SizeF textSize = addTextShape(getTitleText(), bounds.getX(), bounds.getY()).copy();
        setWidth(DoubleUtils.isNaN(textSize.getWidth()) ? 0 : textSize.getWidth());
        setHeight(DoubleUtils.isNaN(textSize.getHeight()) ?  0 : textSize.getHeight());

        // the name is read but not used
        if (plotLayout.getAllSeries().size() > 0) ((SeriesLayout)plotLayout.getAllSeries().get_Item(0)).getName();

        // The bounds' X and Y act as the available width and height; when either measured side is
        // larger, the title is measured again with text from measureText and the new size replaces
        // the old one.
        if (getWidth5() > bounds.getX() || getHeight5() > bounds.getY() )
        {
            SizeF newTextSize = addTextShape(measureText(bounds.getX(), bounds.getY()), bounds.getX(), bounds.getY());
            newTextSize.copyTo(textSize);
            setWidth(textSize.getWidth());
            setHeight(textSize.getHeight());
        }
    }

    private String getTitleText()
    {
        // Exactly one series gives that series' name; zero or several series give the literal
        // "Chart Title".
        if (plotLayout.getAllSeries().size() == 1)
        {
            return ((SeriesLayout)plotLayout.getAllSeries().get_Item(0)).getName();
        }

        return "Chart Title";
    }

    private TitleElement getTitleNode() { return (TitleElement)plotLayout.getChart().getFrame(); }

}
