/*
 * Converts charts between a plot-area element tree and a chart model, in both directions.
 * fillSeries walks each chart element of the plot area and adds one series per usable sub-element.
 * The first series of each chart creates a ChartGroup and copies the chart-level settings into it;
 * later series join that group. It also records series by key in the context and fills primary or
 * secondary categories, then syncSecondaryCategories and the category-holder flag tidy up.
 * writeBackChart reverses this: for each group it builds a chart element with createChartByType,
 * writes the series and group settings back, and fills axis ids from selectChartAxes. Both helpers
 * read the same integer type codes and throw BaseException on codes they do not list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.odf.text.AreaChartParser;
import com.belvovio.signature.internal.odf.text.AreaValue;
import com.belvovio.signature.internal.odf.text.Area3DChartParser;
import com.belvovio.signature.internal.odf.text.Bar3DChartElement;
import com.belvovio.signature.internal.odf.text.BarChartElement;
import com.belvovio.signature.internal.odf.text.BubbleChartData;
import com.belvovio.signature.internal.odf.text.CustSplitElement;
import com.belvovio.signature.internal.odf.text.DataLabels2;
import com.belvovio.signature.internal.odf.text.DateAxis;
import com.belvovio.signature.internal.odf.text.DiagramElementFactory;
import com.belvovio.signature.internal.chart.layout.impl.xml.DoughnutChartElement;
import com.belvovio.signature.internal.odf.text.ElementBase;
import com.belvovio.signature.internal.odf.text.ElementModel;
import com.belvovio.signature.internal.odf.text.Line3DChartElement;
import com.belvovio.signature.internal.odf.text.LineChartElementData;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.NumRef;
import com.belvovio.signature.internal.odf.text.OfPieChartElement;
import com.belvovio.signature.internal.odf.text.Pie3DChartElement;
import com.belvovio.signature.internal.odf.text.PieChartElement;
import com.belvovio.signature.internal.odf.text.RadarChartElementData;
import com.belvovio.signature.internal.odf.text.ScatterChartParser;
import com.belvovio.signature.internal.odf.text.StockChartData;
import com.belvovio.signature.internal.odf.text.SurfaceChartElement;
import com.belvovio.signature.internal.odf.text.SurfaceChartElementAlt;
import com.belvovio.signature.internal.odf.text.UnsignedIntValue;
import java.util.Iterator;

/**
 * Holds only static methods and keeps no state; all shared data passes through the read or write
 * context arguments.
 */
