/*
 * Parses binary metadata into GuideValues objects. readEntries drives the work. readNameTable
 * turns the meta stream into a map keyed by upper-case GUID, where each value pairs an attribute
 * list with a flag byte. groupAttributesByName builds FieldEntry objects from the per-index blocks
 * and groups them by a second GUID read from each definition block. Each name-table GUID then
 * becomes one GuideValues whose children are the entries grouped under that same GUID. Two static
 * lookup tables, built once at class load, translate raw codes into type numbers.
 */
package com.aspose.tasks;

import java.util.Iterator;

// Builds GuideValues entries from binary metadata blocks.
class BinaryMetadataReader {
    /**
     * Maps raw attribute type codes 0–9 from the meta stream to 1–10. readNameTable turns any
     * other code into 0 through lookupOrDefault.
     */
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> typeCodeMap;
    /**
     * Maps the code stored at byte 48 of a definition block to the entry type that
     * assignValueFromBytes switches on. For example, code 9 becomes type 3, which selects the
     * division branch.
     */
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> attributeTypeMap;

    static {
        // Runs once at class load, so both maps are filled before any instance method can read
        // them.
        typeCodeMap = createTypeCodeMap();
        attributeTypeMap = createAttributeTypeMap();
    }

    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> createTypeCodeMap() {
        com.aspose.tasks.private_.collections2.HashIntMap dictionary = new com.aspose.tasks.private_.collections2.HashIntMap();
        dictionary.add(Integer.valueOf(0), Integer.valueOf(1));
        dictionary.add(Integer.valueOf(1), Integer.valueOf(2));
        dictionary.add(Integer.valueOf(2), Integer.valueOf(3));
        dictionary.add(Integer.valueOf(3), Integer.valueOf(4));
        dictionary.add(Integer.valueOf(4), Integer.valueOf(5));
        dictionary.add(Integer.valueOf(5), Integer.valueOf(6));
        dictionary.add(Integer.valueOf(6), Integer.valueOf(7));
        dictionary.add(Integer.valueOf(7), Integer.valueOf(8));
        dictionary.add(Integer.valueOf(8), Integer.valueOf(9));
        dictionary.add(Integer.valueOf(9), Integer.valueOf(10));
        return dictionary;
    }

    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> createAttributeTypeMap() {
        com.aspose.tasks.private_.collections2.HashIntMap dictionary = new com.aspose.tasks.private_.collections2.HashIntMap();
        dictionary.add(Integer.valueOf(-1), Integer.valueOf(0));
        dictionary.add(Integer.valueOf(4), Integer.valueOf(1));
        dictionary.add(Integer.valueOf(6), Integer.valueOf(2));
        dictionary.add(Integer.valueOf(9), Integer.valueOf(3));
        dictionary.add(Integer.valueOf(15), Integer.valueOf(4));
        dictionary.add(Integer.valueOf(17), Integer.valueOf(5));
        dictionary.add(Integer.valueOf(21), Integer.valueOf(6));
        dictionary.add(Integer.valueOf(27), Integer.valueOf(7));
        return dictionary;
    }

