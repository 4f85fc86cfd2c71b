/*
 * Subtype of PresentationElement that declares no members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

public interface PresentationItem extends PresentationElement
{
}
