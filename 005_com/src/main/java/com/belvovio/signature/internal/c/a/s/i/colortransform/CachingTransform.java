/*
 * Memoizes the parent's double-valued transform: each input color is turned into a
 * content-compared key, the first result computed for it is stored, and later calls with equal
 * contents replay it. The float pixel path goes straight to the parent with no caching.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Caches transformed values.
 */
public class CachingTransform extends ProfileTransform
{
	/**
	 * Storage for color transforms
	 */
	private Map<CacheKey, double[]> cache;
	
	/**
	 * Caches transformed values.
	 */
	public CachingTransform()
	{
		this.cache = new HashMap<CacheKey, double[]>();
	}

	@Override
	public void transformPixels(float[] bytes, float[] clut) 
	{
		super.transformPixels(bytes, clut);
	}

	@Override
	public void transformDoubles(double[] colors, double[] interpolated)
	{
		// The key copies colors, so a caller that reuses and overwrites its input array cannot
		// change an entry already in the map.
		CacheKey key = new CacheKey(colors);
		double[] value = cache.get(key);
		if (value == null)
		{
			double[] buffer = interpolated;
			super.transformDoubles(colors, buffer);
			double[] clutcolor = new double[buffer.length];
			// The stored result is a copy because interpolated belongs to the caller and is
			// overwritten on later calls; on a hit, value.length entries are copied back into it.
			System.arraycopy(buffer, 0, clutcolor, 0, buffer.length);
            cache.put(key, clutcolor);  
		}
		else
            System.arraycopy(value, 0, interpolated, 0, value.length);
	}
	
	static private class CacheKey
	{
		public double[] values;

		private CacheKey(double[] colors)
        {
            values = new double[colors.length];
            System.arraycopy(colors, 0, values, 0, colors.length);
        }
		
		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;
			if (obj == null || getClass() != obj.getClass()) 
				return false;
			CacheKey cacheKey = (CacheKey) obj;
			// Arrays from two different instances holding {0.5, 0.2} are one key; as Arrays.equals
			// does for doubles, 0.0 and -0.0 count as different keys.
			return Arrays.equals(values, cacheKey.values);
		}

		@Override
		public int hashCode() 
		{
			return Arrays.hashCode(values);
		}
	}
}
