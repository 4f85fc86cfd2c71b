/*
 * Expands a calendar's recurrence rules into concrete day entries. applyRuleBytes runs three
 * subclass-supplied readers over the same bytes, and the second returns the offset where the third
 * starts. applyRules walks calendar.getRules() and dispatches each rule by type to a generator
 * that steps a date forward once per occurrence. Six of the generators add entries through
 * insertEntry, which resolves clashes on start date, while type-5 pattern entries are collected,
 * merged into runs and appended. Entries beyond the first seven are then sorted by start.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import java.util.Comparator;
import java.util.Iterator;

abstract class RuleExpander {
   /**
    * Fixed map from each index 0 to 6 to that index plus 1, built once when the class loads.
    */
   private static final com.aspose.tasks.private_.collections2.HashIntMap<Integer, Integer> shiftTable = createShiftTable();

   static com.aspose.tasks.private_.collections2.HashIntMap<Integer, Integer> getShiftTable() {
      return RuleExpander.shiftTable;
   }

   protected abstract StreamReader getOffsetCalculator();

   protected abstract SectionReader getSegmentWriter();

   protected abstract StreamWriter getPostProcessor();

   private static com.aspose.tasks.private_.collections2.HashIntMap<Integer, Integer> createShiftTable() {
      com.aspose.tasks.private_.collections2.HashIntMap<Integer, Integer> table = new com.aspose.tasks.private_.collections2.HashIntMap();
      table.addItem(0, 1);
      table.addItem(1, 2);
      table.addItem(2, 3);
      table.addItem(3, 4);
      table.addItem(4, 5);
      table.addItem(5, 6);
      table.addItem(6, 7);
      return table;
   }

   /**
    * With no entries the calendar gets ProjectCalendar defaults; otherwise each entry is converted
    * and appended in list order, with no check for duplicate dates.
    */
   protected void applyEntries(ProjectCalendar calendar, com.aspose.tasks.private_.collections2.ObjectList<Calendar2> entries) {
      if (entries.size() == 0) {
         ProjectCalendar.applyDefaults(calendar);
      } else {
         Iterator iterator = entries.getIterator();

         while (iterator.hasNext()) {
            Calendar2 entry = (Calendar2)iterator.next();
            calendar.getEntries().addItem(entry.toCalendarEntry());
         }
      }

   }

   /**
    * Types are tested one after another rather than with else, and a rule whose type is outside 0
    * to 6 adds nothing.
    */
   protected void applyRules(ProjectCalendar calendar) {
      Iterator iterator = calendar.getRules().iterator();

      while (iterator.hasNext()) {
         Recurrence mask = (Recurrence)iterator.next();
         if (mask.getType() == 0) {
            this.addSingleEntry(calendar, (Recurrence)mask);
         }

         if (mask.getType() == 6) {
            this.addIntervalEntries(calendar, (Recurrence)mask);
         }

         if (mask.getType() == 5) {
            this.addPatternEntries(calendar, (Recurrence)mask);
         }

         if (mask.getType() == 3) {
            this.addMonthlyEntries(calendar, (Recurrence)mask);
         }

         if (mask.getType() == 4) {
            this.addWeekdayEntries(calendar, (Recurrence)mask);
         }

         if (mask.getType() == 1) {
            this.addYearlyEntries(calendar, (Recurrence)mask);
         }

         if (mask.getType() == 2) {
            this.addMonthlyWeekdayEntries(calendar, (Recurrence)mask);
         }
      }

      // Entries after the first seven are sorted by start date
      if (calendar.getEntries().getCount() > 7) {
         // sortRange takes a start index and a count; with 10 entries it sorts indexes 7, 8 and 9
         // and leaves the first seven in place.
         calendar.getEntries().sortRange(7, calendar.getEntries().getCount() - 7, new RuleExpander.DateOrderComparator());
      }

   }

   /**
    * The order is required: the segment reader runs first, then the offset reader returns where
    * the post-processor starts in the same data.
    */
   protected void applyRuleBytes(ProjectCalendar calendar, byte[] data, com.aspose.tasks.private_.collections2.ObjectList<Calendar2> entries) {
      this.getSegmentWriter().read(calendar, data, entries);
      int offset = this.getOffsetCalculator().read(calendar, data);
      this.getPostProcessor().apply(calendar, data, offset);
   }

   /**
    * When an entry with the same start exists, the new one replaces it in the same slot only if
    * the new one is not a base-calendar entry and the existing one is; otherwise the new entry is
    * dropped. A new start is appended at the end.
    */
   private void insertEntry(ProjectCalendar calendar, Calendar2 entry) {
      Calendar2 dup = CommonUtil.findFirst(calendar.getEntries(), new RuleExpander.StartDateMatcher(entry), Calendar2.class);
      int idx = calendar.getEntries().getCount();
      if (dup != null) {
         if (!entry.isBaseCalendar() && dup.isBaseCalendar()) {
            idx = calendar.getEntries().indexOfItem(dup);
            calendar.getEntries().removeItem(dup);
            calendar.getEntries().insertItem(idx, (Calendar2)entry);
         }
      } else {
         calendar.getEntries().insertItem(idx, (Calendar2)entry);
      }

   }

   private void addIntervalEntries(ProjectCalendar calendar, Recurrence rule) {
      com.aspose.tasks.private_.decimal.DateValue dt = rule.getStart().copy();
      int cnt = rule.getOccurrences();

      while(cnt > 0) {
         Calendar2 entry = new Calendar2();
         entry.setBaseCalendar(rule.isBaseCalendar());
         entry.setStart(dt.copy());
         // Each entry spans one day: finish is start plus one day minus one minute, e.g. a start
         // at 00:00 gives 23:59 the same day.
         entry.setFinish(dt.addDays(1.0).addMinutes(-1.0).copy());
         entry.setWorkingTimes(rule.getWorkingTimes());
         this.insertEntry(calendar, entry);
         // Steps dt forward by the period in days, and copyTo writes the result back into dt.
         dt.addDays(rule.getPeriod()).copyTo(dt);
         --cnt;
      }

   }

   private void addSingleEntry(ProjectCalendar calendar, Recurrence rule) {
      Calendar2 entry = new Calendar2();
      entry.setBaseCalendar(rule.isBaseCalendar());
      entry.setStart(rule.getStart().copy());
      entry.setFinish(rule.getFinish().copy());
      entry.setWorkingTimes(rule.getWorkingTimes());
      this.insertEntry(calendar, entry);
   }

   private void addMonthlyEntries(ProjectCalendar calendar, Recurrence rule) {
      // Starts on the rule's day of month in the start month; if that day lies before the start,
      // the first occurrence moves one period later. E.g. a start on the 20th with day 5 and
      // period 2 begins on the 5th two months later.
      com.aspose.tasks.private_.decimal.DateValue dt = new com.aspose.tasks.private_.decimal.DateValue(rule.getStart().getYear(), rule.getStart().getMonth(), rule.getDayOfMonth());
      int cnt = rule.getOccurrences();
      if (com.aspose.tasks.private_.decimal.DateValue.isBefore(dt, rule.getStart())) {
         dt.addMonths(rule.getPeriod()).copyTo(dt);
      }

      while(cnt > 0) {
         Calendar2 entry = new Calendar2();
         entry.setBaseCalendar(rule.isBaseCalendar());
         entry.setStart(dt.copy());
         entry.setFinish(dt.addDays(1.0).addMinutes(-1.0).copy());
         entry.setWorkingTimes(rule.getWorkingTimes());
         this.insertEntry(calendar, entry);
         dt.addMonths(rule.getPeriod()).copyTo(dt);
         --cnt;
      }

   }

   private void addWeekdayEntries(ProjectCalendar calendar, Recurrence rule) {
      // The first occurrence is found only within the start month and year, so it can fall before
      // the start date itself.
      com.aspose.tasks.private_.decimal.DateValue dt = this.seekWeekday(rule.getStart().copy(), rule.getDayOfWeekCode() - 3, rule.getWeekIndex()).copy();
      int cnt = rule.getOccurrences();

      while(cnt > 0) {
         Calendar2 entry = new Calendar2();
         entry.setBaseCalendar(rule.isBaseCalendar());
         entry.setStart(dt.copy());
         entry.setFinish(dt.addDays(1.0).addMinutes(-1.0).copy());
         entry.setWorkingTimes(rule.getWorkingTimes());
         this.insertEntry(calendar, entry);
         // Each step adds the period in months and searches again within the new month, so the day
         // of month can differ between occurrences.
         this.seekWeekday(dt.addMonths(rule.getPeriod()).copy(), rule.getDayOfWeekCode() - 3, rule.getWeekIndex()).copyTo(dt);
         --cnt;
      }

   }

   private void addPatternEntries(ProjectCalendar calendar, Recurrence rule) {
      com.aspose.tasks.private_.decimal.DateValue dt = rule.getStart().copy();
      int remaining = rule.getOccurrences();
      // With no weekdays selected the rule is rejected before any entry is built.
      if (rule.getWeekDays().size() == 0) {
         throw new ProjectValidationException(ByteUtil.decode(new byte[]{}));
      } else {
         com.aspose.tasks.private_.collections2.ObjectList<Calendar2> entries = new com.aspose.tasks.private_.collections2.ObjectList();

         while(remaining > 0) {
            // Move forward to the next selected day of this week
            Iterator dayIterator = rule.getWeekDays().iterator();

            while(dayIterator.hasNext()) {
               Integer val = (Integer)dayIterator.next();
               if (val != 0) {
                  // Weekday values are compared with getDayOfWeek()+1, and the first selected
                  // value not behind the current day sets dt. E.g. current value 3 with selected 2
                  // and 5 moves dt 2 days ahead; if none is ahead, dt stays.
                  int diff = val - (dt.getDayOfWeek() + 1);
                  if (diff >= 0) {
                     dt.addDays(diff).copyTo(dt);
                     break;
                  }
               }
            }

            // Walks the values of SmallIntegerRegistry, and for each value at or after dt's day it
            // records an entry when that value is selected, then moves dt one day ahead.
            Iterator valueIterator = com.aspose.tasks.private_.decimal.EnumBase.getValues(ArrayConverter.typeOf(SmallIntegerRegistry.class)).iterator();

            while(valueIterator.hasNext()) {
               long day = (Long)valueIterator.next();
               if (day != 0L && day >= (long)(dt.getDayOfWeek() + 1)) {
                  if (rule.getWeekDays().contains((int) day)) {
                     Calendar2 entry = new Calendar2();
                     entry.setBaseCalendar(rule.isBaseCalendar());
                     entry.setStart(dt.copy());
                     entry.setFinish(dt.addDays(1.0).addMinutes(-1.0).copy());
                     entry.setWorkingTimes(rule.getWorkingTimes());
                     entries.addItem(entry);
                     --remaining;
                     if (remaining <= 0) {
                        // Breaking here skips the day step, so dt stays on the last recorded day.
                        break;
                     }
                  }

                  dt.addDays(1.0).copyTo(dt);
               }
            }

            // Skip the weeks between repetitions
            dt.addDays((double)(7 * (rule.getPeriod() - 1))).copyTo(dt);
         }

         // Adjacent days are merged before appending, and these entries bypass insertEntry, so
         // they are not checked against existing starts.
         this.mergeConsecutive(entries);
         calendar.getEntries().addRange(entries);
      }
   }

   private void addYearlyEntries(ProjectCalendar calendar, Recurrence rule) {
      // Uses the same start logic as monthly rules, including the period in months for the first
      // shift, but later occurrences step a fixed 12 months.
      com.aspose.tasks.private_.decimal.DateValue dt = new com.aspose.tasks.private_.decimal.DateValue(rule.getStart().getYear(), rule.getStart().getMonth(), rule.getDayOfMonth());
      int cnt = rule.getOccurrences();
      if (com.aspose.tasks.private_.decimal.DateValue.isBefore(dt, rule.getStart())) {
         dt.addMonths(rule.getPeriod()).copyTo(dt);
      }

      while(cnt > 0) {
         Calendar2 entry = new Calendar2();
         entry.setBaseCalendar(rule.isBaseCalendar());
         entry.setStart(dt.copy());
         entry.setFinish(dt.addDays(1.0).addMinutes(-1.0).copy());
         entry.setWorkingTimes(rule.getWorkingTimes());
         this.insertEntry(calendar, entry);
         dt.addMonths(12).copyTo(dt);
         --cnt;
      }

   }

   private void addMonthlyWeekdayEntries(ProjectCalendar calendar, Recurrence rule) {
      // Searches month getMonth()+1 of the start year; each later year searches the same month as
      // the previous occurrence.
      com.aspose.tasks.private_.decimal.DateValue dt = this.seekWeekdayOfMonth(rule.getStart().copy(), rule.getMonth() + 1, rule.getDayOfWeekCode() - 3, rule.getWeekIndex()).copy();
      int cnt = rule.getOccurrences();

      while(cnt > 0) {
         Calendar2 entry = new Calendar2();
         entry.setBaseCalendar(rule.isBaseCalendar());
         entry.setStart(dt.copy());
         entry.setFinish(dt.addDays(1.0).addMinutes(-1.0).copy());
         entry.setWorkingTimes(rule.getWorkingTimes());
         this.insertEntry(calendar, entry);
         this.seekWeekday(dt.addMonths(12).copy(), rule.getDayOfWeekCode() - 3, rule.getWeekIndex()).copyTo(dt);
         --cnt;
      }

   }

   private com.aspose.tasks.private_.decimal.DateValue seekWeekday(com.aspose.tasks.private_.decimal.DateValue dt, int weekday, int order) {
      // Same search within dt's own month and year.
      return this.seekWeekdayOfMonth(dt.copy(), dt.getMonth(), weekday, order);
   }

   /**
    * Finds the first matching weekday in the month, then steps order whole weeks, so order 0 is
    * the first one. If that runs past the month it goes back one week; e.g. order 4 in a month
    * with only four such weekdays returns the fourth.
    */
   private com.aspose.tasks.private_.decimal.DateValue seekWeekdayOfMonth(com.aspose.tasks.private_.decimal.DateValue start, int month, int weekday, int order) {
      com.aspose.tasks.private_.decimal.DateValue dt = new com.aspose.tasks.private_.decimal.DateValue(start.getYear(), month, 1);

      // First occurrence of the weekday in the month, then step whole weeks
      while(dt.getDayOfWeek() != weekday) {
         dt.addDays(1.0).copyTo(dt);
      }

      for(int dow = 0; dow < order; ++dow) {
         dt.addDays(7.0).copyTo(dt);
      }

      return dt.getMonth() == month ? dt : dt.addDays(-7.0);
   }

   /**
    * Merges runs where each entry starts one minute after the previous finish, e.g. Mon 00:00 to
    * 23:59 and Tue 00:00 to 23:59 become one entry ending Tue 23:59. Merged indexes are collected
    * and removed afterwards so positions stay valid while scanning.
    */
   private void mergeConsecutive(com.aspose.tasks.private_.collections2.ObjectList<Calendar2> entries) {
      if (entries.size() != 0) {
         com.aspose.tasks.private_.collections2.ObjectList<Integer> removed = new com.aspose.tasks.private_.collections2.ObjectList();
         Calendar2 prev = (Calendar2)entries.getItem(0);

         for(int i = 0; i < entries.size() - 1; ++i) {
            Calendar2 cur = prev;
            com.aspose.tasks.private_.decimal.DateValue finish = prev.getFinish().copy();

            // Absorb following entries that start right after the current finish
            for(prev = (Calendar2)entries.getItem(i + 1); com.aspose.tasks.private_.decimal.DateValue.areEqual(prev.getStart(), finish.addMinutes(1.0)); prev = (Calendar2)entries.getItem(i + 1)) {
               prev.getFinish().copyTo(finish);
               removed.addItem(++i);
               if (i + 1 >= entries.size()) {
                  break;
               }
            }

            cur.setFinish(finish.copy());
         }

         int off = 0;

         int idx;
         // removed holds rising indexes, and each removal shifts later items left, so off
         // subtracts the count already removed; e.g. indexes 1 and 2 are removed at 1 and then
         // again at 1.
         for(Iterator iterator = removed.getIterator(); iterator.hasNext(); entries.removeAt(idx - off++)) {
            idx = (Integer)iterator.next();
         }

      }
   }

   private static class StartDateMatcher implements Filter {
      private final Calendar2 target;

      public StartDateMatcher(Calendar2 target) {
         this.target = target;
      }

      public boolean matchesStart(Calendar2 item) {
         // Starts are compared with equals, so only an exact date and time counts as the same
         // start.
         return this.target.getStart().equals(item.getStart().copy());
      }

      @Override
      public boolean test(Object item) {
         return this.matchesStart((Calendar2)item);
      }
   }

   private static class DateOrderComparator implements Comparator {
      public int compareStart(Calendar2 elemA, Calendar2 elemB) {
         // Orders by start date only, so entries with equal starts compare as equal.
         return elemA.getStart().compareTo(elemB.getStart().copy());
      }

      @Override
      public int compare(Object first, Object second) {
         return this.compareStart((Calendar2)first, (Calendar2)second);
      }
   }
}
