/*
 * Reads calendar exceptions stored as fixed 64-byte entries from byte 424, with the entry count as
 * a short at byte 0. Each entry gives a date range and up to six working-time pairs, and read
 * always returns 0.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.DateValue;

class SimpleCalendarParser
  implements StreamReader
{
  @Override
  public int read(ProjectCalendar calendar, byte[] streamData)
  {
    int count = NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(streamData, 0)), 8);

    int start = 424;
    // The loop stops at the count or when the next whole entry would pass the end; a 600-byte
    // stream holds (600 - 424) / 64 = 2 full entries.
    for (int i = 0; i < count && start + (i + 1) * 64 <= streamData.length; i++)
    {
      // entries are fixed 64-byte records
      int offset = start + i * 64;

      Recurrence recurrence = new Recurrence();
      // Dates are kept as read, with no trimming of the start time and no move of the end to
      // 23:59.
      recurrence.setFromDate(BinaryConverter.readDate(streamData, offset, calendar.getProjectRef()).copy());
      recurrence.setToDate(BinaryConverter.readDate(streamData, offset + 2, calendar.getProjectRef()).copy());

      int entries = NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(streamData, offset + 6)), 8);
      recurrence.setDayWorking(entries != 0);

      // Start times from +12 are two bytes and durations from +24 four bytes, so at most six pairs
      // fit.
      for (int j = 0; j < entries && 12 + j * 2 < 24; j++)
      {
        VectorPair pair = new VectorPair();
        pair.setFromTime(BinaryConverter.readTime(streamData, offset + 12 + j * 2).copy());
        pair.setToTime(DateValue.add(pair.getFromTime(), BinaryConverter.readDuration(streamData, offset + 24 + j * 4)).copy());
        recurrence.getWorkingTimes().addItem(pair);
      }

      calendar.getExceptions().add(recurrence);
    }
    return 0;
  }
}
