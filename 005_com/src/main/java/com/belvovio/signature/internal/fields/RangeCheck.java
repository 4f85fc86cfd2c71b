/*
 * Tests whether a value falls between a start and an end, with a binary reader available.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

interface RangeCheck {
   boolean isInRange(int value, int start, int end, BinaryReader reader) throws Exception;
}
