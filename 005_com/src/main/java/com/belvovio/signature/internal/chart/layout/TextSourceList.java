/*
 * Typed ObjectCollection of TextSource items that adds no members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface TextSourceList extends ObjectCollection<TextSource> {
}
