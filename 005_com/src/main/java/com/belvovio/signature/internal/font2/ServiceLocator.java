/*
 * Provides one shared, lazily populated registry of an object pool, font, glyph and text caches,
 * and a renderer.
 */
package com.belvovio.signature.internal.font2;

public class ServiceLocator {
    /**
     * Created when the class is initialised, so getInstance never returns null and every caller
     * shares the same services.
     */
    private static ServiceLocator instance = new ServiceLocator();

    private ObjectPool pool;
    private FontCache fontCache;
    private GlyphCache glyphCache;
    private TextCache textCache;
    private Renderer renderer;

    public static ServiceLocator getInstance() {
        return instance;
    }

    /**
     * Each getter creates its service on its first call and returns that same object afterwards;
     * nothing here resets them.
     */
    public final ObjectPool getPool() {
        if (this.pool == null)
            this.pool = new ObjectPool();

        return this.pool;
    }

    public final FontCache getFontCache() {
        if (this.fontCache == null)
            this.fontCache = new FontCache();

        return this.fontCache;
    }

    public final GlyphCache getGlyphCache() {
        if (this.glyphCache == null)
            this.glyphCache = new GlyphCache();

        return this.glyphCache;
    }

    public final TextCache getTextCache() {
        if (this.textCache == null)
            this.textCache = new TextCache();

        return this.textCache;
    }

    public final Renderer getRenderer() {
        if (this.renderer == null)
            this.renderer = new Renderer();

        return this.renderer;
    }
}
