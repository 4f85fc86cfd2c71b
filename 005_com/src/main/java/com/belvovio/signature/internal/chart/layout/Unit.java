/*
 * Empty marker type, extended by DirectionOrientation and returned by
 * SlideTransition.getAdvanceTrigger.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface Unit {
}