class ChartConverter {
    /**
     * Adds series and categories to categoryAxis from every chart element of plotArea. A null
     * plotArea returns at once, so neither the secondary-category sync nor the category-holder
     * flag runs. Group settings are read only from the chart element, and only when its first kept
     * series is created.
     */
    public static void fillSeries(CategoryAxisSettings categoryAxis, com.belvovio.signature.internal.chart.layout.impl.xml.PlotArea plotArea, ChartReadContext context) {
        if (plotArea == null) {
            return;
        }
        // The resource cache is used only for the shape fills and line style copied into a new
        // group.
        ResourceCache resources = context.getContext().getResourceCache();
        // The same workbook object is passed to every formatSeries and fillCategories call below.
        WorkbookPackage workbook = (WorkbookPackage) categoryAxis.getDateAxis();
        for (int i = 0; i < plotArea.getCharts().length; i++) {
            ElementBase chartElement = (ElementBase) plotArea.getCharts()[i].asElement();
            // Reset for each chart element, so series never join a group that belongs to an
            // earlier chart element.
            ChartGroup group = null;
            for (ElementModel element : chartElement.getSubElements()) {
                // series whose number references carry no cached values are skipped
                NumRef numRef;
                // The two checks are independent: either reference lacking a cache skips the
                // element. This happens before any series is added, so a skipped element neither
                // creates the group nor supplies categories.
                if (element.getParagraph() != null) {
                    numRef = com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.cast(element.getParagraph().getContent().asElement(), NumRef.class);
                    if (numRef != null && numRef.getNumCache() == null) {
                        continue;
                    }
                }
                if (element.getRun() != null) {
                    numRef = com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.cast(element.getRun().getContent().asElement(), NumRef.class);
                    if (numRef != null && numRef.getNumCache() == null) {
                        continue;
                    }
                }
                // The series type combines the chart-level type code at index i with the element,
                // so series of one chart can still differ in type.
                int seriesType = ChartSerializer.mapChartType(ChartSerializer.getChartTypeCode(plotArea, i), element);
                // Evaluated on the chart element, not on the series element.
                boolean plotOnSecondAxis = NumberFormats.isSecondary(chartElement, context);
                ChartSeries2 series;
                // Only the first kept sub-element reaches this branch; its marker becomes the
                // group for the rest of this chart element.
                if (group == null) {
                    series = ((ChartSeriesCollection) categoryAxis.getSeriesAxis()).addSeries(seriesType, plotOnSecondAxis);
                    group = (ChartGroup) series.getMarker();
                    BubbleChartSettings groupSettings = group.getSettings();
                    // Series-line fills come from three sources in turn; the third uses the first
                    // of getRuns(), or null when that array is null or empty.
                    ShapeFillApplier.applyShapeFill(group.getSeriesLinesA(), chartElement.getRun(), resources);
                    ShapeFillApplier.applyShapeFill(group.getSeriesLinesB(), chartElement.getRunAlt(), resources);
                    ShapeFillApplier.applyShapeFill(group.getSeriesLinesC(), (chartElement.getRuns() == null || chartElement.getRuns().length <= 0) ? null : chartElement.getRuns()[0], resources);
                    // Gap width and gap depth fall back to 150 when their source element is
                    // absent.
                    group.setGapWidth((chartElement.getTableRow() == null) ? 150 : chartElement.getTableRow().getValue());
                    group.setGapDepth((chartElement.getTable() == null) ? 150 : chartElement.getTable().getValue());
                    BaseStyle.applyStyle(group.getOverlapInfo(), chartElement.getLine(), resources);
                    // Each optional setting below is copied only when present; otherwise the group
                    // keeps whatever value addSeries gave it.
                    if (chartElement.getHyperlink() != null) {
                        group.setFirstSliceAngle(chartElement.getHyperlink().getValue());
                    }
                    if (chartElement.getBookmark() != null) {
                        group.setDoughnutHoleSize(chartElement.getBookmark().getValue());
                    }
                    if (chartElement.getTextBody() != null) {
                        group.setOverlap(chartElement.getTextBody().getValue());
                    }
                    if (chartElement.getSection() != null) {
                        group.setSecondPieSize(chartElement.getSection().getValue());
                    }
                    if (chartElement.getParagraphAlt() != null) {
                        groupSettings.setNegativeBubbles(chartElement.getParagraphAlt().getValue());
                    }
                    if (chartElement.getTabs() != null) {
                        groupSettings.setSizeRepresentation(chartElement.getTabs().getValue());
                    }
                    if (chartElement.getBorder() != null) {
                        group.setPieSplitPosition(chartElement.getBorder().getValue());
                    }
                    if (chartElement.getSpacing() != null) {
                        group.setPieSplitBy(chartElement.getSpacing().getValue());
                    }
                    if (chartElement.getParagraph() != null) {
                        group.setColorVaried(chartElement.getParagraph().getValue());
                    }
                    if (chartElement.getIndent() != null) {
                        // The cast to int drops any fractional part of the value.
                        groupSettings.setBubbleSizeScale((int) chartElement.getIndent().getValue());
                    }
                    // Bubble fill and border are assigned with no presence check, unlike the
                    // settings above.
                    groupSettings.setBubbleFill(chartElement.getColor());
                    groupSettings.setBubbleBorder(chartElement.getStyle());
                } else {
                    // Later series join the existing group but still pass their own type and
                    // secondary-axis flag.
                    series = ((ChartSeriesCollection) categoryAxis.getSeriesAxis()).addSeriesToGroup(seriesType, group, plotOnSecondAxis);
                }
                // Runs for every series, including the one that created the group.
                NumberFormats.formatSeries(series, element, workbook, chartElement, context);
                // Series are indexed by the primary-fill value of their element. The first
                // repeated key sets the whole map to null, so later series are not recorded and
                // callers see no index. Keys 0, 1, 1 add two entries, and the third series clears
                // the map.
                if (context.getDataByIndex() != null) {
                    if (!context.getDataByIndex().containsKey(element.getPrimaryFill().getValue())) {
                        context.getDataByIndex().addItem(Long.valueOf(element.getPrimaryFill().getValue()), series);
                    } else {
                        context.setDataByIndex(null);
                    }
                }
                // Only the first series on each axis supplies categories, because each collection
                // is filled only while it is still empty. The first secondary series also turns on
                // secondary categories.
                if (series.getPlotOnSecondAxis()) {
                    if (!categoryAxis.getUseSecondaryCategories()) {
                        categoryAxis.setUseSecondaryCategories(true);
                    }
                    if (categoryAxis.getSecondaryCategories().size() == 0) {
                        SeriesReferenceWriter.fillCategories(categoryAxis.getSecondaryCategories(), element.getTextBox(), workbook, isSinglePieSeries(chartElement, context));
                    }
                } else if (categoryAxis.getPrimaryCategories().size() == 0) {
                    SeriesReferenceWriter.fillCategories(categoryAxis.getPrimaryCategories(), element.getTextBox(), workbook, isSinglePieSeries(chartElement, context));
                }
            }
            // Split points are added after all series, and only when this chart element produced a
            // group; values are cast from unsigned to int.
            if (group != null && chartElement.getFont() != null) {
                for (UnsignedIntValue item : chartElement.getFont().getElements()) {
                    group.getPieSplit().add((int) item.getValue());
                }
            }
        }
        // Runs once, after every chart element, so it compares the complete primary and secondary
        // category sets.
        syncSecondaryCategories(categoryAxis);
        // The holder is enabled only when the primary categories use cells and have at most one
        // grouping level; any other case disables it.
        if (categoryAxis.getPrimaryCategories().getGroupingLevelCount() <= 1 && categoryAxis.getPrimaryCategories().getUseCells()) {
            com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.cast(categoryAxis, CategoryHolder.class).setEnabled(true);
        } else {
            com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.cast(categoryAxis, CategoryHolder.class).setEnabled(false);
        }
    }

