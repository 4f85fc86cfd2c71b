/*
 * Read-only view that exposes a single int build type code.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface BuildInfo {
    int getBuildType();
}
