/*
 * Turns a binary block into a list of CalendarSettings, one for each 44-byte record. A header
 * holds the record count at offset 0, the offset of the first record at offset 4 and a base date
 * at offset 6. Each record's doubles, shorts and date are converted, and some values are mapped
 * through LegacyRecordReader's lookup tables. Parsing stops at the declared count or when fewer
 * than 44 bytes remain, whichever comes first.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;

/**
 * Parses a block of fixed-size 44-byte records.
 */
class RecordListParser
{
    /**
     * Null data gives an empty list. The uid argument only selects the day offset from the
     * identity map, so every record from one call gets the same day offset.
     */
    public com.aspose.tasks.private_.collections2.ObjectList<CalendarSettings> parseRecords(byte[] data,
                                                                                            int uid) {
        com.aspose.tasks.private_.collections2.ObjectList<CalendarSettings> baseRecords
                = new com.aspose.tasks.private_.collections2.ObjectList<CalendarSettings>();
        if (data == null) {
            return baseRecords;
        }

        int count = com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                BinaryConverter.readShort(data, 0), 8);
        int dataOffset = com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                BinaryConverter.readShort(data, 4), 8);
        DateValue fileDate = BinaryConverter.readDateOffset(data, 6).copy();
        DateValue minDate = new DateValue(1984, 1, 1);
        DateValue maxDate = new DateValue(2049, 12, 31, 23, 59, 6);

        if (DateValue.isBefore(fileDate, minDate) || DateValue.isAfter(fileDate, DateValue.maxValue)
                || DateValue.isBefore(fileDate, new DateValue(1984, 1, 2))) {
            minDate.copyFrom(fileDate);
        }

        // Both limits are checked on each pass. With a count of 3, a first offset of 16 and a
        // 100-byte array, the record at 16 fits (16+44=60), but the next one at 60 would end at
        // 104, so only one record is returned.
        for (int i = 0; i < count && dataOffset + 44 <= data.length; i++) {
            CalendarSettings settings = new CalendarSettings();

            // Every record takes its start date from the header date at offset 6, not from a value
            // of its own.
            settings.copyStartDateTo(fileDate.copy());
            // Layout relative to the record start: a double at 0, a short at 8, a double at 16, a
            // short at 24, a double at 32 and a date at 40.
            settings.copyBreakTimeTo(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toDecimal(
                    BinaryConverter.readDouble(data, dataOffset), 14).copy());
            // The short code is looked up in the level map, with 1 passed as the default value.
            settings.setDaysPerWeek(ValueParser.lookupOrDefault(LegacyRecordReader.getLevelMap(),
                    com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                            BinaryConverter.readShort(data, dataOffset + 8), 8), 1));
            settings.copyFinishTimeTo(
                    com.aspose.tasks.private_.NumericConverter.ArrayConverter.toDecimal(
                            BinaryConverter.readDouble(data, dataOffset + 16), 14).copy());

            settings.setHoursPerDay(ValueParser.lookupOrDefault(LegacyRecordReader.getLevelMap(),
                    com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                            BinaryConverter.readShort(data, dataOffset + 24), 8), 1));
            // The double at offset 32 is divided by 100, so a stored 850 gives a start time of
            // 8.5.
            settings.copyStartTimeTo(
                    DecimalNumber.divide(
                            com.aspose.tasks.private_.NumericConverter.ArrayConverter.toDecimal(
                                    BinaryConverter.readDouble(data, dataOffset + 32), 14),
                            com.aspose.tasks.private_.NumericConverter.ArrayConverter.toDecimal(100, 9))
                            .copy());

            DateValue finishDate = BinaryConverter.readDateOffset(data, dataOffset + 40).copy();

            if (DateValue.isAfter(finishDate, DateValue.maxValue)) {
                maxDate.copyFrom(finishDate);
            }

            settings.copyFinishDateTo(finishDate.copy());

            // The day offset depends only on the uid argument and not on the record's bytes, with
            // 0 passed as the default.
            settings.setDayOffset(
                    ValueParser.lookupOrDefault(LegacyRecordReader.getIdentityMap(),
                            uid, 0));

            baseRecords.append(settings);
            // Advancing by exactly 44 bytes keeps each read aligned to a record boundary.
            dataOffset += 44;
            finishDate.copyFrom(fileDate);
        }

        return baseRecords;
    }
}
