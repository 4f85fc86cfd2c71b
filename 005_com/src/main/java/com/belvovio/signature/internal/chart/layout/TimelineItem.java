/*
 * Marker subtype of AnimationBase that declares no further members.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface TimelineItem extends AnimationBase {
}
