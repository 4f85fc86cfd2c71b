/*
 * Typed ObjectCollection of Entry items that adds no members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface EntryList extends ObjectCollection<Entry> {
}
