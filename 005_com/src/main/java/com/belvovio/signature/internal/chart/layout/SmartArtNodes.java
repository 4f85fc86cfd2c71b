/*
 * Subtype of SmartArtNodeCollection that adds no members.
 */
package com.belvovio.signature.internal.chart.layout;

public interface SmartArtNodes extends SmartArtNodeCollection
{
}
