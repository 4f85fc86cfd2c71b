/*
 * Exposes a MAPI property stream as a property collection whose entries hold each property's
 * stream-form bytes instead of its value. getProperties walks the inherited propertyMap, copies
 * each property and stores on the copy the bytes chosen by getPropertyBytes2. Those bytes are
 * either the raw data or a length entry built through LittleEndianConverter, depending on the tag
 * and data type. Subclasses supply the backing MemoryStream that getContent returns unchanged.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.io.MemoryStream;

/**
 * Represents a MAPI Property Stream where the property and attachment data of 
 * {@link com.aspose.email.MapiMessage} is stored.
 *
 */
public abstract class MapiPropertyStream extends MapiPropertyContainer
{
	/**
	 * Each subclass provides the stream data, and getContent hands it back as an Object.
	 */
	protected abstract MemoryStream _getContent();
	
	/**
	 * @return Name of the stream.
	 */	
	public final String getName()
	{
		return zbnx.a(new byte[]{});
	}
	
	/**
	 * @return A {@link com.aspose.email.MapiPropertyCollection} containing the definitions of the properties 
	 * stored in the {@link #getContent()} data.
	 */	
	@Override
	public MapiPropertyCollection getProperties()
	{
        MapiPropertyCollection propDefs = new MapiPropertyCollection();
        for (MapiProperty prop : (IGenericCollection<MapiProperty>) propertyMap.getValues())
        {
            // make a copy of the property, so that when we set 
            // the data length, it does not affect the original property.
            MapiProperty propCopy = prop.copy();
            // The stream value may be null when the property has no data or its type falls to the
            // default branch of getPropertyBytes2.
            propCopy.setStreamValue(getPropertyBytes2(prop));
            propDefs.add(propCopy.getTag(), propCopy);
        }
        return propDefs;		
	}
	
	/**
	 * @return  Content of the stream
	 */	
	public final Object getContent()
	{
		return _getContent();
	}
	
    /**
     * Writes the low 32 bits of value least significant byte first, so 0x01020304 becomes {04, 03,
     * 02, 01}; higher bits are dropped.
     */
    static byte[] longToBytes4(long value)
    {
        byte[] result = new byte[4];
        result[0] = (byte) (value & 0xFF);
        value >>= 8;
        result[1] = (byte) (value & 0xFF);
        value >>= 8;
        result[2] = (byte) (value & 0xFF);
        value >>= 8;
        result[3] = (byte) (value & 0xFF);
        return result;
    }	
    
    static byte[] getPropertyBytes2(MapiProperty property)
    {
        // A property with no data yields null rather than a length entry.
        if (property == null || property.getData() == null)
        {
            return null;
        }

        // This one tag keeps its data only when it is 8 bytes with a first byte of 0xFF; any other
        // data is replaced by the 8-byte form of 0xFFFFFFFF.
        if (property.getTag() == 922812429L)
        {
            byte[] msSize;
            if (property.getData().length == 8 && (property.getData()[0] & 0xFF) == 0xFF)
            {
            	msSize =  property.getData();
            }
            else
            {
            	msSize =  BitConverter.getBytesInt64(0xFFFFFFFFL);
            }
            return msSize;
        }
        long key = 50391559L;
        switch (property.getDataType())
        {
            // Fixed-size types go into the stream as their raw data bytes.
            case MapiPropertyType.PT_UNSPECIFIED:
            case MapiPropertyType.PT_NULL:
            case MapiPropertyType.PT_SRESTRICTION:
            case MapiPropertyType.PT_ACTIONS:
			case MapiPropertyType.PT_BOOLEAN:
            case MapiPropertyType.PT_SHORT:
            case MapiPropertyType.PT_LONG:
            case MapiPropertyType.PT_DOUBLE:
            case MapiPropertyType.PT_LONGLONG:
            case MapiPropertyType.PT_ERROR:
            case MapiPropertyType.PT_SYSTIME:
            case MapiPropertyType.PT_FLOAT:
                return property.getData();
			case MapiPropertyType.PT_BINARY:
			case MapiPropertyType.PT_CLSID:
			case MapiPropertyType.PT_OBJECT:
            case MapiPropertyType.PT_SVREID:
            case MapiPropertyType.PT_MV_xxx | MapiPropertyType.PT_LONG:
				// Variable-size and single multi-value entries pass their data length, with key,
				// to the converter.
				return LittleEndianConverter.toLittleEndian8(property.getData().length, key);
            case MapiPropertyType.PT_STRING8:  
               // One extra byte is counted for the terminator of an 8-bit string, so 5 data bytes
               // give a length of 6.
               return LittleEndianConverter.toLittleEndian8(property.getData().length + 1, 0);                    
            case MapiPropertyType.PT_UNICODE:
                // A Unicode terminator takes two bytes, so 10 data bytes give 12.
                return LittleEndianConverter.toLittleEndian8(property.getData().length + 2, 0);
            case MapiPropertyType.PT_MV_xxx | MapiPropertyType.PT_SHORT:
            case MapiPropertyType.PT_MV_xxx | MapiPropertyType.PT_FLOAT:
            case MapiPropertyType.PT_MV_xxx | MapiPropertyType.PT_DOUBLE:
            case MapiPropertyType.PT_MV_CURRENCY:
            case MapiPropertyType.PT_MV_xxx | MapiPropertyType.PT_SYSTIME:
            case MapiPropertyType.PT_MV_xxx | MapiPropertyType.PT_LONGLONG:
            case MapiPropertyType.PT_MV_APPTIME:
            case MapiPropertyType.PT_MV_xxx | MapiPropertyType.PT_BOOLEAN:
			case MapiPropertyType.PT_MV_xxx | MapiPropertyType.PT_CLSID:
				return LittleEndianConverter.toLittleEndian8(property.getData().length, key);
            case MapiPropertyType.PT_STRING8 | MapiPropertyType.PT_MV_xxx:
            case MapiPropertyType.PT_UNICODE | MapiPropertyType.PT_MV_xxx:
                // Multi-value strings count 4 bytes per entry, so 3 entries give 12.
                return LittleEndianConverter.toLittleEndian8(property.getMVEntries().size() * 4, key);
			case MapiPropertyType.PT_BINARY | MapiPropertyType.PT_MV_xxx:
				// Multi-value binary counts 8 bytes per entry, so 3 entries give 24.
				return LittleEndianConverter.toLittleEndian8(property.getMVEntries().size() * 8, key);
            default:
                // Any data type not listed above yields null.
                return null;
        }
    }	
}
