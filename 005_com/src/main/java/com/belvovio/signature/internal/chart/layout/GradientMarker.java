/*
 * Declares no members, so implementing it only tags a type.
 */
package com.belvovio.signature.internal.chart.layout;

public interface GradientMarker {
}
