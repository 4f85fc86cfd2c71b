/*
 * Holds the host, name and transfer encoding of one entry, and maps the encoding to a numeric
 * code. The encoding is normalized with StringHelper.normalize and looked up in a fixed table;
 * groups of table positions share one code.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.LookupTable;

class TransferEncodingInfo {
	private String host;
	private String name;
	private String encoding;

	public final String getHost() {
		return this.host;
	}

	public final void setHost(String value) {
		this.host = value;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String value) {
		this.name = value;
	}

	public final void setEncoding(String value) {
		this.encoding = value;
	}

	public final int getTransferEncodingCode() {
		// The switch maps table positions, so position 11 gives 64 and position 7 gives 4.
		switch (TransferEncodingInfo.encodingTable.tryFind(StringHelper.normalize(
				this.encoding))) {
			case 0:
			case 1:
			case 2:
				return 2;

			case 3:
			case 4:
				return 3;

			case 5:
			case 6:
				return 20;

			case 7:
				return 4;

			case 8:
			case 9:
				return 5;

			case 10:
			case 11:
			case 12:
			case 13:
				return 64;

			case 14:
				return 6;

			case 15:
				return 11;

			// Any position outside 0 to 15, including a name the table lacks, gives 30.
			default:
				return 30;
		}
	}

	private static final LookupTable encodingTable = new LookupTable("", "",
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), "", "", "",
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}));
}
