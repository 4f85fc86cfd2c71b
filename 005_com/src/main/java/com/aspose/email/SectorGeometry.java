package com.aspose.email;

class SectorGeometry {
    private int blockSize = 512;

    /**
     * Returns the file stream offset of the given sector
     *
     * @param sector      Sector number
     * @param skipPadding true for a standard sector, which lies one block further on;
     *                    false for a 64 byte mini sector
     * @return The offset of the sector
     */
    long toOffset(long sector, boolean skipPadding) {
        if (skipPadding) {
            // Standard offset calculation
            long offset = (sector & 0xFFFFFFFFL) + 1;
            offset *= getBlockSize();
            return offset;
        }

        // Mini-fat offset calculation
        return ((sector & 0xFFFFFFFFL) * 64L);
    }

    void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }

    int getBlockSize() {
        return this.blockSize;
    }

    // takes into account that the entry count depends on the geometry of the file stream
    int getEntriesPerBlock() {
        return getBlockSize() /  4;
    }

    int getLastIndex() {
        return getEntriesPerBlock() - 1;
    }
}
