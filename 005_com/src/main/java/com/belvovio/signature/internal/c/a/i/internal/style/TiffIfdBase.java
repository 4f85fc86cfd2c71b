/*
 * Base for TiffIfd that keeps directory entries in the inherited property store: setEntries stores
 * an array under key -1, while the main, thumbnail and extra getters read keys 0, 1 and 2.
 */
package com.belvovio.signature.internal.c.a.i.internal.style;

import com.belvovio.signature.internal.common.ported.imaging.internal.tiff.NodeContainer;

public class TiffIfdBase extends StylePropertyStore {
    private boolean enabled = true;

    private boolean appendMode;

    public void setAppendMode(boolean value) {
        this.appendMode = value;
    }

    public void setEntries(NodeContainer[] value) {
        setValues(-1, value);
    }

    public NodeContainer[] getMainEntries() {
        return getValues(0);
    }

    public NodeContainer[] getThumbnailEntries() {
        return getValues(1);
    }

    public NodeContainer[] getExtraEntries() {
        return getValues(2);
    }
}
