/*
 * Loads and stores a table of 32-bit entries spread over fixed-size sectors of a stream, using the
 * inherited table as the entry list. readBlocks takes the sector locations from SectorChainIo and
 * appends each sector's entries in order. writeBlocks appends the table at the stream's current
 * position, adds marker entries for the sectors the table itself fills, and stores the resulting
 * sector count in the shared MailboxHeader. It then hands the chain of locations to SectorChainIo.
 * readBlocks relies on fatSectorCount already being set in the header; writeBlocks overwrites it.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.n.BinaryReader;
import com.aspose.email.internal.n.MessageStreamWriter;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class BlockStreamAccess extends FatTable {
	private final Stream stream;
	private final MailboxHeader layout;

	BlockStreamAccess(Stream target, MailboxHeader context) {
		this.stream = target;
		this.layout = context;
	}

	final void readBlocks() {
		FatTable table = SectorChainIo.readSectorChain(this.stream, this.layout);
		byte[] buffer = new byte[layout.getSectorLayout().getSectorSize()];
		BinaryReader reader = new BinaryReader(new MemoryStream(buffer), TextEncoding.getDefault());

		// One table sector is read per pass, up to fatSectorCount, and the counter is masked to
		// its low 32 bits before the comparison.
		for (long current = 0L; (current & 0xFFFFFFFFL) < this.layout.fatSectorCount; current += 1L) {
			this.stream.setPosition(this.layout.getSectorLayout().sectorToOffset(table.getEntry(current), true));

			// A short read means the stream ends inside a sector. It is reported as a corrupt file
			// rather than decoding stale bytes left in the buffer.
			if (this.stream.read(buffer, 0, this.layout.getSectorLayout().getSectorSize()) != this.layout.getSectorLayout().getSectorSize())
				throw new FileCorruptedException(StringDecoder.decode(new byte[]{}));

			// The reader wraps the one reused buffer, so it is rewound before each sector's
			// entries are decoded as unsigned 32-bit values.
			reader.getBaseStream().setPosition(0L);

			for (int i = 0; i < layout.getSectorLayout().getEntriesPerSector(); i++)
				addItem(reader.readUInt32());
		}
	}

	final void writeBlocks() {
		MemoryStream buffer = super.toStream();
		MessageStreamWriter writer = new MessageStreamWriter(this.stream, TextEncoding.getDefault());
		// This is the sector index where the table starts, taken from the current stream position;
		// it seeds the chain written at the end.
		long cursor = this.layout.getSectorLayout().offsetToSector(this.stream.getPosition(), true);
		int count = super.size();
		// This is the number of table sectors needed when the table also holds one entry per table
		// sector. For example, with 128 entries per sector and 300 entries, ceilDiv(300,128)=3,
		// then ceilDiv(303,128)=3 sectors.
		int sectors = IntMath.ceilDiv(count + IntMath.ceilDiv(count, this.layout.getSectorLayout().getEntriesPerSector()),
				this.layout.getSectorLayout().getEntriesPerSector());
		this.stream.write(buffer.getBuffer(), 0, (int) buffer.getLength());

		// entries for the sectors that hold the table itself
		for (int i = 0; i < sectors; i++)
			writer.writeUInt32(0xFFFFFFFDL);

		// The sector count is recomputed including the marker entries. In the example,
		// ceilDiv(300+3,128) is again 3.
		int difCount = IntMath.ceilDiv(count + sectors, this.layout.getSectorLayout().getEntriesPerSector());

		// the header holds only 109 table sector locations; the rest need extra index sectors
		if (difCount > 109) {
			// These index sectors hold the table locations beyond the first 109. Each gets its own
			// marker entry, and the table sector count is recomputed to include them.
			int difFat = IntMath.ceilDiv(difCount - 109, this.layout.getSectorLayout().getEntriesPerDifSector());

			for (int i = 0; i < difFat; i++)
				writer.writeUInt32(0xFFFFFFFCL);

			difCount = IntMath.ceilDiv(count + sectors + difFat, this.layout.getSectorLayout().getEntriesPerSector());
		}

		// The final count is stored in the shared header so a later readBlocks reads the same
		// number of table sectors.
		this.layout.fatSectorCount = difCount;
		// The last table sector is padded to full size before the chain starting at cursor is
		// written.
		this.layout.getSectorLayout().padSector(writer);
		SectorChainIo.writeSectorChain(this.stream, cursor, difCount, this.layout);
	}
}
