/*
 * Parses a project's table byte streams into GuideValues, one per field code. buildTasks drives
 * the work: it decodes the two name lists with readStrings, groups field entries with
 * indexAssignments, then reads level format records with readLevelRecords, stopping once it has as
 * many non-empty records as there are groups. Each group is then joined with its level records
 * through taskIdToIndex, and with an alias through fieldIds. The three lookup maps are filled by
 * the constructor and only read afterwards, so they must be populated before buildTasks runs.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.Pair;
import com.aspose.tasks.private_.collections2.SortedKeyValueMap;
import com.aspose.tasks.private_.convert.ArrayConverter;
import com.aspose.tasks.private_.decimal.IntParser;

/**
 * Reads list level formats, built-in aliases and field entries from table stream data.
 */

class TableReader
{
    ///
    ///<value>Maps built-in field ids to their index in the level records.</value>
    ///
    
    private HashIntMap<Integer, Integer> taskIdToIndex = new HashIntMap<Integer, Integer>();
    

    ///
    ///<value>Maps list control type code to the internal ListNumberType value.</value>
    ///
    
    private IDictionaryBase<Integer, Integer> levelTypeCodes = new HashIntMap<Integer, Integer>();

    /** 
     Mapping of internal field index to actual field id.
    */
    private HashIntMap<Integer, Integer> fieldIds = new HashIntMap<Integer, Integer>();

    private ProjectContext context;

    public TableReader(ProjectContext context)
    {
        this.context = context;
        // Type codes 0 to 3 become 1 to 4; readLevelRecords turns any other code into 0 through
        // lookupOrDefault.
        levelTypeCodes.add(Integer.valueOf(0), Integer.valueOf(1));
        levelTypeCodes.add(Integer.valueOf(1), Integer.valueOf(2));
        levelTypeCodes.add(Integer.valueOf(2), Integer.valueOf(3));
        levelTypeCodes.add(Integer.valueOf(3), Integer.valueOf(4));

        // Keys are positions in the guide-name list (227 to 236) and the level-name list (155 to
        // 164); buildTasks uses them to key alias strings by field id.
        fieldIds.add(227, 188744096);
        fieldIds.add(228, 188744098);
        fieldIds.add(229, 188744100);
        fieldIds.add(230, 188744102);
        fieldIds.add(231, 188744104);
        fieldIds.add(232, 188744106);
        fieldIds.add(233, 188744108);
        fieldIds.add(234, 188744110);
        fieldIds.add(235, 188744112);
        fieldIds.add(236, 188744114);
        fieldIds.add(155, 205521174);
        fieldIds.add(156, 205521176);
        fieldIds.add(157, 205521178);
        fieldIds.add(158, 205521180);
        fieldIds.add(159, 205521182);
        fieldIds.add(160, 205521184);
        fieldIds.add(161, 205521186);
        fieldIds.add(162, 205521188);
        fieldIds.add(163, 205521190);
        fieldIds.add(164, 205521192);

        // Maps field ids to the index of their built-in level records.
        taskIdToIndex.add(188744096, 0);
        // Together with fieldIds this links string positions to level records through the shared
        // id: position 227 reaches record 0, and position 155 reaches record 10.
        taskIdToIndex.add(188744098, 1);
        taskIdToIndex.add(188744100, 2);
        taskIdToIndex.add(188744102, 3);
        taskIdToIndex.add(188744104, 4);
        taskIdToIndex.add(188744106, 5);
        taskIdToIndex.add(188744108, 6);
        taskIdToIndex.add(188744110, 7);
        taskIdToIndex.add(188744112, 8);
        taskIdToIndex.add(188744114, 9);
        taskIdToIndex.add(205521174, 10);
        taskIdToIndex.add(205521176, 11);
        taskIdToIndex.add(205521178, 12);
        taskIdToIndex.add(205521180, 13);
        taskIdToIndex.add(205521182, 14);
        taskIdToIndex.add(205521184, 15);
        taskIdToIndex.add(205521186, 16);
        taskIdToIndex.add(205521188, 17);
        taskIdToIndex.add(205521190, 18);
        taskIdToIndex.add(205521192, 19);
    }

