/*
 * Keeps three binary tables that describe named properties: 8-byte name records, 16-byte GUID
 * entries and length-prefixed strings. It also keeps hash-bucket properties derived from those
 * tables, and it assigns property tags to named properties. Either initialize, which reads the
 * tables and the remaining properties from the store's 0x61 set, or buildProperties, which creates
 * a default set, must run before mapNamedProperties or saveProperties, because both use the tables
 * those calls create. mapNamedProperties reuses a tag when a matching record exists. Otherwise it
 * appends records through addNamedEntry or addNamedEntryByName, which also merge an 8-byte entry
 * into a bucket property chosen by hashing the record modulo 251. saveProperties and
 * buildProperties write the tables, the bucket properties and the value 251 to the store.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.ArrayCopy;
import com.aspose.email.internal.b.Decimal;
import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.b.MathUtil;
import com.aspose.email.internal.b.StringFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.m.InvariantCulture;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

class NamedPropertyMapper 
{
    /**
     * The store that loadTables and extractProperties read and that saveProperties and
     * buildProperties write. The constructor rejects null, so it is never null.
     */
    private final StoreReader store;

    /// <summary>
    /// Named property table
    /// </summary>
    private NamedPropertyTable nameTable;
    /**
     * GUID entries that name records refer to by index. Indices 0 to 2 are reserved for
     * predefinedNames, so the entry at position i in the data has index i + 3. Null until
     * initialize or buildProperties runs.
     */
    private GuidTable guidTable;
    /**
     * Holds the text of string-named properties; a kind 1 name record refers to a string by its
     * byte offset in this data. Null until initialize or buildProperties runs.
     */
    private StringTable stringTable;
    /**
     * Properties written back to the 0x61 set: the store's other properties plus the bucket
     * properties that mergeProperty creates or extends.
     */
    private MapiPropertyCollection properties;

    /// <summary>
    /// Create new named property mapper
    /// </summary>
    /// <param name="store">The store</param>
    public NamedPropertyMapper(StoreReader store) 
	{
        // Only the store is kept here; no table is read until initialize or buildProperties is
        // called.
        if (store == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        this.store = store;
    }

    /// <summary>
    /// Map all named properties to identifier
    /// </summary>
    /// <param name="properties">The MAPI properties</param>
    public final void mapNamedProperties(MapiPropertyCollection properties) 
	{
        // First free index
        int nextIndex = (int)(nameTable.getData().length / 8);

        // Get current named properties
        List<MapiNamedProperty> namedProperties = nameTable.getNamedProperties();

        // Resolve strings
        stringTable.resolveStrings(namedProperties);

        // Get all pending named properties
        List<MapiNamedProperty> pending = new List<MapiNamedProperty>();

        // Needs the tables from initialize or buildProperties. nextIndex counts whole 8-byte
        // records, so a 1040-byte name table gives 130. The parameter properties shadows the
        // field: mapped properties go back into the caller's collection, while the bucket entries
        // written by addNamedEntry and addNamedEntryByName go into the field through
        // mergeProperty.
        for (MapiProperty property : properties.getValues())
        {
            // The cast gives null for plain properties, which are skipped and keep their current
            // tags.
            MapiNamedProperty namedProperty = ObjectConverter.cast(property, MapiNamedProperty.class);
            if (namedProperty == null)
            {
                continue;
            }

            pending.addItem(namedProperty);
        }

        // Remove them from the list of named properties
        for (MapiNamedProperty value : pending)
		{
            // Each named property is taken out under its current tag so it can be re-added below
            // under the tag that mapping computes. This runs as a separate pass after the scan of
            // getValues has finished.
            properties.remove(value.getTag());
        }

        // Check mappings
        for (MapiNamedProperty property : pending) 
		{
            boolean done = false;

            // Check if a match already exists among current named properties
            for (MapiNamedProperty namedProperty : namedProperties) 
			{
                // Numeric match: the nameHash values are equal, the existing record is kind 0, and
                // the GUID that guidTable returns for the record's slotIndex equals the pending
                // property's GUID.
                if (namedProperty.nameHash == property.nameHash
                    && namedProperty.getKind() == 0 &&
                    Guid2.equals(guidTable.getEntry(namedProperty.slotIndex), property.getGuidWrapper()))
                {
                    // Map for following pending mappings
                    long index = ByteArrays.makeTag((32768 + (namedProperty.propertyType & 0xFFFF)) & 0xFFFF,
                            property.getDataType() & 0xFFFF);
                    // The tag id is 32768 (0x8000) plus the record's propertyType, cut to 16 bits.
                    // For example, propertyType 5 gives id 0x8005, which is paired with the
                    // pending property's data type; the mask keeps the result in the unsigned
                    // 32-bit range.
                    index &= 0xFFFFFFFFL;

                    // Map current property
                    property.setSlotIndex(index);

                    // Add property with previous ID
                    properties.add(index, property);

                    // The first match wins. Setting done skips the registration below, so an
                    // existing record is never duplicated.
                    done = true;
                    break;
                }
                else if (namedProperty.getKind() == 1 &&
                    StringHelper.equalsValue(namedProperty.getNameId(), property.getNameId()) &&
                    namedProperty.slotIndex != 0)
                {
                    // Map for following pending mappings
                    long index = ByteArrays.makeTag((32768 + (namedProperty.propertyType & 0xFFFF)) & 0xFFFF,
                            property.getDataType() & 0xFFFF);
                    index &= 0xFFFFFFFFL;

                    // Map current property
                    property.setSlotIndex(index);

                    // Add property with previous ID
                    properties.add(index, property);

                    // String match: the existing record is kind 1, its nameId equals the pending
                    // one and its slotIndex is non-zero. A record's nameId is filled only by the
                    // resolveStrings call made at the start of this method.
                    done = true;
                    break;
                }
            }

            // If no identifier
            if (!done) 
			{
                // Register named property
                if (property.getKind() == 0)
                {
                    // For a numeric name, nameId is parsed with style flag 0x200 under the
                    // invariant culture; if parsing fails, the record is registered with id 0.
                    long[] parsed = new long[] { 0L };
                    boolean success = StringFormatter.tryParse(property.getNameId(), 0x200, InvariantCulture.get(), parsed);
                    long id = parsed[0];

                    // No ID
                    if (!success) 
					{
                        id = 0;
                    }

                    // getNameIndex turns the GUID text into an index, which may append to
                    // guidTable. addNamedEntry then appends the name record and merges its bucket
                    // entry.
                    addNamedEntry(id, property.getGuidWrapper().toString(), nextIndex);
                }
                else
                {
                    // addNamedEntryByName appends the name to the string table and writes a name
                    // record that holds the string's offset. Its bucket entry holds the string's
                    // hash instead, and the namedProperties list is then re-read so the scan for
                    // later pending properties includes the new record.
                    addNamedEntryByName(property.getNameId(), property.getGuidWrapper().toString(), nextIndex);
                }

                // Get updated named property list
                namedProperties = nameTable.getNamedProperties();

                // Map for following pending mappings
                long index = ByteArrays.makeTag(32768 + nextIndex, property.getDataType());
                // A new record gets id 0x8000 plus its position; with nextIndex 130 the id is
                // 0x8082, paired with the property's data type. nextIndex then advances, so each
                // record added in this call gets its own id.
                index &= 0xFFFFFFFFL;
                property.setSlotIndex(index);

                // Add property with previous ID
                properties.add(index, property);

                // Increment next index
                nextIndex++;
            }
        }
    }

    /// <summary> 	
    /// Initialize named property tables 	
    /// </summary> 	
    public final void initialize() 
	{
        // Load tables
        loadTables();

        // Extract properties
        this.properties = extractProperties();
    }

    /**
     * Requires loaded or built tables. The four tag upper halves, 1 to 4, are the same type
     * numbers that loadTables and extractProperties switch on. The whole collection is written as
     * the 0x61 set.
     */
    public final void saveProperties() 
	{
        // 251 is the same modulus that addRecord and addRecordFromBytes use to choose a bucket
        // key, so readers of the set can recompute the keys.
        properties.add(0x00010003L, MapiProperty.createMapiPropertyFromLong(0x00010003L, 251));

        // Append named property data
        properties.add(0x00030102L, new MapiProperty(0x00030102L,
                nameTable.getData()));

        // Append GUID data
        properties.add(0x00020102L, new MapiProperty(0x00020102L,
                guidTable.getData()));

        // Append string data
        properties.add(0x00040102L, new MapiProperty(0x00040102L, stringTable.getData()));

        // Write collection to the store
        store.writeProperties(properties, new PackedIndex(0x61));
    }

    /// <summary>
    /// Builds new named property tables with the default entries and writes them to the store
    /// </summary>
    public final void buildProperties() 
	{
        // Property set GUIDs
        String firstSetGuid = StringDecoder.decode(new byte[]{});
        // The ten set strings are GUID text passed to getNameIndex. Any that predefinedNames lists
        // map to indices 0 to 2; the rest are appended to the new GUID table in order of first
        // use.
        String secondSetGuid = StringDecoder.decode(new byte[]{});
        String thirdSetGuid = StringDecoder.decode(new byte[]{});
        String fourthSetGuid = StringDecoder.decode(new byte[]{});
        String fifthSetGuid = StringDecoder.decode(new byte[]{});
        String sixthSetGuid = StringDecoder.decode(new byte[]{});
        String seventhSetGuid = StringDecoder.decode(new byte[]{});
        String eighthSetGuid = StringDecoder.decode(new byte[]{});
        String ninthSetGuid = StringDecoder.decode(new byte[]{});
        String tenthSetGuid = StringDecoder.decode(new byte[]{});
        // Fresh tables replace anything already loaded. Because the string and name tables are
        // then non-null, a later loadTables call returns at once.
        this.nameTable = new NamedPropertyTable();
        this.guidTable = new GuidTable();
        this.stringTable = new StringTable();
        this.properties = new MapiPropertyCollection();

        // Start from zero index
        int currentIndex = 0;

        // Each numeric entry passes its position as the index stored in bytes 6-7 of its bucket
        // entry. Its bucket key is derived from the number and its GUID index.
        addNamedEntry(0x8205L, firstSetGuid, currentIndex++);
        addNamedEntry(0x8223L, firstSetGuid, currentIndex++);
        addNamedEntry(0x8231L, firstSetGuid, currentIndex++);
        addNamedEntry(0x8216L, firstSetGuid, currentIndex++);
        addNamedEntry(0x820DL, firstSetGuid, currentIndex++);
        addNamedEntry(0x820EL, firstSetGuid, currentIndex++);
        addNamedEntry(0x8235L, firstSetGuid, currentIndex++);
        addNamedEntry(0x8236L, firstSetGuid, currentIndex++);
        addNamedEntry(0x8233L, firstSetGuid, currentIndex++);
        // Each string entry adds a length-prefixed string and a name record that holds that
        // string's offset.
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), secondSetGuid, currentIndex++);
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), tenthSetGuid, currentIndex++);
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), secondSetGuid, currentIndex++);
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), secondSetGuid, currentIndex++);
        addNamedEntry(0x8580L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8581L, thirdSetGuid, currentIndex++);
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), tenthSetGuid, currentIndex++);
        addNamedEntry(0x8510L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8578L, thirdSetGuid, currentIndex++);
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), tenthSetGuid, currentIndex++);
        addNamedEntry(0x8F05L, fourthSetGuid, currentIndex++);
        addNamedEntry(0x8514L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8F07L, fourthSetGuid, currentIndex++);
        addNamedEntry(0x8503L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85A8L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8502L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8104L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8105L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x811CL, fifthSetGuid, currentIndex++);
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), secondSetGuid, currentIndex++);
        addNamedEntry(0x8570L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8101L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8552L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8501L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8554L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8506L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x850EL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8518L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8582L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8F01L, fourthSetGuid, currentIndex++);
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), secondSetGuid, currentIndex++);
        addNamedEntry(0x8102L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8110L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8111L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x810FL, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8108L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8107L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8120L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x811BL, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8119L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8109L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8124L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x812CL, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8129L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x812AL, fifthSetGuid, currentIndex++);
        addNamedEntry(0x811AL, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8115L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8122L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8125L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8127L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x812BL, fifthSetGuid, currentIndex++);
        addNamedEntry(0x812FL, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8137L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8138L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8139L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8132L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8134L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8112L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8113L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8117L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8116L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x811DL, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8121L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x811FL, fifthSetGuid, currentIndex++);
        addNamedEntry(0x811EL, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8103L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8123L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8126L, fifthSetGuid, currentIndex++);
        addNamedEntry(0x8550L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8551L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8560L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8516L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8517L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x851CL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x851DL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x851EL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x851FL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8511L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8515L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8519L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8542L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x850FL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x851BL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8513L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8520L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8540L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8541L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8524L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8534L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8535L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8539L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x853AL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8530L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x851AL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8536L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8537L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8538L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8543L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8544L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8545L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8549L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8583L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8586L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8585L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8584L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x858CL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x858EL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8593L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8590L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8595L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8597L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8591L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x8596L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x859BL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x859CL, thirdSetGuid, currentIndex++);
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), tenthSetGuid, currentIndex++);
        addNamedEntry(0x85A0L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85A1L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85A4L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x859FL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85B1L, thirdSetGuid, currentIndex++);
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), tenthSetGuid, currentIndex++);
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), tenthSetGuid, currentIndex++);
        addNamedEntry(0x85B2L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85B3L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85B5L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85B6L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85B7L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85B8L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85B9L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85BAL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85BCL, thirdSetGuid, currentIndex++);
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), tenthSetGuid, currentIndex++);
        addNamedEntry(0x85BDL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85BEL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85BFL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85C0L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85C1L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85C2L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85C3L, thirdSetGuid, currentIndex++);
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), secondSetGuid, currentIndex++);
        addNamedEntry(1L, sixthSetGuid, currentIndex++);
        addNamedEntry(3L, sixthSetGuid, currentIndex++);
        addNamedEntry(0x0015L, sixthSetGuid, currentIndex++);
        addNamedEntry(0x85C6L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85C7L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85C8L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85C9L, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85CAL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85CBL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85CEL, thirdSetGuid, currentIndex++);
        addNamedEntry(0x85D8L, thirdSetGuid, currentIndex++);
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), seventhSetGuid, currentIndex++);
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), seventhSetGuid, currentIndex++);
        addNamedEntryByName(StringDecoder.decode(new byte[]{}), seventhSetGuid, currentIndex++);
        // These three calls pass currentIndex without advancing it, so their bucket entries carry
        // the same index value.
        addNamedEntry(0x8A1CL, eighthSetGuid, currentIndex);
        addNamedEntry(0x8808L, ninthSetGuid, currentIndex);
        addNamedEntry(0x8809L, ninthSetGuid, currentIndex);

        // Same sequence as saveProperties, except that the write goes through writeTableProperties
        // with set 0x61 and 0.
        this.properties.add(0x00010003L, MapiProperty.createMapiPropertyFromLong(0x00010003L, 251));

        // Append named property data
        this.properties.add(0x00030102L, new MapiProperty(0x00030102L,
                nameTable.getData()));

        // Append GUID data
        this.properties.add(0x00020102L, new MapiProperty(0x00020102L,
                guidTable.getData()));

        // Append string data
        this.properties.add(0x00040102L, new MapiProperty(0x00040102L, stringTable.getData()));

        // Write collection to the store
        store.writeTableProperties(this.properties, 0x61L, 0L);
    }

    /**
     * Returns early when both the string and name tables exist; guidTable is not part of this
     * check.
     */
    private void loadTables() 
	{
        if (this.stringTable != null && nameTable != null) 
		{
            return;
        }

        // Get table
        IGenericEnumerator enumerator = store.getProperties(0x61, false);

        // Enumerate all properties
        while (enumerator.hasNext()) 
		{
            // Get specified MAPI value
            MapiPropertyValue value = (MapiPropertyValue)enumerator.next();
            // Null values from the enumerator are skipped rather than treated as the end of the
            // set.
            if (value == null)
            {
                continue;
            }
            // The value's type selects which table its bytes become. A later value of the same
            // type replaces an earlier one.
            switch (value.getType())
            {
                case 0x0002:
                    // Guid table
                    guidTable = new GuidTable(value.getBytes());
                    break;
                case 0x0003:

                    // Named property table
                    nameTable = new NamedPropertyTable(value.getBytes());
                    break;
                case 0x0004:

                    // String table
                    stringTable = new StringTable(value.getBytes());
                    break;
                case 0x0001:

                    // Offset
                    BitConverter.toInt32(value.getBytes(), 0);
                    break;
            }

            // Reading stops once all three tables have been found, so values after that point are
            // not visited here.
            if (stringTable != null && nameTable != null &&
                this.guidTable != null)
            {
                break;
            }
        }

        // If no table was found
        if (this.stringTable == null && nameTable == null &&
            this.guidTable == null) 
		{
            // Empty tables are created only when none of the three was found. If only some are
            // present, the missing ones stay null.
            nameTable = new NamedPropertyTable();
            this.guidTable = new GuidTable();
            this.stringTable = new StringTable();
        }
    }

    /// <summary>
    /// Extract store table properties.
    /// </summary>
    /// <returns>Returns extracted properties.</returns>
    private MapiPropertyCollection extractProperties() 
	{
        // Create output properties collection
        MapiPropertyCollection properties = new MapiPropertyCollection();

        // Get table
        IGenericEnumerator enumerator = store.getProperties(0x61, false);

        // Enumerate all properties
        while (enumerator.hasNext()) 
		{
            // Get specified MAPI value
            MapiPropertyValue value = (MapiPropertyValue)enumerator.next();
            // Reads the same 0x61 set again, dropping the four table types, which live in their
            // own objects and are re-added on save. Existing bucket properties are kept, so
            // mergeProperty appends new entries to them.
            if (value == null)
            {
                continue;
            }
            switch (value.getType())
            {
                // Guid table, named property table, string table and offset are skipped
                case 0x0002:
                case 0x0003:
                case 0x0004:
                case 0x0001:
                    break;
                default:

                    // Add all other properties
                    properties.add(value.getTag(), value.toMapiProperty());
                    break;
            }
        }

        // Return properties
        return properties;
    }

    /// <summary>
    /// Merge property value
    /// </summary>
    private void mergeProperty(long key, byte[] value) 
	{
        // Create or append value
        if (properties.containsKey(key))
        {
            // A bucket property collects the 8-byte entries of every record that hashes to its
            // key. Two records both keyed 0x1097 leave a 16-byte value.
            byte[] output = ByteArrays.concat(properties.get_Item(key).getData(), value);
            properties.get_Item(key).setData(output);
        }
        else
        {
            // The first entry for a key creates the property.
            properties.add(key, new MapiProperty(key, value));
        }
    }

    /// <summary>
    /// Add named entry
    /// </summary>
    /// <param name="value">Entry value</param>
    /// <param name="kind">Entry kind</param>
    /// <param name="nextIndex">Next free index</param>
    private void addNamedEntry(long value, String kind, int nextIndex) 
	{
        // Get shifted kind
        int shiftedKind = getNameIndex(kind);

        // Register named property (property identifier)
        long key = nameTable.addRecord(value, 0, shiftedKind);
        // addRecord appends the name record, whose bytes 6-7 hold the record count before the
        // append, and returns the bucket key. This buildRecord call makes the bucket entry with
        // the caller's nextIndex. For example, value 0x8205 with GUID index 3 gives kind word 6
        // and hash 0x8205 ^ 6 = 33283; 33283 mod 251 = 151, so the key id is 0x1000 + 151 =
        // 0x1097.
        byte[] propertyBytes = nameTable.buildRecord(value, 0, shiftedKind, nextIndex);

        // Append or add value
        mergeProperty(key, propertyBytes);
    }

    /// <summary>
    /// Add named entry by name
    /// </summary>
    /// <param name="value">Entry value</param>
    /// <param name="kind">Entry kind</param>
    /// <param name="nextIndex">Next free index</param>
    private void addNamedEntryByName(String value, String kind, int nextIndex) 
	{
        // Get shifted kind
        int shiftedKind = getNameIndex(kind);

        // Append string
        long index = stringTable.appendString(value);

        // Register named entry
        byte[] propertyBytes = nameTable.buildRecord(
            stringTable.getStringHash(value),
            1,
            shiftedKind,
            nextIndex);

        // Register named property (property identifier)
        long key = nameTable.addRecordFromBytes(index, 1, shiftedKind, propertyBytes);

        // Append or add new value
        mergeProperty(key, propertyBytes);
    }

    /// <summary>
    /// Get name index for specified tag table
    /// </summary>
    /// <param name="kind">Tag table kind</param>
    /// <returns>Name index</returns>
    private int getNameIndex(String kind) 
	{
        // Positions 0, 1 and 2 of predefinedNames are returned directly. Any other result,
        // including a name not in the table, makes the GUID text parsed and looked up or appended
        // in guidTable, which yields 3 or more.
        int entry = predefinedNames.getIndex(kind);
        switch (entry)
        {
            case 0x00000000:
                return entry;
            case 0x00000001:
                return entry;
            case 0x00000002:
                return entry;
            default:
                return guidTable.addEntry(new Guid2(kind));
        }
    }

    /**
     * Stores records as one flat byte array of 8-byte entries. Each append builds a new array one
     * record longer.
     */
    private static class NamedPropertyTable 
	{
        /// <summary>
        /// Raw named property data stream
        /// </summary>
        private byte[] data;

        /// <summary>
        /// Create new instance of the NamedPropertyTable class.
        /// </summary>
        /// <param name="data">Raw named property data stream</param>
        public NamedPropertyTable(byte[] data) 
		{
            this.data = data;
        }

        public NamedPropertyTable() 
		{
            this.data = new byte[0];
        }

        /// <summary>
        /// Gets raw named property data stream
        /// </summary>
        public final byte[] getData() 
		{
            return this.data;
        }

        /// <summary>
        /// Gets list of all named property
        /// </summary>
        /// <returns>List of named property</returns>
        public final List<MapiNamedProperty> getNamedProperties() 
		{
            // Empty data gives an empty list. Otherwise the count is length / 8, so trailing bytes
            // short of a full record are ignored.
            List<MapiNamedProperty> output = new List<MapiNamedProperty>();
            if (data.length == 0)
            {
                return output;
            }

            int numProperties = (int)(getData().length / 8);
            for (int i = 0; i < numProperties; i++)
            {
                output.addItem(getNamedPropertyAt(i));
            }
            return output;
        }

        /// <summary>
        /// Gets specified named property from named property data stream
        /// </summary>
        /// <param name="index">Named property starting index</param>
        /// <returns>Named property details</returns>
        private MapiNamedProperty getNamedProperty(int index) 
		{
            // index is a byte offset, not a record number. Empty data gives null, and
            // MapiNamedProperty.parseHeader reads the record at that offset.
            if (data.length == 0)
            {
                return null;
            }
            if (index < 0 || index > getData().length)
            {
                throw new ArgumentException(StringDecoder.decode(new byte[]{}));
            }

            MapiNamedProperty property = new MapiNamedProperty();

            property.parseHeader(getData(), index);

            return property;
        }

        /// <summary>
        /// Gets specified named property by its record number
        /// </summary>
        /// <param name="index">Record number</param>
        /// <returns>Named property details</returns>
        private MapiNamedProperty getNamedPropertyAt(int index) 
		{
            // Converts a record number to a byte offset, so record 3 starts at byte 24. A record
            // starting past the end gives null.
            int namedPropertyOffset = index * 8;
            return namedPropertyOffset < getData().length
                ? getNamedProperty(namedPropertyOffset)
                : null;
        }

        /// <summary>
        /// Add name property entry
        /// </summary>
        public final long addRecordFromBytes(long value, int kind, int shiftedKind, byte[] bytes) 
		{
            // The appended record holds value, which is a string offset, and its own position as
            // index. The bucket key is computed from the supplied bytes, which hold the string's
            // hash, so the key follows the name's hash rather than its offset.
            byte[] record = buildRecord(value, kind, shiftedKind, (int)(getData().length / 8));

            long src = BitConverter.toUInt32(bytes, 0) ;
            long src2 = BitConverter.toUInt32(bytes, 4) ;
            // XORs the first four bytes, read as unsigned, with the low 16 bits of the next four
            // bytes, which are the kind word in bytes 4-5.
            long val = (src & 0xFFFFFFFFL) ^ (src2 & 0xFFFFFFFFL & 0xFFFF);

            data = ByteArrays.concat(data, record);

            // The remainder lies in 0 to 250, so bucket ids run from 0x1000 to 0x10FA. makeTag
            // pairs the id with type 0x0102.
            val = (long)(0x1000L + (long)(val % 251L));
            val = ByteArrays.makeTag((int)(val), 0x0102);
            val = (long)(val & 0xFFFFFFFFL);
            return val;
        }

        /// <summary>
        /// Add name property entry
        /// </summary>
        /// <param name="value">Guid or string index</param>
        /// <param name="kind">Entry kind</param>
        /// <param name="shiftedKind">Shifted entry kind</param>
        public final long addRecord(long value, int kind, int shiftedKind) 
		{
            // Like addRecordFromBytes, except that the key is hashed from the new record itself.
            // Hashing happens before the append, but the record's bytes do not depend on the
            // append, so the order does not change the key.
            byte[] record = buildRecord(value, kind, shiftedKind, (int)(getData().length / 8));

            long src = BitConverter.toUInt32(record, 0) ;
            long src2 = BitConverter.toUInt32(record, 4) ;
            long val = (src & 0xFFFFFFFFL) ^ (src2 & 0xFFFFFFFFL & 0xFFFF);

            val = (long)(0x1000L + (long)(val % 251L));
            val = ByteArrays.makeTag((int)(val), 0x0102);
            val = (long)(val & 0xFFFFFFFFL);

            data = ByteArrays.concat(data, record);

            return val;
        }

        /// <summary>
        /// Build name property entry
        /// </summary>
        /// <param name="value">Guid or string index</param>
        /// <param name="kind">Entry kind</param>
        /// <param name="shiftedKind">Shifted entry kind</param>
        /// <param name="nextIndex">Next free index</param>
        public final byte[] buildRecord(long value, int kind, int shiftedKind, int nextIndex) 
		{
            // Layout: bytes 0-3 hold value as unsigned 32 bits, bytes 4-5 hold the kind word, and
            // bytes 6-7 hold the index.
            byte[] value1 = new byte[8];
            ArrayCopy.copy(Array.boxing(BitConverter.getBytesUInt32(value)), 0, Array.boxing(value1), 0, 4);
            // Only the first two bytes of nextIndex's four-byte encoding are kept.
            ArrayCopy.copy(Array.boxing(BitConverter.getBytesInt32(nextIndex)), 0, Array.boxing(value1), 6, 2);

            // The kind word is the GUID index shifted left by one, with the kind in bit 0. GUID
            // index 3 with kind 0 gives 6; GUID index 4 with kind 1 gives 9.
            int combined = (int)(shiftedKind << 1 | kind);
            ArrayCopy.copy(Array.boxing(BitConverter.getBytesUInt16(combined)), 0, Array.boxing(value1), 4, 2);
            return value1;
        }
    }

    /**
     * Stores GUIDs as raw 16-byte entries appended in order. Their indices start at 3 because
     * getEntry and getNameIndex reserve 0 to 2.
     */
    private static class GuidTable 
	{
        /// <summary>
        /// Raw named property GUID data stream
        /// </summary>
        private byte[] data;

        /// <summary>
        /// Create new instance of the GuidTable class.
        /// </summary>
        /// <param name="data">Raw named property GUID data stream</param>
        public GuidTable(byte[] data) 
		{
            this.data = data;
        }

        public GuidTable() 
		{
            this.data = new byte[0];
        }

        /// <summary>
        /// Gets raw named property GUID data stream
        /// </summary>
        public final byte[] getData() 
		{
            return data;
        }

        /// <summary>
        /// Gets GUID entry for specified index
        /// </summary>
        /// <param name="index">Entry starting index</param>
        /// <returns>GUID entry</returns>
        public final Guid2 getEntry(int index) 
		{
            // Check default
            switch (index)
            {
                // Indices 0 to 2 never read the data: 0 is the empty GUID and 1 and 2 are fixed
                // GUIDs.
                case 0:
                    return Guid2.EMPTY;
                case 1:
                    return new Guid2(StringDecoder.decode(new byte[]{}));
                case 2:
                    return new Guid2(StringDecoder.decode(new byte[]{}));
            }

            // Correct data index
            index = (int)(index - 3);

            // Calculate preamble offset
            int preambleOffset = index * 16;

            // Index 5 reads bytes 32 to 47. An offset at or past the end gives the empty GUID
            // instead of failing.
            if (preambleOffset < data.length)
            {
                byte[] guid = new byte[16];
                ArrayCopy.copy(Array.boxing(data), preambleOffset, Array.boxing(guid), 0, guid.length);
                return new Guid2(guid);
            }
            else
            {
                return Guid2.EMPTY;
            }
        }

        public final int addEntry(Guid2 entry) 
		{
            // Scans every stored entry so that a GUID already present is reused rather than
            // appended twice.
            int max = (int)(data.length / 16);

            for (int i = 0; i < max; i++)
            {
                byte[] gData = new byte[16];
                ArrayCopy.copy(Array.boxing(data), i * 16, Array.boxing(gData), 0, gData.length);
                Guid2 guid = new Guid2(gData);
                if (Guid2.equals(guid, entry))
                {
                    // Converts a data position back to an index, so the first stored GUID is index
                    // 3.
                    return i + 3;
                }
            }

            byte[] output = entry.toBytes();
            int offset = data != null ? (int)data.length : (int)0;
            data = ByteArrays.concat(data, output);
            // The offset before the append, divided by 16, plus 3: with 32 bytes already stored,
            // the new GUID gets index 5.
            return (offset >> 4) + 3;
        }
    }

    /**
     * Stores each string as a 4-byte length followed by the text, zero-padded to a multiple of 4
     * bytes; a string is identified by its byte offset.
     */
    private static class StringTable 
	{
        /// <summary>
        /// Raw named property data stream
        /// </summary>
        private byte[] data;

        /// <summary>
        /// Create new instance of the StringTable class.
        /// </summary>
        /// <param name="data">Raw named property data stream</param>
        public StringTable(byte[] data) 
		{
            this.data = data;
        }

        public StringTable() 
		{
            this.data = new byte[0];
        }

        /// <summary>
        /// Get raw named property string data stream
        /// </summary>
        public final byte[] getData() 
		{
            return this.data;
        }

        /// <summary>
        /// Compute hash for specified name
        /// </summary>
        /// <param name="name">Named property name</param>
        /// <returns>Name hash</returns>
        public final long getStringHash(String name) 
		{
            // Hashes the default-encoding bytes of the name with ByteArrays.hash. The result is
            // the value hashed into the bucket key for string-named records.
            byte[] bytes = TextEncoding.getDefault().getBytes(name);

            long output = ByteArrays.hash(bytes);

            return output;
        }

        public final long appendString(String value) 
		{
            byte[] bytes = TextEncoding.getDefault().getBytes(value);
            // Entry size is rounded up to a multiple of 4
            int alignedSize = Decimal.toInt(Decimal.multiply(MathUtil.ceiling(Decimal.divide(Decimal.valueOf(4 + Array.boxing(bytes).getLength()), new Decimal("4")).copy()), Decimal.valueOf(4)));
            // A 5-byte name needs 4 + 5 = 9 bytes, which rounds up to 12, so 3 zero bytes of
            // padding follow it.
            int diff = alignedSize - (4 + Array.boxing(bytes).getLength());
            byte[] padding = new byte[diff];
            // The current length is where the new entry starts and is also the value returned.
            int offset = data != null ? (int)data.length : 0;
            int totalLength = 4 + bytes.length + padding.length + offset;
            byte[] output = new byte[totalLength];
            if (data != null)
            {
                Array.copy(Array.boxing(data), Array.boxing(output), data.length);
            }

            // The prefix records the text length without padding, which is what resolveStrings
            // reads back.
            byte[] value1 = BitConverter.getBytesInt32(bytes.length);
            Array.copy(Array.boxing(value1), 0, Array.boxing(output), offset, 4);
            Array.copy(Array.boxing(bytes), 0, Array.boxing(output), 4 + offset, bytes.length);
            if (padding.length != 0)
            {
                Array.copy(Array.boxing(padding), 0, Array.boxing(output), offset + 4 + bytes.length, padding.length);
            }

            data = output;

            // addNamedEntryByName stores this offset in the name record, and resolveStrings later
            // reads the string from it.
            return offset;
        }

        public final void resolveStrings(List<MapiNamedProperty> properties) 
		{
            for (MapiNamedProperty property : properties)
            {
                if (property.getKind() != 1)
                {
                    continue;
                }

                // For kind 1 records, nameHash holds the string's byte offset in this table.
                long stringOffset = property.nameHash & 0xFFFFFFFFL;
                // Skips records whose 4-byte length prefix would run past the end of the data.
                if (stringOffset + 4L > data.length)
                {
                    continue;
                }

                long length = BitConverter.toUInt32(data, (int)stringOffset) & 0xFFFFFFFFL;
                // Skips records whose stated length runs past the end of the data, so the copy
                // below stays within the array.
                if (length > data.length - stringOffset - 4L)
                {
                    continue;
                }

                byte[] bytes = new byte[(int)length];

                Array.copy(Array.boxing(data), stringOffset + 4L, Array.boxing(bytes), 0L, (int)length);

                String str = TextEncoding.getDefault().getString(bytes);
                // A decoded empty string leaves the property's existing nameId unchanged.
                if (!StringHelper.isNullOrEmpty(str))
                {
                    property.setNameId(str);
                }
            }
        }
    }

    /// <summary>
    /// Predefined property set names
    /// </summary>
    private static final LookupTable predefinedNames = new LookupTable(
        StringDecoder.decode(new byte[]{}), 
        StringDecoder.decode(new byte[]{}), 
        StringDecoder.decode(new byte[]{}));
}
