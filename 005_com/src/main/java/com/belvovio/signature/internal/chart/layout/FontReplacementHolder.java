/*
 * Exposes the collection of font replacements held by an implementer.
 */
package com.belvovio.signature.internal.chart.layout;

public interface FontReplacementHolder {
    FontReplacementCollection getReplacements();
}
