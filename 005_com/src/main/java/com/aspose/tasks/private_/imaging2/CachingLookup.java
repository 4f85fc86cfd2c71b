/*
 * Wraps a ColorTable so that each lookup goes to the source at most once per cache slot, and later
 * calls are answered from memory. The constructor picks the cache from source.size(): a HashMap
 * for small tables, otherwise flag and value arrays indexed by the low 24 bits of the index.
 * Entries, once stored, are never replaced or cleared. Only lookup is cached; size, table, isReady
 * and lookupIndex go straight to the source.
 */
package com.aspose.tasks.private_.imaging2;

import java.util.HashMap;
import java.util.Map;

import com.aspose.tasks.private_.common.ArrayConverter;
import com.aspose.tasks.private_.codec.ColorTable;

/**
 * Caching color table lookup.<br>
 */
public final class CachingLookup implements ColorTable {
	private static abstract class Cache {
		protected final ColorTable source;
		protected Cache(ColorTable source) {
			this.source = source;
		}
		public abstract int lookup(int colorIndex);
	}
	private final Cache cache;
	private final ColorTable source;
	private static class MapCache extends Cache {
		/**
		 * Keyed by the full int index, so the map grows by one entry for each distinct index
		 * looked up.
		 */
		private final Map<Integer, Integer> map = new HashMap<Integer, Integer>();
		public MapCache(ColorTable source) {
			super(source);
		}
		public int lookup(int colorIndex) {
			Integer ret = map.get(colorIndex);
			if (ret == null) {
				ret = source.lookup(colorIndex);
				map.put(colorIndex, ret);
			}
			return ret.intValue();
		}
	}
	private static class ShortArrayCache extends Cache {
		private final short[] cache = new short[0x1000000];
		private final byte[] has = new byte[0x1000000];
		public ShortArrayCache(ColorTable source) {
			super(source);
		}
		public int lookup(int colorIndex) {
			short ret;
			int idx = (colorIndex & 0x00FFFFFF);
			if (has[idx] > 0) {
				ret = cache[idx];
			} else {
				int tmp = source.lookup(colorIndex);
				// 9 is the type code of the Int32 source value
				ret = ArrayConverter.castToInt16(Integer.valueOf(tmp), 9);
				has[idx] = 1;
				cache[idx] = ret;
			}
			return ret;
		}
	}
	/**
	 * Each array holds 0x1000000 (16,777,216) entries, so an instance takes about 64 MiB for
	 * values plus 16 MiB for flags, all allocated when it is constructed.
	 */
	private static class IntArrayCache extends Cache {
		private final int[] cache = new int[0x1000000];
		private final byte[] has = new byte[0x1000000];
		public IntArrayCache(ColorTable source) {
			super(source);
		}
		public int lookup(int colorIndex) {
			int ret;
			// Only the low 24 bits select a slot, so 0x01000005 and 0x00000005 both use slot 5 and
			// get whichever result was stored first. Negative indices also land in range.
			int idx = (colorIndex & 0x00FFFFFF);
			// The separate flag array is needed because 0 is a valid cached color and cannot mark
			// an empty slot.
			if (has[idx] > 0) {
				ret = cache[idx];
			} else {
				ret = source.lookup(colorIndex);
				has[idx] = 1;
				cache[idx] = ret;
			}
			return ret;
		}
	}
	/**
	 * Up to 256 entries use a map, and larger tables use the int cache, which keeps indices above
	 * 32767 intact. The array cache allocates its arrays here.
	 */
	public CachingLookup(ColorTable source) {
		// A size of 256 picks the map; a size of 257 or more picks the array cache.
		if (source.size() <= 256) {
			cache = new MapCache(source);
		} else if (source.size() <= 65536) {
			cache = new IntArrayCache(source);
		} else {
			cache = new IntArrayCache(source);
		}
		// The source is kept apart from the cache so that the pass-through methods can reach it
		// directly.
		this.source = source;
	}
	public int size() {
		return source.size();
	}
	public int[] table() {
		return source.table();
	}
	public boolean isReady() {
		return source.isReady();
	}
	public int lookup(int colorIndex) {
		return cache.lookup(colorIndex);
	}
	public int lookupIndex(int rgbColor) {
		return source.lookupIndex(rgbColor);
	}
}
