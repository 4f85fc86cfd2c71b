/*
 * Reads calendar event JSON from a StreamReader into Appointment objects and their parts:
 * reminders, alarms, gadgets, attendee addresses and start or end times. Each read method passes
 * an anonymous callback to readObjectFields or readArray, inherited from JsonReader. For objects,
 * the callback looks up each field name's position in the shared propertyNames table and switches
 * on that number to read the value and store or discard it. Results go out through one-element
 * arrays, because an anonymous class can only capture final locals. readAppointment builds on
 * readMailAddress, readMailAddresses and readDateTimeInfo, and readReminders builds on
 * readOverrides and readAlarm.
 */
package com.aspose.email;

import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.Action;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.StreamReader;

/** 
 * Internal use only. 
 * 
*/
class AppointmentParser extends JsonReader
{
    /**
     * Creates the Reminders object when the first field arrives, so reminders[0] stays null if the
     * JSON object has no fields. Position 0 gives the use-default boolean. Position 1 gives the
     * override list read by readOverrides.
     */
    public final void readReminders(final StreamReader reader, Reminders[] reminders) {
        final Reminders[] result = new Reminders[]{null};
        this.readObjectFields(reader, new Predicate() {
            
            @Override
            public boolean invoke(Object fieldName) {
                // A fresh holder for each field, so a value from an earlier field never leaks into
                // setUseDefault.
                boolean[] useDefault = new boolean[]{false};

                // Lazy creation here, not before readObjectFields, is what lets an empty object
                // yield null instead of an empty Reminders.
                if (result[0] == null) {
                    result[0] = new Reminders();
                }

                switch (propertyNames.indexOf((String)fieldName)) {
                    case 0:
                        readBoolean(reader, useDefault);
                        result[0].setUseDefault(useDefault[0]);
                        break;
                    case 1:
                        {
                            // readOverrides writes its typed array into pairs[0]. A zero-length
                            // array arrives when the JSON array is empty.
                            KeyValuePair[][] pairs = new KeyValuePair[1][];
                            AppointmentParser.this.readOverrides(reader, pairs);
                            result[0].setOverrides(pairs[0]);
                        }
                        break;
                }

                return true;
                
            }
        });

        // Published only after readObjectFields returns, so the caller never sees a half-filled
        // object through reminders.
        reminders[0] = result[0];
    }
    
    /**
     * Reads a JSON array whose elements are alarm objects. Each element goes through readAlarm and
     * becomes an Integer pair of method and minutes, kept in array order. An empty array produces
     * a zero-length result, not null.
     */
    public final void readOverrides(final StreamReader reader, KeyValuePair[][] pairs) {
        final List entries = new List<>();
        this.readArray(reader, new Action() {
            
            @Override
            public void invoke(Object obj) {
                // These starting values never reach the pair, since readAlarm always writes both
                // outputs. For an element holding only minutes 10, the pair is (2, 10), taken from
                // readAlarm's defaults.
                int firstInit = 0;
                int secondInit = 0;
                int[] first = new int[] { firstInit };
                int[] second = new int[] { secondInit };
                AppointmentParser.this.readAlarm(reader, first, second);
                int f = first[0];
                int s = second[0];

                entries.addItem(new KeyValuePair<>(Integer.valueOf(f), Integer.valueOf(s)));

            }
        });
        // Copies the generic list into a plain KeyValuePair array with the same order, as the
        // out-parameter needs an array.
        KeyValuePair[] array = new KeyValuePair[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            array[i] = (KeyValuePair)entries.get(i);
        }
        pairs[0] = array;
    }
    
