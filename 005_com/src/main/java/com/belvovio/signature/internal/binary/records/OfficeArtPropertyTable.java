/*
 * Keeps a list of property entries for a record of type 0xF00B, version 3, and either fills the
 * list from a fixed set of presets or reads and writes it through a stream. The record header
 * instance carries the entry count. applyPreset and writeBody set it from the list. readBody
 * passes it, with the header length, to the collection so it knows how many entries to parse.
 * getBodySize takes its result from the same collection, so the size and the written body follow
 * one list.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * The OfficeArtPropertyTable holds a collection of property entries.
 */
public class OfficeArtPropertyTable extends RecordBase {

    /**
     * Created once and never replaced; each method clears or refills this collection. getEntries
     * hands out this same list, so changes made through it are what writeBody later writes.
     */
    private final PathRecordCollection entries = new PathRecordCollection();

    /**
     * Initializes a new instance of the OfficeArtPropertyTable class.
     */
    public OfficeArtPropertyTable() {
        // Type 0xF00B and version 3 go to RecordBase; the header instance is set later from the
        // entry count.
        super(0xF00B, (byte) 3);
    }

    /**
     * Applies a preset.
     *
     * @param category The category to which the preset belongs.
     * @param preset   The preset to apply.
     */
    public final void applyPreset(int category, int preset) {
        // Clearing first means a preset replaces, rather than adds to, whatever entries were there
        // before, including entries read from a stream.
        entries.clear();
        // Only category 0 preset 0, category 1 presets 0 to 5 and category 2 presets 0 to 2 add
        // entries. Any other pair, such as applyPreset(0, 1) or applyPreset(3, 0), leaves the list
        // empty and the header instance 0.
        switch (category) {
            case 0:
                switch (preset) {
                    case 0:
                        // Each entry takes an id, false and a 32-bit value. These ids are written
                        // in decimal: 385, 387, 447, 448, 511 and 513 equal the 0x0181, 0x0183,
                        // 0x01BF, 0x01C0, 0x01FF and 0x0201 used in the hex presets below.
                        entries.add(new FlaggedLongRecord(385, false, 0x8000004L));
                        entries.add(new FlaggedLongRecord(387, false, 0x8000000L));
                        entries.add(new FlaggedLongRecord(447, false, 0x0100010L));
                        entries.add(new FlaggedLongRecord(448, false, 0x8000001L));
                        entries.add(new FlaggedLongRecord(511, false, 0x0080008L));
                        entries.add(new FlaggedLongRecord(513, false, 0x8000002L));
                        break;
                }
                break;

            case 1:
                switch (preset) {
                    // Within every preset the ids are added in ascending order.
                    case 0:
                        entries.add(new FlaggedLongRecord(385, false, 0x8000000L));
                        entries.add(new FlaggedLongRecord(387, false, 0x8000005L));
                        entries.add(new FlaggedLongRecord(403, false, 0x08B9F8EL));
                        entries.add(new FlaggedLongRecord(404, false, 0x068BDDEL));
                        entries.add(new FlaggedLongRecord(447, false, 0x0120012L));
                        entries.add(new FlaggedLongRecord(511, false, 0x0080000L));
                        entries.add(new FlaggedLongRecord(772, false, 0x0000009L));
                        entries.add(new FlaggedLongRecord(831, false, 0x0010001L));
                        break;
                    // Presets 1 to 5 share every entry except the value under id 0x0080. Preset 1
                    // alone also adds id 0x0087, so it has nine entries and presets 2 to 5 have
                    // eight.
                    case 1:
                        entries.add(new FlaggedLongRecord(0x007F, false, 0x0050001L));
                        entries.add(new FlaggedLongRecord(0x0080, false, 0x09732B0L));
                        entries.add(new FlaggedLongRecord(0x0087, false, 0x0000001L));
                        entries.add(new FlaggedLongRecord(0x0181, false, 0x8000004L));
                        entries.add(new FlaggedLongRecord(0x0183, false, 0x8000000L));
                        entries.add(new FlaggedLongRecord(0x01BF, false, 0x0110001L));
                        entries.add(new FlaggedLongRecord(0x01C0, false, 0x8000001L));
                        entries.add(new FlaggedLongRecord(0x01FF, false, 0x0090001L));
                        entries.add(new FlaggedLongRecord(0x0201, false, 0x8000002L));
                        break;
                    case 2:
                        entries.add(new FlaggedLongRecord(0x007F, false, 0x0050001L));
                        entries.add(new FlaggedLongRecord(0x0080, false, 0x0973778L));
                        entries.add(new FlaggedLongRecord(0x0181, false, 0x8000004L));
                        entries.add(new FlaggedLongRecord(0x0183, false, 0x8000000L));
                        entries.add(new FlaggedLongRecord(0x01BF, false, 0x0110001L));
                        entries.add(new FlaggedLongRecord(0x01C0, false, 0x8000001L));
                        entries.add(new FlaggedLongRecord(0x01FF, false, 0x0090001L));
                        entries.add(new FlaggedLongRecord(0x0201, false, 0x8000002L));
                        break;
                    case 3:
                        entries.add(new FlaggedLongRecord(0x007F, false, 0x0050001L));
                        entries.add(new FlaggedLongRecord(0x0080, false, 0x0973EDCL));
                        entries.add(new FlaggedLongRecord(0x0181, false, 0x8000004L));
                        entries.add(new FlaggedLongRecord(0x0183, false, 0x8000000L));
                        entries.add(new FlaggedLongRecord(0x01BF, false, 0x0110001L));
                        entries.add(new FlaggedLongRecord(0x01C0, false, 0x8000001L));
                        entries.add(new FlaggedLongRecord(0x01FF, false, 0x0090001L));
                        entries.add(new FlaggedLongRecord(0x0201, false, 0x8000002L));
                        break;
                    case 4:
                        entries.add(new FlaggedLongRecord(0x007F, false, 0x0050001L));
                        entries.add(new FlaggedLongRecord(0x0080, false, 0x097415CL));
                        entries.add(new FlaggedLongRecord(0x0181, false, 0x8000004L));
                        entries.add(new FlaggedLongRecord(0x0183, false, 0x8000000L));
                        entries.add(new FlaggedLongRecord(0x01BF, false, 0x0110001L));
                        entries.add(new FlaggedLongRecord(0x01C0, false, 0x8000001L));
                        entries.add(new FlaggedLongRecord(0x01FF, false, 0x0090001L));
                        entries.add(new FlaggedLongRecord(0x0201, false, 0x8000002L));
                        break;
                    case 5:
                        entries.add(new FlaggedLongRecord(0x007F, false, 0x0050001L));
                        entries.add(new FlaggedLongRecord(0x0080, false, 0x0974CBCL));
                        entries.add(new FlaggedLongRecord(0x0181, false, 0x8000004L));
                        entries.add(new FlaggedLongRecord(0x0183, false, 0x8000000L));
                        entries.add(new FlaggedLongRecord(0x01BF, false, 0x0110001L));
                        entries.add(new FlaggedLongRecord(0x01C0, false, 0x8000001L));
                        entries.add(new FlaggedLongRecord(0x01FF, false, 0x0090001L));
                        entries.add(new FlaggedLongRecord(0x0201, false, 0x8000002L));
                        break;
                }
                break;
            // Preset 0 here adds the same eight ids and values as category 1 preset 0, written in
            // hex instead of decimal; for example, 403 is 0x0193 and 831 is 0x033F.
            case 2:
                switch (preset) {
                    case 0:
                        entries.add(new FlaggedLongRecord(0x0181, false, 0x8000000L));
                        entries.add(new FlaggedLongRecord(0x0183, false, 0x8000005L));
                        entries.add(new FlaggedLongRecord(0x0193, false, 0x08B9F8EL));
                        entries.add(new FlaggedLongRecord(0x0194, false, 0x068BDDEL));
                        entries.add(new FlaggedLongRecord(0x01BF, false, 0x0120012L));
                        entries.add(new FlaggedLongRecord(0x01FF, false, 0x0080000L));
                        entries.add(new FlaggedLongRecord(0x0304, false, 0x0000009L));
                        entries.add(new FlaggedLongRecord(0x033F, false, 0x0010001L));
                        break;
                    // Presets 1 and 2 hold five entries each and differ only in the values under
                    // ids 0x0080 and 0x0301.
                    case 1:
                        entries.add(new FlaggedLongRecord(0x007F, false, 0x0040000L));
                        entries.add(new FlaggedLongRecord(0x0080, false, 0x097D0F4L));
                        entries.add(new FlaggedLongRecord(0x01BF, false, 0x0010001L));
                        entries.add(new FlaggedLongRecord(0x01FF, false, 0x0010001L));
                        entries.add(new FlaggedLongRecord(0x0301, false, 0x0000402L));
                        break;
                    case 2:
                        entries.add(new FlaggedLongRecord(0x007F, false, 0x0040000L));
                        entries.add(new FlaggedLongRecord(0x0080, false, 0x097D46CL));
                        entries.add(new FlaggedLongRecord(0x01BF, false, 0x0010001L));
                        entries.add(new FlaggedLongRecord(0x01FF, false, 0x0010001L));
                        entries.add(new FlaggedLongRecord(0x0301, false, 0x0000403L));
                        break;
                }
                break;
        }
        // The short cast keeps the low 16 bits of the count; no preset has more than nine entries,
        // so the instance is between 0 and 9.
        getHeader().setInstance((short) entries.getCount());
    }

    /**
     * Gets the entries that make up the table.
     */
    public final PathRecordCollection getEntries() {
        return entries;
    }

    /**
     * Reads the body of the record.
     *
     * @param rdr The stream source to read the record.
     */
    @Override
    protected void readBody(BinaryReader rdr) {
        // Clearing first stops entries from an earlier read or preset from mixing with the ones
        // parsed now.
        entries.clear();
        // This relies on the header having been read first, since its length bounds the bytes to
        // parse and its instance gives the number of entries.
        entries.readRecords(rdr, getHeader().getLength(), getHeader().getInstance());
    }


    /**
     * Writes the body of the record to the stream.
     *
     * @param wtr The stream to write the record.
     */
    @Override
    public void writeBody(BinaryWriter wtr) {
        // Setting the instance from the current count keeps it equal to the number written, even
        // after changes made through getEntries. Counts above 32767 do not fit the short cast.
        getHeader().setInstance((short) entries.getCount());
        entries.writeRecords(wtr);
    }


    /**
     * Gets the size of the body of the record in bytes.
     *
     * @return The size of the body.
     */
    @Override
    public int getBodySize() {
        // Delegates to the collection, so the size follows later changes to the entries just as
        // writeBody does.
        return entries.getTotalSize();
    }

}
