/*
 * Mutable holder for encoder state: the header, sample rounding settings, channel and palette maps
 * keyed by Byte, the scan writer, and a list of pages with pageIndex choosing the active one.
 * Accessors store and return values without checks, so it must be filled in before the writers
 * read it.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.core.settings.FillFormat;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.runtime.collections.generic.Dictionary;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.runtime.collections.generic.ObjectList;

public class ImageContext {
    /**
     * Public and unchecked; getActivePage indexes pages with it, so it has to stay within the
     * list.
     */
    public int pageIndex = 0;
    private int bitDepth;
    private Dictionary<Byte, EncodedBlock> channelMap;
    private int samplesPerRow;
    /**
     * Its dpi and offsetY fields give ChannelPixelWriter its padded height and stride, and
     * writeHeader serializes the same header.
     */
    private PaletteHeader header;
    /**
     * ChannelPixelWriter reads from it the sample rounding mode and the encoding mode that decides
     * whether the header is written.
     */
    private FillFormat sampleRounding;
    private int rowStride;
    private Dictionary<Byte, PaletteEntry> paletteMap;
    private ScanWriter dataInfo;
    private int channels;
    /**
     * Starts empty, so an active page exists only after pages are added or another list is set.
     */
    private ObjectList<ScanInfo> pages = new ObjectList<ScanInfo>();
    private int flags;

    public int getBitDepth() {
        return bitDepth;
    }

    public void setBitDepth(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public ScanInfo getActivePage() {
        return (pages.get_Item(pageIndex));
    }

    public Dictionary<Byte, EncodedBlock> getChannelMap() {
        return channelMap;
    }

    public void setChannelMap(Dictionary<Byte, EncodedBlock> channelMap) {
        this.channelMap = channelMap;
    }

    public int getSamplesPerRow() {
        return samplesPerRow;
    }

    public void setSamplesPerRow(int samplesPerRow) {
        this.samplesPerRow = samplesPerRow;
    }

    public PaletteHeader getHeader() {
        return header;
    }

    public void setHeader(PaletteHeader header) {
        this.header = header;
    }

    public FillFormat getSampleRounding() {
        return sampleRounding;
    }

    public void setSampleRounding(FillFormat sampleRounding) {
        this.sampleRounding = sampleRounding;
    }

    public void setRowStride(int rowStride) {
        this.rowStride = rowStride;
    }

    public Dictionary<Byte, PaletteEntry> getPaletteMap() {
        return paletteMap;
    }

    public void setPaletteMap(Dictionary<Byte, PaletteEntry> paletteMap) {
        this.paletteMap = paletteMap;
    }

    public ScanWriter getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(ScanWriter dataInfo) {
        this.dataInfo = dataInfo;
    }

    public int getChannels() {
        return channels;
    }

    public ObjectList<ScanInfo> getPages() {
        return pages;
    }

    public void setPages(ObjectList<ScanInfo> pages) {
        this.pages = pages;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
