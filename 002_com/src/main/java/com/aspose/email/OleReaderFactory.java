/*
 * Chooses the MapiPropertyReader for an OLE attachment. The first letter of a string property's
 * value, in either case, selects a group of prefixes, which are tested in order and ignoring case;
 * the first match wins. Any other first letter returns OleMessageWriter, but only when raw content
 * is present. When no reader is chosen there, a storage class id that matches oleGuid yields an
 * OleObjectReader carrying that id. Otherwise the entry list decides between WordFormatProvider
 * and a plain OleObjectReader.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.Guid2;

class OleReaderFactory
{
	private static OleReaderFactory instance;
	private OleReaderFactory()
	{
	}
	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static OleReaderFactory getInstance()
	{
		if (instance == null)
		{
			instance = new OleReaderFactory();
		}
		return instance;
	}
	public final static String acrobatPrefix = TextDecoder.decode(new byte[] {});
	public final static String excelPrefix = TextDecoder.decode(new byte[] {});
	public final static String powerPointPrefix = TextDecoder.decode(new byte[] {});
	public final static String wordPrefix = TextDecoder.decode(new byte[] {});
	public final static String otherPrefix = TextDecoder.decode(new byte[] {});
	public final static String photoEditorPrefix = TextDecoder.decode(new byte[] {});
	public final static String metafilePrefix = TextDecoder.decode(new byte[] {});
	
	/**
	 * True when either of the two property ids is present.
	 */
	static boolean hasRawContent(MapiPropertyContainer parentContainer)
	{
		return parentContainer.getProperties().get_Item(1703966L) != null || parentContainer.getProperties().get_Item(1703967L) != null;
	}
	
	// Picks a reader by the prefix of the property value, falling back to the storage's class id.
	final MapiPropertyReader createRenderer(MapiPropertyContainer parentContainer, AttachmentEntry entry, AttachmentList
		entries, PropertyStorage storage)
	{
		// Falls back to the second property id only when the first is absent.
		MapiProperty prop = parentContainer.getProperties().get_Item(805371934L);
		if (prop == null)
		{
			prop = parentContainer.getProperties().get_Item(805371935L);
		}
		if (prop != null)
		{
			String clsid = prop.getString();
			if (!StringHelper.isNullOrEmpty(clsid))
			{
				// 'A'/'a', 'M'/'m' and 'P'/'p' each select their own prefix group.
				switch (clsid.charAt(0))
				{
					case 65:
					case 97:
					{
						// Compares the first prefix-length characters ignoring case; a result of 0
						// means they are equal.
						if (StringHelper.regionMatchesIgnoreCase(clsid, 0, acrobatPrefix, 0, acrobatPrefix.length(), true) == 0)
						{
							return new AcrobatAttachmentReader();
						}
						// A matching letter with no matching prefix breaks out to the class-id
						// fallback below.
						break;
					}
					
					case 77:
					case 109:
					{
						if (StringHelper.regionMatchesIgnoreCase(clsid, 0, excelPrefix, 0, excelPrefix.length(), true) == 0)
						{
							return new ExcelWorksheetFormatProvider();
						}
						else if (StringHelper.regionMatchesIgnoreCase(clsid, 0, wordPrefix, 0, wordPrefix.length(), true) == 0)
						{
							return new WordFormatProvider();
						}
						else if (StringHelper.regionMatchesIgnoreCase(clsid, 0, powerPointPrefix, 0, powerPointPrefix.length(), true) == 0)
						{
							return new PowerPointFormatProvider();
						}
						else if (StringHelper.regionMatchesIgnoreCase(clsid, 0, photoEditorPrefix, 0, photoEditorPrefix.length(), true) == 0)
						{
							return new PhotoEditorOleReader();
						}
						break;
					}
					case 80:
					case 112:
					{
						if (StringHelper.regionMatchesIgnoreCase(clsid, 0, TextDecoder.decode(new byte[] {}), 0,
							TextDecoder.decode(new byte[] {}).length(), true) == 0)
						{
							return new EmbeddedStreamReader();
						}
						else if (StringHelper.regionMatchesIgnoreCase(clsid, 0, TextDecoder.decode(new byte[] {}), 0,
							TextDecoder.decode(new byte[] {}).length(), true) == 0)
						{
							return new EmbeddedDataReader();
						}
						else if (StringHelper.regionMatchesIgnoreCase(clsid, 0, metafilePrefix, 0, metafilePrefix.length(), true) == 0)
						{
							return new MetafileOleReader();
						}
						break;
					}
					default:
					{
						if (hasRawContent(parentContainer))
						{
							return new OleMessageWriter();
						}
						break;
					}
					
				}
			}
		}
		if (Guid2.isMatch(storage.getSettings(), Guid2.oleGuid))
		{
			return new OleObjectReader(storage.getSettings().getGuid());
		}
		OleObjectReader result;
		if (entries.containsName(""))
		{
			// WordFormatProvider can be stored as an OleObjectReader, so it extends it.
			result = new WordFormatProvider();
		}
		else
		{
			result = new OleObjectReader();
		}
		return result;
	}
}
