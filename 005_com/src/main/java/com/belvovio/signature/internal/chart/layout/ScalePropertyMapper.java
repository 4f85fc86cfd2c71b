/*
 * Converts between a binary ViewProperties record and a SettingsGroup in both directions. Flag A
 * maps inverted to active, color mode and zoom pass through AlignmentMapper, and the fill and line
 * integer pairs become the primary and secondary settings as a percentage plus a sign flag.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.IntPair;
import com.belvovio.signature.internal.binary.records.ViewProperties;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;

class ScalePropertyMapper {

    /**
     * A null record leaves the target untouched.
     */
    static void readProperties(ViewProperties data, SettingsGroup target) {
        if (data == null) {
            return;
        }

        target.setActive(!data.isFlagA());
        target.setLocked(data.isFlagB());
        target.setCount(AlignmentMapper.fromRecordValue(data.getColorMode()));
        target.setLimit(AlignmentMapper.fromRecordValue(data.getZoom()));
        target.setNew(data.isGrayscale());

        readScaleValue(data.getFillProps(), target.getPrimary());
        readScaleValue(data.getLineProps(), target.getSecondary());
    }

    /**
     * The percentage is first*100/second in float arithmetic: 50 and 200 give 25.0 with enabled
     * false, while -50 and 200 give -25.0, which sets enabled and stores 25.0. A zero second part
     * yields an infinite or NaN value rather than an exception.
     */
    private static void readScaleValue(IntPair origin, Setting settings) {
        //to get percentages
        double value = origin.getFirst() * 100f / origin.getSecond();
        boolean inverted = value < 0;

        settings.setEnabled(inverted);
        // isEnabled is read back right after setEnabled, so the sign choice depends on the setting
        // keeping the flag just stored.
        settings.setValue((float)(settings.isEnabled() ? -value : value));
    }

    /**
     * Mirror of readProperties: active is inverted back into flag A, and count and limit go
     * through AlignmentMapper.toRecordValue.
     */
    public static void writeProperties(SettingsGroup source, ViewProperties target) {
        target.setFlagA(!source.isActive());
        target.setFlagB(source.isLocked());
        target.setColorMode(AlignmentMapper.toRecordValue(source.getCount()));
        target.setZoom(AlignmentMapper.toRecordValue(source.getLimit()));
        target.setGrayscale(source.isNew());

        writeScaleValue(source.getPrimary(), target.getFillProps());
        writeScaleValue(source.getSecondary(), target.getLineProps());
    }

    /**
     * The first part is the value times 10^7 passed to toFixedPoint, negated when enabled; if it
     * comes out as 250000000, reading back gives 250000000*100/1000000000 = 25.
     */
    private static void writeScaleValue(Setting settings, IntPair target) {
        // stores the percentage as a ratio with a denominator of 10^9
        target.setFirst(TypeHelper.toFixedPoint(settings.getValue() * 10000000, 13));
        if (settings.isEnabled()) {
            target.setFirst(-target.getFirst());
        }

        target.setSecond(10000000 * 100);
    }
}