    /**
     * Starts from method 2 and minutes 0 and replaces each only when its field appears. So an
     * empty alarm object yields (2, 0). Position 2 holds the method name and position 67 holds the
     * minutes. A null or empty method string or a null minutes value throws GoogleClientException.
     */
    public final void readAlarm(final StreamReader reader, int[] first, int[] second) {
        // One-element arrays let the anonymous callback write results that are copied out after
        // the loop.
        final int[] method = new int[]{2};
        
        final int[] minutes = new int[]{0};

        this.readObjectFields(reader, new Predicate() {
            
            @Override
            public boolean invoke(Object obj) {
                String[] text;
                Integer[] integers;
                String value;
                Integer integer;

                switch (propertyNames.indexOf((String)obj)) {
                    case 2:
                        text = new String[]{null};
                        AppointmentParser.this.readString(reader, text);
                        value = text[0];
                        // A null or empty method string is rejected here, before Enum.parse sees
                        // it.
                        if (StringHelper.isNullOrEmpty(value)) {
                            throw new GoogleClientException(StringHelper.format((String)"Unexpected data has been read: \'{0}\'", new Object[]{value}));
                        }
                        // Parses the name as a ReminderMethods constant with case ignored (the
                        // true argument) and stores it as an int, so the pair carries a number,
                        // not a name.
                        method[0] = (int) com.aspose.email.system.Enum.parse(ObjectConverter.typeOf(ReminderMethods.class), (String)value, true);
                        break;
                    case 67:
                        integers = new Integer[]{null};
                        AppointmentParser.this.readInteger(reader, integers);
                        integer = integers[0];
                        // readInteger leaves null when no integer could be read, and a missing
                        // minute count counts as bad input, not zero.
                        if (integer == null) {
                            throw new GoogleClientException(StringHelper.format((String)"Unexpected data has been read: \'{0}\'", new Object[]{StringDecoder.decode(new byte[]{})}));
                        }
                        
                          minutes[0] = integer.intValue();
                        
                        break;
                }

                return true;
            }
        });
        
        // Both outputs are always written, either with parsed values or with the defaults set at
        // the top.
        first[0] = method[0];
        second[0] = minutes[0];
    }
    
    /**
     * Collects two strings from one JSON object: position 4 goes to first and position 3 goes to
     * second. A field that never appears leaves its output null. If a field repeats, the last
     * value wins.
     */
    public final void readStringPair(final StreamReader reader, String[] first, String[] second) {
        final String[] firstValue = new String[]{null};
        final String[] secondValue = new String[]{null};
        this.readObjectFields(reader, new Predicate() {
            
            @Override
            public boolean invoke(Object obj) {
                String[] temp = new String[]{null};
                // The value is read as a string before the switch, for every field name, so each
                // field of this object must hold a string value even when no case uses it.
                AppointmentParser.this.readString(reader, temp);

                switch (propertyNames.indexOf((String)obj)) {
                    case 4:
                        firstValue[0] = temp[0];
                        break;
                    case 3:
                        secondValue[0] = temp[0];
                        break;
                }

                return true;                
            }
        });

        // Both outputs are always assigned, with null where the field was missing.
        first[0] = firstValue[0];
        second[0] = secondValue[0];
    }
    
    /**
     * Builds a Gadget lazily on the first field, so an object with no fields gives gadgets[0]
     * null. String fields set type, link, title, icon link and display. Integer fields set width
     * and height. Position 3 gives the title here, while readStringPair uses the same position for
     * its second string.
     */
    public final void readGadget(final StreamReader reader, Gadget[] gadgets) {
        final Gadget[] gadget = new Gadget[]{null};

        this.readObjectFields(reader, new Predicate() {
            
            @Override
            public boolean invoke(Object obj) {
                // Fresh holders for each field, so one field's value never carries into another's
                // setter.
                int[] number = new int[]{0};
                String[] text = new String[]{null};
                if (gadget[0] == null) {
                    gadget[0] = new Gadget();
                }

                switch (propertyNames.indexOf((String)obj)) {
                    case 5:
                        AppointmentParser.this.readString(reader, text);
                        gadget[0].setType(text[0]);
                        break;
                    case 6:
                        AppointmentParser.this.readString(reader, text);
                        gadget[0].setLink(text[0]);
                        break;
                    case 3:
                        AppointmentParser.this.readString(reader, text);
                        gadget[0].setTitle(text[0]);
                        break;
                    case 7:
                        AppointmentParser.this.readString(reader, text);
                        gadget[0].setIconLink(text[0]);
                        break;
                    case 8:
                        AppointmentParser.this.readInt(reader, number);
                        gadget[0].setWidth(number[0]);
                        break;
                    case 9:
                        AppointmentParser.this.readInt(reader, number);
                        gadget[0].setHeight(number[0]);
                        break;
                    case 10:
                        AppointmentParser.this.readString(reader, text);
                        gadget[0].setDisplay(text[0]);
                        break;
                    case 11:
                        // Reads the nested object directly into the collection returned by
                        // getPreferences, filling it in place instead of assigning a new one.
                        AppointmentParser.this.readObject(reader, gadget[0].getPreferences());
                        break;
                }
                return true;
            }
        });
        // Copied out after parsing, so gadgets[0] is null when no fields were seen.
        gadgets[0] = gadget[0];
    }
    
