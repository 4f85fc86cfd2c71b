package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.MathUtil;
import com.aspose.email.internal.n.MessageStreamWriter;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

// Provides I/O for sector chains.
class SectorChainIo {
    // Reads a sector chain.
    static FatTable readSectorChain(Stream containerStream, MailboxHeader layout) {
        MemoryStream buffer = new MemoryStream();
        byte[] sectorBuffer = new byte[layout.getSectorLayout().getSectorSize()];

        // Copy the first 109 sector indexes.
        containerStream.setPosition(76L);
        int length = MathUtil.min(layout.fatSectorCount, 109) * 4;
        containerStream.read(sectorBuffer, 0, length);
        buffer.write(sectorBuffer, 0, length);

        // Copy all other sector indexes.
        long sectorIndex = layout.firstDifatSector;
        for (int i = 0; i < layout.difatSectorCount; i++) {
            containerStream.setPosition(layout.getSectorLayout().getSectorOffset(
                    sectorIndex, true));
            containerStream.read(sectorBuffer, 0, layout.getSectorLayout()
                    .getSectorSize());
            int currentLength = layout.getSectorLayout().getLastIntIndex() * 4;
            buffer.write(sectorBuffer, 0, currentLength);
            // The last four bytes of the sector hold the index of the next sector (little-endian).
            int nextSectorIndex = (sectorBuffer[currentLength] & 255)
                    | ((sectorBuffer[currentLength + 1] & 255) << 8)
                    | ((sectorBuffer[currentLength + 2] & 255) << 16)
                    | ((sectorBuffer[currentLength + 3] & 255) << 24);
            sectorIndex = (long) nextSectorIndex & 0xFFFFFFFFL;
            if (sectorIndex == 4294967294L) {
                break;
            }
        }

        return new FatTable(buffer);
    }

    // Writes a sector chain to an OLE container.
    static void writeSectorChain(Stream containerStream, long chainHead, int sectorCount, MailboxHeader layout) {
        long currentSectorIndex = chainHead;
        MessageStreamWriter writer = new MessageStreamWriter(containerStream, TextEncoding.getUnicode());

        // Save the initial stream position to be able to return to it after writing the header indexes.
        long startStreamPosition = containerStream.getPosition();

        // Write up to 109 indexes into the header.
        containerStream.setPosition(76L);
        int fatIndexesInFile = MathUtil.min(sectorCount, 109);
        for (int i = 0; i < fatIndexesInFile; i++) {
            writer.writeUInt32(currentSectorIndex);
            currentSectorIndex++;
        }

        layout.getSectorLayout().padToSectorBoundary(writer);
        containerStream.setPosition(startStreamPosition);
        sectorCount -= fatIndexesInFile;

        // Sequentially designate the sectors in the rest of the chain.
        if (sectorCount > 0) {
            layout.firstDifatSector = layout.getSectorLayout().getSectorIndex(
                    containerStream.getPosition(), true);
            layout.difatSectorCount = 0;
            while (sectorCount > 0) {
                int indexesInFile = MathUtil.min(sectorCount, layout.getSectorLayout()
                        .getLastIntIndex());
                for (int i = 0; i < indexesInFile; i++) {
                    writer.writeUInt32(currentSectorIndex);
                    currentSectorIndex++;
                }

                layout.getSectorLayout().padToSectorBoundary(writer);
                sectorCount -= indexesInFile;
                layout.difatSectorCount++;

                // Step back four bytes and write the next sector index or the "end of chain" marker.
                containerStream.setPosition(containerStream.getPosition() - 4);

                if (sectorCount > 0) {
                    writer.writeUInt32(((layout.getSectorLayout().getSectorIndex(
                            containerStream.getPosition(), true) & 0xFFFFFFFFL) + 1L)
                            & 0xFFFFFFFFL);
                } else {
                    writer.writeUInt32(4294967294L);
                }
            }
        } else {
            layout.firstDifatSector = 4294967294L;
            layout.difatSectorCount = 0;
        }
    }
}
