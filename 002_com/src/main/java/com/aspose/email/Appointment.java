package com.aspose.email;

import com.aspose.email.internal.common.Base642;
import com.aspose.email.internal.common.EnvironmentInfo;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.files.FileOpener;
import com.aspose.email.internal.objects.ObjectConverter;
import com.aspose.email.internal.stream.OutputStreamBridge;
import com.aspose.email.internal.stream.OutputStreamHandler;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

/**
 * A class that implements an API to compose, load and
 * save Appointment information.
 */
public class Appointment
{
    private DateTime createdDate = new DateTime();
    private DateTime lastModifiedDate = new DateTime();
    private LocationText locationText = new LocationText();
    private ItemSensitivity summaryText = new ItemSensitivity();
    /// <summary>
    /// Defines the descriptive text of a calendar item.
    /// </summary>
    private StringProperty descriptionText = new StringProperty();
    /// <summary>
    /// Whether the description is in html format.
    /// </summary>
    private boolean descriptionHtml;
    final List<String> textItems = new List<String>();
    final List<DateTime> dateItems = new List<DateTime>();
    private DateTime startDateTime = new DateTime();
    private DateTime endDateTime = new DateTime();
    private DateTime dateTimeStampValue = new DateTime();
    /// <summary>
    /// Initial requested attendee list.
    /// </summary>
    private MailAddressCollection attendees;
    /// <summary>
    /// Optional attendees list.
    /// </summary>
    MailAddressCollection optionalAttendees = new MailAddressCollection();
    /// <summary>
    /// Organizer of request.
    /// </summary>
    private MailAddress organizer;
    /// <summary>
    /// Sequence ID.
    /// </summary>
    String sequenceId;
    /// <summary>
    /// Recurrence rule of appointment.
    /// </summary>
    private RecurrencePattern recurrence;
    private int sequenceNumber;
    /// <summary>
    /// Type of iCal message; 2 by default.
    /// </summary>
    int methodType;
    private final AppointmentReminderCollection reminders = new AppointmentReminderCollection();
    private final AttachmentCollection attachments = new AttachmentCollection();
    private int flags;
    /// <summary>
    /// Explicit time zones to resolve start/end times of appointment.
    /// </summary>
    private final Dictionary<String, TimeZoneConverter> timeZones = new Dictionary<String, TimeZoneConverter>();
    /// <summary>
    /// Time zone name of the start date.
    /// </summary>
    private String startTimeZone;
    /// <summary>
    /// Time zone name of the end date.
    /// </summary>
    private String endTimeZone;
    private int appointmentClass = -1;
    private int microsoftImportance = -1;
    private int microsoftBusyStatus = -1;
    private int microsoftIntendedStatus = -1;
    private int transparency = 2;
    private int status = 1;
    /// <summary>
    /// HTML description of the appointment.
    /// </summary>
    private String htmlDescription;
    long sequenceFlags;
    boolean timeZoneResolved = false;
    Dictionary<PropertyDescriptor, Object> propertyMap = new Dictionary<PropertyDescriptor, Object>();
    IGenericList<MapiRecord> extendedProperties;
    private final ObjectIdentifier uniqueIdentifier = new ObjectIdentifier();
    /// <summary>
    /// iCal version.
    /// </summary>
    private String version;
    
    /// <summary>
    /// Constructor that creates the appointment object with given properties.
    /// </summary>
    /// <param name="location">Location of appointment.</param>
    /// <param name="startDate">Start date of appointment.</param>
    /// <param name="endDate">End date of appointment.</param>
    /// <param name="organizer">Organizer, who creates appointment.</param>
    /// <param name="attendees">Invitation recipients.</param>
    public Appointment(String location, Date startDate, Date endDate, MailAddress organizer, MailAddressCollection attendees)
    {
        this(location, DateTime.fromJava(startDate), DateTime.fromJava(endDate), organizer, attendees);
    }
    
    Appointment(String location, DateTime startDate, DateTime endDate, MailAddress organizer, MailAddressCollection attendees)
    {
        this(location, StringHelper.EMPTY, StringHelper.EMPTY, startDate.Clone(), endDate.Clone(), organizer, attendees);
    }
    
