/*
 * Marker subtype of ReferenceBase that declares no further members.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface ExtendedBase extends ReferenceBase {
}
