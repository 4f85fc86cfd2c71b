/*
 * Serializes style data into a record of type 0x105: a kind code, a 16-bit index, a flags byte and
 * up to three optional strings.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.common.system.ByteConverter;

class StyleRecord extends RecordBase
{
	StyleRecord(StyleData style) throws Exception {
		this.type = 0x105;
		int length = 5;
		byte flags = 0;

		// The flag bits are 4 for identifier, 1 for styleName and 2 for displayName. The
		// identifier is still written first, so the write order differs from the bit order.
		if (style.identifier != null)
		{
			length += 4 + style.identifier.length() * 2;
			flags |= 4;
		}

		if (style.styleName != null)
		{
			length += 4 + style.styleName.length() * 2;
			flags |= 1;
		}

		if (style.displayName != null)
		{
			length += 4 + style.displayName.length() * 2;
			flags |= 2;
		}

		// For example, only a displayName "X" gives 5 + 4 + 2 = 11 bytes with flags 0x02.
		this.data = new byte[length];
		int pos = 0;

		// Kind 0 becomes 2, kind 1 stays 1, and any other kind becomes 0.
		switch (style.kind)
		{
			case 0:
				this.data[pos] = (byte) 2;
				break;
			case 1:
				this.data[pos] = (byte) 1;
				break;
			default:
				this.data[pos] = (byte) 0;
				break;
		}

		pos++;
		System.arraycopy(ByteConverter.toBytes(style.index), 0, this.data, pos, 2);
		// The index fills bytes 1–2 and byte 3 stays zero, so the flags sit at byte 4 and the
		// strings begin at byte 5.
		pos += 3;
		this.data[pos] = flags;
		pos++;

		if (style.identifier != null)
			pos = RecordHelper.writeString(this.data, pos, style.identifier);

		if (style.styleName != null)
			pos = RecordHelper.writeString(this.data, pos, style.styleName);

		if (style.displayName != null)
			RecordHelper.writeString(this.data, pos, style.displayName);
	}
}
