/*
 * Converts legend settings between the chart model and legend elements, in both directions.
 * writeLegend copies a LegendElement into the model: the legend flag, overlay, position, shape and
 * text properties, and per-entry hide or text settings on the plot area items. readLegend builds a
 * LegendElement from the model and emits entries only for items that are hidden, carry text
 * content or have an extension list. Both push the legend layout and extension list onto the plot
 * area's LegendView geometry.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.FormatException2;
import com.belvovio.signature.internal.odf.text.InvertIfNegativeParser;
import com.belvovio.signature.internal.odf.text.LegendElement;
import com.belvovio.signature.internal.odf.text.LegendEntryElement;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.TextBody;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.util.Iterator;

/**
 * Writer for legend item
 */
class LegendWriter {

    /**
     * Index 0 is the delete choice and index 1 the txPr choice; the switch in writeLegend depends
     * on this order.
     */
    private static final NameTable elementTypeLookup = new NameTable("delete", "txPr");

    /**
     * Populate legend related properties
     *
     * @param model         model
     * @param legend        legend element
     * @param resourceCache
     */
    public static void writeLegend(ChartModel model, LegendElement legend, ResourceCache resourceCache) {
        // A missing element turns the legend off and leaves every other property untouched.
        if (legend == null) {
            model.setLegend(false);
            return;
        }

        model.setLegend(true);
        OverlayShape plotArea = model.getPlotArea();
        applyLegendTextFormat(plotArea, legend);

        if (legend.getOverlay() != null) {
            plotArea.setOverlay(legend.getOverlay().getValue());
        } else {
            // With no explicit overlay, the default comes from the presentation's app version. If
            // the first dot-separated part parses to 12 or less, the local flag becomes true. A
            // larger number, a non-numeric part, an empty version or a model that is not a
            // PresentationSlide leaves it false.
            PresentationSlide ppt = TypeHelper.asType(model.getFillFormat(), PresentationSlide.class);
            boolean overlay = false;
            if (ppt != null) {
                String appVersion = ((DocumentProperties) ppt.getPresentation().getDocumentProperties()).getAppVersion();
                if (appVersion != null && !StringUtils.equalsNullSafe(appVersion, StringUtils.Empty)) {
                    String[] split = StringUtils.split(appVersion, '.');
                    if (split.length > 0) {
                        try {
                            int num = Int32Helper.parseInt(split[0]);
                            if (num <= 12) {
                                overlay = true;
                            }
                        } catch (FormatException2 ex) {
                        }
                    }
                }

            }
            // The local flag is inverted here, so a flag of true sets the plot area's overlay to
            // false.
            plotArea.setOverlay(!overlay);
        }

        if (legend.getLegendPos() != null) {
            plotArea.setPosition(legend.getLegendPos().getValue());
        }

        ShapeApplier.applyShape(plotArea.getTextFormat(), legend.getSpPr(), resourceCache);
        TextFormatConverter.applyBodyProperties(plotArea.getShadowFormat(), legend.getTxPr(), resourceCache);

        for (LegendEntryElement item : legend.getLegendEntries()) {
            // Indexes are parsed as base 10; any at or beyond the plot area's item count are
            // ignored without error.
            if (TypeHelper.parseRadix(item.getIdx().getValue(), 10) < plotArea.getItems().getCount()) {
                HiddenShape legendItem = plotArea.getItems().get(TypeHelper.toInt32(item.getIdx().getValue(), 10));
                // The entry's extension list is copied onto the item even when no choice element
                // is present.
                NamedChoice img = item.getDeleteOrContent();
                if (img != null) {
                    // A delete choice copies its value into the item's hide flag, txPr applies
                    // text body properties, and any other element name throws BaseException.
                    switch (elementTypeLookup.indexOf(img.getName())) {
                        case 0:
                            InvertIfNegativeParser element = (InvertIfNegativeParser) img.asElement();
                            legendItem.setHide(element.getValue());
                            break;
                        case 1:
                            TextBody body = (TextBody) img.asElement();
                            TextFormatConverter.applyBodyProperties(legendItem.getShadowFormat(), body, resourceCache);
                            break;
                        default:
                            throw new BaseException(StringUtils.concatAll("Unknown element: ", img.getName()));
                    }
                }
                ((ShapeOutlineFormat) legendItem).getOutlineText().setExtLst(item.getExtLst());
            }
        }
    }

    private static void applyLegendTextFormat(OverlayShape plotArea, LegendElement legend) {
        // Applies the element's layout to the plot area's LegendView geometry and stores the
        // element's extension list there.
        LegendView view = ((ShapeFormat2) plotArea).getGeometry();
        LayoutApplier.applyLayoutFromShape(view, legend.getLayout());
        view.setLegendLayout(legend.getExtLst());
    }

