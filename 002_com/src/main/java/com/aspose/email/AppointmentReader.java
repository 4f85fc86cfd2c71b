/*
 * Builds an Appointment from vCalendar bytes passed to the VCardPropertyParser base, which
 * supplies the property lookups and the properties list used here. toAppointment is the entry
 * point: it copies dates, text fields, method type, unique id, time zones, recurrence and an
 * optional reminder, calling the private helpers for the parts needing more than a plain lookup.
 * parseTimeZone reports through a one-element boolean array whether its result came from its
 * second branch, and toAppointment turns that into a flag bit.
 */
package com.aspose.email;

import com.aspose.email.internal.helpers.Base642;
import com.aspose.email.internal.helpers.StringHelper;
import com.aspose.email.system.Predicate;

class AppointmentReader extends VCardPropertyParser 
{
    public AppointmentReader(byte[] vCalendarData)
    {
        super(vCalendarData);
    }

    public final Appointment toAppointment()
    {
        Appointment appointment = new Appointment();

        // Dates are cloned so the appointment does not share the parser's objects; the start value
        // is later replaced by one built from a millisecond value parsed from another property.
        appointment.setStartDateTime(getDateProperty(TextDecoder.decode(new byte[] {})).Clone());
        appointment.setEndDateTime(getDateProperty(TextDecoder.decode(new byte[] {})).Clone());

        appointment.setDescription(getPropertyValue(TextDecoder.decode(new byte[] {})));

        String description = getPropertyValue(TextDecoder.decode(new byte[] {}));
        // The HTML description is set only when a non-empty value was found, so an absent property
        // leaves the appointment's default untouched.
        if (!StringHelper.isNullOrEmpty(description))
        {
            appointment.setHtmlDescription(description);
        }

        appointment.setLocation(getPropertyValue(""));
        appointment.setSummary(getPropertyValue(""));
        appointment.setLastModifiedDateTime(getDateProperty(TextDecoder.decode(new byte[] {})).Clone());
        appointment.setMethodType(getMethodType());
        appointment.setUniqueId(getPropertyValue(""));
        appointment.setStartDateTime(Base642.toDateTime(parseDateMillis(getPropertyValue(TextDecoder.decode(new byte[] {})))));

        // One-element array acting as an out parameter that parseTimeZone writes to.
        boolean is_timezone_changeed[] = new boolean[1];

        String timeZone = parseTimeZone("", is_timezone_changeed);

        if (!StringHelper.isNullOrEmpty(timeZone))
        {
            appointment.setStartTimeZone(timeZone);
        }

        // parseTimeZone clears the shared flag on entry, so only the end-zone result survives into
        // isEndTimezoneChanged; the start call's flag is discarded.
        timeZone = parseTimeZone("", is_timezone_changeed);
        boolean isEndTimezoneChanged = is_timezone_changeed[0];

        if (!StringHelper.isNullOrEmpty(timeZone))
        {
            appointment.setEndTimeZone(timeZone);
        }

        // Bit 0x0001 is ORed in so any other flag bits already set are kept.
        if (isEndTimezoneChanged)
        {
            appointment.setFlags(appointment.getFlags() | 0x0001);
        }

        VCardProperty property = properties.find(new Predicate<VCardProperty>() {
            public boolean invoke(VCardProperty p) 
            {
                return TextDecoder.decode(new byte[] {}).equals(p.getName());
            }
        });

        // Recurrence stays null when the property is missing or has a null value, so the pattern
        // parser only sees real text.
        appointment.setRecurrence(property != null && property.getValue() != null ? RecurrencePattern.to_RecurrencePattern(property.getValue()) : null);
        AppointmentReminder reminder = buildReminder();
        if (reminder != null)
        {
            appointment.getReminders().addItem(reminder);
        }

        return appointment;
    }

