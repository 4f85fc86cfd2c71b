/*
 * Specializes ObjectCollection to FillHolder elements without adding any members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

public interface FillHolderCollection extends ObjectCollection<FillHolder>
{
}
