/*
 * Builds a chart point's data label text. applyTextFormatting collects up to three parts in fixed
 * order, the getSourceFormat text, the category text and the value text, each only when its
 * DataLabels flag is set. getCategoryText and getValueText choose the axis and number format that
 * the series and label settings call for.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class DataLabelTextBuilder2 extends LabelTextBase {
    public DataLabelTextBuilder2(SeriesPoint item) {
        super(item);
    }

    @Override
    protected String applyTextFormatting() {
        GenericList<String> builder = new GenericList<String>();
        DataLabels info = getOwner().getAxisLabel().getFormat().getDataLabels();
        String sep = Culture.getCurrentCulture().getTextInfo().getListSeparator();

        if (info.getShowSeriesName() == true) {
            builder.addItem(getSourceFormat());
        }
        if (info.getShowCategoryName() == true) {
            builder.addItem(getCategoryText());
        }
        if (info.getShowValue() == true) {
            builder.addItem(getValueText());
        }
        sep = getSeparatorOrDefault(sep);
        // The separator gets a space appended, so parts A, B and C with separator ";" join as "A;
        // B; C".
        return StringUtils.join(StringUtils.concatAll(sep, " "),
                builder.toArray(new String[0]));
    }

    private String getCategoryText() {
        ChartSeries chartSerie = getOwner().getChart().getSeries();
        ChartPlotLayout plotLayout = getOwner().getChart().getPlotLayout();
        // The category list follows the series' secondary-axis flag and is indexed by the owner's
        // index.
        CategoryItem category = (CategoryItem) (chartSerie.getPlotOnSecondAxis() ? plotLayout.getSecondaryCategories()
                : plotLayout.getPrimaryCategories()).get_Item(getOwner().getIndex());
        DataLabels dataLableInfo = getOwner().getAxisLabel().getFormat().getDataLabels();
        String format = dataLableInfo.getNumberFormat();

        // A General, null or empty format hands the value to the matching category axis; any other
        // format string is applied directly.
        if ("General".equals(format) || StringUtils.isNullOrEmpty(format)) {
            AxisLayout axis;
            if (chartSerie.getPlotOnSecondAxis()) {
                axis = plotLayout.getSecondaryCategoryAxis();
            } else {
                axis = plotLayout.getPrimaryCategoryAxis();
            }
            return AxisRenderer.formatValueForAxis(category.getValue(), axis);
        } else {
            return formatValue(category.getValue(), format);
        }
    }

    private String getValueText() {
        DataLabels dataLableInfo = getOwner().getAxisLabel().getFormat().getDataLabels();
        boolean isSource = false;
        // Labels linked to source or showing a percentage use the point's own Y number format.
        if (dataLableInfo.isNumberFormatLinkedToSource() || dataLableInfo.getShowPercentage()) {
            isSource = true;
        }

        ChartSeries4 seria = TypeHelper.cast(getParent().getParent(), ChartSeries4.class);
        AxisLayout yAxis = null;
        final int type = seria.getChart().getSeries().getType();
        // Bar chart types take the value axis layout from the group's xAxis, all others from
        // yAxis.
        if (ChartTypes.isChartTypeBar(type)) {
            yAxis = seria.getChartGroup().xAxis.getLayout();
        } else {
            yAxis = seria.getChartGroup().yAxis.getLayout();
        }
        // Example: a Y value of 2500 with a display unit scale of 0.001 gives 2.5.
        double val = getOwner().getYValue() * yAxis.getDisplayUnitScale();
        if (isSource) {
            String numberFormat = getOwner().getYNumberFormat();
            if ("".equals(numberFormat) || "General".equals(numberFormat)) {
                numberFormat = getOwner().getLabelFormat();
            }
            return formatValue(val, numberFormat);
        } else {
            String format = dataLableInfo.getNumberFormat();
            // Here only the exact text General selects axis formatting, so an empty format goes to
            // formatValue.
            if ("General".equals(format)) {
                return AxisRenderer.formatValueForAxis(Double.valueOf(val), yAxis);
            } else {
                return formatValue(val, format);
            }
        }
    }
}
