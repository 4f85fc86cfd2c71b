/*
 * Supplies a FillBase through a single getter.
 */
package com.belvovio.signature.internal.chart.layout;

interface Provider {
    FillBase getProvider();
}