    /**
     * True only when the element has exactly 2 or 4 shape children and some axis in the context's
     * series data is a DateAxis. That axis's fill-properties value must also equal the value of
     * the element's first or second shape. Any other count returns false before the axes are read.
     */
    static boolean isSinglePieSeries(ElementBase shapeNode, ChartReadContext context) {
        if (shapeNode.getShapeChildren().length != 2 && shapeNode.getShapeChildren().length != 4) {
            return false;
        }
        NamedChoice[] axisNodes = context.getSeriesData().getAxes();
        for (NamedChoice axisNode : axisNodes) {
            DiagramElementFactory axisParser = (DiagramElementFactory) axisNode.asElement();
            if (com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.isInstance(axisParser, DateAxis.class) && (axisParser.getFillProperties().getValue() == shapeNode.getFirstShape().getValue() || axisParser.getFillProperties().getValue() == shapeNode.getSecondShape().getValue())) {
                return true;
            }
        }
        return false;
    }

    // Drops the secondary categories when they repeat the primary ones.
    private static void syncSecondaryCategories(CategoryAxisSettings categoryAxis) {
        // Runs only when secondary categories are in use; otherwise nothing changes.
        if (categoryAxis.getUseSecondaryCategories()) {
            boolean same = true;
            // When both sides use cells, their grouping ranges are compared as strings with a
            // null-safe equality check.
            if (categoryAxis.getPrimaryCategories().getUseCells() && categoryAxis.getSecondaryCategories().getUseCells() && !com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.equalsNullSafe(((CategoryCollection) categoryAxis.getPrimaryCategories()).buildGroupingRange(), ((CategoryCollection) categoryAxis.getSecondaryCategories()).buildGroupingRange())) {
                same = false;
            }
            // A difference in the use-cells flag or in size also marks them as different, whatever
            // the range comparison found.
            if (categoryAxis.getPrimaryCategories().getUseCells() != categoryAxis.getSecondaryCategories().getUseCells() || categoryAxis.getPrimaryCategories().size() != categoryAxis.getSecondaryCategories().size()) {
                same = false;
            }
            if (same) {
                // Compares category values position by position and stops at the first mismatch.
                for (int i = 0; i < categoryAxis.getPrimaryCategories().size(); i++) {
                    if (categoryAxis.getPrimaryCategories().getCategoryAt(i).getValue() != categoryAxis.getSecondaryCategories().getCategoryAt(i).getValue()) {
                        same = false;
                        break;
                    }
                }
            }
            // If nothing differed, the secondary list is emptied and switched off, so only the
            // primary categories remain.
            if (same) {
                categoryAxis.getSecondaryCategories().clear();
                categoryAxis.setUseSecondaryCategories(false);
            }
        }
    }

