/*
 * Base for the per-type readers that turn a 16-byte property entry and its storage streams into a
 * MessageObjectProperty. readProperty is the entry point: it calls the subclass readPropertyBody
 * and then resolves the GUID and the name of a named property from mapping streams in the
 * embedding storage. Overrides validate their arguments through the base readPropertyBody or
 * through readMultiValue. In the entry, the first four bytes hold a code whose upper 16 bits are
 * the property id and whose lower 16 bits are its type, and byte 4 holds the flags.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.BinaryEncoder;
import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidDataException;
import com.aspose.email.system.io.MemoryStream;

abstract class ValueReader
{
	public final MessageObjectProperty readProperty(PropertyStorage source, PropertyStorage embedSource, CodecHolder codecHolder, byte[] name)
	{
		// The subclass must return a non-null property, because applyNamedInfo reads its named
		// flag without checking for null.
		MessageObjectProperty readPropertyBody = readPropertyBody(source, codecHolder, name);
		return applyNamedInfo(readPropertyBody, embedSource);
	}
	
	/**
	 * Validates the arguments; the base implementation reads no value.
	 */
	protected MessageObjectProperty readPropertyBody(PropertyStorage source, CodecHolder codecHolder, byte[] name)
	{
		return checkArguments(source, codecHolder, name);
	}
	
	/**
	 * Requires a non-null source, a 16-byte name and a non-null codec holder; the codec holder is
	 * checked only once the name passes. The null it returns carries no value, and callers ignore
	 * it.
	 */
	private static MessageObjectProperty checkArguments(PropertyStorage source, CodecHolder codecHolder, byte[] name)
	{
		if (source == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		
		// a property entry is 16 bytes long
		if (name != null && name.length == 16)
		{
			if (codecHolder == null)
			{
				throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
			}
			
			return null;
		}
		
		throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
	}
	
	/**
	 * Only named properties are touched. Each reads an 8-byte entry from the mapping stream, then
	 * sets the GUID and either a string name or a numeric name id; a missing mapping storage or
	 * stream throws InvalidDataException.
	 */
	private static MessageObjectProperty applyNamedInfo(MessageObjectProperty property, PropertyStorage embedSource)
	{
		// Update the named information (if needed)
		if (property.getNamed())
		{
			// locate the mapping metadata
			PropertyStorage mapSource = embedSource.getStorage(ImapTokens.getMarker());
			if (mapSource == null)
			{
				throw new InvalidDataException(StringDecoder.decode(new byte[] {}));
			}
			
			MemoryStream mapProperties = mapSource.getStream(ImapTokens.getPrefix());
			if (mapProperties == null)
			{
				throw new InvalidDataException(StringDecoder.decode(new byte[] {}));
			}
			
			// read in the mapping metadata entry
			final int ENTRY_LENGTH = 8;
			
			// Named ids start at 32768, so id 0x8005 gives index 5 and a stream offset of 5 * 8 =
			// 40.
			int mapIndex = property.getId() - 32768;
			byte[] entry = new byte[ENTRY_LENGTH];
			mapProperties.setPosition(mapIndex * ENTRY_LENGTH);
			mapProperties.read(entry, 0, entry.length);
			// Rewinds the stream so that it is left at its start for any later reader.
			mapProperties.setPosition(0);
			
			// build the named property information
			long nameInd = BitConverter.toUInt32(entry, 0);
			// Bytes 4–5 pack the GUID index in the bits above bit 0 and the string-name flag in
			// bit 0; for example, kindSet 5 gives guidInd 2 with a string name.
			int kindSet = BitConverter.toUInt16(entry, 4) & 0xFFFF;
			
			// build the named property's guid
			int guidInd = kindSet >> 1;
			if (guidInd == 1)
			{
				// mapi guid
				property.setGuidHolder(MapiGuidConstants.PS_MAPI.copy());
			}
			else if (guidInd == 2)
			{
				// ole public string guid
				property.setGuidHolder(MapiGuidConstants.PS_PUBLIC_STRINGS.copy());
			}
			else
			{
				// custom guid
				MemoryStream guidProperties = mapSource.getStream(ImapTokens.getHeader());
				if (guidProperties == null)
				{
					throw new InvalidDataException(StringDecoder.decode(new byte[] {}));
				}
				
				final int GUID_LENGTH = 16;
				byte[] guidPropertiesArray = new byte[GUID_LENGTH];
				
				// Custom GUIDs start at index 3, so index 3 reads offset 0 and index 4 reads
				// offset 16.
				guidProperties.setPosition(GUID_LENGTH * (guidInd - 3));
				guidProperties.read(guidPropertiesArray, 0, guidPropertiesArray.length);
				guidProperties.setPosition(0);
				
				property.setGuidHolder(new Guid2(guidPropertiesArray));
			}
			
			// build the named property's name/id
			if ((kindSet & 1) > 0)
			{
				// string-based name
				MemoryStream namedProperties = mapSource.getStream(ImapTokens.getSuffix());
				if (namedProperties == null)
				{
					throw new InvalidDataException(StringDecoder.decode(new byte[] {}));
				}
				
				// nameInd is a byte offset into the string stream, which holds a 4-byte length
				// followed by that many bytes of text.
				long stringHeaderInd = nameInd & 0xFFFFFFFFL;
				int stringHeaderLen = MemoryStreamHelper.readInt32At(namedProperties, stringHeaderInd);
				// Rejects a negative length, or one that would run past the end of the stream
				// after the 4-byte length field.
				if (stringHeaderLen < 0 || stringHeaderLen > namedProperties.getLength() - stringHeaderInd - 4L)
				{
					throw new InvalidDataException(StringDecoder.decode(new byte[] {}));
				}
				
				byte[] streamBytes = new byte[stringHeaderLen];
				
				namedProperties.setPosition(stringHeaderInd + 4L);
				namedProperties.read(streamBytes, 0, streamBytes.length);
				namedProperties.setPosition(0);
				
				property.setName(TextEncoding.getDefault().decode(streamBytes));
				// Kind 1 marks the property as named by a string, where the other branch sets a
				// numeric name id.
				property.setPropertyKind(1);
			}
			else
			{
				// id-based name
				property.setNameId(nameInd);
			}
		}
		
		return property;
	}
	
	protected static int getFlags(byte[] source)
	{
		return source[4] & 0xFF;
	}
	
	/**
	 * Masks to keep the value unsigned in a long; callers split it with >> 16 for the id and &
	 * 0xFFFF for the type.
	 */
	protected static long readUInt32(byte[] source)
	{
		return (BitConverter.toUInt32(source, 0) & 0xFFFFFFFFL);
	}
	
	/**
	 * Decodes a single value of the given base type starting at start; fixed types read only their
	 * width, while string and binary types consume everything from start to the end of the array.
	 */
	protected static Object readValue(byte[] source, int start, int type, CodecHolder codecHolder)
	{
		switch (type)
		{
			case 0x0002 :
			{
				// (ps2) signed 16-bit value
				return BitConverter.toInt16(source, start);
			}
			case 0x0003 :
			{
				// (ps4) signed 32-bit value
				
				return BitConverter.toInt32(source, start);
			}
			case 0x0A :
			{
				// (ps4) signed 32-bit value
				
				return BitConverter.toInt32(source, start);
			}
			case 0x0004 :
			{
				// (ps8) 4-byte floating point			
				return BitConverter.toSingle(source, start);
			}
			case 0x0005 :
			{
				// (ps8) floating point double			
				return BitConverter.toDouble(source, start);
			}
			case 0x0040 :
			{
				// (ps8) Time value
				return DateTime.fromFileTimeUtc(BitConverter.toInt64(source, start)).Clone();
			}
			case 0x0007 :
			{
				// (ps8) double date
				double dateTimeSerial = BitConverter.toDouble(source, start);
				
				DateTime dateTime = new DateTime(1899, 12, 30);
				dateTime.addDays(dateTimeSerial);
				return dateTime.Clone();
			}
			case 0x000D :
			{
				// (ps8) object value
				return BitConverter.toInt64(source, start);
			}
			case 0x000B :
			{
				// (ps1) boolean value
				return  BinaryEncoder.toValue(source[start]);						
			}
			case 0x0014 :
			{
				// (ps8) operating system 64-bit value
				return BitConverter.toInt64(source, start);
			}
			case 0x0006 :
			{
				// (ps8) operating system 64-bit value
				return BitConverter.toInt64(source, start);
			}
			case 0x001E :
			{
				// (psx) multi-byte string
				
				TextEncoding encoder = codecHolder.getCodec();
				if (encoder == null)
				{
					encoder = EncodingHelper.getDefaultEncodingInfo();
				}
				
				// Uses the holder's codec when it is set, otherwise the default encoding, and
				// strips NUL characters from both ends of the decoded text.
				return StringHelper.trimChars(encoder.decode(source, start, Array.boxing(source).getLength() - start), new char[] {'\0'});
			}
			case 0x001F :
			{
				// (psx) UTF-16 little endian string
				TextEncoding tEncode = TextEncoding.getDefault();
				return StringHelper.trimChars(tEncode.decode(source, start, Array.boxing(source).getLength() - start),new char[] {'\0'});
				
			}
			case 0x0048 :
			{
				// (ps16) globally unique identifier
				Guid2 guid2 = new Guid2(source);				
				return guid2;
			}
			// Copies the bytes from start to the end into a new array, so the result does not
			// share the caller's buffer.
			case 0x0102 :
			{
				// (psx) binary encoded data
				byte[] workingBuffer = new byte[source.length - start];
				
				Array.copy(Array.boxing(source), start, Array.boxing(workingBuffer), 0, workingBuffer.length);
				
				return workingBuffer;			
			}			
		}
		
		// Any type code not listed above throws ArgumentOutOfRangeException.
		throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
	}
	
	/**
	 * Reads a stream of fixed-size items of the base type; for example, type 0x1003 has base type
	 * 3, and each item is read with readValue.
	 */
	protected final <T> MessageObjectProperty readMultiValue(PropertyStorage source, CodecHolder codecHolder, byte[] name)
	{
		// validate the basic property data
		checkArguments(source, codecHolder, name);
		
		long code = readUInt32(name);
		int type = (int) (code & 0xFFFF);
		
		// locate the property data
		String streamName = ImapTokens.formatLong(code);
		MemoryStream property2 = source.getStream(streamName);
		
		// read the property data
		List<T> values = new List<T>();
		if (property2 != null)
		{
			// setup a working buffer
			int size = PropertyTypes.getTypeSize(type);
			byte[] workingBuffer = new byte[size];
			
			// Integer division drops a trailing partial item; a 20-byte stream with 8-byte items
			// yields 2 values and ignores the last 4 bytes.
			for (int i = 0; i < property2.getLength() / size; i++)
			{
				// The working buffer is reused, so each read overwrites the previous item; this
				// works because readValue copies the fixed-size values out of it.
				property2.read(workingBuffer, 0, workingBuffer.length);
				values.addItem((T) readValue(workingBuffer, 0, PropertyTypes.getBaseType(type), codecHolder));
			}
			
			// Rewinds the stream after the loop so that it is left at its start for any later
			// reader.
			property2.setPosition(0);
		}
		
		// merge the property data into the return value
		return new MessageObjectProperty((int) (code >> 16), type, getFlags(name), values);
	}
	
}
