/*
 * Reads a calendar record whose field positions come from a ChunkTable keyed by field code rather
 * than fixed offsets. Uid, level and parent uid come from mask, the name and rule bytes from the
 * variable map, and the primary and template flags from fixed; the inherited readRecord is not
 * called.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.StringHelper;

class ExtendedFieldRecordReader extends ExtendedRecordReader
{
  private final ChunkTable offsets = new ChunkTable();

  @Override
  public void readRecord(ProjectCalendar calendar, IDictionaryBase<Integer, byte[]> variable, byte[] mask, byte[] fixed, ObjectList<Calendar2> calendarList)
  {
    // A null variable map is replaced by an empty one, so the lookups below find nothing.
    IDictionaryBase tempVar = variable;
    if (tempVar == null)
    {
      tempVar = new HashIntMap<>();
    }
    variable = tempVar;
    int uid = BinaryConverter.readInt32At(mask, offsets.getOffset(Integer.valueOf(125)));
    calendar.setUid(uid);

    int level = BinaryConverter.readInt32At(mask, offsets.getOffset(Integer.valueOf(127)));
    calendar.setLevel(level);

    uid = BinaryConverter.readInt32At(mask, offsets.getOffset(Integer.valueOf(126)));
    // A parent uid that is not positive, or equals the record's own uid, sets no parent here.
    if ((uid > 0) && (uid != calendar.getUid()))
    {
      ProjectCalendar parent = new ProjectCalendar(uid);
      calendar.setParent(parent);
    }

    if (variable.containsKey(Integer.valueOf(offsets.getOffset(Integer.valueOf(128)))))
    {
      String name = BinaryConverter.decodeAnsi(variable.get(Integer.valueOf(offsets.getOffset(Integer.valueOf(128)))));
      calendar.setName(name);
    }

    // Primary needs byte 4 of fixed to equal 64 and, besides that, either no name or byte 8 equal
    // to 206.
    boolean state = (NumericConverter.toInt32(Byte.valueOf(fixed[4]), 6) == 64) && ((StringHelper.isNullOrEmpty(calendar.getName())) || (NumericConverter.toInt32(Byte.valueOf(fixed[8]), 6) == 206));
    calendar.setPrimary(state);
    if (variable.containsKey(Integer.valueOf(offsets.getOffset(Integer.valueOf(129)))))
    {
      applyRuleBytes(calendar, variable.get(Integer.valueOf(offsets.getOffset(Integer.valueOf(129)))), calendarList);
    }
    else if (uid == -1)
    {
      // Without rule bytes, a parent uid of -1 or 0 takes the list entries.
      applyEntries(calendar, calendarList);
    }
    else if (uid == 0)
    {
      applyEntries(calendar, calendarList);
    }
    else if (uid < -1)
    {
      // A parent uid below -1 is attached as a parent only when there are no rule bytes.
      ProjectCalendar parent = new ProjectCalendar(uid);
      calendar.setParent(parent);
    }
    // Field 147's flag is read from fixed through the chunk table and merged before the rules are
    // applied.
    boolean attachTemplate = offsets.readFlag(Integer.valueOf(147), fixed);
    calendar.mergeFlags(new BoolFlag(attachTemplate, true));
    applyRules(calendar);
  }
}
