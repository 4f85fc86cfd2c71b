/*
 * In-memory FAT stored as an int array in which each entry holds the index of the next sector in
 * its chain. readFatEntries fills the array from little-endian sector data, and getChain follows
 * entries from a start index until -2 or -1. expandFat grows the array 128 entries at a time, and
 * splitIntoSectors encodes it back into sector-sized blocks padded with 0xFF. fatIndex is the
 * write cursor for readFatEntries and only advances, so successive calls append rather than
 * overwrite.
 */
package com.belvovio.signature.internal.cfb;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.lib.shared.impl.binary.ArrayHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.MathUtils;

///  FAT table
public abstract class FatTable
{
    ///  FAT table
    protected int[] fat = null;
    ///  Index of next entry to be read
    protected int fatIndex = 0;
    ///  Start of directory in sectors
    protected int directoryStart = 0;

    ///  Gets FAT table underlying array
    public int[] getFat()
    {
        return fat;
    }

    ///  Reads single sector as array of FAT table entries
    protected final void readFatEntries(Sector sector, int length)
    {
        byte[] data = sector.getData();
        int dataOffset = 0;

        // length must be a multiple of 4 and no larger than the sector data, and fat must have
        // room from fatIndex for length/4 entries.
        while (dataOffset < length)
        {
            // get one entry
            long entry = (data[dataOffset + 0] & 0xFFL);
            // Assembles four bytes little-endian; for example, FE FF FF FF gives 0xFFFFFFFE, which
            // the int cast below turns into -2.
            entry = entry + (((data[dataOffset + 1] & 0xFFL) << 8) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            entry = entry + (((data[dataOffset + 2] & 0xFFL) << 16) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            entry = entry + (((data[dataOffset + 3] & 0xFFL) << 24) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            // advance to next entry
            dataOffset += 4;
            // set entry
            fat[this.fatIndex] = (int)entry;
            this.fatIndex++;
        }
    }

    ///  Initializes a new instance of the "FatTable"entity.
    public FatTable()
    {
        fat = new int[0];
    }

    ///  Returns number of entries in fat
    public int getEntryCount()
    {
        return fat.length;
    }

    ///  Gets entire chain starting with sector index specified
    /// <param name = "index">start index</param>
    public final int[] getChain(int index)
    {
        // An empty table yields an empty chain for any index.
        if (fat.length == 0)
        {
            return new int[0];
        }

        GenericList<Integer> chain = new GenericList<Integer>();
        int sectorIndex = index;
        do
        {
            // The start index is always included, even if its own entry is free. For example, with
            // fat = {1, 3, -1, -2}, start 0 gives 0, 1, 3.
            chain.addItem(sectorIndex);
            // get next sector
            sectorIndex = fat[sectorIndex];
        }
        while (!(sectorIndex == -2 || sectorIndex == -1) );
        return ArrayHelper.listToIntArray(chain);
    }

    ///  Expands fat
    protected void expandFat()
    {
        // A null table starts at 128 entries. Otherwise the new slots are set to -1 before the old
        // entries are copied over, so findFreeSector sees them as free.
        if (this.fat == null)
        {
            // ensure minimal length
            this.fat = new int[128];
        }
        else
        {
            // ensure minimal length
            int[] fatNew = new int[this.fat.length + 128];
            ArrayHelper.fillInts(fatNew, -1);

            // copy old data to new array
            System.arraycopy(this.fat, 0, fatNew, 0, this.fat.length);
            this.fat = fatNew;
        }
    }

    ///  Returns number of sectors needed to hold fat table as bytes
    /// <param name = "sectorSize">sector size</param>
    public int getSectorCount(int sectorSize)
    {
        // For example, 300 entries with 512-byte sectors need 1200 bytes, which rounds up to 3
        // sectors.
        return (int)MathUtils.ceiling((double)(fat.length) * 4.0 / sectorSize);
    }

    ///  Splits whole table into sectors
    /// <param name = "sectorSize">sector size</param>
    /// <returns>list of sectors</returns>
    public GenericList<Sector> splitIntoSectors(int sectorSize)
    {
        GenericList<Sector> sectors = new GenericList<Sector>();

        int i = 0;
        while (i < this.getEntryCount())
        {
            byte[] sectorData = new byte[sectorSize];
            ArrayHelper.fillBytes(sectorData, (byte)0xFF);
            int sectorOffset = 0;
            // Full sectors take sectorSize bytes and the last takes only the remaining entries.
            // For example, 300 entries at 512 bytes give 128, 128, then 44 entries, and the rest
            // of the last sector stays 0xFF, which reads back as -1.
            int sectorDataLen = (i * 4 + sectorSize < this.getEntryCount() * 4) ? sectorSize : (this.getEntryCount() - i) * 4;
            while (sectorOffset < sectorDataLen)
            {
                // Each entry is written little-endian, mirroring readFatEntries.
                sectorData[sectorOffset] = (byte)(fat[i] & 0xFF);
                sectorData[sectorOffset + 1] = (byte)((fat[i] >> 8) & 0xFF);
                sectorData[sectorOffset + 2] = (byte)((fat[i] >> 16) & 0xFF);
                sectorData[sectorOffset + 3] = (byte)((fat[i] >> 24) & 0xFF);
                sectorOffset += 4;
                i++;
            }
            sectors.addItem(new Sector(sectorData));
        }

        return sectors;
    }
}
