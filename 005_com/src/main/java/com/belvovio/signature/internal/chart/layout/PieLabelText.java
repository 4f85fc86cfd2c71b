/*
 * Builds the text of a pie data label from the chart group's DataLabels flags. The parts are
 * series name, category, value and percentage, in that fixed order, and they are joined by a
 * separator. The category and percentage parts read label data through the parent PieLabelLayout,
 * and the percentage is formatted from that holder's maxLayer() rather than from the point's
 * value.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.model.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.model.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.model.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.model.ms.System.StringUtils;

class PieLabelText extends LabelTextBase {
    public PieLabelText(final SeriesPoint owner) {
        super(owner);
    }
    
    @Override
    protected String applyTextFormatting() {
        final GenericList<Object> components = new GenericList<Object>();
        final DataLabels dataLabels = this.getOwner().getAxisLabel().getChartGroup().getDataLabels();
        String separator = "; ";
        // A label showing only category and percentage is stacked on two lines, such as
        // "Apples\n25%". Any other mix uses "; ", and getSeparatorOrDefault receives either choice
        // as its default.
        if (!dataLabels.getShowSeriesName() && dataLabels.getShowCategoryName() && !dataLabels.getShowValue() && dataLabels.getShowPercentage()) {
            separator = "\n";
        }
        if (dataLabels.getShowSeriesName()) {
            components.addItem((Object)this.getSourceFormat());
        }
        if (dataLabels.getShowCategoryName()) {
            components.addItem((Object)this.getCategoryText());
        }
        if (dataLabels.getShowValue()) {
            components.addItem((Object)this.getValueText());
        }
        if (dataLabels.getShowPercentage()) {
            components.addItem((Object)this.getPercentageText());
        }
        // Only the enabled parts are added, so all four flags off joins an empty array.
        return StringUtils.join(this.getSeparatorOrDefault(separator), (String[])components.toArray(new String[0]));
    }
    
    private String getCategoryText() {
        final PieSlice2 format = TypeHelper.castOrNull(((PieLabelLayout)this.getParent()).getLabelData(), PieSlice2.class);
        // A negative point index, or label data that is an exploded PieSlice2, gives the fixed
        // text "Other" instead of a category lookup.
        if (this.getOwner().getIndex() < 0 || (format != null && format.isExploded())) {
            return "Other";
        }
        final ChartSeries series = this.getOwner().getChartSeries().getSeries();
        final ChartContext context = this.getOwner().getChartSeries().getContext();
        // Series plotted on the second axis take their categories from the context's secondary
        // list.
        final GenericList<CategoryItem> categories = series.getPlotOnSecondAxis() ? context.getSecondaryCategories() : context.getCategories();
        if (this.getOwner().getIndex() < categories.size()) {
            final CategoryItem category = categories.get_Item(this.getOwner().getIndex());
            return this.formatValue(category.getValue(), category.getLabel());
        }
        // An index past the category list falls back to a 1-based number: index 5 with 3
        // categories gives "6".
        return Int32Helper.intToString(this.getOwner().getIndex() + 1);
    }
    
    private String getValueText() {
        final DataLabels dataLabels = this.getOwner().getAxisLabel().getChartGroup().getDataLabels();
        boolean linked = dataLabels.isNumberFormatLinkedToSource();
        // Whenever percentages are also shown, the value is formatted with the point's own number
        // format, whatever the link setting says.
        if (dataLabels.getShowPercentage()) {
            linked = true;
        }
        if (linked) {
            return this.formatValue(this.getOwner().getValue(), this.getOwner().getNumberFormat());
        }
        final String format = dataLabels.getShowPercentage() ? "" : dataLabels.getNumberFormat();
        return this.formatValue(this.getOwner().getValue(), format);
    }
    
    private String getPercentageText() {
        final DataLabels dataLabels = this.getOwner().getAxisLabel().getChartGroup().getDataLabels();
        String format = "";
        if (!dataLabels.isNumberFormatLinkedToSource()) {
            format = dataLabels.getNumberFormat();
        }
        // A linked format, or an unlinked one that is null or empty, falls back to "0%".
        if (StringUtils.isNullOrEmpty(format)) {
            format = "0%";
        }
        return this.formatValue(((PieLabelLayout)this.getParent()).getLabelData().maxLayer(), format);
    }
}
