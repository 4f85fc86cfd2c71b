/*
 * Maps TextEncoding objects to code page numbers, names and alternate names, and finds encodings
 * by code page or by name. Most lookups first search CodePageEntry by the encoding's code page.
 * When an entry is found, its value is used; otherwise the encoding's own value is used.
 * getEncoding remaps two code page cases before asking TextEncoding, and getFallbackEncodingInfo
 * sends a table entry's Windows code page through it. adjustEncoding reads a stream's bytes to
 * choose between code pages 50220 and 932, then rewinds the stream.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.DecoderFallback;
import com.aspose.email.internal.ae.EncoderFallback;
import com.aspose.email.internal.ae.EncodingInfo;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.io.Stream;

class EncodingHelper
{
	public static com.aspose.email.internal.b.CodePageInfo getDefaultCodePageInfo()
	{
		return com.aspose.email.internal.b.CodePageInfo.getDefault();
	}
	public static short getDefaultCodePageIndex()
	{
		// Fixed index that ImapSelectFolderCommand passes as the comparison argument when it
		// compares trimmed folder names.
		return 3;
	}

	public static com.aspose.email.internal.ae.TextEncoding getDefaultEncodingInfo()
	{
		return com.aspose.email.internal.ae.TextEncoding.getDefault();

	}

	/**
	   Get windows code page for TextEncoding
	*/

	public static int getWindowsCodePage(com.aspose.email.internal.ae.TextEncoding enc)
	{
		// A CodePageEntry for the encoding's code page takes precedence; without one, the encoding
		// reports its own Windows code page.
		com.aspose.email.internal.ae.CodePageEntry encInfo = com.aspose.email.internal.ae.CodePageEntry.find(enc.getCodePage());

		if (encInfo != null)
		{
			return encInfo.getWindowsCodePage();
		}
		else
		{
		    return enc.getWindowsCodePage();
		}
	}

	/**
	   Get name for TextEncoding
	*/
	public static String getName(com.aspose.email.internal.ae.TextEncoding enc)
	{
		com.aspose.email.internal.ae.CodePageEntry encInfo;
		String result = "";
		// The table name wins over the encoding's own name, and areEqual relies on this, so two
		// encodings match when they resolve to the same name.
		encInfo = com.aspose.email.internal.ae.CodePageEntry.find(enc.getCodePage());
		if (encInfo != null)
		{
			result = encInfo.getName();
		}
		else
		{
			result = enc.getName();
		}

		return result;
	}

	/**
	   Get alternate name for TextEncoding
	*/
	public static String getAlternateName(com.aspose.email.internal.ae.TextEncoding enc)
	{
		com.aspose.email.internal.ae.CodePageEntry encInfo = com.aspose.email.internal.ae.CodePageEntry.find(enc.getCodePage());
		if (encInfo != null)
		{
			return encInfo.getAlternateName();
		}
		else
		{
			return enc.getAlternateName();
		}
	}

	/**
	   Compare TextEncoding
	*/
	public static boolean areEqual(com.aspose.email.internal.ae.TextEncoding left, com.aspose.email.internal.ae.TextEncoding right)
	{
		// Two nulls count as equal and a single null as unequal; otherwise the encodings are
		// compared by the names getName resolves, not by identity.
		if(left == null)
		{
			if(right == null)
			{
				return true;
			}
			return false;
		}
		else if(right == null)
		{
			return false;
		}

		return StringHelper.areEqual(getName(left), getName(right));
	}

	/**
	   Get fallback encoding from encoding info
	*/
	public static com.aspose.email.internal.ae.TextEncoding getFallbackEncodingInfo(com.aspose.email.internal.ae.TextEncoding enc)
	{
		com.aspose.email.internal.ae.TextEncoding encoding = null;
		com.aspose.email.internal.ae.CodePageEntry encInfo = com.aspose.email.internal.ae.CodePageEntry.find(enc.getCodePage());
		// Returns null when the code page has no table entry; otherwise the entry's Windows code
		// page goes through getEncoding, so its remapping rules apply.
		if (encInfo != null)
		{
			encoding = getEncoding(encInfo.getWindowsCodePage());
		}

		return encoding;
	}

	/**
	   Get all supported encoding infos
	*/
	public static EncodingInfo[] getAllEncodingInfos()
	{
		return com.aspose.email.internal.ae.CodePageEntry.getEncodings();
	}


	public static com.aspose.email.internal.ae.TextEncoding getEncoding(int codePage)
	{
		com.aspose.email.internal.ae.TextEncoding enc;
		// Example: 50949 is served as 51949, 70000 (above 65535) as 65001, and 1252 is passed
		// through unchanged.
		if (codePage == 50949)
		{
			enc = com.aspose.email.internal.ae.TextEncoding.getEncoding(51949);
		}
		else if (codePage > 65535)
		{
			enc = com.aspose.email.internal.ae.TextEncoding.getEncoding(65001);
		}
		else
		{
			enc = com.aspose.email.internal.ae.TextEncoding.getEncoding(codePage);
		}

		return enc;
	}


	/**
	   For code page 50220, switch to code page 932 when the stream holds bytes with the high bit set
	   before any escape sequence is found. The stream is rewound to its start.
	*/
	public static com.aspose.email.internal.ae.TextEncoding adjustEncoding(com.aspose.email.internal.ae.TextEncoding enc, Stream stream)
	{
		// A null encoding, a null stream or an empty stream returns enc as given, without moving
		// the stream position.
		if (enc == null || stream == null || stream.getLength() == 0)
		{
			return enc;
		}

		int tmpByte;
		// Other code pages skip the scan but still reach the rewind at the end, so the position is
		// reset to 0 on every path past the guard.
		if (enc.getCodePage() == 50220)
		{
			while ((tmpByte = stream.readByte()) != -1)
			{
				if (tmpByte == '$')
				{
					// The byte after '$' is consumed here; if it is not '@' or 'B', it falls
					// through to the high-bit test below. Example: bytes 0x24 0x41 0x8E test 'A'
					// (bit clear), then 0x8E (bit set), and return code page 932.
					tmpByte = stream.readByte();
					if (tmpByte == '@' || tmpByte == 'B')
					{
						// escape sequence found: rewind the stream and keep the given encoding
						stream.setPosition(0);
						return enc;
					}
				}
				// Handles a stream that ends right after a '$'; the loop's next read also returns
				// -1 and ends the scan.
				if (tmpByte != -1)
				{
					if ((tmpByte & 0x80) > 0)
					{
						stream.setPosition(0);
						return getEncoding(932);
					}
				}
			}
		}

		stream.setPosition(0);

		return enc;
	}

	public static com.aspose.email.internal.ae.TextEncoding createEncoding(int codePage, EncoderFallback encoderFallback, DecoderFallback decoderFallback)
	{
		return com.aspose.email.internal.ae.TextEncoding.createEncoding(codePage, encoderFallback, decoderFallback);
	}

	public static com.aspose.email.internal.ae.TextEncoding getEncodingByName(String encodingName)
	{
		return com.aspose.email.internal.ae.TextEncoding.getEncodingByName(encodingName);
	}

    static void registerEncodingName(String encodingName)
	{
	}
}