    /**
     * Fills two caller-supplied dictionaries in place: position 12 goes to first and position 13
     * goes to second. Nothing is returned, so the caller must pass both dictionaries in and keep
     * references to see the result.
     */
    public final void readDictionaries(final StreamReader reader, final Dictionary<String,String> first, final Dictionary<String,String> second) {
        this.readObjectFields(reader, new Predicate() {
            
            @Override
            public boolean invoke(Object obj) {
                switch (propertyNames.indexOf((String)obj)) {
                    case 12:
                        AppointmentParser.this.readObject(reader, first);
                        break;
                    case 13:
                        AppointmentParser.this.readObject(reader, second);
                        break;
                }

                return true;
            }
        });
    }
    
    /**
     * Keeps only the display name (position 15) and the address (position 16). Every other
     * recognised field is read into a throwaway local so the reader moves past it. A MailAddress
     * is built once all fields are read, from whatever values were seen, which may be null.
     */
    public final void readMailAddress(final StreamReader reader, MailAddress[] addresss) {
        final String[] displayName = new String[]{null};
        final String[] address = new String[]{null};
        this.readObjectFields(reader, new Predicate() {
            
            @Override
            public boolean invoke(Object obj) {
                // Scratch holders whose values are dropped; they exist only to consume the field
                // values.
                String[] text = new String[]{null};
                int[] count = new int[]{0};
                boolean[] flag = new boolean[]{false};

                switch (propertyNames.indexOf((String)obj)) {
                    case 17:
                        AppointmentParser.this.readBoolean(reader, flag);
                        break;
                    case 15:
                        AppointmentParser.this.readString(reader, displayName);
                        break;
                    case 16:
                        AppointmentParser.this.readString(reader, address);
                        break;
                    case 18:
                        AppointmentParser.this.readBoolean(reader, flag);
                        break;
                    case 19:
                        AppointmentParser.this.readBoolean(reader, flag);
                        break;
                    case 20:
                        AppointmentParser.this.readBoolean(reader, flag);
                        break;
                    case 21:
                        AppointmentParser.this.readString(reader, text);
                        break;
                    case 23:
                        AppointmentParser.this.readInt(reader, count);
                        break;
                    case 22:
                        AppointmentParser.this.readString(reader, text);
                        break;
                    case 14:
                        AppointmentParser.this.readString(reader, text);
                        break;
                }

                return true;
            }                
        });

        // Built after readObjectFields returns, because display name and address can arrive in
        // either order.
        addresss[0] = new MailAddress(displayName[0], address[0]);
    }
    
    /**
     * Reads a JSON array of address objects through readMailAddress and appends each non-null
     * result in array order. The list is then turned into a MailAddress[] for the out-parameter.
     */
    public final void readMailAddresses(final StreamReader reader, MailAddress[][] addresss) {
        // The one-element array lets the anonymous Action reach the list.
        final ArrayList[] lists = new com.aspose.email.system.collections.ArrayList[]{new ArrayList()};
        this.readArray(reader, new Action() {
            
            @Override
            public void invoke(Object obj) {
                MailAddress[] address = new MailAddress[] { null };
                AppointmentParser.this.readMailAddress(reader, address);
                if (address[0] != null) {
                    lists[0].addItem((Object)address[0]);
                }
            }
        });

        // toArray with the MailAddress type, then a cast, yields a typed MailAddress[] instead of
        // Object[].
        addresss[0] = (MailAddress[])ObjectConverter.cast(lists[0].toArray(ObjectConverter.typeOf(MailAddress.class)), MailAddress[].class);
    }
    
