/*
 * Holds a JPEG scan's spectral range, its packed approximation nibbles and its component ids,
 * together with per-scan decoding state: DC predictors, MCU count and index, and restart count.
 * readScanHeader parses a scan header from a JpegBitReader and checks it against a FrameHeader.
 * While parsing, it stores each listed component's table selector on the matching frame component.
 * writeScanHeader writes the marker bytes 0xFF 0xDA, the length, each component's id and table
 * byte, then the spectral and approximation bytes.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.environment.StringHelper;

public class JpegScanHeader
{
    public byte spectralEnd;
    public byte spectralStart;
    public byte approxBits;
    public int[] componentIds;
    private int[] dcPredictors;
    private int mcuCount;
    private int mcuIndex;
    private int restartCount;

    {
        spectralEnd = 63;
        dcPredictors = new int[10];
    }

    public JpegScanHeader(byte spectralStart, byte spectralEnd, int approxHigh,
                          int approxLow, int numComponents)
    {
        // The component ids start as a zero-filled array of the given length.
        this(spectralStart, spectralEnd, approxHigh, approxLow, new int[numComponents]);
    }

    public JpegScanHeader(byte spectralStart, byte spectralEnd, int approxHigh,
                          int approxLow, int[] componentIds)
    {
        this.setApproxHigh(approxHigh);
        this.setApproxLow(approxLow);
        this.spectralStart = spectralStart;
        this.spectralEnd = spectralEnd;
        this.componentIds = componentIds;
    }

    public JpegScanHeader()
    {
    }

    /**
     * High nibble of approxBits; for 0x21 this gives 2, and getApproxLow gives 1.
     */
    public int getApproxHigh()
    {
        return (approxBits & 0xff) >> 4;
    }

    public void setApproxHigh(int value)
    {
        // ORs value << 4 into the field without clearing the old high nibble. The constructors
        // call it while approxBits is still 0.
        approxBits = (byte) ((approxBits & 0xff) | (value << 4));
    }

    public int getApproxLow()
    {
        return ((approxBits & 0xff) & 0xf);
    }

    public void setApproxLow(int value)
    {
        // Clears the low nibble and ORs in value; a value above 15 would also set bits in the high
        // nibble.
        approxBits = (byte) ((((approxBits & 0xff) & 0xf0)) | value);
    }

    public int[] getDcPredictors()
    {
        return dcPredictors;
    }

    public void setDcPredictors(int[] value)
    {
        dcPredictors = value;
    }

    public int getMcuCount()
    {
        return mcuCount;
    }

    public void setMcuCount(int value)
    {
        mcuCount = value;
    }

    public int getMcuIndex()
    {
        return mcuIndex;
    }

    public void setMcuIndex(int value)
    {
        mcuIndex = value;
    }

    public int getRestartCount()
    {
        return restartCount;
    }

    public void setRestartCount(int value)
    {
        restartCount = value;
    }

    public static JpegScanHeader readScanHeader(JpegBitReader reader, FrameHeader frame)
    {
        JpegScanHeader result;
        result = new JpegScanHeader();
        // Skips the two bytes in front of the component count. When data runs out, readByte gives
        // 0, so any later fields read as 0.
        reader.skipBytes(2);
        int[] countHolder = new int[1];
        reader.readByte(countHolder);
        int count = countHolder[0];
        // A count above the frame's component count or above the ten predictor slots is rejected.
        if (count > frame.getComponents().length || count > result.getDcPredictors().length)
        {
            throw new CoreBaseException(StringHelper.DEFAULT_MESSAGE,
                    new CoreFormatException("Corrupted Jpeg scan component count definition. Cannot load image."));
        }

        result.componentIds = new int[count];

        //read component information structures
        for (int i = 0; i < count; i++)
        {
            int[] idHolder = new int[1];
            reader.readByte(idHolder);
            int componentId = idHolder[0];
            boolean found = false;
            int componentIndex = 0;
            BreakType[] components = frame.getComponents();
            // Linear search that compares each frame component's id as an unsigned byte against
            // the byte read.
            for (int j = 0; j < components.length; j++)
            {
                if ((components[j].getComponentId() & 0xff) == componentId)
                {
                    found = true;
                    componentIndex = j;
                    break;
                }

            }

            if (!found)
            {
                throw new CoreBaseException(StringHelper.DEFAULT_MESSAGE,
                        new CoreFormatException("Corrupted Jpeg scan component id definition. Cannot load image."));
            }

            // Stores the raw component id. writeScanHeader, by contrast, uses each entry as an
            // index into frame.getComponents().
            result.componentIds[i] = componentId;

            int[] selectorHolder = new int[1];
            reader.readByte(selectorHolder);
            int tableSelector = selectorHolder[0];
            // Changes the shared frame component, so reading a scan updates the frame's table
            // selectors.
            components[componentIndex].setTableSelector(tableSelector);
        }

        int[] startHolder = new int[1];
        reader.readByte(startHolder);
        int c = startHolder[0];
        int[] endHolder = new int[1];
        reader.readByte(endHolder);
        int e = endHolder[0];
        int[] approxHolder = new int[1];
        reader.readByte(approxHolder);
        int ax = approxHolder[0];

        result.spectralStart = (byte) c;
        result.spectralEnd = (byte) e;
        // The raw byte keeps both approximation nibbles together.
        result.approxBits = (byte) ax;
        return result;
    }

    public static void writeScanHeader(JpegOutputStream stream, FrameHeader frame,
                                       JpegScanHeader scan)
    {
        stream.writeByte((byte) 0xFF);
        stream.writeByte((byte) 0xDA);
        // Length is 6 plus 2 per component, so 3 components give 12.
        stream.writeUInt16((int) (6 + 2 * scan.componentIds.length) & 0xffff);
        stream.writeByte((byte) scan.componentIds.length);
        for (int i = 0; i < scan.componentIds.length; i++)
        {
            BreakType component = frame.getComponents()[scan.componentIds[i]];
            // The DC table index goes in the high nibble and the AC table index in the low nibble.
            // DC 1 with AC 1 gives 0x11.
            byte dc = (byte) ((component.getDcTableIndex() & 0xff) << 4);
            byte ac = (byte) (component.getAcTableIndex() & 0xff);
            byte tab = (byte) (dc | ac);

            stream.writeByte(component.getComponentId());
            stream.writeByte(tab);
        }

        stream.writeByte(scan.spectralStart);
        stream.writeByte(scan.spectralEnd);
        stream.writeByte(scan.approxBits);
    }
}
