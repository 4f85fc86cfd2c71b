/*
 * Declares a single boolean getter, getNoLocks.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ILockable {
    boolean getNoLocks();
}
