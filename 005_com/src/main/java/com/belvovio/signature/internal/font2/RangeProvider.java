/*
 * Single-method contract that exposes an array of FontDefinition ranges.
 */
package com.belvovio.signature.internal.font2;

public interface RangeProvider
{

	FontDefinition[] getRanges();
}
