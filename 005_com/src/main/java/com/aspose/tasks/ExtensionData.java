/*
 * Loads project data into a Resource from raw property and calendar byte blocks in a fixed order.
 * writeEncryptionRecords resets the shared style-rule state, reads raw properties and stops there
 * when the text-value key is true. Otherwise it runs each loading stage, applies schedule rules
 * read through that state, adds lookup links, then links calendars and loads filters and the
 * calendar block.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;

class ExtensionData extends LegacyRecordReader {
    private StyleRuleSet idx_RefData;

    protected StyleRuleSet getState() {
        return idx_RefData;
    }

    protected void setState(StyleRuleSet value) {
        idx_RefData = value;
    }

    public ExtensionData(Project p) {
        super(p);
    }


    /**
     * Leaves the state holding a new StyleRuleSet bound to the project, so each load starts from
     * fresh rules.
     */
    protected void initialize() {
        setState(new DefaultSettingsRecord());
        setState(new StyleRuleSet(getProject()));
    }

    public void writeEncryptionRecords(Resource prj, IDictionaryBase<Integer, byte[]> itemsProperties, byte[] rawData, byte[] calendarSettings, byte[] string_, byte[] synchValues) {
        initialize();

        //Loading raw project properties, some are needed.
        loadTaskProperties(prj, calendarSettings, rawData);

        if (prj.get(PropertyKeys.TextValueKey).toBooleanValue().getValue()) {
            return;
        }

        // Loading flags and dates
        loadFlagsAndDates(prj, string_, synchValues);

        // Loading blocks of task
        loadTaskBlocks(prj, calendarSettings, rawData, itemsProperties);

        loadExtendedFields(prj, itemsProperties);

        prj.getSchedule().apply(getState().readFromProperties(itemsProperties, 205520896));

        prj.getSchedule().apply(getState().readFromBytes(calendarSettings));
        writeIdRecords(prj, itemsProperties);

        linkCalendar(prj);

        loadFilters(prj, itemsProperties);

        applyCalendarBlock(prj, itemsProperties);


    }

    /**
     * Reads up to ten link entries from the odd property keys 279 to 297, skipping absent keys.
     * Each name is the decimal text of the mapped number, which is the key plus 205520895, so key
     * 279 gives 205521174.
     */
    private void writeIdRecords(Resource prj, IDictionaryBase<Integer, byte[]> itemsProperties) {
        HashIntMap<Integer, Integer> xref = new HashIntMap<Integer, Integer>();
        xref.put(279, 205521174);
        xref.put(281, 205521176);
        xref.put(283, 205521178);
        xref.put(285, 205521180);
        xref.put(287, 205521182);
        xref.put(289, 205521184);
        xref.put(291, 205521186);
        xref.put(293, 205521188);
        xref.put(295, 205521190);
        xref.put(297, 205521192);

        for (int i = 279; i < 298; i += 2) {
            if (itemsProperties.containsKey(i)) {
                ExternalLink link = new ExternalLink();
                link.setName(IntParser.format(xref.get(i)));
                // The index is the 32-bit value at offset 2 of the property bytes; the text starts
                // at offset 6 and loses trailing characters found in the string decoded from the
                // single byte.
                link.setIndex(ByteReader.readInt32At(itemsProperties.get(i), 2));

                link.setValue(StringHelper.valueOf(ByteReader.readText(itemsProperties.get(i), 6).trimEnd(StringDecoder.fromBytes(new byte[]{(byte) 188}))));

                prj.getLookups().add(link);
            }
        }
    }

}
