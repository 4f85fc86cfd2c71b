/*
 * Declares an empty package-private abstract subtype of ObservableBase that adds no members.
 */
package com.belvovio.signature.internal.chart.layout;

abstract class AbstractThemeBase extends ObservableBase
{
}
