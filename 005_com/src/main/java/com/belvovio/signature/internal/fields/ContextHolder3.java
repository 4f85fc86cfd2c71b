package com.belvovio.signature.internal.fields;

/**
 * Layout context.
 */
final class ContextHolder3 {
    
    /**
     * RenderContext4 passes itself here from its constructor, so this reference points to a
     * context that is still being built.
     */
    private RenderContext4 context;
    
    /**
     * Initializes a new instance of the class.
     * @param context The rendering context.
     */
    public ContextHolder3(RenderContext4 context) {
        this.context = context;
    }
    
}
