/*
 * Carries one render pass's settings: the RenderSettings2 owner, the bounds as an EmfPlusPoint,
 * the dpi, the stroke options and a rendered flag. Most getters forward to the owner, to its
 * document or to its render options.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Options2;

final class RenderContext3
{
    private RenderSettings2 owner;
    private EmfPlusPoint bounds;
    private int dpi;
    private StrokeState2 options;
    private boolean rendered;

    RenderContext3(RenderSettings2 owner, EmfPlusPoint bounds, int dpi, StrokeState2 options, boolean rendered)
    {
        this.owner = owner;
        this.bounds = bounds;
        this.dpi = dpi;
        this.options = options;
        this.rendered = rendered;
    }

    final void reportError(int code, String message)
    {
        owner.getReporter().report(2, 2, message);
    }

    final boolean isEmptyBounds()
    {
        // Width and height are cast to int before normalize and again after it, so fractional
        // sizes lose their fraction before the zero test.
        return (int) Adapters.normalize((int) bounds.getWidth()) == 0 || (int) Adapters.normalize((int) bounds.getHeight()) == 0;
    }

    final RenderSettings2 getOwner()
    {
        return owner;
    }

    final FontResolver getDocumentContext() throws Exception
    {
        return owner.getDocumentContext();
    }

    final Options2 getLayout() throws Exception
    {
        return owner.getDocument().getLayoutOptions();
    }

    final int getDmlEffectsRenderingMode()
    {
        return owner.getRenderOptions().getDmlEffectsRenderingMode();
    }

    final DrawingDocument getProvider() throws Exception
    {
        return owner.getDocument();
    }

    final EmfPlusPoint getImageInfo()
    {
        return bounds;
    }

    final int getDpi()
    {
        return dpi;
    }

    final float getScaleFactor()
    {
        // This is float division, so dpi 96 gives about 0.0104, and dpi 0 gives Infinity rather
        // than throwing an exception.
        return 1.0F / dpi;
    }

    final StrokeState2 getOptions()
    {
        return options;
    }

    final boolean isRendered()
    {
        return rendered;
    }

    // Always marks the context as rendered; the argument is ignored.
    final void markRendered(boolean rendered)
    {
        this.rendered = true;
    }
}
