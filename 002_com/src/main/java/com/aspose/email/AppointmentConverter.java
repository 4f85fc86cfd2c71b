/*
 * Converts one calendar appointment between four forms: an Appointment object, a parsed calendar
 * container (HeaderBlock) that holds time-zone and event components, a MapiCalendar or
 * MapiMessage, and a tree of HtmlNode children whose values are read from a byte array. Each
 * constructor fixes sourceType, and each getter switches on it to choose a conversion path. That
 * way one instance answers getContainer, getAppointment, getCalendar or getMessage from whatever
 * source it was built with. toContainer writes an Appointment out as event fields, zone
 * components, alarms and extra events. parseAppointment reads one indexed event back, resolving
 * zones through TimeZoneResolver and through the zones the container defines. The fields
 * methodCode, eventIndex, sequenceNumber, uniqueId and loadOptions steer both directions.
 */
package com.aspose.email;

import com.aspose.email.internal.ai.PropertyReader;
import com.aspose.email.internal.b.Base642;
import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.g.Diagnostics;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.n.StringSource;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.NotImplementedException;

import java.util.Iterator;

class AppointmentConverter {

    /** 
     A shared text constant.
    */
    static final String TEXT_CONSTANT = zbnx.a(new byte[]{});

    /** 
     The unique Id.
    */
    private String uniqueId = zbnx.a(new byte[]{});

    /** 
     The sequence number.
    */
    private int sequenceNumber;

    /** 
     The components.
    */
    private PropertyList2 components;

    /** 
     The events.
    */
    private PropertyList2 events;

    /** 
     The method code.
    */
    private int methodCode = 0;

    /** 
     The event index.
    */
    private Integer eventIndex = null;

    /** 
     The fallback version text.
    */
    private String organizer = zbnx.a(new byte[]{});

    /** 
     The calendar.
    */
    protected MapiCalendar calendar;

    /** 
     The source type.
    */
    protected int sourceType;

    /** 
     The appointment.
    */
    protected Appointment appointment;

    /** 
     The container.
    */
    protected HeaderBlock container;

    /** 
     The load options.
    */
    protected AppointmentLoadOptions loadOptions = new AppointmentLoadOptions();

    /** 
     The source node.
    */
    protected HtmlNode component = null;

    /** 
     The data.
    */
    protected byte[] data = null;

    /** 
     The context.
    */
    private VerifiedBlob context;

    /** 
     Initializes a new instance of the AppointmentConverter class.
    */
    public AppointmentConverter() {
    }

    /** 
     Initializes a new instance of the AppointmentConverter class.
     
     @param component The component.
     @param data The data.
     @param context The context.
    */
    public AppointmentConverter(HtmlNode component, byte[] data, VerifiedBlob context) {
        // Source kind 4 is the node-backed form. Only getCalendar and getMessage accept it, and
        // both go through buildMessage, which reads each child node's value out of data and
        // attaches context to the message as its user object.
        this.sourceType = 4;
        this.component = component;
        this.data = data;
        this.context = context;
    }

    /** 
     Initializes a new instance of the AppointmentConverter class.
     
     @param appointment The appointment.
    */
    public AppointmentConverter(Appointment appointment) {
        // Source kind 0 treats the appointment as the source. getAppointment returns it unchanged,
        // while getContainer and getCalendar serialize it through toContainer using the default
        // methodCode 0, sequence number 0 and the field's default uniqueId.
        this.sourceType = 0;
        this.appointment = appointment;
    }

    /** 
     Initializes a new instance of the AppointmentConverter class.
     
     @param appointment The appointment.
     @param authenticationType The method code.
     @param sequenceNumber The sequence number.
     @param uniqueId The unique identifier.
    */
    public AppointmentConverter(Appointment appointment, int authenticationType, int sequenceNumber, String uniqueId) {
        this.sourceType = 0;
        // A null or empty id keeps the field's initial value, which toContainer still writes into
        // the calendar header as a UidValue.
        if (!StringHelper.isNullOrEmpty(uniqueId)) {
            this.uniqueId = uniqueId;
        }
        this.appointment = appointment;
        // toContainer passes this code to AuthenticationMethod.fromCode; when no method is found
        // for the code, AuthenticationMethod.second is written instead.
        this.methodCode = authenticationType;
        this.sequenceNumber = sequenceNumber;
    }

    /** 
     Initializes a new instance of the AppointmentConverter class.
     
     @param container The container.
     @param loadOptions The load options.
    */
    public AppointmentConverter(HeaderBlock container, AppointmentLoadOptions loadOptions) {
        // Source kind 3 with a ready container: getContainer returns it as is, getAppointment
        // parses it, and getCalendar wraps it through MapiMessage.fromCalendarData. A null
        // loadOptions is allowed because parseAppointment substitutes defaults.
        this.sourceType = 3;
        this.container = container;
        this.loadOptions = loadOptions;
    }

    /** 
     Initializes a new instance of the AppointmentConverter class.
     
     @param components The components.
     @param events The events.
     @param methodCode The method code.
     @param eventIndex Index of the event.
     @param organizer The fallback version text.
     @param loadOptions The load options.
    */
    public AppointmentConverter(PropertyList2 components, PropertyList2 events, int methodCode, int eventIndex, String organizer, AppointmentLoadOptions loadOptions) {
        // Also source kind 3, but the container field stays null. parseAppointment then takes zone
        // definitions from components and events from events, eventIndex overrides the index in
        // the load options, and because no container is present the organizer string becomes the
        // appointment version.
        this.sourceType = 3;
        this.components = components;
        this.events = events;
        this.methodCode = methodCode;
        this.loadOptions = loadOptions;
        this.eventIndex = eventIndex;
        this.organizer = organizer;
    }

    /** 
     Converts the pattern.
     
     @param value The value.
     @return The RecurrenceProperty.
    */
    static RecurrenceProperty convertRecurrence(RecurrencePattern value) {
        // The value is tested against the four concrete pattern types in a fixed order (daily,
        // weekly, monthly, yearly), and the first successful cast is passed to the matching
        // RecurrencePattern factory. A null value or any other subtype yields null, which
        // toContainer reads as "no recurrence" and writes nothing.
        if (value != null) {
            DailyRecurrencePattern daily = ObjectConverter.cast(value, DailyRecurrencePattern.class);
            if (daily != null) {
                return RecurrencePattern.fromDaily(daily);
            }

            WeeklyRecurrencePattern weekly = ObjectConverter.cast(value, WeeklyRecurrencePattern.class);
            if (weekly != null) {
                return RecurrencePattern.fromWeekly(weekly);
            }

            MonthlyRecurrencePattern monthly = ObjectConverter.cast(value, MonthlyRecurrencePattern.class);
            if (monthly != null) {
                return RecurrencePattern.fromMonthly(monthly);
            }

            YearlyRecurrencePattern yearly = ObjectConverter.cast(value, YearlyRecurrencePattern.class);
            if (yearly != null) {
                return RecurrencePattern.fromYearly(yearly);
            }
        }

        return null;
    }

    /** 
     Converts this instance to the HeaderBlock.
     
     @return The HeaderBlock representation of this instance.
    */
    HeaderBlock getContainer() {
        // Picks how to produce a container from the source kind: kind 0 serializes the
        // appointment, kind 2 renders the calendar field as ICS, kind 3 hands back the stored
        // container, and any other value throws.
        switch (this.sourceType) {
            case 0:
                return this.buildContainer();
            case 1:
                throw new NotImplementedException();
            case 2:
                return this.toContainerFromCalendar();
            case 3:
                return this.container;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", this.sourceType);
        }
    }

    /** 
     Gets the appointment.
     
     @return The Appointment.
    */
    Appointment getAppointment() {
        // Kind 0 returns the stored object itself, so callers share and may change it, while kinds
        // 2 and 3 build a new Appointment by parsing on every call.
        switch (this.sourceType) {
            case 0:
                return this.appointment;
            case 1:
                throw new NotImplementedException();
            case 2:
                return this.loadFromCalendar();
            case 3:
                return this.loadAppointment();
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", this.sourceType);
        }
    }

    /** 
     Gets the calendar.
     
     @return The MapiCalendar.
    */
    MapiCalendar getCalendar() {
        // Every supported kind builds a new MapiCalendar except kind 2, which returns the stored
        // calendar field.
        switch (this.sourceType) {
            case 0:
                return this.createCalendar();
            case 1:
                throw new NotImplementedException();
            case 2:
                return this.calendar;
            case 3:
                return this.createCalendarFromContainer();
            case 4:
                // The node-backed calendar is built as a message first and then converted, so it
                // carries exactly the properties that buildMessage set.
                return (MapiCalendar)this.buildMessage().toMapiMessageItem();
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", this.sourceType);
        }
    }

