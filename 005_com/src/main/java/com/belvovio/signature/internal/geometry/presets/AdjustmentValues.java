/*
 * Named numeric adjustment store: shapes read and write values by string key, such as "adj".
 */
package com.belvovio.signature.internal.geometry.presets;

public interface AdjustmentValues {
    double getAdjustment(String name);

    void setAdjustment(String name, double value);
}
