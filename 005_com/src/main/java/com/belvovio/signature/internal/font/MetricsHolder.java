/*
 * Wraps an integer-keyed dictionary of Double lists and returns the list stored under key 1230, or
 * null when that key is absent.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.ext.lib.core.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ext.lib.core.collections.Generic.GenericList;

public class MetricsHolder
{
	/**
	 * This empty dictionary is replaced by the constructor argument, whose reference is stored
	 * directly.
	 */
	private Dictionary2<Integer, GenericList<Double>> metrics = new Dictionary2();

	public MetricsHolder(Dictionary2<Integer, GenericList<Double>> metrics)
	{
		this.metrics = metrics;
	}

	public final GenericList<Double> getMetricsEntry()
	{
		GenericList<Double>[] genericListRef1 = new GenericList[]
		{
				(null)
		};
		metrics.tryGetValue(1230, genericListRef1);
		GenericList<Double> result = genericListRef1[0];
		return result;
	}
}
