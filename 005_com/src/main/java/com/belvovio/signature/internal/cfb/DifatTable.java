/*
 * Keeps the DIFAT, the list of sector indexes where the FAT is stored; the first 109 entries live
 * in the header and the rest in DIFAT sectors, each ending with a link to the next. On reading,
 * the header entries come from the stream and the sector chain is followed. On writing, entries
 * are appended and the table grows with link slots obtained from the linked FileAllocationTable.
 * It is then serialized as 436 header bytes plus overflow sectors.
 */
package com.belvovio.signature.internal.cfb;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.MathUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.lang.TypeHelper;

public class DifatTable extends FatTable {

    /**
     * Next free slot used by appendEntry.
     */
    private int position = 0;
    private FileAllocationTable allocationTable = null;
    /**
     * Stays -2 until the table first grows past the header, then holds the first overflow DIFAT
     * sector's index.
     */
    private int nextDifatSector = -2;

    public final void setFileAllocationTable(FileAllocationTable value) {
        allocationTable = value;
    }

    // only DIFAT entries
    public final int[] getEntries() {
        GenericList<Integer> difatEntries = new GenericList<Integer>();
        for (int i = 0; i < fat.length; i++) {
            // Skips link slots: with 128 ints per sector, index 236 (the 128th slot after the
            // header) and every 128th index after it hold a next-sector link, not an entry.
            if (i - 109 + 1 <= 0 || (i - 109 + 1) % 128 != 0) {
                difatEntries.addItem(fat[i]);
            }
        }
        return ArrayHelper.listToIntArray(difatEntries);
    }

    // first DIFAT sector after the 109 entries of the header
    public final int getNextDifatSector() {
        return nextDifatSector;
    }

    public DifatTable(int sectorSize) {
        initialize(0, sectorSize);
    }

    public DifatTable(int size, int sectorSize) {
        initialize(size, sectorSize);
    }

    private void initialize(int size, int sectorSize) {
        // first 109 DIFAT entries stored in compound file header
        this.fatIndex = 109;

        // size = number of DIFAT sectors
        if (size > 0) {
            // Room for the header entries plus sectorSize/4 ints per DIFAT sector; two 512-byte
            // sectors give 109 + 256 = 365 slots.
            fat = new int[109 + (sectorSize / 4) * size];
        } else {
            fat = new int[109];
        }

        // Every slot starts at -2, so unused slots read as negative and stop getEntryCount.
        ArrayHelper.fillInts(fat, -2);
        position = 0;
    }

    public final void read(RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        int i = 0;

        // Reads exactly the 109 header entries; overflow entries arrive later through readChain.
        while (i < 109) {
            fat[i] = reader.readInt32();
            i++;
        }

        if (i == 109) {
            directoryStart = 109;
        } else {
            updateEntryCount();
        }
    }

    /**
     * Full means every header slot is used or, once grown, only the last slot is left, which is
     * kept for the link. Growing out of the header records the first overflow sector in
     * nextDifatSector. Later growths write the new sector's index into the reserved slot before
     * the entry.
     */
    public final void appendEntry(int index) {
        if ((position > fat.length - 1 && fat.length == 109)
                || (position > (fat.length - 2) && fat.length != 109)) {
            // if FAT sector is full
            // if it is last sector in the header
            if (fat.length == 109) {
                // enlarge the table
                grow();
                // determines the sector of the next DIFAT entry
                nextDifatSector = allocationTable.findFreeSector();
            } else {
                // enlarge the table
                grow();
                fat[position] = allocationTable.findFreeSector();
                position++;
            }
        }
        // append the entry
        fat[position] = index;
        position++;
    }

    @Override
    public int getEntryCount() {
        // Recounted on every call because entries can be appended at any time.
        updateEntryCount();
        return directoryStart;
    }

    /**
     * Counts the leading non-negative slots, so [5, 6, -2, ...] gives 2; non-negative link slots
     * are counted too.
     */
    private void updateEntryCount() {
        directoryStart = -1;
        while (fat.length > (++directoryStart) && fat[directoryStart] >= 0) {
        }
    }

