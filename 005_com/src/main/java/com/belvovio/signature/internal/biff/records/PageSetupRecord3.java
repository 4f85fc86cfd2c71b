/*
 * Serializes page setup data into a record of type 0xC9: a 23-byte fixed block followed by up to
 * five optional strings. Each non-null string sets one flag bit and adds 4 + 2 per character to
 * the length. The strings are written in the same order as their bits, from 0x01 to 0x10.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.common.system.ByteConverter;

class PageSetupRecord3 extends RecordBase
{
	PageSetupRecord3(PageSetupData pageSetup) throws Exception {
		this.type = 0xC9;
		this.pageSetup = pageSetup;
		// For example, a header "AB" alone gives 23 + 4 + 4 = 31 bytes and flags 0x01.
		int length = 23;
		byte flags = 0;

		if (pageSetup.header != null)
		{
			length += 4 + pageSetup.header.length() * 2;
			flags |= 1;
		}

		if (pageSetup.footer != null)
		{
			length += 4 + pageSetup.footer.length() * 2;
			flags |= 2;
		}

		if (pageSetup.evenHeader != null)
		{
			length += 4 + pageSetup.evenHeader.length() * 2;
			flags |= 4;
		}

		if (pageSetup.evenFooter != null)
		{
			length += 4 + pageSetup.evenFooter.length() * 2;
			flags |= 8;
		}

		if (pageSetup.comment != null)
		{
			length += 4 + pageSetup.comment.length() * 2;
			flags |= 0x10;
		}

		this.data = new byte[length];

		int pos = 0;
		this.data[pos] = pageSetup.orderFlags;
		pos++;

		this.data[pos] = pageSetup.zoomFlags;
		pos++;

		// Byte 2 is 1 when gridlines print and 2 when they do not; byte 3 is skipped and stays
		// zero.
		this.data[pos] = (pageSetup.printGridlines ? (byte) 1 : (byte) 2);
		pos += 2;

		System.arraycopy(ByteConverter.toBytes(pageSetup.scale), 0, this.data, pos, 2);
		pos += 2;
		System.arraycopy(ByteConverter.toBytes(pageSetup.pageStart), 0, this.data, pos, 2);
		pos += 2;
		// Flags sit at byte 8 and byte 9 is skipped, so horizontal resolution fills bytes 10–13.
		this.data[pos] = flags;
		pos += 2;
		System.arraycopy(ByteConverter.toBytes(pageSetup.horizontalResolution), 0, this.data, pos, 4);
		pos += 4;

		// Byte 14 gets orientation 1, 2 or 3, and any other value falls back to 1. Bytes 15–17
		// stay zero.
		switch (pageSetup.orientation)
		{
			case 1:
				this.data[pos] = 1;
				break;
			case 2:
				this.data[pos] = 2;
				break;
			case 3:
				this.data[pos] = 3;
				break;
			default:
				this.data[pos] = 1;
				break;
		}

		pos += 4;
		System.arraycopy(ByteConverter.toBytes(pageSetup.verticalResolution), 0, this.data, pos, 4);
		pos += 4;

		// Codes 0, 1 and 3 become 0, 1 and 2 at byte 22, and any other code leaves the zero from
		// allocation.
		switch (pageSetup.printOrder)
		{
			case 0:
				this.data[pos] = (byte) 0;
				break;
			case 1:
				this.data[pos] = (byte) 1;
				break;
			case 3:
				this.data[pos] = (byte) 2;
				break;
		}

		pos++;

		// Strings start at byte 23, each at the offset returned by the previous write.
		if (pageSetup.header != null)
			pos = RecordHelper.writeString(this.data, pos, pageSetup.header);

		if (pageSetup.footer != null)
			pos = RecordHelper.writeString(this.data, pos, pageSetup.footer);

		if (pageSetup.evenHeader != null)
			pos = RecordHelper.writeString(this.data, pos, pageSetup.evenHeader);

		if (pageSetup.evenFooter != null)
			pos = RecordHelper.writeString(this.data, pos, pageSetup.evenFooter);

		if (pageSetup.comment != null)
			RecordHelper.writeString(this.data, pos, pageSetup.comment);
	}

	/**
	 * Keeps the source data on the record after construction.
	 */
	PageSetupData pageSetup;
}
