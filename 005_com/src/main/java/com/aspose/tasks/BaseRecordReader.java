/*
 * Reads one calendar record of the base layout, taking uid, parent uid and level from the fixed
 * block and the name (code 1) and rule bytes (code 8) from the variable map. It supplies
 * CalendarEntryParser, NoPrefixLayout and WorkWeekReader to RuleExpander, so exceptions are
 * variable-length entries and work weeks are read. CalendarEntryParser also uses the offset map to
 * convert stored recurrence type codes.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.StringHelper;

class BaseRecordReader extends RuleExpander
{
  /**
   * Built once when the class loads and shared by every reader; codes 1 to 9 become 0 to 8, and
   * any other code has no entry.
   */
  private static final IDictionaryBase<Integer, Integer> offsetMap = createOffsetMap();

  static IDictionaryBase<Integer, Integer> getOffsetMap()
  {
    return offsetMap;
  }

  @Override
  protected StreamReader getOffsetCalculator()
  {
    return new CalendarEntryParser();
  }

  @Override
  protected SectionReader getSegmentWriter()
  {
    return new NoPrefixLayout();
  }

  @Override
  protected StreamWriter getPostProcessor()
  {
    return new WorkWeekReader();
  }

  // Maps the stored one-based type codes to zero-based values.
  private static IDictionaryBase<Integer, Integer> createOffsetMap()
  {
    IDictionaryBase result = new HashIntMap<>();
    result.add(Integer.valueOf(1), Integer.valueOf(0));
    result.add(Integer.valueOf(2), Integer.valueOf(1));
    result.add(Integer.valueOf(3), Integer.valueOf(2));
    result.add(Integer.valueOf(4), Integer.valueOf(3));
    result.add(Integer.valueOf(5), Integer.valueOf(4));
    result.add(Integer.valueOf(6), Integer.valueOf(5));
    result.add(Integer.valueOf(7), Integer.valueOf(6));
    result.add(Integer.valueOf(8), Integer.valueOf(7));
    result.add(Integer.valueOf(9), Integer.valueOf(8));

    return result;
  }

  public void readRecord(ProjectCalendar calendar, IDictionaryBase<Integer, byte[]> variable, byte[] fixed, byte[] mask, ObjectList<Calendar2> calendarList)
  {
    calendar.setUid(BinaryConverter.readInt32At(fixed, 0));
    int parentUID = BinaryConverter.readInt32At(fixed, 4);
    calendar.setLevel(BinaryConverter.readInt32At(fixed, 8));
    // A parent uid below -1 with the mask flag set only marks the calendar primary and returns, so
    // no name, parent or rules are set.
    if ((parentUID < -1) && (isFlagSet(mask)))
    {
      calendar.setPrimary(true);
      return;
    }
    // Parent uid 0 is handled the same as -1, meaning no parent.
    if (parentUID == 0)
    {
      parentUID = -1;
    }
    if (parentUID != -1)
    {
      ProjectCalendar parent = new ProjectCalendar(parentUID);
      calendar.setParent(parent);
    }
    if (variable.containsKey(Integer.valueOf(1)))
    {
      String name = BinaryConverter.decodeAnsi(variable.get(Integer.valueOf(1)));
      calendar.setName(name);
    }
    if (variable.containsKey(Integer.valueOf(8)))
    {
      applyRuleBytes(calendar, variable.get(Integer.valueOf(8)), calendarList);
    }
    else if (parentUID == -1)
    {
      // Without rule bytes and without a parent, the calendar takes the list entries; name and uid
      // are saved first because applyEntries may replace them, and it is primary only when the
      // flag is set and it has no name.
      String name = calendar.getName();
      int uid = calendar.getUid();
      applyEntries(calendar, calendarList);
      calendar.setName(name);
      calendar.setUid(uid);
      calendar.setPrimary((isFlagSet(mask)) && (StringHelper.isNullOrEmpty(calendar.getName())));
    }
    applyRules(calendar);
  }

  /**
   * True only when byte 4, converted to int, equals 64 exactly; any other bit set in that byte
   * gives false.
   */
  private boolean isFlagSet(byte[] data)
  {
    return NumericConverter.toInt32(Byte.valueOf(data[4]), 6) == 64;
  }
}