    /** 
     Builds list of objects that retain custom information about
 fields used in lists and tables.
    */
    public ObjectList<GuideValues> buildTasks(IDictionaryBase<Integer, byte[]> streams, IDictionaryBase<Integer, IDictionaryBase<Integer, byte[]>> indexAliases, IDictionaryBase<Integer, byte[]> fieldCodes)
    {
        // The stream keys are fixed ids; both readers return an empty list when given null.
        byte[] chartData = streams.get(37753740);
        byte[] levelNames = streams.get(1048578);
        byte[] guideNames = streams.get(1048577);

        ObjectList<String> strLevelNames = readStrings(levelNames);
        ObjectList<String> strGuideNames = readStrings(guideNames);

        // The group count from fields.size() tells readLevelRecords when to stop, so the entries
        // must be grouped before the level records are read.
        HashIntMap<Integer, SortedKeyValueMap<IntPair, FieldEntry>> fields = indexAssignments(fieldCodes, indexAliases);
        ObjectList<ObjectList<ListNumberFormat>> levels = readLevelRecords(chartData, fields.size());
        ObjectList<GuideValues> result = new ObjectList<GuideValues>();
        IDictionaryBase<Integer, String> builtInAliases = new HashIntMap<Integer, String>();

        // The size check keeps short lists safe: with 230 guide names, only positions 227 to 229
        // receive aliases.
        for (int i = 227; i < 237 && i < strGuideNames.size(); i++)
            builtInAliases.add(fieldIds.get(Integer.valueOf(i)), strGuideNames.getAt(i));

        for (int i = 155; i < 165 && i < strLevelNames.size(); i++)
            builtInAliases.add(fieldIds.get(Integer.valueOf(i)), strLevelNames.getAt(i));

        Iterator<Pair<Integer, SortedKeyValueMap<IntPair, FieldEntry>>> iterator = fields.entryIterator();
        while (iterator.hasNext())
        {
            Pair<Integer, SortedKeyValueMap<IntPair, FieldEntry>> k = iterator.next();
            int key = k.getKey();
            // Entries come out in the sorted map's key order, which indexAssignments builds from
            // depth and arrival order.
            ObjectList<FieldEntry> fieldsList = new ObjectList<FieldEntry>(k.getValue().getValueCollection());
            GuideValues y = new GuideValues();
            y.setType(IntParser.fromValue(key));
            y.setChildren(new FieldEntryList(fieldsList));
            // A key with no built-in index, or with an index past the records that were read, gets
            // an empty options list. For example, an index of 12 with only 5 records read gives an
            // empty list.
            Integer levelIndex = taskIdToIndex.get(Integer.valueOf(key));
            ObjectList<ListNumberFormat> levelList;
            if (levelIndex != null && levelIndex.intValue() >= 0 && levelIndex.intValue() < levels.size())
                levelList = levels.getAt(levelIndex.intValue());
            else
                levelList = new ObjectList<ListNumberFormat>();
            y.setOptions(new ListNumberFormatList(levelList));
            // Only the twenty built-in ids can have an alias; other field codes leave the alias
            // unset.
            String s = builtInAliases.get(key);
            if (s != null) 
            	y.setAlias(s);

            result.append(y);
        }
        return result;
    }

    /** 
     Reads default level list number formatting.
 
 @param stream Chart stream bytes.
 @param fieldsCount Expected number of non-empty level lists.
    */
    private ObjectList<ObjectList<ListNumberFormat>> readLevelRecords(byte[] stream, int fieldsCount)
    {
        // Starting at 4 skips a header. Each record is a 4-byte count, then 12 bytes per level (2
        // type, 2 length, 8 separator), then 4 trailing bytes when the count is positive. A count
        // of 2 therefore spans 4 + 24 + 4 = 32 bytes.
        int offset = 4;
        ObjectList<ObjectList<ListNumberFormat>> levels = new ObjectList<ObjectList<ListNumberFormat>>();
        int read = 0;
        if (stream == null)
            return levels;
        while ((offset + 4) <= stream.length)
        {
            int levelsCount = ByteReader.readInt32At(stream, offset);
            offset += 4;
            // A count in the stream's last four bytes ends the read without appending a list.
            if (offset == stream.length)
                break;

            ObjectList<ListNumberFormat> levelList = new ObjectList<ListNumberFormat>();
            // A count of 256 or more adds no levels, so that record yields an empty list.
            for (int i = 0; i < levelsCount && levelsCount < 256; i++) // 255 levels max
            {
                ListNumberFormat level = new ListNumberFormat();
                // Levels are numbered from 1 in stream order.
                level.setLevel(i + 1);
                level.setType(ValueParser.<Integer, Integer>lookupOrDefault(levelTypeCodes, Integer.valueOf(ArrayConverter.convert(Integer.valueOf(ByteReader.readShort(stream, offset)), 8)), Integer.valueOf(0)));
                offset += 2;
                level.setLength(ArrayConverter.convert(Integer.valueOf(ByteReader.readShort(stream, offset)), 8));
                offset += 2;
                // The separator is decoded starting at its 8-byte slot, and the offset then moves
                // past the whole slot.
                level.setSeparator(ByteReader.decodeAnsiFrom(stream, offset));
                offset += 8;
                levelList.append(level);
            }

            if (levelsCount > 0)
                offset += 4;

            levels.append(levelList);

            // Short-circuit evaluation means only non-empty lists advance read. If fieldsCount is
            // 0, read passes 0 on its first increment and never matches, so the whole stream is
            // read.
            if (levelList.size() > 0 && ++read == fieldsCount)
                break;
        }
        return levels;
    }

