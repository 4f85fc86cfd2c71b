/*
 * Maps three fixed slots of the inherited ChunkStore to header, footer and body arrays of
 * FormatProvider, each getter and setter delegating to collectChunks or putChunks with that slot's
 * number, and also holds two flags.
 */
package com.belvovio.signature.internal.c.a.s.i.layout2;

import com.belvovio.signature.internal.core.base.shared.imaging.image.FormatProvider;

public class SectionLayout extends ChunkStore {

    /**
     * Starts true, and no method in this class changes it.
     */
    private boolean active = true;
    /**
     * Defaults to false until setVisible is called, and nothing here reads it.
     */
    private boolean visible;

    public void setVisible(boolean value) {
        this.visible = value;
    }

    // Chunk slots: 0 = header, 1 = footer, 2 = body
    public FormatProvider[] getHeader() {
        return collectChunks(0);
    }

    public void setHeader(FormatProvider[] value) {
        // Each setter must use the same slot number as its getter, or a header written here would
        // be read back as another section.
        putChunks(0, value);
    }

    public FormatProvider[] getFooter() {
        return collectChunks(1);
    }

    public void setFooter(FormatProvider[] value) {
        putChunks(1, value);
    }

    public FormatProvider[] getBody() {
        return collectChunks(2);
    }

    public void setBody(FormatProvider[] value) {
        putChunks(2, value);
    }
}
