/*
 * Turns textual property descriptors from JSON property bags into MAPI descriptors and properties.
 * parseDescriptor splits a descriptor, resolves its type name through toTypeCode, and picks a tag,
 * numeric-id or string-name descriptor from the known property list. readProperties walks two
 * lists in a bag. For each entry, readProperty pairs the parsed descriptor with the value that
 * readValue extracts. All keywords and type names are matched through the shared typeTable.
 */
package com.aspose.email;

import com.aspose.email.internal.system.Guid;
import com.aspose.email.internal.system.IntFormatter;
import com.aspose.email.internal.system.StringHelper;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.json.PropertyList;

class PropertyTagParser extends DateHelper
{
    static PropertyDescriptor parseDescriptor(String descriptor)
    {
        // Null or blank input returns null, while any non-matching shape throws a format error.
        if (StringHelper.trim(descriptor != null ? descriptor : "").length() == 0)
        {
            return null;
        }

        String[] parts = StringHelper.split(descriptor, new char[] {  }, (short)1);

        // Each branch fills only the fields its descriptor kind needs; the rest keep these
        // defaults.
        int tag = 0;
        long longId = 0;
        String strName = null;
        int type = 0;
        Guid guid = Guid.Empty.copy();
        String kind = null;

        switch (parts.length)
        {
            // Two parts: a type name and a tag. The tag must pass the prefix check, else a format
            // error is thrown; the text after its first two characters is parsed as the tag
            // number.
            case 2:
                type = toTypeCode(parts[0]);

                if (!StringHelper.startsWith(parts[1], "", (short)3))
                {
                    throw new AsposeException("Format error: '{0}'", descriptor);
                }

                tag = IntFormatter.parse(StringHelper.substring(parts[1], 2), 512);
                kind = zbnx.a(new byte[]{});
                break;
            // Four parts: a type name, a GUID, a kind keyword and then a numeric id or a string
            // name. The keyword is trimmed, lowercased and looked up in typeTable. Index 0 selects
            // a numeric id, index 1 a string name, and anything else is a format error.
            case 4:
                type = toTypeCode(parts[0]);
                guid = new Guid(StringHelper.trim(parts[1]));
                int kindCode = typeTable.indexOf(StringHelper.toLower(StringHelper.trim(parts[2])));
                switch (kindCode)
                {
                    case 0:
                        kind = zbnx.a(new byte[]{});
                        if (!StringHelper.startsWith(parts[3], "", (short)3))
                        {
                            throw new AsposeException("Format error: '{0}'", descriptor);
                        }
                        longId = IntFormatter.parse(StringHelper.substring(parts[3], 2), 512);
                        break;
                    case 1:
                        kind = zbnx.a(new byte[]{});
                        strName = parts[3];
                        break;
                    default:
                        throw new AsposeException("Format error: '{0}'", descriptor);
                }
                break;
            // Any other part count, such as 3, is rejected.
            default:
                throw new AsposeException("Format error: '{0}'", descriptor);
        }

        // kind always holds a typeTable entry set above, and its index picks the descriptor class:
        // 1 string name, 2 numeric id, 3 tag. Each new descriptor goes through findOrGetCurrent on
        // the known property list.
        switch (typeTable.indexOf(kind))
        {
            case 1:
                return KnownPropertyList.getValues().findOrGetCurrent(new PidNamePropertyDescriptor(strName, type, guid.copy()));
            case 2:
                return KnownPropertyList.getValues().findOrGetCurrent(new PidLidPropertyDescriptor(longId, type, guid.copy()));
            case 3:
                if (tag == 3592)  // tag 0x0E08 is always typed as a 32-bit integer
                {
                    type = 3;
                }
                return KnownPropertyList.getValues().findOrGetCurrent(new PidTagPropertyDescriptor(tag, type));
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", kind);
        }
    }

