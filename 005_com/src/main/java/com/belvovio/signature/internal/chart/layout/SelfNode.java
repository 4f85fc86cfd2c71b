package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.PresOf;

/*
 * Layout node that holds a range specification
 */
class SelfNode extends LayoutNode {
    private RangeSpec scope;

    public RangeSpec getScope() {
        return scope;
    }

    /**
     * The scope is built once from the PresOf element and never replaced.
     */
    public SelfNode(PresOf presOf) {
        scope = new RangeSpec(presOf);
    }
}
