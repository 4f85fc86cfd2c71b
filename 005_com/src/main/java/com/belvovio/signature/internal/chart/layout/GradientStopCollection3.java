/*
 * Editable collection of gradient stops read by index and built by adding, inserting or appending
 * stops, with clear to empty it.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

public interface GradientStopCollection3 extends ObjectCollection<GradientStop3> {
    GradientStop3 getStop(int index);

    GradientStop3 addStop(float position, Color color);

    GradientStop3 insertStop(float position, int index);

    GradientStop3 appendStop(float position, int index);

    void clear();
}