    /**
     * Maps a type name to its numeric property type code. Null or blank gives 0x01; otherwise the
     * lowercased name's typeTable index from 4 to 29 picks the code, for example index 6 gives
     * 0x03 and index 18 gives 0x1002. Unknown names throw out-of-range. Unlike the kind keyword,
     * the name is lowercased here but not trimmed.
     */
    static int toTypeCode(String typeName)
    {
        if (StringHelper.trim(typeName != null ? typeName : "").length() == 0)
        {
            return 0x01;
        }

        switch (typeTable.indexOf(StringHelper.toLower(typeName)))
        {
            case 4: return 0x01;
            case 5: return 0x02;
            case 6: return 0x03;
            case 7: return 0x04;
            case 8: return 0x05;
            case 9: return 0x06;
            case 10: return 0x07;
            case 11: return 0x0A;
            case 12: return 0x0B;
            case 13: return 0x14;
            case 14: return 0x1F;
            case 15: return 0x40;
            case 16: return 0x48;
            case 17: return 0x102;
            case 18: return 0x1002;
            case 19: return 0x1003;
            case 20: return 0x1004;
            case 21: return 0x1005;
            case 22: return 0x1006;
            case 23: return 0x1007;
            case 24: return 0x1014;
            case 25: return 0x101F;
            case 26: return 0x1040;
            case 27: return 0x1048;
            case 28: return 0x1102;
            case 29: return 0x0D;
        }

        throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", typeName);
    }

    /**
     * Returns null when the value field is null, a string array when it holds a list, otherwise
     * the stored object as is.
     */
    static Object readValue(PropertyBag propertyBag)
    {
        if (propertyBag.isNull(zbnx.a(new byte[]{})))
        {
            return null;
        }
        else if (propertyBag.get(zbnx.a(new byte[]{})) instanceof PropertyList)
        {
            return readStringArray(propertyBag, zbnx.a(new byte[]{}));
        }
        else
        {
            return propertyBag.get(zbnx.a(new byte[]{}));
        }
    }

    /**
     * Reads two separately keyed lists, each only if its key is present, into one collection in
     * that order. The collection being filled is passed to readProperty as the named-property tag
     * provider.
     */
    static MapiPropertyCollection readProperties(PropertyBag bag)
    {
        MapiPropertyCollection properties = new MapiPropertyCollection();

        if (bag.hasKey(zbnx.a(new byte[]{})))
        {
            for (PropertyBag p : (Iterable<PropertyBag>) (Iterable) bag.getObjectList(zbnx.a(new byte[]{})))
            {
                properties.add(readProperty(p, properties));
            }
        }

        if (bag.hasKey(zbnx.a(new byte[]{})))
        {
            for (PropertyBag p : (Iterable<PropertyBag>) (Iterable) bag.getObjectList(zbnx.a(new byte[]{})))
            {
                properties.add(readProperty(p, properties));
            }
        }

        return properties;
    }

    /**
     * Dispatches on the descriptor's class: string-name descriptors become a MapiNamedProperty
     * bound to the provider, while tag descriptors become a plain MapiProperty and the remaining
     * case is cast to the numeric-id class.
     */
    static MapiProperty readProperty(PropertyBag propertyBag, INamedPropertyTagProvider properties)
    {
        PropertyDescriptor descriptor = parseDescriptor(propertyBag.getStringValue(""));

        if (ObjectConverter.isInstance(descriptor, PidNamePropertyDescriptor.class))
        {
            PidNamePropertyDescriptor props = ObjectConverter.cast(descriptor, PidNamePropertyDescriptor.class);
            return new MapiNamedProperty(properties, props, readValue(propertyBag));
        }
        else if (ObjectConverter.isInstance(descriptor, PidTagPropertyDescriptor.class))
        {
            PidTagPropertyDescriptor props = ObjectConverter.cast(descriptor, PidTagPropertyDescriptor.class);
            return new MapiProperty(props, readValue(propertyBag));
        }
        else
        {
            PidLidPropertyDescriptor props = ObjectConverter.cast(descriptor, PidLidPropertyDescriptor.class);
            return new MapiProperty(props, readValue(propertyBag));
        }
    }

    /**
     * Position is meaning here: indices 0 to 3 serve the descriptor kinds and 4 to 29 the type
     * names, so reordering entries changes every switch above.
     */
    private static final LookupTable typeTable = new LookupTable("",
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
}
