package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TextEncoding;

final class OcxNameRecord extends OleStreamEntry {
	private String ocxName;

	/** Create OCX name record if it exists in storage. */
	static OcxNameRecord fromStream(CompoundStorage root) throws Exception {
		if (root.contains("\u0003OCXNAME")) {
			return new OcxNameRecord(root.getStream("\u0003OCXNAME"));
		}
		return null;
	}

	/** Creates OCX name record. */
	OcxNameRecord(String text) {
		this.ocxName = text;
	}

	/** Reads an Ocx name from stream. */
	private OcxNameRecord(PageSource s) throws Exception {
		BinaryReader reader = new BinaryReader(s, TextEncoding.getUnicode());
		StringBuilder sb = new StringBuilder();
		char ch = 0;

		while (Adapters.canRead(reader, 2) && ((ch = reader.readChar()) != '\0')) {
			sb.append(ch);
		}
		this.ocxName = sb.toString();
	}

	/**
	 * Write the name as a null-terminated wide string.
	 */
	@Override
	protected final void writeContent(BinaryWriter s) throws Exception {
		if (StringHelper2.isNotNullOrEmpty(ocxName)) {
			for (int i = 0; i < ocxName.length(); i++) {
				s.writeByte((byte) ocxName.charAt(i));
				s.writeByte((byte) 0);
			}
		}
		s.writeShort(0);
	}

	@Override
	protected final String getName() {
		return "\u0003OCXNAME";
	}

	final String getValue() {
		return this.ocxName;
	}
}