    /**
     * Returns null when the meta stream or varDataBlocks is null. uniqueIdMap and definitionBlocks
     * are passed straight to groupAttributesByName, which reads from them directly, so they must
     * be non-null.
     */
    public com.aspose.tasks.private_.collections2.ObjectList<GuideValues> readEntries(byte[] varMetaStream, com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, byte[]>> varDataBlocks, com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, byte[]> uniqueIdMap, com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, byte[]> definitionBlocks) {
        if (varMetaStream == null || varDataBlocks == null) {
            return null;
        }
        com.aspose.tasks.private_.collections2.IDictionaryBase nameTable = readNameTable(varMetaStream);
        com.aspose.tasks.private_.collections2.IDictionaryBase entriesByName = groupAttributesByName(varDataBlocks, uniqueIdMap, definitionBlocks);
        com.aspose.tasks.private_.collections2.ObjectList result = new com.aspose.tasks.private_.collections2.ObjectList();
        // Produces one GuideValues per name-table GUID, in the map's key order. Groups whose GUID
        // never appears in the name table are not included in the result.
        Iterator iterator = nameTable.asKeys().getGenericEnumerator();
        while (iterator.hasNext()) {
            String key = (String)iterator.next();
            com.aspose.tasks.private_.collections2.ObjectList fieldList = new com.aspose.tasks.private_.collections2.ObjectList();
            // A GUID with no grouped entries keeps the empty list, so it still yields a
            // GuideValues with no children.
            if (entriesByName.containsKey(key)) {
                // Takes the sorted map's values, so the children follow its key order rather than
                // block order.
                fieldList = new com.aspose.tasks.private_.collections2.ObjectList(((com.aspose.tasks.private_.collections2.SortedKeyValueMap)entriesByName.get(key)).getValueCollection());
            }
            GuideValues guideValues = new GuideValues();
            guideValues.setGuid(key);
            guideValues.setChildren(new FieldEntryList(fieldList));
            guideValues.setOptions(new ListNumberFormatList((com.aspose.tasks.private_.collections2.IObjectCollection)((com.aspose.tasks.private_.collections2.Pair)nameTable.get(key)).getKey()));
            // Visibility comes from bit 0 of the record's flag byte. A flag of 3 gives 3 & 1 = 1,
            // so the guide is visible; a flag of 2 gives 0, so it is not.
            guideValues.setVisible((com.aspose.tasks.private_.NumericConverter.ArrayConverter.castToInt32(Byte.valueOf(((Byte)((com.aspose.tasks.private_.collections2.Pair)nameTable.get(key)).getValue()).byteValue()), 6) & 1) == 1);
            result.append(guideValues);
        }
        return result;
    }