    /**
     * Reads an object where position 24 or 25 holds a date string and position 26 holds a text
     * value. A date at position 24 sets the flag true, while position 25 sets it false. If both
     * appear, the later one decides both the time and the flag. With neither, the time stays
     * DateTime.MinValue. times[0] must already hold a DateTime, since the result is copied into
     * it, not assigned.
     */
    public final void readDateTimeInfo(final StreamReader reader, DateTime[] times, String[] text, boolean[] flag) {

        // A final local that the callback changes through CloneTo, because a captured local cannot
        // be reassigned.
        final DateTime parsed = DateTime.MinValue.Clone();
        final String[] textResult = new String[]{null};
        final boolean[] flagResult = new boolean[]{false};
        this.readObjectFields(reader, new Predicate() {
            
            @Override
            public boolean invoke(Object obj) {
                String[] value = new String[]{null};
                // Every field is read as a string before the switch, so each one in this object
                // must hold a string.
                AppointmentParser.this.readString(reader, value);
                switch (propertyNames.indexOf((String)obj)) {
                    case 25:
                        flagResult[0] = false;
                        DateTime.parse(value[0]).CloneTo(parsed);
                        break;
                    case 26:
                        textResult[0] = value[0];
                        break;
                    case 24:
                        flagResult[0] = true;
                        DateTime.parse(value[0]).CloneTo(parsed);
                        break;
                }

                return true;
            }
        });

        // Copies into the caller's existing DateTime instead of replacing the reference. This is
        // why readAppointment seeds times[0] with DateTime.MinValue.Clone().
        parsed.CloneTo(times[0]);
        text[0] = textResult[0];
        flag[0] = flagResult[0];
    }

