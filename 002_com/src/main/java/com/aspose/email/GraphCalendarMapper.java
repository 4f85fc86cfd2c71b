/*
 * Converts between JSON property bags and the library's calendar objects. Incoming bags become
 * GraphCalendarInfo or Appointment values, either one at a time or as collections read from an
 * array in a response body, and an Appointment can be turned back into a bag. The collection
 * builders call the single-item readers for each array element. They then stamp every result with
 * an encoded ItemIdentifier built from the caller's source identifier and container class. All
 * shown methods are static and keep no state, and the private string matchers fix the integer
 * codes stored on the calendar info.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.json.PropertyList;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;

import java.util.Arrays;

/**
 * Every member shown is static, so the mapper is used without creating an instance.
 */
class GraphCalendarMapper extends DateHelper {
    /**
     * Builds a calendar info over an empty MAPI property collection and copies fields out of the
     * bag. The boolean fields are read with no presence check, so whatever getBoolean yields for
     * an absent key is stored as it is.
     */
    static GraphCalendarInfo toCalendarInfo(PropertyBag item) {
        GraphCalendarInfo cal = new GraphCalendarInfo(new MapiPropertyCollection());
        // The name is set only when the text is non-empty, so an absent or blank value leaves the
        // name GraphCalendarInfo starts with.
        if (!StringHelper.isNullOrEmpty(item.getString(TextDecoder.decode(new byte[]{}))))
            cal.setName(item.getString(TextDecoder.decode(new byte[]{})));
        cal.canEdit(item.getBoolean(TextDecoder.decode(new byte[]{})));
        cal.canShare(item.getBoolean(TextDecoder.decode(new byte[]{})));
        cal.canViewPrivateItems(item.getBoolean(TextDecoder.decode(new byte[]{})));
        // Colour and default provider are stored as integer codes. The text is matched
        // case-insensitively against fixed constants, giving 0 to 8 for the colour or -1 when
        // nothing matches, and 1 to 3 for the provider or 0 when nothing matches.
        cal.setColor(parseSensitivity(item.getString(TextDecoder.decode(new byte[]{}))));
        cal.setDefaultOnlineMeetingProvider(parseAttendeeStatus(item.getString(TextDecoder.decode(new byte[]{}))));
        cal.setDefaultCalendar(item.getBoolean(TextDecoder.decode(new byte[]{})));
        cal.setRemovable(item.getBoolean(TextDecoder.decode(new byte[]{})));
        cal.setTallyingResponses(item.getBoolean(TextDecoder.decode(new byte[]{})));
        // The owner sits two bags deep. When either level is missing, the owner is left unset
        // rather than set to an empty address.
        PropertyBag owner = item.getObject(TextDecoder.decode(new byte[]{}));
        if (owner != null) {
            PropertyBag item1 = owner.getObject(TextDecoder.decode(new byte[]{}));
            if (item1 != null) {
                String name = item1.getString(TextDecoder.decode(new byte[]{}));
                String address = item1.getString(TextDecoder.decode(new byte[]{}));
                cal.setOwner(new MailAddress(name, address));
            }
        }
        return cal;
    }

    /**
     * Reads the array under one key of the body and converts each element with toCalendarInfo.
     * When the key is missing, the collection comes back empty rather than null.
     */
    static GraphCalendarInfoCollection toCalendarInfoCollection(PropertyBag body, ItemIdentifier source,
            String containerClass) {
        GraphCalendarInfoCollection cal = new GraphCalendarInfoCollection();
        if (body.has(TextDecoder.decode(new byte[]{}))) {
            // The double cast through raw Iterable lets the list be walked as bags without a
            // compile-time check. An element that is not a PropertyBag throws ClassCastException
            // when the loop reaches it.
            for (PropertyBag item : (Iterable<PropertyBag>) (Iterable) body.getArray(TextDecoder.decode(new byte[]{}))) {
                GraphCalendarInfo appointment = toCalendarInfo(item);
                // Every calendar gets the same constant container class property. It is added
                // after toCalendarInfo, so it lands in the property collection created there.
                appointment.getProperties().add(new MapiProperty(KnownPropertyList.CONTAINER_CLASS,
                        TextDecoder.decode(new byte[]{})));
                // The identifier keeps the type, index and suffix of the source and takes its item
                // part from the element's text, with no second part. Its encoded form is stored as
                // the OBJECT_URI property of the calendar.
                ItemIdentifier id = new ItemIdentifier(source.getType(), item.getText(""),
                        null, containerClass, source.getIndex(), source.getSuffix());
                appointment.getProperties().setProperty(KnownPropertyList.OBJECT_URI, id.toEncodedString());
                cal.addItem(appointment);
            }
        }
        return cal;
    }

