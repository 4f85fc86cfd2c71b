/*
 * Base contract for a byte accumulate setting and an int additive setting, plus a label collection
 * and formatting timing.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ChartDataBase {

    byte getAccumulate();

    void setAccumulate(byte value);

    int getAdditive();

    void setAdditive(int value);

    StringCollection getLabels();

    AnimationTiming getFormatting();
}