    /**
     * Builds an Appointment lazily on the first field, so an empty object yields null. Only
     * organizer, summary, description, location, start, end, unique id, sequence id and attendees
     * are stored. Every other recognised field is read and discarded so the stream advances. The
     * type field at position 27 must equal expectedType, or GoogleClientException is thrown.
     */
    public final void readAppointment(final StreamReader reader, Appointment[] appointments) {
        final Appointment[] result = new Appointment[]{null};
        this.readObjectFields(reader, new Predicate() {
            
            @Override
            public boolean invoke(Object obj) {
                
                // Fresh holders for each field. times starts as a cloned MinValue because
                // readDateTimeInfo copies into times[0] and needs an object there.
                String[] text = new String[]{null};
                Integer[] integers = new Integer[]{null};
                Boolean[] boolObj = new Boolean[]{null};
                boolean[] flag = new boolean[]{false};
                DateTime[] times = new DateTime[]{DateTime.MinValue.Clone()};

                if (result[0] == null) {
                    result[0] = new Appointment();
                }

                String expectedType = StringDecoder.decode(new byte[]{});
                switch (propertyNames.indexOf((String)obj)) {
                    case 14:
                        AppointmentParser.this.readString(reader, text);
                        break;
                    case 17:
                        MailAddress[] organizer = new MailAddress[]{null};
                        // readMailAddress always produces an address object, so the organizer is
                        // set even when the JSON held neither name nor address.
                        AppointmentParser.this.readMailAddress(reader, organizer);
                        result[0].setOrganizer(organizer[0]);
                        break;
                    case 27:
                        AppointmentParser.this.readString(reader, text);
                        // A type string that differs from expectedType stops parsing with an
                        // exception that names both values.
                        if (!StringHelper.areEqual(text[0], expectedType)) {
                            throw new GoogleClientException(StringHelper.format((String)"\'{0}\' object type has been read, but \'{1}\' is expected", new Object[]{text[0], expectedType}));
                        }
                        break;
                    case 28:
                        AppointmentParser.this.readString(reader, text);
                        break;
                    case 29:
                        AppointmentParser.this.readString(reader, text);
                        break;
                    case 30:
                        AppointmentParser.this.readString(reader, text);
                        break;
                    case 31:
                        AppointmentParser.this.readString(reader, text);
                        break;
                    case 32:
                        AppointmentParser.this.readString(reader, text);
                        break;
                    case 33:
                        AppointmentParser.this.readString(reader, text);
                        result[0].setSummary(text[0]);
                        break;
                    case 34:
                        AppointmentParser.this.readString(reader, text);
                        result[0].setDescription(text[0]);
                        break;
                    case 35:
                        AppointmentParser.this.readString(reader, text);
                        result[0].setLocation(text[0]);
                        break;
                    case 36:
                        AppointmentParser.this.readString(reader, text);
                        break;
                    case 37:
                        {
                            MailAddress[] creator = new MailAddress[]{null};
                            // The creator is read only to move past its value and is not stored on
                            // the appointment.
                            AppointmentParser.this.readMailAddress(reader, creator);
                        }
                        break;
                    case 38:
                        // Start time: a non-empty text value becomes the start time zone, and a
                        // set flag ORs bit 1 into the flags. For example, flags 4 become 5, and
                        // flags already holding bit 1 stay unchanged.
                        AppointmentParser.this.readDateTimeInfo(reader, times, text, flag);
                        result[0].setStartDateTime(times[0].Clone());
                        // An empty or missing text leaves any start time zone set earlier
                        // untouched.
                        if (!StringHelper.isNullOrEmpty(text[0])) {
                            result[0].setStartTimeZone(text[0]);
                        }
                        if (flag[0]) {
                            result[0].setFlags(result[0].getFlags() | 1);
                        }
                        break;
                    case 39:
                        // End time: the same parse as the start, but the flag is ignored and no
                        // flag bit is set here.
                        AppointmentParser.this.readDateTimeInfo(reader, times, text, flag);
                        result[0].setEndDateTime(times[0].Clone());
                        if (!StringHelper.isNullOrEmpty(text[0])) {
                            result[0].setEndTimeZone(text[0]);
                        }
                        break;
                    case 40:
                        AppointmentParser.this.readBooleanObject(reader, boolObj);
                        break;
                    case 41:
                        {
                            String[][] values = new String[][]{null};
                            AppointmentParser.this.readStringArray(reader, values);
                        }
                        break;
                    case 42:
                        AppointmentParser.this.readString(reader, text);
                        break;
                    case 43:
                        // Position 43 is parsed as a date object only to consume it. Its time,
                        // text and flag sit in this field's scratch holders and are dropped.
                        AppointmentParser.this.readDateTimeInfo(reader, times, text, flag);
                        break;
                    case 44:
                        AppointmentParser.this.readString(reader, text);
                        break;
                    case 45:
                        AppointmentParser.this.readString(reader, text);
                        break;
                    case 46:
                        AppointmentParser.this.readString(reader, text);
                        result[0].setUniqueId(text[0]);
                        break;
                    case 47:
                        AppointmentParser.this.readInteger(reader, integers);
                        // A missing or non-integer sequence leaves the sequence id unset. A value
                        // like 3 is stored as its formatted string, not as a number.
                        if (integers[0] != null) {
                            result[0].setSequenceId(IntFormatter.format(integers[0].intValue()));
                        }
                        break;
                    case 48:
                        MailAddress[][] temp = new MailAddress[][]{null};
                        AppointmentParser.this.readMailAddresses(reader, temp);
                        // Each time this field appears, a new collection replaces the attendees,
                        // so a repeated field keeps only the last list.
                        result[0].setAttendees(new MailAddressCollection());
                        result[0].getAttendees().addRange(Array.toGenericList(temp[0]));
                        break;
                    case 49:
                        AppointmentParser.this.readBooleanObject(reader, boolObj);
                        break;
                    case 50:
                        {
                            // Both dictionaries are local and dropped after reading; the call only
                            // consumes the nested object.
                            Dictionary dictionary = new Dictionary();
                            Dictionary dictionary1 = new Dictionary();
                            AppointmentParser.this.readDictionaries(reader, dictionary, dictionary1);
                        }
                        break;
                    case 51:
                        AppointmentParser.this.readString(reader, text);
                        break;
                    case 52:
                        Gadget[] gadgets = new Gadget[]{null};
                        // The gadget is parsed completely but not attached to the appointment.
                        AppointmentParser.this.readGadget(reader, gadgets);
                        break;
                    case 53:
                        AppointmentParser.this.readBooleanObject(reader, boolObj);
                        break;
                    case 54:
                        AppointmentParser.this.readBooleanObject(reader, boolObj);
                        break;
                    case 55:
                        AppointmentParser.this.readBooleanObject(reader, boolObj);
                        break;
                    case 56:
                        AppointmentParser.this.readBooleanObject(reader, boolObj);
                        break;
                    case 57:
                        AppointmentParser.this.readBooleanObject(reader, boolObj);
                        break;
                    case 58:
                        AppointmentParser.this.readBooleanObject(reader, boolObj);
                        break;
                    case 59:
                        Reminders[] reminders = new Reminders[]{null};
                        // Reminders are parsed completely here but not stored on the appointment.
                        AppointmentParser.this.readReminders(reader, reminders);
                        break;
                    case 60:
                        {
                            String[] first = new String[]{null};
                            String[] second = new String[]{null};
                            // Both strings are read and then dropped.
                            AppointmentParser.this.readStringPair(reader, first, second);
                        }
                        break;
                    case 66:
                        AppointmentParser.this.readString(reader, text);
                        break;
                        
                }

                return true;
            }            
        });

        // Null when the object had no fields. Otherwise this is the appointment filled field by
        // field above.
        appointments[0] = result[0];
    }
    
