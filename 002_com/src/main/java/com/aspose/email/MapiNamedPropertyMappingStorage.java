/*
 * Keeps a named-property map as a set of binary properties. The property keyed 131330 holds
 * concatenated 16-byte GUIDs, 196866 holds 8-byte mapping entries, 262402 holds length-prefixed
 * names, and other properties act as hash buckets that repeat entry data. The package constructor
 * fills these from parsed parts, addMapping appends to them, and resolveNamedProperty decodes an
 * entry back into a MapiNamedProperty. getContent exposes each property as a stream of a
 * PropertyStorage. Entry slot n in the 196866 data belongs to identifier 0x8000 + n, the value
 * getNextAvailablePropertyId hands out.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectExtensions;
import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.core.BinaryEncoder;
import com.aspose.email.internal.core.Guid2;
import com.aspose.email.internal.core.StringExtensions;
import com.aspose.email.internal.core.StringFormatter;
import com.aspose.email.internal.diagnostics.Diagnostics;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;
import java.util.UUID;

/**
 * Represents the named property mapping storage.
 */
public final class MapiNamedPropertyMappingStorage extends MapiPropertyContainer
{
    /**
     * These two GUIDs are checked before the GUID data is searched. They are encoded as GUID
     * indices 1 and 2 and are never appended to the 131330 data.
     */
    private static final Guid2 guidTypeOne = new Guid2(zbnx.a(new byte[]{}));
    static final Guid2 guidTypeTwo = new Guid2(zbnx.a(new byte[]{}));

    /**
     * Constructs an empty named property mapping storage.
     */
    public MapiNamedPropertyMappingStorage()
    {

    }

    /**
     * Flattens the GUID list into 16-byte blocks in list order. It stores indices as the entry
     * data and nameEntries as the name data, using an empty array when nameEntries is null. It
     * then files each named property's bytes under its computeKey, concatenating when several
     * share one key.
     */
    MapiNamedPropertyMappingStorage(MapiPropertyCollection namedProperties, IGenericList<Guid2> guidCollection,
            byte[] indices, byte[] nameEntries)
    {
        byte[] guids = new byte[guidCollection.size() * 16];
        for (int i = 0; i < guidCollection.size(); i++)
            ArrayCopy.copy(Array.boxing(((Guid2)guidCollection.get_Item(i)).toBytes()), 0, Array.boxing(guids), 16 * i, 16);

        getProperties().add(131330L, new MapiProperty(131330L, guids));
        getProperties().add(196866L, new MapiProperty(196866L, indices));
        getProperties().add(262402L, nameEntries == null ? new MapiProperty(262402L, new byte[0])
                : new MapiProperty(262402L, nameEntries));
        Iterator iterator = namedProperties.getValues().iterator();
        while (iterator.hasNext())
        {
            MapiNamedProperty namedProperty = (MapiNamedProperty)(MapiProperty)iterator.next();
            if (getProperties().containsKey(namedProperty.computeKey()))
            {
                byte[] data = getProperties().get_Item(namedProperty.computeKey()).getData();
                getProperties().get_Item(namedProperty.computeKey()).updateData(ByteArrays.concat(data, namedProperty.toBytes()));
            }
            else
                getProperties().add(namedProperty.computeKey(), new MapiProperty(namedProperty.computeKey(), namedProperty.toBytes()));
        }
    }

    /**
     * Gets name of storage object.
     */
    public final String getName()
    {
        return zbnx.a(new byte[]{});
    }

    /**
     * Gets content of storage object as a storage of property streams.
     */
    public final Object getContent()
    {
        return buildStorage();
    }

    /**
     * Each property becomes one stream, named from the formatted tag text and holding the property
     * data. A new storage is built on every getContent call.
     */
    private PropertyStorage buildStorage()
    {
        PropertyStorage names = new PropertyStorage();
        for (MapiProperty property : (IGenericCollection<MapiProperty>) getProperties().getValues())
            names.addStream(StringExtensions.format(zbnx.a(new byte[]{}), new Object[]{ObjectExtensions.toText(property.getTag())}),
                    new MemoryStream(property.getData()));
        return names;
    }

