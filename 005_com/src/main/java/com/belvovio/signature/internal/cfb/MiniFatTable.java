/*
 * Manages the mini FAT, an int array with one entry per mini sector, loaded from the sectors a
 * Border lists and extended as chains are allocated. In the scans here, -1 marks a free entry.
 * appendSector and allocateChain link new entries into chains, allocateEmpty reserves single
 * entries that getEmptySectors later lists, and nextFreeSector supplies each new index. setOwner
 * must come before any allocation that reaches the end of the table, because growth marks a sector
 * through the owner Border.
 */
package com.belvovio.signature.internal.cfb;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.base.shared.impl.conversion.TypeHelper;
import com.belvovio.signature.internal.core.base.shared.impl.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.core.base.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.base.shared.ms.System.MathUtils;

// Mini FAT table representation
public class MiniFatTable extends FatTable
{

    // Creates a mini FAT for the given sector size.
    public MiniFatTable(int sectorSize)
    {
        this.sectorSize = sectorSize;
    }

    // Load MiniFAT from given source
    public final void load(Border border, CompoundFileSource source)
    {
        int[] entries = border.getSectors();

        long miniFatSectors = source.getHeader().getSectorCount();
        // The header count may not be negative or exceed the sectors in the border's chain. Each 4
        // bytes of a sector hold one entry, so 2 sectors of 512 bytes give 256 entries.
        if (miniFatSectors < 0 || miniFatSectors > entries.length)
        {
            throw new BaseException("Mini FAT sector count exceeds the sectors of its chain!");
        }
        this.fat = new int[(int) miniFatSectors * this.sectorSize / 4];
        ArrayHelper.fillInts(fat, -1);
        for (int i = 0; i < miniFatSectors; i++)
        {
            // Indices are compared as unsigned 32-bit values. An index at or above 0xfffffffa is
            // not read; fatIndex is advanced by one sector's worth of entries instead, which
            // leaves those entries at -1.
            if ((entries[i] & 0xffffffffL) < 0xfffffffaL)
            {
                DataBlock block = source.getSector(entries[i]);
                readFatEntries(block, block.getData().length);
            }
            else
            {
                this.fatIndex += this.sectorSize/4;
            }
        }
    }

    // Append sector to end of chain.
    public final int appendSector(int startSec)
    {
        int[] sectors = null;
        // A negative start begins a new chain; otherwise the new index is linked after the last
        // sector of the existing chain. Either way, the new entry receives -2.
        if (startSec >= 0)
        {
            sectors = getChain(startSec);
        }
        else
        {
            sectors = new int[0];
        }
        int newIndex = nextFreeSector();
        if (sectors.length != 0)
        {
            fat[sectors[sectors.length - 1]] = newIndex;
        }
        fat[newIndex] = -2;
        return newIndex;
    }

    /// <param name="dataSectorCount">The number of sectors for that MiniStream should be allocated.</param>
    /// <returns>The sid of start allocated MiniSector.</returns>
    public final int allocateChain(int dataSectorCount)
    {
        // Any negative start works here. A count of 0 or 1 still allocates one sector, and each
        // later call links onto the sector just added.
        int sec1 = this.appendSector(-5);
        int res = sec1;
        for (int i = 1; i < dataSectorCount; i++)
        {
            sec1 = this.appendSector(sec1);
        }
        return res;
    }

    private int nextFreeSector()
    {
        while ((this.nextFree < fat.length) && (fat[this.nextFree] != -1))
        {
            this.nextFree ++;
        }
        // Grows the table once nextFree reaches its last entry. After growth, the first free entry
        // is set to -3 and reported to the border, and the free entry after it is the one
        // returned. nextFree only ever moves forward.
        if ((this.nextFree + 1) > (fat.length - 1))
        {
            this.expandFat();
            while (fat[this.nextFree] != -1)
            {
                this.nextFree ++;
            }
            fat[this.nextFree] = -3;
            this.border.markSector(this.nextFree);
        }
        while (fat[this.nextFree] != -1)
        {
            this.nextFree ++;
        }
        return this.nextFree;
    }

    public int getSectorCount(int sectorSize)
    {
        if (fat != null)
        {
            // Each entry takes 4 bytes: 256 entries at 512 bytes per sector give 2.
            return TypeHelper.toInt(MathUtils.ceiling((4 * fat.length) / ((double)sectorSize)), 14);
        }
        else
        {
            return 0;
        }
    }

    public final int allocateEmpty()
    {
        int sumval1 = this.nextFreeSector();
        fat[sumval1] = -4;
        return sumval1;
    }

    private Border border = null;

    /// <param name="border">The owner border, that will be used to manage the Mini FAT sectors.</param>
    public final void setOwner(Border border)
    {
        this.border = border;
    }

    private int sectorSize = 0;
    
    private int nextFree = 0;

    public final int[] getEmptySectors()
    {
        int entryCount = this.getEntryCount();
        GenericList<Integer> linkedList = new GenericList<Integer>();
        for (int i = 0; i < entryCount; i++)
        {
            if (this.fat[i] == -4)
            {
                linkedList.addItem(i);
            }
        }
        return ArrayHelper.listToIntArray(linkedList);
    }

}
