/*
 * Copies project-level settings from one row into the shared ProjectData. applyValues looks up
 * each column key in a fixed keyword table and stores the converted cell under the matching field
 * key, parsing time units, calendar ids and dates on the way. Keys that match no case are skipped,
 * and later columns overwrite earlier ones with the same key.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.lookup.KeywordIndex;
import com.aspose.tasks.private_.decimal.StringHelper;

class PropertyApplier2 {
    /**
     * The position of each entry is the case number it selects in applyValues.
     */
    private static final KeywordIndex keywordIndex =
            new KeywordIndex(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));

    private final ObjectList<String> keys;

    private final ProjectData context;

    PropertyApplier2(ProjectData context, ObjectList<String> keys) {
        this.context = context;
        this.keys = keys;
    }

    void applyValues(RowParser row) {
        // Column 0 is never read. Each cell is converted only when its key matches a case.
        for (int i = 1; i < this.keys.size(); i++) {
            switch (PropertyApplier2.keywordIndex.indexOf(this.keys.getAt(i))) {
                case 0:
                    this.context.set(FieldKeys.subjectKey, row.getStringAt(i));
                    break;

                case 1:
                    // ValueParser3.parseTimeUnit turns the cell's text into the value stored under
                    // the duration format key.
                    this.context.set(FieldKeys.durationFormatKey,
                            ValueParser3.parseTimeUnit(row.getStringAt(i)));
                    break;

                case 2:
                    this.context.set(FieldKeys.authorKey, row.getStringAt(i));

                    break;
                case 3:
                    // An empty cell, or one that parses to 0, leaves any calendar already in the
                    // context untouched. Otherwise a calendar is created from the parsed id, which
                    // is computed a second time for the constructor.
                    String value = row.getStringAt(i);

                    if (!StringHelper.isNullOrEmpty(value)) {
                        if (ValueParser3.parseIntValue(value) != 0) {
                            this.context.set(FieldKeys.calendarKey,
                                    new ProjectCalendar(
                                            ValueParser3.parseIntValue(value)));
                        }
                    }

                    break;
                case 4:
                    this.context.set(FieldKeys.lastIdKey, row.getLengthAt(i));
                    break;
                case 5:
                    this.context.set(FieldKeys.defaultRateKey, row.getDoubleAt(i));

                    break;
                case 6:
                    this.context.set(FieldKeys.startDateKey,
                            row.getRectAt(i).toDate());
                    break;
                case 7:
                    this.context.set(FieldKeys.finishDateKey,
                            row.getRectAt(i).toDate());

                    break;
                case 8:
                    this.context.set(FieldKeys.weekStartDayKey, row.getCodeAt(i));
                    break;
            }
        }
    }
}
