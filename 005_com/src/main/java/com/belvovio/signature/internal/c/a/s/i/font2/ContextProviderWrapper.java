/*
 * Forwards the four context getters and setState to the wrapped delegate unchanged, leaving
 * subclasses to supply only handleOperator. The forwarding methods are final, so a subclass cannot
 * change how contexts are shared with the delegate.
 */
package com.belvovio.signature.internal.c.a.s.i.font2;

abstract class ContextProviderWrapper implements ContextProvider {

    private ContextProvider delegate;

    public ContextProviderWrapper(ContextProvider delegate) {
        this.delegate = delegate;
    }

    public abstract void handleOperator(String str);

    @Override
    public final GraphicsStateHolder getFontContext() {
        return this.delegate.getFontContext();
    }

    @Override
    public final PsOperandStack getImageContext() {
        return this.delegate.getImageContext();
    }

    @Override
    public final Logger2 getPathContext() {
        return this.delegate.getPathContext();
    }

    @Override
    public final FontTableHolder2 getTextContext() {
        return this.delegate.getTextContext();
    }

    @Override
    public final void setState(SegmentedByteReader canvas) {
        this.delegate.setState(canvas);
    }
}
