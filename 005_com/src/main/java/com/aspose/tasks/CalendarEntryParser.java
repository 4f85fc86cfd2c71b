/*
 * Reads calendar exceptions from variable data: an entry count at byte 420, then entries from byte
 * 424, each a 92-byte header followed by an ANSI name padded to four bytes. Each entry becomes a
 * Recurrence with its date range, occurrence settings, recurrence pattern and working-time pairs,
 * and is added to the calendar's exceptions. read returns the offset just past the last entry read
 * so the caller can continue with the next section. The three static maps act as range checks:
 * values outside them become -1.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

class CalendarEntryParser implements StreamReader
{
  /**
   * Accepts day-of-week indexes 0 to 9 unchanged; readEntry turns any other value into -1.
   */
  private static IDictionaryBase<Integer, Integer> digitMap = createDigitMap();

  /**
   * Accepts month positions 0 to 4 unchanged; any other value becomes -1.
   */
  private static IDictionaryBase<Integer, Integer> fiveValueMap = createFiveValueMap();

  /**
   * Accepts month indexes 0 to 11 unchanged; any other value becomes -1.
   */
  private static IDictionaryBase<Integer, Integer> monthMap = createMonthMap();

  private static IDictionaryBase<Integer, Integer> createDigitMap()
  {
    IDictionaryBase result = new HashIntMap<>();
    result.add(Integer.valueOf(0), Integer.valueOf(0));
    result.add(Integer.valueOf(1), Integer.valueOf(1));
    result.add(Integer.valueOf(2), Integer.valueOf(2));
    result.add(Integer.valueOf(3), Integer.valueOf(3));
    result.add(Integer.valueOf(4), Integer.valueOf(4));
    result.add(Integer.valueOf(5), Integer.valueOf(5));
    result.add(Integer.valueOf(6), Integer.valueOf(6));
    result.add(Integer.valueOf(7), Integer.valueOf(7));
    result.add(Integer.valueOf(8), Integer.valueOf(8));
    result.add(Integer.valueOf(9), Integer.valueOf(9));
    return result;
  }

  private static IDictionaryBase<Integer, Integer> createFiveValueMap()
  {
    IDictionaryBase result = new HashIntMap<>();
    result.add(Integer.valueOf(0), Integer.valueOf(0));
    result.add(Integer.valueOf(1), Integer.valueOf(1));
    result.add(Integer.valueOf(2), Integer.valueOf(2));
    result.add(Integer.valueOf(3), Integer.valueOf(3));
    result.add(Integer.valueOf(4), Integer.valueOf(4));
    return result;
  }

  private static IDictionaryBase<Integer, Integer> createMonthMap()
  {
    IDictionaryBase result = new HashIntMap<>();
    result.add(Integer.valueOf(0), Integer.valueOf(0));
    result.add(Integer.valueOf(1), Integer.valueOf(1));
    result.add(Integer.valueOf(2), Integer.valueOf(2));
    result.add(Integer.valueOf(3), Integer.valueOf(3));
    result.add(Integer.valueOf(4), Integer.valueOf(4));
    result.add(Integer.valueOf(5), Integer.valueOf(5));
    result.add(Integer.valueOf(6), Integer.valueOf(6));
    result.add(Integer.valueOf(7), Integer.valueOf(7));
    result.add(Integer.valueOf(8), Integer.valueOf(8));
    result.add(Integer.valueOf(9), Integer.valueOf(9));
    result.add(Integer.valueOf(10), Integer.valueOf(10));
    result.add(Integer.valueOf(11), Integer.valueOf(11));
    return result;
  }

  @Override
  public int read(ProjectCalendar calendar, byte[] varData)
  {
    // The entry count is the short at byte 420 of the variable data.
    int entryCount = NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(varData, 420)), 8);
    int offset = 424;
    // The loop stops when the count runs out or fewer than 92 bytes remain for a full header, so a
    // short buffer yields fewer exceptions rather than a read past the end.
    for (int i = 0; i < entryCount && offset + 92 <= varData.length; i++)
    {
      Recurrence recurrence = new Recurrence();
      // Dates are two-byte values, the start at the entry's first byte and the end two bytes
      // later.
      recurrence.setFromDate(BinaryConverter.readDate(varData, offset, calendar.getProjectRef()).copy());
      // Only the date part of the start is kept, dropping any time of day.
      recurrence.setFromDate(recurrence.getFromDate().getDate().copy());

      recurrence.setToDate(BinaryConverter.readDate(varData, offset + 2, calendar.getProjectRef()).copy());
      // The end date is moved to 23:59 so the exception covers its whole last day.
      recurrence.setToDate(DateValue.add(recurrence.getToDate(), new Duration(23, 59, 0)).copy());

      recurrence.setOccurrences(NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(varData, offset + 4)), 8));
      // Bit 0 of the short at +8 tells whether the range was entered as an occurrence count.
      recurrence.setEnteredByOccurrences((NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(varData, offset + 8)), 8) & 0x1) == 1);
      // The recurrence pattern lies 72 bytes into the entry, after the working times.
      readEntry(recurrence, varData, offset + 72);
      int count = NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(varData, offset + 14)), 8);
      recurrence.setDayWorking(count != 0);
      // Start times are two-byte values from +20 and durations four-byte values from +32, and the
      // guard allows at most six pairs (20 + 5 * 2 = 30 is below 32) whatever the count says.
      for (int j = 0; j < count && 20 + j * 2 < 32; j++)
      {
        VectorPair pair = new VectorPair();
        pair.setFromTime(BinaryConverter.readTime(varData, offset + 20 + j * 2).copy());
        // The end time is the start time plus the stored duration.
        pair.setToTime(DateValue.add(pair.getFromTime(), BinaryConverter.readDuration(varData, offset + 32 + j * 4)).copy());
        recurrence.getWorkingTimes().addItem(pair);
      }
      calendar.getExceptions().add(recurrence);
      // The name length is the 32-bit value at +88, right before the name text.
      int length = BinaryConverter.readInt32At(varData, offset + 88);
      // A negative length, or one running past the buffer, ends parsing with the offset at the
      // buffer end; the exception just read stays in the calendar.
      if (length < 0 || length > varData.length - offset - 92)
      {
        offset = varData.length;
        break;
      }
      if (length > 0)
      {
        String name = BinaryConverter.decodeAnsiRange(varData, offset + 92, length);
        recurrence.setName(name);
      }
      // names are padded to a multiple of four bytes
      if (length % 4 != 0)
      {
        // For example a length of 5 becomes (5 / 4 + 1) * 4 = 8, while 8 stays 8.
        length = (length / 4 + 1) * 4;
      }
      // The next entry starts after the 92-byte header and the padded name.
      offset += 92 + length;
    }
    return offset;
  }

  /**
   * Decodes the recurrence pattern at the given offset: a type short, then type-specific bytes at
   * +4, +5 and +6, and a period short at +6 or +4.
   */
  private void readEntry(Recurrence recurrence, byte[] varData, int offset)
  {
    // The stored type goes through BaseRecordReader's offset map, so stored code 3 gives type 2
    // and an unknown code gives 0; types 0, 7 and 8 set no pattern fields.
    recurrence.setType(BinaryConverter.valueOrDefault(BaseRecordReader.getOffsetMap(), Integer.valueOf(NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(varData, offset)), 8)), Integer.valueOf(0)).intValue());

    switch (recurrence.getType())
    {
      // Type 1 reads a period at +6, a month index at +4 and a day of month at +5.
      case 1:
        recurrence.setPeriod(NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(varData, offset + 6)), 8));

        int monthIndex = NumericConverter.toInt32(Byte.valueOf(varData[(offset + 4)]), 6);
        recurrence.setMonth(BinaryConverter.valueOrDefault(monthMap, Integer.valueOf(monthIndex), Integer.valueOf(-1)).intValue());

        recurrence.setMonthDay(NumericConverter.toInt32(Byte.valueOf(varData[(offset + 5)]), 6));
        break;
      // Type 2 has no period; it reads month, month position and day of week from bytes +4, +5 and
      // +6.
      case 2:
        monthIndex = NumericConverter.toInt32(Byte.valueOf(varData[(offset + 4)]), 6);
        recurrence.setMonth(BinaryConverter.valueOrDefault(monthMap, Integer.valueOf(monthIndex), Integer.valueOf(-1)).intValue());

        int value = NumericConverter.toInt32(Byte.valueOf(varData[(offset + 5)]), 6);
        recurrence.setMonthPosition(BinaryConverter.valueOrDefault(fiveValueMap, Integer.valueOf(value), Integer.valueOf(-1)).intValue());

        int index = NumericConverter.toInt32(Byte.valueOf(varData[(offset + 6)]), 6);
        recurrence.setDayOfWeek(BinaryConverter.valueOrDefault(digitMap, Integer.valueOf(index), Integer.valueOf(-1)).intValue());

        break;
      // Type 4 is type 2 without the month, so position and day of week shift to +4 and +5, with a
      // period at +6.
      case 4:
        recurrence.setPeriod(NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(varData, offset + 6)), 8));

        value = NumericConverter.toInt32(Byte.valueOf(varData[(offset + 4)]), 6);
        recurrence.setMonthPosition(BinaryConverter.valueOrDefault(fiveValueMap, Integer.valueOf(value), Integer.valueOf(-1)).intValue());

        index = NumericConverter.toInt32(Byte.valueOf(varData[(offset + 5)]), 6);
        recurrence.setDayOfWeek(BinaryConverter.valueOrDefault(digitMap, Integer.valueOf(index), Integer.valueOf(-1)).intValue());

        break;
      // Type 3 reads a day of month at +4 and a period at +6.
      case 3:
        recurrence.setPeriod(NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(varData, offset + 6)), 8));

        recurrence.setMonthDay(NumericConverter.toInt32(Byte.valueOf(varData[(offset + 4)]), 6));
        break;
      // Type 5 reads the weekday bits as the short at +4 into a FlagSet.
      case 5:
        recurrence.setPeriod(NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(varData, offset + 6)), 8));

        value = NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(varData, offset + 4)), 8);
        recurrence.setWeekDays(new FlagSet(value));
        break;
      // Type 6 reads only a period, here at +4 rather than +6.
      case 6:
        recurrence.setPeriod(NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(varData, offset + 4)), 8));

        break;
    }
  }
}
