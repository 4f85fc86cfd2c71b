/*
 * Keeps at most one instance per class in the shared map. getOrCreate looks the class up under the
 * shared lock and, on a miss, builds an instance with the no-argument constructor and stores it.
 * dispose removes the entry keyed by the subclass's getClazz. Both steps hold the same lock, so a
 * lookup and its insert cannot interleave with another thread's.
 */
package com.belvovio.signature.domain;

import com.belvovio.signature.internal.lib.core.ms.convert.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;

public abstract class ResourceHolder <T> extends ResourceCacheBase  implements Disposable {


	protected abstract Class<T> getClazz();

	public static <T> T getOrCreate(Class<T> type) {
		T signOptions = null;
		synchronized(getLock())
		{
			Object[] container_signOptions = new Object[]{signOptions};
			boolean result =  !getCache().tryGetValue(TypeConverter.keyOf(type), container_signOptions);
			signOptions = (T)container_signOptions[0];
			if (result) {
				try {
					signOptions = type.newInstance();
				} catch (Exception e) {
					// Any construction failure, such as no accessible no-argument constructor, is
					// rethrown unchecked before addItem runs, so nothing is cached.
					throw new RuntimeException(e);
				}
				getCache().addItem(TypeConverter.keyOf(type), signOptions);
			}
		}
		return signOptions;
	}
	@Override
	public void dispose() {
		synchronized(getLock())
		{
			Object[] container_cachedHolder = new Object[]{null};
			boolean result =  getCache().tryGetValue(TypeConverter.keyOf(getClazz()), container_cachedHolder);
			Object cachedHolder = container_cachedHolder[0];
			if (result) {
				getCache().removeItemByKey(TypeConverter.keyOf(getClazz()));
			}
		}
	}
}