    /**
     * The result comes back through namedProperty[0], which is null whenever false is returned.
     * That covers unnamed properties, tags whose slot lies past the end of the entry data, and any
     * RuntimeException, which is logged.
     */
    @Override
    boolean resolveNamedProperty(MapiProperty mapiNamedProperty, MapiNamedProperty[] namedProperty)
    {
        Preconditions.requireNonNull(mapiNamedProperty, zbnx.a(new byte[]{}));

        if (!mapiNamedProperty.isNamed())
        {
            namedProperty[0] = null;
            return false;
        }

        try
        {
            // Example: tag 0x80030003 has identifier 0x8003, so its entry is slot 3 and starts at
            // byte 24 of the entry data.
            int index = (int)((mapiNamedProperty.getTag() >> 16) - 32768L) * 8;
            byte[] entries = getProperties().get_Item(196866L).getData();

            if (index >= entries.length)
            {
                namedProperty[0] = null;

                return false;
            }

            namedProperty[0] = new MapiNamedProperty();

            namedProperty[0].parseHeader(entries, index);

            Guid2 guid = new Guid2();

            // Slots 1 and 2 select fixed GUIDs built from constant strings. Slot 3 and above read
            // GUID block slotIndex - 3 from the 131330 data, so slot 5 reads bytes 32 to 47. Slot
            // 0 leaves an empty Guid2.
            if (namedProperty[0].slotIndex == 1)
                guid = new Guid2(zbnx.a(new byte[]{}));
            else if (namedProperty[0].slotIndex == 2)
                guid = new Guid2(zbnx.a(new byte[]{}));
            else if (namedProperty[0].slotIndex >= 3)
            {
                byte[] pstGuid = new byte[16];
                Array.copy(Array.boxing(getProperties().get_Item(131330L).getData()), (namedProperty[0].slotIndex - 3) * 16, Array.boxing(pstGuid), 0, pstGuid.length);

                guid = new Guid2(pstGuid);
            }

            String name;

            // For string names, nameHash is a byte offset into the name data, where a 4-byte
            // length precedes the encoded name. Otherwise nameHash itself is formatted as the
            // name.
            if (namedProperty[0].getKind() == 1)
            {
                byte[] names = getProperties().get_Item(262402L).getData();

                int length = (int)BitConverter.toUInt32(names, (int)namedProperty[0].nameHash);

                name = TextEncoding.getDefault().decode(names, (int)namedProperty[0].nameHash + 4, length);
            }
            else
                name = StringFormatter.format(namedProperty[0].nameHash, "");

            namedProperty[0].initialize(guid.copy(), name, mapiNamedProperty);

            return true;
        }
        catch (RuntimeException ex)
        {
            Diagnostics.logError(ex.getMessage());
            namedProperty[0] = null;

            return false;
        }
    }

    /**
     * Calculates free id of named property according to the specified data type.
     * The id lies between 0x8000 and 0x8000 + (size of the entries stream) / 8.
     */
    public final long getNextAvailablePropertyId(int dataType)
    {
        // Example: 24 bytes of entry data give 0x8000 | 3 = 0x8003, and with dataType 0x0003 the
        // result is 0x80030003. An empty collection yields identifier 0x8000.
        long result = 0x8000 | (getProperties().size() != 0 ? getProperties().get_Item(196866L).getData().length : 0) / 8;
        result = 0xffffFFFFl & (((0xffffFFFFl & result) << 16) | (dataType & 0xffffFFFFL));
        return 0xffffFFFFl & result;
    }

    /**
     * Adds named property mapping whose name is defined by numeric code.
     */
    public final void addNamedPropertyMapping(MapiProperty property, long nameId, UUID guid)
    {
        addMappingByLongId(property, nameId, Guid2.fromUuid(guid));
    }

    void addMappingByLongId(MapiProperty mapiNamedProperty, long propertyId, Guid2 guid)
    {
        addMapping(mapiNamedProperty, Long.valueOf(propertyId), guid.copy());
    }

    /**
     * Adds named property mapping whose name is defined by string value.
     */
    public final void addNamedPropertyMapping(MapiProperty property, String nameId, UUID guid)
    {
        addMappingByStringName(property, nameId, Guid2.fromUuid(guid));
    }

    void addMappingByStringName(MapiProperty mapiNamedProperty, String propertyName, Guid2 guid)
    {
        if (propertyName == null)
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        addMapping(mapiNamedProperty, (Object)propertyName, guid.copy());
    }

