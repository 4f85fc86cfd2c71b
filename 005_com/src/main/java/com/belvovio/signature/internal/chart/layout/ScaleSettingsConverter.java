/*
 * Copies the scale and variable-scale flag between ScaleSettings and a TransformRecord2. Reading
 * uses only the X numerator and ignores the denominator; a null record leaves the settings
 * unchanged.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.TransformRecord2;

class ScaleSettingsConverter {
    static void readScaleSettings(TransformRecord2 instance, ScaleSettings scale) {
        if (instance == null) {
            return;
        }

        scale.setVariableScale(instance.isReversed());
        scale.setScale(instance.getTransform().getScaleX().getNumerator());
    }

    static void writeScaleSettings(ScaleSettings settings, TransformRecord2 transform) {
        transform.getTransform().getScaleX().setNumerator(settings.getScale());
        transform.getTransform().getScaleY().setNumerator(settings.getScale());

        // Numerators below 10 are raised to 10: a scale of 5 is written as 10/100 on both axes,
        // while 150 stays 150/100.
        if (transform.getTransform().getScaleX().getNumerator() < 10) {
            transform.getTransform().getScaleX().setNumerator(10);
        }
        if (transform.getTransform().getScaleY().getNumerator() < 10) {
            transform.getTransform().getScaleY().setNumerator(10);
        }

        transform.getTransform().getScaleX().setDenominator(100);
        transform.getTransform().getScaleY().setDenominator(100);

        transform.setReversed(settings.getVariableScale());
    }
}
