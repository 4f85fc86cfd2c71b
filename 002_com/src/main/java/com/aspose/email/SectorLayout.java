/*
 * Converts between sector numbers and byte offsets in two units, the settable sectorSize (512 by
 * default) and a fixed 64-byte unit, and pads a writer to a sector boundary.
 */
package com.aspose.email;

import com.aspose.email.internal.n.MessageStreamWriter;

class SectorLayout extends Object {
    final long getSectorOffset(long sector, boolean secondary) {
        if (secondary) {
            // Sector numbers are masked to unsigned 32 bits and shifted by one sector, so with
            // 512-byte sectors sector 3 starts at 2048; getSectorIndex undoes this.
            return ((sector & 0xffffffffL) + 1) * this.getSectorSize();
        } else {
            // mini sectors are 64 bytes
            return (sector & 0xffffffffL) * 64L;
        }
    }

    final long getSectorIndex(long fileOffset, boolean secondary) {
        if (secondary) {
            return (fileOffset / (long) this.getSectorSize()) - 1;
        } else {
            return (fileOffset / 64L);
        }
    }

    final void padToSectorBoundary(MessageStreamWriter writer) {
        // Each step writes four bytes, so the position must be a multiple of four; at 1000 with
        // 512-byte sectors, six writes reach 1024.
        while (writer.getBaseStream().getPosition() % (long) this.getSectorSize() != 0) {
            writer.writeUInt32(4294967295L);
        }
    }

    final void setSectorSize(int value) {
        sectorSize = value;
    }

    private int sectorSize = 512;

    final int getSectorSize() {
        return sectorSize;
    }

    final int getIntsPerSector() {
        return this.getSectorSize() / 4;
    }

    final int getLastIntIndex() {
        return this.getIntsPerSector() - 1;
    }
}
