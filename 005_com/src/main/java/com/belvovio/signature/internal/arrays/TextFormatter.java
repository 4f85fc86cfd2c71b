/*
 * Renders the implementing object as text using a format and a Transformer.
 */
package com.belvovio.signature.internal.arrays;

public interface TextFormatter {

    String formatWith(String format, Transformer provider);
}
