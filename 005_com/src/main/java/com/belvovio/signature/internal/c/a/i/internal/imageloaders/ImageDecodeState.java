/*
 * Holds the mutable values of one image decode in a single object: dimensions and bit depth, a
 * renderer, two stream sources, JFIF header data, EXIF and XMP metadata, a text value, and a map
 * of palette entries keyed by byte. It has no logic of its own. Each getter returns exactly what
 * the matching setter last stored, or the Java default of 0 or null if that setter was never
 * called. The setters store references as given, without checking them.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.exif.ExifWriter;
import com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg.JfifHeader;
import com.belvovio.signature.internal.c.a.i.internal.growable.GrowableIntArray;
import com.belvovio.signature.internal.imaging.internal.rendering.RawImageRenderer;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.imaging.engine.core.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.xmp.XmpMetadata;

public class ImageDecodeState {
    /**
     * Width and height have no range check here; an unset dimension reads as 0.
     */
    private int width;
    private int height;
    private int bitDepth;
    private RawImageRenderer colorModel;
    /**
     * Two independent stream sources; this class never opens, closes or checks either of them.
     */
    private StreamSource primarySource;
    private StreamSource secondarySource;
    private JfifHeader jpegData;
    private ExifWriter exifData;
    private XmpMetadata xmpData;
    private String text;
    /**
     * Maps a byte key to a growable int array; it is null until setPaletteEntries is called.
     */
    private Dictionary2<Byte, GrowableIntArray> paletteEntries;

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int val) {
        this.width = val;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int val) {
        this.height = val;
    }

    public int getBitDepth() {
        return this.bitDepth;
    }

    public void setBitDepth(int val) {
        this.bitDepth = val;
    }

    public RawImageRenderer getColorModel() {
        return this.colorModel;
    }

    public void setColorModel(RawImageRenderer val) {
        this.colorModel = val;
    }

    public StreamSource getPrimarySource() {
        return this.primarySource;
    }

    public void setPrimarySource(StreamSource val) {
        this.primarySource = val;
    }

    public StreamSource getSecondarySource() {
        return this.secondarySource;
    }

    public void setSecondarySource(StreamSource val) {
        this.secondarySource = val;
    }

    public JfifHeader getJpegData() {
        return this.jpegData;
    }

    public void setJpegData(JfifHeader val) {
        this.jpegData = val;
    }

    public ExifWriter getExifData() {
        return this.exifData;
    }

    public void setExifData(ExifWriter val) {
        this.exifData = val;
    }

    public XmpMetadata getXmpData() {
        return this.xmpData;
    }

    public void setXmpData(XmpMetadata val) {
        this.xmpData = val;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String val) {
        this.text = val;
    }

    public Dictionary2<Byte, GrowableIntArray> getPaletteEntries() {
        return this.paletteEntries;
    }

    /**
     * The map reference is stored as given, so any later change made through another holder of the
     * same map shows through getPaletteEntries.
     */
    public void setPaletteEntries(Dictionary2<Byte, GrowableIntArray> val) {
        this.paletteEntries = val;
    }
}
