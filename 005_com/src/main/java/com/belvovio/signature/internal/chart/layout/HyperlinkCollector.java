/*
 * Gathers the hyperlink-bearing elements reachable from one root element that pass a filter.
 * getClickHyperlinks and getMouseOverHyperlinks pass different filters to the recursive
 * collectHyperlinks. That method branches on the owner's type: it tests a shape directly, walks
 * text paragraphs and their runs, or descends into text frames, groups, table cells, chart groups,
 * containers, child lists and layout slides. A shape always appears in the result before anything
 * inside it. Each iterator is disposed in a finally block when it is Disposable.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.util.Operators;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

import java.util.Iterator;

public final class HyperlinkCollector implements IChartElement, HyperlinkHolder
{
    /**
     * Root of every walk, fixed at construction.
     */
    private IChartElement shape;

    /**
     * {@inheritDoc}
     */
    @Override
    public final IList<ShapeHyperlinks> getClickHyperlinks()
    {
        // Keeps the elements whose click hyperlink is set; a new list is built on each call.
        IList<ShapeHyperlinks> result =
            this.collectHyperlinks(shape,
                new HyperlinkFilter()
                {
                    /**
                     * {@inheritDoc}
                     */
                    @Override
                    public boolean matches(ShapeHyperlinks hyperlink)
                    {
                        return hyperlink.getClickHyperlink() != null;
                    }
                });

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final IList<ShapeHyperlinks> getMouseOverHyperlinks()
    {
        IList<ShapeHyperlinks> result =
            this.collectHyperlinks(shape,
                new HyperlinkFilter()
                {
                    /**
                     * {@inheritDoc}
                     */
                    @Override
                    public boolean matches(ShapeHyperlinks hyperlink)
                    {
                        // Mouse-over collection also keeps elements that have only a click link,
                        // so for the same tree its result contains everything getClickHyperlinks
                        // returns.
                        return hyperlink.getClickHyperlink() != null ||
                            hyperlink.getMouseOverHyperlink() != null;
                    }
                });

        return result;
    }

    HyperlinkCollector(IChartElement shape)
    {
        this.shape = shape;
    }

    /**
     * Recursive walk that returns a new list. Owner types are tried in a fixed order: TextBody,
     * Shape3, ArrayUtil, Presentation2. Any other type throws ArgumentException2, so every child
     * reached along the way must be one of these.
     */
    private GenericList<ShapeHyperlinks> collectHyperlinks(Object owner, HyperlinkFilter filter)
    {
        GenericList<ShapeHyperlinks> result = new GenericList<ShapeHyperlinks>();
        if (Operators.isInstance(owner, TextBody.class))
        {
            TextBody textFrame = (TextBody)owner;
            // Text is checked run by run. Each run is cast to TextPortion and the result of its
            // updateParagraphFormat is tested; getParagraphFormat of the same run is what gets
            // added.
            Iterator<TextParagraph> paragraphs = textFrame.getParagraphs().iterator();
            {
                try
                {
                    while (paragraphs.hasNext())
                    {
                        TextParagraph paragraph = paragraphs.next();
                        Iterator<TextFrame> iterator = (paragraph.getRuns()).iterator();
                        {
                            try
                            {
                                while (iterator.hasNext())
                                {
                                    TextFrame portion = iterator.next();
                                    if (filter.matches(((TextPortion) portion).updateParagraphFormat()))
                                    {
                                        result.addItem(portion.getParagraphFormat());
                                    }
                                }
                            }
                            finally
                            {
                                // Disposing in finally releases the iterator even when the filter,
                                // a cast or a nested call throws.
                                if (Operators.isOfType(iterator, Disposable.class))
                                {
                                    ((Disposable)iterator).dispose();
                                }
                            }
                        }
                    }
                }
                finally
                {
                    if (Operators.isOfType(paragraphs, Disposable.class))
                    {
                        ((Disposable)paragraphs).dispose();
                    }
                }
            }
        }
        else if (Operators.isInstance(owner, Shape3.class))
        {
            Shape3 shape = (Shape3)owner;
            // The shape itself is tested before its contents, which puts a parent ahead of its
            // children in the result.
            if (filter.matches(shape))
            {
                result.addItem(shape);
            }

            // Only the first matching kind in this chain is descended into, so a shape that is
            // both an AutofitShape and a ShapeGroup is walked only through its text frame.
            if (Operators.isInstance(shape, AutofitShape.class))
            {
                // A shape without a text frame contributes at most itself.
                if (((AutofitShape)shape).getTextFrame() != null)
                {
                    result.addRange(this.collectHyperlinks(((AutofitShape)shape).getTextFrame(), filter));
                }
            }
            else if (Operators.isInstance(shape, ShapeGroup.class))
            {
                Iterator<Shape3> iterator = ((ShapeGroup)shape).getChildren().iterator();
                {
                    try
                    {
                        while (iterator.hasNext())
                        {
                            Shape3 child = iterator.next();
                            result.addRange(this.collectHyperlinks(child, filter));
                        }
                    }
                    finally
                    {
                        if (Operators.isOfType(iterator, Disposable.class))
                        {
                            ((Disposable)iterator).dispose();
                        }
                    }
                }

            }
            else if (Operators.isInstance(shape, StyleHolder.class))
            {
                // The outer index i runs up to getLineStyle().size() and the inner index j up to
                // getFillStyle().size(), calling findCell(i, j) for each pair. With sizes 2 and 3
                // that visits six cells, from (0,0) through (1,2).
                Table table = (Table)shape;

                for (int i = 0; i < table.getLineStyle().size(); i++)
                {
                    for (int j = 0; j < table.getFillStyle().size(); j++)
                    {
                        if (table.findCell(i, j).getTextFrame() != null)
                        {
                            result.addRange(this.collectHyperlinks(table.findCell(i, j).getTextFrame(), filter));
                        }
                    }
                }
            }
            else if (Operators.isInstance(shape, ChartGroupOwner.class))
            {
                // Each TreeNode in the chart group yields a list from collectFields, and every
                // shape in that list is walked in turn.
                Iterator<TreeNode> iterator = ((ChartGroupOwner)shape).getChartGroup().iterator();
                {
                    try
                    {
                        while (iterator.hasNext())
                        {
                            TreeNode field = iterator.next();
                            Iterator<Shape3> iterator2 = field.collectFields().iterator();
                            {
                                try
                                {
                                    while (iterator2.hasNext())
                                    {
                                        Shape3 child = iterator2.next();
                                        result.addRange(this.collectHyperlinks(child, filter));
                                    }
                                }
                                finally
                                {
                                    if (Operators.isOfType(iterator2, Disposable.class))
                                    {
                                        ((Disposable)iterator2).dispose();
                                    }
                                }
                            }

                        }
                    }
                    finally
                    {
                        if (Operators.isOfType(iterator, Disposable.class))
                        {
                            ((Disposable)iterator).dispose();
                        }
                    }
                }
            }
            else if (Operators.isInstance(shape, ShapeContainer2.class))
            {
                // Children are taken from getEffects().getChildren() and each one is walked in
                // order.
                Iterator<Shape3> iterator = ((ShapeEffects2)shape).getEffects().getChildren().iterator();
                {
                    try
                    {
                        while (iterator.hasNext())
                        {
                            Shape3 child = iterator.next();
                            result.addRange(this.collectHyperlinks(child, filter));
                        }
                    }
                    finally
                    {
                        if (Operators.isOfType(iterator, Disposable.class))
                        {
                            ((Disposable)iterator).dispose();
                        }
                    }
                }

            }
        }
        else if (Operators.isInstance(owner, ArrayUtil.class))
        {
            // A child list is walked in its own order, each child through this same method.
            Iterator<Shape3> iterator = ((ArrayUtil)owner).getChildren().iterator();
            {
                try
                {
                    while (iterator.hasNext())
                    {
                        Shape3 child = iterator.next();
                        result.addRange(this.collectHyperlinks(child, filter));
                    }
                }
                finally
                {
                    if (Operators.isOfType(iterator, Disposable.class))
                    {
                        ((Disposable)iterator).dispose();
                    }
                }
            }
        }
        else if (Operators.isInstance(owner, Presentation2.class))
        {
            // A presentation is walked through its layout slides, each passed back into this
            // method.
            Iterator<Slide2> iterator = ((Presentation2)owner).getLayoutSlides().iterator();
            {
                try
                {
                    while (iterator.hasNext())
                    {
                        Slide2 layoutSlide = iterator.next();
                        result.addRange(this.collectHyperlinks(layoutSlide, filter));
                    }
                }
                finally
                {
                    if (Operators.isOfType(iterator, Disposable.class))
                    {
                        ((Disposable)iterator).dispose();
                    }
                }
            }
        }
        else
        {
            // An unsupported owner type throws here instead of yielding an empty list.
            throw new ArgumentException2();
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final IChartElement getOwner()
    {
        return shape;
    }

    /**
     * Single-method predicate that decides which elements each walk keeps.
     */
    private static abstract class HyperlinkFilter extends Delegate
    {
        public abstract boolean matches(ShapeHyperlinks hyperlink);
    }
}
