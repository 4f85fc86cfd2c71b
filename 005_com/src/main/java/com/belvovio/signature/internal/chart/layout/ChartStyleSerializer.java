/*
 * Reads and writes a chart style XML part through the ResourceCacheItemBase reading and writing
 * bracket calls. On read, each chartStyle element becomes a ChartStyle on the styler, and its
 * data-point entry is copied onto the styler's style buffer: shape properties first, then the
 * line, fill, effect and font references with their colour modifiers, style indexes and colour
 * indexes. On write, the styler's ChartStyle, if any, is written back as a chartStyle element.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ChartStyle;
import com.belvovio.signature.internal.odf.text.StyleColorElementData;
import com.belvovio.signature.internal.odf.text.StyleEntryElementData;

class ChartStyleSerializer extends ResourceCacheItemBase {
    /**
     * Both constructors only forward to the base class, one with a resource cache and one with an
     * export context.
     */
    public ChartStyleSerializer(com.belvovio.signature.internal.opc.contenttypes.PackagePart part, ResourceCache cache) {
        super(part, cache);
    }

    public ChartStyleSerializer(com.belvovio.signature.internal.opc.contenttypes.PackagePart part, PresentationExportContext context) {
        super(part, context);
    }

    /**
     * Reading is bracketed by startReading and markComplete. Only nodes of type 1 whose local name
     * is chartStyle are handled.
     */
    final void readChartStyle(ChartStyler chartStyler) {
        startReading();
        while (getXmlReader().hasNext()) {
            if (getXmlReader().getNodeType() == 1 && "chartStyle".equals(getXmlReader().getLocalName())) {
                chartStyler.setFillFormat(new ChartStyle(getXmlReader()));

                // Must follow setFillFormat, because it reads the data point back through
                // getFillFormat.
                applyStyleReferences(chartStyler.getStyleBuffer(), chartStyler.getFillFormat().getDataPoint());
            }
        }

        markComplete();
    }

    /**
     * Copies the style's shape properties only when present. The four references are always
     * applied, so a dataPoint without them cannot be handled here.
     */
    private void applyStyleReferences(ShapeBuilder shape, StyleEntryElementData dataPoint) {
        // apply the style sp
        final com.belvovio.signature.internal.chart.layout.render.impl.chartstyle.Defs sp = dataPoint.getSpPr();
        if (sp != null) {
            ColorMapper.applyFill(shape.getFillProperties(), sp.getFill(), getCacheManager());
            LineFormatHelper.applyLineFormat(shape.getLineProperties(), sp.getLn());
            // createEffect("effectLst") is called when no effect is set, before the effect list is
            // applied.
            if (sp.getEffect() == null) {
                sp.getEffectFactory().createEffect("effectLst");
            }
            EffectListLoader.applyEffects(shape.getGeometryProperties(), sp.getEffect(), getCacheManager());
            ThreeDFormatCopier.applyToTarget(shape.getStyleReference(), sp.getScene3d(), sp.getSp3d(), null);
        }

        ColorApplier.applyColorModifiers(shape.getFillFormat().getLineColorTarget(), dataPoint.getLnRef().getColorElements());
        // Keeps only the low 16 bits of the line reference value, so 65537 gives 1; the fill value
        // is narrowed to short.
        shape.getFillFormat().setLineStyleIndex((int) (dataPoint.getLnRef().getValue() & 65535L));
        shape.getLineEffects().setIndex(parseColorIndex(dataPoint.getLnRef().getColorRef()));
        ColorApplier.applyColorModifiers(shape.getFillFormat().getFillColorTarget(), dataPoint.getFillRef().getColorElements());
        shape.getFillFormat().setFillStyleIndex((short) dataPoint.getFillRef().getValue());
        shape.getFillEffects().setIndex(parseColorIndex(dataPoint.getFillRef().getColorRef()));
        ColorApplier.applyColorModifiers(shape.getFillFormat().getEffectColorTarget(), dataPoint.getEffectRef().getColorElements());
        shape.getFillFormat().setEffectStyleIndex(dataPoint.getEffectRef().getValue());
        shape.getShadowEffects().setIndex(parseColorIndex(dataPoint.getEffectRef().getColorRef()));
        ColorApplier.applyColorModifiers(shape.getFillFormat().getFontColorTarget(), dataPoint.getFontRef().getColorElements());
        shape.getFillFormat().setFontCollectionIndex(dataPoint.getFontRef().getValue());
        shape.getSceneEffects().setIndex(parseColorIndex(dataPoint.getFontRef().getColorRef()));
    }

    /**
     * Maps a colour reference to an index: null gives -2, "auto" gives -1, an integer string gives
     * its value, and any unparsable text gives -1. For example, "3" gives 3 and "x" gives -1.
     */
    private static int parseColorIndex(StyleColorElementData styleColorElementData) {
        if (styleColorElementData == null) {
            return -2;
        }

        if ("auto".equals(styleColorElementData.getValue())) {
            return -1;
        }

        int[] result = new int[] { 0 };
        boolean ret = com.belvovio.signature.internal.chart.layout.render.ms.System.Int32Helper.tryParseInt(styleColorElementData.getValue(), result);
        int intResult = result[0];
        return ret ? intResult : -1;
    }

    /**
     * startWriting and finishWriting always run; when the styler has no ChartStyle, nothing is
     * written between them.
     */
    final void writeChartStyle(ChartStyler chartStyler) {
        startWriting();
        ChartStyle fill = chartStyler.getFillFormat();
        if (fill != null) {
            fill.writeXml(null, getXmlWriter(), "chartStyle");
        }
        finishWriting();
    }
}
