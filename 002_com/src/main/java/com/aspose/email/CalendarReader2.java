/*
 * Parses calendar JSON from a StreamReader into ExtendedCalendar and Calendar objects and calendar
 * list pages, built on the JsonReader base's readObjectFields, readArray and typed value readers.
 * Each read method hands a callback to the base reader. For object fields, the callback finds the
 * field name's position in FIELD_KEYS, and a switch on that position picks the value reader to run
 * and the setter that gets the result. Results come back through single-element arrays standing in
 * for out parameters, and the same arrays let the anonymous callbacks change state the enclosing
 * method reads afterwards. readCalendarList drives readExtendedCalendar, which drives the reminder
 * and notification readers.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.Action;
import com.aspose.email.system.Enum;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.StreamReader;

/// <summary>
/// Reads calendars and calendar lists from a stream.
/// </summary>
class CalendarReader2 extends JsonReader {

    /**
     * Copies the collected entries into an array of the same length. The reminder and notification
     * readers stored each entry boxed, so it is cast back to KeyValuePair here, and an empty list
     * gives a zero-length array.
     */
    private KeyValuePair<Integer, Integer>[] toPairArray(ArrayList list) {
        KeyValuePair[] pairs = new KeyValuePair[list.size()];
        for (int i = 0; i < list.size(); i++) {
            pairs[i] = (KeyValuePair) list.get(i);
        }
        return pairs;
    }

    /**
     * Reads a JSON array in which each element is one reminder object, parsed by readReminderPair,
     * and returns the pairs in array order through pairs[0]. The element index passed to the
     * callback is not used.
     */
    public final void readReminders(final StreamReader reader, final KeyValuePair<Integer, Integer>[][] pairs) {
        final ArrayList list = new ArrayList();
        readArray(reader, new Action<Integer>() {
            @Override
            public void invoke(Integer p) {
                // x and y go through one-element arrays because readReminderPair returns both of
                // its results that way.
                int x = 0, y = 0;
                final int[] x0 = new int[]{x};
                final int[] y0 = new int[]{y};
                readReminderPair(reader, x0, y0);
                x = x0[0];
                y = y0[0];
                list.addItem(ObjectConverter.box(new KeyValuePair<Integer, Integer>(x, y)));
            }
        });
        pairs[0] = toPairArray(list);
    }

    /**
     * Works like readReminders, except that each element is parsed by readNotificationPair, so
     * each pair holds the type first and then the method.
     */
    public final void readNotificationSettings(final StreamReader reader, final KeyValuePair<Integer, Integer>[][] pairs) {
        final ArrayList list = new ArrayList();
        readArray(reader, new Action<Integer>() {
            public void invoke(Integer p) {
                int x = 0, y = 0;
                final int[] x0 = new int[]{x};
                final int[] y0 = new int[]{y};
                readNotificationPair(reader, x0, y0);
                x = x0[0];
                y = y0[0];
                list.addItem(ObjectConverter.box(new KeyValuePair<Integer, Integer>(x, y)));
            }
        });
        pairs[0] = toPairArray(list);
    }

    /**
     * Parses one reminder object into x[0], the parsed ReminderMethods value, and y[0], the
     * integer value. A field whose key maps to neither position 0 nor 1 runs no reader here. A
     * field that never appears keeps its default: method 2 and value 0.
     */
    public final void readReminderPair(final StreamReader reader, final int[] x, final int[] y) {
        final int[] method = new int[]{2};
        final int[] value = new int[]{0};
        readObjectFields(reader, new Predicate<String>() {
            public boolean invoke(String p) {
                String[] s = new String[]{null};
                Integer[] i = new Integer[]{0};
                // indexOf gives the key's position in FIELD_KEYS, and that position, not the key
                // text, selects the case.
                switch (FIELD_KEYS.indexOf(p)) {
                    case 0:
                        // A null or empty method string throws GoogleClientException before
                        // parsing, and Enum.parse is called with case ignored.
                        readString(reader, s);
                        if (StringHelper.isNullOrEmpty(s[0]))
                            throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{s[0]}));
                        method[0] = (int) Enum.parse(ReminderMethods.class, s[0], true);
                        break;
                    case 1:
                        readInteger(reader, i);
                        // readInteger leaves i[0] null when no number was read, and that case also
                        // throws instead of storing a value.
                        if (i[0] == null)
                            throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{StringDecoder.decode(new byte[]{})}));
                        value[0] = i[0];
                        break;
                }
                return true;
            }
        });
        x[0] = method[0];
        y[0] = value[0];
    }

    /**
     * Parses one notification object into x[0], the NotificationType, and y[0], the
     * NotificationMethod. This is the reverse of readReminderPair, which puts the method first.
     * Both values default to 0 when their field is absent.
     */
    public final void readNotificationPair(final StreamReader reader, final int[] x, final int[] y) {
        final int[] type = new int[]{0};
        final int[] method = new int[]{0};
        readObjectFields(reader, new Predicate<String>() {
            public boolean invoke(String p) {
                String[] s = new String[]{null};
                // The value is read as a string before the key is checked. So every field of this
                // object, whatever its key, must hold a non-empty string, or GoogleClientException
                // is thrown.
                readString(reader, s);
                if (StringHelper.isNullOrEmpty(s[0]))
                    throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{s[0]}));
                switch (FIELD_KEYS.indexOf(p)) {
                    case 0:
                        method[0] = (int) Enum.parse(NotificationMethod.class, s[0], true);
                        break;
                    case 2:
                        type[0] = (int) Enum.parse(NotificationType.class, s[0], true);
                        break;
                }
                return true;
            }
        });
        x[0] = type[0];
        y[0] = method[0];
    }

    /**
     * Parses one calendar-list entry into calendars[0]. Each key's position in FIELD_KEYS picks
     * the setter. Position 3 is only a type check and throws GoogleClientException when the value
     * differs from EXTENDED_CALENDAR_KIND.
     */
    public final void readExtendedCalendar(final StreamReader reader, final ExtendedCalendar[] calendars) {
        final ExtendedCalendar[] calendar = new ExtendedCalendar[]{null};
        readObjectFields(reader, new Predicate<String>() {
            public boolean invoke(String p) {
                Boolean[] b = new Boolean[]{false};
                String[] s = new String[]{null};
                // The calendar is created when the first field arrives, so calendars[0] stays null
                // unless the field callback runs at least once. readCalendarList relies on this to
                // skip such entries.
                if (calendar[0] == null)
                    calendar[0] = new ExtendedCalendar();
                switch (FIELD_KEYS.indexOf(p)) {
                    case 3:
                        readString(reader, s);
                        if (!ExtendedCalendar.EXTENDED_CALENDAR_KIND.equals(s[0]))
                            throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[]{s[0], ExtendedCalendar.EXTENDED_CALENDAR_KIND}));
                        break;
                    case 4:
                        readString(reader, s);
                        calendar[0].setETag(s[0]);
                        break;
                    case 5:
                        readString(reader, s);
                        calendar[0].setId(s[0]);
                        break;
                    case 6:
                        readString(reader, s);
                        calendar[0].setSummary(s[0]);
                        break;
                    case 7:
                        readString(reader, s);
                        calendar[0].setDescription(s[0]);
                        break;
                    case 8:
                        readString(reader, s);
                        calendar[0].setLocation(s[0]);
                        break;
                    case 9:
                        readString(reader, s);
                        calendar[0].setTimeZone(s[0]);
                        break;
                    case 10:
                        readString(reader, s);
                        calendar[0].setSummaryOverride(s[0]);
                        break;
                    case 11:
                        readString(reader, s);
                        calendar[0].setColorId(s[0]);
                        break;
                    case 12:
                        readString(reader, s);
                        calendar[0].setBackgroundColor(s[0]);
                        break;
                    case 13:
                        readString(reader, s);
                        calendar[0].setForegroundColor(s[0]);
                        break;
                    case 14:
                        readString(reader, s);
                        // A null or empty role leaves the access role at 0; any other value is
                        // parsed as an AccessRole name with case ignored.
                        calendar[0].setAccessRole(StringHelper.isNullOrEmpty(s[0]) ? 0 : (int) Enum.parse(AccessRole.class, s[0], true));
                        break;
                    case 15:
                        // readBooleanObject can yield null, and null is stored as false for
                        // hidden, selected and primary alike.
                        readBooleanObject(reader, b);
                        calendar[0].setHidden(b[0] == null ? false : b[0]);
                        break;
                    case 16:
                        readBooleanObject(reader, b);
                        calendar[0].setSelected(b[0] == null ? false : b[0]);
                        break;
                    case 17:
                        readBooleanObject(reader, b);
                        calendar[0].setPrimary(b[0] == null ? false : b[0]);
                        break;
                    case 18:
                        // A one-element outer array receives the pair array built by
                        // readReminders.
                        final KeyValuePair<Integer, Integer>[][] r = new KeyValuePair[1][];
                        readReminders(reader, r);
                        calendar[0].setDefaultReminders(r[0]);
                        break;
                    case 19:
                        final KeyValuePair<Integer, Integer>[][] t = new KeyValuePair[1][];
                        // Notification settings sit one level down, in a nested object where only
                        // the inner key at position 21 is read, as an array of notification pairs.
                        // If that key is absent, t[0] stays null and null is passed to the setter.
                        readObjectFields(reader, new Predicate<String>() {
                            public boolean invoke(String p) {
                                switch (FIELD_KEYS.indexOf(p)) {
                                    case 21:
                                        readNotificationSettings(reader, t);
                                        break;
                                }
                                return true;
                            }
                        });
                        calendar[0].setNotificationSettings(t[0]);

                        break;
                    case 20:
                        // Conference properties form a nested object in which the key at position
                        // 22 holds a string array of solution names.
                        readObjectFields(reader, new Predicate<String>() {
                            public boolean invoke(String p) {
                                switch (FIELD_KEYS.indexOf(p)) {
                                    case 22:
                                        final String x[][] = new String[][]{null};
                                        readStringArray(reader, x);
                                        int y = 0;
                                        // Each name is parsed without the ignore-case flag and
                                        // ORed into one mask, so if names parse to the distinct
                                        // bits 1 and 2, the stored mask is 3. A null array stores
                                        // 0.
                                        if (x[0] != null)
                                            for (String s : x[0])
                                                y |= (int) Enum.parse(ObjectConverter.typeOf(AllowedConferenceSolutionTypes.class), s);
                                        calendar[0].getConferenceProperties().setAllowedConferenceSolutions(y);
                                        break;
                                }
                                return true;
                            }
                        });
                        break;
                }
                return true;
            }
        });
        calendars[0] = calendar[0];
    }

    /**
     * Parses a single calendar into calendars[0], handling a subset of the keys that
     * readExtendedCalendar knows: the type check against CALENDAR_KIND, the text fields at
     * positions 4 to 9 and the conference properties at position 20. As there, the object is
     * created when the first field arrives.
     */
    public final void readCalendar(final StreamReader reader, final Calendar[] calendars) {
        final Calendar[] calendar = new Calendar[]{null};
        readObjectFields(reader, new Predicate<String>() {
            public boolean invoke(String p) {
                String[] s = new String[]{null};
                if (calendar[0] == null)
                    calendar[0] = new Calendar();
                switch (FIELD_KEYS.indexOf(p)) {
                    case 3:
                        readString(reader, s);
                        if (!Calendar.CALENDAR_KIND.equals(s[0]))
                            throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[]{s[0], Calendar.CALENDAR_KIND}));
                        break;
                    case 4:
                        readString(reader, s);
                        calendar[0].setETag(s[0]);
                        break;
                    case 5:
                        readString(reader, s);
                        calendar[0].setId(s[0]);
                        break;
                    case 6:
                        readString(reader, s);
                        calendar[0].setSummary(s[0]);
                        break;
                    case 7:
                        readString(reader, s);
                        calendar[0].setDescription(s[0]);
                        break;
                    case 8:
                        readString(reader, s);
                        calendar[0].setLocation(s[0]);
                        break;
                    case 9:
                        readString(reader, s);
                        calendar[0].setTimeZone(s[0]);
                        break;
                    case 20:
                        readObjectFields(reader, new Predicate<String>() {
                            public boolean invoke(String p) {
                                switch (FIELD_KEYS.indexOf(p)) {
                                    case 22:
                                        final String x[][] = new String[][]{null};
                                        readStringArray(reader, x);
                                        int y = 0;
                                        if (x[0] != null)
                                            for (String s : x[0])
                                                y |= (int) Enum.parse(ObjectConverter.typeOf(AllowedConferenceSolutionTypes.class), s);
                                        calendar[0].getConferenceProperties().setAllowedConferenceSolutions(y);
                                        break;
                                }
                                return true;
                            }
                        });
                        break;
                }
                return true;
            }
        });
        calendars[0] = calendar[0];
    }

    /**
     * Parses one page of a calendar list. Entries come from the array at position 25 and go to
     * list[0] in the order read, skipping any that produced null. token[0] gets the sync token and
     * x[0] the next-page token, each null when its field is absent.
     */
    public final void readCalendarList(final StreamReader reader, final ExtendedCalendar[][] list, String[] token, String[] x) {
        final ArrayList items = new ArrayList();
        final String[] syncToken = new String[]{null};
        final String[] nextPageToken = new String[]{null};
        readObjectFields(reader, new Predicate<String>() {
            public boolean invoke(String p) {
                String[] s = new String[]{null};
                switch (FIELD_KEYS.indexOf(p)) {
                    case 3:
                        readString(reader, s);
                        if (!ExtendedCalendar.LIST_KIND.equals(s[0]))
                            throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[]{s[0], ExtendedCalendar.LIST_KIND}));
                        break;
                    // The value at position 4 is read so the reader moves past it, but it is not
                    // kept.
                    case 4:
                        readString(reader, s);
                        break;
                    case 23:
                        readString(reader, syncToken);
                        break;
                    case 24:
                        readString(reader, nextPageToken);
                        break;
                    case 25:
                        readArray(reader, new Action<Integer>() {
                            public void invoke(Integer p) {
                                ExtendedCalendar[] list = new ExtendedCalendar[]{null};
                                readExtendedCalendar(reader, list);
                                if (list[0] != null)
                                    items.addItem(list[0]);
                            }
                        });
                        break;
                }
                return true;
            }
        });
        // The collected items are converted to a typed array, so callers get ExtendedCalendar[]
        // rather than Object[].
        list[0] = ObjectConverter.cast(items.toArray(ObjectConverter.typeOf(ExtendedCalendar.class)), ExtendedCalendar[].class);
        token[0] = syncToken[0];
        x[0] = nextPageToken[0];
    }

    /**
     * Key table shared by every reader in this class. The case numbers in each switch are
     * positions in this table, so adding, removing or reordering entries changes which field each
     * case handles. A position that no case names runs no reader.
     */
    static final LookupTable FIELD_KEYS = new LookupTable(
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            "",
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
}
