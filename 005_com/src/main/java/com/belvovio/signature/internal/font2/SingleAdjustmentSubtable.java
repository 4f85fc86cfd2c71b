package com.belvovio.signature.internal.font2;

/**
 * Single adjustment positioning subtable: one value record applies to every glyph in the coverage.
 */
public class SingleAdjustmentSubtable extends IndexedTable
{
    private CoverageTable coverage;
    private int valueFormat;
    private ValueRecord value;

    /**
     * Initializes a new instance of the SingleAdjustmentSubtable class
     * @param offset The offset.
     * @param format Format.
     */
    public SingleAdjustmentSubtable(long offset, int format)
    {
        super(offset,format);
    }

    /**
     *  Returns the coverage table that defines the list of affected glyphs
     */
    public final CoverageTable getCoverage()
    { 
        return coverage;
    }

    /**
     * Returns a value record that defines the amount of adjustment to apply to each glyph in the coverage. A value of null signifies ValueFormat == 0
     */
    public final ValueRecord getValue()
    { 
        return value;
    }

    /**
     * Format for the value record, a bitfield that specifies the format of the value record.
     */
    public final int getValueFormat()
    { 
        return valueFormat;
    }

    /**
     * Parses the subtable.
     * @param reader The reader.
     */
    @Override
    public void parse(OpenTypeReader reader)
    {
        if (reader.getPosition() != (offset + 2 & 0xFFFFFFFFL))
            reader.seek(offset + 2 & 0xFFFFFFFFL);

        int coverageOffset = reader.readUInt16() & 0xFFFF;
        // The value record follows the header directly at the current position, so it must be read
        // before the coverage table, which is located by offset.
        this.valueFormat = reader.readUInt16();
        // A zero value format means the record has no bytes; value stays null and nothing is read.
        this.value = (this.valueFormat & 0xFFFF) == 0 ? null : FontTable.readTable(new ValueRecord(this.valueFormat, reader.getPosition(), offset & 0xFFFFFFFFL, false), reader);
        this.coverage = readTable(new CoverageTable(offset & 0xFFFFFFFFL, coverageOffset), reader);
    }

}
