/*
 * Owns one QuadCurveElement and one GammaTables, both created when the holder is built and exposed
 * without setters, so the same instances last as long as the holder.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

public class ConfigHolder {
    private QuadCurveElement settings;
    private GammaTables gammaTables = new GammaTables();

    /**
     * GammaTables allocates a fresh curve, so entry 0 changes from 0.0f to -2.0f here while the
     * other 65535 entries stay 0.0f.
     */
    public ConfigHolder() {
        // sentinel value in the first curve entry
        gammaTables.getCurve()[0] = -2.0f;
        settings = new QuadCurveElement();
    }

    public QuadCurveElement getSettings() {
        return settings;
    }

    public GammaTables getGammaTables() {
        return gammaTables;
    }
}
