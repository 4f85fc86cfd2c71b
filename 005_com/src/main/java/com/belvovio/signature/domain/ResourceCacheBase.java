/*
 * Holds one process-wide map from a type key to a stored object, plus one shared lock object, both
 * created once in the static initializer. Subclasses reach both only through the protected getters
 * and must hold the lock while they use the map.
 */
package com.belvovio.signature.domain;

import com.belvovio.signature.internal.c.a.ms.convert.Type2;
import com.belvovio.signature.internal.lib.core.ms.system.collections.generic.Dictionary;

class ResourceCacheBase {
	private static Dictionary<Type2, Object> cache;
	private static Object lock;
	static {
		setCache(new Dictionary<Type2, Object>());
		setLock(new Object());
	}
	protected static Dictionary<Type2, Object> getCache() {
		return cache;
	}
	private static void setCache(Dictionary<Type2, Object> cache) {
		ResourceCacheBase.cache = cache;
	}

	protected ResourceCacheBase() {
	}
	protected static Object getLock() {
		return lock;
	}
	private static void setLock(Object lock) {
		ResourceCacheBase.lock = lock;
	}
}
