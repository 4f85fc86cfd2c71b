/*
 * Converts a Graphics date to a serial day count in the 1904 or 1900 date system, returning -1
 * when the date has no serial number.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.common.dates.DateHelper;
import com.belvovio.signature.internal.visio.model.runtime.system.TimeSpan;

class DateSerialConverter{

    public static double toSerialDate(Graphics date, boolean is1904){
      if (is1904){
        double diff = DateHelper.subtract(date, new Graphics(1904, 1, 1)).getTotalDays();
        return diff < 0 ? -1 : diff;
      }
      // Dates after the maximum value have no serial number
      if (DateHelper.subtract(Graphics.MAX_VALUE, date).getTotalDays() < 0)
        return -1;
      else{
        // The 1900 date system counts a nonexistent 29 Feb 1900
        TimeSpan ts = (DateHelper.subtract(date, new Graphics(1900, 3, 1)).getTotalDays() > 0) ? DateHelper.subtract(date, new Graphics(1899, 12, 30)) :
                  DateHelper.subtract(date, new Graphics(1899, 12, 31));
        if (ts.getTotalDays() < 0)
          return -1;
        else{
          double diff = ts.getTotalDays();
          // 1 Mar 1900 is not after the cutoff, so it is measured from 31 Dec 1899 (60 days) and
          // bumped here to 61; 2 Mar measures from 30 Dec 1899 as 62, so 60 stays free for the
          // fictitious 29 Feb.
          if (date.getYear() == 1900 && date.getMonth() == 3 && date.getDay() == 1)
            diff++;
          return diff;
        }
      }
    }

}
