/*
 * Temporarily swaps a renderer's bounds for a nested drawing region and restores them afterwards,
 * unwrapping a ProxyRenderer so that the inner renderer receives the bounds. begin saves the
 * renderer's current bounds into a field and installs the new ones. end puts the saved bounds
 * back, or, when a proxy was unwrapped, copies the element state into the proxy and puts the proxy
 * back in place. The array overloads treat renderer[0] as an in/out slot. The overloads without an
 * array act on the context's layout info and need the context constructor.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.curves.StyledElement;

class RenderSwitch
{
    private com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle bounds = new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle();
    private ChartContext context;
    private ProxyRenderer proxy;
    
    RenderSwitch(ChartContext context)
    {
        super();
        this.context = context;
    }
    
    RenderSwitch()
    {
        super();
    }

    /**
     * When renderer[0] is a proxy, the slot is replaced by the inner renderer so that the caller
     * draws on it until end puts the proxy back.
     */
    final void begin(ElementRenderer[] renderer, com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle bounds)
    {
        if (com.belvovio.signature.internal.chart.layout.engine.imaging.helpers.TypeHelper.isInstanceOf(renderer[0], ProxyRenderer.class))
        {
            this.proxy = (ProxyRenderer)renderer[0];
            renderer[0] = this.proxy.getInnerRenderer();
        }
        renderer[0].getBounds().copyTo(this.bounds);
        renderer[0].setBounds(bounds.copy());
    }

    final void begin(com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle bounds)
    {
        // Copies the passed bounds so that later changes by the caller do not reach the renderer.
        // The renderer's previous bounds are saved separately in this.bounds.
        com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle oldBounds = new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
        if (com.belvovio.signature.internal.chart.layout.engine.imaging.helpers.TypeHelper.isInstanceOf(this.context.getLayoutInfo(), ProxyRenderer.class))
        {
            this.proxy = (ProxyRenderer)this.context.getLayoutInfo();
            this.context.setLayoutInfo(this.proxy.getInnerRenderer());
        }
        this.context.getLayoutInfo().getBounds().copyTo(this.bounds);
        this.context.getLayoutInfo().setBounds(oldBounds.copy());
    }

    final void end(ElementRenderer[] renderer)
    {
        // When a proxy was unwrapped, the saved bounds are not restored. Instead the element state
        // is copied into the proxy's element.
        if (this.proxy != null)
        {
            StyledElement origin = com.belvovio.signature.internal.chart.layout.engine.imaging.helpers.TypeHelper.castTo(renderer[0], ProxyRenderer.class).getElement();
            this.proxy.getElement().copyFrom(origin);
            renderer[0] = this.proxy;
        }
        else
        {
            renderer[0].setBounds(this.bounds.copy());
        }
    }

    final void end()
    {
        if (this.proxy != null)
        {
            StyledElement origin = com.belvovio.signature.internal.chart.layout.engine.imaging.helpers.TypeHelper.castTo(this.context.getLayoutInfo(), ProxyRenderer.class).getElement();
            this.proxy.getElement().copyFrom(origin);
            this.context.setLayoutInfo(this.proxy);
        }
        else
        {
            this.context.getLayoutInfo().setBounds(this.bounds.copy());
        }
    }
}
