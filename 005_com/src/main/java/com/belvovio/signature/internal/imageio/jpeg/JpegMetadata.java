/*
 * Read-only IIOMetadata that only carries a parsed JpegImage from JpegImageReader to
 * JpegImageWriter; it exposes no metadata tree, and mergeTree and reset do nothing.
 */
package com.belvovio.signature.internal.imageio.jpeg;

import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegImage;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

public class JpegMetadata extends IIOMetadata {

    private JpegImage frame;

    /**
     * The frame may be null, as JpegImageWriter's default image metadata passes.
     */
    public JpegMetadata(JpegImage frame) {
        this.frame = frame;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public Node getAsTree(String formatName) {
        return null;
    }

    @Override
    public void mergeTree(String formatName, Node root)
            throws IIOInvalidTreeException {
    }

    @Override
    public void reset() {
    }

    public JpegImage getFrame() {
        return this.frame;
    }
}
