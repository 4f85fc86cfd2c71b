/*
 * Reads one calendar record of the alternate layout: the fixed block gives uid, parent uid and
 * level, and the variable map, keyed by field code, gives the name (code 1) and rule bytes (code
 * 3). It supplies SimpleCalendarParser, FourByteLayout and NoOpWorkWeekReader to RuleExpander, so
 * exceptions come as fixed 64-byte entries and no work weeks are read.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;

class AlternateRecordReader
  extends RuleExpander
{
  @Override
  protected StreamReader getOffsetCalculator()
  {
    return new SimpleCalendarParser();
  }

  @Override
  protected SectionReader getSegmentWriter()
  {
    return new FourByteLayout();
  }

  @Override
  protected StreamWriter getPostProcessor()
  {
    return new NoOpWorkWeekReader();
  }

  public void readRecord(ProjectCalendar calendar, IDictionaryBase<Integer, byte[]> variableColl, byte[] nameBlock, byte[] mask, ObjectList<Calendar2> baseList)
  {
    int uid = BinaryConverter.readInt32At(nameBlock, 0);
    calendar.setUid(uid);

    int parentUid = BinaryConverter.readInt32At(nameBlock, 4);
    int level = BinaryConverter.readInt32At(nameBlock, 8);
    calendar.setLevel(level);
    // A parent uid of -1 means no parent; otherwise the parent is recorded as a new calendar
    // carrying only that uid.
    if (parentUid != -1)
    {
      ProjectCalendar parent = new ProjectCalendar(parentUid);
      calendar.setParent(parent);
    }

    if (variableColl.containsKey(Integer.valueOf(1)))
    {
      String name = BinaryConverter.decodeAnsi((byte[])variableColl.get(Integer.valueOf(1)));
      calendar.setName(name);
    }

    if (variableColl.containsKey(Integer.valueOf(3)))
    {
      applyRuleBytes(calendar, variableColl.get(Integer.valueOf(3)), baseList);
    }
    else if (parentUid == -1)
    {
      // applyEntries may replace the name and uid, so both are saved here and restored after it.
      String name = calendar.getName();
      int id = calendar.getUid();
      applyEntries(calendar, baseList);
      calendar.setName(name);
      calendar.setUid(id);
    }
    applyRules(calendar);
    // A parent uid of 0 that still has no working days after the rules are applied takes the list
    // entries.
    if ((parentUid == 0) &&
            (calendar.getWorkingDays().getCount() == 0))
    {
      applyEntries(calendar, baseList);
    }
  }
}