    /** 
     Gets the message.
     
     @return The MapiMessage.
    */
    MapiMessage getMessage() {
        // Only the node-backed source can give a MapiMessage directly; every other kind throws.
        switch (this.sourceType) {
            case 4:
                return this.buildMessage();
            default:
                throw new NotImplementedException();
        }
    }

    /** 
     Builds the message.
     
     @return The MapiMessage.
    */
    private MapiMessage buildMessage() {
        // Both the node and the byte data are required. The result is also null when the root
        // node's name does not equal the expected constant, so callers must handle a null message.
        if (this.component != null && this.data != null) {
            if (zbnx.a(new byte[]{}).equals(this.component.getName())) {
                MapiMessage message = new MapiMessage(1);

                // The context object travels with the message as its user object, and the message
                // class is fixed before any child node is read.
                message.setUserObject((Object) this.context);
                message.setProperty(KnownPropertyList.MESSAGE_CLASS, zbnx.a(new byte[]{}));
                // Each child is matched by name through propertyMap, and the index returned
                // selects which message property its value fills. Children whose names map to no
                // listed index fall to default and are ignored, so unknown node names never cause
                // an error.
                for (HtmlNode node : this.component.getChildren()) {
                    switch (propertyMap.lookup(node.getName())) {
                        case 0:
                            String[] categories = node.getStringArray(this.data);
                            // Categories are set only when at least one exists; an empty or null
                            // array leaves the message without categories.
                            if ((categories != null) && (categories.length > 0)) {
                                message.setCategories(categories);
                            }

                            break;
                        case 5:
                            // The end time is written to both the whole-appointment end and the
                            // common end so that the two properties agree. Each setProperty
                            // receives its own clone, so the properties never share one mutable
                            // DateTime.
                            DateTime endDate = node.getDateTime(this.data).Clone();

                            message.setProperty(KnownPropertyList.APPOINTMENT_END_WHOLE, endDate.Clone());
                            message.setProperty(KnownPropertyList.COMMON_END, endDate.Clone());
                            break;
                        case 7:
                            message.setProperty(KnownPropertyList.TIME_ZONE_DESCRIPTION, node.getText(this.data));
                            break;
                        case 9:
                            DateTime now = node.getDateTime(this.data).Clone();

                            // A MinValue modification time is read as "not stored", so the
                            // property stays unset rather than holding the minimum date.
                            if (DateTime.op_Inequality(now, DateTime.MinValue)) {
                                message.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, now.Clone());
                            }

                            break;
                        case 10:
                            // The reminder offset is stored as an Integer exactly as the node
                            // reports it, with no unit conversion.
                            message.setProperty(KnownPropertyList.REMINDER_DELTA, Integer.valueOf(node.getInt(this.data)));
                            break;
                        case 11:
                            // As with the end time, the start goes to both the whole-appointment
                            // start and the common start, each as a separate clone.
                            DateTime startDate = node.getDateTime(this.data).Clone();

                            message.setProperty(KnownPropertyList.APPOINTMENT_START_WHOLE, startDate.Clone());
                            message.setProperty(KnownPropertyList.COMMON_START, startDate.Clone());
                            break;
                        case 13:
                            message.setProperty(KnownPropertyList.TAG_SUBJECT, node.getText(this.data));
                            break;
                        case 15:
                            message.setProperty(KnownPropertyList.CALENDAR_UID, node.getText(this.data));
                            break;
                        case 18:
                            message.setProperty(KnownPropertyList.REMINDER_SET, Boolean.valueOf(node.getFlag(this.data)));
                            break;
                        case 23:
                            message.setProperty(KnownPropertyList.RECURRING, Boolean.valueOf(node.getFlag(this.data)));
                            break;
                        case 25:
                            message.setProperty(KnownPropertyList.LOCATION, node.getText(this.data));
                            break;
                        case 29:
                            // The recipient node's text holds several entries, so it is parsed
                            // separately by addRecipients, which appends to the message's existing
                            // recipient list.
                            this.addRecipients(node.getText(this.data), message);
                            break;
                        case 30:
                            // The body text is HTML-decoded before it is stored, so entities in
                            // the node text reach the message as plain characters.
                            message.setBodyContent(HttpUtility.htmlDecode(node.getText(this.data)), 1);
                            break;
                        default:
                            break;
                    }
                }

                return message;
            }

            return null;
        }

