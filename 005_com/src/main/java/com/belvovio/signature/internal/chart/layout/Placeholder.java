/*
 * Empty marker type, returned by Presentation.getPlaceholderSlides.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface Placeholder {
}