    /**
     * Tests three constants in order, case-insensitively. A null name matches none of them,
     * because equalsIgnoreCase returns false for a null argument, so null yields 0.
     */
    private static int parseAttendeeStatus(String name) {
        if (TextDecoder.decode(new byte[]{})
                .equalsIgnoreCase(name)) {
            return 1;
        }
        if (TextDecoder.decode(new byte[]{})
                .equalsIgnoreCase(name)) {
            return 2;
        }
        if (TextDecoder.decode(new byte[]{})
                .equalsIgnoreCase(name)) {
            return 3;
        }

        return 0;
    }

    /**
     * Uses the same scheme with nine constants tried from top to bottom, and the first match wins.
     * For example, text equal to the fifth constant returns 4, while null or unknown text falls
     * through to -1.
     */
    private static int parseSensitivity(String sensitivity) {

        if (TextDecoder.decode(new byte[]{}).equalsIgnoreCase(sensitivity)) {
            return 0;
        } else if (TextDecoder.decode(new byte[]{}).equalsIgnoreCase(sensitivity))
            return 1;
        else if (TextDecoder.decode(new byte[]{}).equalsIgnoreCase(sensitivity))
            return 2;
        else if (TextDecoder.decode(new byte[]{})
                .equalsIgnoreCase(sensitivity)) {
            return 3;
        } else if (TextDecoder.decode(new byte[]{})
                .equalsIgnoreCase(sensitivity)) {
            return 4;
        } else if (TextDecoder.decode(new byte[]{}).equalsIgnoreCase(sensitivity))
            return 5;
        else if (TextDecoder.decode(new byte[]{}).equalsIgnoreCase(sensitivity))
            return 6;
        else if (TextDecoder.decode(new byte[]{}).equalsIgnoreCase(sensitivity))
            return 7;
        else if (TextDecoder.decode(new byte[]{}).equalsIgnoreCase(sensitivity))
            return 8;
        return -1;
    }

    /**
     * Works like toCalendarInfoCollection but for appointments. Each element is converted by
     * toAppointment, its identifier also takes a second part from another key of the element, and
     * the encoded identifier becomes the unique id. A missing array gives an empty collection.
     */
    static AppointmentCollection toAppointmentCollection(PropertyBag body, ItemIdentifier source,
            String containerClass) {
        AppointmentCollection appointmentItemContactCollection = new AppointmentCollection();

        if (body.has(TextDecoder.decode(new byte[]{}))) {
            PropertyList items = body.getArray(TextDecoder.decode(new byte[]{}));
            for (PropertyBag item : (Iterable<PropertyBag>) (Iterable) items) {
                Appointment appointment = toAppointment(item);
                ItemIdentifier id = new ItemIdentifier(source.getType(), item.getText(""),
                        item.getText(TextDecoder.decode(new byte[]{})),
                        containerClass, source.getIndex(), source.getSuffix());
                appointment.setUniqueId(id.toEncodedString());
                appointmentItemContactCollection.addItem(appointment);
            }
        }
        return appointmentItemContactCollection;
    }

