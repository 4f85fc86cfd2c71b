/*
 * Holds a blending mode and a gamma setting and sends the matching Composite to the host
 * renderer's Graphics2 whenever either one changes, and once at construction. Mode 1 selects Src
 * and any other mode selects SrcOver. A gamma of 2 or 3 wraps that choice in a GammaComposite.
 */
package com.belvovio.signature.internal.composite;

import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;

import java.awt.AlphaComposite;
import java.awt.Composite;

public class CompositeController {

    private GraphicsRenderer host;
    private int mode = 0;
    private int gamma = 0;

    /**
     * The host must already provide its graphics at this point, because the defaults (SrcOver, no
     * gamma) are applied at once.
     */
    public CompositeController(GraphicsRenderer host) {
        this.host = host;
        applyComposite(mode, gamma);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        applyComposite(this.mode, this.gamma);
    }

    public int getGamma() {
        return gamma;
    }

    public void setGamma(int gamma) {
        this.gamma = gamma;
        applyComposite(this.mode, this.gamma);
    }

    private void applyComposite(int mode, int gamma) {
        Composite composite;
        if (needsGamma(gamma)) {
            composite = new GammaComposite(createComposite(mode));
        } else {
            composite = createComposite(mode);
        }
        host.getGraphics2().setComposite(composite);
    }

    private Composite createComposite(int mode) {
        if (mode == 1) {
            return AlphaComposite.Src;
        } else {
            return AlphaComposite.SrcOver;
        }
    }

    private boolean needsGamma(int gamma) {
        return gamma == 3 || gamma == 2;
    }
}
