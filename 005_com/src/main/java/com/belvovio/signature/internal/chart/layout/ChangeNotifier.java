/*
 * Registers and unregisters ChangeListener objects with whatever implements it.
 */
package com.belvovio.signature.internal.chart.layout;

interface ChangeNotifier {
    void addListener(ChangeListener listener);

    void removeListener(ChangeListener listener);
}