    /**
     * Processes a chain in the index table, starting from the given index and reading entries until
     * the end of the chain (i.e. a negative index entry).
     *
     * @param source      Source of the sectors.
     * @param startSector Index of the first sector of the chain.
     */
    public final void readChain(CompoundFileSource source, int startSector) {
        int i = startSector;

        // Each sector gives at most its length minus 4 bytes of entries, the last 4 being the
        // link; with 512-byte sectors that is 127 entries. The loop stops at a negative link or
        // when the table is full.
        while ((i > -1) && (fatIndex < fat.length)) {
            Sector sector = source.getSector(i);
            readFatEntries(sector, MathUtils.minInt((sector.getData().length - 4), (fat.length - fatIndex) * 4));

            i = readNextSector(sector);
        }

        // Change the index, so the chain cannot be read again
        fatIndex = 109;
        updateEntryCount();
    }

    /**
     * Reads a sector's final 4 bytes as the index of the next DIFAT sector.
     */
    private int readNextSector(Sector sector) {
        byte[] nextSectorBytes = new byte[4];
        System.arraycopy(sector.getData(), sector.getData().length - 4, nextSectorBytes, 0, 4);
        return LittleEndianConverter.readInt(nextSectorBytes);
    }

    // make sectors for all difat elements except first 109 entries
    // for FAT sectors
    @Override
    public GenericList<Sector> splitIntoSectors(int sectorSize) {
        int i = 0;
        int difatEntryCount = getEntryCount();
        GenericList<Sector> sectors = new GenericList<Sector>();

        // Only entries past 109 are packed, 4 bytes each with the low byte first, into 0xFF-filled
        // sectors. For 200 entries and 512-byte sectors, 109*4 + 512 = 948 is not below 800, so
        // the single sector takes the 91 remaining entries, 364 bytes.
        if (difatEntryCount > 109) {
            // write only sectors without first 109 elements
            int from = 109;
            while (from < difatEntryCount) {
                byte[] chunk = new byte[sectorSize];
                ArrayHelper.fillBytes(chunk, (byte) 0xFF);
                int toCopy;
                if ((from * 4) + sectorSize < (difatEntryCount * 4)) {
                    toCopy = sectorSize;
                } else {
                    toCopy = (difatEntryCount - from) * 4;
                }

                for (i = 0; i < toCopy; from++) {
                    // copy 4 bytes using shifting
                    chunk[i] = (byte) (fat[from] & 0xFF);
                    chunk[i + 1] = (byte) (fat[from] >> 8 & 0xFF);
                    chunk[i + 2] = (byte) (fat[from] >> 16 & 0xFF);
                    chunk[i + 3] = (byte) (fat[from] >> 24 & 0xFF);
                    i = i + 4;
                }

                // add a new sector
                sectors.addItem(new Sector(chunk));
            }
        }

        return sectors;
    }

    @Override
    public int getSectorCount(int sectorSize) {
        // Counts overflow sectors from the table's capacity, not from its used entries: 365 slots
        // with 512-byte sectors give ceil(1024/512) = 2.
        return TypeHelper.castToInt(MathUtils.ceiling((double) (4 * (fat.length - 109)) / sectorSize), 14);
    }

    // make bytes for storing in the header
    public final byte[] getHeaderBytes() {
        // 436 bytes is 109 entries of 4 bytes; slots beyond the entry count stay filled with 0xFF
        // bytes.
        byte[] headerDifat = new byte[436];
        ArrayHelper.fillBytes(headerDifat, (byte) 0xFF);

        for (int i = 0; i < getEntryCount() && i < 109; i++) {
            headerDifat[4 * i] = (byte) (fat[i] & 0xFF);
            headerDifat[4 * i + 1] = (byte) (fat[i] >> 8 & 0xFF);
            headerDifat[4 * i + 2] = (byte) (fat[i] >> 16 & 0xFF);
            headerDifat[4 * i + 3] = (byte) (fat[i] >> 24 & 0xFF);
        }

        return headerDifat;
    }
}