    /**
     * Reads and rewrites the 196866 entry data in place, plus the 131330 GUID data for other GUIDs
     * and the 262402 name data for string names. Those properties must already be in the
     * collection, as the package constructor ensures.
     */
    private void addMapping(MapiProperty mapiNamedProperty, Object propertyId, Guid2 guid)
    {
        if (mapiNamedProperty == null)
            throw new ArgumentNullException(zbnx.a(new byte[]{}));

        if (!mapiNamedProperty.isNamed())
            throw new ArgumentException(zbnx.a(new byte[]{}));

        // The name counts as numeric when propertyId does not convert to a String, as with the
        // Long passed from addMappingByLongId.
        boolean mnidNumber = ObjectExtensions.convert(propertyId, String.class) == null;
        long pid = mapiNamedProperty.getIdentifier() - 32768L;

        byte[] propertyEntry = new byte[8];
        int guidIndex;

        if (guid.compareTo(guidTypeOne.copy()) == 0)
            guidIndex = 1;
        else if (guid.compareTo(guidTypeTwo.copy()) == 0)
            guidIndex = 2;
        else
        {
            // Other GUIDs are reused if already stored, else appended. Their zero-based position
            // is shifted by 3, so the second stored GUID becomes index 4.
            guidIndex = findGuidIndex(guid.copy());
            if (guidIndex == -1)
                guidIndex = appendGuidIndex(guid.copy());
            guidIndex += 3;
        }

        // Bytes 0 to 3 hold the numeric name id, or for a string name the offset of its record in
        // the name data.
        if (mnidNumber)
            Array.copy(Array.boxing(BitConverter.getBytesInt64(((Long)propertyId).longValue())), 0, Array.boxing(propertyEntry), 0, 4);
        else
            Array.copy(Array.boxing(BitConverter.getBytesInt64(appendStringName((String)propertyId))), 0, Array.boxing(propertyEntry), 0, 4);

        int nameEntriesIndex = getProperties().get_Item(196866L).getData() != null ? getProperties()
                .get_Item(196866L).getData().length : 0;
        // Bytes 4 and 5 hold guidIndex shifted left, with the low bit set for string names, so a
        // numeric name with guidIndex 4 stores 8. Bytes 6 and 7 hold the identifier minus 0x8000.
        Array.copy(Array.boxing(BitConverter.getBytesInt32((guidIndex << 1) | (mnidNumber ? 0 : 1))), 0,
                Array.boxing(propertyEntry), 4, 2);
        Array.copy(Array.boxing(BitConverter.getBytesInt64(pid)), 0, Array.boxing(propertyEntry), 6, 2);
        byte[] temp = new byte[nameEntriesIndex + 8];

        if (getProperties().get_Item(196866L).getData() != null)
            Array.copy(Array.boxing(getProperties().get_Item(196866L).getData()), 0,
                    Array.boxing(temp), 0, nameEntriesIndex);

        // The entry lands at slot nameEntriesIndex / 8. resolveNamedProperty reads that slot only
        // for identifier 0x8000 plus the slot.
        Array.copy(Array.boxing(propertyEntry), 0, Array.boxing(temp), nameEntriesIndex, 8);
        getProperties().get_Item(196866L).updateData(temp);

        byte[] hr = new byte[8];
        long pidHash;

        if (mnidNumber)
        {
            // The bucket tag is 0x1000 plus (name id XOR guidIndex << 1) mod 31, shifted left 16
            // and ORed with 0x102. For example, id 0x8501 with guidIndex 4 gives 0x8509 mod 31 =
            // 19, so the tag is 0x10130102. The bucket record is the whole entry.
            pidHash = (BinaryEncoder.toUInt16(Long.valueOf(0x1000L + (((Long)propertyId).longValue() ^ guidIndex << 1) % 0x1FL))
                    & 0xffff) << 16 | 0x102;
            hr = propertyEntry;
        }
        else
        {
            // A string name's encoded bytes are hashed, and the hash is XORed with guidIndex << 1
            // | 1 to pick the bucket. The record stores the hash in place of the name offset,
            // followed by entry bytes 4 to 7.
            long hash = ByteArrays.computeHash(TextEncoding.getDefault().encode((String)propertyId));
            pidHash = (BinaryEncoder.toUInt16(Long.valueOf(0x1000L + (hash & 0xffffFFFFL ^ (guidIndex << 1 | 1)) % 0x1FL))
                    & 0xffff) << 16 | 0x102;
            Array.copy(Array.boxing(BitConverter.getBytesUInt32(hash)), 0, Array.boxing(hr), 0, 4);
            Array.copy(Array.boxing(propertyEntry), 4, Array.boxing(hr), 4, 4);
        }

        // Records that share a bucket tag are concatenated in one property.
        if (getProperties().containsKey(pidHash))
        {
            byte[] data = getProperties().get_Item(pidHash).getData();
            getProperties().get_Item(pidHash).updateData(ByteArrays.concat(data, hr));
        }
        else
            getProperties().add(pidHash, new MapiProperty(pidHash, hr));
    }

