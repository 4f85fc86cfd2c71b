/*
 * Typed ObjectCollection of Ranked items that adds no members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface RankedList extends ObjectCollection<Ranked> {
}
