/*
 * Packs an author's kind, id and optional name into a record of type 0xCD.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.common.system.ByteConverter;

class AuthorRecord extends RecordBase
{
	AuthorRecord(AuthorData author) throws Exception {
		this.type = 0xCD;
		int length = 6;

		// Byte 0 holds the kind, bytes 1–4 the id and byte 5 a name-present flag, with the name
		// from byte 6. The name "Ann" gives 6 + 4 + 6 = 16 bytes.
		if (author.name != null)
			length += 4 + author.name.length() * 2;

		this.data = new byte[length];
		int pos = 0;
		this.data[pos] = (byte) author.kind;
		pos++;
		System.arraycopy(ByteConverter.toBytes(author.id), 0, this.data, pos, 4);
		pos += 4;

		if (author.name != null)
			this.data[pos] = (byte) 1;

		pos++;

		if (author.name != null)
			RecordHelper.writeString(this.data, pos, author.name);
	}
}
