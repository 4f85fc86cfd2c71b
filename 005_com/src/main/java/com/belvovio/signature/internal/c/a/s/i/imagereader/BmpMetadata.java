/*
 * Read-only metadata holder that hands the reader's frame, header and container back to callers,
 * along with a transparent index. It exposes no metadata tree: getAsTree returns null, and
 * mergeTree and reset do nothing.
 */
package com.belvovio.signature.internal.c.a.s.i.imagereader;

import com.belvovio.signature.internal.c.a.s.i.decoder.GifHeader;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifImage;
import com.belvovio.signature.internal.gif.blocks.GifFrame;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

public class BmpMetadata extends IIOMetadata
{
    public BmpMetadata()
    {
        transparentIndex = -1;
        frame = null;
        dimensions = null;
    }

    /**
     * Fields get defaults first and are then overwritten; a null transparentIndex, which the
     * reader passes for frames without transparency, becomes -1.
     */
    public BmpMetadata(Integer transparentIndex, GifFrame frame, GifHeader header, GifImage imageInfo)
    {
        this.transparentIndex = -1;
        this.frame = null;
        dimensions = null;
        this.transparentIndex = transparentIndex != null ? transparentIndex.intValue() : -1;
        this.frame = frame;
        dimensions = header;
        this.imageInfo = imageInfo;
    }

    public boolean isReadOnly()
    {
        return true;
    }

    public Node getAsTree(String formatName)
    {
        return null;
    }

    public void mergeTree(String formatName, Node root)
        throws IIOInvalidTreeException
    {
    }

    public void reset()
    {
    }

    public GifFrame getFrame()
    {
        return frame;
    }

    public GifHeader getDimensions()
    {
        return dimensions;
    }

    public GifImage getImageInfo()
    {
        return imageInfo;
    }

    private int transparentIndex;
    private GifFrame frame;
    private GifHeader dimensions;
    private GifImage imageInfo;
}