    /**
     * Probes only the integer keys 0 through size-1 of uniqueIdMap. For keys {0, 5}, size is 2, so
     * indices 0 and 1 are tried and only 0 is found. The result is keyed by the repeating GUID
     * taken from each definition block.
     */
    com.aspose.tasks.private_.collections2.IDictionaryBase<String, com.aspose.tasks.private_.collections2.SortedKeyValueMap<IntPair, FieldEntry>> groupAttributesByName(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, byte[]>> varDataBlocks, com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, byte[]> uniqueIdMap, com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, byte[]> definitionBlocks) {
        com.aspose.tasks.private_.collections2.HashIntMap entriesByDefinition = new com.aspose.tasks.private_.collections2.HashIntMap();
        for (int i = 0; i < uniqueIdMap.size(); i++) {
            if (uniqueIdMap.containsKey(Integer.valueOf(i))) {
                byte[] fieldData = uniqueIdMap.get(Integer.valueOf(i));
                int entryCount = 0;
                // The first int32 acts only as a gate: an entry whose value is zero or negative is
                // skipped entirely. entryCount serves as the read cursor from here on.
                int offset = ByteReader.readInt32At(fieldData, entryCount);
                entryCount += 4;
                // The GUID at byte 0 of the definition block becomes the entry's format. The GUID
                // at byte 32 (next line) becomes the grouping key. Both are upper-cased exactly
                // like the name-table keys, so the lookups in readEntries match.
                String defaultGuid = com.aspose.tasks.private_.decimal.StringHelper.toUpper(ByteReader.readGuid(definitionBlocks.get(Integer.valueOf(i)), 0).decode(ByteUtil.decode(new byte[]{-68})));
                String repeatingGuid = com.aspose.tasks.private_.decimal.StringHelper.toUpper(ByteReader.readGuid(definitionBlocks.get(Integer.valueOf(i)), 32).decode(ByteUtil.decode(new byte[]{-68})));
                if (offset > 0) {
                    FieldEntry fieldEntry = new FieldEntry();
                    // The field data layout is: gate int32 at 0, index int32 at 4, position int32
                    // at 8, and a short at 12.
                    fieldEntry.setIndex(ByteReader.readInt32At(fieldData, entryCount));
                    fieldEntry.setFormat(defaultGuid);
                    entryCount += 4;
                    fieldEntry.setPosition(ByteReader.readInt32At(fieldData, entryCount));
                    entryCount += 4;
                    int dataOrLevel = com.aspose.tasks.private_.NumericConverter.ArrayConverter.castToInt32(Integer.valueOf(ByteReader.readShort(fieldData, entryCount)), 8);
                    try {
                        // If this lookup or its unboxing throws NullPointerException, the type
                        // falls back to 0. Type 0 sends the value through the ANSI-text default
                        // branch of assignValueFromBytes.
                        fieldEntry.setType(((Integer)attributeTypeMap.get(com.aspose.tasks.private_.NumericConverter.ArrayConverter.castToInt32(Integer.valueOf(ByteReader.readShort(definitionBlocks.get(Integer.valueOf(i)), 48)), 8))).intValue());
                    } catch (NullPointerException e) {
                        fieldEntry.setType(0);
                    }
                    // Both sub-blocks are found through the entry's index: sub-block 22 holds the
                    // raw value and sub-block 8 the description. When either is absent, that
                    // property is left unset.
                    if (varDataBlocks.containsKey(Integer.valueOf(fieldEntry.getIndex())) && ((com.aspose.tasks.private_.collections2.IDictionaryBase)varDataBlocks.get(Integer.valueOf(fieldEntry.getIndex()))).containsKey(Integer.valueOf(22))) {
                        assignValueFromBytes(fieldEntry, (byte[])((com.aspose.tasks.private_.collections2.IDictionaryBase)varDataBlocks.get(Integer.valueOf(fieldEntry.getIndex()))).get(Integer.valueOf(22)));
                    }
                    if (varDataBlocks.containsKey(Integer.valueOf(fieldEntry.getIndex())) && ((com.aspose.tasks.private_.collections2.IDictionaryBase)varDataBlocks.get(Integer.valueOf(fieldEntry.getIndex()))).containsKey(Integer.valueOf(8))) {
                        fieldEntry.setDescription(ByteReader.decodeAnsi((byte[])((com.aspose.tasks.private_.collections2.IDictionaryBase)varDataBlocks.get(Integer.valueOf(fieldEntry.getIndex()))).get(Integer.valueOf(8))));
                    }
                    // Creates each group on first use, so every later entry with the same
                    // repeating GUID lands in the same sorted map.
                    com.aspose.tasks.private_.collections2.SortedKeyValueMap groupEntries = entriesByDefinition.containsKey(repeatingGuid) ? (com.aspose.tasks.private_.collections2.SortedKeyValueMap)entriesByDefinition.get(repeatingGuid) : null;
                    if (groupEntries == null) {
                        groupEntries = new com.aspose.tasks.private_.collections2.SortedKeyValueMap();
                        entriesByDefinition.add(repeatingGuid, groupEntries);
                    }
                    // The second part of the key is the group's size before insertion, which keeps
                    // equal levels distinct. Entries with levels 2, 1, 2 get keys (2,0), (1,1) and
                    // (2,2).
                    groupEntries.add(new IntPair(dataOrLevel, groupEntries.size()), fieldEntry);
                }
            }
        }
        return entriesByDefinition;
    }

