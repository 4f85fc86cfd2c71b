/*
 * Configures the loader in applyStyles by installing one collaborator per role. These are a cell
 * parser, header, row and attribute readers, an extended field reader, value and row sources built
 * from storage streams, an index loader, and a RecordOffsetTable2 as shared state. Only
 * construction and wiring happen here; reading is left to the installed objects.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.io.Stream;

class DocumentBuilder2 extends TaskDataLoader {

	@Override
	protected void applyStyles() {
		this.setCellParser(new SectionTableProvider());
		this.setHeaderReader(new ProtocolHeaderReader(getOwner()));
		this.setRowDecoder(new ShapeHandler(getOwner()));
		this.setAttributeReader(new SectionHandler(getOwner()));
		this.setExtendedFieldReader(new ExtendedFieldRecordReader());

		// This stream is opened once because it is both the third stream of the value source and
		// the input whose item count BracketSequence supplies.
		Stream stream = openStream(this.getNamesStorage(), StringDecoder.decode(new byte[] {}));
		this.setValueSource(new IndexedBlockLoader(openStream(this.getNamesStorage(), StringDecoder.decode(new byte[] {})), openStream(this.getNamesStorage(), StringDecoder.decode(new byte[] {})), stream, openStream(this.getNamesStorage(), StringDecoder.decode(new byte[] {})), 0x2F, new BracketSequence().getItemCount(stream), 0xCA, 4));
		this.setIndexLoader(new SortedIndexLoader(openStream(this.getDocumentStorage(), StringDecoder.decode(new byte[] {})), openStream(this.getDocumentStorage(), StringDecoder.decode(new byte[] {})), 0x0A, 0x0C, 0x08));
		this.setRowSource(new IndexedBlockLoader(findStream(this.getProtectionStorage(), StringDecoder.decode(new byte[] {})), openStream(this.getProtectionStorage(), StringDecoder.decode(new byte[] {})), findStream(this.getProtectionStorage(), StringDecoder.decode(new byte[] {})), openStream(this.getProtectionStorage(), StringDecoder.decode(new byte[] {})), 0x25, 0x32, 0xAC, 4));
		this.setSharedState(new RecordOffsetTable2());
	}
}
