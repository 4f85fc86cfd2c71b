/*
 * Reads one length-prefixed string record from a binary stream. A zero length gives empty text.
 * Two reserved length values give no text and are followed by a 32-bit offset. Any other length
 * must equal the null-terminated string's length plus one.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.FormatException2;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.chart.layout.shapes.impl.types.TypeHelper;

class StringRecord {
	private final long byteLength;
	private final String text;
	private long rawOffset;

	private StringRecord(BinaryReader reader) {
		this.byteLength = reader.readUInt32();
		if ((this.byteLength & 0xffffffffL) == 0L) {
			this.text = "";
		} else if (this.byteLength != 4294967295L && this.byteLength != 4294967294L) {
			// With any other length, "abc" must have a stored length of 4, or FormatException2 is
			// thrown.
			this.text = ArrayHelper.readNullTerminatedString(reader);
			// the stored length includes the terminating character
			if (this.text.length() + 1 != (this.byteLength & 0xffffffffL)) {
				throw new FormatException2();
			}
		} else {
			// The two largest unsigned 32-bit lengths mean no inline text, and the next 32-bit
			// value is kept as rawOffset.
			this.text = null;
			this.rawOffset = TypeHelper.toUInt32(reader.readUInt32(), 10);
		}

	}

	public static StringRecord read(BinaryReader reader) {
		return new StringRecord(reader);
	}
}