    ///
    ///<summary>
    ///Parses level names and alias values used by a project.
    ///</summary>
    ///<param name="stream">Data stream containing level names or alias values.</param>
    ///<returns>List of level names.</returns>
    ///
    private ObjectList<String> readStrings(byte[] stream)
    {
        // Strings follow each other back to back until the end of the stream, and a null stream
        // gives an empty list.
        ObjectList<String> objectList = new ObjectList<String>();
        if (stream == null)
            return objectList;
        for (int offset = 0; offset < stream.length;)
        {
            String value = ByteReader.decodeAnsiFrom(stream, offset);
            objectList.append(value);
            // Each character takes two bytes, plus two for the terminator: "Abc" advances 8 bytes,
            // and an empty string still advances 2, so the loop always moves forward.
            offset += (value.length() + 1) * 2;
        }

        return objectList;
    }

    /** 
     Calculates final list of field entries grouped by field code.
 
 @param fieldCodes FieldCodes stream bytes.
 @param conditionalCodes ConditionalCodes stream bytes keyed by entry index.
 @return Final list of field entries.
    */
    private HashIntMap<Integer, SortedKeyValueMap<IntPair, FieldEntry>> indexAssignments(IDictionaryBase<Integer, byte[]> fieldCodes, IDictionaryBase<Integer, IDictionaryBase<Integer, byte[]>> conditionalCodes)
    {
        // Groups entries by field code. Each fieldCodes value holds a 4-byte count, then index,
        // position and code as 4-byte ints, then a 2-byte depth; at most one entry is read per
        // value, and only when the count is positive.
        HashIntMap<Integer, SortedKeyValueMap<IntPair, FieldEntry>> tableViews = new HashIntMap<Integer, SortedKeyValueMap<IntPair, FieldEntry>>();
        Iterator<byte[]> iterator = fieldCodes.getValues().getIterator();
        while (iterator.hasNext())
        {
            byte[] field = iterator.next();
            int offset = 0;
            int totalEntries = ByteReader.readInt32At(field, offset);
            offset += 4;
            if (totalEntries > 0)
            {
                FieldEntry fieldEntry = new FieldEntry();
                fieldEntry.setIndex(ByteReader.readInt32At(field, offset));
                offset += 4;
                fieldEntry.setPosition(ByteReader.readInt32At(field, offset));
                offset += 4;
                int fieldCode = ByteReader.readInt32At(field, offset);
                // A code of -1 marks a removed entry, which is skipped without reading its depth
                // or conditional strings.
                if (fieldCode != -1) // Removed field.
                {
                    offset += 4;
                    int depth = ArrayConverter.convert(Integer.valueOf(ByteReader.readShort(field, offset)), 8);
                    fieldEntry.setDepth(depth);

                    // In the conditional map for the entry's index, sub-key 1 supplies the value
                    // and sub-key 2 the description; either may be absent.
                    if (conditionalCodes.containsKey(fieldEntry.getIndex()) && conditionalCodes.get(fieldEntry.getIndex()).containsKey(1))
                        fieldEntry.setValue(ByteReader.decodeAnsi(conditionalCodes.get(Integer.valueOf(fieldEntry.getIndex())).get(Integer.valueOf(1))));

                    if (conditionalCodes.containsKey(fieldEntry.getIndex()) && conditionalCodes.get(fieldEntry.getIndex()).containsKey(2))
                        fieldEntry.setDescription(ByteReader.decodeAnsi(conditionalCodes.get(Integer.valueOf(fieldEntry.getIndex())).get(Integer.valueOf(2))));

                    SortedKeyValueMap<IntPair, FieldEntry> l;
                    if (tableViews.containsKey(fieldCode))
                        l = tableViews.get(fieldCode);
                    else
                    {
                        l = new SortedKeyValueMap<IntPair, FieldEntry>();
                        tableViews.add(Integer.valueOf(fieldCode), l);
                    }

                    // The second key part is the group size before insertion, so keys never
                    // collide: the third entry of a group at depth 1 gets (1, 2).
                    l.add(new IntPair(depth, l.size()), fieldEntry);
                }
            }
        }

        return tableViews;
    }
}