    /**
     * Writes the model back into destination. Each group in categoryAxis.getValueAxis() becomes
     * one chart element, filled with its series, group settings and axis ids. When that collection
     * is empty, a single chart element is created from the source type alone, with no series.
     */
    public static void writeBackChart(ChartModel source, com.belvovio.signature.internal.chart.layout.impl.xml.PlotArea destination, ChartWriteContext context) {
        CategoryAxisSettings categoryAxis = source.getCategoryAxis();
        NameLookup workbook = categoryAxis.getDateAxis();
        PresentationExportContext resource = context.getSlideContext().getExportContext();
        if (categoryAxis.getValueAxis().size() > 0) {
            // The iterator is disposed in the finally block, when it is Disposable, even if
            // writing a group throws.
            Iterator it = categoryAxis.getValueAxis().getCategoryIterator();
            try {
                while (it.hasNext()) {
                    ChartGroup group = (ChartGroup) it.next();
                    BubbleChartSettings groupSettings = group.getSettings();
                    // The element kind comes from the group type, and the table lookup uses the
                    // type of series 0, so each group needs at least one series here.
                    ElementBase chartElement = createChartByType(group.getType(), group.getAxisIds().getSeries(0).getType(), destination);
                    Iterator it2 = group.getAxisIds().getCategoryIterator();
                    try {
                        while (it2.hasNext()) {
                            ChartSeries2 series = (ChartSeries2) it2.next();
                            // validateChildType gives the child element that receives this series,
                            // chosen by the series' own type.
                            NumberFormats.formatSeries(series, chartElement.validateChildType(series.getType()), chartElement, workbook, context);
                        }
                    } finally {
                        if (com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.isAssignable(it2, Disposable.class)) {
                            ((Disposable) it2).dispose();
                        }
                    }
                    // Each series-line fill is written only when the group has it and the element
                    // offers the matching builder.
                    if (group.hasSeriesLinesA()) {
                        if (chartElement.getRunBuilder() != null) {
                            ShapeFillApplier.applyShapeFillDefault(group.getSeriesLinesA(), chartElement.getRunBuilder().getFillFormat(), resource);
                        }
                    }
                    if (group.hasSeriesLinesB()) {
                        if (chartElement.getRunAltBuilder() != null) {
                            ShapeFillApplier.applyShapeFillDefault(group.getSeriesLinesB(), chartElement.getRunAltBuilder().getFillFormat(), resource);
                        }
                    }
                    if (group.hasSeriesLines()) {
                        if (chartElement.getRunsBuilder() != null) {
                            ShapeFillApplier.applyShapeFillDefault(group.getSeriesLinesC(), chartElement.getRunsBuilder().getFillFormat(), resource);
                        }
                    }
                    // From here on, a null builder means the property is not written for this
                    // element.
                    if (chartElement.getTableRowBuilder() != null) {
                        chartElement.getTableRowBuilder().getValueHolder().setValue(group.getGapWidth());
                    }
                    if (chartElement.getTableBuilder() != null) {
                        chartElement.getTableBuilder().getValueHolder().setValue(group.getGapDepth());
                    }
                    if (chartElement.getLineBuilder() != null) {
                        BaseStyle.applyStyle(group.getOverlapInfo(), chartElement.getLineBuilder(), resource);
                    }
                    if (chartElement.getHyperlinkBuilder() != null) {
                        chartElement.getHyperlinkBuilder().getAngleHolder().setValue(group.getFirstSliceAngle());
                    }
                    if (chartElement.getBookmarkBuilder() != null) {
                        chartElement.getBookmarkBuilder().getHoleSizeHolder().setValue(group.getDoughnutHoleSize());
                    }
                    if (chartElement.getTextBodyBuilder() != null) {
                        chartElement.getTextBodyBuilder().getOverlapHolder().setValue(group.getOverlap());
                    }
                    if (chartElement.getSectionBuilder() != null) {
                        chartElement.getSectionBuilder().getPieSizeHolder().setValue(group.getSecondPieSize());
                    }
                    if (chartElement.getParagraphAltBuilder() != null) {
                        chartElement.getParagraphAltBuilder().getValueHolder().setValue(groupSettings.getNegativeBubbles());
                    }
                    if (chartElement.getTabsBuilder() != null) {
                        // Size representation is written only when it differs from AreaValue.AREA;
                        // otherwise the element keeps its own default.
                        if (groupSettings.getSizeRepresentation() != AreaValue.AREA) {
                            chartElement.getTabsBuilder().getSizeHolder().setValue(groupSettings.getSizeRepresentation());
                        }
                    }
                    if (chartElement.getBorderBuilder() != null) {
                        // Split position is written only when it differs from 2.0.
                        if (group.getPieSplitPosition() != 2.0d) {
                            chartElement.getBorderBuilder().getPositionHolder().setValue(group.getPieSplitPosition());
                        }
                    }
                    if (chartElement.getSpacingBuilder() != null) {
                        chartElement.getSpacingBuilder().getSplitByHolder().setValue(group.getPieSplitBy());
                    }
                    // Each split point is stored as its index in series 0's picture list. The &
                    // 0xffffffffL turns the int index into an unsigned 32-bit value, so 5 stays 5
                    // while -1 becomes 4294967295. The font builder is used here without a null
                    // check.
                    if (group.getPieSplit().size() > 0) {
                        CustSplitElement element = chartElement.getFontBuilder().getCustSplit();
                        Iterator it3 = group.getPieSplit().getCategoryIterator();
                        try {
                            while (it3.hasNext()) {
                                ChartSeries3 point = (ChartSeries3) it3.next();
                                element.getElementFactory().getValueHolder().setValue(group.getAxisIds().getSeries(0).getPicture().indexOf(point) & 0xffffffffL);
                            }
                        } finally {
                            if (com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.isAssignable(it3, Disposable.class)) {
                                ((Disposable) it3).dispose();
                            }
                        }
                    }
                    // The varied-colour flag is written whenever the builder exists, even when it
                    // is false.
                    if (chartElement.getParagraphBuilder() != null) {
                        chartElement.getParagraphBuilder().getValueHolder().setValue(group.isColorVaried());
                    }
                    if (chartElement.getIndentBuilder() != null) {
                        // Same unsigned widening as for the split indices: a scale of 100 is
                        // written as 100L.
                        chartElement.getIndentBuilder().getScaleHolder().setValue(groupSettings.getBubbleSizeScale() & 0xffffffffL);
                    }
                    if (chartElement.getColorBuilder() != null) {
                        chartElement.getColorBuilder().setFill(groupSettings.getBubbleFill());
                    }
                    if (chartElement.getStyleBuilder() != null) {
                        chartElement.getStyleBuilder().setBorder(groupSettings.getBubbleBorder());
                    }
                    // When the element has a data-labels section, every one of its seven show
                    // flags is written as false.
                    if (chartElement.getFillBuilder() != null) {
                        DataLabels2 dataSection = chartElement.getFillBuilder().getDataLabels();
                        dataSection.getShowLegendKeyAddFactory().getValueHolder().setValue(false);
                        dataSection.getShowValAddFactory().getValueHolder().setValue(false);
                        dataSection.getShowCatNameAddFactory().getValueHolder().setValue(false);
                        dataSection.getShowSerNameAddFactory().getValueHolder().setValue(false);
                        dataSection.getShowPercentAddFactory().getValueHolder().setValue(false);
                        dataSection.getShowBubbleSizeAddFactory().getValueHolder().setValue(false);
                        dataSection.getShowLeaderLinesAddFactory().getValueHolder().setValue(false);
                    }
                    // The secondary-axis flag of the group picks minor-line rather than major-line
                    // axes inside selectChartAxes.
                    Axis[] axes = selectChartAxes(group.getType(), group.getPlotOnSecondAxis(), source.getTrendlines());
                    for (int i = 0; i < axes.length; i++) {
                        ChartAxis axis = (ChartAxis) axes[i];
                        // With a shape builder, every axis writes the same id holder, so only the
                        // last axis in the array remains; a null axis writes 0. Otherwise axis i
                        // goes into shape child i, which needs a non-null axis and at least as
                        // many children as axes. An element with neither throws BaseException.
                        if (chartElement.getShapeBuilder() != null) {
                            chartElement.getShapeBuilder().getIdHolder().setValue(axis == null ? 0 : axis.getStyleHolder().getValue());
                        } else if (chartElement.getShapeChildren().length > 0) {
                            chartElement.getShapeChildren()[i].setValue(axis.getStyleHolder().getValue());
                        } else {
                            throw new BaseException();
                        }
                    }
                }
            } finally {
                if (com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.isAssignable(it, Disposable.class)) {
                    ((Disposable) it).dispose();
                }
            }
        } else {
            // Uses the base type for the element kind and the full source type for the table
            // lookup. It always takes major-line axes, since false is passed as the secondary
            // flag.
            ElementBase chartElement = createChartByType(ChartTypes.getBaseType(source.getType()), source.getType(), destination);
            Axis[] axes = selectChartAxes(ChartTypes.getBaseType(source.getType()), false, source.getTrendlines());
            for (int i = 0; i < axes.length; i++) {
                ChartAxis axis = (ChartAxis) axes[i];
                if (chartElement.getShapeBuilder() != null) {
                    chartElement.getShapeBuilder().getIdHolder().setValue(axis == null ? 0 : axis.getStyleHolder().getValue());
                } else if (chartElement.getShapeChildren().length > 0) {
                    chartElement.getShapeChildren()[i].setValue(axis.getStyleHolder().getValue());
                } else {
                    throw new BaseException();
                }
            }
        }
    }

