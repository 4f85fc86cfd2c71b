/*
 * Typed ObjectCollection of BuildInfo items that adds no members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface BuildInfoList extends ObjectCollection<BuildInfo> {
}
