/*
 * Copies the scale and variable-scale flag between ScaleSettings and CommonViewProperties, reading
 * only the X numerator and writing both axes over 100.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.odf.text.CommonViewProperties;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;

class ScaleSettingsHelper {
    public static void readScale(ScaleSettings scale, CommonViewProperties common) {
        scale.setScale(TypeHelper.convert(common.getScale().getScaleX().getNumerator(), 11));
        scale.setVariableScale(common.isVarScale());
    }

    public static void writeScale(ScaleSettings scale, CommonViewProperties common) {
        // Unlike ScaleSettingsConverter, no lower limit is applied, so a scale of 5 is written as
        // 5/100.
        common.getScale().getScaleX().setNumerator(scale.getScale());
        common.getScale().getScaleY().setNumerator(scale.getScale());
        common.getScale().getScaleX().setDenominator(100L);
        common.getScale().getScaleY().setDenominator(100L);

        common.setVarScale(scale.getVariableScale());

        // If either origin coordinate is NaN, both are reset, so an origin of (NaN, 5) is written
        // as (0, 0).
        if ((DoubleUtil.isNaN(common.getOrigin().getX())) ||
                (DoubleUtil.isNaN(common.getOrigin().getY()))) {
            common.getOrigin().setX(0.0D);
            common.getOrigin().setY(0.0D);
        }
    }
}
