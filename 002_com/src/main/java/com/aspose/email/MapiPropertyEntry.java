/*
 * Holds one MAPI property as it is read from or written to a TNEF stream. Each entry has a 16-bit
 * data type and a 16-bit identifier, an optional named part (a GUID plus either a numeric id or a
 * string name) and a list of boxed values. An entry is built in one of two ways: by parsing a
 * BinaryReader, where the data type decides how many bytes and how much padding follow, or from a
 * MapiProperty, whose typed getters fill the same list. writeTo writes the header, the named part
 * and the values back out, and toMapiProperty turns the entry back into a MapiProperty. All of
 * these paths share the values list, so its item classes must match what writeTo and
 * toMapiProperty cast to for each data type.
 */
package com.aspose.email;

import com.aspose.email.internal.core.BinaryEncoder;
import com.aspose.email.internal.core.Guid2;
import com.aspose.email.internal.core.StringFormatter;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.io.BinaryReader;
import com.aspose.email.internal.io.MessageStreamWriter;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;

/**
 * <p>
 * Represents a single MAPI property entry within a Transport Neutral
 * Encapsulation Format (TNEF) stream.
 * </p>
 */
final class MapiPropertyEntry
{
	/**
     * <p>
     * Indicates the type of the stored value.
     * </p>
     */
    private final int dataType;
    /**
     * <p>
     * Indicates the value(s) stored within this MAPI property.
     * </p>
     */
    private final List<Object> values = new List<Object>();
    /**
     * <p>
     * A number specifying MAPI property identifier.
     * </p>
     */
    private final long identifier; 
    /**
     * Selects the form of a named property's name. The stream constructor and writeTo treat 1 as a
     * string name and any other value as a numeric id. It matters only when the identifier is
     * 0x8000 or above.
     */
    private int kind;
    /**
     * Starts as a new Guid2 so that the MapiProperty constructor has a target to copyTo. writeTo
     * emits its 16 bytes for named entries.
     */
    private Guid2 guid = new Guid2();
    /**
     * Numeric name of a named property, written as an unsigned 32-bit value. It stays 0 when the
     * name is a string.
     */
    private long numericId;
    /**
     * Null unless the entry is a named property whose kind selects a string name.
     */
    private String stringName;
    /**
     * Code page for 8-bit strings (types 30 and 4126). Only the stream constructor sets it, and
     * getEncoding falls back to a default when it is null.
     */
    private TextEncoding encoding;

