/*
 * A float value paired with an enabled flag, both readable and writable.
 */
package com.belvovio.signature.internal.chart.layout;

interface Setting {
    float getValue();

    void setValue(float value);

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
