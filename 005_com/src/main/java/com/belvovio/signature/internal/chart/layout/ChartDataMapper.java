/*
 * Converts between a key-frame collection and a list of timed animation values, in both
 * directions. populateEntries reads times as milliseconds and stores seconds, and writeEntries
 * turns seconds back into rounded milliseconds.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.TimeAnimateValue;
import com.belvovio.signature.internal.odf.text.TimeAnimateValueList;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.FloatUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Xml.XmlConvert;

class ChartDataMapper {
    /**
     * Each source entry is read in order. The target must be a TimedValueCollection because of the
     * cast below. A null source leaves the target unchanged.
     */
    public static void populateEntries(KeyFrameCollection target, TimeAnimateValueList source) {
        if (source == null) {
            return;
        }

        for (TimeAnimateValue entry : source.getItemArray()) {
            float time = 0;
            // "indefinite" becomes NaN and a missing time becomes zero. Any other time text is
            // parsed as whole milliseconds, so "1500" gives 1.5 seconds.
            if ("indefinite".equals(entry.getTimeValue())) {
                time = Float.NaN;
            } else if (entry.getTimeValue() == null) {
                time = 0;
            } else {
                time = XmlConvert.parseLong(entry.getTimeValue()) / 1000.0F;
            }

            String formula = "";
            if (entry.getFormula() == null) {
                formula = "";
            } else {
                formula = entry.getFormula();
            }

            // An entry without a value adds nothing, so its time and formula are dropped.
            if (entry.getValue() != null) {
                ((TimedValueCollection) target).addValue(new TimedValue(time, DataValueConverter.getValue(entry.getValue()), formula));
            }
        }
    }

    public static void writeEntries(KeyFrameCollection source, TimeAnimateValueList target) {
        for (KeyFrame kf : source) {
            TimeAnimateValue tav = target.getAddHandler().add();
            // A NaN time, such as one read from "indefinite", leaves the time text unset instead
            // of writing a number.
            if (!FloatUtils.isNaN(kf.getTime())) {
                // Seconds go back to milliseconds with round-half-to-even, so 1.5 becomes "1500".
                tav.setTimeValue(XmlConvert.fromInt((int) MathUtils.roundToEven(kf.getTime() * 1000.0F)));
            }
            tav.setFormula(kf.getFormula());
            DataValueConverter.setValue(kf.getValue(), tav.getAddValHandler().getValueSink());
        }
    }
}
