/*
 * Serializes a link's optional location and its required target, both as strings, into a record of
 * type 0x42c.
 */
package com.belvovio.signature.internal.biff.records;

class LinkRecord extends RecordBase
{
	LinkRecord(LinkData link) throws Exception {
		this.type = 0x42c;
		// Counts 4 leading zero bytes plus the location's 4-byte prefix, which is reserved even
		// when location is null.
		int len = 8;
		if (link.location != null)
			len += link.location.length() * 2;

		len += 4 + link.target.length() * 2;
		this.data = new byte[len];
		// The returned offset marks where location ends, so target follows it directly.
		int pos = RecordHelper.writeString(this.data, 4, link.location);
		RecordHelper.writeString(this.data, pos, link.target);
	}
}
