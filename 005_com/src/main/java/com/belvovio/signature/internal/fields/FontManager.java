/*
 * Provides font lookup through a shared static instance, though the public constructor also allows
 * separate instances with their own state. Each accessor shown synchronizes on one private lock,
 * so the cache, the substitution table and the lazily created default font are reached by one
 * thread at a time.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DefaultFontFactory;
import com.belvovio.signature.internal.pdf.FontCacheTable;
import com.belvovio.signature.internal.pdf.FontDescriptor;
import com.belvovio.signature.internal.pdf.FontInfo;
import com.belvovio.signature.internal.pdf.FontSubstitutionTable;

public class FontManager
{
    private static FontManager INSTANCE = new FontManager();

    /**
     * A private lock object keeps outside code from holding this monitor.
     */
    private Object lock;
    private FontCacheTable fontCache;
    private FontSubstitutionTable fontSubstitutes;
    private String defaultFontName;
    private boolean enableFontSubstitution;
    private FontInfo defaultFont;

    public String getDefaultFontName()
    {
        synchronized(lock)
        {
            return this.defaultFontName;
        }
    }

    public boolean getEnableFontSubstitution()
    {
        synchronized(lock)
        {
            return this.enableFontSubstitution;
        }
    }

    public static FontManager getInstance()
    {
        return INSTANCE;
    }

    public FontManager()
    {
        this.lock = new Object();
        this.fontCache = new FontCacheTable();
        this.fontSubstitutes = new FontSubstitutionTable();
        this.defaultFontName = "Times New Roman";
        this.enableFontSubstitution = true;
    }

    final FontInfo getCachedFont(String name, int index)
    {
        synchronized(lock)
        {
            return fontCache.getCached(name, index);
        }
    }

    final FontInfo getFontByDescriptor(FontDescriptor descriptor, int index)
    {
        synchronized(lock)
        {
            return fontCache.getByDescriptor(descriptor, index);
        }
    }

    final FontInfo getFallbackFont()
    {
        synchronized(lock)
        {
            FontInfo fontInfo;

            // The cache's fallback wins on every call. The factory default is built once, under
            // the lock, only when the cache has none, and is then reused.
            if ((fontInfo = fontCache.getFallback()) != null)
                return fontInfo;

            if (defaultFont == null)
                defaultFont = DefaultFontFactory.createDefaultFont();

            return defaultFont;
        }
    }

    final FontInfo getSubstitutedFont(String fontFamily, int index)
    {
        synchronized(lock)
        {
            // The cache is passed in while the lock is held, so the substitution runs against it
            // without interference from other threads.
            return fontSubstitutes.getSubstitute(fontFamily, index, fontCache);
        }
    }

    final void clearCache()
    {
        synchronized(lock)
        {
            // Only the cache is emptied; a default font created earlier stays in place.
            fontCache.clear();
        }
    }
}
