/*
 * Lays out text for child nodes that hold one column of text. It copies each node's element
 * paragraphs into the node's shape and fills in unset spacing, bullets, alignment and text-frame
 * settings. It then adjusts the node's font-size properties until the measured text fits its box.
 * linkRelated fills each child shape with copies of the source paragraphs, and applyTextStyles
 * later pairs those copies with the sources by position, so it only has effect once linkRelated
 * has run. applyTextStyles writes run font sizes, tab sizes, indents and margins, then remeasures
 * the shape. computeOverflow reads that measurement against the node's font-size bounds.
 * layoutChildren shrinks fonts or searches between a lower and upper height. onChildAdded grows
 * fonts while they fit and then resizes every child to a common height. State is shared only
 * through the node's property limits and caps (setLimit, updateCap) and through the shape's text
 * effect.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.drawing.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.drawing.shapes.impl.geometry.SizeD;
import com.belvovio.signature.internal.core.drawing.shapes.impl.helpers.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.drawing.shapes.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.drawing.shapes.ms.System.Disposable;
import com.belvovio.signature.internal.core.drawing.shapes.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.drawing.shapes.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.drawing.shapes.ms.System.MathUtils;
import com.belvovio.signature.internal.core.drawing.shapes.ms.System.ObjectHelper;

import java.util.Iterator;

/**
 * Holds no fields of its own; every option comes from the layout definition through
 * getLayoutOptions, and all sizing state lives on the LayoutNode2 and its shape.
 */
class ColumnLayoutProcessor extends LayoutAlgorithm
{
    @Override
    public boolean isFixed()
    {
        return true;
    }

    @Override
    public boolean isUnset()
    {
        return true;
    }

    /**
     * The ids listed here are the ones this class writes or resolves itself: 22 and 27 for the two
     * font heights, and 33, 5, 19 and 25 for the top, bottom, left and right margins passed to
     * resolveMargin.
     */
    @Override
    public boolean isIgnorable(int propertyType)
    {
        switch (propertyType)
        {
            case 22:
            case 27:
            case 33:
            case 5:
            case 19:
            case 25:
                return true;
            default:
                return false;
        }
    }

