/*
 * Pairs an integer id and a name with a stored code page selector. Calling setCodePage also turns
 * that selector into a TextEncoding through the static encodingForCodePage table, so the two
 * values are set together in one place.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

class CodePageEntry
{
	private String name = null;

	private int codePage = 0;

	private com.aspose.email.internal.ae.TextEncoding encoding = null;

	/**
	 * Leaves codePage at 0 and encoding at null, because only setCodePage fills encoding; selector
	 * 0 would map to the default encoding, but the constructor never looks it up.
	 */
	public CodePageEntry(int id, String name)
	{
		this.id = id;
		this.name = name;
	}
	/**
	 * Although declared after the constructor, this initializer runs before the constructor body,
	 * so the id passed in is the one kept.
	 */
	private int id = 0;

	public final int getId()
	{
		return id;
	}

	public final String getName()
	{
		return name;
	}

	public final void setCodePage(int value)
	{
		// For example, setCodePage(0x80) stores 128 with the encoding for code page 932, while
		// setCodePage(0x81) stores 129 with null, since 0x81 has no case.
		codePage = value;
		encoding = encodingForCodePage(codePage);
	}
	/**
	 * Values 0 and 1 give the two default encodings, each listed value gives EncodingHelper's code
	 * page info, and any other value gives null.
	 */
	static com.aspose.email.internal.ae.TextEncoding encodingForCodePage(int codepage)
	{
		switch (codepage)
		{
			case 0:
				return ByteStringEncoding.defaultEncoding;

			case 0x01:
				return EncodingHelper.getDefaultEncodingInfo();

			case 0x4D:
				return EncodingHelper.getCodePageInfo(10000); //	Macintosh Roman.
			case 0x80:
				return EncodingHelper.getCodePageInfo(932); //	Japanese Shift-JIS.
			case 0x82:
				return EncodingHelper.getCodePageInfo(1361); //	Korean (Johab).
			case 0x86:
				return EncodingHelper.getCodePageInfo(936); //	Simplified Chinese (GB 2312).
			case 0x88:
				return EncodingHelper.getCodePageInfo(10002); //	Traditional Chinese Big5 (Mac).

			case 0xA1:
				return EncodingHelper.getCodePageInfo(1253); //  Greek.
			case 0xA2:
				return EncodingHelper.getCodePageInfo(1254); //  Turkish.
			case 0xA3:
				return EncodingHelper.getCodePageInfo(1258); //  Vietnamese.
			case 0xB1:
				return EncodingHelper.getCodePageInfo(1255); //  Hebrew.
			// Selectors 0xB2 through 0xB5 all map to code page 864.
			case 0xB2:
				return EncodingHelper.getCodePageInfo(864); //	Arabic.
			case 0xB3:
				return EncodingHelper.getCodePageInfo(864); //	Arabic.
			case 0xB4:
				return EncodingHelper.getCodePageInfo(864); //	Arabic.

			case 0xB5:
				return EncodingHelper.getCodePageInfo(864); //	Arabic.
			case 0xBA:
				return EncodingHelper.getCodePageInfo(775); //	Baltic.
			case 0xCC:
				return EncodingHelper.getCodePageInfo(866); //	Cyrillic.

			case 0xDE:
				return EncodingHelper.getCodePageInfo(874); //	Thai.
			case 0xFF:
				return EncodingHelper.getCodePageInfo(437); //	United States (IBM).

			default:
				return null;
		}
	}
	@Override
public String toString()
	{
		// The last part is the raw selector passed to setCodePage, not the code page number it
		// maps to.
		return StringHelper.concat(new String[] {

			com.aspose.email.internal.b.IntFormatter.format(this.id), 
			":", 
			this.name, 
			TextDecoder.decode(new byte[] {}), 
			com.aspose.email.internal.b.IntFormatter.format(this.codePage)
		}
	);
	}
}
