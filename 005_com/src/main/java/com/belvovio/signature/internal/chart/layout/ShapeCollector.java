/*
 * Walks shape collections depth-first and gathers text frames into one list, which getSlideShapes
 * and getPresentationShapes turn into arrays. collectShapes does all the work. It recurses into
 * nested collections and appends to a list owned by the caller, so frames come out in collection
 * order, with each nested collection's frames inserted where that collection sits. Each shape goes
 * through a fixed chain of type tests, and only the first branch whose test passes is applied.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.core.documents.slides.collections.Generic.GenericList;

// Collects the text frames of all shapes on a slide or in a presentation, descending into groups.
@SuppressWarnings("rawtypes")
public class ShapeCollector
{
    /**
     * Appends to shapes instead of returning a list, so recursive calls share one accumulator; an
     * empty collection adds nothing.
     */
    private static void collectShapes(FillFormat7 slideShapes, GenericList<TextFrame2> shapes)
    {
        for (int i = 0; i < slideShapes.size(); i++)
        {
            // A nested collection is walked in place, so [A, group(B, C), D] yields the frames of
            // A, B, C, D in that order.
            if (slideShapes.get(i) instanceof ShapeLocks4)
            {
                collectShapes(((ShapeLocks4)slideShapes.get(i)).getChildren(), shapes);
            }
            else
            {
                Shape3 shape = slideShapes.get(i);
                BackgroundFormat shapeBase = shape instanceof BackgroundFormat ? (BackgroundFormat)shape : null;
                if (shapeBase != null)
                {
                    TextFrame2 textFrame = shapeBase.getTextFrame();
                    // A shape whose text frame is null adds nothing.
                    if (textFrame != null)
                    {
                        shapes.addItem(textFrame);
                    }
                }
                else
                {
                    StyleHolder holder = shape instanceof StyleHolder ? (StyleHolder)shape : null;
                    if (holder != null)
                    {
                        // Rows come from getFillStyle and the column count from getLineStyle. Each
                        // row is cast to TableRow and read at every column index, and only cells
                        // that have a text frame are added.
                        for (int row = 0; row < holder.getFillStyle().size(); row++)
                        {
                            for (int column = 0; column < holder.getLineStyle().size(); column++)
                            {
                                Cell cell = ((TableRow)holder.getFillStyle().get(row)).getCellAt((column));
                                if (cell.getTextFrame() != null)
                                {
                                    shapes.addItem(cell.getTextFrame());
                                }
                            }
                        }
                    }
                    else
                    {
                        ChartModel chart = shape instanceof ChartModel ? (ChartModel)shape : null;
                        // A chart whose getDataLabels is null is not handled here; it falls
                        // through to the ChartGroupOwner test below.
                        if (chart != null && chart.getDataLabels() != null)
                        {
                            collectShapes(chart.getDataLabels().getChildren(), shapes);
                        }
                        else
                        {
                            ChartGroupOwner chartOwner = shape instanceof ChartGroupOwner ? (ChartGroupOwner)shape : null;
                            if (chartOwner != null)
                            {
                                // Each chart group entry is cast to TextSource and its frame is
                                // appended as returned.
                                for (Iterator it = chartOwner.getChartGroup().iterator(); it.hasNext();)
                                {
                                    TextSource currentSource = (TextSource)it.next();
                                    shapes.addItem(currentSource.getTextFrame());
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * The slide's getFillFormat2 collection is the root of the walk.
     */
    public static TextFrame2[] getSlideShapes(ISlide slide)
    {
        GenericList<TextFrame2> shapes = new GenericList<TextFrame2>();
        collectShapes(slide.getFillFormat2(), shapes);
        return shapes.toArray(new TextFrame2[] {} );
    }
    
    public static TextFrame2[] getPresentationShapes(Presentation presentation, boolean multi)
    {
        GenericList<TextFrame2> shapes = new GenericList<TextFrame2>();
        // With multi set, the children of every getTags entry are collected first, so they come
        // before all layout slide frames in the result.
        if (multi)
        {
            for (int i = 0; i < presentation.getTags().size(); i++)
            {
                collectShapes(presentation.getTags().get(i).getChildren(), shapes);
            }
        }
        // Layout slides are walked whether or not multi is set.
        for (int i = 0; i < presentation.getLayoutSlides().size(); i++)
        {
            collectShapes(presentation.getLayoutSlides().get(i).getFillFormat2(), shapes);
        }
        
        return shapes.toArray(new TextFrame2[] {} );
    }
}
