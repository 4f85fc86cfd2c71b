package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.StreamFactory;

/**
 * Cache settings.
 */
public final class CacheSettings
{
	/**
	 * Get cache type.
	 */
	public static int getCacheType() 
		{ return StreamFactory.getCacheType();
		}

}
