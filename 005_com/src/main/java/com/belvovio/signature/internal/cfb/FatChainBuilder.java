/*
 * Builds and extends sector chains in an in-memory FAT. initializeChains loads an existing table
 * by reading every sector of the chain that stores it. appendSector and allocateSectors then link
 * newly found free sectors onto chains. A value of -1 marks a free slot and -2 the last sector of
 * a chain. findFreeSector scans forward from a cursor that never moves back, growing the table by
 * 128 entries when the scan reaches the end.
 */
package com.belvovio.signature.internal.cfb;

/**
 * Helper class for FAT table manipulation
 */
class FatChainBuilder extends FatTable
{
    /**
     * Scan cursor for findFreeSector; it only increases, so slots behind it are never checked
     * again.
     */
    private int nextFreeSector = 0;

    private int sectorSize = 0;

    public FatChainBuilder(int sectorSize)
    {
        this.sectorSize = sectorSize;
    }

    /**
     * Reads chain of existing sectors to buffer.
     * @param sectorIndex Start sector of the chain
     */
    public void initializeChains(int sectorIndex, FatReader fatReader, CompoundFileSource headerSource)
    {
        // get sector numbers from fat table
        int[] sectorChain = fatReader.getChain(sectorIndex);
        // initialize fat table
        fat = new int[sectorChain.length * (headerSource.getSector(0).getData().length / 4)];
        // The table is sized as chain length times entries per sector, using sector 0's length for
        // all sectors; for example, 2 sectors of 512 bytes give 256 entries. readFatEntries fills
        // from fatIndex, so this expects a builder whose fatIndex is still 0.
        for (int i = 0; i < sectorChain.length; i++)
        {
            // read each sector of the chain into the table
            Sector sector = headerSource.getSector(sectorChain[i]);
            readFatEntries(sector, sector.getData().length);
        }
    }

    /**
     * Appends new sector to the end of chain.
     * @param currentSector Sector of the chain, or a negative value for a new chain
     * @return appended sector
     */
    public int appendSector(int currentSector)
    {
        int[] chain = null;
        if (currentSector >= 0)
        {
            // fetch existing chain
            chain = getChain(currentSector);
        }
        else
        {
            // create new chain
            chain = new int[0];
        }
        // find free sector
        int newSector = findFreeSector();
        // A new chain has no tail to link, so only the new sector's own entry is set.
        if (chain.length != 0)
        {
            // set pointer to next sector for tail
            fat[chain[chain.length - 1]] = newSector;
        }
        // set last sector
        fat[newSector] = -2;
        return newSector;
    }

    /**
     * Helper method for finding free sector
     * @return free sector index
     */
    private int findFreeSector()
    {
        // Grows the table before scanning when the cursor is at the last slot; for example, with
        // 128 entries and the cursor at 127, the table becomes 256 entries.
        if ((nextFreeSector + 1) > (fat.length - 1))
        {
            // grow fat table
            expandFat();
        }

        while (fat[nextFreeSector] != -1)
        {
            // move cursor
            nextFreeSector++;
            if (nextFreeSector > (fat.length - 1))
            {
                // grow fat table
                expandFat();
            }
        }

        return nextFreeSector;
    }

    /**
     * Allocates new chain of sectors in fat table
     * @param sectorCount Number of sectors to be allocated
     * @return Chain beginning sector
     */
    public int allocateSectors(int sectorCount)
    {
        // Any negative value starts a new chain, and each later call appends to the previous
        // sector. A count of 0 or 1 still allocates exactly one sector.
        int firstSector, currentSector = firstSector = appendSector(-5);
        for (int i = 1; i < sectorCount; i++)
        {
            currentSector = appendSector(currentSector);
        }
        return firstSector;
    }
}