    /**
     * Adds one chart element to area, named by the type code, and sets its preset values.
     * chartType is read only for codes 29 to 47, where it selects the ChartTypeInfo entry. Any
     * code not listed throws BaseException.
     */
    private static ElementBase createChartByType(int type, int chartType, com.belvovio.signature.internal.chart.layout.impl.xml.PlotArea area) {
        switch (type) {
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
                // Codes 29 to 47 all add "bar3DChart". Its text frame, grouping and cell values
                // come from the same table entry, which is looked up once per value.
                Bar3DChartElement bar3DSeries = (Bar3DChartElement) area.getAddChartDelegate().addAxis("bar3DChart").asElement();
                bar3DSeries.getTextFrame().setValue(((ChartSerializer.ChartTypeInfo) ChartSerializer.getChartTypeTable().get_Item(chartType)).getCategory());
                bar3DSeries.getGroupingFactory().getValueHolder().setValue(((ChartSerializer.ChartTypeInfo) ChartSerializer.getChartTypeTable().get_Item(chartType)).getStyle());
                bar3DSeries.getCellBuilder().getValueHolder().setValue(((ChartSerializer.ChartTypeInfo) ChartSerializer.getChartTypeTable().get_Item(chartType)).getVariant());
                return bar3DSeries;
            case 52:
                // Some codes return the new element unchanged, with no preset values.
                return (BubbleChartData) area.getAddChartDelegate().addAxis("bubbleChart").asElement();
            case 50:
                // Codes 50 and 51 both add "surface3DChart", and 51 also sets its numbering value
                // to true; codes 48 and 49 follow the same pattern with "surfaceChart".
                return (SurfaceChartElementAlt) area.getAddChartDelegate().addAxis("surface3DChart").asElement();
            case 51:
                SurfaceChartElementAlt surfaceSeries = (SurfaceChartElementAlt) area.getAddChartDelegate().addAxis("surface3DChart").asElement();
                surfaceSeries.getNumberingBuilder().getValueHolder().setValue(true);
                return surfaceSeries;
            case 48:
                return (SurfaceChartElement) area.getAddChartDelegate().addAxis("surfaceChart").asElement();
            case 49:
                SurfaceChartElement surface3DSeries = (SurfaceChartElement) area.getAddChartDelegate().addAxis("surfaceChart").asElement();
                surface3DSeries.getNumberingBuilder().getValueHolder().setValue(true);
                return surface3DSeries;
            case 28:
                return (Pie3DChartElement) area.getAddChartDelegate().addAxis("pie3DChart").asElement();
            case 27:
                Line3DChartElement lineSeries = (Line3DChartElement) area.getAddChartDelegate().addAxis("line3DChart").asElement();
                // Codes 24 to 27 write preset values as well: 27 sets line3DChart grouping to 2,
                // and 25 and 26 set area3DChart grouping to 3 and 1, while 24 keeps the default.
                lineSeries.getGrouping().setValue(2);
                return lineSeries;
            case 24:
                return (Area3DChartParser) area.getAddChartDelegate().addAxis("area3DChart").asElement();
            case 25:
                Area3DChartParser areaSeries = (Area3DChartParser) area.getAddChartDelegate().addAxis("area3DChart").asElement();
                areaSeries.getGroupingAdder().getValueHolder().setValue(3);
                return areaSeries;
            case 26:
                Area3DChartParser barSeries = (Area3DChartParser) area.getAddChartDelegate().addAxis("area3DChart").asElement();
                barSeries.getGroupingAdder().getValueHolder().setValue(1);
                return barSeries;
            case 22:
                // Codes 22 and 23 share "scatterChart" and differ only in the page-setup value, 3
                // or 6.
                ScatterChartParser barSeries2 = (ScatterChartParser) area.getAddChartDelegate().addAxis("scatterChart").asElement();
                barSeries2.getPageSetup().setValue(3);
                return barSeries2;
            case 23:
                ScatterChartParser lineSeries2 = (ScatterChartParser) area.getAddChartDelegate().addAxis("scatterChart").asElement();
                lineSeries2.getPageSetup().setValue(6);
                return lineSeries2;
            case 18:
            case 19:
            case 20:
            case 21:
                // Codes 18 to 21 share one "stockChart" element with no presets, so those codes
                // are not told apart here.
                return (StockChartData) area.getAddChartDelegate().addAxis("stockChart").asElement();
            case 16:
                // Codes 16 and 17 share "radarChart" with geometry 1 or 3; codes 13 to 15 share
                // "lineChart" with grouping 2, 3 or 1.
                RadarChartElementData areaSeries2 = (RadarChartElementData) area.getAddChartDelegate().addAxis("radarChart").asElement();
                areaSeries2.getGeometry().setValue(1);
                return areaSeries2;
            case 17:
                RadarChartElementData pieSeries = (RadarChartElementData) area.getAddChartDelegate().addAxis("radarChart").asElement();
                pieSeries.getGeometry().setValue(3);
                return pieSeries;
            case 13:
                LineChartElementData doughnutSeries = (LineChartElementData) area.getAddChartDelegate().addAxis("lineChart").asElement();
                doughnutSeries.getGrouping().setValue(2);
                return doughnutSeries;
            case 14:
                LineChartElementData barSeries3 = (LineChartElementData) area.getAddChartDelegate().addAxis("lineChart").asElement();
                barSeries3.getGrouping().setValue(3);
                return barSeries3;
            case 15:
                LineChartElementData lineSeries3 = (LineChartElementData) area.getAddChartDelegate().addAxis("lineChart").asElement();
                lineSeries3.getGrouping().setValue(1);
                return lineSeries3;
            case 10:
                // Codes 7 to 12 all add "barChart". The text frame is 1 for codes 7 to 9 and 2 for
                // codes 10 to 12, and the grouping repeats 2, 4, 1 in each half; for example, code
                // 11 gives text frame 2 and grouping 4.
                BarChartElement lineSeries4 = (BarChartElement) area.getAddChartDelegate().addAxis("barChart").asElement();
                lineSeries4.getTextFrame().setValue(2);
                lineSeries4.getGroupingAdder().getValueHolder().setValue(2);
                return lineSeries4;
            case 11:
                BarChartElement barSeries5 = (BarChartElement) area.getAddChartDelegate().addAxis("barChart").asElement();
                barSeries5.getTextFrame().setValue(2);
                barSeries5.getGroupingAdder().getValueHolder().setValue(4);
                return barSeries5;
            case 12:
                BarChartElement lineSeries5 = (BarChartElement) area.getAddChartDelegate().addAxis("barChart").asElement();
                lineSeries5.getTextFrame().setValue(2);
                lineSeries5.getGroupingAdder().getValueHolder().setValue(1);
                return lineSeries5;
            case 7:
                BarChartElement barSeries6 = (BarChartElement) area.getAddChartDelegate().addAxis("barChart").asElement();
                barSeries6.getTextFrame().setValue(1);
                barSeries6.getGroupingAdder().getValueHolder().setValue(2);
                return barSeries6;
            case 8:
                BarChartElement lineSeries6 = (BarChartElement) area.getAddChartDelegate().addAxis("barChart").asElement();
                lineSeries6.getTextFrame().setValue(1);
                lineSeries6.getGroupingAdder().getValueHolder().setValue(4);
                return lineSeries6;
            case 9:
                BarChartElement barSeries7 = (BarChartElement) area.getAddChartDelegate().addAxis("barChart").asElement();
                barSeries7.getTextFrame().setValue(1);
                barSeries7.getGroupingAdder().getValueHolder().setValue(1);
                return barSeries7;
            case 4:
                // Codes 4 to 6 add "areaChart": 4 keeps the default grouping, while 5 and 6 set 3
                // and 1.
                return (AreaChartParser) area.getAddChartDelegate().addAxis("areaChart").asElement();
            case 5:
                AreaChartParser series = (AreaChartParser) area.getAddChartDelegate().addAxis("areaChart").asElement();
                series.getGroupingAdder().getValueHolder().setValue(3);
                return series;
            case 6:
                AreaChartParser series2 = (AreaChartParser) area.getAddChartDelegate().addAxis("areaChart").asElement();
                series2.getGroupingAdder().getValueHolder().setValue(1);
                return series2;
            case 0:
                // Codes 0 and 1 add "ofPieChart" with effect 2 or 1; codes 2 and 3 add doughnut
                // and pie elements with no presets.
                OfPieChartElement series1 = (OfPieChartElement) area.getAddChartDelegate().addAxis("ofPieChart").asElement();
                series1.getEffect().setValue(2);
                return series1;
            case 1:
                OfPieChartElement ofPieSeries = (OfPieChartElement) area.getAddChartDelegate().addAxis("ofPieChart").asElement();
                ofPieSeries.getEffect().setValue(1);
                return ofPieSeries;
            case 2:
                return (DoughnutChartElement) area.getAddChartDelegate().addAxis("doughnutChart").asElement();
            case 3:
                return (PieChartElement) area.getAddChartDelegate().addAxis("pieChart").asElement();
            // For example, 53 or any negative code ends here.
            default:
                throw new BaseException();
        }
    }