    /**
     * Returns a reminder only when the matching property exists with a non-empty value, which
     * Duration2 parses; otherwise null, and toAppointment then adds nothing.
     */
    private AppointmentReminder buildReminder()
    {
        VCardProperty property = properties.find(new Predicate<VCardProperty>() {
            public boolean invoke(VCardProperty p)
            {
                return "".equals(p.getName());
            }
        });

        if (property != null && !StringHelper.isNullOrEmpty(property.getValue()))
        {
            AppointmentReminder reminder = new AppointmentReminder(new PropertyBag(new Duration2(property.getValue())));
            reminder.setDescription(TextDecoder.decode(new byte[] {}));
            // Action 1 is the default; it becomes 2 below only when an attendee value is present,
            // in which case that value is also added as the reminder's attendee.
            reminder.setAction(1);

            String attendeeProperty = getPropertyValue("");

            if (!StringHelper.isNullOrEmpty(attendeeProperty))
            {
                reminder.setAction(2);
                reminder.getAttendees().addItem(new ReminderAttendee(attendeeProperty));
            }

            return reminder;
        }

        return null;
    }

    /**
     * Finds the first property named propertyName and returns either text cut from its value or
     * another property's value, else an empty string.
     */
    private String parseTimeZone(final String propertyName, boolean[] isChanged)
    {
        isChanged[0] = false;
        VCardProperty property = properties.find(new Predicate<VCardProperty>() {
            public boolean invoke(VCardProperty p)
            {
                return StringHelper.areEqual(p.getName(), propertyName);
            }
        }
        );

        if (property != null && !StringHelper.isNullOrEmpty(property.getValue()))
        {
            if (StringHelper.startsWith(property.getValue(), TextDecoder.decode(new byte[] {})))
            {
                // The colon must sit after position 0; if it is missing (-1) or first, nothing is
                // returned from this branch and the method falls through to the empty result.
                int index = StringHelper.indexOf(property.getValue(), ':');
                if (index > 0)
                {
                    // Takes the text between the prefix and the colon: with a 5-character prefix
                    // and the colon at index 12, start is 5 and length is 12 - 5 = 7, giving
                    // characters 5 to 11.
                    return StringHelper.substring(property.getValue(), TextDecoder.decode(new byte[] {}).length(), index - TextDecoder.decode(new byte[] {}).length());
                }
            }
            else if (StringHelper.startsWith(property.getValue(), TextDecoder.decode(new byte[] {})))
            {
                // Only this branch marks the zone as changed, and its result is read from a
                // different property than the one tested.
                isChanged[0] = true;
                return getPropertyValue(TextDecoder.decode(new byte[] {}));
            }
        }

        return StringHelper.EMPTY;
    }

    /**
     * Maps the method property to a code from 1 to 8 by comparing the upper-cased value against
     * each name in turn; the first match wins, and a missing property or an unmatched value gives
     * 0.
     */
    private int getMethodType()
    {
        VCardProperty property = properties.find(new Predicate<VCardProperty>() {
            public boolean invoke(VCardProperty p) 
            {
                return TextDecoder.decode(new byte[] {}).equals(p.getName());
            }
        });

        if (property != null)
        {
            // Upper-casing makes the comparisons below case-insensitive.
            String methodType = property.getValue().toUpperCase();

            if (methodType.equals(TextDecoder.decode(new byte[] {})))
            {
                return 1;
            }
            else
            {
                if (methodType.equals(TextDecoder.decode(new byte[] {})))
                {
                    return 2;
                }
                else
                {
                    if (methodType.equals(TextDecoder.decode(new byte[] {})))
                    {
                        return 3;
                    }
                    else
                    {
                        if (methodType.equals(TextDecoder.decode(new byte[] {})))
                        {
                            return 4;
                        }
                        else
                        {
                            if (methodType.equals(TextDecoder.decode(new byte[] {})))
                            {
                                return 5;
                            }
                            else
                            {
                                if (methodType.equals(TextDecoder.decode(new byte[] {})))
                                {
                                    return 6;
                                }
                                else
                                {
                                    if (methodType.equals(TextDecoder.decode(new byte[] {})))
                                    {
                                        return 7;
                                    }
                                    else
                                    {
                                        if (methodType.equals(TextDecoder.decode(new byte[] {})))
                                        {
                                            return 8;
                                        }
                                        else
                                        {
                                            return 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else
        {
            return 0;
        }
    }
}
