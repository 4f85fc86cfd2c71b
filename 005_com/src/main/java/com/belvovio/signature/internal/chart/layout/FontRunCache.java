/*
 * Looks up a TextRunKey by name, charset, family, size, slope and trailing flag with a linear scan
 * of a BoundedCache. On a miss it builds one with FontSelector from the provider, then stores it
 * and trims the cache. The cache and provider are fixed at construction, and createSpec goes to
 * the provider without touching the cache.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.common.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;

import java.util.Iterator;

/// <summary>
/// Caches font runs resolved through a font provider.
/// </summary>
class FontRunCache {
    /**
     * The capacity comes from the constructor or from BoundedCache's own default. store calls trim
     * after every add.
     */
    private final BoundedCache cache;
    private final com.belvovio.signature.internal.font.FontProvider fontProvider;

    public FontRunCache(com.belvovio.signature.internal.font.FontProvider provider) {
        cache = new BoundedCache();
        fontProvider = provider;
    }

    public FontRunCache(int cacheCapacity, com.belvovio.signature.internal.font.FontProvider provider) {
        cache = new BoundedCache(cacheCapacity);
        fontProvider = provider;
    }

    public final TextRunKey getOrCreate(String requestedFontName, byte charset, int family,
                                         float emSize, int baseSlope, boolean trailing) {
        // A hit returns the first entry that TextRunKey.matches accepts, in enumeration order. A
        // null from createRun is returned without being cached, so the same request builds again
        // next time.
        TextRunKey result = find(requestedFontName, charset, family, emSize, baseSlope, trailing);
        if (result == null) {
            result = createRun(fontProvider, requestedFontName, charset, family, emSize, baseSlope, trailing);
            if (result != null) {
                store(result);
            }
        }
        return result;
    }

    public final com.belvovio.signature.internal.c.a.s.i.codec.FontSpec createSpec(String fontName, float emSize, int family) {
        return fontProvider.createFont(fontName, emSize, family);
    }

    /**
     * Same effect as clearCache, but overridable, while clearCache is final.
     */
    public void clear() {
        clearCache();
    }

    public final void clearCache() {
        cache.clear();
    }

    /**
     * getOrCreate always passes the cache's own provider here. The last selector argument is fixed
     * to false for every run built this way.
     */
    protected TextRunKey createRun(com.belvovio.signature.internal.font.FontProvider provider,
                                    String requestedFontName, byte charset, int family,
                                    float emSize, int baseSlope, boolean trailing) {
        FontSelector selector = new FontSelector(requestedFontName, baseSlope);
        return selector.select(provider, trailing, emSize, charset, family, false);
    }

    /**
     * The new entry is added before trim runs.
     */
    protected final void store(TextRunKey entry) {
        cache.add(entry);
        cache.trim();
    }

    private TextRunKey find(String requestedFontName, byte charset, int family,
                             float emSize, int baseSlope, boolean trailing) {
        // The finally block disposes the enumerator when it implements Disposable, also when a
        // match returns early.
        Iterator e = cache.getItems().getFontEnumerator();
        try {
            while (e.hasNext()) {
                TextRunKey entry = (TextRunKey) e.next();
                if (TextRunKey.matches(entry, requestedFontName, charset, family, baseSlope, emSize, trailing)) {
                    return entry;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(e, Disposable.class)) {
                ((Disposable) e).dispose();
            }
        }
        return null;
    }
}
