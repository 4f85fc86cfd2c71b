/*
 * Writes the position of a chart element into the chart node reached through a shape target,
 * taking coordinates and a one-byte position code from a paragraph effect's properties.
 * setLabelPosition first asks isDefaultPosition, which combines hasDefaultOffsets with a scan of
 * the element list. When both hold, the node's position code is reset to 0x00 and no coordinates
 * are written. Otherwise the margins are read again to fill X and Y and to pick a code from 0x01
 * to 0x04.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import java.util.Iterator;

/**
 * Sets drawing position for chart elements inside a slide.
 */
class ChartLabelPosition
{

    // ── Position ────────────────────────────────────────────────────────────

    public static void setLabelPosition(com.belvovio.signature.internal.odf.text.ShapeTargetElement target, com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<ShapeProvider> elements, ParagraphEffect paragraphEffect, Chart chart)
    {
        if (isDefaultPosition(elements, paragraphEffect, chart)) { resetLabelPosition(target); return; }

        // The chart node is reached by creating a "graphicEl" element on the target's provider and
        // then a "chart" element from its delegate factory, the same path resetLabelPosition
        // takes.
        com.belvovio.signature.internal.odf.text.ChartElement2 graphicEl = ( (com.belvovio.signature.internal.odf.text.ChartElement2) ((com.belvovio.signature.internal.odf.text.AnimationElementChoice) target.getTargetProvider().createElement("graphicEl").getElement()).getDelegateFactory().createElement("chart").getElement() );
        GraphicsState graphicProperty = paragraphEffect.getEffectProperties();

        if (graphicProperty.getTopMargin() != -1)
        {
            // When TopMargin is set, RightMargin chooses the axis that receives it, so only one
            // coordinate changes. Any RightMargin other than 0 or 1 throws.
            switch (graphicProperty.getRightMargin())
            {
                case 0: graphicEl.setX(paragraphEffect.getEffectProperties().getTopMargin()); break;
                case 1: graphicEl.setY(paragraphEffect.getEffectProperties().getTopMargin()); break;
                default: throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2();
            }
        }
        else
        {
            // When TopMargin is -1, BottomMargin becomes X and LeftMargin becomes Y. If ZIndex is
            // then not 0 or 1, toPositionCode throws after both coordinates have already been
            // written.
            graphicEl.setX(paragraphEffect.getEffectProperties().getBottomMargin());
            graphicEl.setY(paragraphEffect.getEffectProperties().getLeftMargin());
        }
        graphicEl.setPosition(toPositionCode(graphicProperty));
    }

    private static byte toPositionCode(GraphicsState graphicProperty)
    {
        if (graphicProperty.getTopMargin() != -1)
        {
            switch (graphicProperty.getRightMargin())
            {
                case 0:  return 0x01;
                case 1:  return 0x02;
                default: throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2();
            }
        }

        // This point is reached only when TopMargin is -1, so ZIndex decides the code: 0 gives
        // 0x03 and 1 gives 0x04. By contrast, TopMargin 5 with RightMargin 1 returns 0x02 above.
        switch (graphicProperty.getZIndex())
        {
            case 0:  return 0x03;
            case 1:  return 0x04;
            default: throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2();
        }
    }

    private static void resetLabelPosition(com.belvovio.signature.internal.odf.text.ShapeTargetElement target)
    {
        ((com.belvovio.signature.internal.odf.text.ChartElement2) ((com.belvovio.signature.internal.odf.text.AnimationElementChoice) target.getTargetProvider().createElement("graphicEl").getElement()).getDelegateFactory().createElement("chart").getElement()).setPosition((byte) 0x00);
    }

    // ── Evaluation ──────────────────────────────────────────────────────────

    private static boolean isDefaultPosition(com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<ShapeProvider> elements, ParagraphEffect paragraphEffect, Chart chart)
    {
        // The result is true only when all three offsets are -1 and the list holds an effect bound
        // to this same chart whose TopMargin is set.
        if (hasDefaultOffsets(paragraphEffect) && hasSeriesForChart(elements, chart)) { return true; }
        return false;
    }

    public static boolean hasDefaultOffsets(ParagraphEffect paragraphEffect)
    {
        boolean xIsDefault = paragraphEffect.getEffectProperties().getTopMargin() == -1;
        boolean yIsDefault = paragraphEffect.getEffectProperties().getLeftMargin() == -1 && paragraphEffect.getEffectProperties().getBottomMargin() == -1;
        return xIsDefault && yIsDefault;
    }

    private static boolean hasSeriesForChart(com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<ShapeProvider> elements, Chart chart)
    {
        Iterator iterator = elements.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                ParagraphEffect element = (ParagraphEffect) iterator.next();
                // The chart is matched by reference. An effect bound to this chart is still passed
                // over when its TopMargin is -1.
                if (element.getEffectProperties().getStyleRule() == chart) { if (element.getEffectProperties().getTopMargin() != -1) { return true; } }
            }
            return false;
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable, both when the scan
            // returns and when it throws.
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

}
