/*
 * Fills a Resource from one record's byte arrays and its dictionary of field blobs by running a
 * fixed sequence of load steps. Lookup entries come from ten fixed odd field keys. Each matching
 * blob supplies an index and a GUID value for the lookup.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;

class RecordEncoder extends LegacyRecordReader {
    public RecordEncoder(Project owner) {
        super(owner);
    }

    public void encodeRecord(Resource taskItem, IDictionaryBase<Integer, byte[]> taskData, byte[] arrIndexCode, byte[] arrLinkindexCode, byte[] arrCodeBase, byte[] arrCharLinkdata) {
        // The tag table is added before any load step runs; subclasses can override registerTags
        // to supply a different table.
        this.registerTags();
        this.loadTaskProperties(taskItem, arrLinkindexCode, arrIndexCode);
        // When the boolean under TextValueKey is true after the basic properties load, every later
        // step is skipped and the resource keeps only those properties.
        if (taskItem.get(PropertyKeys.TextValueKey).getValue()) {
            return;
        }

        this.loadFlagsAndDates(taskItem, arrCodeBase, arrCharLinkdata);
        this.loadTaskBlocks(taskItem, arrLinkindexCode, arrIndexCode, taskData);
        this.loadExtendedFields(taskItem, taskData);
        TaskFieldMap builder = new TaskFieldMap(this.getProject());
        // Two schedule entries are added in turn: one built from the field dictionary, then one
        // collected from the link index bytes.
        taskItem.getSchedule().add(builder.build(taskData, 205520896));
        taskItem.getSchedule().add(builder.collectPrimary(arrLinkindexCode));
        this.addTrackEntries(taskItem, taskData);
        this.linkCalendar(taskItem);
        this.loadFilters(taskItem, taskData);
        this.applyCalendarBlock(taskItem, taskData);
    }

    protected void registerTags() {
        this.addTagTable(new TagMappingTable());
    }

    private void addTrackEntries(Resource taskItem, IDictionaryBase<Integer, byte[]> taskData) {
        // Each odd key from 279 to 297 is paired with the number whose text form becomes that
        // lookup's name.
        HashIntMap map137 = new HashIntMap();
        map137.put(Integer.valueOf(279), Integer.valueOf(205521174));
        map137.put(Integer.valueOf(281), Integer.valueOf(205521176));
        map137.put(Integer.valueOf(283), Integer.valueOf(205521178));
        map137.put(Integer.valueOf(285), Integer.valueOf(205521180));
        map137.put(Integer.valueOf(287), Integer.valueOf(205521182));
        map137.put(Integer.valueOf(289), Integer.valueOf(205521184));
        map137.put(Integer.valueOf(291), Integer.valueOf(205521186));
        map137.put(Integer.valueOf(293), Integer.valueOf(205521188));
        map137.put(Integer.valueOf(295), Integer.valueOf(205521190));
        map137.put(Integer.valueOf(297), Integer.valueOf(205521192));

        // Stepping by two from 279 visits exactly the ten mapped keys (279, 281, ... 297); a key
        // missing from the field dictionary adds no lookup.
        for (int i = 279; i < 298; i += 2) {
            if (taskData.containsKey(i)) {
                ExternalLink lookup = new ExternalLink();
                lookup.setName(IntParser.toText(((Integer) map137.get(Integer.valueOf(i))).intValue()));
                // Each blob holds a 32-bit index at offset 2 and a GUID starting at offset 6,
                // whose text from readWith is upper-cased to form the value.
                lookup.setIndex(ByteReader.readInt32At(taskData.get(i), 2));
                lookup.setValue(StringHelper.toUpper(ByteReader.readGuid(taskData.get(Integer.valueOf(i)), 6).readWith(ByteUtil.decode(new byte[]{-68}))));
                taskItem.getLookups().add(lookup);
            }
        }
    }
}