    /**
     * Read legend related properties
     *
     * @param model   chart model
     * @param legend  legend elements
     * @param context conversion context
     */
    public static void readLegend(ChartModel model, LegendElement.LegendElementFactory legend, PresentationExportContext context) {
        // Nothing is emitted when the model has no legend.
        if (!model.hasLegend()) {
            return;
        }

        OverlayShape plotArea = model.getPlotArea();
        LegendElement legendFactory = legend.create();
        {
            legendFactory.getOverlayFactory().getValueElement().setValue(plotArea.getOverlay());
            legendFactory.getLegendPosFactory().getValueElement().setValue(plotArea.getPosition());
            ShapeApplier.applyShapeWithStyle(plotArea.getTextFormat(), legendFactory.getSpPrFactory(), context, null, false);
            TextFormatConverter.applyBodyFromArgs(plotArea.getShadowFormat(), legendFactory.getTxPrFactory(), context);
            GenericList<ShapeOutlineFormat> l = new GenericList<ShapeOutlineFormat>();

            // With exactly one chart that is a plain single series or a pie, each series
            // contributes its points format. Otherwise each series' fill format is listed, and
            // trendline data label formats are collected separately and appended after all series.
            if (model.getCategoryAxis().getCharts().size() == 1 && ((ChartAxisLabelLayout.isPlainSingleSeries((Chart) model) || ChartTypes.isChartTypePie(model.getCategoryAxis().getCharts().get(0).getType())))) {
                Iterator seriesIterator = model.getCategoryAxis().getCharts().get(0).getSeriesList().iterator();
                while (seriesIterator.hasNext()) {
                    l.addItem((ShapeOutlineFormat) ((ChartSeries3) seriesIterator.next()).getPoints());
                }
            } else {
                GenericList<ShapeOutlineFormat> dl = new GenericList<ShapeOutlineFormat>();
                Iterator groupIterator = model.getCategoryAxis().getChartGroups().iterator();
                while (groupIterator.hasNext()) {
                    for (ChartSeries2 se : (Iterable<ChartSeries2>) ((ChartGroup2) groupIterator.next()).getAxisIds()) {
                        l.addItem((ShapeOutlineFormat) se.getFill());

                        if (se.getTrendlines() != null) {
                            Iterator enumerator = se.getTrendlines().getFontEnumerator();
                            try {
                                while (enumerator.hasNext()) {
                                    dl.addItem((ShapeOutlineFormat) ((Trendline) enumerator.next()).getDataLabels());
                                }
                            } finally {
                                if (TypeHelper.isInstance(enumerator, Disposable.class)) {
                                    ((Disposable) enumerator).dispose();
                                }
                            }

                        }
                    }
                }
                // Appending trendline formats last sets their indexes: two series with one
                // trendline each give indexes 0 and 1 to the series and 2 and 3 to the trendlines.
                l.addAll(dl);
            }

            Iterator iterator = l.getEnumerator();
            try {
                while (iterator.hasNext()) {
                    ShapeOutlineFormat point = (ShapeOutlineFormat) iterator.next();
                    // Items that are visible, carry no text content and have no extension list
                    // produce no legend entry.
                    if (!point.getHide() && !TextFormatConverter.hasTextContent(point.getShadowFormat()) && point.getOutlineText().getExtLst() == null) {
                        continue;
                    }

                    LegendEntryElement entryFactory = legendFactory.getLegendEntryFactory().create();

                    {
                        // idx is the item's first position in the combined list, so skipped items
                        // still take up an index.
                        entryFactory.getIdx().setValue(TypeHelper.parseRadix(l.indexOf(point), 10));
                        if (point.getHide()) {
                            entryFactory.getDeleteOrContentFactory().createDeleteOrContent("delete");
                        } else {
                            TextFormatConverter.applyNamedBody(point.getShadowFormat(), entryFactory.getDeleteOrContentFactory(), "txPr", context);
                        }
                        entryFactory.getExtLstSetter().setExtLst(point.getOutlineText().getExtLst());
                    }
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        // Layout is applied only after all entries have been built on the factory.
        applyLegendLayoutFormat(plotArea, legendFactory);
    }

    private static void applyLegendLayoutFormat(OverlayShape plotArea, LegendElement legend) {
        LegendView view = ((ShapeFormat2) plotArea).getGeometry();
        // Same steps as applyLegendTextFormat, but the layout comes from the element's layout
        // factory.
        LayoutApplier.applyLayoutFromShape(view, legend.getLayoutFactory());
        view.setLegendLayout(legend.getExtLst());
    }

}