    /**
     * Returns, for a type code, the axes whose ids writeBackChart copies, in the order it writes
     * them. The codes match those of createChartByType, which runs first on the same code, so an
     * unknown code throws there before reaching this method. Codes 0 to 3 and 28 yield an empty
     * array, so no axis ids are written.
     */
    private static Axis[] selectChartAxes(int type, boolean secondary, AxisCollection axes) {
        Axis primary = null;
        Axis secondary2 = null;
        // The flag chooses between the major-line and minor-line getter pairs; secondary2 is the
        // second axis of the chosen pair, not the flag.
        if (!secondary) {
            primary = axes.getPrimaryMajorLines();
            secondary2 = axes.getSecondaryMajorLines();
        } else {
            primary = axes.getPrimaryMinorLines();
            secondary2 = axes.getSecondaryMinorLines();
        }
        switch (type) {
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
                // 3D codes add the walls entry as a third axis after the two lines.
                return new Axis[]{primary, secondary2, axes.getWalls()};
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
                // Codes 39 to 47 swap the first two entries; for example, code 40 with the flag
                // false gives secondary major, primary major, then walls.
                return new Axis[]{secondary2, primary, axes.getWalls()};
            case 52:
                return new Axis[]{primary, secondary2};
            case 50:
            case 51:
                return new Axis[]{primary, secondary2, axes.getWalls()};
            case 48:
            case 49:
                return new Axis[]{primary, secondary2, axes.getWalls()};
            case 18:
            case 19:
            case 20:
            case 21:
                return new Axis[]{primary, secondary2};
            case 16:
            case 17:
                return new Axis[]{primary, secondary2};
            case 13:
            case 14:
            case 15:
                return new Axis[]{primary, secondary2};
            case 10:
            case 11:
            case 12:
                return new Axis[]{primary, secondary2};
            case 7:
            case 8:
            case 9:
                // Codes 7 to 9 are swapped in the same way, with no third entry, while codes 10 to
                // 12 keep the primary-first order.
                return new Axis[]{secondary2, primary};
            case 4:
            case 5:
            case 6:
                return new Axis[]{primary, secondary2};
            case 24:
            case 25:
            case 26:
                return new Axis[]{primary, secondary2, axes.getWalls()};
            case 27:
                return new Axis[]{primary, secondary2, axes.getWalls()};
            case 22:
            case 23:
                return new Axis[]{primary, secondary2};
            case 28:
                // Codes 28, 3, 0, 1 and 2 give empty arrays, so writeBackChart writes no axis id
                // and never reaches its exception for elements without shapes.
                return new Axis[0];
            case 3:
                return new Axis[0];
            case 0:
            case 1:
                return new Axis[0];
            case 2:
                return new Axis[0];
            default:
                // Unknown codes throw, just as in createChartByType.
                throw new BaseException();
        }
    }

}
