/*
 * Reads a positioning value record whose layout is given by the bits of valueFormat. The low four
 * bits each select a 16-bit placement or advance value, and the next four each select a 16-bit
 * offset to a DeviceTable, measured from the enclosing table's offset. parse reads the values in
 * bit order starting at the record's own offset, then loads any device tables through readTable.
 * When hasDeltaFlag is set, it restores the reader's position afterwards so that a caller reading
 * consecutive records stays in place.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.lib.core.runtime.ex.ArgumentException;

public class ValueRecord extends FontTable
{

    
    public final int getXPlacement() {
        return xPlacement;
    }
    private int xPlacement;
    
    public final int getYPlacement() {
        return yPlacement;
    }
    private int yPlacement;
    
    public final int getXAdvance() {
        return xAdvance;
    }
    private int xAdvance;
    
    public final int getYAdvance() {
        return yAdvance;
    }
    private int yAdvance;
    
    public final DeviceTable getXPlacementDevice() {
        return xPlacementDevice;
    }
    private DeviceTable xPlacementDevice = null;
    
    public final DeviceTable getYPlacementDevice() {
        return yPlacementDevice;
    }
    private DeviceTable yPlacementDevice = null;
    
    public final DeviceTable getXAdvanceDevice() {
        return xAdvanceDevice;
    }
    private DeviceTable xAdvanceDevice = null;
    
    public final DeviceTable getYAdvanceDevice() {
        return yAdvanceDevice;
    }
    private DeviceTable yAdvanceDevice = null;
    private int valueFormat;
    
    public final int getValueFormat() {
        return valueFormat;
    }
    private long baseOffset;
    private boolean hasDeltaFlag;
    
    public ValueRecord(int valueFormat,long offset,long tableOffset,boolean hasDeltaFlag)
    {
        super(offset);
        // Only the low 16 bits count, so a format whose lower half is zero is rejected even if
        // higher bits are set.
        if ((valueFormat & 65535) == 0)
        {
            throw new ArgumentException("ValueFormat passed for ValueRecord table must not be 0");
        }
    
        this.valueFormat = valueFormat;
        this.baseOffset = tableOffset;
        this.hasDeltaFlag = hasDeltaFlag;
    }

    @Override
    public  void parse(GlyphReader v)
    {
        // The offset is masked to an unsigned 32-bit value, and the reader seeks only if it is not
        // already there.
        if (v.getPosition() != (offset & 4294967295L))
        {
            v.seek(offset & 4294967295L);
    
        }
        // Fields appear in the stream in bit order, so these checks must stay in this sequence.
        // For example, format 0x0005 reads xPlacement and then xAdvance, consuming 4 bytes.
        if ((int)((int)((int)(valueFormat & 65535)) & 1) != 0)
        {
            // The 16-bit value is stored as an int with no sign conversion, so values come out in
            // the range 0 to 65535.
            xPlacement = (int)(v.readUInt16());
    
        }
        if ((int)((int)((int)(valueFormat & 65535)) & 2) != 0)
        {
            yPlacement = (int)(v.readUInt16());
    
        }
        if ((int)((int)((int)(valueFormat & 65535)) & 4) != 0)
        {
            xAdvance = (int)(v.readUInt16());
    
        }
        if ((int)((int)((int)(valueFormat & 65535)) & 8) != 0)
        {
            yAdvance = (int)(v.readUInt16());
    
        }
        // An offset of zero means no device table for that value.
        int xPlacementOffset = 0;
        int yPlacementOffset = 0;
        int xAdvanceOffset = 0;
        int yAdvanceOffset = 0;
        if ((int)((int)((int)(valueFormat & 65535)) & 16) != 0)
        {
            xPlacementOffset = (int)((int)(v.readUInt16() & 65535));
    
        }
        if ((int)((int)((int)(valueFormat & 65535)) & 32) != 0)
        {
            yPlacementOffset = (int)((int)(v.readUInt16() & 65535));
    
        }
        if ((int)((int)((int)(valueFormat & 65535)) & 64) != 0)
        {
            xAdvanceOffset = (int)((int)(v.readUInt16() & 65535));
    
        }
        if ((int)((int)((int)(valueFormat & 65535)) & 128) != 0)
        {
            yAdvanceOffset = (int)((int)(v.readUInt16() & 65535));
    
        }
        // The position after the record is saved only when hasDeltaFlag is set; otherwise 0 marks
        // that there is nothing to restore.
        long oldPosition = hasDeltaFlag ? v.getPosition() : ((long)0);
        if (xPlacementOffset != 0)
        {
            // The device offset is relative to baseOffset: with a table offset of 1000 and an
            // xPlacementOffset of 32, the DeviceTable is read at 1032.
            xPlacementDevice = readTable(new DeviceTable(baseOffset + xPlacementOffset), v);
    
        }
        if (yPlacementOffset != 0)
        {
            yPlacementDevice = readTable(new DeviceTable(baseOffset + yPlacementOffset), v);
    
        }
        if (xAdvanceOffset != 0)
        {
            xAdvanceDevice = readTable(new DeviceTable(baseOffset + xAdvanceOffset), v);
    
        }
        if (yAdvanceOffset != 0)
        {
            yAdvanceDevice = readTable(new DeviceTable(baseOffset + yAdvanceOffset), v);
    
        }
        // A saved position of 0 is treated like no saved position, so no seek happens in that
        // case.
        if (oldPosition != 0)
        {
            v.seek(oldPosition);
    
        }
    }
}
