/*
 * Draws an ITF-14 border around or across the bars of the inherited interleaved 2-of-5 barcode and
 * adjusts the layout to make room for it. computeLayout first runs the inherited layout, then sets
 * the border thickness, then grows the bar height and the margins depending on the border type.
 * drawBars later reads that thickness, so computeLayout must run before drawing; until it does,
 * the thickness stays 0 and no border is drawn. Border types 2 and 4 draw two lines; types 1 and 3
 * draw a rectangle. Types 3 and 4 also make the bars taller.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.barcode.generator.runtime.conversion.IntBits;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.drawing.PointF;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.drawing.RectangleF;
import com.belvovio.signature.internal.arrays.StringUtils;

/**
 * Represents Itf-14 borded barcode symbology
 * 
 */
class Itf14Border extends InterleavedTwoOfFiveEncoder
{
    // The border thickness.
    private int thickness;

    /**
     * Initializes a new instance of the {@link Itf14Border} class.
     * 
     * @param builder The {@link BarCodeBuilder} instance
     */
    public Itf14Border(BarCodeBuilder builder)
    {
        // The thickness is not set here; it stays 0 until computeLayout runs.
        super(builder);
    }

    /**
     * Renders and draws the barcode lines to the specified graphics renderer.
     * 
     * @param renderer The graphics renderer
     */
    @Override
    public void drawBars(Renderer renderer)
    {
        super.drawBars(renderer);
        // The border is drawn after the bars so that it lies on top of them.
        this.drawTopText(renderer);
    }

    /**
     * Draws the Itf-14 border.
     * <p>
     * Border types 2 and 4 draw two horizontal lines, types 1 and 3 draw a rectangle.
     * 
     * @param renderer The graphics renderer
     */
    private void drawTopText(Renderer renderer)
    {
        if (this.getSettings().getITF14BorderType() == 0)
            return;

        // A zero thickness would draw an invisible path, so drawing stops early.
        if (thickness == 0)
            return;

        int top = 0;
        // With code location 0, the bar area begins below the extra height that the measures add
        // above the bars.
        if (this.getSettings().getCodeLocation() == 0)
            top += IntBits.toInt(this.getMeasures().getBarsSize().getHeight(), 13) - this.getMeasures().getBarHeight();

        // The top line is moved down by about half the thickness so that the whole stroke stays
        // inside the area.
        float lineTop = top + IntBits.toInt(thickness / 2f + 0.5f, 13);

        // With an odd thickness, the fractional part of the font size (plus 0.5, then converted to
        // int) is subtracted to adjust the top line.
        if (thickness % 2 == 1)
            lineTop -= (float) IntBits.toInt(renderer.getFontSize()
                    - (int) renderer.getFontSize() + 0.5f, 13);

        PathElement path = renderer.createPath(this.getSettings().getForeColor(), this.thickness);
        if (this.getSettings().getITF14BorderType() == 2
                || this.getSettings().getITF14BorderType() == 4)
        {
            // Integer division: a thickness of 3 moves the bottom line up by 1 pixel.
            int y = top + this.getMeasures().getBarHeight() - thickness / 2;
            // The lines run across both margins, not only across the bars.
            float x1 = -this.getMeasures().getLeftMargin();
            float x2 = this.getMeasures().getBarsSize().getWidth() + this.getMeasures().getRightMargin();
            renderer.drawLine(path, new PointF(x1, lineTop), new PointF(x2, lineTop));
            renderer.drawLine(path, new PointF(x1, (float)y), new PointF(x2, (float)y));
        }
        else
            if (this.getSettings().getITF14BorderType() == 1
                    || this.getSettings().getITF14BorderType() == 3)
            {
                // This is the same ten-module margin that computeLayout added for types 1 and 3.
                // For example, a module width of 2, a bars width of 200 and a thickness of 4 give
                // a margin of 20, a width of 244 and x1 = -22.
                int margin = 10 * this.getMeasures().getModuleWidth();
                float width = this.getMeasures().getBarsSize().getWidth() + 2 * margin + this.thickness;
                float x1 = -margin - this.thickness / 2;
                float x2 = (int) (width + 0.5f);
                float y2 = this.getMeasures().getBarHeight() - thickness;
                renderer.drawShape(path, new RectangleF(x1, lineTop, x2, y2));
            }
    }

    /**
     * Joins the main text and the supplement.
     */
    @Override
    public String joinSupplement(String main, String supp)
    {
        // No separator is placed between the main text and the supplement.
        return StringUtils.concat(new String[]{main, supp});
    }


    /**
     * Computes the barcode measures for decent outputs
     */
    @Override
    protected void computeLayout()
    {
        super.computeLayout();

        // The thickness must be known before the height and margin changes below use it.
        this.computeBarWidthReduction();
        if(this.getSettings().getITF14BorderType() == 4
                || this.getSettings().getITF14BorderType() == 3)
        {
            // The bars grow by twice the thickness, which leaves room for both border lines.
            float shift = 2 * this.thickness;
            this.getMeasures().setBarHeight(this.getMeasures().getBarHeight() + IntBits.toInt((Object)shift,13) );
        }

        if(this.getSettings().getITF14BorderType() == 1
                || this.getSettings().getITF14BorderType() == 3)
        {
            // The margins grow by ten module widths plus the thickness, so the rectangle drawn in
            // drawTopText fits.
            float margin = 10 * this.getMeasures().getModuleWidth();
            this.getMeasures().setLeftMargin(this.getMeasures().getLeftMargin() + (margin + this.thickness));
            this.getMeasures().setRightMargin(this.getMeasures().getRightMargin() + (margin + this.thickness));
        }
    }

    /**
     * Compute the thickness.
     */
    private void computeBarWidthReduction()
    {
        // A negative setting means the thickness was not set.
        if (this.getSettings().getITF14BorderThickness() < 0) 
            // If thickness has not been set, use the default value.
            this.thickness = this.getMeasures().getDefaultBorderThickness();
        else 
        {
            // The thickness is converted from the graphics unit to pixels using the vertical DPI,
            // then rounded.
            float t = UnitConverter.toPoints(this.getSettings().getGraphicsUnit(), this.getSettings().getResolution()
                    .getDpiY(), this.getSettings().getITF14BorderThickness());
            this.thickness = IntBits.toInt(t + 0.5f, 13);
        }
    }
}
