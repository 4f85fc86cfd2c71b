/*
 * Plain holder for header facts gathered while parsing a JPEG: size, colour type, frame decoder,
 * colour-space and settings blocks, JFIF header, EXIF-derived tags and comment text.
 * JpegReader.parseJpeg fills it through the setters as it meets each segment, and readJpegImage
 * then reads it back through the getters to build an ImageOptions. Fields stay null or zero for
 * segments the stream did not contain.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.tiff.TiffIfd;
import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.core.jpeg.ComponentEntry;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg.JfifHeader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg.JpegFrameDecoder;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.options.StreamOptions;

public class JpegInfo {
    /**
     * Width and height come from the frame header masked with 0xffff, so they range from 0 to
     * 65535.
     */
    private int width;

    private int height;

    /**
     * After parsing this is 0, 1, 3, 4 or 5; a resolved value of 2 is stored as 1.
     */
    private int colorType;

    private JpegFrameDecoder frame;

    /**
     * Set only when the JPEG context's colour-space stream holds bytes, together with a default
     * xmpBlock.
     */
    private StreamOptions exifBlock;

    private StreamOptions xmpBlock;

    /**
     * Holds the header parsed from the first APP0 segment, or null if there was none.
     */
    private JfifHeader quantizationTable;

    /**
     * Tags from the first APP1 segment that readExif turned into a non-null result.
     */
    private TiffIfd metadata;

    /**
     * Text of the last comment segment before start-of-scan, because each comment segment replaces
     * the previous one.
     */
    private String comment;

    private ComponentEntry scanHeader;

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int value)
    {
        width = value;
    }

    public int getHeight()
    {
        return height;
    }

    public void setHeight(int value)
    {
        height = value;
    }

    public int getColorType()
    {
        return colorType;
    }

    public void setColorType(int value)
    {
        colorType = value;
    }

    public JpegFrameDecoder getFrame()
    {
        return frame;
    }

    public void setFrame(JpegFrameDecoder value)
    {
        frame = value;
    }

    public StreamOptions getExifBlock()
    {
        return exifBlock;
    }

    public void setExifBlock(StreamOptions value)
    {
        exifBlock = value;
    }

    public StreamOptions getXmpBlock()
    {
        return xmpBlock;
    }

    public void setXmpBlock(StreamOptions value)
    {
        xmpBlock = value;
    }

    public JfifHeader getQuantizationTable()
    {
        return quantizationTable;
    }

    public void setQuantizationTable(JfifHeader value)
    {
        quantizationTable = value;
    }
    
    public TiffIfd getMetadata()
    {
        return metadata;
    }

    public void setMetadata(TiffIfd value)
    {
        metadata = value;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String value)
    {
        comment = value;
    }


    public void setScanHeader(ComponentEntry scanHeader) {
        this.scanHeader = scanHeader;
    }
}