    /**
     * Children that have no shape or no elements only get their count updated. Every other child
     * gets a new text body that holds a copy of each paragraph of each element, in element order
     * and then paragraph order, followed by the text-frame setup.
     */
    @Override
    protected void linkRelated()
    {
        Iterator iterator = this.getChildNodes2().iterator();
        try
        {
            while (iterator.hasNext())
            {
                LayoutNode2 text = (LayoutNode2) iterator.next();
                // The count is copied before the shape check, so children skipped below still
                // receive it.
                text.getMetrics().setCount(this.getLayoutOptions().getCount());

                SmartArtShape tc = text.getMetrics().getShape();
                if (tc != null && text.getElements().size() > 0)
                {
                    // A new TextBody is installed before any paragraph is added, so the copies
                    // below go into it and not into the shape's previous body.
                    tc.setEffect(new TextBody(tc));

                    TextFrameFormat2 glf = tc.getEffect().textFrame;
                    boolean flag = false;
                    // Levels are relative to the shallowest element: with depths 2, 3 and 4, depth
                    // minus minLevel plus 1 gives levels 1, 2 and 3.
                    int minLevel = minLevel(text.getElements());

                    Iterator nodeIterator = text.getElements().iterator();
                    try
                    {
                        while (nodeIterator.hasNext())
                        {
                            AxisNode node = (AxisNode) nodeIterator.next();
                            // A node qualifies when the shape kind is at most its relative level.
                            // With shape kind 2, level-1 nodes do not qualify and levels 2 and up
                            // do. flag remembers whether any node qualified.
                            boolean flag2 = this.getLayoutOptions().getShapeKind() <= (node.getDepth() - minLevel + 1);
                            if (flag2)
                            {
                                flag = true;
                            }

                            Iterator paragraphIterator = node.getNodeInfo().getTextBody().getParagraphs().iterator();
                            try
                            {
                                while (paragraphIterator.hasNext())
                                {
                                    ShapeRun mp1 = (ShapeRun) paragraphIterator.next();
                                    // The copy is appended to the new body; the source paragraph's
                                    // own format is not touched by the defaults set below.
                                    ShapeRun par = new ShapeRun(mp1);
                                    tc.getEffect().getParagraphs().add(par);

                                    ParagraphFormat4 pft = par.getContent();

                                    // Restore spacing
                                    if (DoubleUtils.isNaN(pft.getSpaceAfter()))
                                    {
                                        // NaN marks an unset spacing value, so explicit spacing
                                        // from the source is kept. Unset space-after comes from
                                        // the inner radius option for qualifying levels and from
                                        // the outer radius otherwise; unset line spacing likewise
                                        // comes from the end or start angle.
                                        pft.setSpaceAfter((float) (flag2 ? getLayoutOptions().getInnerRadius() : this.getLayoutOptions().getOuterRadius()));
                                    }

                                    if (DoubleUtils.isNaN(pft.getSpaceBefore()))
                                    {
                                        pft.setSpaceBefore(0.0f);
                                    }

                                    if (DoubleUtils.isNaN(pft.getSpaceWithin()))
                                    {
                                        pft.setSpaceWithin((float) (flag2 ? this.getLayoutOptions().getEndAngle() : this.getLayoutOptions().getStartAngle()));
                                    }

                                    // Restore bullet
                                    if (flag2)
                                    {
                                        // Qualifying levels get bullet type 1 with the U+2022
                                        // character, overwriting any bullet they had; other levels
                                        // keep theirs.
                                        pft.getBullet().setType((byte) 1);
                                        pft.getBullet().setChar('\u2022');
                                    }

                                    // An alignment of -1 is unset. The start-level option is used
                                    // only when there is exactly one element and it does not
                                    // qualify; every other case uses the min-level option. An
                                    // option outside 1 to 3 maps back to -1 and leaves the
                                    // alignment unset.
                                    if (pft.getAlignment() == -1)
                                    {
                                        pft.setAlignment(mapAlignment((text.getElements().size() == 1) && (!flag2) ? this.getLayoutOptions().getStartLevel() : this.getLayoutOptions().getMinLevel()));
                                    }
                                }
                            }
                            finally
                            {
                                // Each iterator is disposed in a finally block only when it
                                // implements Disposable; the same pattern repeats throughout the
                                // class.
                                if (TypeHelper.isInstanceOf(paragraphIterator, Disposable.class))
                                {
                                    ((Disposable) paragraphIterator).dispose();
                                }
                            }
                        }
                    }
                    finally
                    {
                        if (TypeHelper.isInstanceOf(nodeIterator, Disposable.class))
                        {
                            ((Disposable) nodeIterator).dispose();
                        }
                    }

                    // Text direction is reset to 0 on every filled shape before the anchoring is
                    // chosen.
                    glf.setTextDirection((byte) 0);
                    // If any node qualified, anchoring and centering follow the end cap and the Y
                    // centering option; otherwise they follow the start cap and the X centering
                    // option.
                    if (flag)
                    {
                        glf.setAnchoringType(mapAnchoringType(this.getLayoutOptions().getEndCap()));
                        glf.setCenterText(this.getLayoutOptions().isCenteredY()
                                ? (byte) 1
                                : (byte) 0);
                    }
                    else
                    {
                        glf.setAnchoringType(mapAnchoringType(this.getLayoutOptions().getStartCap()));
                        glf.setCenterText(this.getLayoutOptions().isCenteredX()
                                ? (byte) 1
                                : (byte) 0);
                    }

                    // An explicit text frame format of the first element overrides the defaults
                    TextFrameFormat format = text.getElements().get_Item(0).getNodeInfo().getTextBody().getFormat();
                    // Only element 0 is consulted, and -1 in its format means unset, so the
                    // option-based anchoring and centering above survive unless that element sets
                    // them.
                    if (format.getAnchoringType() != -1)
                    {
                        glf.setAnchoringType(format.getAnchoringType());
                    }
                    if (format.getCenterText() != -1)
                    {
                        glf.setCenterText(format.getCenterText());
                    }
                    // Column spacing, wrapping and autofit are written after the element-format
                    // override, so no element can change them.
                    glf.setColumnSpacing(0.10000000149011612);
                    glf.setWrapText((byte) 1);

                    glf.setAutofitType((byte) 0);
                    // The vertical text type comes from the first element when set; otherwise
                    // option isVertical selects 1 or 0.
                    if (format.getTextVerticalType() != -1)
                    {
                        glf.setTextVerticalType(format.getTextVerticalType());
                    }
                    else
                    {
                        glf.setTextVerticalType(this.getLayoutOptions().isVertical()
                                ? (byte) 1
                                : (byte) 0);
                    }
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Runs two phases on a text shape. First it grows the fonts one unit at a time while the text
     * has room. Then, if property 15 fixes a height and the text carries explicit font sizes, it
     * derives a shared height from the measured text and applies it to every child.
     */
    @Override
    public void onChildAdded(LayoutNode2 text)
    {
        ConnectionSite fl = text.getMetrics();
        if (fl.isTextShape())
        {
            int shapeType = fl.getShape().getShapeType();
            // Shape types 5, 26 and 35 are excluded from growing.
            boolean flag1 = (shapeType != 5) && (shapeType != 26) && (shapeType != 35);
            // This is true when the content, enlarged by 10%, is still below the box on either
            // axis. For example, content 80 in a box of 100 gives 88/100 = 0.88, so there is room.
            boolean flag2 = isLessThanOne((1.1 * fl.getContentWidth()) / fl.getBoxWidth()) || isLessThanOne((1.1 * fl.getContentHeight()) / fl.getBoxHeight());
            if (flag1 && flag2 && !fl.isSizeLocked() && !fl.isScaledToFit())
            {
                // A NaN bound means the property is not fixed. computeOverflow sets a flag only
                // for a bound that is not NaN, so with both bounds NaN the loop below ends only
                // when the text stops growing or adjustSizes returns false.
                double fontSize1 = text.findFixed(22);
                double fontSize2 = text.findFixed(27);

                // Check if any overflows.
                OverflowFlags flags = measureOverflow(text, fontSize1, fontSize2).copy();

                // Grow the fonts step by step while the text still fits.
                SizeF size0 = SizeF.from(fl.getShape().getEffect().getTextOffset()).copy();

                // adjustSizes with dx 1 raises both font heights by one unit. It returns true only
                // when a computed font property ends up different from the value it requested, and
                // the loop goes on only then.
                while (!flags.hasOverflow() && adjustSizes(text, 1, true, true, true))
                {
                    // Re-measure after growing the fonts.
                    measureOverflow(text, fontSize1, fontSize2).copyTo(flags);

                    SizeF size2 = SizeF.from(fl.getShape().getEffect().getTextOffset()).copy();

                    // Stop once the text no longer grows.
                    if (!(size2.getWidth() > size0.getWidth()) && !(size2.getHeight() > size0.getHeight()))
                    {
                        // If neither dimension grew over the previous step, further growth has no
                        // visible effect.
                        break;
                    }

                    // The new size becomes the baseline for the next comparison.
                    size2.copyTo(size0);
                    if (flags.hasOverflow())
                    {
                        // After an overflowing step the fonts go back one unit. The result of the
                        // re-measure is not copied into flags, which still holds the overflow, so
                        // the loop condition ends the growth.
                        adjustSizes(text, -1, true, true, false);
                        measureOverflow(text, fontSize1, fontSize2);
                    }
                }
            }

            // The second phase needs both property 15 and property 22 fixed; either one being NaN
            // ends the method.
            double fontSize3 = text.findFixed(15);
            if (DoubleUtil.isNaN(fontSize3))
            {
                return;
            }

            if (DoubleUtil.isNaN(text.findFixed(22)))
            {
                return;
            }

            // The styles are reapplied and the text remeasured. The phase continues only when at
            // least one source run had an explicit font size.
            TextMetrics fontInfo2 = applyTextStyles(text).copy();
            if (!fontInfo2.isFitting())
            {
                return;
            }

            SmartArtShape shape = fl.getShape();
            TextFrameFormat tff = shape.getEffect().getFormat();
            SizeD sizeF2 = shape.getEffect().getTextOffset().toSize();
            double textHeight = sizeF2.getHeight();
            double textWidth = sizeF2.getWidth();
            if (textHeight == 0 || textWidth == 0)
            {
                return;
            }

            // Vertical margins are added, and the result is capped by the root's computed property
            // 15 and this node's own cap for 15.
            textHeight += tff.getMarginTop() + tff.getMarginBottom();

            textHeight = MathUtils.minDouble(textHeight, MathUtils.minDouble(text.getRoot().getComputed(15), text.getCap(15)));

            // The text height is divided by the box-to-nominal ratio and then by the padding
            // scale. For example, text 60, box 50 and nominal 100 give 60 / 0.5 = 120; a padding
            // scale of 2 gives 60.
            double scale = textHeight / (fl.getBoxHeight() / fl.getNominalHeight());
            scale = scale / text.getPadding().getScale();

            // The new height is applied only when it is below the fixed property 15 value.
            if (!(scale < text.findFixed(15)))
            {
                return;
            }

            // The scale is applied only if it is not below the current height.
            boolean noChildScale = true;
            // noChildScale stays true unless scale is below the added child's current height. The
            // check is repeated once per child, and an empty child list leaves it true.
            Iterator iterator = this.getChildNodes2().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    iterator.next();
                    if (scale < fl.getHeight())
                    {
                        noChildScale = false;
                        break;
                    }
                }
            }
            finally
            {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                {
                    ((Disposable) iterator).dispose();
                }
            }

            if (noChildScale)
            {
                Iterator childIterator = this.getChildNodes2().iterator();
                try
                {
                    while (childIterator.hasNext())
                    {
                        LayoutNode2 shape1 = (LayoutNode2) childIterator.next();
                        // The offset is half of what is left after the scaled height is taken from
                        // the nominal height. For example, nominal 100, padding scale 1 and scale
                        // 60 give (100 - 60) / 2 = 20.
                        double newHeight = (shape1.getMetrics().getNominalHeight() - shape1.getPadding().getScale() * scale) / 2;

                        shape1.getMetrics().setHeight(scale);
                        shape1.getMetrics().translate(0, newHeight);
                    }
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(childIterator, Disposable.class))
                    {
                        ((Disposable) childIterator).dispose();
                    }
                }
            }
        }
    }

    /**
     * Sets the node's width from property 61 (plus 63 when 61 has a value) and its height from 15
     * (plus 17), then fits the fonts. Nodes with a marker binding shrink step by step; other nodes
     * either search for a font height or take the fitted height. It returns true on every path.
     */
    @Override
    public boolean layoutChildren(LayoutNode2 text)
    {
        text.getMetrics().setWidth(text.getComputed(61));
        if (text.hasValue(61))
        {
            text.getMetrics().setWidth(text.getMetrics().getWidth() + text.getComputed(63));
        }

        text.getMetrics().setHeight(text.getComputed(15));
        if (text.hasValue(15))
        {
            text.getMetrics().setHeight(text.getMetrics().getHeight() + text.getComputed(17));
        }

        // Skip the layout while the grandparent's hierarchy layout is not finished.
        if (text.getParent3() != null && text.getParent3().getParent3() != null)
        {
            // While the grandparent's hierarchy layout is not finished, only the size set above is
            // applied; the fitting waits for a later call.
            HierarchyLayout x1 = TypeHelper.safeCast(text.getParent3().getParent3().getBehavior(), HierarchyLayout.class);
            if (x1 != null && !x1.isFinished())
            {
                return true;
            }
        }

        if (hasMarkerItem(text))
        {
            text.getMetrics().setMarkerMode(true);
            // The first width seen is stored once (NaN means not stored yet), and reserveMarker
            // never narrows the node below it.
            if (DoubleUtil.isNaN(text.getMetrics().getOriginalWidth()))
            {
                text.getMetrics().setOriginalWidth(text.getMetrics().getWidth());
            }

            boolean widthIsKnown = text.isKnown(61);
            if (!widthIsKnown)
            {
                // Let the text run unconstrained while measuring.
                text.getMetrics().setWidth(Double.MAX_VALUE);

                // With the width effectively unlimited, the measured text width reflects the text
                // without wrapping, and reserveMarker turns it into the width limit 61.
                applyTextStyles(text);

                // Mark the marker item.
                reserveMarker(text);
            }

            // Work out what's not fitting.
            double boundFontSize1 = text.findFixed(22);
            // These bounds stay the same for the whole shrink loop, so each pass only re-measures
            // against them.
            double boundFontSize2 = text.findFixed(27);
            OverflowFlags overflow = measureOverflow(text, boundFontSize1, boundFontSize2).copy();

            // Shrink the fonts step by step until the text fits.
            while (overflow.hasOverflow() && adjustSizes(text, -1, overflow.overflowsWidth, overflow.overflowsHeight, false))
            {
                // Each pass shrinks only the axes that are flagged, by one unit. The loop stops
                // when nothing overflows or adjustSizes returns false.
                measureOverflow(text, boundFontSize1, boundFontSize2).copyTo(overflow);
            }

            if (!widthIsKnown)
            {
                // Reserve the marker width again after shrinking.
                reserveMarker(text);
            }
        }
        else
        {
            // This also sets or clears the scaled-to-fit flag tested on the next line, and returns
            // the fitted height used in the else branch.
            double ratioY = computeFitScale(text);

            if (!text.getMetrics().isScaledToFit())
            {
                // Search for the largest font height that still fits.
                double boundFontSize1 = text.findFixed(22);
                // The search runs on the first font height when width overflows and on the second
                // height otherwise. The upper bound starts at the current measured height, and the
                // lower bound at half the fixed bound rounded to even; a bound of 40 gives 20.
                double boundFontSize2 = text.findFixed(27);
                OverflowFlags overflow = measureOverflow(text, boundFontSize1, boundFontSize2).copy();
                boolean overflowsWidth = overflow.overflowsWidth;
                double initialHeight = overflowsWidth ? measureFont(text).getHeight() : measureFont(text).getSecondHeight();
                double resizedHeight = overflowsWidth ? MathUtils.roundToEven(boundFontSize1 / 2) : MathUtils.roundToEven(boundFontSize2 / 2);
                do
                {
                    if (!overflow.hasOverflow())
                    {
                        // Returns as soon as nothing overflows, including on the first pass, where
                        // no font has been changed.
                        return true;
                    }

                    // The next height is the midpoint of the two bounds. Once half the gap is
                    // under 1, it takes the lower bound instead: bounds 60 and 20 give 40, and
                    // bounds 21 and 20 give 20.
                    double nextHeight = (initialHeight - resizedHeight) / 2 < 1 ? resizedHeight : resizedHeight + (initialHeight - resizedHeight) / 2;

                    // The same height is requested for both fonts, but only the axes flagged in
                    // overflow are applied.
                    adjustSizesTo(text, nextHeight, nextHeight, overflow.overflowsWidth, overflow.overflowsHeight, true);

                    double[] ratioXOut = new double[1];
                    double[] ratioYOut = new double[1];
                    boolean[] hasOffsetOut = new boolean[1];
                    computeOverflow(text, boundFontSize1, boundFontSize2, ratioXOut, ratioYOut, hasOffsetOut).copyTo(overflow);
                    double ratioX = ratioXOut[0];
                    ratioY = ratioYOut[0];
                    boolean hasOffset = hasOffsetOut[0];

                    // Ratios below 0.9999, or a text offset, mean the text is still too large, so
                    // the upper bound drops to the current height. Ratios between the two
                    // tolerances move neither bound.
                    if (ratioX < 0.9999 || ratioY < 0.9999 || hasOffset)
                    {
                        initialHeight = overflowsWidth ? measureFont(text).getHeight() : measureFont(text).getSecondHeight();
                    }
                    else if (ratioX > 1.001 || ratioY > 1.001)
                    {
                        // The text has room, so the lower bound rises to the current height. The
                        // searched axis is flagged again so the check at the loop's top does not
                        // end the search while it is still narrowing.
                        resizedHeight = overflowsWidth ? measureFont(text).getHeight() : measureFont(text).getSecondHeight();

                        overflow.overflowsWidth = overflowsWidth;
                        overflow.overflowsHeight = !overflowsWidth;
                    }
                }
                while (!(initialHeight - resizedHeight <= 1));

                return true;
            }
            else
            {
                // Raise the height limit to the fitted height.
                if (ratioY > text.getMetrics().getHeight())
                {
                    // A fitted height larger than the current height raises the limit for property
                    // 15, and the height is re-read from it.
                    text.setLimit(15, ratioY);
                    text.getMetrics().setHeight(text.getComputed(15));
                }
            }
        }

        return true;
    }

    public final boolean hasRoom(LayoutNode2 layoutEntry, double scaleX, double scaleY)
    {
        // This is true when neither bound is exceeded. A NaN bound can never cause an overflow,
        // because computeOverflow skips NaN bounds.
        return !measureOverflow(layoutEntry, scaleX, scaleY).hasOverflow();
    }

    /**
     * Returns the height the text needs at the nominal scale and marks the node as scaled to fit.
     * It returns 0 and clears the mark when the container height is not fixed, when either font
     * bound is fixed, when the shape is not a text shape, or when the node or the text has zero
     * size. For example, text 30 with box 40 and nominal 80 gives scale 0.5 and returns 60.
     */
    private double computeFitScale(LayoutNode2 text)
    {
        double fontSize1 = text.findFixed(22);
        double fontSize2 = text.findFixed(27);
        double containerHeight = text.findFixed(15);
        if (DoubleUtil.isNaN(containerHeight) || !DoubleUtil.isNaN(fontSize1) || !DoubleUtil.isNaN(fontSize2) || !text.getMetrics().isTextShape() || text.getMetrics().getWidth() == 0 || text.getMetrics().getHeight() == 0)
        {
            text.getMetrics().setScaledToFit(false);

            return 0;
        }

        applyRelations(text);

        SmartArtShape shape = text.getMetrics().getShape();
        TextMetrics fontInfo = applyTextStyles(text).copy();

        TextFrameFormat tff = shape.getEffect().getFormat();
        SizeD sizeF = shape.getEffect().getTextOffset().toSize();
        double textHeight = sizeF.getHeight();
        double textWidth = sizeF.getWidth();
        if (textHeight == 0 || textWidth == 0)
        {
            text.getMetrics().setScaledToFit(false);

            return 0;
        }

        textHeight += tff.getMarginTop() + tff.getMarginBottom();
        textWidth += tff.getMarginLeft() + tff.getMarginRight();

        double containerWidth = text.getMetrics().getBoxHeight();
        // Despite the name, containerWidth holds the box height; the scale is box height over
        // nominal height.
        double scale = containerWidth / text.getMetrics().getNominalHeight();

        // Cap the text height at the height limit.
        double maxHeight = text.getCap(15);
        // Without explicit font sizes, the text height is capped by the cap for 15. When the
        // padding scale is below 1, the first height is cached and reused by later calls, capped
        // again each time.
        if (!fontInfo.isFitting())
        {
            textHeight = MathUtils.minDouble(textHeight, maxHeight);

            if (text.getPadding().getScale() < 1)
            {
                if (DoubleUtil.isNaN(text.getMetrics().getCachedTextHeight()))
                {
                    text.getMetrics().setCachedTextHeight(textHeight);
                }
                else
                {
                    textHeight = MathUtils.minDouble(text.getMetrics().getCachedTextHeight(), maxHeight);
                }
            }
        }
        else
        {
            if (textHeight > maxHeight)
            {
                // With explicit font sizes, the cap for 15 is raised to the text height instead of
                // cutting the text.
                text.updateCap(15, textHeight, true);
            }
        }

        text.getMetrics().setScaledToFit(true);

        if (containerHeight >= containerWidth)
        {
            return textHeight / scale;
        }

        // When the fixed container height is below the box height, the fitted height is discarded
        // and 0 is returned.
        text.getMetrics().setScaledToFit(false);

        return 0;
    }

    private OverflowFlags measureOverflow(LayoutNode2 text, double fontSize1, double fontSize2)
    {
        // The ratios and offset flag are filled and then discarded; only the flags are returned.
        double[] ratioXOut = new double[1];
        double[] ratioYOut = new double[1];
        boolean[] hasOffsetOut = new boolean[1];
        return computeOverflow(text, fontSize1, fontSize2, ratioXOut, ratioYOut, hasOffsetOut).copy();
    }

    /**
     * The one-element arrays are out-parameters. They are reset first, so every early return
     * leaves ratios of 0 and no offset. An empty flag set is returned for a zero-sized node, a
     * missing shape, no elements, a non-text shape or zero measured text.
     */
    private OverflowFlags computeOverflow(LayoutNode2 text, double fontSize1, double fontSize2, double[] ratioXOut, double[] ratioYOut, boolean[] hasOffsetOut)
    {
        ratioYOut[0] = 0;
        ratioXOut[0] = 0;
        hasOffsetOut[0] = false;

        applyRelations(text);

        OverflowFlags overflow = new OverflowFlags();

        if (text.getMetrics().getWidth() == 0 || text.getMetrics().getHeight() == 0)
        {
            return overflow;
        }

        SmartArtShape shape = text.getMetrics().getShape();
        if (shape == null || text.getElements().size() <= 0)
        {
            return overflow;
        }

        TextMetrics fontInfo = applyTextStyles(text).copy();

        if (text.getMetrics().isTextShape())
        {
            TextFrameFormat tff = shape.getEffect().getFormat();
            SizeF textMeasuredSize = SizeF.from(shape.getEffect().getTextOffset()).copy();
            if (textMeasuredSize.getHeight() == 0 || textMeasuredSize.getWidth() == 0)
            {
                return overflow;
            }

            // A measured text offset counts as overflow even when both ratios are 1 or more.
            hasOffsetOut[0] = shape.getEffect().getLayoutInfo().hasOffset();

            // Assess whether the text outgrew the shape.
            SizeF textFrameMargin = new SizeF(tff.getMarginLeft() + tff.getMarginRight(),
                                              tff.getMarginTop() + tff.getMarginBottom());
            SizeF inflatedSize = SizeF.add(textMeasuredSize, textFrameMargin).copy();

            // Each ratio is the box over the text plus its margins. For example, box width 100 and
            // text 90 with margins 20 give 100/110 ≈ 0.91, which is an overflow.
            ratioXOut[0] = text.getMetrics().getBoxWidth() / inflatedSize.getWidth();
            boolean overflowsX = isLessThanOne(ratioXOut[0]);

            ratioYOut[0] = text.getMetrics().getBoxHeight() / inflatedSize.getHeight();
            boolean overflowsY = isLessThanOne(ratioYOut[0]);

            // No flags are raised when any run has an explicit font size, or when there is neither
            // a geometric overflow nor an offset.
            if (fontInfo.isFitting() || (!(overflowsY || overflowsX) && !hasOffsetOut[0]))
            {
                return overflow;
            }

            if (!DoubleUtil.isNaN(fontSize1))
            {
                // Here the flags record which font height exceeds its fixed bound (converted to
                // units), not which box edge overflowed. A NaN bound leaves its flag cleared.
                double maximumCap = Geometry.degreesToUnits(fontSize1);
                if (maximumCap < fontInfo.getHeight())
                {
                    overflow.overflowsWidth = true;
                }
            }

            if (!DoubleUtil.isNaN(fontSize2))
            {
                double maximumCap = Geometry.degreesToUnits(fontSize2);
                if (maximumCap < fontInfo.getSecondHeight())
                {
                    overflow.overflowsHeight = true;
                }
            }
        }

        return overflow;
    }

    /**
     * Returns the node's default font heights and marks them fitting when any run has an explicit
     * size. The receiving paragraphs are walked with a single index that carries on across
     * elements, so they must be in the order linkRelated appended them. After writing font sizes,
     * tab sizes, levels and margins, the shape is remeasured.
     */
    private TextMetrics applyTextStyles(LayoutNode2 layoutNode2)
    {
        TextMetrics metrics = measureFont(layoutNode2).copy();
        int minLevel = minLevel(layoutNode2.getElements());

        SmartArtShape connectionShape = layoutNode2.getMetrics().getShape();

        if (connectionShape != null && layoutNode2.getElements().size() > 0)
        {
            // Set the paragraph depth and font size for the receiving shape's text.
            LineCollection receivingParagraphs = connectionShape.getEffect().getParagraphs();
            Paragraph receivingParagraph;
            int receivingIndex = 0;
            double maxFontSize = Double.NaN;

            Iterator iterator = layoutNode2.getElements().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    AxisNode node = (AxisNode) iterator.next();
                    boolean flag2 = this.getLayoutOptions().getShapeKind() <= (node.getDepth() - minLevel + 1);

                    // The indent depth is counted from the shallowest qualifying element, not from
                    // the shallowest element overall.
                    int outerMinLevel = minLevelFrom(layoutNode2.getElements(), minLevel);

                    int sourceIndex = 0;
                    // Each element consumes as many receiving paragraphs as it has source
                    // paragraphs, stopping early if the receiving list runs out.
                    while ((sourceIndex < node.getNodeInfo().getTextBody().getParagraphs().getCount()) && (receivingIndex < receivingParagraphs.getCount()))
                    {
                        Paragraph sourceParagraph = node.getNodeInfo().getTextBody().getParagraphs().getParagraph(sourceIndex);
                        receivingParagraph = receivingParagraphs.getParagraph(receivingIndex++);
                        sourceIndex++;

                        double sourceFontSize = metrics.getHeight();

                        // Copy the font sizes of the source runs.
                        for (int i = 0; i < receivingParagraph.getPortions().getCount(); i++)
                        {
                            // The loop is bounded by the receiving paragraph's runs, and the
                            // source paragraph is read at the same index, so it must have at least
                            // as many runs.
                            Portion sourceRun = sourceParagraph.getPortions().getPortion(i);
                            Portion receivingRun = receivingParagraph.getPortions().getPortion(i);
                            sourceFontSize = sourceRun.getFormat().getFontHeight();
                            if (DoubleUtil.isNaN(sourceFontSize))
                            {
                                // No explicit font size so use default based on whether the level is within range.
                                sourceFontSize = flag2 ? metrics.getSecondHeight() : metrics.getHeight();
                            }
                            else
                            {
                                // We have a font size, so Auto Size is possible.
                                if (i == 0)
                                {
                                    // Only the first run of a paragraph updates maxFontSize, and a
                                    // later paragraph overwrites an earlier one.
                                    maxFontSize = sourceFontSize;
                                }
                                metrics.setFitting(true);
                            }
                            receivingRun.getFormat().setFontHeight((float) sourceFontSize);
                        }

                        // The end-of-paragraph run always gets the default height for its level,
                        // never an explicit size.
                        if (((ShapeRun) receivingParagraph).getEndPortionFormat() != null)
                        {
                            ((ShapeRun) receivingParagraph).getEndPortionFormat().setFontHeight((float) (flag2 ? metrics.getSecondHeight() : metrics.getHeight()));
                        }

                        ParagraphFormat4 ft0 = sourceParagraph.getContent();
                        ParagraphFormat4 ft = receivingParagraph.getContent();

                        if (DoubleUtil.isNaN(ft0.getDefaultTabSize()))
                        {
                            // An unset tab size follows the last run's font size: 14 gives 14 /
                            // 0.286 ≈ 48.95.
                            ft.setDefaultTabSize((float) (sourceFontSize / 0.286));
                        }
                        else
                        {
                            ft.setDefaultTabSize(ft0.getDefaultTabSize());
                        }

                        // Set paragraph level
                        if (flag2)
                        {
                            // An unset indent produces a hanging indent. The depth is clamped at
                            // 0, the left margin is (depth + 1) steps, and the indent is minus one
                            // step. At 14 points the step is 9, so depth 1 gives margin 18 and
                            // indent -9.
                            if (DoubleUtils.isNaN(ft0.getIndent()))
                            {
                                short depth = (short) MathUtils.maxInt(0, node.getDepth() - outerMinLevel);

                                double marLeft = indentStep(TypeHelper.toInt(sourceFontSize, 14));
                                ft.setDepth(depth);
                                ft.setMarginLeft((float) ((depth + 1) * marLeft));
                                ft.setIndent((float) -marLeft);
                            }
                            else
                            {
                                // An explicit source indent is copied, but the depth and left
                                // margin of the copy are left as they were.
                                ft.setIndent(ft0.getIndent());
                            }
                        }
                        else
                        {
                            // Non-qualifying levels are flattened to depth 0 whatever their
                            // element depth.
                            ft.setDepth((short) 0);
                        }
                    }
                }
            }
            finally
            {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                {
                    ((Disposable) iterator).dispose();
                }
            }

            if (metrics.isFitting())
            {
                // Scale the font size limits by the explicit font size.
                if (layoutNode2.getEffects() != null && !DoubleUtil.isNaN(maxFontSize))
                {
                    // A bound of ref type 22 gets a new limit for its target type only when the
                    // scaled explicit size equals the node's current value scaled the same way.
                    // Otherwise the existing limit is kept.
                    for (TypeDescriptor bound : layoutNode2.getEffects().getItems())
                    {
                        if (bound.getRefType() == 22)
                        {
                            double boundAutoFontSize = layoutNode2.applyBounds(bound);
                            double expansion = Geometry.unitsToDegrees(maxFontSize) * boundAutoFontSize;
                            if (isEqual(expansion, layoutNode2.getValue(bound.getRefType()) * boundAutoFontSize))
                            {
                                layoutNode2.setLimit(bound.getForType(), expansion);
                            }
                        }
                    }
                }
            }

            // Auto margins are based on the explicit or the default font height.
            double autoMarginHeight = metrics.isFitting() ? maxFontSize : metrics.getHeight();

            // Margins come from the first element's text frame format.
            TextFrameFormat format0 = layoutNode2.getElements().get_Item(0).getNodeInfo().getTextBody().getFormat();
            // Each side's margin is taken from the first element's format when set, from the
            // node's property when it has a value, or from 0.56 times the font height.
            TextFrameFormat format = connectionShape.getEffect().getFormat();

            double marginTop = resolveMargin(layoutNode2, 33, autoMarginHeight, format0.getMarginTop());
            format.setMarginTop(marginTop);
            double marginBottom = resolveMargin(layoutNode2, 5, autoMarginHeight, format0.getMarginBottom());
            format.setMarginBottom(marginBottom);
            double marginLeft = resolveMargin(layoutNode2, 19, autoMarginHeight, format0.getMarginLeft());
            format.setMarginLeft(marginLeft);
            double marginRight = resolveMargin(layoutNode2, 25, autoMarginHeight, format0.getMarginRight());
            format.setMarginRight(marginRight);

            // Remeasuring after the margins are set keeps the text offset read by callers
            // consistent with these margins.
            connectionShape.getEffect().measureText();
        }