    /**
     * Formats the raw bytes according to the entry type. Types 1, 2 and 7 become a decimal integer
     * string, types 3 and 4 become numbers, and every other type, including the fallback 0, is
     * decoded as ANSI text.
     */
    private void assignValueFromBytes(FieldEntry fieldEntry, byte[] data) {
        switch (fieldEntry.getType()) {
            case 1:
            case 2:
            case 7:
                fieldEntry.setValue(com.aspose.tasks.private_.decimal.IntParser.toString(ByteReader.readInt32At(data, 0)));
                break;
            case 3:
                // The number is divided by a constant before formatting. Invariant-culture
                // formatting keeps the output independent of the machine locale.
                fieldEntry.setValue(com.aspose.tasks.private_.decimal.DecimalNumber.divide(ByteReader.readNumber(data, 0), new com.aspose.tasks.private_.decimal.DecimalNumber(ByteUtil.decode(new byte[]{-55, -127, 59}))).formatWithProvider(com.aspose.tasks.private_.calendar.Culture.getInvariantCulture()));
                break;
            case 4:
                fieldEntry.setValue(ByteReader.readNumber(data, 0).formatWithProvider(com.aspose.tasks.private_.calendar.Culture.getInvariantCulture()));
                break;
            default:
                fieldEntry.setValue(ByteReader.decodeAnsi(data));
                break;
        }
    }

    /**
     * Stream layout is an int32 record count, then for each record a 16-byte GUID and an int32
     * attribute count. Next come 12 bytes per attribute (2 for type, 2 for length, 8 for
     * separator), a flag byte, and 5 skipped bytes. A record with 2 attributes therefore takes 20
     * + 24 + 6 = 50 bytes.
     */
    private com.aspose.tasks.private_.collections2.IDictionaryBase<String, com.aspose.tasks.private_.collections2.Pair<com.aspose.tasks.private_.collections2.IObjectCollection<Attribute>, Byte>> readNameTable(byte[] varMetaStream) {
        int offset = 0;
        int entryCount = ByteReader.readInt32At(varMetaStream, 0);
        offset += 4;
        com.aspose.tasks.private_.collections2.HashIntMap nameMap = new com.aspose.tasks.private_.collections2.HashIntMap();
        for (int i = 0; i < entryCount; i++) {
            String guidYes = com.aspose.tasks.private_.decimal.StringHelper.toUpper(ByteReader.readGuid(varMetaStream, offset).decode(ByteUtil.decode(new byte[]{-68})));
            offset += 16;
            int attrCount = ByteReader.readInt32At(varMetaStream, offset);
            offset += 4;
            // A record with no attributes consumes only its 20 header bytes and adds nothing to
            // the map.
            if (attrCount > 0) {
                com.aspose.tasks.private_.collections2.ObjectList attrList = new com.aspose.tasks.private_.collections2.ObjectList();
                for (int j = 0; j < attrCount; j++) {
                    Attribute attr = new Attribute();
                    // Levels are 1-based and follow the order of attributes within the record.
                    attr.setLevel(j + 1);
                    attr.setType(((Integer)ValueParser.lookupOrDefault(typeCodeMap, Integer.valueOf(com.aspose.tasks.private_.NumericConverter.ArrayConverter.castToInt32(Integer.valueOf(ByteReader.readShort(varMetaStream, offset)), 8)), Integer.valueOf(0))).intValue());
                    offset += 2;
                    attr.setLength(com.aspose.tasks.private_.NumericConverter.ArrayConverter.castToInt32(Integer.valueOf(ByteReader.readShort(varMetaStream, offset)), 8));
                    offset += 2;
                    // The separator occupies a fixed 8-byte slot, so the cursor advances by 8
                    // whatever the decoded text length.
                    attr.setSeparator(ByteReader.decodeAnsiFrom(varMetaStream, offset));
                    offset += 8;
                    attrList.append(attr);
                }
                // This flag byte is stored with the list; readEntries later uses its bit 0 as
                // visibility.
                byte currentType = varMetaStream[offset];
                offset += 6;
                // When a GUID repeats, the first record wins. Later duplicates are still read
                // through, so the offset stays aligned for the records after them.
                if (!nameMap.containsKey(guidYes)) {
                    nameMap.add(guidYes, new com.aspose.tasks.private_.collections2.Pair(attrList, Byte.valueOf(currentType)));
                }
            }
        }
        return nameMap;
    }
}
