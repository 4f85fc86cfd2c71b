/*
 * A class with no members, holding no state and no behavior.
 */
package com.belvovio.signature.internal.chart.layout;

class EmptyMarker
{
}
