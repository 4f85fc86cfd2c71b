/*
 * Reads a base-layout record, then merges a flag taken from bit 0x10 of byte 8 of fixed into the
 * calendar.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.conversion.NumericConverter;

class ExtendedRecordReader extends BaseRecordReader
{
  @Override
  public void readRecord(ProjectCalendar calendar, IDictionaryBase<Integer, byte[]> variable, byte[] mask, byte[] fixed, ObjectList<Calendar2> calendarList)
  {
    super.readRecord(calendar, variable, mask, fixed, calendarList);

    // For example byte 8 of 0x30 sets the flag, while 0x20 does not.
    boolean state = (NumericConverter.toInt32(Byte.valueOf(fixed[8]), 6) & 0x10) == 16;
    calendar.mergeFlags(new BoolFlag(state, true));
  }
}