        return null;
    }

    /** 
     Adds the recipients.
     
     @param value The value.
     @param message The message.
    */
    private void addRecipients(String value, MapiMessage message) {
        // The raw value is wrapped in a format string so that PropertyReader can parse it. Then
        // each element at level 1 with a nonzero size becomes one recipient. The loop stops as
        // soon as the reader has no more input or the node type is no longer 2.
        String recipients = StringHelper.format(zbnx.a(new byte[]{}), new Object[] { value });
        PropertyReader reader = PropertyReader.create(new StringSource(recipients));

        while (reader.hasNext() && reader.getNodeType() == 2) {
            if (reader.getLevel() == 1) {
                if (reader.getSize() > 0) {
                    // The type starts as a default constant. It is replaced by a second constant
                    // when the type value maps to index 31, or by an empty string for any other
                    // type value.
                    String type = zbnx.a(new byte[]{});
                    String name = null;
                    String address = null;

                    // The three values are checked in a fixed order: type, then name, then
                    // address. Each is read only when the reader says it is at that name, so a
                    // missing value simply stays at its default or null.
                    if (reader.isAtName(zbnx.a(new byte[]{}))) {
                        switch (propertyMap.lookup(reader.readValue())) {
                            case 31:
                                type = zbnx.a(new byte[]{});
                                break;
                            default:
                                type = "";
                                break;
                        }
                    }

                    if (reader.isAtName(zbnx.a(new byte[]{}))) {
                        name = reader.readValue();
                    }

                    if (reader.isAtName(zbnx.a(new byte[]{}))) {
                        address = reader.readValue();
                    }

                    // When only an address is present, it doubles as the display name. For
                    // example, an entry with an address and no name gets that address as its name
                    // too.
                    if (address != null && StringHelper.isNullOrEmpty(name)) {
                        name = address;
                    }

                    // Using the current recipient count as the row index numbers recipients 0, 1,
                    // 2 and so on, in the order they are parsed.
                    MapiRecipient recipient = new MapiRecipient(address, type, name, -1, message.getRecipients().size(), 1, message.getCodePage());
                    message.getRecipients().addMapiRecipient(recipient);
                }
            }
        }
    }

    /** 
     Loads the appointment.
     
     @return The Appointment.
    */
    protected final Appointment loadAppointment() {
        // Parses the stored container; how events and zones are chosen is decided inside
        // parseAppointment.
        return this.parseAppointment(this.container);
    }

    /** 
     Creates the calendar.
     
     @return The MapiCalendar.
    */
    private MapiCalendar createCalendar() {
        // buildContainer runs before the unique id is read because toContainer assigns a new GUID
        // to an appointment that has no unique id. Reading it afterwards therefore never yields
        // null, and the same id lands in both the container and the object URI.
        MapiMessage message = MapiMessage.fromCalendarData(this.buildContainer(), 1, StringHelper.EMPTY);

        // An EWS id, when present, takes precedence over the appointment's own unique id for the
        // object URI.
        String uniqueId = !StringHelper.isNullOrEmpty(this.appointment.getUniqueIdentifier().getEWSId()) ? this.appointment.getUniqueIdentifier().getEWSId() : this.appointment.getUniqueId();
        message.setProperty(KnownPropertyList.OBJECT_URI, uniqueId);
        return new MapiCalendar(message);
    }

    /** 
     Creates the calendar from container.
     
     @return The MapiCalendar.
    */
    private MapiCalendar createCalendarFromContainer() {
        // The stored container is passed through unchanged; a calendar built this way gets no
        // object URI property.
        MapiMessage message = MapiMessage.fromCalendarData(this.container, 1, StringHelper.EMPTY);

        return new MapiCalendar(message);
    }

    /** 
     Loads from calendar.
     
     @return The Appointment.
    */
    private Appointment loadFromCalendar() {
        // Renders the calendar to an ICS container with default save options, parses it like any
        // container, and then copies the object URI back into the unique identifier. This reverses
        // what createCalendar stores.
        Appointment appointment = this.parseAppointment(this.calendar.buildIcsCalendar(MapiCalendarSaveOptions.getDefaultIcs()));

        MapiProperty uniqueId = this.calendar.getProperty(KnownPropertyList.OBJECT_URI);
        if (uniqueId != null) {
            appointment.getUniqueIdentifier().setValue((String)uniqueId.getValue());
        }

        return appointment;
    }

    /** 
     Reads the date time.
     
     @param field The field.
     @param zoneCache The zones defined in the calendar, by id.
     @return The DateTime.
    */
    private DateTime readDateTime(DateField field, Dictionary<String, TimeZoneConverter> zoneCache) {
        // The steps are: take the field's value, mark it kind 1 (UTC) when the field says UTC, and
        // convert it to UTC when it names a zone. A null field gives a default DateTime, which
        // callers compare against MinValue to detect "absent".
        DateTime value = new DateTime();
        if (field != null) {
            field.getDateValue().toDateTime().CloneTo(value);
            if (field.isUtc()) {
                DateTime.specifyKind(value.Clone(), 1L).CloneTo(value);
            }

            // Zone lookup runs in order: exact name, lenient name, zones defined in the calendar,
            // then the local zone, so toUtc always receives a converter. For example, 09:00 tagged
            // with a zone two hours ahead of UTC becomes 07:00 UTC.
            if (field.getTimeZoneParam() != null && value.getKind() != 1L) {
                DateTime.specifyKind(value.Clone(), 2L).CloneTo(value);
                TimeZoneConverter tz = TimeZoneResolver.findZone(field.getTimeZoneParam().getZoneName());
                if (tz == null) {
                    tz = TimeZoneResolver.findZoneLenient(field.getTimeZoneParam().getZoneName());
                }

                if (tz == null) {
                    tz = zoneCache.containsKey(field.getTimeZoneParam().getZoneName()) ? zoneCache.get_Item(field.getTimeZoneParam().getZoneName()) : TimeZoneResolver.findLocalZone();
                }

                tz.toUtc(value.Clone()).CloneTo(value);
            }
        } else {
            value = new DateTime();
        }

        return value;
    }

    /** 
     To the local time.
     
     @param value The value.
     @param zoneConverter The zoneConverter.
     @return The DateTime.
    */
    private static DateTime toLocalTime(DateTime value, TimeZoneConverter zoneConverter) {
        // Values with no converter, or of kind 0, use the platform's local conversion. UTC values
        // go through the converter's toLocal, and other kinds go through convertLocal with the
        // converter as both source and target. The only caller uses this as a second try when
        // matching a recurrence rule.
        if ((zoneConverter == null) || (value.getKind() == 0L)) {
            return value.toLocalTime();
        }

        if (value.getKind() == 1L) {
            return zoneConverter.toLocal(value.Clone());
        }

        return zoneConverter.convertLocal(value.Clone(), zoneConverter);
    }

    /** 
     Parses the appointment.
     
     @param container The container.
     @return The Appointment.
    */
    @SuppressWarnings("unchecked")
    private Appointment parseAppointment(HeaderBlock container) {
        // Picks the zone and event sources, checks the event index, caches the defined zones, and
        // then builds an Appointment from the chosen event field by field. Later steps read the
        // start and end values and the zones resolved here.
        boolean containerIsNull = (container == null);
        // Null load options are replaced with defaults and written back to the field, because
        // later code calls this.loadOptions directly.
        AppointmentLoadOptions options = this.loadOptions != null ? this.loadOptions : new AppointmentLoadOptions();
        this.loadOptions = options;
        // The component and event lists passed to the constructor take precedence over lookups in
        // the container. With neither available, zones fall back to an empty list and events to an
        // empty list.
        Iterable components = this.components != null ? this.components : (!containerIsNull ? container.findItems(zbnx.a(new byte[]{})) : null);
        Iterable zones = components != null ? components : new PropertyList2();
        PropertyList2 events = this.events != null ? this.events : (!containerIsNull ? container.findItems(zbnx.a(new byte[]{})) : null);
        PropertyList2 localEvents = events != null ? events : new PropertyList2();
        events = localEvents;
        // Having no events at all is fatal, and this includes a null container with no event list.
        if (events.size() == 0) {
            throw new AsposeInvalidOperationException("Source does not contain VEvent component.");
        }
        int eventIndex = this.eventIndex != null ? this.eventIndex.intValue() : this.loadOptions.getEventIndex();
        // The index must be below the event count; for example, index 2 with two events throws.
        if (eventIndex >= events.size()) {
            throw new AsposeInvalidOperationException("Source does not contain VEvent with index: {0}.", Integer.valueOf(eventIndex));
        }
        // A method code of 0 means none was given, so the code is taken from the container; an
        // explicit nonzero code always wins.
        int authenticationType = (container != null && this.methodCode == 0) ? AuthenticationMethod.toCode(container.getDateField()) : this.methodCode;
        Dictionary<String, TimeZoneConverter> zoneCache = new Dictionary<String, TimeZoneConverter>();

        // Every zone item is cast to ZoneTime. Only the first converter per zone id is cached, and
        // items whose converter is null are skipped.
        for (ComponentBase zone : (Iterable<ComponentBase>) zones) {
            TimeZoneConverter converter = TimeZoneConverter.fromComponent((ZoneTime)zone);
            if (converter != null && !zoneCache.containsKey(converter.getZoneId())) {
                zoneCache.addItem(converter.getZoneId(), converter);
            }
        }

        MapiRecord vievent = (MapiRecord)events.get_Item(eventIndex);
        // The event's uid comes from its getCategories field value, or is empty when that field is
        // absent. The same uid later selects the related events.
        String uid = (vievent.getCategories() != null) ? vievent.getCategories().getValue() : StringHelper.EMPTY;
        LocationText location = vievent.getSender();
        ItemSensitivity sensitivity = vievent.getBodyParts();
        StringProperty body = null;
        if (vievent.getAttachments() != null) {
            // A substring of the body text is replaced, and the result is wrapped again with the
            // field's original attributes, so parameters survive the cleanup.
            String bodyContent = StringHelper.replace(vievent.getAttachments().getValue(), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
            body = new StringProperty(vievent.getAttachments().getAttributes(), bodyContent);
        }

        CalendarDateTimeValue dtstart = vievent.getStartTime();
        EndDateField dtend = (EndDateField)vievent.getField(zbnx.a(new byte[]{}));
        DateTime startDate = this.readDateTime(dtstart, zoneCache).Clone();
        DateTime endDate = this.readDateTime(dtend, zoneCache).Clone();
        TextAttribute duration = vievent.getStore();
        // When the end field is missing but the start exists and a duration is given, the end is
        // the start plus the duration. For example, start 10:00 with 1h30 gives 11:30.
        if (DateTime.op_Equality(endDate, DateTime.MinValue) && DateTime.op_Inequality(startDate, DateTime.MinValue) && duration != null && duration.getValueAlias() != null) {
            duration.getValueAlias().addTo(startDate.Clone()).CloneTo(endDate);
        }

        // When the calendar defines no zones and the start kind is not 0, both start and end are
        // marked UTC.
        if ((zoneCache.size() == 0) && (startDate.getKind() != 0L)) {
            DateTime.specifyKind(startDate.Clone(), 1L).CloneTo(startDate);
            DateTime.specifyKind(endDate.Clone(), 1L).CloneTo(endDate);
        }

        // An explicit status field decides the all-day flag by comparing its normalized value.
        // Without that field, both start and end must carry a matching parameter; one of them
        // alone does not mark the event all-day.
        boolean isAllDay = false;
        HeaderField2 status = vievent.getField(zbnx.a(new byte[]{}));
        if (status != null && !StringHelper.isNullOrEmpty(status.getValue())) {
            if (zbnx.a(new byte[]{}).equals(StringHelper.normalize(status.getValue()))) {
                isAllDay = true;
            }
        } else if (dtstart != null && dtend != null) {
            HeaderField checkedParam = dtstart.getAttribute(zbnx.a(new byte[]{}));
            HeaderField paramOfDtend = dtend.getAttribute(zbnx.a(new byte[]{}));

            if (checkedParam != null && StringHelper.isSameTextWith(checkedParam.getValue(), zbnx.a(new byte[]{}), EncodingHelper.getDefaultCodePageIndex()) && paramOfDtend != null && StringHelper.isSameTextWith(paramOfDtend.getValue(), zbnx.a(new byte[]{}), EncodingHelper.getDefaultCodePageIndex())) {
                isAllDay = true;
            }
        }

        // The start zone is resolved by exact name, then lenient name, then the cached zone of
        // that id, and finally the first cached zone. A kind-0 start becomes kind 2 so that later
        // conversions treat it as zone-relative. With no zone parameter, a non-UTC start gets the
        // local zone.
        TimeZoneConverter tz = null;
        HeaderField param = dtstart != null ? dtstart.getAttribute(zbnx.a(new byte[]{})) : null;
        if ((param != null) && !StringHelper.isNullOrEmpty(param.getValue())) {
            tz = TimeZoneResolver.findZone(param.getValue());
            if (tz == null) {
                tz = TimeZoneResolver.findZoneLenient(param.getValue());
            }

            if (tz == null) {
                if (zoneCache.containsKey(param.getValue())) {
                    tz = zoneCache.get_Item(param.getValue());
                } else if (zoneCache.size() > 0) {
                    // The fallback takes whichever cached zone the dictionary enumerates first.
                    Iterator zoneIterator = ((Iterable) zoneCache.getValues()).iterator();
                    if (zoneIterator.hasNext()) {
                        tz = (TimeZoneConverter) zoneIterator.next();
                    }
                }
            }

            if (startDate.getKind() == 0L) {
                DateTime.specifyKind(startDate.Clone(), 2L).CloneTo(startDate);
            }
        } else {
            if (startDate.getKind() != 1L) {
                tz = TimeZoneResolver.findLocalZone();
            }
        }

        // The end zone is resolved separately by the same rules, so start and end may end up in
        // different zones.
        TimeZoneConverter endTz = null;
        param = dtend != null ? dtend.getAttribute(zbnx.a(new byte[]{})) : null;
        if ((param != null) && !StringHelper.isNullOrEmpty(param.getValue())) {
            endTz = TimeZoneResolver.findZone(param.getValue());
            if (endTz == null) {
                endTz = TimeZoneResolver.findZoneLenient(param.getValue());
            }

            if (endTz == null) {
                if (zoneCache.containsKey(param.getValue())) {
                    endTz = zoneCache.get_Item(param.getValue());
                } else if (zoneCache.size() > 0) {
                    Iterator zoneIterator = ((Iterable) zoneCache.getValues()).iterator();
                    if (zoneIterator.hasNext()) {
                        endTz = (TimeZoneConverter) zoneIterator.next();
                    }
                }
            }

            if (endDate.getKind() == 0L) {
                DateTime.specifyKind(endDate.Clone(), 2L).CloneTo(endDate);
            }
        } else {
            if (endDate.getKind() != 1L) {
                endTz = TimeZoneResolver.findLocalZone();
            }
        }

        // With local-zone application on, each non-UTC time is first taken to UTC through its own
        // zone (or the local zone), and then both times are moved into the local zone. Both zone
        // entries become the local zone. For example, 10:00 in UTC+2 shown on a UTC+0 machine
        // becomes 08:00.
        if (this.loadOptions.getApplyLocalTZ()) {
            if (startDate.getKind() != 1L) {
                DateTime.specifyKind(startDate.Clone(), 2L).CloneTo(startDate);
                TimeZoneConverter tzToUtc = tz != null ? tz : TimeZoneResolver.findLocalZone();

                tzToUtc.toUtc(startDate.Clone()).CloneTo(startDate);
            }

            if (endDate.getKind() != 1L) {
                DateTime.specifyKind(endDate.Clone(), 2L).CloneTo(endDate);
                TimeZoneConverter tzToUtc = endTz != null ? endTz : TimeZoneResolver.findLocalZone();

                tzToUtc.toUtc(endDate.Clone()).CloneTo(endDate);
            }

            tz = endTz = TimeZoneResolver.findLocalZone();
            tz.toLocal(startDate.Clone()).CloneTo(startDate);
            endTz.toLocal(endDate.Clone()).CloneTo(endDate);
        }

        // The organizer comes from the field returned by getNotes, with a substring removed from
        // its value. The parameter value becomes the display name only when it differs from the
        // address.
        MailAddress organizer = null;
        if (vievent.getNotes() != null) {
            HeaderField p = vievent.getNotes().getAttribute("");
            String address = StringHelper.replace(vievent.getNotes().getValue(), zbnx.a(new byte[]{}), "");
            boolean isEmail = MessageHelper.isEmailAddress(address);

            if (!this.loadOptions.getIgnoreSmtpAddressCheck() && isEmail) {
                if (isEmail) {
                    organizer = (p != null && !StringHelper.isSameText(p.getValue(), address)) ? new MailAddress(address, p.getValue()) : new MailAddress(address);
                } else if (p != null && !StringHelper.isNullOrEmpty(p.getValue())) {
                    organizer = new MailAddress(StringHelper.EMPTY, p.getValue(), true);
                }
            } else {
                // The factory methods are used when the address check is turned off, and also when
                // the check is on but the value is not a valid address.
                organizer = (p != null && !StringHelper.isSameText(p.getValue(), address)) ? MailAddress.createWithName(address, p.getValue()) : MailAddress.createFromAddress(address);
            }
        }

        // Each matching field yields one attendee. Two substrings are stripped from its value, and
        // when the result is not a valid email address, a parameter holding a valid address
        // replaces it.
        Iterable attendee = vievent.getFieldsNamed(zbnx.a(new byte[]{}));
        MailAddressCollection attendees = new MailAddressCollection();
        MailAddressCollection optionalAttendees = new MailAddressCollection();
        if (attendee != null) {
            for (HeaderField2 tp : (Iterable<HeaderField2>) attendee) {
                HeaderField p = tp.getAttribute("");
                String address = StringHelper.replace(tp.getValue(), zbnx.a(new byte[]{}), "");
                address = StringHelper.replace(address, zbnx.a(new byte[]{}), "");
                if (!MessageHelper.isEmailAddress(address)) {
                    param = tp.getAttribute(zbnx.a(new byte[]{}));
                    if (param != null && MessageHelper.isEmailAddress(param.getValue())) {
                        address = param.getValue();
                    }
                }

                param = tp.getAttribute(zbnx.a(new byte[]{}));
                MailAddress mailAddress = null;
                // The load option chooses between the create* factories and the MailAddress
                // constructors, in the same way as for the organizer.
                if (this.loadOptions.getIgnoreSmtpAddressCheck()) {
                    mailAddress = (p != null && !StringHelper.isSameText(p.getValue(), address)) ? MailAddress.createWithName(address, p.getValue()) : MailAddress.createFromAddress(address);
                } else {
                    mailAddress = (p != null && !StringHelper.isSameText(p.getValue(), address)) ? new MailAddress(address, p.getValue()) : new MailAddress(address);
                }
                // All field parameters are copied onto the address. toContainer later writes the
                // attributes back, so parameters round-trip.
                for (HeaderField attr : tp.getAttributes().getItems()) {
                    mailAddress.getAttributes().addItem(attr);
                }

                // A parameter equal to the constant routes the attendee to the optional list;
                // every other attendee is required.
                MailAddressCollection addresses = param != null && zbnx.a(new byte[]{}).equals(param.getValue()) ? optionalAttendees : attendees;
                addresses.addMailAddress(mailAddress);
            }
        }

        // When the rule's name equals either of two constants, the rule is parsed and the start
        // must match it either as stored or after toLocalTime. A MinValue start always counts as a
        // mismatch. A mismatch throws unless shouldIgnore allows it for the set context.
        RecurrenceProperty recur = ObjectConverter.cast(vievent.getField(zbnx.a(new byte[]{})), RecurrenceProperty.class);
        RecurrencePattern pattern = null;
        if (recur != null) {
            SetCookieHeader exceptions = recur.getRule();

            if (zbnx.a(new byte[]{}).equals(exceptions.getName()) || zbnx.a(new byte[]{}).equals(exceptions.getName())) {
                RecurrenceRule rrule = RecurrenceRule.parse(StringHelper.format(zbnx.a(new byte[]{}), new Object[] { exceptions }));

                if (DateTime.op_Equality(startDate, DateTime.MinValue) || (!rrule.matches(startDate.Clone()) && !rrule.matches(toLocalTime(startDate.Clone(), tz).Clone()))) {
                    AsposeException ex = new AsposeException(StringHelper.format(zbnx.a(new byte[]{}), new Object[] { startDate.toString(), rrule.getFriendlyText() }));
                    ex.setContext(zbnx.a(new byte[]{}));
                    if (!ex.shouldIgnore(zbnx.a(new byte[]{}), StringHelper.EMPTY)) {
                        throw ex;
                    }
                }
            }

            // A yearly pattern with start month 0 takes its month from the start date; for
            // example, a March start sets month 3.
            pattern = RecurrenceProperty.toPattern(recur);
            if (ObjectConverter.isInstance(pattern, YearlyRecurrencePattern.class)
                && ObjectConverter.cast(pattern, YearlyRecurrencePattern.class).getStartMonth() == 0) {
                ObjectConverter.cast(pattern, YearlyRecurrencePattern.class).setStartMonth(startDate.getMonth());
            }
        }

        // The pattern constructor is used only when a recurrence was found, so non-recurring
        // events carry no pattern.
        Appointment result = (pattern == null ? new Appointment(location, sensitivity, body, startDate.Clone(), endDate.Clone(), organizer, attendees, uid) : new Appointment(location, sensitivity, body, startDate.Clone(), endDate.Clone(), organizer, attendees, uid, pattern));
        // Marking the time zones as resolved stops toContainer from adding default parameters to
        // attendees that have no attributes.
        result.timeZoneResolved = true;

        // The version comes from the container's text field when present; otherwise it comes from
        // the string given to the constructor.
        if (container != null && container.getTextField() != null) {
            result.setVersion(container.getTextField().getValue());
        } else {
            result.setVersion(this.organizer);
        }

        // Each event with a nonempty header value and the same uid is kept, whether or not it is
        // the selected event itself. For example, a series with two modified instances under one
        // uid keeps both.
        List<MapiRecord> extEvents = new List<MapiRecord>();
        Iterator eventIterator = events.iterator();
        while (eventIterator.hasNext()) {
            MapiRecord currentEvent = (MapiRecord) eventIterator.next();
            DateHeader dateHeader = currentEvent.getHeaders();
            if (dateHeader != null && !StringHelper.isNullOrEmpty(dateHeader.getValue())) {
                if (currentEvent.getCategories() != null && StringHelper.isSameText(currentEvent.getCategories().getValue(), uid)) {
                    extEvents.addItem(currentEvent);
                }
            }
        }

        result.extendedProperties = extEvents;

        // Extra dates from every recurrence-date field are added to dateItems, which toContainer
        // writes back as one field per date.
        Iterable rDateHeaders = vievent.getFieldsNamed(HeaderField2.RECURRENCE_DATES);
        if (rDateHeaders != null) {
            for (HeaderField2 headerField : (Iterable<HeaderField2>) rDateHeaders) {
                MappedPropertyString mappedRdate = (MappedPropertyString) headerField;
                Iterator dateIterator = mappedRdate.getValues().iterator();
                while (dateIterator.hasNext()) {
                    CurrentDateTime dateTime = (CurrentDateTime) dateIterator.next();
                    result.dateItems.addItem(dateTime.getDate().Clone());
                }
            }
        }

        // Only a field that casts to CsvListValue provides categories, and each list item becomes
        // one text item.
        CsvListValue categoriesHeader = ObjectConverter.cast(vievent.getField(HeaderField2.CATEGORIES), CsvListValue.class);
        if (categoriesHeader != null) {
            for (String category : categoriesHeader.getList().getItems()) {
                result.textItems.addItem(category);
            }
        }

        DateTimeValue timeStamp = (DateTimeValue)vievent.getField(HeaderField2.TIME_STAMP);
        // A missing stamp is stored as MinValue, which toContainer replaces with the current UTC
        // time.
        result.setDateTimeStampValue(timeStamp != null ? timeStamp.getDateValue().toDateTime() : DateTime.MinValue);

        HeaderField2 seqHeader = vievent.getField(HeaderField2.SEQUENCE);
        if (seqHeader != null) {
            // The sequence text is decoded into sequenceFlags. The decoder's output is stored
            // before the failure check, so a failed decode still changes the flags before
            // FormatException is thrown. The raw text is kept only when decoding succeeds.
            long[] fv = new long[] { result.sequenceFlags };
            boolean failed = !Base642.tryDecode(seqHeader.getValue(), fv);
            result.sequenceFlags = fv[0];
            if (failed) {
                throw new FormatException(zbnx.a(new byte[]{}));
            }

            result.sequenceId = seqHeader.getValue();
        }

        HeaderField2 bodyHeader = vievent.getField(HeaderField2.HTML_DESCRIPTION);
        if (bodyHeader != null && !StringHelper.isNullOrEmpty(bodyHeader.getValue())) {
            // Three substring replacements run in a fixed order, so each one works on the previous
            // one's output.
            String description = StringHelper.replace(bodyHeader.getValue(), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
            description = StringHelper.replace(description, zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
            description = StringHelper.replace(description, zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));

            result.setHtmlDescription(description);
        }

        // The trimmed value maps table entries 32 through 36 to busy statuses 0 through 4, and any
        // other nonempty value throws. With no field, the status stays -1, which toContainer
        // skips.
        int busyStatus = -1;
        HeaderField2 xCdoBusystatus = vievent.getField(HeaderField2.BUSY_STATUS);
        if (xCdoBusystatus != null && !StringHelper.isNullOrEmpty(xCdoBusystatus.getValue())) {
            switch (propertyMap.lookup(StringHelper.trimValue(xCdoBusystatus.getValue()))) {
                case 32:
                    busyStatus = 0;
                    break;
                case 33:
                    busyStatus = 1;
                    break;
                case 34:
                    busyStatus = 2;
                    break;
                case 35:
                    busyStatus = 3;
                    break;
                case 36:
                    busyStatus = 4;
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", xCdoBusystatus.getValue());
            }
        }

        result.setMicrosoftBusyStatus(busyStatus);

        // Uses the same mapping as the busy status, with the same -1 default and the same
        // exception for unknown values.
        int intendedBusyStatus = -1;
        HeaderField2 busystatus = vievent.getField(HeaderField2.INTENDED_STATUS);
        if (busystatus != null && !StringHelper.isNullOrEmpty(busystatus.getValue())) {
            switch (propertyMap.lookup(StringHelper.trimValue(busystatus.getValue()))) {
                case 32:
                    intendedBusyStatus = 0;
                    break;
                case 33:
                    intendedBusyStatus = 1;
                    break;
                case 34:
                    intendedBusyStatus = 2;
                    break;
                case 35:
                    intendedBusyStatus = 3;
                    break;
                case 36:
                    intendedBusyStatus = 4;
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", busystatus.getValue());
            }
        }

        result.setMicrosoftIntendedStatus(intendedBusyStatus);

        TriStateValue importance = ObjectConverter.cast(vievent.getField(HeaderField2.IMPORTANCE), TriStateValue.class);
        // Importance is set only when the field casts to TriStateValue and holds text, so it
        // otherwise keeps the appointment's default.
        if (importance != null && !StringHelper.isNullOrEmpty(importance.getValue())) {
            result.setMicrosoftImportance(importance.getIndex());
        }

        HeaderField2 apptClass = vievent.getField(HeaderField2.APPOINTMENT_CLASS);
        if (apptClass != null && !StringHelper.isNullOrEmpty(apptClass.getValue())) {
            // Unknown class values are ignored rather than thrown, unlike the busy status.
            switch (propertyMap.lookup(StringHelper.trimValue(apptClass.getValue()))) {
                case 37:
                    result.setAppointmentClass(0);
                    break;
                case 38:
                    result.setAppointmentClass(1);
                    break;
                case 39:
                    result.setAppointmentClass(2);
                    break;
                default:
                    break;
            }
        }

        // Only two values map, to 2 and 0, and anything else leaves -1. toContainer accepts
        // exactly 0 and 2, so parsed values always write back.
        int transparency = -1;
        HeaderField2 transp = vievent.getField(HeaderField2.TRANSPARENCY);
        if (transp != null && !StringHelper.isNullOrEmpty(transp.getValue())) {
            switch (propertyMap.lookup(StringHelper.trimValue(transp.getValue()))) {
                case 40:
                    transparency = 2;
                    break;
                case 41:
                    transparency = 0;
                    break;
                default:
                    break;
            }
        }

        result.setTransparency(transparency);

        // Table entry 33 is shared with the busy-status mapping here and gives status 1; entries
        // 42 and 43 give 0 and 2, and anything else leaves -1.
        int apptStatus = -1;
        HeaderField2 apptStatusHeader = vievent.getField(HeaderField2.STATUS);
        if (apptStatusHeader != null && !StringHelper.isNullOrEmpty(apptStatusHeader.getValue())) {
            switch (propertyMap.lookup(StringHelper.trimValue(apptStatusHeader.getValue()))) {
                case 33:
                    apptStatus = 1;
                    break;
                case 42:
                    apptStatus = 0;
                    break;
                case 43:
                    apptStatus = 2;
                    break;
                default:
                    break;
            }
        }

        result.setStatus(apptStatus);

        // The all-day result is kept as flag bit 1, which toContainer tests with getFlags() & 1.
        if (isAllDay) {
            result.setFlags(1);
        }

        if (optionalAttendees.size() != 0) {
            result.optionalAttendees = optionalAttendees;
        }

        // Zone entries are set only when they were resolved, so a UTC start with no zone parameter
        // leaves the start zone unset.
        if (tz != null) {
            result.setStartTimeZoneEntry(tz);
        }

        if (endTz != null) {
            result.setEndTimeZoneEntry(endTz);
        }

        result.setMethodType(authenticationType);

        // Each item from getProperties is treated as an alarm and wrapped as one reminder.
        Iterator reminderIterator = vievent.getProperties().iterator();
        while (reminderIterator.hasNext()) {
            PropertyBag reminder = (PropertyBag) reminderIterator.next();
            result.getReminders().addItem(new AppointmentReminder(reminder));
        }

        // Each matching field is turned into an Attachment, and fields that produce null are
        // skipped.
        Iterator attachmentIterator = vievent.getFieldsNamed(zbnx.a(new byte[]{})).iterator();
        while (attachmentIterator.hasNext()) {
            Attachment attachment = ((EncodedAttachmentData) attachmentIterator.next()).toAttachment();
            if (attachment != null) {
                result.getAttachments().addItem(attachment);
            }
        }

        // Created and modified times go through readDateTime, so zone parameters on them are
        // converted to UTC in the same way as start and end.
        result.setCreatedDateTime(this.readDateTime(vievent.getTimes(), zoneCache).Clone());
        result.setLastModifiedDateTime(this.readDateTime(vievent.getMessageFlags(), zoneCache).Clone());

        return result;
    }

    /** 
     To the container from calendar.
     
     @return The HeaderBlock.
    */
    private HeaderBlock toContainerFromCalendar() {
        // Renders the calendar with the default ICS save options; each call builds a new
        // container.
        return this.calendar.buildIcsCalendar(MapiCalendarSaveOptions.getDefaultIcs());
    }

    /** 
     Builds the container.
     
     @return The HeaderBlock.
    */
    private HeaderBlock buildContainer() {
        // Serializes the stored appointment, so kind 0 needs a non-null appointment.
        return this.toContainer(this.appointment);
    }

    /** 
     To the container.
     
     @param appointment The appointment.
     @return The HeaderBlock.
    */
    private HeaderBlock toContainer(Appointment appointment) {
        // Fills one event field by field, then wraps it with a calendar header, zone components
        // and any related events. Fields with a -1 or MinValue sentinel are left out. It sets the
        // appointment's unique id when that id is missing.
        HeaderCollection2 vevent = new HeaderCollection2();
        // Categories are written as one comma-list field, and only when there are any.
        if (appointment.textItems.size() > 0) {
            CsvList list = new CsvList();
            Iterator categoryIterator = appointment.textItems.iterator();
            while (categoryIterator.hasNext()) {
                list.addItem((String) categoryIterator.next());
            }

            vevent.add(new CsvListValue(list));
        }

        if (appointment.getOrganizer() != null) {
            // The display name, when present, is used as the parameter text in place of the
            // address, while the field value is still formatted from the address.
            String organizer = appointment.getOrganizer().getAddress();

            if (!StringHelper.isNullOrEmpty(appointment.getOrganizer().getDisplayName())) {
                organizer = appointment.getOrganizer().getDisplayName();
            }

            ContentParameters param = new ContentParameters();
            param.addItem(new ParsedText(organizer));
            vevent.add(new MailboxAddress(param, StringHelper.format(zbnx.a(new byte[]{}), new Object[] { appointment.getOrganizer().getAddress() })));
        }

        if (appointment.getAttendees() != null) {
            for (MailAddress attendee : appointment.getAttendees()) {
                ContentParameters param = new ContentParameters();
                // Appointments not produced by parsing get three default parameters for attendees
                // that carry no attributes of their own; parsed attendees keep only what they came
                // with.
                if (!appointment.timeZoneResolved && attendee.getAttributes().getCount() == 0) {
                    param.addItem(EncodingKind.second);
                    param.addItem(ProtocolKind.first);
                    param.addItem(ParseOption.REQUIRED);
                }

                Iterator attributeIterator = attendee.getAttributes().getItems().iterator();
                while (attributeIterator.hasNext()) {
                    param.addItem((HeaderField) attributeIterator.next());
                }

                // The name parameter uses addOrReplace rather than addItem, unlike the
                // optional-attendee loop. It uses the display name, or the address when the
                // display name is empty.
                param.addOrReplace(attendee.getDisplayName().length() > 0 ?
                    new ParsedText(attendee.getDisplayName()) :
                    new ParsedText(attendee.getAddress()));
                vevent.add(new ParsedTextProperty(param, StringHelper.format(zbnx.a(new byte[]{}), new Object[] { attendee.getAddress() })));
            }
        }

        if (appointment.getOptionalAttendees() != null) {
            for (MailAddress optattendee : appointment.getOptionalAttendees()) {
                // Every optional attendee gets the same fixed parameters plus a name parameter,
                // and its own attributes are not copied.
                ContentParameters param = new ContentParameters();
                param.addItem(EncodingKind.third);
                param.addItem(ParseOption.REQUIRED);
                param.addItem(StringHelper.isNullOrEmpty(optattendee.getDisplayName()) ? new ParsedText(optattendee.getAddress()) : new ParsedText(optattendee.getDisplayName()));
                vevent.add(new ParsedTextProperty(param, StringHelper.format(zbnx.a(new byte[]{}), new Object[] { optattendee.getAddress() })));
            }
        }

        // Description and summary are always added, even when empty.
        vevent.add(new StringProperty(appointment.getDescription()));
        vevent.add(new ItemSensitivity(appointment.getSummary()));
        // An all-day event writes a marker field. A UTC start or end with a known zone is
        // converted to that zone's local time, and the dates are written without zone information.
        // Timed events instead go through writeTimeZone.
        if ((appointment.getFlags() & 1) == 1) {
            vevent.add(new TextValue2(zbnx.a(new byte[]{})));
            CalendarDateTimeValue calendarDateTimeValue = new CalendarDateTimeValue();
            DateTime startDate = ((appointment.getStartDateTime().getKind() == 1L && appointment.getStartTimeZoneEntry() != null) ? appointment.getStartTimeZoneEntry().toLocal(appointment.getStartDateTime().Clone()) : appointment.getStartDateTime()).Clone();

            calendarDateTimeValue.addValue(new CurrentDateTime(startDate.Clone()));
            vevent.add(calendarDateTimeValue);
            EndDateField endDateField = new EndDateField();
            DateTime endDate = ((appointment.getEndDateTime().getKind() == 1L && appointment.getEndTimeZoneEntry() != null) ? appointment.getEndTimeZoneEntry().toLocal(appointment.getEndDateTime().Clone()) : appointment.getEndDateTime()).Clone();

            endDateField.addValue(new CurrentDateTime(endDate.Clone()));
            vevent.add(endDateField);
        } else {
            vevent.add(this.writeTimeZone(new CalendarDateTimeValue(appointment.getStartDateTime().Clone()), appointment.getStartTimeZoneEntry()));
            vevent.add(this.writeTimeZone(new EndDateField(appointment.getEndDateTime().Clone()), appointment.getEndTimeZoneEntry()));
        }

        // Created and modified times are written only when they are set, with the flag true for
        // UTC values.
        if (DateTime.op_Inequality(appointment.getCreatedDateTime(), DateTime.MinValue)) {
            ZonedDateTime created = appointment.getCreatedDateTime().getKind() == 1L ? new ZonedDateTime(appointment.getCreatedDateTime().Clone(), true) : new ZonedDateTime(appointment.getCreatedDateTime().Clone(), false);
            vevent.add(new ZonedEndProperty(created));
        }

        if (DateTime.op_Inequality(appointment.getLastModifiedDateTime(), DateTime.MinValue)) {
            ZonedDateTime modified = appointment.getLastModifiedDateTime().getKind() == 1L ? new ZonedDateTime(appointment.getLastModifiedDateTime().Clone(), true) : new ZonedDateTime(appointment.getLastModifiedDateTime().Clone(), false);
            vevent.add(new ZonedStartProperty(modified));
        }

        // A missing unique id is replaced with a new GUID on the appointment itself, so the id
        // stays the same across later calls.
        if (appointment.getUniqueId() == null) {
            appointment.setUniqueId(Guid2.newGuid().toString());
        }

        vevent.add(new TextValue(appointment.getUniqueId()));

        // Class values 0 to 2 map to fixed field values, -1 writes nothing, and anything else
        // throws.
        if (appointment.getAppointmentClass() != -1) {
            switch (appointment.getAppointmentClass()) {
                case 0:
                    vevent.add(ContentTypeValue.kindFirst);
                    break;
                case 1:
                    vevent.add(ContentTypeValue.kindSecond);
                    break;
                case 2:
                    vevent.add(ContentTypeValue.kindThird);
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", EnumExtensions.toString(AppointmentClass.class, appointment.getAppointmentClass()));
            }
        }

        // Busy statuses 2 and 3 map to optionFourth and optionThird respectively, so the option
        // order differs from the numeric order.
        if (appointment.getMicrosoftBusyStatus() != -1) {
            ChoiceValue value;
            switch (appointment.getMicrosoftBusyStatus()) {
                case 0:
                    value = ChoiceValue.optionFirst;
                    break;
                case 1:
                    value = ChoiceValue.optionSecond;
                    break;
                case 2:
                    value = ChoiceValue.optionFourth;
                    break;
                case 3:
                    value = ChoiceValue.optionThird;
                    break;
                case 4:
                    value = ChoiceValue.optionFifth;
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", appointment.getMicrosoftBusyStatus());
            }

            vevent.add(value);
        }

        // Uses the same numbering and the same crossed mapping for 2 and 3 as the busy status.
        if (appointment.getMicrosoftIntendedStatus() != -1) {
            TextOption value;
            switch (appointment.getMicrosoftIntendedStatus()) {
                case 0:
                    value = TextOption.optionFirst;
                    break;
                case 1:
                    value = TextOption.optionSecond;
                    break;
                case 2:
                    value = TextOption.optionFourth;
                    break;
                case 3:
                    value = TextOption.optionThird;
                    break;
                case 4:
                    value = TextOption.optionFifth;
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", appointment.getMicrosoftIntendedStatus());
            }

            vevent.add(value);
        }

        if (appointment.getMicrosoftImportance() != -1) {
            vevent.add(new TriStateValue(appointment.getMicrosoftImportance()));
        }

        vevent.add(new IntValue(5));
        // A missing stamp is replaced with the current UTC time at the moment of serialization.
        DateTime timestamp = (DateTime.op_Equality(appointment.getDateTimeStampValue(), DateTime.MinValue) ? DateTime.getNow().toUniversalTime() : appointment.getDateTimeStampValue()).Clone();
        vevent.add(new DateTimeValue(timestamp.Clone()));

        // Only 0 and 2 are accepted; a transparency of 1 throws.
        if (appointment.getTransparency() != -1) {
            CodePage value;
            switch (appointment.getTransparency()) {
                case 0:
                    value = CodePage.secondary;
                    break;
                case 2:
                    value = CodePage.primary;
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", appointment.getTransparency());
            }

            vevent.add(value);
        }

        // Status values 0 to 2 map to fixed folder kinds, -1 writes nothing, and anything else
        // throws.
        if (appointment.getStatus() != -1) {
            FolderKind2 statusValue;
            switch (appointment.getStatus()) {
                case 0:
                    statusValue = FolderKind2.first;
                    break;
                case 1:
                    statusValue = FolderKind2.second;
                    break;
                case 2:
                    statusValue = FolderKind2.third;
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", appointment.getStatus());
            }

            vevent.add(statusValue);
        }

        // The sequence number comes from the constructor and is 0 when none was given.
        vevent.add(new LongValue(this.sequenceNumber));
        vevent.add(new LocationText(appointment.getLocation()));

        // Recurrence is written only for the four supported pattern types.
        RecurrenceProperty recurrenceProperty = convertRecurrence(appointment.getRecurrence());
        if (recurrenceProperty != null) {
            vevent.add(recurrenceProperty);
        }

        // The HTML description carries a charset parameter, and it is written only when nonempty.
        if (!StringHelper.isNullOrEmpty(appointment.getHtmlDescription())) {
            ContentParameters param = new ContentParameters();
            param.addItem(new CharsetValue(zbnx.a(new byte[]{})));
            vevent.add(new EncodedStringValue(param, appointment.getHtmlDescription()));
        }

        // Attachments whose part conversion returns null are left out.
        Iterator attachmentIterator = appointment.getAttachments().iterator();
        while (attachmentIterator.hasNext()) {
            EncodedAttachmentData part = ((Attachment) attachmentIterator.next()).toPart();
            if (part != null) {
                vevent.add(part);
            }
        }

        // Each extra date becomes its own field holding one date value.
        for (DateTime item : appointment.dateItems) {
            PropertyAttribute attrib = new PropertyAttribute();
            attrib.addValue(new CurrentDateTime(item.Clone()));
            vevent.add(new MappedPropertyString(attrib));
        }

        HeaderCollection2 calendar = new HeaderCollection2();
        // The calendar header holds the method, the unique id field and an empty content type, in
        // that order.
        AuthenticationMethod method = AuthenticationMethod.fromCode(this.methodCode);

        calendar.add(method != null ? method : AuthenticationMethod.second);
        calendar.add(new UidValue(this.uniqueId));
        calendar.add(ContentType2.EMPTY);

        // Zone components go first, then the main event with its alarms, then the related events.
        // Parsing reads zones and events from the same list, so this order keeps zones ahead of
        // the events that use them.
        PropertyList2 events = new PropertyList2();

        // The start zone is written when the start is set. The end zone is written only when its
        // id differs from the start zone's, so a shared zone is defined once.
        if (appointment.getStartTimeZoneEntry() != null && DateTime.op_Inequality(appointment.getStartDateTime(), DateTime.MinValue)) {
            events.addItem(createTimeZoneComponent(appointment.getStartTimeZoneEntry(), appointment.getStartDateTime().Clone()));
        }

        if (appointment.getStartTimeZoneEntry() != null && appointment.getEndTimeZoneEntry() != null
                && !StringHelper.isSameText(appointment.getStartTimeZoneEntry().getZoneId(), appointment.getEndTimeZoneEntry().getZoneId())
                && DateTime.op_Inequality(appointment.getEndDateTime(), DateTime.MinValue)) {
            events.addItem(createTimeZoneComponent(appointment.getEndTimeZoneEntry(), appointment.getEndDateTime().Clone()));
        }

        PropertyList2 alarms = new PropertyList2();
        Iterator reminderIterator = appointment.getReminders().iterator();
        while (reminderIterator.hasNext()) {
            alarms.addItem(((AppointmentReminder) reminderIterator.next()).getValue());
        }

        events.addItem(new MapiRecord(vevent, alarms));
        if (appointment.extendedProperties != null) {
            // Related events are rewritten in place into the appointment's zones. Start and end go
            // through writeTimeZone, and the field from getHeaders goes through applyTimeZone,
            // which respects a zone that field already names.
            for (MapiRecord vev : appointment.extendedProperties) {
                this.writeTimeZone(vev.getStartTime(), appointment.getStartTimeZoneEntry());
                this.applyTimeZone(vev.getHeaders(), appointment.getStartTimeZoneEntry());
                this.writeTimeZone(vev.getEndTime(), appointment.getEndTimeZoneEntry());
                events.addItem(vev);
            }
        }

        HeaderBlock result = new HeaderBlock(calendar, events);
        // The finished container's text is logged before it is returned.
        Diagnostics.log(result.toString());

        return result;
    }

    /** 
     Applies the time zone.
     
     @param field The field.
     @param zoneConverter The zoneConverter.
    */
    private void applyTimeZone(DateField field, TimeZoneConverter zoneConverter) {
        // The field's own zone parameter is resolved by exact name, then by lookupZone. When none
        // is found, the field is handled exactly like writeTimeZone.
        DateTime dateTime = field.getDateValue().toDateTime().Clone();

        TimeZoneConverter fieldZone = null;
        HeaderField tzidHeader = field.getAttribute(zbnx.a(new byte[]{}));

        if ((tzidHeader != null) && !StringHelper.isNullOrEmpty(tzidHeader.getValue())) {
            fieldZone = TimeZoneResolver.findZone(tzidHeader.getValue());
            if (fieldZone == null) {
                fieldZone = TimeZoneResolver.lookupZone(tzidHeader.getValue(), false);
            }
        }

        if (fieldZone == null) {
            this.writeTimeZone(field, zoneConverter);
        } else {
            // A non-UTC value is treated as local to the field's zone and taken to UTC, and then
            // moved into the target zone and tagged. For example, 09:00 in UTC+1 with a UTC+3
            // target becomes 11:00.
            if (dateTime.getKind() != 1L) {
                DateTime.specifyKind(dateTime, 2L).CloneTo(dateTime);
                fieldZone.toUtc(dateTime).CloneTo(dateTime);
            }

            if (zoneConverter != null) {
                zoneConverter.toLocal(dateTime).CloneTo(dateTime);
                field.getAttributes().addItem(new TextItem(zoneConverter.getZoneId()));
                field.setTimeZone(new TimeZoneInfo(zoneConverter));
            }

            field.setDateTime(dateTime);
        }
    }

    /** 
     Writes the time zone.
     
     @param field The field.
     @param zoneConverter The zoneConverter.
     @return The DateField.
    */
    private DateField writeTimeZone(DateField field, TimeZoneConverter zoneConverter) {
        // The field is tagged with the zone id and zone info, and UTC values are converted to that
        // zone's local time; non-UTC values keep their clock time. It returns the same field so
        // the call can be nested in vevent.add.
        DateTime dateTime = field.getDateValue().toDateTime().Clone();
        if (zoneConverter != null) {
            field.getAttributes().addItem(new TextItem(zoneConverter.getZoneId()));
            field.setTimeZone(new TimeZoneInfo(zoneConverter));
            if (dateTime.getKind() == 1L) {
                zoneConverter.toLocal(dateTime.Clone()).CloneTo(dateTime);
            }
        }

        field.setDateTime(dateTime.Clone());
        return field;
    }

    /** 
     Creates the time zone component.
     
     @param zoneConverter The zoneConverter.
     @param time The time.
     @return The ZoneTime.
    */
    static ZoneTime createTimeZoneComponent(TimeZoneConverter zoneConverter, DateTime time) {
        // A kind-0 time becomes kind 2 so that toUtc treats it as local to the zone. The base
        // offset at that instant then selects a name pattern made of a sign and two-digit hours;
        // for example, minus five hours gives "-05".
        if (time.getKind() == 0L) {
            DateTime.specifyKind(time.Clone(), 2L).CloneTo(time);
        }

        DateTime utcDate = zoneConverter.toUtc(time.Clone()).Clone();
        TimeZoneConverter.OffsetPair offset = zoneConverter.getOffsetPair(utcDate.Clone()).getValue();
        TimeSpan offsetValue = offset.base.getValue().Clone();

        String oldTzFormat = zbnx.a(new byte[]{});
        String oldTzPattern = TimeSpan.op_LessThan(offsetValue, TimeSpan.Zero) ? StringHelper.format(oldTzFormat, new Object[] { StringHelper.join(new String[] { "-", IntFormatter.pad(offsetValue.negate().getHours(), "00") }) }) : StringHelper.format(oldTzFormat, new Object[] { StringHelper.join(new String[] { "+", IntFormatter.pad(offsetValue.getHours(), "00") }) });

        // The predefined components that match the pattern are searched in order. The first whose
        // name equals the zone id, or whose name resolves to that zone, is returned, and a
        // resolved match is renamed to the exact id.
        PropertyList2 patternTzz = ItemListFactory.buildSuiteByName(oldTzPattern);
        for (int index = 0; index < patternTzz.size(); index++) {
            ZoneTime part = (ZoneTime)patternTzz.get_Item(index);
            String name = part.getNameItem().getValue();

            if (StringHelper.isSameText(zoneConverter.getZoneId(), name)) {
                return part;
            }

            TimeZoneConverter foundZone = TimeZoneResolver.findZone(name);
            if (foundZone == null) {
                foundZone = TimeZoneResolver.lookupZone(name, false);
            }

            if (foundZone != null && StringHelper.isSameText(foundZone.getZoneId(), zoneConverter.getZoneId())) {
                if (!StringHelper.isSameText(part.getNameItem().getValue(), zoneConverter.getZoneId())) {
                    part.getNameItem().setValue(zoneConverter.getZoneId());
                }
                return part;
            }
        }

        // When no predefined component matches, two sub-components are built by hand. tzdst is the
        // base offset, and tzstd is the base plus the daylight amount when it is positive,
        // otherwise the base plus the transition offset. For example, base -5h with dst 1h gives
        // "-0400" and "-0500".
        HeaderCollection2 dstData = new HeaderCollection2();
        HeaderCollection2 stdData = new HeaderCollection2();
        TimeSpan tzdst = offset.base.getValue().Clone();
        TimeSpan tzstd = offset.base.getValue().Clone();

        TimeZoneConverter.TransitionInfo transition = zoneConverter.getTransition(offset.getTransitionRule(), utcDate.Clone()).getValue();
        if (TimeSpan.op_GreaterThan(offset.dst, TimeSpan.Zero)) {
            TimeSpan.op_Addition(offset.base.getValue(), offset.dst).CloneTo(tzstd);
        } else {
            TimeSpan.op_Addition(offset.base.getValue(), transition.offset).CloneTo(tzstd);
        }

        // A missing transition start or end is replaced with a fixed early date, so both
        // sub-components always carry a start value.
        DateTime transitionDate = (DateTime.op_Equality(transition.start, DateTime.MinValue) ? new DateTime(1601, 1, 1, 0, 0, 0) : transition.start).Clone();
        stdData.add(new CalendarDateTimeValue(transitionDate.toString(zbnx.a(new byte[]{}))));

        transitionDate = (DateTime.op_Equality(transition.end, DateTime.MinValue) ? new DateTime(1601, 1, 1, 0, 0, 0) : transition.end).Clone();
        dstData.add(new CalendarDateTimeValue(transitionDate.toString(zbnx.a(new byte[]{}))));
        // The two offsets are written crosswise: the first sub-component lists tzstd then tzdst,
        // and the second lists tzdst then tzstd. Each call gets a clone because formatUtcOffset
        // changes its argument.
        dstData.add(new MailboxProperty(formatUtcOffset(tzstd.Clone())));
        dstData.add(new AlternateMailboxProperty(formatUtcOffset(tzdst.Clone())));
        stdData.add(new MailboxProperty(formatUtcOffset(tzdst.Clone())));
        stdData.add(new AlternateMailboxProperty(formatUtcOffset(tzstd.Clone())));

        SortTable dst = new SortTable(dstData);
        SimpleRule std = new SimpleRule(stdData);

        HeaderCollection2 nameData = new HeaderCollection2();
        nameData.add(new NamedItem(zoneConverter.getZoneId()));
        PropertyList2 containers = new PropertyList2();
        containers.addItem(dst);
        containers.addItem(std);

        // The result holds the zone id as its name and the two sub-components in a fixed order.
        ZoneTime tzTime = new ZoneTime(nameData, containers);

        return tzTime;
    }

    /** 
     Formats the UTC offset.
     
     @param value The value.
     @return The String.
    */
    private static String formatUtcOffset(TimeSpan value) {
        // The result is a sign, two-digit hours and two-digit minutes; for example, minus five and
        // a half hours gives "-0530". Negative values are negated in place, so callers pass
        // clones.
        if (TimeSpan.op_LessThan(value, TimeSpan.Zero)) {
            value.negate().CloneTo(value);
            return StringHelper.join(new String[] { "-", IntFormatter.pad(value.getHours(), "00"), IntFormatter.pad(value.getMinutes(), "00") });
        }

        return StringHelper.join(new String[] { "+", IntFormatter.pad(value.getHours(), "00"), IntFormatter.pad(value.getMinutes(), "00") });
    }

    /** 
     The property map.
    */
    private final static LookupTable propertyMap = new LookupTable(
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        "0",
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{})
    );

}
