/*
 * Copies per-point chart formatting between a DataPointData element and a series point, in both
 * directions. applyDataPoint reads the element into the series: the bubble and explosion values,
 * shape properties, marker style and then the point options. updateDataPoint writes an element
 * back only when hasPointChanges finds something that differs from the defaults. For shape
 * properties it either merges the pie-segment style in applyPointStyle or delegates to
 * ShapeApplier. Both directions cast the series to SeriesPoint2 to reach its PointOptions, so
 * every series passed in must be of that type.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.DataPointData;
import com.belvovio.signature.internal.odf.text.ShapeProperties2;

class DataPointFormatter {
    /**
     * A null element leaves the series untouched; each optional child is copied only when present,
     * so absent values keep whatever the series already holds.
     */
    public static void applyDataPoint(ChartSeries3 series, DataPointData dpt, ResourceCache context) {
        if (dpt != null) {
            if (dpt.getBubble3D() != null) {
                series.setBubble3D(dpt.getBubble3D().getValue());
            }

            if (dpt.getExplosion() != null) {
                series.setExplosion((int) dpt.getExplosion().getValue());
            }

            ShapeApplier.applyShape(series.getFillFormat(), dpt.getSpPr(), context);
            ShapeStyleCopier.applyShapeStyle(series.getErrorBars(), dpt.getMarker(), context);
            // Runs after the shape and marker are applied; it fills the PointOptions that
            // readPointState later writes back on export.
            applyPointSettings(series, dpt, context);
        }
    }

    private static void applyPointSettings(ChartSeries3 series, DataPointData dation, ResourceCache context) {
        PointOptions settings = ((SeriesPoint2) series).getFormatOptions();
        if (dation.getInvertIfNegative() != null) {
            settings.setInvertIfNegative(dation.getInvertIfNegative().getValue());
        } else {
            // An absent invertIfNegative does not mean false: it becomes the negation of
            // NumberFormats.isStandard(context).
            settings.setInvertIfNegative(!NumberFormats.isStandard(context));
        }

        settings.setFillOptions(dation.getPictureOptions());
        settings.setEffectOptions(dation.getExtLst());
    }

    public static void updateDataPoint(ChartSeries3 series, DataPointData.DataPointFactory dpt, long ptIdx, long plotIdx, SerializationContext2 context) {
        SeriesPoint2 point = (SeriesPoint2) series;
        // No element is created when the factory is null or when the point carries nothing beyond
        // the defaults, so unchanged points stay out of the output.
        if (dpt != null && hasPointChanges(point)) {
            DataPointData target = dpt.create();
            target.getIndex().setValue(ptIdx);
            if (series.isBubble3D()) {
                target.getBubble3DAdder().add();
            }

            // An explosion of -1 marks "not set". The int is widened to long with only its low 32
            // bits kept, so, for example, -2 would be written as 4294967294.
            if (series.getExplosion() != -1) {
                target.getExplosionAdder().getValue().setValue((long) series.getExplosion() & 4294967295L);
            }

            // Pie-style points merge their own format with the pie-segment format; all other
            // points export their fill format directly through ShapeApplier.
            if (point.isPieStyle()) {
                applyPointStyle(point, target.getSpPrAdder(), context);
            } else {
                ShapeApplier.applyShapeWithStyle(series.getFillFormat(), target.getSpPrAdder(), context, null, false);
            }

            ShapeStyleCopier.exportShapeStyle(series.getErrorBars(), target.getMarkerAdder(), context);
            readPointState(series, target);
        }
    }

    /**
     * Each of the four parts is chosen separately. Fill, line and effects use the point's own
     * format unless it is undefined (fill type -1, format not defined, no effects), and then fall
     * back to the pie segment. 3D works the other way round: the point's highlight is used only
     * when ThreeDFormatCopier.isChanged reports it as changed.
     */
    private static void applyPointStyle(SeriesPoint2 point, ShapeProperties2.ShapePropertiesFactory factory, SerializationContext2 context) {
        TextFormat dpt = point.getPieSegment();
        TextFormat fill = point.getFillFormat();
        PictureFill fillFmt = fill.getLatinFont().getFillType() == -1 ? dpt.getLatinFont() : fill.getLatinFont();
        LineFormatReadable lineFmt = fill.getFill().isFormatNotDefined() ? dpt.getFill() : fill.getFill();
        ShapeEffects effList = fill.getEffects().isNoEffects() ? dpt.getEffects() : fill.getEffects();
        ThreeDFormat2 tdReadable = ThreeDFormatCopier.isChanged(fill.getHighlight(), true) ? fill.getHighlight() : dpt.getHighlight();
        ShapeProperties2 target = factory.create();
        ColorMapper.applyFill(fillFmt, target.getFillFactory(), context);
        LineFormatHelper.applyLineFormat(lineFmt, target.getLnFactory());
        EffectListLoader.applyEffectElement(effList, target.getEffectFactory(), context);
        ThreeDFormatCopier.applyToTarget(tdReadable, target.getScene3dFactory(), target.getSp3dFactory(), null);
        // The point's fill format must be a StyleContext, since its border styles supply the
        // extension list.
        ShapeFillHolder spFmt = ((StyleContext) point.getFillFormat()).getBorderStyles();
        target.getExtLstSetter().setValue(spFmt.getShapeFill());
    }

    private static void readPointState(ChartSeries3 series, DataPointData dpt) {
        PointOptions settings = ((SeriesPoint2) series).getFormatOptions();
        // The invertIfNegative child is added every time, so the exported value is always explicit
        // even when it equals the series default.
        dpt.getInvertIfNegativeAdder().add();
        dpt.getInvertIfNegative().setValue(settings.isInvertIfNegative());
        dpt.getPictureOptionsSetter().setValue(settings.getFillOptions());
        dpt.getExtLstSetter().setValue(settings.getEffectOptions());
    }

    /**
     * True as soon as any one check holds: a bubble or explosion is set, the fill or marker is
     * styled, the point is pie style, the invert flag differs from the series-level flag, or the
     * point has picture or extension options. The checks are short-circuited left to right.
     */
    private static boolean hasPointChanges(SeriesPoint2 point) {
        PointOptions settings = point.getFormatOptions();
        ChartSeries chartSeries = point.getSeriesModel().getChartSeries();
        return point.isBubble3D() || point.getExplosion() != -1 || ShapeApplier.isStyled(point.getFillFormat(), null) || point.isPieStyle() || ShapeStyleCopier.hasCustomStyle(point.getErrorBars()) || settings.isInvertIfNegative() != chartSeries.getInvertIfNegative() || settings.getFillOptions() != null || settings.getEffectOptions() != null;
    }
}
