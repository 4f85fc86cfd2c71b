/*
 * Lays out a trendline's R-squared label as three side-by-side pieces: the text R, the text 2 in a
 * ShadowPaintFactory item, and an equals sign with the formatted value. onBeginLayout builds, adds
 * and measures the pieces, summing their widths and taking the taller outer height. onLayout
 * shifts each later piece right by the widths before it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class RadarLabelSeries extends ShapeNode {
    private GenericList<AutoShapeBase> labels = new GenericList<AutoShapeBase>();
    private TrendlineBase owner;

    RadarLabelSeries(TrendlineBase owner) {
        this.owner = owner;
    }

    @Override
    protected void onBeginLayout(LayoutSize size) {
        // Three texts are required here. buildLabelTexts yields them only when the trendline's
        // display-R-squared flag is set and returns an empty list otherwise.
        GenericList<String> labelTexts = buildLabelTexts();
        labels.addItem(new TrendlineTextItem(owner, labelTexts.get_Item(0)));
        labels.addItem(new ShadowPaintFactory(owner, (String)labelTexts.get_Item(1)));
        labels.addItem(new TrendlineTextItem(owner, labelTexts.get_Item(2)));

        addChild(labels.get_Item(0));
        addChild(labels.get_Item(1));
        addChild(labels.get_Item(2));

        labels.get_Item(0).layout(size);
        labels.get_Item(1).layout(size);
        labels.get_Item(2).layout(size);

        setHeight(MathUtils.maxFloat(
                labels.get_Item(0).getHeight5(),
                labels.get_Item(2).getHeight5()));
        setWidth(labels.get_Item(0).getWidth5() + labels.get_Item(1).getWidth5() + labels.get_Item(2).getWidth5());
    }

    @Override
    protected void onLayout(LayoutSize size) {
        // Example: widths 10, 6 and 40 put the pieces at x offsets 0, 10 and 16.
        labels.get_Item(1).setOffsetX(labels.get_Item(0).getWidth5());
        labels.get_Item(2).setOffsetX(labels.get_Item(1).getOffsetX() + labels.get_Item(1).getWidth5());

        for (ShapeNode layout : getChildren()) {
            layout.markDirty();
        }
    }

    /**
     * Overridden with an empty body, so no bounds step runs for this node.
     */
    @Override
    protected void applyBounds(LayoutSize size) {
    }

    private GenericList<String> buildLabelTexts() {
        GenericList<String> result = new GenericList<String>();

        if (owner.getContext().getTrendline().getDisplayRSquaredValue()) {
            result.addItem(StringUtils.concat("", "R"));
            result.addItem("2");

            boolean isGeneral = true;
            // An empty or General format code falls back to four decimal places and enables
            // trimming. Any other code is used verbatim, untrimmed, to format the owner's
            // getMaxValue.
            String formatString = "0.0000";
            if (!("".equals(owner.getContext().getTrendline().getDataLabel().getNumberFormat().getFormatCode()) || "General"
                    .equals(owner.getContext().getTrendline().getDataLabel().getNumberFormat().getFormatCode()))) {
                formatString = owner.getContext().getTrendline().getDataLabel().getNumberFormat().getFormatCode();
                isGeneral = false;
            }

            String resultValue = " = ";
            String temp = DoubleUtil.toStringWithFormat(owner.getMaxValue(), formatString);

            if (isGeneral) {
                // Text that parses as zero is trimmed only in its mantissa. It is split on E,
                // trailing zeros are removed before the E, and the remaining pieces are appended
                // after it.
                if (DoubleUtil.parseDouble(temp) == 0.0) {
                    String[] tmpArray = StringUtils.split(temp, 'E');
                    if (tmpArray.length > 1) {
                        temp = StringUtils.concatAll(
                                TrendlineLabel.trimTrailingZeros(tmpArray[0]),
                                "E");
                        for (int j = 1; j < tmpArray.length; j++) {
                            temp = StringUtils.concat(temp, tmpArray[j]);
                        }
                    }
                } else {
                    temp = TrendlineLabel.trimTrailingZeros(temp);
                }
            }

            result.addItem(StringUtils.concat(resultValue, temp));
        }

        return result;
    }
}