        return metrics;
    }

    /**
     * Works like minLevel but counts only elements that qualify relative to currentLevel; it
     * returns 0 when none qualify.
     */
    private int minLevelFrom(GenericList<AxisNode> elements, int currentLevel)
    {
        int level = Integer.MAX_VALUE;
        Iterator iterator = elements.iterator();
        try
        {
            while (iterator.hasNext())
            {
                AxisNode n = (AxisNode) iterator.next();
                boolean flag2 = this.getLayoutOptions().getShapeKind() <= (n.getDepth() - currentLevel + 1);
                if (flag2 && (level > n.getDepth()))
                {
                    level = n.getDepth();
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }

        if (level == Integer.MAX_VALUE)
        {
            return 0;
        }

        return level;
    }

    private static boolean hasMarkerItem(LayoutNode2 text)
    {
        if (!text.getMetrics().isTextShape())
        {
            return false;
        }

        if (text.getBindings() != null)
        {
            for (ShapeNode2 idItem : text.getBindings().getNodes())
            {
                // A marker is recognised only from a binding node at row 61, column 1 on a text
                // shape.
                if (idItem.getRowIndex() == 61 && idItem.getColumnIndex() == 1)
                {
                    return true;
                }
            }
        }

        return false;
    }

    private static void reserveMarker(LayoutNode2 text)
    {
        SmartArtShape tc = text.getMetrics().getShape();
        TextFrameFormat gl = tc.getEffect().getFormat();

        // The reserved width is the measured text width plus 1%, plus 15, plus both side margins,
        // but never less than the stored original width. For example, text 200 with margins 10
        // gives 202 + 15 + 10 = 227.
        double composedWidth = MathUtils.maxDouble(text.getMetrics().getOriginalWidth(), tc.getEffect().getLayoutInfo().getTextWidth() * 1.01 + 15 + gl.getMarginLeft() + gl.getMarginRight());
        // Writing both the limit and the current width lets later reads of property 61 return the
        // reserved width.
        text.setLimit(61, composedWidth);
        text.getMetrics().setWidth(composedWidth);
    }

    public static void setBaseFontSize(LayoutNode2 text, double pt)
    {
        double currentFontSize = text.getComputed(22);
        // The difference between the wanted point size, less one unit's worth, and the current
        // font property is converted to units. Both font heights then move by that amount.
        double delta = Geometry.degreesToUnits(pt - Geometry.unitsToDegrees(1) - currentFontSize);

        adjustSizes(text, delta, true, true, true);
    }

    /**
     * Returns the given text margin, or the auto margin when the margin is not specified.
     */
    private static double resolveMargin(LayoutNode2 entry, int nodeType, double fontHeight, double margin)
    {
        if (!DoubleUtil.isNaN(margin))
        {
            return margin;
        }
        // The auto margin is 0.56 times the font height, so a height of 20 gives 11.2.
        return entry.hasValue(nodeType) ? readDimension(nodeType, entry) : fontHeight * 0.56;
    }

    /**
     * Moves each selected font height by dx units, skipping heights outside the open range 1 to
     * 1000. The new height is written as a cap on property 22 or 27 and flushed. Returns true when
     * a computed value differs from the one requested.
     */
    private static boolean adjustSizes(LayoutNode2 entry, double dx, boolean flag, boolean flag2, boolean transformByFirstScale)
    {
        TextMetrics metrics = measureFont(entry).copy();
        boolean global = false;

        double transformBy = 1;

        if (flag && metrics.getHeight() > 1 && metrics.getHeight() < 1000)
        {
            double height = metrics.getHeight() + dx;

            transformBy = MathUtils.minDouble(transformBy, height / metrics.getHeight());

            double fontSize = Geometry.unitsToDegrees(height);
            entry.updateCap(22, fontSize, transformByFirstScale);
            entry.flushPending();
            global |= !isEqual(entry.getComputed(22), fontSize);
        }

        if (flag2 && metrics.getSecondHeight() > 1 && metrics.getSecondHeight() < 1000)
        {
            double height = metrics.getSecondHeight() + dx;
            transformBy = MathUtils.minDouble(transformBy, height / metrics.getSecondHeight());

            double fontSize = Geometry.unitsToDegrees(height);
            entry.updateCap(27, fontSize, transformByFirstScale);
            entry.flushPending();
            global |= !isEqual(entry.getComputed(27), fontSize);
        }

        return global;
    }

    /**
     * Like adjustSizes, but it sets absolute heights instead of moving them by an offset; the same
     * range check and return rule apply.
     */
    private static boolean adjustSizesTo(LayoutNode2 entry, double height, double secondHeight, boolean flag, boolean flag2, boolean transformByFirstScale)
    {
        TextMetrics metrics = measureFont(entry).copy();
        boolean global = false;

        if (flag && metrics.getHeight() > 1 && metrics.getHeight() < 1000)
        {
            double fontSize = Geometry.unitsToDegrees(height);
            entry.updateCap(22, fontSize, transformByFirstScale);
            entry.flushPending();
            global |= !isEqual(entry.getComputed(22), fontSize);
        }

        if (flag2 && metrics.getSecondHeight() > 1 && metrics.getSecondHeight() < 1000)
        {
            double fontSize = Geometry.unitsToDegrees(secondHeight);
            entry.updateCap(27, fontSize, transformByFirstScale);
            entry.flushPending();
            global |= !isEqual(entry.getComputed(27), fontSize);
        }

        return global;
    }

    private static int mapAlignment(int startLevel)
    {
        // Options 1, 2 and 3 map to 0, 1 and 2; anything else gives -1, which callers treat as
        // unset.
        switch (startLevel)
        {
            case 1:
                return 0;

            case 2:
                return 1;

            case 3:
                return 2;

            default:
                return -1;
        }
    }

    private static byte mapAnchoringType(int endCap)
    {
        // Uses the same 1-to-3 mapping as mapAlignment, as bytes, with -1 for any other value.
        switch (endCap)
        {
            case 1:
                return (byte) 0;

            case 2:
                return (byte) 1;

            case 3:
                return (byte) 2;

            default:
                return (byte) -1;
        }
    }

    private static int minLevel(GenericList<AxisNode> elements)
    {
        // An empty list gives 0 and not Integer.MAX_VALUE, so relative levels stay small for
        // callers.
        if (elements.size() == 0)
        {
            return 0;
        }

        int level = Integer.MAX_VALUE;
        Iterator iterator = elements.iterator();
        try
        {
            while (iterator.hasNext())
            {
                AxisNode n = (AxisNode) iterator.next();
                if (level > n.getDepth())
                {
                    level = n.getDepth();
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }

        return level;
    }

    /**
     * The first height comes from property 22, rounded to even. When it is 0 and the property has
     * no value, 38 is used and stored as the limit, so later calls read it back. The second height
     * comes from 27, or else 0.78 times the first rounded to even: 38 gives 29.64, which rounds to
     * 30.
     */
    private static TextMetrics measureFont(LayoutNode2 shape)
    {
        double fontSize = readDimension(22, shape);
        if (fontSize == 0 && !shape.hasValue(22))
        {
            fontSize = 38;
            shape.setLimit(22, Geometry.unitsToDegrees(fontSize));
        }

        double secondFontSize = shape.hasValue(27)
                ? readDimension(27, shape)
                : MathUtils.roundToEven(fontSize * 0.78);

        return new TextMetrics(fontSize, secondFontSize);
    }

    private static double readDimension(int index, LayoutNode2 entry)
    {
        // Each read converts the computed property to units and rounds it to even, so callers
        // compare whole values.
        return MathUtils.roundToEven(Geometry.degreesToUnits(entry.getComputed(index)));
    }

    private static double indentStep(int pointSize)
    {
        // The indent grows by 4.5 for each threshold the point size exceeds.
        int[] pointSizeThresholds = new int[]{11, 15, 19, 27};
        // Thresholds are checked in ascending order and the scan stops at the first one not
        // exceeded: 10 points gives 4.5, 16 gives 13.5 and 28 gives 22.5.
        double indentSize = 4.5;

        for (int threshold : pointSizeThresholds)
        {
            if (pointSize > threshold)
            {
                indentSize += 4.5;
            }
            else
            {
                break;
            }
        }

        return indentSize;
    }

    private ShapeOptions2 getLayoutOptions()
    {
        // The cast throws ClassCastException when the layout definition is some other type.
        return (ShapeOptions2) this.getLayoutDefinition();
    }

    /**
     * A pair of overflow flags passed by value. Callers take copy() to own a separate instance,
     * and use copyTo to refresh an existing one in place inside loops.
     */
    private static class OverflowFlags extends ArrayEnumeratorBase
    {
        public boolean overflowsWidth;
        public boolean overflowsHeight;

        public OverflowFlags()
        {
        }

        public final boolean hasOverflow()
        {
            return this.overflowsWidth || this.overflowsHeight;
        }

        public void copyTo(OverflowFlags to)
        {
            to.overflowsWidth = this.overflowsWidth;
            to.overflowsHeight = this.overflowsHeight;
        }

        public OverflowFlags copy()
        {
            OverflowFlags to = new OverflowFlags();
            this.copyTo(to);
            return to;
        }

        /**
         * Both clone and Clone return a new instance through copy().
         */
        @Override
        public Object clone()
        {
            return this.copy();
        }

        private boolean sameAs(OverflowFlags other)
        {
            return other.overflowsWidth == this.overflowsWidth && other.overflowsHeight == this.overflowsHeight;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (ObjectHelper.referenceEquals(null, obj))
            {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj))
            {
                return true;
            }
            if (!(obj instanceof OverflowFlags))
            {
                return false;
            }
            return sameAs((OverflowFlags) obj);
        }

        @Override
        public Object Clone()
        {
            return this.copy();
        }
    }

    /**
     * Holds the two font heights in units and whether any run had an explicit font size.
     * applyTextStyles sets fitting, and the sizing code uses it to decide between capping and
     * raising limits.
     */
    private static class TextMetrics extends ArrayEnumeratorBase
    {
        private double secondHeight;
        private double height;
        private boolean fitting;

        public TextMetrics()
        {
        }

        public final double getHeight()
        {
            return this.height;
        }

        public final double getSecondHeight()
        {
            return this.secondHeight;
        }

        public final boolean isFitting()
        {
            return this.fitting;
        }

        public final void setFitting(boolean value)
        {
            this.fitting = value;
        }

        /**
         * A new instance always starts with fitting false; only setFitting turns it on.
         */
        public TextMetrics(double height, double secondHeight)
        {
            this.height = height;
            this.secondHeight = secondHeight;
            this.fitting = false;
        }

        public void copyTo(TextMetrics to)
        {
            to.secondHeight = this.secondHeight;
            to.height = this.height;
            to.fitting = this.fitting;
        }

        public TextMetrics copy()
        {
            TextMetrics to = new TextMetrics();
            this.copyTo(to);
            return to;
        }

        @Override
        public Object clone()
        {
            return this.copy();
        }

        private boolean sameAs(TextMetrics other)
        {
            return other.secondHeight == this.secondHeight && other.height == this.height && other.fitting == this.fitting;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (ObjectHelper.referenceEquals(null, obj))
            {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj))
            {
                return true;
            }
            if (!(obj instanceof TextMetrics))
            {
                return false;
            }
            return sameAs((TextMetrics) obj);
        }

        /**
         * Like clone, this returns a new instance through copy(), including the fitting flag.
         */
        @Override
        public Object Clone()
        {
            return this.copy();
        }
    }
}
