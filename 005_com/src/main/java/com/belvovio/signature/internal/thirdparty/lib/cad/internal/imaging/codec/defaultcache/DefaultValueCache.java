/*
 * Inherits ValueCache unchanged, caching one computed value per source.
 */
package com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.defaultcache;

import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.cache.ValueCache;

public class DefaultValueCache extends ValueCache {
}
