/*
 * Single-method contract that turns a ResolveContext into an int result.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ValueResolver {
	int resolve(ResolveContext context);
}
