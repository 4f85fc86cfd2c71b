/*
 * Builds a data label's text by collecting the parts its label format enables, in a fixed order,
 * and joining them with a separator. Category and value parts share one rule. A source-linked or
 * percentage format uses the point's own X or Y number format. Otherwise the label's number format
 * is used, and "General" hands formatting to the matching axis.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.chart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.chart.layout.ms.System.StringUtils;

class DataLabelTextBuilder extends LabelTextBase {
    public DataLabelTextBuilder(SeriesPoint point) {
        super(point);
    }

    @Override
    protected String applyTextFormatting() {
        // Parts are added as cell value, series name, category, value, then bubble size, so the
        // text keeps that order whichever flags are set.
        GenericList parts = new GenericList<>();
        PointDataLabels dataLabel = this.getOwner().getAxisLabel().getDataLabel();
        DataLabels format = dataLabel.getFormat();
        // The current culture's list separator is only the fallback passed to
        // getSeparatorOrDefault below.
        String separator = Culture.getCurrent().getFormat().getListSeparator();
        if (format.getShowLabelValueFromCell()) {
            parts.addItem(dataLabel.getFill().getValue().toString());
        }

        if (format.getShowSeriesName()) {
            parts.addItem(this.getSourceFormat());
        }

        if (format.getShowCategoryName()) {
            parts.addItem(this.getCategoryText());
        }

        if (format.getShowValue()) {
            parts.addItem(this.getValueText());
        }

        // Bubble size needs both a bubble chart type and its flag; the flag alone adds nothing.
        if (ChartTypes.isChartTypeBubble(this.getOwner().getChartSeries().getSeriesModel().getType()) && format.getShowBubbleSize()) {
            parts.addItem(this.getBubbleSizeText());
        }

        separator = this.getSeparatorOrDefault(separator);
        // A space is appended to the separator before joining, so parts "Q1" and "12" with
        // separator "," give "Q1, 12".
        return StringUtils.join(StringUtils.concatAll(separator, " "), (String[]) parts.toArray(new String[0]));
    }

    private String getBubbleSizeText() {
        this.getOwner().getAxisLabel().getDataLabel();
        return this.formatNumber(this.getOwner().getBubbleSize(), this.getOwner().getBubbleSizeNumberFormat());
    }

    private String getCategoryText() {
        DataLabels format = this.getOwner().getAxisLabel().getDataLabel().getFormat();
        boolean linkedToSource = format.isNumberFormatLinkedToSource() || format.getShowPercentage();
        // Category text formats against the chart group's secondary axis, while getValueText uses
        // the primary axis; the label's grandparent must be a ChartSeries4.
        AxisLayout axis = TypeHelper.cast(this.getParent().getParent(), ChartSeries4.class).getChartGroup().secondaryAxis.getAxis();
        double value = this.getOwner().getXValue();
        if (linkedToSource) {
            return this.formatNumber(value, this.getOwner().getXNumberFormat());
        } else {
            String numberFormat = format.getNumberFormat();
            return "General".equals(numberFormat) ? AxisRenderer.formatValueForAxis(Double.valueOf(value), axis) : this.formatNumber(value, numberFormat);
        }
    }

    private String getValueText() {
        DataLabels format = this.getOwner().getAxisLabel().getDataLabel().getFormat();
        boolean linkedToSource = format.isNumberFormatLinkedToSource() || format.getShowPercentage();
        // Same rule as getCategoryText, but with the Y value, the Y number format and the primary
        // axis.
        AxisLayout axis = TypeHelper.cast(this.getParent().getParent(), ChartSeries4.class).getChartGroup().primaryAxis.getAxis();
        double value = this.getOwner().getYValue();
        if (linkedToSource) {
            return this.formatNumber(value, this.getOwner().getYNumberFormat());
        } else {
            String numberFormat = format.getNumberFormat();
            return "General".equals(numberFormat) ? AxisRenderer.formatValueForAxis(Double.valueOf(value), axis) : this.formatNumber(value, numberFormat);
        }
    }
}