    /**
     * Reads a listing object whose position 63 and 64 strings are returned through first and
     * second. Position 62 holds reminders, read by a new CalendarReader2 and discarded. Position
     * 65 holds an array whose elements go to an AppointmentReader built with this callback. The
     * other recognised fields are read as strings and dropped.
     */
    public final void readAppointments(final StreamReader reader, Appointment[][] appointments, String[] first, String[] second) {
        final ArrayList[] lists = new com.aspose.email.system.collections.ArrayList[]{new ArrayList()};
        final String[] firstText = new String[]{null};
        final String[] secondText = new String[]{null};
        final String[] empty = new String[]{};

        this.readObjectFields(reader, new Predicate() {
            
            @Override
            public boolean invoke(Object fieldName) {
                // A throwaway holder for the fields whose values are not kept.
                String[] text = new String[]{null};
                
                switch (propertyNames.indexOf((String)fieldName)) {
                    case 26:
                        ((JsonReader)AppointmentParser.this).readString(reader, text);
                        break;
                    case 63:
                        ((JsonReader)AppointmentParser.this).readString(reader, firstText);
                        break;
                    case 64:
                        ((JsonReader)AppointmentParser.this).readString(reader, secondText);
                        break;

                    case 33:
                        ((JsonReader)AppointmentParser.this).readString(reader, text);
                        break;
                    case 27:
                        ((JsonReader)AppointmentParser.this).readString(reader, text);
                        if (!StringHelper.areEqual(text[0], empty[0])) {
                            throw new GoogleClientException(StringHelper.format((String)"\'{0}\' object type has been read, but \'{1}\' is expected", new Object[]{text[0], empty[0]}));
                        }
                        break;
                    case 28:
                        ((JsonReader)AppointmentParser.this).readString(reader, text);
                        break;
                    case 32:
                        ((JsonReader)AppointmentParser.this).readString(reader, text);
                        break;                      
                    case 34:
                        ((JsonReader)AppointmentParser.this).readString(reader, text);
                        break;
                    case 61:
                        ((JsonReader)AppointmentParser.this).readString(reader, text);
                        break;

                    case 62:
                        
                        // The reminders are read into this local and dropped once the case ends.
                        KeyValuePair[][] reminders1 = new KeyValuePair[1][];
                        
                        CalendarReader2 reader2 = new CalendarReader2();
                        reader2.readReminders(reader, reminders1);
                        
                        break;

                    case 65:
                        // Each element of the array is handed to AppointmentReader, which gets
                        // this callback object when it is built.
                        AppointmentParser.this.readArray(reader, new AppointmentReader(this));
                        break;

                }

                return true;                
            }   
        });

        // Missing position 63 or 64 fields leave the matching output null.
        first[0] = firstText[0];
        second[0] = secondText[0];
        appointments[0] = (Appointment[])ObjectConverter.cast(lists[0].toArray(ObjectConverter.typeOf(Appointment.class)), Appointment[].class);
    }

    /**
     * Shared table of JSON field names. Every case number in the switches above is a position in
     * this table, so inserting, removing or reordering entries changes which branch each field
     * takes in every read method at once.
     */
    static final LookupTable propertyNames = new LookupTable(StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), "", StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
}
