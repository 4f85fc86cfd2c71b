/*
 * Maps a MAPI property type code to a reader instance that is stored in a static field and shared
 * by every caller. The readers here hold no fields, so sharing one across calls carries no
 * per-call state between them. Unknown type codes throw instead of returning null.
 */
package com.aspose.email;

import com.aspose.email.internal.b.Guid2;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class ValueReaders
{
	private static final ValueReader fixedReader = new FixedValueReader();
	private static final ValueReader blobReader = new BlobValueReader();
	private static final ValueReader binaryReader = new BinaryValueReader();
	private static final ValueReader stringReader = new StringValueReader();
	private static final ValueReader unicodeStringReader = new UnicodeStringValueReader();
	private static final ValueReader multiInt16Reader = new MultiValueReader<Short>();
	private static final ValueReader multiInt32Reader = new MultiValueReader<Integer>();
	private static final ValueReader multiInt64Reader = new MultiValueReader<Long>();
	private static final ValueReader multiFloatReader = new MultiValueReader<Float>();
	private static final ValueReader multiDoubleReader = new MultiValueReader<Double>();
	private static final ValueReader multiTimeReader = new MultiValueReader<DateTime>();
	private static final ValueReader multiBinaryReader = new MultiBinaryValueReader();
	private static final ValueReader multiStringReader = new MultiStringValueReader();
	private static final ValueReader multiGuidReader = new MultiValueReader<Guid2>();
	
	/**
	 * Gets a message object property reader for the given mapi property data type, if anys
	 * 
	 * @param type
	 *            the desired reader's type
	 * @return
	 */
	public static ValueReader getReader(int type)
	{
		switch (type)
		{
			// Every single-valued type decoded inline from the 16-byte entry, at offset 8, goes to
			// the fixed reader.
			case 2 :
			case 3 :
			case 4 :
			case 5 :
			case 6 :
			case 7 :
			case 10 :
			case 11 :
			case 13 :
			case 20 :
			case 64 :
			{
				return fixedReader;
			}
			
			case 30 :
			{
				return stringReader;
			}
			
			case 31 :
			{
				return unicodeStringReader;
			}
			
			case 72 :
			{
				return blobReader;
			}
			
			case 258 :
			{
				return binaryReader;
			}
			
			case 4098 :
			{
				return multiInt16Reader;
			}
			
			case 4099 :
			{
				return multiInt32Reader;
			}
			
			case 4100 :
			{
				return multiFloatReader;
			}
			
			case 4101 :
			{
				return multiDoubleReader;
			}
			
			// 4102 (0x1006) and 4116 (0x1014) share a reader, because both base types decode as
			// 64-bit integers.
			case 4102 :
			case 4116 :
			{
				return multiInt64Reader;
			}
			
			// 4160 (0x1040) and 4103 (0x1007) share the time reader, since both base types decode
			// to DateTime.
			case 4160 :
			case 4103 :
			{
				return multiTimeReader;
			}
			
			case 4168 :
			{
				return multiGuidReader;
			}
			
			case 4354 :
			{
				return multiBinaryReader;
			}
			
			// Multi-valued strings and binaries keep one stream per item, unlike the fixed-size
			// multi readers, which split a single stream.
			case 4126 :
			case 4127 :
			{
				return multiStringReader;
			}
			default :
			{
				break;
				// else do nothing
			}
		}
		
		// Any other type code throws ArgumentOutOfRangeException.
		throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
	}
}
