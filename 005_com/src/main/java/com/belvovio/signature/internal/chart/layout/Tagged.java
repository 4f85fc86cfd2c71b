/*
 * Empty marker interface with no members, so implementers gain only the type.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface Tagged {
}
