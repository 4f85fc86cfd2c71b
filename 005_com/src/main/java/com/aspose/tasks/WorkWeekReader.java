/*
 * Reads work-week definitions from the variable data at a given offset: a count short, then for
 * each week seven day records, a date range and a length-prefixed ANSI name, added as a Baseline
 * to the calendar details. The helpers share the position through one-element arrays, and each
 * advances it past what it consumed, so they must run in this order.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

class WorkWeekReader implements StreamWriter
{
  /**
   * Holds the week being built; it is replaced for every week and only has meaning during write.
   */
  private Baseline currentDay;

  @Override
  public void write(ProjectCalendar calendar, byte[] varData, int offset)
  {
    // An offset at or past the end means there is no work-week section, and nothing is read.
    if (varData.length <= offset)
    {
      return;
    }
    int typeID = NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(varData, offset)), 8);
    // The count short is followed by two more bytes, so weeks start four bytes on.
    offset += 4;

    int dayCount = typeID;
    // Each week needs 436 bytes left: seven 60-byte day records (420), four date bytes, eight
    // skipped bytes and the four-byte name length.
    for (int i = 0; i < dayCount && offset + 436 <= varData.length; i++)
    {
      currentDay = new Baseline(calendar);
      // the readers advance the offset through these one-element holders
      byte[][] v = { varData };
      int[] off = { offset };

      readDayRecords(currentDay, v, off);
      varData = v[0]; offset = off[0];

      readDateRange(currentDay, v, off, calendar.getProjectRef());
      varData = v[0]; offset = off[0];

      readWeekName(currentDay, v, off);
      varData = v[0]; offset = off[0];

      calendar.getCalendarDetails().add(currentDay);
    }
  }

  /**
   * The start is a two-byte date; the finish date is moved to 23:59 so it covers its last day.
   */
  private void readDateRange(Baseline baseline, byte[][] varData, int[] offset, Project mpp)
  {
    baseline.setStart(BinaryConverter.readDate(varData[0], offset[0], mpp).copy());
    offset[0] += 2;
    baseline.setFinish(DateValue.add(BinaryConverter.readDate(varData[0], offset[0], mpp), new Duration(23, 59, 0)).copy());
    offset[0] += 2;
  }

  private void readWeekName(Baseline baseline, byte[][] varData, int[] offset)
  {
    // Eight bytes after the dates are skipped before the name length.
    offset[0] += 8;
    int size = BinaryConverter.readInt32At(varData[0], offset[0]);
    offset[0] += 4;
    // The length is clamped to what remains, so a negative or oversized value gives a shorter or
    // empty name instead of reading past the end.
    size = Math.max(0, Math.min(size, varData[0].length - offset[0]));
    String name = BinaryConverter.decodeAnsiRange(varData[0], offset[0], size);
    offset[0] += size;
    baseline.setName(name);
  }

  /**
   * Each of the seven day records takes 60 bytes, and the offset moves by 60 even when a day is
   * skipped.
   */
  private void readDayRecords(Baseline baseline, byte[][] varData, int[] offset)
  {
    for (int day = 0; day < 7; day++)
    {
      Calendar2 tempCal = new Calendar2();
      // RuleExpander's shift table turns the day index into the uid set on the day's calendar.
      tempCal.setCalendarUid(((Integer)RuleExpander.getShiftTable().get(Integer.valueOf(day))).intValue());
      // A first short of 1 skips the day, so no day calendar is added for it.
      if (NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(varData[0], offset[0])), 8) != 1)
      {
        int workingPeriod = offset[0];
        // The short at +2 counts working-time pairs; starts are two-byte values from +8 and
        // durations four-byte values from +20.
        int typeID = NumericConverter.toInt32(Integer.valueOf(BinaryConverter.readShort(varData[0], workingPeriod + 2)), 8);
        tempCal.setBaseCalendar(typeID != 0);
        for (int j = 0; j < typeID; j++)
        {
          VectorPair vectorPair = new VectorPair();
          vectorPair.setFromTime(BinaryConverter.readTime(varData[0], workingPeriod + 8 + 2 * j).copy());
          vectorPair.setToTime(DateValue.add(vectorPair.getFromTime(), BinaryConverter.readDuration(varData[0], workingPeriod + 20 + 4 * j)).copy());
          tempCal.getExceptions().addItem(vectorPair);
        }
        baseline.getCalendars().addItem(tempCal);
      }
      offset[0] += 60;
    }
  }
}