    public Appointment(String location, String summary, String description, Date startDate, Date endDate, MailAddress organizer, MailAddressCollection attendees)
    {
        this(location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate), organizer, attendees);
    }
    
    Appointment(String location, String summary, String description, DateTime startDate, DateTime endDate, MailAddress organizer, MailAddressCollection attendees)
    {
        this(location, summary, description, startDate.Clone(), endDate.Clone(), organizer, attendees, (String)null);
    }
    
    public Appointment(String location, String summary, String description, Date startDate, Date endDate, MailAddress organizer, MailAddressCollection attendees, String uid)
    {
        this(location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate), organizer, attendees, uid);
    }
    
    Appointment(String location, String summary, String description, DateTime startDate, DateTime endDate, MailAddress organizer, MailAddressCollection attendees, String uid)
    {
        this();
        this.locationText = new LocationText(location);
        this.summaryText = new ItemSensitivity(summary);
        this.descriptionText = new StringProperty(description);
        startDate.CloneTo(this.startDateTime);
        endDate.CloneTo(this.endDateTime);
        this.organizer = organizer;
        this.attendees = attendees;
        this.recurrence = null;
        setUniqueId(uid);
        if (LicenseManager.isActivated())
            Metered.reportSingleUse();
    }
    
    Appointment(LocationText location, ItemSensitivity summary, StringProperty description, DateTime startDate, DateTime endDate, MailAddress organizer, MailAddressCollection attendees, String uid)
    {
        this();
        LocationText locationValue = location;
        if (locationValue == null)
            locationValue = new LocationText();
        
        this.locationText = locationValue;
        ItemSensitivity summaryValue = summary;
        if (summaryValue == null)
            summaryValue = new ItemSensitivity();
        
        this.summaryText = summaryValue;
        StringProperty descriptionValue = description;
        if (descriptionValue == null)
            descriptionValue = new StringProperty();
        
        this.descriptionText = descriptionValue;
        startDate.CloneTo(this.startDateTime);
        endDate.CloneTo(this.endDateTime);
        this.organizer = organizer;
        this.attendees = attendees;
        this.recurrence = null;
        setUniqueId(uid);
        if (LicenseManager.isActivated())
            Metered.reportSingleUse();
    }
    
    /// <summary>
    /// Constructor that creates the appointment object with given properties.
    /// </summary>
    /// <param name="location">Location of appointment.</param>
    /// <param name="summary">Summary of appointment.</param>
    /// <param name="description">Description of appointment.</param>
    /// <param name="startDate">Start date of appointment.</param>
    /// <param name="endDate">End date of appointment.</param>
    /// <param name="organizer">Organizer, who creates appointment.</param>
    /// <param name="attendees">Invitation recipients.</param>
    /// <param name="recurrencePattern"> The recurrence pattern of an appointment.</param>
    public Appointment(String location, String summary, String description, Date startDate, Date endDate, MailAddress organizer, MailAddressCollection attendees, RecurrencePattern recurrencePattern)
    {
        this(location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate), organizer, attendees, recurrencePattern);
    }
    
    Appointment(String location, String summary, String description, DateTime startDate, DateTime endDate, MailAddress organizer, MailAddressCollection attendees, RecurrencePattern recurrencePattern)
    {
        this(location, summary, description, startDate.Clone(), endDate.Clone(), organizer, attendees, null, recurrencePattern);
    }
    
    public Appointment(String location, String summary, String description, Date startDate, Date endDate, MailAddress organizer, MailAddressCollection attendees, String uid, RecurrencePattern recurrencePattern)
    {
        this(location, summary, description, DateTime.fromJava(startDate), DateTime.fromJava(endDate), organizer, attendees, uid, recurrencePattern);
    }
    
    Appointment(String location, String summary, String description, DateTime startDate, DateTime endDate, MailAddress organizer, MailAddressCollection attendees, String uid, RecurrencePattern recurrencePattern)
    {
        this();
        this.locationText = new LocationText(location);
        this.summaryText = new ItemSensitivity(summary);
        this.descriptionText = new StringProperty(description);
        startDate.CloneTo(this.startDateTime);
        endDate.CloneTo(this.endDateTime);
        this.organizer = organizer;
        this.attendees = attendees;
        this.recurrence = recurrencePattern;
        setUniqueId(uid);
        if (LicenseManager.isActivated())
            Metered.reportSingleUse();
    }
    
    Appointment(LocationText location, ItemSensitivity summary, StringProperty description, DateTime startDate, DateTime endDate, MailAddress organizer, MailAddressCollection attendees, String uid, RecurrencePattern recurrencePattern)
    {
        this();
        LocationText locationValue = location;
        if (locationValue == null)
            locationValue = new LocationText();
        
        this.locationText = locationValue;
        ItemSensitivity summaryValue = summary;
        if (summaryValue == null)
            summaryValue = new ItemSensitivity();
        
        this.summaryText = summaryValue;
        StringProperty descriptionValue = description;
        if (descriptionValue == null)
            descriptionValue = new StringProperty();
        
        this.descriptionText = descriptionValue;
        startDate.CloneTo(this.startDateTime);
        endDate.CloneTo(this.endDateTime);
        this.organizer = organizer;
        this.attendees = attendees;
        this.recurrence = recurrencePattern;
        setUniqueId(uid);
        if (LicenseManager.isActivated())
            Metered.reportSingleUse();
    }
    
    Appointment()
    {
        methodType = 2;
    }
    
    /// <summary>
    /// Gets map of updated property values.
    /// </summary>
    final Dictionary<PropertyDescriptor, Object> getPropertyMap()
    {
        return this.propertyMap;
    }
    
    /// <summary>
    /// Location of Event
    /// </summary>
    public final String getLocation()
    {
        return locationText.getValue();
    }
    
    public final void setLocation(String value)
    {
        locationText.setValue(value);
    }
    
    public final int getAppointmentClass()
    {
        return appointmentClass;
    }
    
    public final void setAppointmentClass(int value)
    {
        appointmentClass = value;
    }
    
    public final int getMicrosoftImportance()
    {
        return microsoftImportance;
    }
    
    public final void setMicrosoftImportance(int value)
    {
        microsoftImportance = value;
    }
    
    public final int getMicrosoftBusyStatus()
    {
        return microsoftBusyStatus;
    }
    
    public final void setMicrosoftBusyStatus(int value)
    {
        microsoftBusyStatus = value;
    }
    
    public final int getMicrosoftIntendedStatus()
    {
        return microsoftIntendedStatus;
    }
    
    public final void setMicrosoftIntendedStatus(int value)
    {
        microsoftIntendedStatus = value;
    }
    
    public final int getTransparency()
    {
        return transparency;
    }
    
    public final void setTransparency(int value)
    {
        transparency = value;
    }
    
    public final int getStatus()
    {
        return status;
    }
    
    public final void setStatus(int value)
    {
        status = value;
    }
    
    /// <summary>
    /// Defines the subject of the calendar item.
    /// </summary>
    public final String getSummary()
    {
        return summaryText.getValue();
    }
    
    public final void setSummary(String value)
    {
        summaryText.setValue(value);
    }
    
    /// <summary>
    /// Provide more complete information of Appointment.
    /// </summary>
    public final String getDescription()
    {
        String text = this.descriptionText.getValue();
        return (text != null ? StringHelper.replace(text, zbnx.a(new byte[]{}), EnvironmentInfo.getNewLine()) : null);
    }
    
    public final void setDescription(String value)
    {
        this.descriptionText.setValue((value != null ? StringHelper.replace(value, EnvironmentInfo.getNewLine(), zbnx.a(new byte[]{})) : null));
    }
    
    /// <summary>
    /// HTML description of the appointment.
    /// </summary>
    public final String getHtmlDescription()
    {
        return htmlDescription;
    }
    
    public final void setHtmlDescription(String value)
    {
        htmlDescription = value;
    }
    
    /// <summary>
    /// Return true if DESCRIPTION field has content in HTML/HTM format, otherwise - false.
    /// </summary>
    @Deprecated 
    public final boolean isDescriptionHtml()
    {
        return descriptionHtml;
    }
    
    @Deprecated 
    public final void setDescriptionHtml(boolean value)
    {
        descriptionHtml = value;
    }
    
    /// <summary>
    /// Start date of Event
    /// </summary>
    public final Date getStartDate()
    {
        return JavaDateConverter.toJavaDate(getStartDateTime());
    }
    
    DateTime getStartDateTime()
    {
        return startDateTime;
    }
    
    public final void setStartDate(Date value)
    {
        setStartDateTime(DateTime.fromJava(value));
    }
    
    void setStartDateTime(DateTime time)
    {
        time.CloneTo(this.startDateTime);
    }
    
    /// <summary>
    /// End date of Event
    /// </summary>
    public final Date getEndDate()
    {
        return JavaDateConverter.toJavaDate(getEndDateTime());
    }
    
    DateTime getEndDateTime()
    {
        return endDateTime;
    }
    
    public final void setEndDate(Date value)
    {
        setEndDateTime(DateTime.fromJava(value));
    }
    
    void setEndDateTime(DateTime time)
    {
        time.CloneTo(this.endDateTime);
    }
    
    /// <summary>
    /// Refers to the date-time that the calendar information was created by the calendar client or organizer. 
    /// </summary>
    public final Date getDateTimeStamp()
    {
        return DateTime.toJava(getDateTimeStampValue());
    }
    
    DateTime getDateTimeStampValue()
    {
        return dateTimeStampValue.Clone();
    }
    
    public final void setDateTimeStamp(Date value)
    {
        setDateTimeStampValue(DateTime.fromJava(value));
    }
    
    void setDateTimeStampValue(DateTime time)
    {
        if (time == null)
            this.dateTimeStampValue = null;
        else
            time.CloneTo(this.dateTimeStampValue);
    }
    
    public final Date getCreatedDate()//Data created
    {
        return JavaDateConverter.toJavaDate(getCreatedDateTime());
    }
    
    DateTime getCreatedDateTime()
    {
        return createdDate;
    }
    
    public final void setCreatedDate(Date value)
    {
        setCreatedDateTime(DateTime.fromJava(value));
    }
    
    void setCreatedDateTime(DateTime time)
    {
        time.CloneTo(this.createdDate);
    }
    
    public final Date getLastModifiedDate()// Data last modified
    {
        return JavaDateConverter.toJavaDate(getLastModifiedDateTime());
    }
    
    DateTime getLastModifiedDateTime()
    {
        return lastModifiedDate;
    }
    
    public final void setLastModifiedDate(Date value)
    {
        setLastModifiedDateTime(DateTime.fromJava(value));
    }
    
    void setLastModifiedDateTime(DateTime time)
    {
        time.CloneTo(this.lastModifiedDate);
    }
    
    /// <summary>
    /// Initial requested attendee list.
    /// </summary>
    public final MailAddressCollection getAttendees()
    {
        return attendees;
    }
    
    public final void setAttendees(MailAddressCollection value)
    {
        attendees = value;
    }
    
    /// <summary>
    /// Optional attendees list.
    /// Gets a list of optional attendees for scheduled calendar item.
    /// </summary>
    public final MailAddressCollection getOptionalAttendees()
    {
        return optionalAttendees;
    }
    
    /// <summary>
    /// Organizer of request.
    /// </summary>
    public final MailAddress getOrganizer()
    {
        return organizer;
    }
    
    public final void setOrganizer(MailAddress value)
    {
        organizer = value;
    }
    
    /// <summary>
    /// Recurrence rule of appointment.
    /// </summary>
    public final RecurrencePattern getRecurrence()
    {
        return recurrence;
    }
    
    public final void setRecurrence(RecurrencePattern value)
    {
        recurrence = value;
    }
    
    /// <summary>
    /// Gets or sets sequence ID.
    /// </summary>
    public final String getSequenceId()
    {
        return sequenceId;
    }
    
    final void setSequenceId(String sequenceId)
    {
        long[] sequenceFlagsRef = new long[] { sequenceFlags };boolean res = !Base642.tryParse(sequenceId, sequenceFlagsRef);
        sequenceFlags = sequenceFlagsRef[0];
        if (res)
        {
            throw new FormatException(zbnx.a(new byte[]{}));
        }
        
        this.sequenceId = sequenceId;
    }
    
    /// <summary>
    /// Gets or sets iCal document version.
    /// </summary>
    public final String getVersion()
    {
        return version;
    }
    
    final void setVersion(String value)
    {
        version = value;
    }
    
    /// <summary>
    /// Flag of message.
    /// </summary>
    public final int getFlags()
    {
        return flags;
    }
    
    public final void setFlags(int value)
    {
        flags = value;
    }
    
    /// <summary>
    /// Type of iCal message; 2 by default.
    /// </summary>
    public final int getMethodType()
    {
        return methodType;
    }
    
    public final void setMethodType(int value)
    {
        methodType = value;
    }
    
    /// <summary>
    /// Reminders of the appointment.
    /// </summary>
    public final AppointmentReminderCollection getReminders()
    {
        return this.reminders;
    }
    
    public final AttachmentCollection getAttachments()
    {
        return this.attachments;
    }
    
    /// <summary>
    /// Gets time zone abbreviation for <see cref="StartDate"/> of appointment.
    /// </summary>
    public final String getStartTimeZone()
    {
        return startTimeZone;
    }
    
    /// <summary>
    /// Sets time zone abbreviation for <see cref="StartDate"/> of appointment.
    /// </summary>
    public final void setStartTimeZone(String value)
    {
        Guard.requireNonNull(value, zbnx.a(new byte[]{}));
        if (StringHelper.areEqual(this.startTimeZone, value))
            return;
        
        TimeZoneConverter zone = findTimeZone(value);
        if (zone == null)
            throw new AsposeException(zbnx.a(new byte[]{}));
        
        this.startTimeZone = zone.getName();
        updateTimeZones(zone);
    }
    
    /// <summary>
    /// Gets time zone name for <see cref="EndDate"/> of appointment.
    /// </summary>
    public final String getEndTimeZone()
    {
        return endTimeZone;
    }
    
    /// <summary>
    /// Sets time zone name for <see cref="EndDate"/> of appointment.
    /// </summary>
    public final void setEndTimeZone(String value)
    {
        Guard.requireNonNull(value, zbnx.a(new byte[]{}));
        if (StringHelper.areEqual(this.endTimeZone, value))
            return;
        
        TimeZoneConverter zone = findTimeZone(value);
        if (zone == null)
            throw new AsposeException(zbnx.a(new byte[]{}));
        
        this.endTimeZone = zone.getName();
        updateTimeZones(zone);
    }
    
    /// <summary>
    /// Gets time zone data corresponding to given <see cref="StartTimeZone"/>.
    /// </summary>
    final TimeZoneConverter getStartTimeZoneEntry()
    {
        if (startTimeZone == null || !timeZones.containsKey(startTimeZone))
            return null;
        
        return timeZones.get_Item(startTimeZone);
    }
    
    /// <summary>
    /// Sets time zone data corresponding to given <see cref="StartTimeZone"/>.
    /// </summary>
    final void setStartTimeZoneEntry(TimeZoneConverter zone)
    {
        Guard.requireNonNull(zone, zbnx.a(new byte[]{}));
        if (StringHelper.areEqual(startTimeZone, zone.getName()))
            return;
        
        this.startTimeZone = zone.getName();
        updateTimeZones(zone);
    }
    
    /// <summary>
    /// Gets time zone data corresponding to given <see cref="EndTimeZone"/>.
    /// </summary>
    final TimeZoneConverter getEndTimeZoneEntry()
    {
        if (endTimeZone == null || !timeZones.containsKey(endTimeZone))
            return null;
        
        return timeZones.get_Item(endTimeZone);
    }
    
    /// <summary>
    /// Sets time zone data corresponding to given <see cref="EndTimeZone"/>.
    /// </summary>
    final void setEndTimeZoneEntry(TimeZoneConverter zone)
    {
        Guard.requireNonNull(zone, zbnx.a(new byte[]{}));
        if (StringHelper.areEqual(endTimeZone, zone.getName()))
            return;
        
        this.endTimeZone = zone.getName();
        updateTimeZones(zone);
    }
    
    final int getSequenceNumber()
    {
        return this.sequenceNumber;
    }
    
    final void setSequenceNumber(int sequenceNumber)
    {
        this.sequenceNumber = sequenceNumber;
    }
    
    /// <summary>
    /// Resets current explicit time-zone setup to default values. Local time zone is set.
    /// </summary>
    public final void resetTimeZone()
    {
        this.timeZones.clear();
        TimeZoneConverter zone = TimeZoneResolver.findLocalZone();
        this.timeZones.addItem(zone.getName(), zone);
        this.startTimeZone = zone.getName();
        this.endTimeZone = zone.getName();
    }
    
    /// <summary>
    /// Sets new time zone value for appointment.
    /// </summary>
    /// <param name="tzName">Abbreviation of new time zone.</param>
    public final void setTimeZone(String tzName)
    {
        setStartTimeZone(tzName);
        setEndTimeZone(tzName);
    }
    
    /// <summary>
    /// Request apointment with sequence number 0 and the given method type.
    /// Returns the appointment as <see cref="AlternateView"/>.
    /// </summary>
    public final AlternateView requestApointmentByMethodType(int methodType)
    {
        AppointmentIcsSaveOptions options = new AppointmentIcsSaveOptions();
        options.setAction(0);
        options.setSequenceId(0);
        options.setMethodType(methodType);
        return buildIcsView(options);
    }
    
    /// <summary>
    /// Request apointment with sequence number 0.
    /// Returns the appointment as <see cref="AlternateView"/>.
    /// </summary>
    public final AlternateView requestApointment()
    {
        return requestApointment(0);
    }
    
    /// <summary>
    /// Request apointment with the given sequence number.
    /// Returns the appointment as <see cref="AlternateView"/>.
    /// </summary>
    public final AlternateView requestApointment(int seqId)
    {
        AppointmentIcsSaveOptions options = new AppointmentIcsSaveOptions();
        options.setAction(0);
        options.setSequenceId(seqId);
        return buildIcsView(options);
    }
    
    /// <summary>
    /// Cancels appointment with sequence id = 2 and returns <see cref="AlternateView"/> class.
    /// </summary>
    public final AlternateView cancelAppointment()
    {
        return cancelAppointment(2);
    }
    
    /// <summary>
    /// Cancels appointment with the given sequence id and returns <see cref="AlternateView"/> class.
    /// </summary>
    public final AlternateView cancelAppointment(int seqId)
    {
        AppointmentIcsSaveOptions options = new AppointmentIcsSaveOptions();
        options.setAction(2);
        options.setSequenceId(seqId);
        options.setMethodType(5);
        return buildIcsView(options);
    }
    
    /// <summary>
    /// Updates appointment with sequence id = 1 and returns <see cref="AlternateView"/> class.
    /// </summary>
    public final AlternateView updateAppointment()
    {
        return updateAppointment(1);
    }
    
    /// <summary>
    /// Updates appointment with the given sequence id and returns <see cref="AlternateView"/> class.
    /// </summary>
    public final AlternateView updateAppointment(int seqId)
    {
        AppointmentIcsSaveOptions options = new AppointmentIcsSaveOptions();
        options.setAction(1);
        options.setSequenceId(seqId);
        return buildIcsView(options);
    }
    
    /// <summary>
    /// Converts appointment to mail message with desired parameters (iCal REQUEST, UPDATE, CANCEL) and base method returns <see cref="MailMessage"/> class.
    /// </summary>
    /// <param name="action">Appointment action to create (iCal REQUEST, UPDATE, CANCEL).</param>
    /// <param name="seqId">New sequence ID of appointment.</param>
    /// <returns>Returns MailMessage representation of iCal document.</returns>
    public final MailMessage toMailMessage(int action, int seqId)
    {
        MailMessage message = new MailMessage();
        AlternateView view = null;
        switch (action)
        {
            case 0:
                view = requestApointment(seqId);
                break;
            case 1:
                view = updateAppointment(seqId);
                break;
            case 2:
                view = cancelAppointment(seqId);
                break;
            default:
                break;
        }
        message.getAlternateViews().addItem(view);
        return message;
    }
    
    /// <summary>
    /// Converts appointment to mail message with desired action. 
    /// Base method returns <see cref="MailMessage"/> object.
    /// </summary>
    /// <param name="action">Appointment action to create (iCal REQUEST, UPDATE, CANCEL).</param>
    /// <returns>Returns MailMessage representation of iCal document.</returns>
    public final MailMessage toMailMessage(int action)
    {
        MailMessage message = new MailMessage();
        AlternateView view = null;
        switch (action)
        {
            case 0:
                view = requestApointment();
                break;
            case 1:
                view = updateAppointment();
                break;
            case 2:
                view = cancelAppointment();
                break;
            default:
                break;
        }
        message.getAlternateViews().addItem(view);
        return message;
    }
    
    /// <summary>
    /// Converts appointment to mail message and returns MailMessage class.
    /// </summary>
    /// <returns>Returns MailMessage representation of iCal document.</returns>
    public final MailMessage toMailMessage()
    {
        MailMessage message = new MailMessage();
        AppointmentIcsSaveOptions options = new AppointmentIcsSaveOptions();
        options.setMethodType((getMethodType() == 0 ? 2 : getMethodType()));
        options.setSequenceId(0);
        AlternateView view = buildIcsView(options);
        message.getAlternateViews().addItem(view);
        return message;
    }
    
    public final MapiMessage toMapiMessage()
    {
        return new AppointmentConverter(this).getCalendar().toMapiMessage();
    }
    
    private AlternateView buildIcsView(AppointmentIcsSaveOptions options)
    {
        final MemoryStream stream = new MemoryStream();
        new CalendarWriter(stream, options).write(this);
        AuthenticationMethod authenticationMethod = AuthenticationMethod.fromCode(options.getMethodType());
        if (authenticationMethod == null)
            authenticationMethod = AuthenticationMethod.Kind2;
        
        String contentType = formatEmpty(authenticationMethod.getValue(), zbnx.a(new byte[]{}));
        AlternateView view = new AlternateView(stream, new ContentType(contentType));
        view.setTransferEncoding(1);
        view.getContentPart().update();
        view.appointment = this;
        return view;
    }
    
    public final String getAppointmentHtml()
    {
        if (!StringHelper.isNullOrEmpty(htmlDescription))
        {
            return StringHelper.replace(htmlDescription, zbnx.a(new byte[]{}), "\n");
        }
        
        return getAppointmentText(new AppointmentFormattingOptions(false));
    }
    
    /// <summary>
    /// Returns appointment description in text format using default text options.
    /// </summary>
    public final String getAppointmentText()
    {
        return getAppointmentText(new AppointmentFormattingOptions(true));
    }
    
    /// <summary>
    /// Returns appointment description in text format using given options.
    /// </summary>
    /// <param name="formattingOptions">An instance of the <see cref="AppointmentFormattingOptions"/> class.</param>
    /// <returns>Returns appointment description in text format using given options.</returns>
    public final String getAppointmentText(AppointmentFormattingOptions formattingOptions)
    {
        if (formattingOptions == null)
            throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
        
        TextBuilder builder = new TextBuilder();
        boolean escapeHtml = !formattingOptions.isTextFormat();
        if (!formattingOptions.isTextFormat())
        {
            builder.appendLine(zbnx.a(new byte[]{}));
            builder.appendLine(zbnx.a(new byte[]{}));
            builder.appendLine(formatField(summaryText.getValue(), zbnx.a(new byte[]{}), true));
            builder.appendLine(zbnx.a(new byte[]{}));
            builder.appendLine(zbnx.a(new byte[]{}));
            builder.appendLine(zbnx.a(new byte[]{}));
        }
        
        builder.appendLine(formatField(getSummary(), formattingOptions.getTitleFormat(), escapeHtml));
        if (getOrganizer() != null)
            builder.appendLine(formatField(getOrganizerLabel(), formattingOptions.getOrganizerFormat(), escapeHtml));
        builder.appendLine(formatField(StringHelper.concat(StringHelper.concat(getStartDateTime().toLongDateString(), " "), getStartDateTime().toLongTimeString()), formattingOptions.getStartDateFormat(), false));
        builder.appendLine(formatField(StringHelper.concat(StringHelper.concat(getEndDateTime().toLongDateString(), " "), getEndDateTime().toLongTimeString()), formattingOptions.getEndDateFormat(), false));
        if (getStartTimeZoneEntry() != null)
            builder.appendLine(formatField(getStartTimeZoneEntry().getDisplayName(), formattingOptions.getTimezoneFormat(), false));
        
        if (getLocation() != null)
            builder.appendLine(formatField(getLocation(), formattingOptions.getLocationFormat(), escapeHtml));
        
        builder.appendLine(formatField(getDescription(), formattingOptions.getDescriptionFormat(), escapeHtml));
        if (formattingOptions.isTextFormat())
            return builder.toString();
        
        builder.append(zbnx.a(new byte[]{}));
        builder.append(zbnx.a(new byte[]{}));
        if (StringHelper.isNullOrEmpty(formattingOptions.getCssStyles()))
            return builder.toString();
        
        return applyCssStyles(formattingOptions, builder);
    }
    
    private static String applyCssStyles(AppointmentFormattingOptions formattingOptions, TextBuilder builder)
    {
        String s = builder.toString();
        int index = 0;
        index = StringHelper.indexOf(s, zbnx.a(new byte[]{}), EncodingHelper.getDefaultCodePageIndex());
        if (index > 0)
        {
            return StringHelper.insert(s, index, formattingOptions.getCssStyles());
        }
        
        index = StringHelper.indexOf(s, zbnx.a(new byte[]{}), EncodingHelper.getDefaultCodePageIndex());
        if (index > 0)
            return StringHelper.insert(s, index + 6, StringHelper.format(zbnx.a(new byte[]{}), new Object[] { formattingOptions.getCssStyles() }));
        
        return s;
    }
    
    private String getOrganizerLabel()
    {
        String label = StringHelper.EMPTY;
        if (!StringHelper.isNullOrEmpty(getOrganizer().getDisplayName()))
            label = getOrganizer().getDisplayName();
        
        if (!StringHelper.isNullOrEmpty(getOrganizer().getAddress()))
            label = (label.length() > 0 ? StringHelper.concatAll(new String[] { "\"", label, zbnx.a(new byte[]{}), getOrganizer().getAddress(), ">" }) : getOrganizer().getAddress());
        
        return label;
    }
    
    /// <summary>
    /// Saves the appointment to the given file.
    /// </summary>
    /// <param name="filePath">A file name where apointment will save.</param>
    public final void save(String filePath)
    {
        save(filePath, 0);
    }
    
    /// <summary>
    /// Saves the appointment to the given file in the given format.
    /// </summary>
    /// <param name="filePath">A file name where apointment will save.</param>
    /// <param name="saveFormat">The save file format.</param>
    public final void save(String filePath, int saveFormat)
    {
        final AppointmentSaveOptions options;
        switch (saveFormat)
        {
            case 0:
                options = AppointmentIcsSaveOptions.getDefault();
                break;
            case 1:
                options = new AppointmentMsgSaveOptions();
                break;
            default:
                throw new NotSupportedException(StringHelper.format(zbnx.a(new byte[]{}), new Object[] { EnumExtensions.toString(AppointmentSaveFormat.class, saveFormat) }));
        }
        
        save(filePath, options);
    }
    
    public final void save(String filePath, AppointmentSaveOptions saveOptions)
    {
        if (StringHelper.isNullOrEmpty(filePath))
            throw new ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
        
        if (saveOptions == null)
        {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        
        FileStream stream = new FileStream(filePath, 2, 2);
        try
        {
            saveTo(stream, saveOptions);
            if (LicenseManager.isActivated())
                Metered.reportStreamUsage(stream);
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }
    }
    
    public final void save(final OutputStream outputStream)
    {
        OutputStreamBridge.process(new OutputStreamHandler(outputStream) {
            @Override
            public void handle(Stream stream) {
                saveTo(stream);
            }
        });
    }
    
    void saveTo(final Stream stream)
    {
        saveTo(stream, 0);
    }
    
    public final void save(final OutputStream outputStream, final int saveFormat)
    {
        OutputStreamBridge.process(new OutputStreamHandler(outputStream) {
            @Override
            public void handle(Stream stream) {
                saveTo(stream, saveFormat);
            }
        });
    }
    
    void saveTo(final Stream stream, int saveFormat)
    {
        final AppointmentSaveOptions options;
        switch (saveFormat)
        {
            case 0:
                options = AppointmentIcsSaveOptions.getDefault();
                break;
            case 1:
                options = new AppointmentMsgSaveOptions();
                break;
            default:
                throw new NotSupportedException(StringHelper.format(zbnx.a(new byte[]{}), new Object[] { EnumExtensions.toString(AppointmentSaveFormat.class, saveFormat) }));
        }
        
        saveTo(stream, options);
    }
    
    public final void save(final OutputStream outputStream, final AppointmentSaveOptions saveOptions)
    {
        OutputStreamBridge.process(new OutputStreamHandler(outputStream) {
            @Override
            public void handle(Stream stream) {
                saveTo(stream, saveOptions);
            }
        });
    }
    
    void saveTo(Stream stream, AppointmentSaveOptions options)
    {
        if (stream == null)
        {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        
        if (options == null)
        {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        
        if (!stream.canWrite())
        {
            throw new NotSupportedException(zbnx.a(new byte[]{}));
        }
        
        switch (options.getSaveFormat())
        {
            case 0:
                AppointmentIcsSaveOptions options1 = ObjectConverter.tryCast(options, AppointmentIcsSaveOptions.class);
                if (options1 == null)
                    throw new NotSupportedException(zbnx.a(new byte[]{}));
                
                new CalendarWriter(stream, options1).write(this);
                break;
            
            case 1:
                new AppointmentConverter(this).getCalendar().save(stream, 1);
                break;
            default:
                throw new NotSupportedException(StringHelper.format(zbnx.a(new byte[]{}), new Object[] { EnumExtensions.toString(AppointmentSaveFormat.class, options.getSaveFormat()) }));
        }
    }
    
    /// <summary>
    /// Loads appointment from ics file
    /// </summary>
    /// <param name="filePath">A file name where apointment will load.</param>
    public static Appointment load(String filePath)
    {
        return load(filePath, new AppointmentLoadOptions());
    }
    
    /// <summary>
    /// Load appointment from given file path with the <see cref="AppointmentLoadOptions"/> instance to control details of the load (for example, detect text encoding automatically).
    /// </summary>
    /// <param name="filePath">The input file name.</param>
    /// <param name="options">The <see cref="AppointmentLoadOptions"/> instance to control details of the load (for example, detect text encoding automatically).</param>
    /// <returns>A Appointment object instance loaded with the content from the provided file path.</returns>
    public static Appointment load(String filePath, AppointmentLoadOptions options)
    {
        if (StringHelper.isNullOrEmpty(filePath))
            throw new ArgumentException(zbnx.a(new byte[]{}));
        
        if (!FileOpener.exists(filePath))
            throw new FileNotFoundException(zbnx.a(new byte[]{}), filePath);
        
        FileStream stream = new FileStream(filePath, 3, 1);
        try
        {
            Appointment appointment = loadFromStreamWithOptions(stream, options);
            if (LicenseManager.isActivated())
                Metered.reportStreamUsage(stream);
            
            return appointment;
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }
    }
    
    /// <summary>
    /// Loads appointment from ics file with the given inputStream using default load options.
    /// </summary>
    /// <param name="inputStream">Input stream with ICS data.</param>
    /// <returns>New instance of <see cref="Appointment"/> class.</returns>
    public static Appointment load(InputStream inputStream)
    {
        return loadWithDefaultOptions(Stream.fromJava(inputStream));
    }
    
    static Appointment loadWithDefaultOptions(Stream stream)
    {
        return loadFromStreamWithOptions(stream, new AppointmentLoadOptions());
    }
    
    /// <summary>
    /// Generates an appointment from ics file with the given inputStream.
    /// </summary>
    /// <param name="inputStream">Input stream with ICS data.</param>
    /// <param name="applyLocalTimeZone">Flag which indicate that ApplyLocalTimeZone need be used for appointment start end time stamps.</param>
    /// <returns>New instance of <see cref="Appointment"/> class.</returns>
    public static Appointment load(InputStream inputStream, boolean applyLocalTimeZone)
    {
        return loadFromStreamWithTimeZone(Stream.fromJava(inputStream), applyLocalTimeZone);
    }
    
    static Appointment loadFromStreamWithTimeZone(Stream stream, boolean applyLocalTimeZone)
    {
        AppointmentLoadOptions options = new AppointmentLoadOptions();
        options.setApplyLocalTZ(applyLocalTimeZone);
        return loadFromStreamWithOptions(stream, options);
    }
    
    /// <summary>
    /// Load appointment from Stream with the <see cref="AppointmentLoadOptions"/> instance to control details of the load (for example, detect text encoding automatically).
    /// </summary>
    /// <param name="inputStream">Input stream with ICS data.</param>
    /// <param name="options">The <see cref="AppointmentLoadOptions"/> instance to control details of the load (for example, detect text encoding automatically).</param>
    /// <returns>A Appointment object instance loaded with the content from the provided stream.</returns>
    public static Appointment load(InputStream inputStream, AppointmentLoadOptions options)
    {
        return loadFromStreamWithOptions(Stream.fromJava(inputStream), options);
    }
    
    static Appointment loadFromStreamWithOptions(Stream stream, AppointmentLoadOptions options)
    {
        if (stream == null)
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        
        if (!stream.canRead())
            throw new NotSupportedException(zbnx.a(new byte[]{}));
        
        AppointmentLoadOptions options1 = options;
        if (options1 == null)
            options1 = new AppointmentLoadOptions();
        
        AppointmentLoadOptions options2 = options1;
        HeaderBlock headerBlock = HeaderBlock.parse(stream, options2.getDetectEncoding());
        if (LicenseManager.isActivated())
            Metered.reportSingleUse();
        
        // build appointment.
        return new AppointmentConverter(headerBlock, options2).getAppointment();
    }
    
    static String formatEmpty(String value, String format)
    {
        return StringHelper.format(zbnx.a(new byte[]{}), new Object[] {});
    }
    
    private TimeZoneConverter findTimeZone(String name)
    {
        if (timeZones.containsKey(name))
            return timeZones.get_Item(name);
        
        TimeZoneConverter zone = TimeZoneResolver.findZone(name);
        if (zone == null)
            zone = TimeZoneResolver.findZoneLenient(name);
        
        return zone;
    }
    
    private void updateTimeZones(TimeZoneConverter zone)
    {
        if (!timeZones.containsKey(zone.getName()))
            timeZones.addItem(zone.getName(), zone);
        
        // Drop zones no longer referenced by the start or end time zone.
        List<String> list = new List<String>();
        for (String key : timeZones.getKeys())
        {
            boolean used = (StringHelper.areEqual(startTimeZone, key) || StringHelper.areEqual(endTimeZone, key) ? true : false);
            if (!used)
                list.addItem(key);
        }
        
        for (String key : (List<String>) list)
        {
            timeZones.removeItemByKey(key);
        }
    }
    
    private static String formatField(String value, String format, boolean escape)
    {
        if (StringHelper.isNullOrEmpty(value))
            return StringHelper.EMPTY;
        
        if (escape)
            value = StringHelper.replace(HttpUtility.htmlEncode(value), "\n", zbnx.a(new byte[]{}));
        
        return StringHelper.format(format, new Object[] { value });
    }
    
    /// <summary>
    /// Specifies the unique identifier for this appointment.
    /// </summary>
    public final String getUniqueId()
    {
        return getUniqueIdentifier().getValue(IdentifierType.UNIQUE_ID);
    }
    
    public final void setUniqueId(String value)
    {
        getUniqueIdentifier().setValue(IdentifierType.UNIQUE_ID, value);
    }
    
    final ObjectIdentifier getUniqueIdentifier()
    {
        return uniqueIdentifier;
    }    
}