    /**
     * <p>
     * Initializes a new instance of the {@link MapiPropertyEntry} class.
     * MAPI property entry within a TNEF stream.
     * </p>
     * @param reader A TNEF reader to read from.
     * @param defaultEncoding A default encoding.
     * @param isAttachmentStream Whether values are read in the count-prefixed,
     * padded layout.
    */
    public MapiPropertyEntry(BinaryReader reader, TextEncoding defaultEncoding, boolean isAttachmentStream)
    {
        // A null reader is rejected before any byte is consumed.
        if (reader == null)
        {
        	throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        // Stored before any value is decoded, because type 30 and 4126 strings read it through
        // getEncoding.
        encoding = defaultEncoding;            
        // The header order is fixed: a 16-bit type, then a 16-bit identifier. The type is read
        // signed, which still holds every type handled below (the largest is 4354).
        this.dataType = reader.readInt16();
        // Masking keeps the identifier in 0..65535, so identifiers of 0x8000 and above are
        // recognised as named below.
        this.identifier = (long)reader.readUInt16() & (long)0xFFFF;

        // named properties carry a GUID and either a string name or a numeric id
        if ((this.identifier & (long)0xffffffffL) >= 0x8000)
        {
            this.guid = new Guid2(reader.readBytes(16));
            this.kind = reader.readInt32();
            if (kind == 1)
            {
                // len counts the UTF-16 name plus its two-byte terminator, which is left out of
                // the decoded string. For example, len 10 gives a four-character name, and 2
                // padding bytes follow to reach 12.
                int len = reader.readInt32();
                stringName = TextEncoding.getUnicode().getString(reader.readBytes(len), 0, len - 2);
                skipPadding(reader, len, 4);
            }
            else
            {
                // Any kind other than 1 is read as a 32-bit numeric id.
                numericId = reader.readUInt32();
            }
        }

        switch (dataType)
        {
            // these have no data section
            case 0:
            case 1:
            case 10:
                break;
            // Two bytes of value are followed by two filler bytes in both layouts, so the field
            // stays four bytes wide.
            case 2:
                values.addItem(reader.readInt16());
                reader.readInt16();
                break;
            case 3:
                values.addItem(reader.readInt32());
                break;
            case 4:
                values.addItem(reader.readSingle());
                break;
            case 5:
            case 7:
            	values.addItem(reader.readDouble());
	            break; 
            case 6:
            case 20:
            case 64:
            	values.addItem(reader.readInt64());
                break;
            case 11:
                // Any positive 16-bit value reads as true; zero or a negative value reads as
                // false. Only the attachment layout carries two more filler bytes.
                values.addItem(reader.readInt16() > 0);
                if (isAttachmentStream) 
                {
                	reader.readInt16();
                }
                break;
            case 13:
            case 258: {
                int len;
                // In the attachment layout, a 32-bit value count comes first and is discarded,
                // since a single value is assumed. A 32-bit length follows, and the data is padded
                // to four bytes. Otherwise only a 16-bit length comes before the bytes, and no
                // padding follows.
                if (isAttachmentStream)
                {
                	reader.readInt32();
                    len = (int)reader.readInt32();
                }
                else
                {
                	len = (int)reader.readInt16();
                }
                
                values.addItem(reader.readBytes(len));                    
                
                if (isAttachmentStream)
                {
                	skipPadding(reader, len, 4);
                }
                break;
            }
            // Unlike types 13, 258 and 31, this type is always read in the count-prefixed, padded
            // form, whatever isAttachmentStream says.
            case 30: {
                int len;

                reader.readInt32();
                len = (int)reader.readInt32();

                // len includes a one-byte terminator that the decode drops. For example, len 6
                // decodes 5 bytes, and then 2 padding bytes are skipped.
                values.addItem(getEncoding().getString(reader.readBytes(len), 0, len - 1));                      
                
                skipPadding(reader, len, 4);
                break;
            }
            case 31: {
                int len;
                if (isAttachmentStream) {
                	reader.readInt32();
                	len = (int)reader.readInt32();
                }
                else
                {
                	len = (int)reader.readInt16();
                }

                // The whole length is decoded, so the terminator becomes trailing NUL characters,
                // which are trimmed next. An empty result is stored as it is.
                String data = TextEncoding.getUnicode().getString(reader.readBytes(len), 0, len);
                if (StringHelper.notEquals(data, ""))
                {
                	values.addItem(StringHelper.trimEnd(data, new char[]{'\0'}));
                }
                else
                {
                	values.addItem(data);
                }

                if (isAttachmentStream)
                {
                	skipPadding(reader, len, 4);
                }
                break;
            }
            case 72:
            	values.addItem(new Guid2(reader.readBytes(16)));
                break;

            // Each type from 4098 upward mirrors the single type 4096 below it (4098 holds 16-bit
            // items like type 2) and starts with a 32-bit item count.
            case 4098: {
            	int count = reader.readInt32();
            	for (int i = 0; i < count; i++) 
            	{
            		values.addItem(reader.readInt16());
            	}
            	// Items are two bytes each, so an odd count leaves a two-byte gap. For example,
            	// count 3 is 6 bytes, padded by 2 to reach 8.
            	skipPadding(reader, count * 2, 4);
                break;
            }
            // Four- and eight-byte items always end on a four-byte boundary, so these arrays read
            // no padding.
            case 4099: {
                int count = reader.readInt32();
                for (int i = 0; i < count; i++) 
                {
                	values.addItem(reader.readInt32());
                }
                break;
            }
            case 4100: {
                int count = reader.readInt32();
                for (int i = 0; i < count; i++) 
                {
                	values.addItem(reader.readSingle());
                }
                break;
            }
            case 4101:
            case 4103: {
            	int count = reader.readInt32();
                for (int i = 0; i < count; i++) 
                {
                	values.addItem(reader.readDouble());
                }
                break;
            }
            case 4102:
            case 4116:
            case 4160: {
            	int count = reader.readInt32();
                for (int i = 0; i < count; i++) 
                {
                	values.addItem(reader.readInt64());
                }
                break;
            }
            case 4126: {
                int count = reader.readInt32();
                for (int i = 0; i < count; i++) {
                	// Each string carries its own length, which includes a one-byte terminator,
                	// and its own padding.
                	int len = reader.readInt32();
                    values.addItem(getEncoding().getString(reader.readBytes(len), 0, len - 1));
                    skipPadding(reader, len, 4);
                }
                break;
            }
            case 4127: {
                int count = reader.readInt32();
                for (int i = 0; i < count; i++) {
                	// Each UTF-16 string has its own length, which includes a two-byte terminator
                	// that the decode drops, and its own padding.
                	int len = reader.readInt32();
                    values.addItem(TextEncoding.getUnicode().getString(reader.readBytes(len), 0, len - 2));
                    skipPadding(reader, len, 4);
                }
                break;
            }
            case 4168: {
            	int count = reader.readInt32();
            	for (int i = 0; i < count; i++) 
            	{
            		// GUIDs are a fixed 16 bytes, so no length or padding is read.
            		values.addItem(new Guid2(reader.readBytes(16)));
            	}
            	break;
            }
            case 4354: {
                int count = reader.readInt32();
                for (int i = 0; i < count; i++) {
                	// Each binary item carries its own 32-bit length and is padded to four bytes
                	// on its own.
                	int len = reader.readInt32();
                    values.addItem(reader.readBytes(len));
                    skipPadding(reader, len, 4);
                }
                break;
            }
            default:
            	// Any other data type stops the parse here, leaving the reader partway through the
            	// entry.
            	throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * <p>
     * Initializes a new instance of the {@link MapiPropertyEntry} class.
     * Creates a MAPI property entry from a {@link MapiProperty} instance.
     * </p>
     * @param property MAPI Property as a {@link MapiProperty} object.
     * @param message Parent message item (needed for object properties).
    */
    public MapiPropertyEntry(MapiProperty property, MapiMessageItemBase message)
    {
        // A null property is rejected before any field is set.
        ArgumentValidator.checkNotNull(property, zbnx.a(new byte[]{}));
        // Type and identifier come straight from the property. The encoding stays null, so strings
        // later use the default from getEncoding.
        this.dataType = property.getDataType();
        this.identifier = property.getIdentifier();
        // With no data, the value list stays empty; the named-property part below is still filled
        // in.
        if (property.getData() != null)
        {
            switch (property.getDataType()) 
            {
	            case 2:
	                values.addItem(property.getShort());
	                break;
	
	            case 3:
	                values.addItem(property.getInt32());
	                break;
	
	            case 4:
	                values.addItem(property.getFloat());
	                break;
                
	            case 5:
	                values.addItem(property.getDouble());
	                break;
	                
	            case 20:
	                values.addItem(property.getLong());
	                break;
	                
	            case 11:
	                values.addItem(property.getBoolean());
	                break;
	                
	            case 64:
	                // Dates are stored as file-time longs. This is the same form the stream reader
	                // yields for type 64, and the one that writeTo and toMapiProperty cast back to
	                // Long.
	                values.addItem(property.getDateTimeValue().toFileTime());
	                break;

	            case 13: {
	            	MapiObjectProperty objProp = (MapiObjectProperty)property;
	            	// An embedded message is rebuilt as a MapiMessage and serialised to TNEF, so
	            	// the stored bytes are a whole TNEF stream rather than the raw object data.
	            	if (objProp.isOutlookMessage()) 
	            	{
	            		// tryCast gives null when the parent is not a MapiMessage, and in that
	            		// case no load context is passed.
	            		MapiMessage msg = ObjectConverter.tryCast(message, MapiMessage.class);
	            		MapiMessage nobj = MapiMessage.fromObjectProperty(objProp, msg == null ? null : msg.getLoadContext());
	            		// The parent's named-property mapping is copied to the rebuilt message
	            		// only when a parent is given.
	            		if (message != null)
	            			nobj.setNamedPropertyMapping(message.getNamedPropertyMapping().copy()); 
                        final MemoryStream stream = new MemoryStream();
                        try
                        {
                            nobj.writeTnef(stream);
                            final byte[] buff = ByteArrays.concat(new byte[]{}, stream.toArray());
                            values.addItem(buff);
                        }
                        finally{
                        	// The memory stream is disposed in the finally block even if writeTnef
                        	// throws.
                        	if(stream != null) stream.dispose();}
	            	}
	            	else
	            	{
	            		final byte[] buff = ByteArrays.concat(new byte[]{}, property.getData());
                        values.addItem(buff);
	            	}
	            	break;
	            }
	
	            case 10:
	                break;
	
	            case 258:
	            	values.addItem(property.getData());
	                break;
	
	            case 30:
	            case 31:
	            	// Both string types are kept as Java strings; the byte encoding is chosen only
	            	// when the entry is written or converted.
	            	values.addItem(property.getString());
	                break;
	
	            case 72:
	            	values.addItem(new Guid2(property.getData()));
	                break;
	
	            // multi-value properties
	            case 4098: {
	                if (property.getData() != null) {
	                    // Two bytes per item, with any trailing odd byte ignored. For example, 7
	                    // bytes give 3 values.
	                    final int count = property.getData().length / 2;
	                    for (int i = 0; i < count; i++) {
	                        values.addItem(BitConverter.toInt16(property.getData(), (i * 2)));
	                    }
	                }
	                break;
	            }
	
	            case 4099: {
	                if (property.getData() != null) {
	                    // Four bytes per item, so 10 bytes give 2 values and the last 2 bytes are
	                    // ignored.
	                    final int count = property.getData().length / 4;
	                    for (int i = 0; i < count; i++) {
	                    	values.addItem(BitConverter.toInt32(property.getData(), (i * 4)));
	                    }
	                }
	                break;
	            }
	
	            case 4160: {
	                // The data is walked in 8-byte steps. Each slice is wrapped in a temporary
	                // MapiProperty so that its date conversion yields a DateTime, which is turned
	                // back into a file-time long.
	                for (int i = 0; i < property.getData().length; i += 8) {
                        final byte[] buff = new byte[8];
                        Array.copy(Array.boxing(property.getData()), i, Array.boxing(buff), 0, 8);

                        final MapiProperty date = new MapiProperty(1L, buff);
                        values.addItem(date.getDateTimeValue().toFileTime());
                    }
                    break;
	            }
	            case 4126: 
	            case 4127: {
                    // String arrays come from getMVEntries instead of being decoded from the raw
                    // data.
                    for (Object arrayItem : property.getMVEntries()) {
                    	values.addItem(arrayItem);
                    }
	                break;
	            }
	
	            case 4168: {
	                if (property.getData() != null) {
	                    final byte[] tmp = new byte[16];
	                    // 16 bytes per GUID; the tmp buffer is reused for every slice.
	                    final int count = property.getData().length / 16;
	                    for (int i = 0; i < count; i++) {
	                        Array.copy(Array.boxing(property.getData()), (i * 16), Array.boxing(tmp), 0, 16);
	                        values.addItem(new Guid2(tmp));
	                    }
	                }
	                break;
	            }
	
	            case 4354: {
	                // Binary arrays come from getMVEntries, one byte array per item.
	                for (Object arrayItem : property.getMVEntries()) {
	                	values.addItem(arrayItem);
	                }
	                break;
	            }
	            default:
	            	// When data is present, types that the stream reader accepts but this switch
	            	// lacks (0, 1, 6, 7, 4100 to 4103 and 4116) throw here.
	            	throw new ArgumentOutOfRangeException();
	        }
        }

        // Only named properties reach this block; for other properties the guid, kind and name
        // fields keep their initial values.
        MapiNamedProperty prop = ObjectConverter.tryCast(property, MapiNamedProperty.class);
        if (prop != null)
        {
        	prop.getGuidWrapper().copyTo(this.guid);
            this.kind = prop.getKind();
            // Here kind 0 means a numeric name, parsed from the name-id string. Every other kind
            // keeps the name as a string.
            if (kind == 0)
            {
                this.numericId = StringFormatter.parse(prop.getNameId(), 515);
            }
            else
            {
            	this.stringName = prop.getNameId();
            }
        }
    }
    
    /**
     * <p>
     * The type of the data stored within this property.
     * </p>
     */
    public final int getDataType()
    {
		return this.dataType;
	}
    /**
     * <p>
     * The value(s) stored within this MAPI property.
     * </p>
     */
    public final List<Object> getValues()
    {
		return values;
	}

    /**
     * <p>
     * A number specifying MAPI property identifier.
     * </p>
     */
    public final long getIdentifier()
    {
    	return this.identifier;
    }

    /**
     * <p>
     * The property tag: the identifier in the high 16 bits and the data type
     * in the low 16 bits.
     * </p>
     */
    public final long getTag()
    {
		// The identifier is shifted into the high half and masked to 32 bits. For example,
		// identifier 0x3001 and type 31 give 0x3001001F.
		return ((((this.identifier << 16) & 0xFFFFFFFFL) | (dataType & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
	}
    
    /**
     * Holds a real GUID only for named entries; otherwise it is the empty Guid2 from the field
     * initializer.
     */
    final Guid2 getGuid() 
    {
    	return this.guid;
    }
    
    final long getNumericId()
    {
    	return this.numericId;
    }

    /**
     * <p>
     * The named property's string representation.
     * </p>
     */
    public final String getStringName()
    {
    	return this.stringName;
    }

    /**
     * Falls back to the library default when no encoding was given. This is always the case for
     * entries built from a MapiProperty.
     */
    final TextEncoding getEncoding() 
    {
    	TextEncoding enc = this.encoding;
        if (enc == null)
        {
        	enc = EncodingHelper.getDefaultEncodingInfo();
        }
        return enc;
    }

    /**
     * Skip padding bytes.
     * 
     * @param reader A TNEF reader to read padding from.
     * @param pos Current position indicating number of read bytes.
     * @param padDiv Pad divisor to consider.
     */
    private void skipPadding(BinaryReader reader, int pos, int padDiv)
    {
        // For example, pos 10 with padDiv 4 leaves a remainder of 2, so 2 bytes are skipped; a
        // multiple of 4 skips nothing.
        final int padding = pos % padDiv;
        if (padding > 0) 
        {
        	reader.readBytes(padDiv - padding);
        }
    }
    
    /**
     * Write zero padding bytes.
     * 
     * @param writer A TNEF writer to write padding to.
     * @param pos Current position indicating number of written bytes.
     * @param padDiv Pad divisor to consider.
     */
    private void writePadding(MessageStreamWriter writer, int pos, int padDiv) 
    {
        // A new byte array is zero-filled, so the padding is zeros. For example, pos 7 adds 1
        // byte.
        final int padding = pos % padDiv;
        if (padding > 0) 
        {
        	writer.writeBytes(new byte[padDiv - padding]);
        }
    }
    
    /**
     * <p>
     * Writes this MAPI property into a binary TNEF stream.
     * </p>
     * @param writer A TNEF writer to write to.
    */
    public final void writeTo(MessageStreamWriter writer)
    {
        // A null writer is rejected before anything is written.
        if (writer == null)
        {
        	throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        writer.writeUInt16(this.dataType);
        // The identifier is narrowed to an int for the 16-bit write, which mirrors the masked read
        // in the stream constructor.
        writer.writeUInt16((int)(this.identifier & (long)0xffffffffL));
        
        if ((this.identifier & (long)0xffffffffL) >= 0x8000)
        {
        	writer.writeBytes(this.guid.toByteArray());
        	writer.writeInt32(kind);
        	if (kind == 1)
            {
                // The name is followed by a two-byte zero terminator that is counted in len. For
                // example, a 3-character name is 6 bytes, so len is 8 and no padding is needed.
                byte[] name = TextEncoding.getUnicode().getBytes(getStringName());
                final int len = name.length + 2;
                writer.writeInt32(len);
                writer.writeBytes(name);
                writer.writeBytes(new byte[2]);
                writePadding(writer, len, 4);
            }
            else
            {
            	writer.writeUInt32(this.numericId);
            }
        }

        switch (this.dataType)
        {
            // these have no data section
            case 0:
            	// Types 0, 1 and 10 write no value bytes; each one reaches an assertion call with
            	// a false condition.
            	Logger2.assertCondition(false, zbnx.a(new byte[]{}));
            break;
	        case 1:	            
	            Logger2.assertCondition(false, zbnx.a(new byte[]{}));
	            break;
            case 2:                
            	// Single values are taken from item 0 and must have the boxed class cast here
            	// (Short for type 2). Any other class throws ClassCastException.
            	writer.writeInt16(((Short) values.get_Item(0)).shortValue());
            	writer.writeInt16((short)0);
                break;
            case 3:                
                writer.writeInt32(((Integer) values.get_Item(0)).intValue());
                break;
            case 4:                
                writer.writeSingle(((Float) values.get_Item(0)).floatValue());
                break;                
            case 5:
            case 7:                
                writer.writeDouble(((Double) values.get_Item(0)).doubleValue());
                break;	                
            case 6:
            case 20:                
            	writer.writeInt64(((Long) values.get_Item(0)).longValue());
                break;
            case 64:                
            	// The date is written as the stored file-time long, in eight bytes.
            	writer.writeInt64(((Long) values.get_Item(0)).longValue());
                break;                
            case 10:                
                Logger2.assertCondition(false, zbnx.a(new byte[]{}));
                break;	
            case 11:                
                // Written as 1 or 0 plus two zero bytes, four bytes in all.
                if ((Boolean)values.get_Item(0)) {writer.writeUInt16(1);} else {writer.writeUInt16(0);}
                writer.writeUInt16(0);
                break;                
            case 13:
            case 258: {
            	// Variable-length values are always written with a value count of 1, then the
            	// length, the bytes and the padding. This is the layout the reader expects when
            	// isAttachmentStream is true.
            	writer.writeInt32(1);
                final byte[] data = (byte[]) values.get_Item(0);
                final int len = data.length;
                writer.writeInt32(len);
                writer.writeBytes(data);
                writePadding(writer, len, 4);
                break;
            }

            case 30: {
            	writer.writeInt32(1);
            	final byte[] data = getEncoding().getBytes((String) values.get_Item(0));
            	// len counts the one-byte terminator written after the data. For example, 5
            	// encoded bytes make len 6, followed by 2 padding bytes.
            	final int len = data.length + 1;
            	writer.writeInt32(len);
            	writer.writeBytes(data);
            	writer.writeByte((byte) 0);
            	writePadding(writer, len, 4);
            	break;
            }
            case 31: {
            	writer.writeInt32(1);
            	final byte[] data = TextEncoding.getUnicode().getBytes((String) values.get_Item(0));
            	// len counts the two-byte terminator. For example, "ab" encodes to 4 bytes, so len
            	// is 6 and 2 padding bytes follow.
            	final int len = data.length + 2;
            	writer.writeInt32(len);
            	writer.writeBytes(data);
            	writer.writeBytes(new byte[2]);
            	writePadding(writer, len, 4);
            	break;
            }
            case 72:            	
            	writer.writeBytes(((Guid2)this.values.get_Item(0)).toByteArray());
                break;                
            case 4098: {
                // The item count written is the list size, so it always matches the loop below.
                final int count = values.size();
                writer.writeInt32(count);
                for (int i = 0; i < count; i++) {
                    // Null items are written as 0, and Integer items are narrowed to 16 bits; for
                    // example, 70000 becomes 4464.
                    if (this.values.get_Item(i) == null) {
                        writer.writeInt16((short) 0);
                    } else if
                        (this.values.get_Item(i) instanceof Short) 
                    {
                        writer.writeInt16(((Short) this.values.get_Item(i)).shortValue());
                    } else {
                        final short data = (short) ((Integer) this.values.get_Item(i)).intValue();
                        writer.writeInt16(data);
                    }
                }
                break;
            }
            case 4099: {
                final int count = values.size();
                writer.writeInt32(count);
                for (int i = 0; i < count; i++) {
                    // Each item must be an Integer; any other class throws ClassCastException.
                    writer.writeInt32(((Integer) values.get_Item(i)).intValue());
                }
                break;  
            }         
            case 4100: {
            	final int count = values.size();
            	writer.writeInt32(count);
            	for (int i = 0; i < count; i++) {
            		writer.writeSingle(((Float) values.get_Item(i)).floatValue());
            	}
            	break;
            }
            case 4101:
            case 4103: {
            	final int count = values.size();
            	writer.writeInt32(count);
            	for (int i = 0; i < count; i++) {
            		writer.writeDouble(((Double) values.get_Item(i)).doubleValue());
            	}   
            	break;
            }
            case 4102:
            case 4116:
            case 4160: {
            	final int count = values.size();
            	writer.writeInt32(count);
            	for (int i = 0; i < count; i++) {
            		writer.writeInt64(((Long) values.get_Item(i)).longValue());
            	}   
            	break;
            }
            case 4126: {
            	final int count = values.size();
            	writer.writeInt32(count);
            	for (int i = 0; i < count; i++) {
            		// Each string gets its own length, one-byte terminator and padding, matching
            		// the per-item read in the stream constructor.
            		final byte[] data = getEncoding().getBytes((String) values.get_Item(i));
            		final int len = data.length + 1;
            		writer.writeInt32(len);
            		writer.writeBytes(data);
            		writer.writeByte((byte) 0);
            		writePadding(writer, len, 4);
            	}
            	break;
            }
            case 4127: {
            	final int count = values.size();
            	writer.writeInt32(count);
            	for (int i = 0; i < count; i++) {
            		final byte[] data = TextEncoding.getUnicode().getBytes((String) values.get_Item(i));
            		final int len = data.length + 2;
            		writer.writeInt32(len);
            		writer.writeBytes(data);
            		writer.writeBytes(new byte[2]);
            		writePadding(writer, len, 4);
            	}
            	break;
            }
            case 4168: {
            	final int count = values.size();
            	writer.writeInt32(count);
            	for (int i = 0; i < count; i++) {
            		writer.writeBytes(((Guid2)values.get_Item(i)).toByteArray());
            	}
            	break;
            }
            case 4354: {
            	final int count = values.size();
            	writer.writeInt32(count);
            	for (int i = 0; i < count; i++) 
            	{
            		// Each binary item is written with its own length and padded to four bytes.
            		final byte[] data = (byte[]) values.get_Item(i);
            		final int len = data.length;
            		writer.writeInt32(len);
            		writer.writeBytes(data);
            		writePadding(writer, len, 4);
            	}
            	break;
            }
        default:
        	// Unknown types throw only after the header and any named part have already been
        	// written to the stream.
        	throw new ArgumentOutOfRangeException();
    	}    	
    }

    /**
     * <p>
     * Returns the mapi property represented as an instance of
     * {@link MapiProperty} class.
     * </p>
     * @return MAPI property equivalent of this structure, or null for
     * unsupported data types.
     */
    public final MapiProperty toMapiProperty()
    {
    	// ret stays null only through the default branch, which covers types 0, 1, 4, 5, 6, 7 and
    	// 10.
    	MapiProperty ret = null;
	    // The prefix is joined with the formatted tag to name the string, GUID and binary results
	    // built below.
	    final String prefix = zbnx.a(new byte[]{});
	    switch (dataType) 
	    {
	            case 3:
	            	// Numeric types are built from the 32-bit tag and the value widened to a long.
	            	ret  = MapiProperty.createMapiPropertyFromLong(getTag() & (long)0xffffffffL, 
	                    ((Integer) values.get_Item(0)).intValue(), 0L);
	            break;
	            case 2:
	            	ret = MapiProperty.createMapiPropertyFromLong(getTag() & (long)0xffffffffL, 
	                    ((Short) values.get_Item(0)).shortValue(), 0L);
	            break;
	            case 11: {
	            	ret  = MapiProperty.createMapiPropertyFromLong(getTag() & (long)0xffffffffL, 
	                    BinaryEncoder.toNumber((Boolean) values.get_Item(0)), 0L);
	            break;
	            }
	            case 20:
	            	ret = MapiProperty.createMapiPropertyFromLong(getTag() & (long)0xffffffffL, 
	                    ((Long) values.get_Item(0)).longValue(), 0L);
	            break;                            
                case 30: {
                	// The string is handed over as bytes in the entry's encoding; type 31 below
                	// uses UTF-16 instead.
                	ret = new MapiProperty(StringHelper.concat(new String[] {prefix , 
                        StringFormatter.format(getTag(), "")}),                                    
                        getTag() & (long)0xffffffffL, 
                        6L, 
                        getEncoding().getBytes((String)values.get_Item(0)));
                break;
                }
                case 31: {
                	ret = new MapiProperty(StringHelper.concat(new String[] {prefix , 
                        StringFormatter.format(getTag(), "")}),                                    
                        getTag() & (long)0xffffffffL, 
                        6L, 
                        TextEncoding.getUnicode().getBytes((String)values.get_Item(0)));
                break;
                }
                case 64: {
                    // The stored long is added as ticks to 1601-01-01, the base of a Windows file
                    // time. A count beyond DateTime.MaxValue's tick count is clamped to MaxValue
                    // instead.
                    final DateTime baseDate = new DateTime(1601, 1, 1, 0, 0, 0, 1L);
                    final Long ticks = (Long)values.get_Item(0);
                    DateTime appTime;
                    if (ticks > DateTime.MaxValue.getTicks()) {
                        appTime = DateTime.MaxValue.Clone();
                    }
                    else {
                        appTime = baseDate.addTicks(ticks).Clone();
                    }
                    ret = MapiProperty.createFromDateTime(getTag() 
                            & (long)0xffffffffL, appTime.Clone());
                break;
                }
                case 72: {
                	ret = new MapiProperty(StringHelper.concat(new String[] {prefix , 
                        StringFormatter.format(getTag(), "")}),
                        getTag() & (long)0xffffffffL, 
                        6L, 
                        ObjectConverter.cast(values.get_Item(0), Guid2.class).toByteArray());
                break;
                }                
                case 13: {
                	// The object bytes are used as stored; for an embedded message built from a
                	// MapiProperty, they are the TNEF bytes produced in the constructor.
                	MapiObjectProperty objectProperty = new MapiObjectProperty(getTag() & (long)0xffffffffL);
                	objectProperty.setObjectData((byte[])values.get_Item(0));
                	ret = objectProperty;
                break;
                }
                case 258: {
                	ret = new MapiProperty(StringHelper.concat(new String[] {prefix , 
                		StringFormatter.format(getTag(), "")}),
                        getTag() & (long)0xffffffffL, 
                        6L, 
                        (byte[])values.get_Item(0));
                break;
                }

                case 4098:
                case 4099:
                case 4100:
                case 4101:
                case 4102:
                case 4116:
                case 4126:
                case 4127:
                case 4160:
                case 4168:
                case 4354: {
                	// Every multi-value type passes the whole values list, so the MapiProperty
                	// receives items of whatever classes the list holds.
                	ret = new MapiProperty(getTag() & (long)0xffffffffL, values);
                break;
                }
                default:
                	// Unsupported types return null instead of throwing, unlike writeTo and the
                	// constructors.
                	return null;
	    }

	    return ret;
    }    
}
