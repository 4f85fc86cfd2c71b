/*
 * Marker interface with no members; ValueResolver.resolve receives it.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ResolveContext {

}
