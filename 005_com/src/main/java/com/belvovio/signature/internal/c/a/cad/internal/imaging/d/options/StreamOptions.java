/*
 * Holds a NodeContainer source together with a strict flag, both fixed at construction.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.options;

import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.common.ComponentEntry;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.system.io.NodeContainer;

public class StreamOptions extends ComponentEntry {

    private final NodeContainer source;
    private final boolean strict;

    /**
     * Defaults strict to false.
     */
    public StreamOptions(NodeContainer source) {
        this(source, false);
    }

    /**
     * Both fields are final, so an instance cannot be pointed at another source later.
     */
    public StreamOptions(NodeContainer source, boolean strict) {
        this.source = source;
        this.strict = strict;
    }

    public NodeContainer getSource() {
        return source;
    }
}
