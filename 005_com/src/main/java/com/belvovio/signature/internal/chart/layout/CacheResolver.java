package com.belvovio.signature.internal.chart.layout;

class CacheResolver {

    /**
     * This is a per-instance cache, separate from the static one below.
     */
    private final FontCache2 cache = new FontCache2();

    public final FontCache2 getCache() {
        return cache;
    }

    /**
     * A single cache shared by every caller without a presentation context. It is static and not
     * final.
     */
    private static FontCache2 sharedCache = new FontCache2();

    public static FontCache2 getSharedCache() {
        return sharedCache;
    }

    /**
     * Reads rendering cache from slide render context.
     */
    public static FontCache2 cacheOfSlideContext(SlideRenderContext context) {
        // Every link in this chain must be non-null, or a NullPointerException is thrown.
        return context.getPresentationRef().getRenderingContext().getCache();
    }

    /**
     * Reads rendering cache from presentation export context.
     */
    public static FontCache2 cacheOfPresentationContext(PresentationContext2 context) {
        return context.getPresentationRef().getRenderingContext().getCache();
    }

    /**
     * Reads rendering cache from resource context.
     */
    public static FontCache2 cacheOfResourceCache(ResourceCache context) {
        return context.getContext().getRenderingContext().getCache();
    }

    /**
     * Reads rendering cache from text run context.
     */
    public static FontCache2 cacheOfTextRun(TextRunContext context) {
        // Throws ClassCastException if the target's presentation is not a Presentation2.
        return ((Presentation2) context.getTarget().getPresentation())
                .getRenderingContext()
                .getCache();
    }

    /**
     * Attempts to resolve presentation-like context from a document holder or its presentation.
     */
    public static Presentation2 findContext(DocumentHolder holder) {
        // The holder itself may already be the presentation.
        Presentation2 ctx = com.belvovio.signature.internal.chart.layout.shapes.impl.util.TypeHelper.cast(holder, Presentation2.class);
        if (ctx != null) {
            return ctx;
        }

        // A null holder, or a holder with no presentation, falls through to null.
        if (holder != null && holder.getPresentation() != null) {
            return com.belvovio.signature.internal.chart.layout.shapes.impl.util.TypeHelper.cast(holder.getPresentation(), Presentation2.class);
        }

        return null;
    }

    /**
     * Reads rendering cache from the holder's context if it exists; otherwise returns shared cache.
     */
    public static FontCache2 resolveCache(DocumentHolder holder) {
        Presentation2 ctx = findContext(holder);
        if (ctx != null) {
            // The handout master must be a FontCodec. The shared cache is used only when no
            // context is found.
            return ((FontCodec) ctx.getHandoutMaster()).getCache();
        }

        return getSharedCache();
    }
}