    /**
     * Writes only fields that carry a value. Null or empty strings, null or MinValue dates, an
     * importance of -1, a class of 0 and an empty reminder list are all left out, so the bag holds
     * just the set fields.
     */
    static PropertyBag toPropertyBag(Appointment appointment) {
        PropertyBag item = new PropertyBag();
        // Each attendee becomes a bag holding a nested bag with the address and display name. No
        // array is written when the list is null or empty.
        if (appointment.getAttendees() != null && appointment.getAttendees().size() > 0) {
            PropertyList attendees = new PropertyList();

            for (MailAddress attendee : appointment.getAttendees()) {
                PropertyBag vCardProperty = new PropertyBag();
                PropertyBag emailAddress = new PropertyBag();
                emailAddress.put(TextDecoder.decode(new byte[]{}), attendee.getAddress());

                emailAddress.put(TextDecoder.decode(new byte[]{}), attendee.getDisplayName());
                vCardProperty.put(TextDecoder.decode(new byte[]{}), emailAddress);

                attendees.add(vCardProperty);
            }
            item.put(TextDecoder.decode(new byte[]{}), attendees);
        }
        // Categories are copied from textItems in list order, and duplicates are kept as they are.
        if (!appointment.textItems.isEmpty()) {
            PropertyList categories = new PropertyList();
            for (String category : appointment.textItems) {
                categories.add(category);
            }
            item.put(TextDecoder.decode(new byte[]{}), categories);
        }
        DateTime lastModified = appointment.getLastModifiedDateTime();
        // A date equal to DateTime.MinValue counts as unset and is skipped. The created, start and
        // end dates below use the same test.
        if (lastModified != null && DateTime.op_Inequality(lastModified, (DateTime.MinValue))) {
            item.put(TextDecoder.decode(new byte[]{}), formatUtc(lastModified));
        }
        DateTime createdDateTime = appointment.getCreatedDateTime();
        if (createdDateTime != null && DateTime.op_Inequality(createdDateTime, DateTime.MinValue)) {
            item.put(TextDecoder.decode(new byte[]{}), formatUtc(createdDateTime));
        }
        DateTime startDateTime = appointment.getStartDateTime();
        if (startDateTime != null && DateTime.op_Inequality(startDateTime, DateTime.MinValue)) {
            // Start and end are each written as a nested bag holding the UTC-formatted time, with
            // an optional time-zone entry.
            PropertyBag start = new PropertyBag();
            start.put(TextDecoder.decode(new byte[]{}), formatUtc(startDateTime));
            if (!StringHelper.isNullOrEmpty(appointment.getStartTimeZone())) {
                start.put(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
            }
            item.put(TextDecoder.decode(new byte[]{}), start);
        }
        DateTime endDateTime = appointment.getEndDateTime();
        if (endDateTime != null && DateTime.op_Inequality(endDateTime, DateTime.MinValue)) {
            PropertyBag end = new PropertyBag();

            end.put(TextDecoder.decode(new byte[]{}), formatUtc(endDateTime));
            if (!StringHelper.isNullOrEmpty(appointment.getEndTimeZone())) {
                end.put(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
            }
            item.put(TextDecoder.decode(new byte[]{}), end);
        }

        String location = appointment.getLocation();
        if (!StringHelper.isNullOrEmpty(location)) {

            PropertyBag loc = new PropertyBag();
            loc.put(TextDecoder.decode(new byte[]{}), location);
            item.put(TextDecoder.decode(new byte[]{}), loc);
        }

        String summary = appointment.getSummary();
        if (!StringHelper.isNullOrEmpty(summary)) {
            item.put(TextDecoder.decode(new byte[]{}), summary);
        }
        String description = appointment.getDescription();

        String htmlDescription = appointment.getHtmlDescription();
        // HTML text takes precedence. When both HTML and plain descriptions are set, only the HTML
        // one goes into the nested body bag, tagged with its own constant type value.
        if (!StringHelper.isNullOrEmpty(htmlDescription)) {
            PropertyBag descriptionProperty = new PropertyBag();
            descriptionProperty.put(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
            descriptionProperty.put(TextDecoder.decode(new byte[]{}), htmlDescription);
            item.put(TextDecoder.decode(new byte[]{}), descriptionProperty);
        } else if (!StringHelper.isNullOrEmpty(description)) {
            PropertyBag d = new PropertyBag();
            d.put(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));

            d.put(TextDecoder.decode(new byte[]{}), description);
            item.put(TextDecoder.decode(new byte[]{}), d);
        }
        // The plain description is also written at a separate top-level key whenever it is
        // non-empty, whichever text filled the nested bag.
        if (!StringHelper.isNullOrEmpty(description)) {
            item.put(TextDecoder.decode(new byte[]{}), description);
        }

        // Bit 1 of the flags is written as a true boolean. When the bit is clear, nothing is
        // written, not false.
        if ((appointment.getFlags() & 1) == 1)
            item.put(TextDecoder.decode(new byte[]{}), true);

        // The organizer is written in the same two-level shape that toAppointment reads it from.
        MailAddress organizer = appointment.getOrganizer();
        if (organizer != null) {
            PropertyBag value = new PropertyBag();
            PropertyBag og = new PropertyBag();
            og.put(TextDecoder.decode(new byte[]{}), organizer.getAddress());
            og.put(TextDecoder.decode(new byte[]{}), organizer.getDisplayName());
            value.put(TextDecoder.decode(new byte[]{}), og);
            item.put(TextDecoder.decode(new byte[]{}), value);
        }
        // Recurrence output is delegated to RecurrencePatternMapper, which also receives the start
        // date.
        RecurrencePattern recurrencePattern = appointment.getRecurrence();
        if (recurrencePattern != null) {
            PropertyBag recurrenceProperty = new PropertyBag();
            RecurrencePatternMapper.writeRecurrence(recurrencePattern, appointment.getStartDateTime(),
                    recurrenceProperty);
            item.put(TextDecoder.decode(new byte[]{}), recurrenceProperty);
        }
        // Codes 1, 0 and 2 map to three constant strings, and -1 means unset and writes nothing.
        if (appointment.getMicrosoftImportance() != -1) {
            String importance = null;
            if (appointment.getMicrosoftImportance() == 1)
                importance = TextDecoder.decode(new byte[]{});
            else if (appointment.getMicrosoftImportance() == 0)
                importance = TextDecoder.decode(new byte[]{});
            else if (appointment.getMicrosoftImportance() == 2)
                importance = TextDecoder.decode(new byte[]{});

            item.put(TextDecoder.decode(new byte[]{}), importance);
        }
        // Classes 1 and 2 map to constant strings, and 0 means unset and writes nothing.
        if (appointment.getAppointmentClass() != 0) {
            String appointmentClass = null;

            if (appointment.getAppointmentClass() == 1) {

                appointmentClass = TextDecoder.decode(new byte[]{});
            } else if (appointment.getAppointmentClass() == 2) {
                appointmentClass = TextDecoder.decode(new byte[]{});

            }
            item.put(TextDecoder.decode(new byte[]{}), appointmentClass);
        }
        // A true flag is written when any reminder exists, but only the first reminder's duration
        // and trigger are converted. Each value is the total minutes of its span as a double, so a
        // trigger of -15 minutes is written as -15.0.
        if (!appointment.getReminders().isEmpty()) {
            item.put(TextDecoder.decode(new byte[]{}), true);

            if (appointment.getReminders().get(0).getDuration() != null)
                item.put(TextDecoder.decode(new byte[]{}),
                        (double) appointment.getReminders().get(0).getDuration().getDurationSpan().getTotalMinutes());

            if (appointment.getReminders().get(0).getTrigger() != null)
                item.put(TextDecoder.decode(new byte[]{}),
                        (double) appointment.getReminders().get(0).getTrigger().getDuration().getDurationSpan()
                                .getTotalMinutes());
        }

        return item;
    }

    /**
     * Reverses toPropertyBag. Each field is read only when its key or nested bag is present, so
     * missing entries leave the new Appointment's defaults. Attendees always start as a new empty
     * collection, so that collection is non-null even when the bag lists none.
     */
    static Appointment toAppointment(PropertyBag item) {
        Appointment appointment = new Appointment();
        appointment.setAttendees(new MailAddressCollection());
        PropertyList attendees = item.getArray(TextDecoder.decode(new byte[]{}));
        if (attendees != null) {
            for (int i = 0; i < attendees.size(); i++) {
                // Elements that are not objects, or that lack the nested address bag, are skipped
                // instead of adding an empty address.
                PropertyBag attendeeBag = attendees.getObject(i);
                if (attendeeBag != null) {
                    PropertyBag pb = attendeeBag.getObject(TextDecoder.decode(new byte[]{}));
                    if (pb != null) {
                        String s = pb.getString(TextDecoder.decode(new byte[]{}));
                        String address = pb.getString(TextDecoder.decode(new byte[]{}));
                        appointment.getAttendees().addMailAddress((new MailAddress(s, address)));
                    }
                }
            }
        }
        // Categories are appended to textItems after any entries the new Appointment already
        // holds.
        String[] categories = readStringArray(item, TextDecoder.decode(new byte[]{}));
        if (categories != null && categories.length > 0)
            appointment.textItems.addAll(Arrays.asList(categories));
        if (item.has(TextDecoder.decode(new byte[]{}))) {
            appointment.setLastModifiedDateTime(readUtcDate(item, TextDecoder.decode(new byte[]{})));
        }
        // The same creation time fills both the created date and the date-time stamp.
        if (item.has(TextDecoder.decode(new byte[]{}))) {

            appointment.setCreatedDateTime(readUtcDate(item, TextDecoder.decode(new byte[]{})));
            appointment.setDateTimeStampValue(readUtcDate(item, TextDecoder.decode(new byte[]{})));
        }

        // End and start each carry a time and a zone in one nested bag. The two are read
        // independently, so a bag holding only a zone sets only the zone.
        PropertyBag endBag = item.getObject(TextDecoder.decode(new byte[]{}));
        if (endBag != null) {
            if (endBag.has(TextDecoder.decode(new byte[]{})))
                appointment.setEndDateTime(readDateProperty(endBag));
            if (endBag.has(TextDecoder.decode(new byte[]{})))
                appointment.setEndTimeZone(endBag.getText(TextDecoder.decode(new byte[]{})));
        }
        PropertyBag startBag = item.getObject(TextDecoder.decode(new byte[]{}));
        if (startBag != null) {
            if (startBag.has(TextDecoder.decode(new byte[]{})))
                appointment.setStartDateTime(readDateProperty(startBag));
            if (startBag.has(TextDecoder.decode(new byte[]{})))
                appointment.setStartTimeZone(startBag.getText(TextDecoder.decode(new byte[]{})));
        }
        PropertyBag locationProperty = item.getObject(TextDecoder.decode(new byte[]{}));
        if (locationProperty != null) {

            appointment.setLocation(locationProperty.getString(TextDecoder.decode(new byte[]{})));
        }
        // An empty subject is ignored, so the summary keeps its default.
        String subject = item.getString(TextDecoder.decode(new byte[]{}));
        if (subject != null && !subject.isEmpty()) {
            appointment.setSummary(subject);
        }

        // The type in the nested body bag decides where the text goes. A type matching the
        // constant case-insensitively stores it as HTML. Any other type, including a missing one,
        // stores it as plain text, and empty text is ignored.
        if (item.has(TextDecoder.decode(new byte[]{}))) {
            PropertyBag descriptorProperty = item.getObject(TextDecoder.decode(new byte[]{}));
            if (descriptorProperty != null) {
                String descriptorType = descriptorProperty.getString(TextDecoder.decode(new byte[]{}));
                String description = descriptorProperty.getString(TextDecoder.decode(new byte[]{}));
                if (description != null && !description.isEmpty()) {
                    if (TextDecoder.decode(new byte[]{})
                            .equalsIgnoreCase(descriptorType)) {
                        appointment.setHtmlDescription(description);
                    } else {
                        appointment.setDescription(description);
                    }
                }
            }
        }

        // The top-level description is used only when no plain description came from the body bag,
        // so plain body text wins. An HTML body does not block it.
        String description = item.getString(TextDecoder.decode(new byte[]{}));
        if (!StringHelper.isNullOrEmpty(description) && StringHelper.isNullOrEmpty(appointment.getDescription())) {
            appointment.setDescription(description);
        }
        // Only bit 1 is set when the boolean is true. Other flag bits are kept, and a false value
        // never clears the bit.
        if (item.has(TextDecoder.decode(new byte[]{}))
                && item.isTrue(TextDecoder.decode(new byte[]{}))) {
            int flags = appointment.getFlags();
            appointment.setFlags((flags | 1));
        }

        PropertyBag propertyBag2 = item.getObject(TextDecoder.decode(new byte[]{}));
        if (propertyBag2 != null) {
            PropertyBag se = propertyBag2.getObject(TextDecoder.decode(new byte[]{}));
            if (se != null) {
                String name = se.getString(TextDecoder.decode(new byte[]{}));
                String address = se.getString(TextDecoder.decode(new byte[]{}));
                appointment.setOrganizer(new MailAddress(name, address));
            }
        }
        // Recurrence parsing is handed to RecurrencePatternMapper when the nested bag exists.
        PropertyBag recurrenceContent = item.getObject(TextDecoder.decode(new byte[]{}));
        if (recurrenceContent != null) {
            appointment.setRecurrence(RecurrencePatternMapper.readRecurrence(recurrenceContent));
        }

        // Three constants map to 1, 0 and 2, and unknown text gives -1, the value toPropertyBag
        // treats as unset. A missing or empty value leaves the importance as the constructor set
        // it.
        if (item.has(TextDecoder.decode(new byte[]{}))) {
            String value = item.getString(TextDecoder.decode(new byte[]{}));
            if (value != null && !value.isEmpty()) {
                if (TextDecoder.decode(new byte[]{})
                        .equalsIgnoreCase(value)) {
                    appointment.setMicrosoftImportance(1);
                } else if (TextDecoder.decode(new byte[]{})
                        .equalsIgnoreCase(value)) {
                    appointment.setMicrosoftImportance(0);
                } else if (TextDecoder.decode(new byte[]{})
                        .equalsIgnoreCase(value)) {
                    appointment.setMicrosoftImportance(2);
                } else {
                    appointment.setMicrosoftImportance(-1);
                }
            }
        }
        // The class is reset to 0 before parsing. A missing, empty or unknown value therefore ends
        // as 0, which toPropertyBag skips.
        appointment.setAppointmentClass(0);

        if (item.has(TextDecoder.decode(new byte[]{}))) {
            String appClass = item.getString(TextDecoder.decode(new byte[]{}));
            if (appClass != null && !appClass.isEmpty()) {
                // Two different constants both map to class 1.
                if (TextDecoder.decode(new byte[]{})
                        .equalsIgnoreCase(appClass) || TextDecoder.decode(new byte[]{})
                        .equalsIgnoreCase(appClass)) {
                    appointment.setAppointmentClass(1);
                } else if (TextDecoder.decode(new byte[]{})
                        .equalsIgnoreCase(appClass)) {
                    appointment.setAppointmentClass(2);
                } else {
                    appointment.setAppointmentClass(0);
                }
            }
        }
        // A reminder is added only when the flag key is present and true. The minute count read
        // from the bag is negated into the minutes argument of the TimeSpan, so a stored 15
        // becomes a trigger span of -15 minutes.
        if (item.has(TextDecoder.decode(new byte[]{}))
                && item.getBoolean(TextDecoder.decode(new byte[]{}))) {

            AppointmentReminder reminder = new AppointmentReminder();
            ReminderDuration dx = new ReminderDuration(new TimeSpan(0,
                    -item.getInt(TextDecoder.decode(new byte[]{})), 0));

            reminder.setTrigger(new ReminderTrigger(dx, 0));
            appointment.getReminders().add(reminder);
        }
        return appointment;

    }
}
