/*
 * Reads vCard data into PropertyList objects and writes a PropertyList back out. Loading runs a
 * QuotedPrintableReader over the stream, parses each header line into a VCardProperty and appends
 * it to the current card until a marker property completes the card. File-name overloads open a
 * FileStream and dispose it in a finally block. Saving validates its arguments, re-encodes
 * properties, places marker and version entries, then hands the card to a version-specific writer.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.encoding.TextEncoding;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

class VCardIO
{
	public static PropertyList loadCard(String fileName, VCardLoadOptions options)
	{
		// Passes isSingleCard true so parsing stops after the first complete card; if the data
		// holds no complete card, the list is empty and index 0 has no element.
		return loadCards(fileName, options, true).get_Item(0);
	}

	public static PropertyList loadCard(Stream stream, VCardLoadOptions options)
	{
		return loadCards(stream, options, true).get_Item(0);
	}

	public static List<PropertyList> loadCards(String fileName, VCardLoadOptions options, boolean isSingleCard)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}

		FileStream stream = new FileStream(fileName, 3, 1);
		try
		{
			return loadCards(stream, options, isSingleCard);
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	public static List<PropertyList> loadCards(Stream stream, VCardLoadOptions options, boolean isSingleCard)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (!stream.canRead())
		{
			throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
		}
		if (stream.getLength() == 0)
		{
			throw new AsposeException(StringDecoder.decode(new byte[]{}));
		}

		// options is dereferenced without a null check, so it must be non-null; its encoding, when
		// set, replaces the default encoding used to decode values.
		TextEncoding currentEncoding = TextEncoding.getDefault();
		if (options.getEncoding() != null)
		{
			currentEncoding = options.getEncoding();
		}

		List<PropertyList> cards = new List<PropertyList>();
		PropertyList currentCard = new PropertyList();
		QuotedPrintableReader reader = new QuotedPrintableReader(stream);
		VCardProperty currentProperty = null;
		int lastPosition = 0;
		while (!reader.isAtEnd())
		{
			// Read the next header line
			String fieldName[] = { null };
			boolean isReadProperty = readHeaderLine(reader, fieldName);
			String itemType = fieldName[0];
			if (!isReadProperty)
			{
				// No progress since the last attempt means the data cannot be parsed
				if (reader.getPosition() == lastPosition)
				{
					throw new AsposeException(StringDecoder.decode(new byte[]{}));
				}
				lastPosition = reader.getPosition();
				continue;
			}
			// Recording the position after a successful read lets the guard above compare each
			// failed attempt with the end of the previous one.
			lastPosition = reader.getPosition();

			// Parse item attributes
			currentProperty = parseItem(currentEncoding, reader, itemType);
			currentCard.addItem(currentProperty);
			// A property completes the card only when its name matches the marker and its trimmed
			// decoded value matches the expected text; every other property just accumulates in
			// currentCard.
			if (StringHelper.equals(currentProperty.getValue(), StringDecoder.decode(new byte[]{}), (short) 3) && !StringHelper.isNullOrEmpty(currentProperty.getDecodedValue()))
			{
				if (StringHelper.areEqual(StringHelper.trim(currentProperty.getDecodedValue()), StringDecoder.decode(new byte[]{})))
				{
					cards.addItem(currentCard);
					if (isSingleCard)
					{
						break;
					}
					else
					{
						// In multi-card mode, once ten cards are collected a payload is read from
						// the options' settings; a result of 1, or 0 with a license check of 0,
						// stops reading, otherwise parsing continues.
						if (cards.size() == 10)
						{
							byte[][] payload1 = { null };
							int res = VerifiedBlob.readPayload(options.getSettings(), payload1);
							byte[] payload = payload1[0];
							if (res == 1 || (res == 0 && LicenseVerifier.checkLicense() == 0))
							{
								break;
							}
						}
					}
					// A fresh list starts the next card; properties read after the last marker are
					// never added, so a trailing incomplete card is dropped when the stream ends.
					currentCard = new PropertyList();
				}
			}
		}
		return cards;
	}

	/**
	 * Returns whether a header line was read, passing the text out through the one-element
	 * fieldName array.
	 */
	private static boolean readHeaderLine(QuotedPrintableReader reader, String[] fieldName)
	{
		fieldName[0] = reader.fillBuffer();
		if (!reader.isAtEnd() && !StringHelper.isNullOrEmpty(fieldName[0]))
		{
			return true;
		}

		// Skip line breaks and spaces until a non-empty line is read
		while (!reader.isAtEnd() && ((reader.isFieldNameAhead() & 0xff) == 10 || (reader.isFieldNameAhead() & 0xff) == 13 || (reader.isFieldNameAhead() & 0xff) == 32))
		{
			// Each skipped line-feed, carriage-return or space byte is passed before the buffer is
			// refilled; reaching the end without a name returns false, and the position guard in
			// loadCards then decides whether to stop.
			reader.advance();
			fieldName[0] = reader.fillBuffer();
			if (!StringHelper.isNullOrEmpty(fieldName[0]))
			{
				return true;
			}
		}
		return false;
	}

	private static VCardProperty parseItem(TextEncoding currentEncoding, QuotedPrintableReader reader, String fieldName)
	{
		VCardProperty itemType = VCardProperty.parseProperty(fieldName);
		byte[] remainingData = null;
		// Encoding type 0 takes its raw bytes from skipByteOrderMark and any other type from
		// readRemaining; decodeValue then decodes them with the chosen encoding.
		if (itemType.getEncodingType() == 0)
		{
			remainingData = reader.skipByteOrderMark();
		}
		else
		{
			remainingData = reader.readRemaining();
		}
		itemType.decodeValue(remainingData, currentEncoding);
		return itemType;
	}

	public static void saveCardWithVersion(String fileName, PropertyList card, int version)
	{
		saveCards(fileName, card, new VCardSaveOptions(version));
	}

	public static void saveCards(String fileName, PropertyList card, VCardSaveOptions options)
	{
		if (card == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (options == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}

		FileStream stream = new FileStream(fileName, 2, 2);
		try
		{
			saveCards(stream, card, options);
			if (LicenseManager.isActivated())
			{
				// Usage is reported only when licensing is activated, after the card is written
				// and before the stream is disposed.
				Metered.reportStreamUsage(stream);
			}
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	public static void saveCards(Stream stream, PropertyList card, VCardSaveOptions options)
	{
		if (card == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (stream == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (options == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (!stream.canWrite())
		{
			throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
		}
		// A version outside the VCardVersion values is rejected before the card is changed.
		if (!com.aspose.email.system.Enum.isDefined(ObjectConverter.typeOf(VCardVersion.class), options.getVersion()))
		{
			throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
		}

		// For each property whose encoding name differs, the decoded value is read before
		// setEncoding and, for encoding type 0, written back so the text is re-encoded with the
		// new encoding.
		if (options.getTextEncoding() != null)
		{
			for (VCardProperty vCardItem : card)
			{
				if (!StringHelper.equals(vCardItem.getEncoding().getName(), options.getTextEncoding().getName()))
				{
					String value = vCardItem.getDecodedValue();
					vCardItem.setEncoding(options.getTextEncoding());
					if (vCardItem.getEncodingType() == 0)
					{
						vCardItem.setDecodedValue(value);
					}
				}
			}
		}

		// The card is modified in place: if the first property's name does not match the marker, a
		// new marker is inserted at index 0, otherwise its decoded value is overwritten. The last
		// property is handled the same way below.
		if (!StringHelper.equals(card.get_Item(0).getValue(), StringDecoder.decode(new byte[]{}), (short) 5))
		{
			VCardProperty beginItem = new VCardProperty();
			beginItem.setValue(StringDecoder.decode(new byte[]{}));
			beginItem.setDecodedValue(StringDecoder.decode(new byte[]{}));
			card.insertItem(0, beginItem);
		}
		else
		{
			card.get_Item(0).setDecodedValue(StringDecoder.decode(new byte[]{}));
		}

		if (!StringHelper.equals(card.get_Item(card.size() - 1).getValue(), StringDecoder.decode(new byte[]{}), (short) 5))
		{
			VCardProperty endItem = new VCardProperty();
			endItem.setValue(StringDecoder.decode(new byte[]{}));
			endItem.setDecodedValue(StringDecoder.decode(new byte[]{}));
			card.addItem(endItem);
		}
		else
		{
			card.get_Item(card.size() - 1).setDecodedValue(StringDecoder.decode(new byte[]{}));
		}
		card.removeAllProperties(StringDecoder.decode(new byte[]{}));

		// This entry goes to index 1, right after the leading marker; versions 0, 1 and 2 each set
		// its decoded value, and any other version leaves it unset.
		VCardProperty item = new VCardProperty();
		item.setValue(StringDecoder.decode(new byte[]{}));
		switch (options.getVersion())
		{
			case 0:
				item.setDecodedValue(StringDecoder.decode(new byte[]{}));
				break;
			case 1:
				item.setDecodedValue(StringDecoder.decode(new byte[]{}));
				break;
			case 2:
				item.setDecodedValue(StringDecoder.decode(new byte[]{}));
				break;
		}
		card.insertItem(1, item);
		createWriter(options).writeAttachment(stream, card);
	}

	/**
	 * Version 1 gets VCardV30Writer, 2 gets VCardV40Writer, and 0 or any other value falls through
	 * to VCardV21Writer.
	 */
	private static ImapAttachmentWriter createWriter(VCardSaveOptions saveOptions)
	{
		switch (saveOptions.getVersion())
		{
			case 1:
				return new VCardV30Writer(saveOptions);

			case 2:
				return new VCardV40Writer(saveOptions);

			default:
				return new VCardV21Writer(saveOptions);
		}
	}
}
