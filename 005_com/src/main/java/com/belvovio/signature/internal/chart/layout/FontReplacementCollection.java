/*
 * Object collection of FontReplacement entries with no extra members.
 */
package com.belvovio.signature.internal.chart.layout;

public interface FontReplacementCollection extends ObjectCollection<FontReplacement> {
}
