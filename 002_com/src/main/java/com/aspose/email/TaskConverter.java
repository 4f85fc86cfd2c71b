/*
 * Converts between MapiTask and the JSON property bags exchanged with the Graph service.
 * toPropertyBag writes body, categories, dates, attachment flag, priority, reminder, recurrence,
 * status and subject. fromPropertyBag reads the same kinds of values back and skips any key that
 * is absent. readTaskCollection applies fromPropertyBag to each item of a list in a reply and
 * stamps each task with an encoded identifier. Date formatting and reading come from the
 * DateHelper base.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.json.PropertyList;
import com.aspose.email.system.DateTime;

class TaskConverter extends DateHelper
{
  public static PropertyBag toPropertyBag(MapiTask task)
  {
    PropertyBag bag = new PropertyBag();
    PropertyBag body = new PropertyBag();
    bag.add(TextDecoder.decode(new byte[] {}), body);
    // Body type 1 sends the HTML body and any other type sends the plain body, each paired with
    // its own type value.
    if (task.getBodyType() == 1)
    {
      body.add(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
      body.add(TextDecoder.decode(new byte[] {}), task.getBodyHtml());
    }
    else
    {
      body.add(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
      body.add(TextDecoder.decode(new byte[] {}), task.getBody());
    }

    String[] categories = task.getCategories();
    // Categories are written only when the array is non-null and non-empty, so an empty array
    // leaves the key out.
    if ((categories != null) && (categories.length > 0))
    {
      PropertyList arr = new PropertyList();
      for (String cat : categories)
      {
        arr.add(cat);
      }

      bag.set(TextDecoder.decode(new byte[] {}), arr);
    }

    // DateTime.MinValue marks an unset date, so no due block is written for it. Due and start
    // dates are formatted as local time, while the reminder below uses UTC.
    if (DateTime.op_Inequality(task.getDueDateTime(), DateTime.MinValue))
    {
      PropertyBag due = new PropertyBag();
      bag.add(TextDecoder.decode(new byte[] {}), due);
      due.add(TextDecoder.decode(new byte[] {}), formatLocal(task.getDueDateTime()));
      due.add(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
    }

    DateTime start = task.getStartDateTime();
    if ((start != null) && (DateTime.op_Inequality(start, DateTime.MinValue)))
    {
      PropertyBag startbag = new PropertyBag();
      bag.add(TextDecoder.decode(new byte[] {}), startbag);
      startbag.add(TextDecoder.decode(new byte[] {}), formatLocal(start));
      startbag.add(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
    }

    // The attachment flag is true when the task has at least one attachment. Priority is written
    // as the lowercased enum name.
    bag.add(TextDecoder.decode(new byte[] {}), !task.getAttachments().isEmpty());
    bag.set(TextDecoder.decode(new byte[] {}), (Object) MapiTaskPriority.getName(MapiTaskPriority.class, task.getPriority()).toLowerCase());
    bag.add(TextDecoder.decode(new byte[] {}), task.getReminderSet());

    // The rule is converted to a pattern and written together with the due date. A null pattern
    // leaves the recurrence key out.
    if (task.getRecurrence() != null)
    {
      RecurrenceRule rule = task.getRecurrence().getRule();
      RecurrencePattern mimePattern = RecurrenceRuleWrapper.toPattern(new RecurrenceRuleWrapper(rule));
      if (mimePattern != null)
      {
        final PropertyBag bag2 = new PropertyBag();
        RecurrencePatternMapper.writeRecurrence(mimePattern, task.getDueDateTime(), bag2);
        bag.add(TextDecoder.decode(new byte[] {}), bag2);
      }

    }

    // A reminder time is written only when the reminder flag is on and the time is not MinValue.
    if ((task.getReminderSet()) && (DateTime.op_Inequality(task.getReminderDateTime(), DateTime.MinValue)))
    {
      PropertyBag reminder = new PropertyBag();
      bag.add(TextDecoder.decode(new byte[] {}), reminder);
      reminder.add(TextDecoder.decode(new byte[] {}), formatUtc(task.getReminderDateTime()));
      reminder.add(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
    }

    // Status codes 0 to 4 each map to a fixed text value. Any other code throws with the code
    // appended to the message, before the subject is written.
    if (task.getStatus() == 2)
      bag.add(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
    else if (task.getStatus() == 1)
      bag.add(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
    else if (task.getStatus() == 0)
      bag.add(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
    else if (task.getStatus() == 3)
      bag.add(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
    else if (task.getStatus() == 4)
      bag.add(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
    else
      throw new AsposeNotSupportedException(TextDecoder.decode(new byte[] {}) + task.getStatus());

    bag.add(TextDecoder.decode(new byte[] {}), task.getSubject());

    return bag;
  }

  public static MapiTask fromPropertyBag(PropertyBag bag)
  {
    MapiTask task = new MapiTask();

    // The body is read only when its nested bag holds the content key. When the type text matches
    // one value, ignoring case, the body type is 1, and otherwise it is 0.
    if ((bag.containsKey(TextDecoder.decode(new byte[] {}))) && (bag.getBag(TextDecoder.decode(new byte[] {})).containsKey(TextDecoder.decode(new byte[] {}))))
    {
      PropertyBag body = bag.getBag(TextDecoder.decode(new byte[] {}));
      if (TextDecoder.decode(new byte[] {}).equalsIgnoreCase(body.getString(TextDecoder.decode(new byte[] {}))))
        task.setBodyContent(body.getString(TextDecoder.decode(new byte[] {})), 1);
      else
        task.setBodyContent(body.getString(TextDecoder.decode(new byte[] {})), 0);
    }

    String[] cats = readStringArray(bag, TextDecoder.decode(new byte[] {}));
    if ((cats != null) && (cats.length > 0))
    {
      task.setCategories(cats);
    }

    // The completion, reminder, start and due dates are each read only when their nested bag
    // exists and holds its value key. Otherwise the task keeps its default.
    PropertyBag completion = bag.getBagOrNull(TextDecoder.decode(new byte[] {}));
    if ((completion != null) && (completion.containsKey(TextDecoder.decode(new byte[] {}))))
    {
      task.setDateCompletedTime(readDateProperty(completion));
    }

    PropertyBag valueBag = bag.getBagOrNull(TextDecoder.decode(new byte[] {}));
    if ((valueBag != null) && (valueBag.containsKey(TextDecoder.decode(new byte[] {}))))
    {
      // This date is stored as a raw MAPI property under tag 805765184 rather than through a
      // setter.
      MapiProperty property = MapiProperty.create(805765184L, readDateProperty(valueBag, TextDecoder.decode(new byte[] {})));
      task.getProperties().addProperty(property);
    }

    if (bag.containsKey(TextDecoder.decode(new byte[] {})))
    {
      // A true attachment flag also sets message flags to 16. The flag is stored as the
      // HAS_ATTACHMENTS property whether it is true or false.
      if (bag.getBoolean(TextDecoder.decode(new byte[] {})))
        task.setMessageFlags(16L);
      task.getProperties().add(new MapiProperty(KnownPropertyList.HAS_ATTACHMENTS, Boolean.valueOf(bag.getBoolean(TextDecoder.decode(new byte[] {})))));
    }

    if (bag.containsKey(TextDecoder.decode(new byte[] {})))
    {
      String priority = bag.getText(TextDecoder.decode(new byte[] {}));
      // Three priority texts, compared ignoring case, map to -1, 0 and 1. An unrecognised text
      // leaves the priority unchanged.
      if (TextDecoder.decode(new byte[] {}).equalsIgnoreCase(priority))
        task.setPriority(-1);
      else if (TextDecoder.decode(new byte[] {}).equalsIgnoreCase(priority))
        task.setPriority(0);
      else if (TextDecoder.decode(new byte[] {}).equalsIgnoreCase(priority))
        task.setPriority(1);
    }

    if (bag.containsKey(TextDecoder.decode(new byte[] {})))
      task.setReminderSet(bag.getBoolean(TextDecoder.decode(new byte[] {})));

    // The last update time is read straight from the top-level bag under a key, not from a nested
    // date bag.
    if (bag.containsKey(TextDecoder.decode(new byte[] {})))
      task.setLastUpdateTime(readDateProperty(bag, TextDecoder.decode(new byte[] {})));

    PropertyBag reminder = bag.getBagOrNull(TextDecoder.decode(new byte[] {}));
    if ((reminder != null) && (reminder.containsKey(TextDecoder.decode(new byte[] {}))))
      task.setReminderDateTime(readDateProperty(reminder));

    PropertyBag startBag = bag.getBagOrNull(TextDecoder.decode(new byte[] {}));
    if ((startBag != null) && (startBag.containsKey(TextDecoder.decode(new byte[] {}))))
      task.setStartDateTime(readDateProperty(startBag));

    PropertyBag due = bag.getBagOrNull(TextDecoder.decode(new byte[] {}));
    if ((due != null) && (due.containsKey(TextDecoder.decode(new byte[] {}))))
      task.setDueDateTime(readDateProperty(due));

    if (bag.containsKey(TextDecoder.decode(new byte[] {})))
    {
      PropertyBag recurrence = bag.getBag(TextDecoder.decode(new byte[] {}));
      // A recurrence bag without its pattern key is ignored. When conversion yields no wrapper or
      // no rule, the recurrence is set to null.
      if (recurrence.containsKey(TextDecoder.decode(new byte[] {})))
      {
        RecurrencePattern pattern = RecurrencePatternMapper.readRecurrence(recurrence);
        RecurrenceRuleWrapper wrapper = RecurrencePatternConverter.convertRecurrence(pattern);
        MapiRecurrencePattern p = ((wrapper == null) || (wrapper.getRule() == null)) ? null : MapiCalendarRecurrencePatternFactory.fromRecurrenceRule(wrapper.getRule());
        task.setRecurrence(p);
      }
    }

    if (bag.containsKey(TextDecoder.decode(new byte[] {})))
    {
      // Status texts map back to codes 2, 1, 0, 3 and 4, in the same order toPropertyBag checks
      // them. Unknown text is ignored here, whereas the writing side throws.
      String status = bag.getText(TextDecoder.decode(new byte[] {}));
      if (TextDecoder.decode(new byte[] {}).equalsIgnoreCase(status))
        task.setStatus(2);
      else if (TextDecoder.decode(new byte[] {}).equalsIgnoreCase(status))
        task.setStatus(1);
      else if (TextDecoder.decode(new byte[] {}).equalsIgnoreCase(status))
        task.setStatus(0);
      else if (TextDecoder.decode(new byte[] {}).equalsIgnoreCase(status))
        task.setStatus(3);
      else if (TextDecoder.decode(new byte[] {}).equalsIgnoreCase(status))
        task.setStatus(4);
    }

    if (bag.containsKey(TextDecoder.decode(new byte[] {})))
    {
      task.setSubject(bag.getText(TextDecoder.decode(new byte[] {})));
    }

    return task;
  }

  static MapiTaskCollection readTaskCollection(PropertyBag data, ItemIdentifier parent, String contentAddress)
  {
    MapiTaskCollection col = new MapiTaskCollection();
    // A reply without the list key returns an empty collection.
    if (data.containsKey(TextDecoder.decode(new byte[] {})))
    {
      for (PropertyBag item : (Iterable<PropertyBag>) (Iterable) data.getItems(TextDecoder.decode(new byte[] {})))
      {
        MapiTask task = TaskConverter.fromPropertyBag(item);
        // Each task id keeps the parent's type, index and suffix, takes its folder from
        // contentAddress, and takes its two id parts from the item.
        ItemIdentifier taskId = new ItemIdentifier(parent.getType(), item.getText(""), item.getText(TextDecoder.decode(new byte[] {})), contentAddress, parent.getIndex(), parent.getSuffix());

        // The encoded id is stored in the OBJECT_URI property rather than through a dedicated
        // setter.
        task.setProperty(KnownPropertyList.OBJECT_URI, taskId.toEncodedString());
        col.add(task);
      }
    }

    return col;
  }
}
