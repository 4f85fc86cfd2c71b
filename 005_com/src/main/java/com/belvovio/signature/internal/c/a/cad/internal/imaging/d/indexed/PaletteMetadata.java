/*
 * Read-only ImageIO metadata that carries a frame's parsed image block, the logical screen
 * descriptor and the whole parsed file from the reader to the writer, which writes them back. It
 * offers no DOM tree: getAsTree returns null, and mergeTree and reset do nothing.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.indexed;

import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.gif.Assignment;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.gif.LogicalScreenDescriptor;
import com.belvovio.signature.internal.cad.internal.imaging.gif.GifImageBlock;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

public class PaletteMetadata extends IIOMetadata {
    /**
     * -1 means no transparent color; the reader passes null for frames without one, and that null
     * is mapped to -1 below.
     */
    private int transparentIndex = -1;
    private GifImageBlock imageInfo = null;
    private LogicalScreenDescriptor frameInfo = null;
    private Assignment fileInfo;

    /**
     * Leaves every block null and the transparent index at -1.
     */
    public PaletteMetadata() {
        super();
    }

    public PaletteMetadata(Integer transparentIndex, GifImageBlock imageInfo, LogicalScreenDescriptor frameInfo, Assignment fileInfo) {
        this.transparentIndex = (transparentIndex != null) ? transparentIndex : -1;
        this.imageInfo = imageInfo;
        this.frameInfo = frameInfo;
        this.fileInfo = fileInfo;
    }

    public boolean isReadOnly() {
        return true;
    }

    public Node getAsTree(String formatName) {
        return null;
    }

    public void mergeTree(String formatName, Node root) throws IIOInvalidTreeException {
    }

    public void reset() {
    }

    public GifImageBlock getImageInfo() {
        return imageInfo;
    }

    public LogicalScreenDescriptor getFrameInfo() {
        return frameInfo;
    }

    public Assignment getFileInfo() {
        return fileInfo;
    }
}
