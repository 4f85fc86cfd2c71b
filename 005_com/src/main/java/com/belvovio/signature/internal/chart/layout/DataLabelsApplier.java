/*
 * Converts chart data-label settings in both directions between the imported label element
 * (DataLabels2) and a series' label collection. applyLabels reads each optional child of the
 * element and writes it onto the collection: delete, number format, shape and text properties,
 * position, show flags, leader lines, separator, the extension list and per-point labels.
 * extractLabels does the reverse, but it builds a new element through the supplied factory only
 * when hasCustomLabels finds something worth writing. Both methods cast the collection to
 * ChartShapeCollectionImpl to reach its ranges and leader-line format. The extension entries that
 * applyLabels stores on the ranges are passed back to saveExtensions at the end of extractLabels.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.chart.layout.internal.ooxml.BooleanElement;
import com.belvovio.signature.internal.odf.text.DataLabelElement2;
import com.belvovio.signature.internal.odf.text.DataLabelExtensions;
import com.belvovio.signature.internal.odf.text.DataLabels2;
import com.belvovio.signature.internal.odf.text.ExtElementData;
import com.belvovio.signature.internal.odf.text.NumFormat;
import com.belvovio.signature.internal.odf.text.PresetGeometry2D;
import com.belvovio.signature.internal.odf.text.ShapeProperties2;
import com.belvovio.signature.internal.core.chart.layout.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.core.chart.layout.ms.System.IDisposable;
import java.util.Iterator;

/// <summary>
/// Data labels converter
/// </summary>
class DataLabelsApplier {
    /// <summary>
    /// Updates the series with the given chart data labels
    /// </summary>
    public static void applyLabels(ChartShapeCollection series, DataLabels2 dataLabels, ResourceCache resources) {
        // A null element means there is nothing to import, and the collection is left as it was.
        if (dataLabels == null) {
            return;
        }

        // The ranges are fetched up front so the parsed extension list can be stored on them
        // further down.
        SeriesDataLabels textpath = ((ChartShapeCollectionImpl) series).getRanges();

        // Delete counts only when it is present and its boolean is true. It hides the collection,
        // but the remaining settings are still applied below.
        if (dataLabels.getDelete() != null && ((BooleanElement) dataLabels.getDelete().getElement()).getValue()) {
            series.hide();
        }

        // numFmt
        if (dataLabels.getNumFmt() != null) {
            series.getDataLabels().setNumberFormat(dataLabels.getNumFmt().getFormatCode());
            // The number format is source-linked only when sourceLinked equals 1, so any other
            // value, such as 0, gives false.
            series.getDataLabels().setNumberFormatLinkedToSource(dataLabels.getNumFmt().getSourceLinked() == 1);
        }

        // spPr
        if (dataLabels.getSpPr() != null) {
            // The label box shape properties are applied to the collection's shape format using
            // the shared resource cache.
            ShapeApplier.applyShape(series.getDataLabels().getShapeFormat(), dataLabels.getSpPr(), resources);
        }

        // txPr
        if (dataLabels.getTxPr() != null) {
            TextFormatConverter.applyBodyProperties(series.getDataLabels().getTextProperties(), dataLabels.getTxPr(), resources);
        }

        // dLblPos
        if (dataLabels.getDLblPos() != null) {
            ((ChartDataLabels) series.getDataLabels()).applyPosition(dataLabels.getDLblPos().getPositionValue());
        }

        // The document kind decides what an absent show flag means in the two branches below.
        boolean pptx = ((ImportSettings) resources.getContext().getSettings()).isPowerPointDocument();
        // showLegendKey
        if (pptx) {
            // In a PowerPoint document a missing flag reads as off, so a missing showVal gives
            // false.
            series.getDataLabels().setShowLegendKey(dataLabels.getShowLegendKey() != null && dataLabels.getShowLegendKey().getValue());
            series.getDataLabels().setShowValue(dataLabels.getShowVal() != null && dataLabels.getShowVal().getValue());
            series.getDataLabels().setShowCategoryName(dataLabels.getShowCatName() != null && dataLabels.getShowCatName().getValue());
            series.getDataLabels().setShowSeriesName(dataLabels.getShowSerName() != null && dataLabels.getShowSerName().getValue());
        } else {
            // Otherwise a missing flag reads as on, so a missing showVal gives true and only an
            // explicit false turns it off.
            series.getDataLabels().setShowLegendKey(dataLabels.getShowLegendKey() == null || dataLabels.getShowLegendKey().getValue());
            series.getDataLabels().setShowValue(dataLabels.getShowVal() == null || dataLabels.getShowVal().getValue());
            series.getDataLabels().setShowCategoryName(dataLabels.getShowCatName() == null || dataLabels.getShowCatName().getValue());
            series.getDataLabels().setShowSeriesName(dataLabels.getShowSerName() == null || dataLabels.getShowSerName().getValue());
        }

        // showPercent
        if (dataLabels.getShowPercent() != null) {
            series.getDataLabels().setShowPercentage(dataLabels.getShowPercent().getValue());
        }

        // showBubbleSize
        if (dataLabels.getShowBubbleSize() != null) {
            series.getDataLabels().setShowBubbleSize(dataLabels.getShowBubbleSize().getValue());
        }

        // showLeaderLines
        if (dataLabels.getShowLeaderLines() != null) {
            // This value can be overwritten by the extension's showLeaderLines further down.
            series.getDataLabels().setShowLeaderLines(dataLabels.getShowLeaderLines().getValue());
        }

        // leaderLines
        if (dataLabels.getLeaderLines() != null) {
            // The leader-line shape goes into the collection's leader-lines format, and the
            // extension spPr can overwrite it later.
            ShapeApplier.applyShape(((ChartShapeCollectionImpl) series).getLeaderLinesFormat(), dataLabels.getLeaderLines().getShapeProperties(), resources);
        }

        // Separator
        if (dataLabels.getSeparator() != null) {
            series.getDataLabels().setSeparator(dataLabels.getSeparator());
        }

        DataLabelExtensions exts = new DataLabelExtensions(dataLabels.getExtLst());
        // Every parsed extension is kept on the ranges so that extractLabels can hand them back to
        // saveExtensions on export.
        textpath.setStyles(exts.extensions.toArray(new ExtElementData[]{}));

        // extLst
        if (exts.getLeaderLines() != null && exts.getLeaderLines().getGeometry() != null && TypeHelper.as(exts
                .getLeaderLines().getGeometry().getElement(), PresetGeometry2D.class).getShapeType() == 117) {
            // A leader-line geometry whose preset shape type equals 117 turns on callout display.
            // Any other type leaves the setting unchanged.
            series.getDataLabels().setShowLabelAsDataCallout(true);
        }

        // showLeaderLines
        if (exts.getShowLeaderLines() != null) {
            // This is applied after the standard showLeaderLines, so the extension value wins when
            // both are present.
            series.getDataLabels().setShowLeaderLines(exts.getShowLeaderLines().getValue());
        }

        // spPr
        if (exts.getSpPr() != null) {
            // This is applied after the standard leader-line shape, so it replaces that format
            // when both are present.
            ShapeApplier.applyShape(((ChartShapeCollectionImpl) series).getLeaderLinesFormat(), exts.getSpPr(), resources);
        }

        // dLbl
        if (dataLabels.getDLbls() != null) {
            for (DataLabelElement2 dlbl : dataLabels.getDLbls()) {
                // The index is masked to an unsigned long, so a negative int reads as a huge value
                // and fails the bound. With 5 points, indexes 0 to 4 are applied and 5 is skipped.
                // With no points the bound is -1, so every label is skipped.
                if ((dlbl.getIndex().getIndexValue() & 0xFFFFFFFFL) <= series.getParentSeries().getPoints().size() - 1) {
                    DataLabelsHelper.applyDataLabels(series.getParentSeries().getPoints().getPoint(dlbl.getIndex().getIndexValue())
                            .getLabel(), dlbl, resources);
                }
            }
        }
    }

    /// <summary>
    /// Extract custom labels from chart
    /// </summary>
    /// <param name="series">Chart series</param>
    /// <param name="createDataLabels">Chart data labels factory</param>
    /// <param name="context">Export context</param>
    public static void extractLabels(
            ChartShapeCollection series,
            DataLabels2.DelegateFactory createDataLabels,
            PresentationExportContext context) {
        if (createDataLabels == null || !hasCustomLabels(series)) {
            return;
        }

        // The element is created only after the early return, so a series without custom labels
        // produces no element.
        DataLabels2 dataLabels = createDataLabels.create();
        DataLabels target = series.getDataLabels();

        // showLegendKey
        dataLabels.getShowLegendKeyAddFactory().getOrAddValue().setValue(target.getShowLegendKey());

        // showVal
        dataLabels.getShowValAddFactory().getOrAddValue().setValue(target.getShowValue());

        // showCatName
        dataLabels.getShowCatNameAddFactory().getOrAddValue().setValue(target.getShowCategoryName());

        // showSerName
        dataLabels.getShowSerNameAddFactory().getOrAddValue().setValue(target.getShowSeriesName());

        // showPercent
        dataLabels.getShowPercentAddFactory().getOrAddValue().setValue(target.getShowPercentage());

        // showBubbleSize
        dataLabels.getShowBubbleSizeAddFactory().getOrAddValue().setValue(target.getShowBubbleSize());

        // showLeaderLines
        if (ChartTypes.isChartTypePie(((ChartShapeCollectionImpl) series).getParentSeries().getType())) {
            // The leader-line flag and its styled format go into the standard children only for
            // pie chart types. Other types carry them in the extension list built below.
            dataLabels.getShowLeaderLinesAddFactory().getOrAddValue().setValue(target.getShowLeaderLines());
            if (ShapeApplier.isStyled(((ChartShapeCollectionImpl) series).getLeaderLinesFormat(), null)) {
                // styles
                ShapeApplier.applyShapeWithStyle(((ChartShapeCollectionImpl) series).getLeaderLinesFormat(), dataLabels
                                .getLeaderLinesAddFactory().getOrAddLeaderLines().getSpPrFactory(),
                        context, null, false);
            }
        }

        // separator
        if (!"".equals(target.getSeparator())) {
            // An empty separator counts as unset and is not written.
            dataLabels.setSeparator(target.getSeparator());
        }

        // dLblPos
        if (target.getPosition() != -1) {
            // A position of -1 means no position was set, so no dLblPos is added.
            dataLabels.getDLblPosAddFactory().getOrAddPosition().setPosition(target.getPosition());
        }

        // spPr
        ShapeApplier.applyShapeWithStyle(series.getDataLabels().getShapeFormat(), dataLabels.getSpPrAddFactory(), context,
                null, false);

        // bodyPr
        TextFormatConverter.writeBodyProperties(series.getDataLabels().getTextProperties(), dataLabels.getTxPrAddFactory(),
                context);

        // numFmt
        if (!"".equals(target.getNumberFormat())) {
            // The format code and the source-linked byte are written together, and 1 or 0 mirrors
            // the check made on import.
            NumFormat numFmt = dataLabels.getNumFmtAddFactory().getOrAddNumFmt();
            numFmt.setFormatCode(target.getNumberFormat());
            numFmt.setSourceLinked(target.isNumberFormatLinkedToSource() ? (byte) 1 : (byte) 0);
        }

        // delete when nothing is set and the labels are hidden
        if (dataLabels.getSeparator() == null && dataLabels.getDLblPos() == null && dataLabels.getSpPr() == null
                && dataLabels.getTxPr() == null && dataLabels.getNumFmt() == null && !series.isVisible()) {
            ((BooleanElement) dataLabels.getDeleteAddFactory().createElement("delete").getElement())
                    .setValue(true);
            // When the labels are hidden and none of the five optional children was produced, the
            // element is reduced to delete=true, and all seven show flag elements are removed.
            dataLabels.getShowLegendKeySetFactory().setElement(null);
            dataLabels.getShowValSetFactory().setElement(null);
            dataLabels.getShowCatNameSetFactory().setElement(null);
            dataLabels.getShowSerNameSetFactory().setElement(null);
            dataLabels.getShowPercentSetFactory().setElement(null);
            dataLabels.getShowBubbleSizeSetFactory().setElement(null);
            dataLabels.getShowLeaderLinesSetFactory().setElement(null);
        }

        // dLbl
        for (int i = 0; i < series.getCount(); i++) {
            // Every shape in the collection is passed with its position as index. Masking a
            // non-negative int leaves it unchanged, so shape 3 gets index 3.
            DataLabelsHelper.updateDataLabels(series.getShape(i), dataLabels.getDLblAddFactory(), i & 0xFFFFFFFFL,
                    series.getDataLabels(), context);
        }

        boolean showDataLabelsCallout = false;
        boolean showDataLabels = false;
        boolean needCreateLeaderLines = false;

        // If any label uses callouts, the series-level flag decides which flag is written. For
        // example, with the series flag off and one point showing a callout, showDataLabels
        // becomes true.
        if (hasCalloutLabels(series)) {
            if (series.getDataLabels().getShowLabelAsDataCallout()) {
                showDataLabelsCallout = true;
            } else {
                showDataLabels = true;
            }
        }

        DataLabelExtensions labels = new DataLabelExtensions(null);
        // This branch applies only to non-pie types with leader lines shown. Inside it,
        // needCreateLeaderLines becomes true.
        if (!ChartTypes.isChartTypePie(((ChartShapeCollectionImpl) series).getParentSeries().getType()) && series.getDataLabels()
                .getShowLeaderLines()) {
            if (series.getDataLabels().getShowLeaderLines()) {
                needCreateLeaderLines = true;
            }

            if (ShapeApplier.isStyled(((ChartShapeCollectionImpl) series).getLeaderLinesFormat(), null)) {
                // spPr
                labels.setSpPr(new ShapeProperties2());
                // An spPr is created only when the leader-line format is styled, and only its line
                // properties are saved into it.
                LineFormatHelper.saveLineFormat(((ChartShapeCollectionImpl) series).getLeaderLinesFormat().getLineProperties(),
                        labels.getSpPr().getLnFactory());
            }
        }

        // The extension list combines the three flags with the styles that applyLabels stored on
        // the ranges.
        labels.saveExtensions(showDataLabelsCallout, showDataLabels, needCreateLeaderLines,
                ((ChartShapeCollectionImpl) series).getRanges().getStyles(),
                dataLabels.getExtLstAddFactory().getItems());
    }

    /// <summary>
    /// Determines whether the series or any of its points shows labels as data callouts
    /// </summary>
    /// <param name="series">Chart series</param>
    static boolean hasCalloutLabels(ChartShapeCollection series) {
        // The series-level flag short-circuits the per-point scan.
        if (series.getDataLabels().getShowLabelAsDataCallout()) {
            return true;
        }

        Iterator iterator = series.iterator();
        try {
            while (iterator.hasNext()) {
                // The first point whose own format shows a callout ends the scan with true.
                if (((ChartShape) iterator.next()).getFormat().getShowLabelAsDataCallout()) {
                    return true;
                }
            }
            return false;
        } finally {
            // Disposal sits in finally, so it also runs on the early return above.
            if (TypeHelper.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /// <summary>
    /// Determines whether custom labels on points exist or any series label option is shown
    /// </summary>
    /// <param name="series">Chart series</param>
    static boolean hasCustomLabels(ChartShapeCollection series) {
        boolean hasCustom = false;
        Iterator iterator = series.iterator();
        try {
            while (iterator.hasNext()) {
                // The scan stops at the first point whose label differs from the series labels.
                if (DataLabelsHelper.isDataLabelChanged((ChartShape) iterator.next(), series.getDataLabels())) {
                    hasCustom = true;
                    break;
                }
            }
        } finally {
            if (TypeHelper.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        DataLabels labels = series.getDataLabels();
        // The series-level show options also count. A collection with only showValue on returns
        // true even when no point is changed.
        return hasCustom ||
                labels.getShowBubbleSize() ||
                labels.getShowCategoryName() ||
                labels.getShowLegendKey() ||
                labels.getShowPercentage() ||
                labels.getShowSeriesName() ||
                labels.getShowValue() ||
                labels.getShowLeaderLines() ||
                labels.getShowLabelValueFromCell();
    }
}
