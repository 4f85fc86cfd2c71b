/*
 * Contract for range advances and for finding where text exceeds a width.
 */
package com.belvovio.signature.internal.core.api.shared.impl.textmeasure;

public interface TextMeasure {
   float getAdvance(int fromIndex, int toIndex);
   int getBreakIndex(int fromIndex, float width);
}
