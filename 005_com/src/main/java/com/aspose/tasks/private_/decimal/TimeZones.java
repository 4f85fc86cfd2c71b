/*
 * Computes a time zone's offset for a date as a Duration, giving zero offset for any date whose
 * kind is 1.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.errors2.NullReferenceException;
import java.util.TimeZone;

public final class TimeZones {
   public static Duration getOffset(TimeZone tz, DateValue date) {
      if (tz == null) {
         throw new NullReferenceException();
      } else {
         return Duration.ofMillis(date.kind() == 1L ? 0 : tz.getOffset(date.ticks()));
      }
   }
}
