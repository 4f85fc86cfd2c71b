/*
 * A read-only IIOMetadata that keeps a reference to a loaded TIFF container and a page index so
 * that callers can reach the frame through getPage. It offers no metadata tree: getAsTree returns
 * null and mergeTree throws. reset and createEmpty leave no source and index -1, so getPage on
 * such an object throws NullPointerException.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff2;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.InvalidOperationException2;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.tiff.BigDecimal2;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.tiff.TiffFrame;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

class TiffMetadata extends IIOMetadata {

    private BigDecimal2 source;
    /**
     * -1 marks that no page is chosen.
     */
    private int imageIndex = -1;

    private TiffMetadata() {
        super();
    }

    TiffMetadata(BigDecimal2 pageImages, int imageIndex) {
        this();
        this.source = pageImages;
        this.imageIndex = imageIndex;
    }

    public static TiffMetadata createEmpty() {
        return new TiffMetadata();
    }

    public BigDecimal2 getSource() {
        return source;
    }

    public TiffFrame getPage() {
        // Needs a source and an index inside its frame array.
        return source.getFrames()[imageIndex];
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
    public void mergeTree(String formatName, Node root) throws IIOInvalidTreeException {
        throw new InvalidOperationException2("Metadata is readonly");

    }

    @Override
    public void reset() {
        this.source = null;
        this.imageIndex = -1;
    }
}