    /**
     * Appends 16 bytes and returns the old length divided by 16, the zero-based position. With 32
     * bytes already stored, the new GUID is position 2.
     */
    private int appendGuidIndex(Guid2 guid)
    {
        byte[] guidBytes = guid.toBytes();
        int startIndex = getProperties().get_Item(131330L).getData() != null ? getProperties().get_Item(
                131330L).getData().length : 0;
        byte[] temp = new byte[startIndex + guidBytes.length];
        if (getProperties().get_Item(131330L).getData() != null)
            Array.copy(Array.boxing(getProperties().get_Item(131330L).getData()), Array.boxing(temp),
                    getProperties().get_Item(131330L).getData().length);
        Array.copy(Array.boxing(guidBytes), 0, Array.boxing(temp), startIndex, guidBytes.length);
        getProperties().get_Item(131330L).updateData(temp);
        return startIndex >> 4;
    }

    /**
     * Returns the old length of the name data, which is where the new record begins.
     */
    private long appendStringName(String propertyName)
    {
        byte[] nameBytes = TextEncoding.getDefault().encode(propertyName);
        // The pad is always 1 to 4 bytes: a 6-byte name gets 2 and an 8-byte name gets a full 4,
        // keeping every record 4-aligned.
        int namePadLength = 4 - (nameBytes.length % 4);
        byte[] namePad = new byte[namePadLength];
        int index = getProperties().get_Item(262402L).getData() != null ? getProperties()
                .get_Item(262402L).getData().length : 0;
        byte[] temp = new byte[4 + nameBytes.length + namePadLength + index];

        if (getProperties().get_Item(262402L).getData() != null)
            Array.copy(Array.boxing(getProperties().get_Item(262402L).getData()),
                    Array.boxing(temp), getProperties().get_Item(262402L).getData().length);

        Array.copy(Array.boxing(BitConverter.getBytesInt32(nameBytes.length)), 0, Array.boxing(temp), index, 4);
        Array.copy(Array.boxing(nameBytes), 0, Array.boxing(temp), index + 4, nameBytes.length);

        if (namePad.length != 0)
            Array.copy(Array.boxing(namePad), 0, Array.boxing(temp), index + 4 + nameBytes.length,
                    namePad.length);

        getProperties().get_Item(262402L).updateData(temp);

        return index;
    }

    /**
     * Compares the GUID byte by byte against each 16-byte block and returns the first matching
     * zero-based position. It returns -1 when nothing matches or the data is null or empty. The
     * data length must be a multiple of 16.
     */
    private int findGuidIndex(Guid2 guid)
    {
        MapiProperty guidsProperty = getProperties().get_Item(131330L);
        if (guidsProperty.getData() == null || guidsProperty.getData().length == 0)
            return -1;
        int guidsSize = 16;
        CheckUtils.verify(guidsProperty.getData().length % guidsSize == 0,
                zbnx.a(new byte[]{}));

        byte[] guidBytes = guid.toBytes();

        for (int guidOffset = 0; guidOffset < guidsProperty.getData().length; guidOffset += guidsSize)
        {
            int guidFindOffset;

            for (guidFindOffset = 0; guidFindOffset < guidsSize; guidFindOffset++)
                if (guidsProperty.getData()[guidOffset + guidFindOffset] != guidBytes[guidFindOffset])
                    break;

            if (guidFindOffset == guidsSize)
                return guidOffset / guidsSize;
        }

        return -1;
    }

    /**
     * Copies the properties into a fresh storage via copyPropertiesTo and carries over
     * cachedCodePage.
     */
    final MapiNamedPropertyMappingStorage copyMappingStorage()
    {
        MapiNamedPropertyMappingStorage result = new MapiNamedPropertyMappingStorage();

        getProperties().copyPropertiesTo(result.getProperties());
        result.cachedCodePage = cachedCodePage;

        return result;
    }
}
