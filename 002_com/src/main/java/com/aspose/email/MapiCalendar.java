/*
 * Models a calendar item over MAPI properties and converts it to an MSG message or to iCalendar
 * text. The start, end, location, sequence, busy status and state flags live in the inherited
 * property store under named ids, while the organizer, time zones, reminder, recurrence, attendees
 * and global object id are held in fields. A MapiMessage is read into those fields by the copying
 * constructor. toMapiMessage writes the fields back as properties, and buildIcsCalendar builds a
 * HeaderBlock with one main event plus one entry per recurrence exception. The save overloads all
 * end in writeToStream, which chooses the ICS or MSG path from the save format.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ContentDisposition;
import com.aspose.email.internal.core.Guid;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.io.StreamHandler;
import com.aspose.email.internal.io.StreamRunner;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.internal.util.Operators;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;
import java.util.Date;
import java.util.Iterator;

public final class MapiCalendar extends MapiMessageItemBase
{
	private MapiElectronicAddress organizer;
	/**
	 * Message class given to every calendar built by the no-argument constructor and the meeting
	 * constructors.
	 */
	private static final String MESSAGE_CLASS = TextDecoder.decode(new byte[] {});

	private MapiCalendarTimeZone startTimeZone;
	private MapiCalendarTimeZone endTimeZone;
	private String keyWords;
	private boolean allDay;
	/**
	 * Null until getRecurrence creates it lazily, setRecurrence assigns it, or the copying
	 * constructor finds a recurring message.
	 */
	private MapiCalendarEventRecurrence recurrence;
	private MapiCalendarAttendees attendees;
	/** 
	 Holds the GlobalObjectId of the appointment (PidLidGlobalObjectId).
	*/
	private byte[] globalObjectId;
	/**
	 * Declared final, so it is updated by copying into it with CloneTo rather than by
	 * reassignment; toMapiMessage writes it only when it differs from DateTime.MinValue.
	 */
	private final DateTime ownerCriticalChange = new DateTime();
	/**
	 * Always written by toMapiMessage, even when it is still 0.
	 */
	private int clientIntent;
	/** 
	 True if the appointment is an attendee counterproposal. False if the appointment is not an 
	 attendee counterproposal.
	*/
	private boolean counterProposal;
	/** 
	 Value that is set to true if a reminder alarm for the appointment has been set. 
	 Value that is set to false if no reminder alarm is present.
	*/
	private boolean reminderSet;
	/** 
	 Number of minutes before the start of the appointment that the reminder alarm is set to go off.
	*/
	private int reminderDelta;
	/** 
	 Holds the file of a media content file that serves as the sound for an appointment reminder.
	*/
	private String reminderFileParameter;

	// Message classes recognized when building the iCalendar representation.
	private static final LookupTable MESSAGE_CLASSES;
	/**
	 * The position of each entry is the case number that buildIcsCalendar switches on after
	 * upper-casing the message class, so reordering the entries changes which header each class
	 * gets.
	 */
	static
	{
		MESSAGE_CLASSES = new LookupTable(
			TextDecoder.decode(new byte[] {}), 
			TextDecoder.decode(new byte[] {}), 
			TextDecoder.decode(new byte[] {}), 
			TextDecoder.decode(new byte[] {}), 
			TextDecoder.decode(new byte[] {}));
	}

	/** Initializes a new instance of the MapiCalendar class.
	 */
	public MapiCalendar()
	{
		// PR_STORE_SUPPORT_MASK
		setPropertyLong(873267203L, 265849L);
		// Sets the message class, with empty strings for the other two members.
		setsIMapiMessageItemMembers(MESSAGE_CLASS, StringHelper.EMPTY, StringHelper.EMPTY);
		// State flags (named id 33303) start at 0 for a plain appointment; the meeting
		// constructors write 1 instead, and buildMainEvent writes attendees only when bit 0x0001
		// of this value is set.
		setLongPropertyById(0L, 33303, ControlKey.APPOINTMENT.getId());
		if (LicenseManager.isActivated())
			Metered.reportSingleUse();
	}

	/**
	 * java.util.Date arguments are converted to DateTime and passed to the package-private
	 * overload, which sets the fields through this().
	 */
	public MapiCalendar(String location, String summary, String description, java.util.Date startDate, java.util.Date endDate)
	{
		this(location, summary, description, JavaDateConverter.fromJavaDate(startDate), JavaDateConverter.fromJavaDate(endDate));
	}

	MapiCalendar(String location, String subject, String body, DateTime startDate, DateTime endDate)
	{
		this();
		setLocation(location);
		setSubject(subject);
		setBody(body);
		// Start and end are stored as named date properties rather than fields, so
		// getStartDateTime and getEndDateTime read them back from the property store.
		setStartDateTime(startDate.Clone());
		setEndDateTime(endDate.Clone());
	}

	/**
	 * Base constructor for meetings. It does not call this(), so it repeats the store mask and
	 * message class setup itself and sets the state flags to 1 in place of 0.
	 */
	MapiCalendar(String location, DateTime startDate, DateTime endDate, String organizer, MapiRecipientCollection appointmentRecipients)
	{
		setPropertyLong(873267203L, 265849L);
		setsIMapiMessageItemMembers(MESSAGE_CLASS, StringHelper.EMPTY, StringHelper.EMPTY);
		setStateFlags(1);
		// Built from the plain address string; the overload that takes a MapiElectronicAddress
		// replaces it afterwards.
		this.organizer = MapiElectronicAddress.to_MapiElectronicAddress(organizer);
		setLocation(location);
		setStartDateTime(startDate.Clone());
		setEndDateTime(endDate.Clone());
		// A fresh attendee set is created here, and the recipient collection is handed to it as
		// the appointment recipients.
		this.attendees = new MapiCalendarAttendees();
		this.attendees.setAppointmentRecipients(appointmentRecipients);
	}

	
	public MapiCalendar(String location, String summary, String description, java.util.Date startDate, java.util.Date endDate, String organizer, MapiRecipientCollection attendees)	
	{
		this(location, summary, description, JavaDateConverter.fromJavaDate(startDate), JavaDateConverter.fromJavaDate(endDate), organizer, attendees);
	}

	MapiCalendar(String location, String subject, String body, DateTime startDate, DateTime endDate, String organizer, MapiRecipientCollection appointmentRecipients)
	{
		this(location, startDate.Clone(), endDate.Clone(), organizer, appointmentRecipients);
		setSubject(subject);
		setBody(body);

		if (LicenseManager.isActivated())
			Metered.reportSingleUse();
	}

	public MapiCalendar(String location, String summary, String description, java.util.Date startDate, java.util.Date endDate, MapiElectronicAddress organizer, MapiRecipientCollection attendees)	
	{
		this(location, summary, description, JavaDateConverter.fromJavaDate(startDate), JavaDateConverter.fromJavaDate(endDate), organizer, attendees);
	}

	MapiCalendar(String location, String subject, String body, DateTime startDate, DateTime endDate, MapiElectronicAddress organizer, MapiRecipientCollection appointmentRecipients)
	{
		// Only the e-mail address goes down to the base constructor; assigning the full object on
		// the next line keeps the display name as well.
		this(location, startDate.Clone(), endDate.Clone(), (organizer == null ? null : organizer.getEmailAddress()), appointmentRecipients);
		this.organizer = organizer;
		setSubject(subject);
		setBody(body);

		if (LicenseManager.isActivated())
			Metered.reportSingleUse();
	}
	/** Initializes a new instance of the MapiCalendar class.
	 *
	 @param msg A MapiMessage that holds an appointment.
	*/

	MapiCalendar(MapiMessage msg)
	{
		this(msg, true);
	}

	/**
	 * Copies an existing message's property store and decodes the calendar-specific named
	 * properties into fields. When checkMessageClass is true, a class that matches none of the two
	 * exact values or the two prefixes is rejected with ArgumentException.
	 */
	MapiCalendar(MapiMessageItemBase msg, boolean checkMessageClass)
	{
		// The null test inside the super call keeps a null msg from failing with a
		// NullPointerException before the argument guard on the next line can run.
		super(msg == null ? null : msg.getProperties());
		ArgumentGuard.notNull(msg, TextDecoder.decode(new byte[] {}));
		this.codePage = msg.getCodePage();

		if (checkMessageClass)
			if (!StringHelper.areEqual(msg.getMessageClass(), TextDecoder.decode(new byte[] {}), (short)5)
				&& !StringHelper.startsWith(msg.getMessageClass(), TextDecoder.decode(new byte[] {}), (short)5)
				&& !StringHelper.startsWith(msg.getMessageClass(), TextDecoder.decode(new byte[] {}), (short)5)
				&& !StringHelper.areEqual(msg.getMessageClass(), TextDecoder.decode(new byte[] {}), (short)5))
			{
				throw new ArgumentException(TextDecoder.decode(new byte[] {}), 
					TextDecoder.decode(new byte[] {}));
			}

		// Copied before getStartDateTime and getEndDateTime are called below, because those
		// resolve named ids through this object's own mapping.
		this.setNamedPropertyMapping(msg.getNamedPropertyMapping());
		// PR_SENDER_EMAIL_ADDRESS and PR_SENDER_NAME
		String organizerEmail = msg.tryGetPropertyString(203358238L);
		String organizerName = msg.tryGetPropertyString(203030558L);

		// An organizer is created when either the sender address or the sender name is present;
		// with only a name, the address object stays empty except for its display name.
		if (!StringHelper.isNullOrEmpty(organizerEmail))
		{
			organizer = new MapiElectronicAddress(organizerEmail);
			organizer.setDisplayName(organizerName);
		}
		else if (!StringHelper.isNullOrEmpty(organizerName))
		{
			organizer = new MapiElectronicAddress();
			organizer.setDisplayName(organizerName);
		}

		keyWords = msg.getPropertyString(msg.getTagByName(TextDecoder.decode(new byte[] {})));
		// A missing all-day or reminder-set property reads as null and is treated as false.
		Boolean allDayValue = msg.getPropertyBoolean(msg.getTagById(33301)); //0x8215
		if (allDayValue == null)
			allDayValue = false;
		allDay = allDayValue;
		Boolean reminderSetValue = msg.getPropertyBoolean(msg.getTagById(34051)); //0x8503
		if (reminderSetValue == null)
			reminderSetValue = false;
		reminderSet = reminderSetValue;
		long reminderPropertyId = msg.getTagById(34049); //0x8501
		// The one-element array acts as an out parameter; it is filled beforehand with the field's
		// current value, which is 0 for a new object.
		int[] temp = { this.reminderDelta };
		msg.tryGetPropertyInt32(reminderPropertyId, temp);
		this.reminderDelta = temp[0];
		if (reminderDelta == 1525252321)
		{
			// marker value instead of a real delta; fall back to 15 minutes
			reminderDelta = 15;
		}
		reminderFileParameter = msg.tryGetPropertyString(msg.getTagById(34079)); //0x851F

		Boolean isRecurring = msg.getPropertyBoolean(msg.getTagById(33315)); //0x8223
		if (isRecurring == null)
			isRecurring = false;
		// The recurrence is parsed only when the recurring flag (0x8223) is true. When the start
		// or end whole-date properties are absent, so that they read as MinValue, they are filled
		// from the pattern's dates.
		if (isRecurring)
		{
			recurrence = new MapiCalendarEventRecurrence(msg);

			if (recurrence.getRecurrencePattern() != null)
			{
				if (DateTime.op_Equality(getStartDateTime(), DateTime.MinValue))
				{
					setStartDateTime(recurrence.getRecurrencePattern().getStartDateInternal().Clone());
				}
				if (DateTime.op_Equality(getEndDateTime(), DateTime.MinValue))
				{
					setEndDateTime(recurrence.getRecurrencePattern().getEndDateInternal().Clone());
				}
			}
		}
		// Attendees are always created from the message, even for a message that has no
		// recipients.
		attendees = new MapiCalendarAttendees(msg);
		globalObjectId = msg.tryGetPropertyData(msg.getTagById(3));

		long t = msg.getTagById(26);
		// Reads PidLidOwnerCriticalChange into the final field through a holder array, then copies
		// the result back into the field.
		DateTime[] times = { ownerCriticalChange };
		msg.tryGetDateTime(t, times);
		times[0].CloneTo(ownerCriticalChange);

		// When a start time zone definition is present, it is parsed and shared with the
		// recurrence pattern. When it is absent, a start DateTime of kind 0 is re-tagged as kind
		// 2, so later conversions do not treat it as unspecified.
		byte[] obj = msg.tryGetPropertyData(msg.getTagById(33374)); // 0x825E
		if (obj != null)
		{
			startTimeZone = MapiCalendarTimeZone.fromBytes(obj);
			if ((recurrence != null) && (recurrence.getRecurrencePattern() != null))
			{
				recurrence.getRecurrencePattern().setTimeZone(startTimeZone);
			}
		}
		else if (getStartDateTime().getKind() == 0L)
			setStartDateTime(DateTime.specifyKind(getStartDateTime(), 2L));
		obj = msg.tryGetPropertyData(msg.getTagById(33375)); // 0x825F
		if (obj != null)
		{
			endTimeZone = MapiCalendarTimeZone.fromBytes(obj);
		}
		else if (getEndDateTime().getKind() == 0L)
			setEndDateTime(DateTime.specifyKind(getEndDateTime(), 2L));
		// clientIntent is changed only when the property read succeeds; otherwise it keeps its
		// default of 0.
		final int tmp[] = { 0 };
		boolean intent = msg.tryGetPropertyInt32(msg.getTagById(21), tmp);
		int i = tmp[0];
		if (intent)
			clientIntent = i;
		// Exception attachments are skipped here; toMapiMessage adds them back through
		// embedExceptionIn for each exception in the pattern.
		for (MapiAttachment attachment : msg.getAttachments())
		{
			if (!MapiCalendarExceptionInfo.isExceptionAttachment(attachment))
			{
				super.attachments.addMapiAttachment(attachment.copy());
			}
		}
		setItemId(msg.getItemId());
	}
	
	/**
	 * Sets only the store support mask; no message class, state flags or metering are applied.
	 */
	MapiCalendar(long storeSupportMask)
	{
		setPropertyLong(873267203L, storeSupportMask);
	}

	/**
	 * The handler re-runs validateRecurrence each time the recurrence raises its changed event.
	 */
	private void attachRecurrenceHandler()
	{
		if (recurrence != null)
		{
			recurrence.changed.add(new EventHandler()
			{
				@Override
				public void invoke(Object sender, EventArgs e)
				{
					MapiCalendar.this.validateRecurrence(sender, e);
				}
			});
		}
	}

	/**
	 * Called with null arguments from setRecurrence, and from the change handler. It throws
	 * InvalidOperationException when the event's duration in minutes is greater than the value
	 * returned by getRecurrenceTypeCode for the current pattern.
	 */
	private void validateRecurrence(Object sender, EventArgs args)
	{
		if ((recurrence != null) && (recurrence.getRecurrencePattern() != null) && (getDurationInMinutes() > (recurrence.getRecurrencePattern().getRecurrenceTypeCode())))
		{
			throw new InvalidOperationException(TextDecoder.decode(new byte[] {}));
		}
	}

	private void detachRecurrenceHandler()
	{
		if (recurrence != null)
		{
			recurrence.changed.remove(new EventHandler()
			{
				@Override
				public void invoke(Object sender, EventArgs e)
				{
					MapiCalendar.this.validateRecurrence(sender, e);
				}
			});
		}
	}

	/**
	 * Builds the MSG form. It starts from the base conversion, adds copies of the attachments,
	 * then sets the message flags, organizer, recipients, reminder, global ids and change time,
	 * and finally the recurrence and time zone blobs.
	 */
	@Override
	MapiMessage toMapiMessage()
	{
		MapiMessage msg = super.toMapiMessage();
		boolean u = msg.isStoreUnicodeOk();

		// Copies are added, so the attachments in the returned message are separate objects from
		// the ones in super.attachments.
		for (MapiAttachment attachment : super.attachments)
		{
			msg.getAttachments().addMapiAttachment(attachment.copy());
		}
		// read flag
		long flags = 1L;
		// With one attachment the flags become 1 | 0x10 = 0x11; with none they stay 1.
		if (msg.getAttachments().size() != 0)
		{
			// PR_HASATTACH
			msg.setPropertyLong(236650507L, 1L);
			// has-attachment flag
			flags |= 0x10L;
		}
		msg.setMessageFlags(flags);
		// PR_DISPLAY_TO
		msg.setPropertyString(235143198L, "");

		applyOrganizer(msg);
		// Any recipients produced by the base conversion are cleared, so the attendee list is the
		// only source of recipients.
		msg.getRecipients().clear();

		// Copy the attendees into the MapiMessage.
		if ((attendees != null) && (attendees.getAppointmentRecipients() != null))
		{
			for (MapiRecipient recipient : attendees.getAppointmentRecipients())
			{
				msg.getRecipients().addMapiRecipient(recipient);
			}
			// PR_RESPONSE_REQUESTED, 1 = true, 0 = false
			msg.setPropertyLong(6488075L, attendees.getResponseRequested() ? 1 : 0);
		}

		msg.setBooleanPropertyById(isAllDay(), 33301, ControlKey.APPOINTMENT.getId()); // 0x8215
		msg.setBooleanPropertyById(reminderSet, 34051, ControlKey.COMMON.getId()); // 0x8503
		msg.setLongPropertyFromInt(reminderDelta, 34049, ControlKey.COMMON.getId()); // 0x8501
		// The two boolean flags and the sound file path are written only when a file parameter is
		// set.
		if (!StringHelper.isNullOrEmpty(reminderFileParameter))
		{
			msg.setBooleanPropertyById(true, 34078, ControlKey.COMMON.getId()); // 0x851E
			msg.setBooleanPropertyById(true, 34076, ControlKey.COMMON.getId()); // 0x851C
			msg.setTypedPropertyById(31, TextEncoding.getUnicode().getBytes(reminderFileParameter), 34079L, ControlKey.COMMON.getId()); // 0x851F, unicode string
		}

		// When no uid has been set, a fresh id is generated for this message only; it is not
		// stored back into globalObjectId, so getUid still returns the field's value.
		byte[] bids = globalObjectId;
		if (bids == null)
		{
			bids = CalendarHelper.generateId();
		}
		// The same bytes go into both the clean and the plain global object id properties.
		msg.setBinaryPropertyById(bids, 35, ControlKey.MEETING.getId()); // PidLidCleanGlobalObjectId
		msg.setBinaryPropertyById(bids, 3, ControlKey.MEETING.getId()); // PidLidGlobalObjectId
		if (DateTime.op_Inequality(ownerCriticalChange, DateTime.MinValue))
		{
			msg.setDatePropertyById(ownerCriticalChange.Clone(), 26, ControlKey.MEETING.getId()); // PidLidOwnerCriticalChange
		}

		msg.setLongPropertyFromInt(clientIntent, 21, ControlKey.CALENDAR_ASSISTANT.getId());

		// Runs before the start and end display time zones are written. It writes nothing unless a
		// recurrence pattern exists.
		applyRecurrence(msg);
		if (getStartDateTimeZone() != null)
		{
			// PidLidAppointmentTimeZoneDefinitionStartDisplay => 0x825E
			msg.setBinaryPropertyById(getStartDateTimeZone().toByteArray(), 33374, ControlKey.APPOINTMENT.getId());
		}
		if (getEndDateTimeZone() != null)
		{
			// PidLidAppointmentTimeZoneDefinitionEndDisplay => 0x825F
			msg.setBinaryPropertyById(getEndDateTimeZone().toByteArray(), 33375, ControlKey.APPOINTMENT.getId());
		}
		return msg;
	}

	/**
	 * Writes the recurrence blob and its related properties. For the time zone struct (0x8233),
	 * the first rule is taken from the recurrence's own TimeZoneStruct first, then from the recur
	 * definition, then from the start time zone.
	 */
	private void applyRecurrence(MapiMessage msg)
	{
		if ((recurrence == null) || (recurrence.getRecurrencePattern() == null))
			return;

		// Marks the message as recurring; the copying constructor reads this same flag back to
		// decide whether to parse a recurrence.
		msg.setBooleanPropertyById(true, 33315, ControlKey.APPOINTMENT.getId());
		SetCookieHeader tzdef = recurrence.getRecurrencePattern().getTimeZoneDefinition();

		// The pattern's time zone definition is formatted into text and parsed, so that its
		// friendly description can be stored under 0x8232.
		RecurrenceRule vEvent = RecurrenceRule.parse(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { tzdef }));

		if ((vEvent != null) && !StringHelper.isNullOrEmpty(vEvent.getFriendlyText()))
			msg.setStringByNamedId(vEvent.getFriendlyText(), 33330, ControlKey.APPOINTMENT.getId());

		MapiCalendarRecurrencePattern recPat = recurrence.getRecurrencePattern();

		// The event's own start and end are the defaults. A pattern date that is not MinValue
		// replaces them, while the event dates are still passed to the encoder as separate
		// arguments.
		DateTime start = getStartDateTime().Clone();
		DateTime end = getEndDateTime().Clone();
		// if the pattern has its own dates, use them
		if (DateTime.op_Inequality(recPat.getStartDateInternal(), DateTime.MinValue))
			recPat.getStartDateInternal().CloneTo(start);
		if (DateTime.op_Inequality(recPat.getEndDateInternal(), DateTime.MinValue))
			recPat.getEndDateInternal().CloneTo(end);

		MapiCalendarTimeZone tzStruct = recurrence.getAppointmentTimeZoneDefinitionRecur();
		if (tzStruct == null)
		{
			tzStruct = getStartDateTimeZone();
		}
		// A null result from the encoder leaves the recurrence blob unset; the fallback branch for
		// the start time zone below is also skipped in that case.
		byte[] patbytes = MapiCalendarRecurrencePatternFactory.toBytes(
			recPat, start.Clone(), end.Clone(), getStartDateTime().Clone(), getEndDateTime().Clone(),
			recurrence.getClipStartValue().Clone(), recurrence.getClipEndValue().Clone(), tzStruct, allDay);

		if (patbytes != null)
			msg.setBinaryPropertyById(patbytes, 33302, ControlKey.APPOINTMENT.getId());

		// Each exception writes itself into msg, along with any attachment it carries.
		Iterator iterator = recPat.getExceptions().iterator();
		while (iterator.hasNext())
		{
			((MapiCalendarExceptionInfo)iterator.next()).embedExceptionIn(this, msg);
		}
		// PidLidTimeZoneStruct (0x8233) always takes the first rule in the collection
		if ((recurrence.getTimeZoneStruct() != null)
			&& (recurrence.getTimeZoneStruct().getTimeZoneRules().size() > 0))
		{
			msg.setBinaryPropertyById(recurrence.getTimeZoneStruct().getTimeZoneRules().get_Item(0).toStructBytes(), 33331, ControlKey.APPOINTMENT.getId());
		}

		// The recur definition, when set, is written under 0x8260. Its first rule fills 0x8233
		// only when the recurrence's TimeZoneStruct supplied no rule.
		if (recurrence.getAppointmentTimeZoneDefinitionRecur() != null)
		{
			// PidLidAppointmentTimeZoneDefinitionRecur 0x8260
			msg.setBinaryPropertyById(recurrence.getAppointmentTimeZoneDefinitionRecur().toByteArray(), 33376, ControlKey.APPOINTMENT.getId());
			if ((recurrence.getTimeZoneStruct() == null)
				|| (recurrence.getTimeZoneStruct().getTimeZoneRules().size() == 0))
			{
				// only set if it wasn't done before
				if (recurrence.getAppointmentTimeZoneDefinitionRecur().getTimeZoneRules().size() > 0)
					msg.setBinaryPropertyById(recurrence.getAppointmentTimeZoneDefinitionRecur().getTimeZoneRules().get_Item(0).toStructBytes(), 33331, ControlKey.APPOINTMENT.getId());
			}
		}
		else if ((patbytes != null) && (getStartDateTimeZone() != null))
		{
			// Without a recur definition, the start time zone is used instead.
			MapiCalendarTimeZone tz = getStartDateTimeZone();
			if (tz.getTimeZoneRules().size() > 0)
			{
				// Sets bit 0x0001 on the first rule of the shared start time zone object itself.
				// The change stays on that object after this call returns.
				tz.getTimeZoneRules().get_Item(0).setTimeZoneFlags(tz.getTimeZoneRules().get_Item(0).getTimeZoneFlags() | 0x0001);
			}
			msg.setBinaryPropertyById(tz.toByteArray(), 33376, ControlKey.APPOINTMENT.getId());
			if ((recurrence.getTimeZoneStruct() == null)
				|| (recurrence.getTimeZoneStruct().getTimeZoneRules().size() == 0))
			{
				if (tz.getTimeZoneRules().size() > 0)
					msg.setBinaryPropertyById(tz.getTimeZoneRules().get_Item(0).toStructBytes(), 33331, ControlKey.APPOINTMENT.getId());
			}
		}
	}

	/** Gets or sets the organizer.
	 * @return The organizer.
	*/
	public final MapiElectronicAddress getOrganizer()
	{
		return organizer;
	}

	public final void setOrganizer(MapiElectronicAddress value)
	{
		organizer = value;
	}

	/** Gets or sets reminder delta in minutes. Represents the number of minutes before the 
	 start of the event when the reminder should appear.
	*/
	public final int getReminderDelta()
	{
		return reminderDelta;
	}

	public final void setReminderDelta(int value)
	{
		// The value passes through MathUtil.clip before it is stored.
		reminderDelta = MathUtil.clip(value);
	}

	/** Gets or sets remidner set.
	 * @return The reminder set.
	*/
	public final boolean getReminderSet()
	{
		return reminderSet;
	}

	public final void setReminderSet(boolean value)
	{
		reminderSet = value;
	}

	/** Gets or sets reminder File parameter, specifies the file that contains media content required for reminders.
	 * @return The reminder File parameter.
	*/
	public final String getReminderFileParameter()
	{
		return reminderFileParameter;
	}

	public final void setReminderFileParameter(String value)
	{
		reminderFileParameter = value;
	}

	/** Gets or sets appointment counter proposal.
	 * @return The counter proposal appointment.
	*/
	public final boolean getAppointmentCounterProposal()
	{
		return counterProposal;
	}

	public final void setAppointmentCounterProposal(boolean value)
	{
		counterProposal = value;
	}

	/** Gets or sets client intent.
	 * @return The client intent.
	*/
	public final int getClientIntent()
	{
		return clientIntent;
	}

	public final void setClientIntent(int value)
	{
		clientIntent = value;
	}

	/** Gets or sets time zone information for the event start time.
	 * @return The start date time zone.
	*/
	public final MapiCalendarTimeZone getStartDateTimeZone()
	{
		return startTimeZone;
	}

	/**
	 * The new zone's reference date is set from the current start. A start of MinValue, meaning
	 * unset, leaves the reference date unchanged, so the start should be set before the zone.
	 */
	public final void setStartDateTimeZone(MapiCalendarTimeZone value)
	{
		startTimeZone = value;
		if ((startTimeZone != null) && DateTime.op_Inequality(getStartDateTime(), DateTime.MinValue))
		{
			startTimeZone.setReferenceDate(getStartDateTime().Clone());
		}
	}

	/** Gets or sets time zone information for the event end time.
	 * @return The end date time zone.
	*/
	public final MapiCalendarTimeZone getEndDateTimeZone()
	{
		return endTimeZone;
	}

	public final void setEndDateTimeZone(MapiCalendarTimeZone value)
	{
		endTimeZone = value;
		if ((endTimeZone != null) && DateTime.op_Inequality(getStartDateTime(), DateTime.MinValue))
		{
			endTimeZone.setReferenceDate(getStartDateTime().Clone());
		}
	}

	/** Gets attendees of the invintation.
	 * @return The attendees.
	*/
	public final MapiCalendarAttendees getAttendees()
	{
		return attendees;
	}

	public final void setAttendees(MapiCalendarAttendees value)
	{
		attendees = value;
	}

	/** Gets or sets recurrence information of the event.
	 * @return The recurrence.
	*/
	public final MapiCalendarEventRecurrence getRecurrence()
	{
		// Never returns null. The first call creates an empty recurrence and registers the
		// validation handler on it.
		if (recurrence == null)
		{
			recurrence = new MapiCalendarEventRecurrence();
			attachRecurrenceHandler();
		}
		return recurrence;
	}

	/**
	 * The new recurrence is validated at once against the current start and end, so an invalid
	 * pattern throws InvalidOperationException from here.
	 */
	public final void setRecurrence(MapiCalendarEventRecurrence value)
	{
		detachRecurrenceHandler();
		recurrence = value;
		attachRecurrenceHandler();
		validateRecurrence((Object)null, (EventArgs)null);
	}

	/** Gets or sets a value indicating whether this is an all-day event.
	 * @return true if all day.
	*/
	public final boolean isAllDay()
	{
		return allDay;
	}

	public final void setAllDay(boolean value)
	{
		allDay = value;
	}

	/** Retrieves any keywords attached to the Appointment in a comma delimited format. 
	 @return The keywords.
	*/
	public final String getKeyWords()
	{
		return keyWords;
	}

	/** Sets a comma delimited string of keywords (categories)
	 @param value The key words.
	*/
	public final void setKeyWords(String value)
	{
		keyWords = value;
	}

	/** Gets or sets date and time for the beginning of the event.
	 @return The start date.
	*/
	public final Date getStartDate()
	{
		return JavaDateConverter.toJavaDate(getStartDateTime());
	}

	/**
	 * Prefers the named whole-date property 33293. When that id has no tag above 1, it falls back
	 * to the int32 date and time values under ids 13 and 14, decoded as DOS date and time. A value
	 * that is absent or not of type 3 counts as 0. With neither source present, the result is
	 * MinValue.
	 */
	DateTime getStartDateTime()
	{
		DateTime start = DateTime.MinValue.Clone();

		// PidLidAppointmentStartWhole
		long tag = getTagById(33293);
		if (tag > 1)
		{
			DateTime[] startDate = new DateTime[] { start };
			tryGetDateTime(tag, startDate);
			startDate[0].CloneTo(start);
		}
		else
		{
			int date, time;
			tag = getTagById(13);
			if (tag > 1)
			{
				MapiProperty prop = getProperties().get_Item(tag);
				date = (prop != null) && (prop.getDataType() == 3) ? prop.getInt32() : 0;
				tag = getTagById(14);
				prop = getProperties().get_Item(tag);
				time = (prop != null) && (prop.getDataType() == 3) ? prop.getInt32() : 0;
				CalendarHelper.fromDosDateTime(date, time).CloneTo(start);
			}
		}
		return start;
	}

	public final void setStartDate(java.util.Date value)
	{
		setStartDateTime(JavaDateConverter.fromJavaDate(value));
	}

	void setStartDateTime(DateTime value)
	{
		// The kind is reapplied to a clone, so the stored value keeps the caller's kind.
		setDatePropertyById(DateTime.specifyKind(value.Clone(), value.getKind()).Clone(), 33293, ControlKey.APPOINTMENT.getId());
	}

	/** Gets or sets date and time for the end of the event.
	 * @return The end date.
	*/
	public final Date getEndDate()
	{
		return JavaDateConverter.toJavaDate(getEndDateTime());
	}

	/**
	 * Same lookup order as getStartDateTime, using the whole-date id 33294 and the DOS-date
	 * fallback ids 15 and 16.
	 */
	DateTime getEndDateTime()
	{
		DateTime end = DateTime.MinValue.Clone();

		// PidLidAppointmentEndWhole, used like the start time property
		long tag = getTagById(33294);
		if (tag > 1)
		{
			DateTime[] endDate = new DateTime[] { end };
			tryGetDateTime(tag, endDate);
			endDate[0].CloneTo(end);
		}
		else
		{
			int date, time;
			tag = getTagById(15);
			if (tag > 1)
			{
				MapiProperty prop = getProperties().get_Item(tag);
				date = (prop != null) && (prop.getDataType() == 3) ? prop.getInt32() : 0;
				tag = getTagById(16);
				prop = getProperties().get_Item(tag);
				time = (prop != null) && (prop.getDataType() == 3) ? prop.getInt32() : 0;
				CalendarHelper.fromDosDateTime(date, time).CloneTo(end);
			}
		}
		return end;
	}

	public final void setEndDate(java.util.Date value)
	{
		setEndDateTime(JavaDateConverter.fromJavaDate(value));
	}

	void setEndDateTime(DateTime value)
	{
		setDatePropertyById(DateTime.specifyKind(value.Clone(), value.getKind()).Clone(), 33294, ControlKey.APPOINTMENT.getId());
	}

	/** Gets or sets the value indicating how many times the organizer updated the appointment.
	 * @return The sequence.
	*/
	public final int getSequence()
	{
		// Returns 0 when the sequence property is absent.
		long tag = getTagById(33281);
		int[] seq = new int[] { 0 };
		tryGetPropertyInt32(tag, seq);
		return seq[0];
	}

	public final void setSequence(int value)
	{
		setLongPropertyFromInt(value, 33281, ControlKey.APPOINTMENT.getId());
	}

	/** Gets or sets value indicating user availability during the appointment. Returns -1 when the value is not set.
	 * @return The busy status.
	*/
	public final int getBusyStatus()
	{
		// Returns -1 when the read fails, which buildMainEvent treats as no busy status and so
		// emits nothing for it.
		int[] status = new int[] { 0 };
		long tag = getTagById(33285);
		boolean valid = tryGetPropertyInt32(tag, status);
		return valid ? status[0] : -1;
	}

	public final void setBusyStatus(int value)
	{
		setLongPropertyFromInt(value, 33285, ControlKey.APPOINTMENT.getId()); // 0x8205
	}

	/** Gets or sets the location of the event.
	 * @return The location.
	*/
	public final String getLocation()
	{
		return tryGetPropertyString(getTagById(33288)); // 0x8208
	}

	public final void setLocation(String value)
	{
		// Null or empty values are ignored, so this setter cannot clear a location that is already
		// set.
		if (!StringHelper.isNullOrEmpty(value))
		{
			setStringByNamedId(value, 33288, ControlKey.APPOINTMENT.getId());
		}
	}

	/** Gets or sets the unique ID of the appointment.
	 * @return The UID.
	*/
	public final String getUid()
	{
		// Returns the hex encoding of the held global object id bytes; buildMainEvent falls back
		// to a new GUID when the result is null or empty.
		return CalendarHelper.hexEncodeId(globalObjectId);
	}

	public final void setUid(String value)
	{
		// Updates both the field used by toMapiMessage and the GLOBAL_OBJECT_ID property in the
		// store.
		globalObjectId = CalendarHelper.createIdBytes(value);
		setProperty(KnownPropertyList.GLOBAL_OBJECT_ID, globalObjectId);
	}

	/**
	 * Reads the state flags stored under 33303 and returns 0 when they are absent; buildMainEvent
	 * tests bit 0x0001 of the result.
	 */
	final int getRawBodyRtf()
	{
		int[] state = new int[] { 0 };
		long tag = getTagById(33303);
		tryGetPropertyInt32(tag, state);
		return state[0];
	}

	final void setStateFlags(int value)
	{
		setLongPropertyFromInt(value, 33303, ControlKey.APPOINTMENT.getId()); // 0x8217
	}

	/**
	 * Subtracts start from end in total minutes; for example, a 09:00 start and a 10:30 end give
	 * 90.
	 */
	private int getDurationInMinutes()
	{
		DateTime start = getStartDateTime().Clone();
		DateTime end = getEndDateTime().Clone();

		return Operators.toInt32(Double.valueOf(DateTime.op_Subtraction(end, start).getTotalMinutes()), 14);
	}

	public final void setStateForced(int state)
	{
		setStateFlags(state);
	}

	/** Gets the MapiMessage that this item represents.
	*/
	public final MapiMessage getUnderlyingMessage()
	{
		return toMapiMessage();
	}
	/** Saves the calendar to a file with the specified options.
	*/

	public final void save(String filePath, MapiCalendarSaveOptions saveOptions)
	{
		// Null or empty paths are rejected before any file is opened, and the stream is disposed
		// in the finally block even when writing throws.
		if (StringHelper.isNullOrEmpty(filePath))
			throw new ArgumentException(TextDecoder.decode(new byte[] {}));
		FileStream file = new FileStream(filePath, 2, 2);
		try
		{
			writeToStream(file, saveOptions);
			if (LicenseManager.isActivated())
				Metered.reportStreamUsage(file);
		}
		finally
		{
			if (file != null)
				file.dispose();
		}
	}

	/** Saves the calendar to the supplied stream with the specified options.
	*/
	public final void save(OutputStream stream, final MapiCalendarSaveOptions saveOptions)
	{
		// The caller's OutputStream is wrapped and handed to writeToStream as a Stream target.
		StreamRunner.run(new StreamHandler(stream)
		{
			@Override
			public void process(Stream target)
			{
				writeToStream(target, saveOptions);
			}
		});
	}

	/**
	 * The stream and the options are both required, and the stream must be writable. Only save
	 * formats 0 and 1 are handled; any other format throws NotSupportedException.
	 */
	void writeToStream(Stream s, MapiCalendarSaveOptions saveOptions)
	{
		if (s == null)
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		if (saveOptions == null)
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		if (!s.canWrite())
			throw new NotSupportedException(TextDecoder.decode(new byte[] {}));

		switch (saveOptions.getSaveFormat())
		{
			case 0: // ICS
				// The ICS text is encoded as UTF-8 and written whole, and the stream is then
				// rewound to position 0.
				HeaderBlock calendar = buildIcsCalendar(Operators.as(saveOptions, MapiCalendarIcsSaveOptions.class));
				String content = calendar.toString();
				byte[] bytes = TextEncoding.getUtf8().getBytes(content);
				s.write(bytes, 0, bytes.length);
				s.seek(0L, 0);
				break;
			case 1: // MSG
				// The MSG path writes the converted message, built freshly by toMapiMessage.
				toMapiMessage().writeDefaultMsg(s);
				break;
			default:
				throw new NotSupportedException(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { EnumExtensions.toString(AppointmentSaveFormat.class, saveOptions.getSaveFormat()) }));
		}
	}

	/** Saves the calendar to a file in the default ICS format.
	*/
	public final void save(String filePath)
	{
		save(filePath, MapiCalendarSaveOptions.getDefaultIcs());
	}

	/** Saves the calendar to a file in the specified format.
	*/

	public final void save(String filePath, int saveFormat)
	{
		// Same flow as the options overload, but the options are derived from the format number by
		// writeFormatToStream.
		if (StringHelper.isNullOrEmpty(filePath))
			throw new ArgumentException(TextDecoder.decode(new byte[] {}));
		FileStream file = new FileStream(filePath, 2, 2);
		try
		{
			writeFormatToStream(file, saveFormat);
			if (LicenseManager.isActivated())
				Metered.reportStreamUsage(file);
		}
		finally
		{
			if (file != null)
				file.dispose();
		}
	}

	/** Saves the calendar to the supplied stream in the default ICS format.
	*/
	public final void save(OutputStream stream)
	{
		StreamRunner.run(new StreamHandler(stream)
		{
			@Override
			public void process(Stream target)
			{
				writeDefaultToStream(target);
			}
		});
	}

	/**
	 * Used by the stream overload without options; it applies the default ICS options, as the path
	 * overload without options also does.
	 */
	void writeDefaultToStream(Stream s)
	{
		writeToStream(s, MapiCalendarSaveOptions.getDefaultIcs());
	}

	public final void save(OutputStream stream, final int saveFormat)
	{
		StreamRunner.run(new StreamHandler(stream)
		{
			@Override
			public void process(Stream target)
			{
				writeFormatToStream(target, saveFormat);
			}
		});
	}

	void writeFormatToStream(Stream s, int saveFormat)
	{
		MapiCalendarSaveOptions saveOptions = MapiCalendarSaveOptions.fromSaveFormat(saveFormat);
		writeToStream(s, saveOptions);
	}

	/** Builds the iCalendar representation of this item.
	*/

	final HeaderBlock buildIcsCalendar(MapiCalendarIcsSaveOptions saveOptions)
	{
		// Builds the calendar container. Its headers come first, then the main event, then the
		// recurrence rule, then one component per exception, in the order the later steps expect.
		HeaderBlock toupload = new HeaderBlock();
		HeaderCollection2 headers = toupload.getHeaders();
		headers.add(ContentType2.EMPTY);

		String defaultPartid = null;
		// Cases 1, 2 and 4 also set defaultPartid. buildMainEvent then rewrites each attendee's
		// participation status and adds the body as ParsedText.
		switch (MESSAGE_CLASSES.indexOf(StringHelper.toUpperInvariant(getMessageClass())))
		{
			case 0:
				headers.add(new AuthenticationMethod(TextDecoder.decode(new byte[] {})));
				break;
			case 1:
				headers.add(new AuthenticationMethod(TextDecoder.decode(new byte[] {})));
				defaultPartid = TextDecoder.decode(new byte[] {});
				break;
			case 2:
				headers.add(new AuthenticationMethod(TextDecoder.decode(new byte[] {})));
				defaultPartid = TextDecoder.decode(new byte[] {});
				break;
			case 3:
				headers.add(new AuthenticationMethod(TextDecoder.decode(new byte[] {})));
				break;
			case 4:
				// For this message class, the header chosen also depends on the counterProposal
				// flag.
				if (counterProposal)
					headers.add(new AuthenticationMethod(TextDecoder.decode(new byte[] {})));
				else
					headers.add(new AuthenticationMethod(TextDecoder.decode(new byte[] {})));
				defaultPartid = TextDecoder.decode(new byte[] {});
				break;
			default:
				headers.add(new AuthenticationMethod(TextDecoder.decode(new byte[] {})));
				break;
		}

		// The product identifier comes from the options; when that is null, a fixed text is used
		// instead.
		String exe_ver = saveOptions.getProductIdentifier();
		if (exe_ver == null)
		{
			exe_ver = TextDecoder.decode(new byte[] {});
		}
		headers.add(new ProductId(exe_ver));
		// main event entry
		MapiRecord eventItem = buildMainEvent(toupload, defaultPartid);
		// When asked to keep the original stamp, the main event's DATE_TIME_STAMP is replaced by
		// the creation time, but only if that property reads successfully.
		if (saveOptions.getKeepOriginalDateTimeStamp())
		{
			HeaderCollection2 headerCollection = eventItem.getProperties();
			DateTime result = DateTime.MinValue.Clone();
			DateTime[] dateTime8Bytes = new DateTime[] { result };
			// PR_CREATION_TIME
			boolean ret = tryGetDateTime(805765184L, dateTime8Bytes);
			dateTime8Bytes[0].CloneTo(result);
			if (ret)
			{
				DateTimeValue timeProperty = (DateTimeValue)headerCollection.get(HeaderField2.DATE_TIME_STAMP);
				if (timeProperty != null)
				{
					timeProperty.setValue(result.Clone(), true);
				}
			}
		}
		// applyTo must run before addRecurrenceExceptions, which re-parses the whole block's text
		// to expand the recurrence rule.
		if (recurrence != null)
		{
			recurrence.applyTo(toupload);
			if ((recurrence.getRecurrencePattern() != null) && (recurrence.getRecurrencePattern().getExceptions().size() != 0))
				addRecurrenceExceptions(toupload, eventItem);

		}
		return toupload;
	}

	/**
	 * Adds one component per recurrence exception, with the overridden values, the start, end and
	 * location, the series UID and sequence, and an optional reminder.
	 */
	private void addRecurrenceExceptions(HeaderBlock upload, MapiRecord eventItem)
	{
		// The block's text at this point, holding the main event and its recurrence rule, is
		// parsed to expand the series.
		CalendarRecurrence cal = new CalendarRecurrence(upload.toString());
		for (MapiCalendarExceptionInfo exception : getRecurrence().getRecurrencePattern().getExceptions())
		{
			MapiRecord exceptionEvent = new MapiRecord();
			HeaderCollection2 props = exceptionEvent.getProperties();
			if (exception.hasOverrideFlag(512))
			{
				// modified body
				props.add(new StringProperty(exception.getBody()));
			}
			// The last occurrence up to the exception's start identifies the replaced instance. In
			// a daily 09:00 series with an exception moved to 08:00 on day 5, the last occurrence
			// is day 4 at 09:00, earlier than the start, so day 5 at 09:00 is used.
			DateCollection dates = cal.getOccurrencesUntil(exception.getStartDateTimeInternal().Clone());
			if (dates.size() > 0)
			{
				DateTime lastd = dates.get_Item(dates.size() - 1).Clone();
				// If the last generated occurrence lies before the exception start,
				// take the exception's date with the occurrence's time of day.
				DateTime fixedDate = DateTime.op_LessThan(lastd, exception.getStartDateTimeInternal())
					? new DateTime(
						exception.getStartDateTimeInternal().getYear(),
						exception.getStartDateTimeInternal().getMonth(),
						exception.getStartDateTimeInternal().getDay(),
						lastd.getHour(),
						lastd.getMinute(),
						lastd.getSecond(),
						lastd.getMillisecond(),
						lastd.getKind())
					: lastd.Clone();

				// The UTC flag is true only for a DateTime of kind 1.
				props.add(new PropertyAttribute(new ZonedDateTime(fixedDate.Clone(), fixedDate.getKind() == 1L)));
			}
			else
			{
				// couldn't get the date by expanding the recurrence rule
				props.add(new PropertyAttribute(new ZonedDateTime(exception.getStartDateTimeInternal().Clone(), exception.getStartDateTimeInternal().getKind() == 1L)));
			}
			props.add(new LongValue(getSequence()));
			// All-day exceptions are converted to local time through the event's zones and written
			// as plain date-time values. Other exceptions keep their own kind, and a UTC flag is
			// set for kind 1.
			if (allDay)
			{
				DateTime startDateTime = this.startTimeZone != null
					? this.startTimeZone.toLocal(exception.getStartDateTimeInternal().Clone())
					: exception.getStartDateTimeInternal().Clone();
				props.add(new CalendarDateTimeValue(new CurrentDateTime(startDateTime.Clone())));
				DateTime endDateTime = endTimeZone != null
					? endTimeZone.toLocal(exception.getEndDateTimeInternal().Clone())
					: exception.getEndDateTimeInternal().Clone();
				props.add(new CalendarEndDateTimeValue(new CurrentDateTime(endDateTime.Clone())));
			}
			else
			{
				CalendarDateTimeValue dt = new CalendarDateTimeValue();
				dt.setDateTime(exception.getStartDateTimeInternal().Clone(), exception.getStartDateTimeInternal().getKind() == 1L);
				props.add(dt);
				CalendarEndDateTimeValue edt = new CalendarEndDateTimeValue();
				edt.setDateTime(exception.getEndDateTimeInternal().Clone(), exception.getEndDateTimeInternal().getKind() == 1L);
				props.add(edt);
			}
			if (!StringHelper.isNullOrEmpty(exception.getLocation()))
			{
				props.add(new LocationText(exception.getLocation()));
			}
			if (exception.getAttachments() != null)
			{
				for (MapiAttachment attachment : exception.getAttachments())
				{
					// An attachment whose data throws InvalidOperationException is left out, and
					// the remaining attachments are still written.
					try
					{
						byte[] bytes = attachment.toMemoryStream().toArray();
						EncodedAttachmentData data = new EncodedAttachmentData(new ContentParameters(), bytes);
						data.addParameter(new EncodedValueItem(TextDecoder.decode(new byte[] {}), attachment.getLongFileName()));
						data.addParameter(new EncodingKind2(TextDecoder.decode(new byte[] {})));
						data.addParameter(new VCardPropertyType(TextDecoder.decode(new byte[] {})));
						props.add(data);
					}
					catch (InvalidOperationException ex)
					{
						// the attachment data is no longer available; skip this attachment
					}
				}
			}
			if (!StringHelper.isNullOrEmpty(exception.getSubject()))
			{
				props.add(new ItemSensitivity(exception.getSubject()));
			}
			// The busy status is written only when override flag 32 is set; status 0 maps to one
			// value, statuses 1 to 3 share another, and anything else adds nothing.
			if (exception.hasOverrideFlag(32))
			{
				// busy status overridden
				switch (exception.getBusyStatus())
				{
					case 0:
						props.add(new CodePage(TextDecoder.decode(new byte[] {})));
						break;
					case 1:
					case 2:
					case 3:
						props.add(new CodePage(TextDecoder.decode(new byte[] {})));
						break;
					default:
						break;
				}
			}
			// Falls back to the main event's UID, so every exception shares the series UID even
			// when that UID was a freshly generated GUID.
			String uidValue = getUid();
			if (StringHelper.isNullOrEmpty(uidValue))
			{
				uidValue = eventItem.getUidProperty().getValue();
			}
			props.add(new TextValue(uidValue));
			if (exception.getReminderSet())
			{
				int dt = exception.getReminderDelta();
				// The reminder delta is split into days, hours and minutes; for example, 1530
				// minutes gives 1 day, 1 hour and 30 minutes.
				int days = dt / 1440;
				int hours = (dt / 60) % 24;
				int minutes = dt % 60;
				exceptionEvent.getSubComponents().add(new PropertyBag(new Duration2(days, hours, minutes, 0)));
			}
			upload.getComponents().add(exceptionEvent);
		}
	}

	/**
	 * Builds the main event component and adds it to block. It is returned so that
	 * buildIcsCalendar can adjust its timestamp and read its UID.
	 */
	private MapiRecord buildMainEvent(HeaderBlock block, String defaultPartid)
	{
		MapiRecord eventItem = new MapiRecord();
		// Attendees are written only when bit 0x0001 of the state flags is set, which the meeting
		// constructors arrange.
		if (((getRawBodyRtf() & 0x0001) == 1) && (attendees != null))
		{
			attendees.writeRecipients(eventItem);
		}
		HeaderCollection2 comp = eventItem.getProperties();
		// put attachments
		for (MapiAttachment attachment : super.attachments)
		{
			ContentParameters cts = new ContentParameters();
			cts.add(EncodingKind2.BASE64);
			cts.add(VCardPropertyType.BINARY);
			cts.add(ParamHelper.getInstance().create(TextDecoder.decode(new byte[] {}), attachment.getLongFileName()));
			comp.add(new EncodedAttachmentData(cts, attachment.getBinaryData()));
		}
		// With a defaultPartid, the participation status parameter on each attendee is replaced
		// with that value, and the body goes in as ParsedText. Without one, the plain body is
		// used, plus an HTML description when the body type is not 0.
		if (!StringHelper.isNullOrEmpty(defaultPartid))
		{
			HeaderCollection2 alternatives = eventItem.findAll(HeaderField2.ATTENDEE);
			if ((alternatives != null) && (alternatives.count() > 0))
			{
				Iterator iterator = alternatives.iterator();
				while (iterator.hasNext())
				{
					ParsedTextProperty node = (ParsedTextProperty)(HeaderField2)iterator.next();
					if (node != null)
					{
						node.getParameters().remove(HeaderField.PARTICIPATION_STATUS);
						node.getParameters().add(new ProtocolKind(defaultPartid));
					}
				}
			}
			comp.add(new ParsedText(getBody()));
		}
		else
		{
			comp.add(new StringProperty(getBody()));
			if (getBodyType() != 0)
			{
				ContentParameters cts = new ContentParameters();
				cts.add(new FormatTypeParameter(TextDecoder.decode(new byte[] {})));
				comp.add(new HtmlDescription(cts, getBodyHtml()));
			}
		}
		// Skipped when the organizer has neither an address nor a display name.
		if (organizer != null
			&& !(StringHelper.isNullOrEmpty(organizer.getEmailAddress()) && StringHelper.isNullOrEmpty(organizer.getDisplayName())))
		{
			String address = organizer.getEmailAddress();
			if (address == null)
				address = StringHelper.EMPTY;
			MailboxAddress org = new MailboxAddress();
			// The display name falls back to the address. Anything from the first '<' onward is
			// cut from the name, while the address keeps only the part that starts at its '<'.
			String displayName = !StringHelper.isNullOrEmpty(organizer.getDisplayName()) ? organizer.getDisplayName() : organizer.getEmailAddress();

			int index = StringHelper.indexOf(displayName, '<');
			if ((index >= 0) && (index < displayName.length()))
			{
				displayName = StringHelper.substring(displayName, 0, index);
			}
			index = StringHelper.indexOf(address, '<');
			if ((index >= 0) && (index < address.length()))
			{
				// use the part of the address that starts at the angle bracket
				address = StringHelper.substringFrom(address, index);
				address = StringHelper.trim(address, new char[] {});
			}
			org.getAddressParameters().add(new DisplayNameParameter(displayName));
			org.setValue(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { address }));
			comp.add(org);
		}

		// keywords (categories)
		if (!StringHelper.isNullOrEmpty(keyWords))
		{
			comp.add(new CsvListValue(keyWords));
		}
		// Start and end are converted to local time through their zones when those exist. A value
		// is marked UTC only when it has no zone and its kind is 1, and a zone whose key name
		// cannot be resolved is added without zone information.
		DateTime start = (startTimeZone != null ? startTimeZone.toLocal(this.getStartDateTime().Clone()) : this.getStartDateTime()).Clone();
		CalendarDateTimeValue startDate = new CalendarDateTimeValue();
		boolean isUtc = ((startTimeZone == null) && (start.getKind() == 1L));
		startDate.setDateTime(start.Clone(), isUtc);
		if (startTimeZone != null)
		{
			TimeZoneConverter tz = TimeZoneResolver.findZoneLenient(startTimeZone.getKeyName());
			if (tz != null)
			{
				startDate.setTimeZone(new TimeZoneInfo(tz));
			}
		}
		comp.add(startDate);

		DateTime end = (endTimeZone != null ? endTimeZone.toLocal(this.getEndDateTime().Clone()) : this.getEndDateTime()).Clone();
		CalendarEndDateTimeValue endDate = new CalendarEndDateTimeValue();
		isUtc = ((endTimeZone == null) && (end.getKind() == 1L));
		endDate.setDateTime(end.Clone(), isUtc);
		if (endTimeZone != null)
		{
			TimeZoneConverter tz = TimeZoneResolver.findZoneLenient(endTimeZone.getKeyName());
			if (tz != null)
			{
				endDate.setTimeZone(new TimeZoneInfo(tz));
			}
		}
		comp.add(endDate);

		if ((recurrence != null) && (recurrence.getRecurrencePattern() != null))
		{
			// Each recurrence date of the pattern is added as a separate entry holding a single
			// date.
			for (DateTime dt : getRecurrence().getRecurrencePattern().getRecurrenceDates())
			{
				DateListValue rd = new DateListValue();
				rd.add(new CurrentDateTime(dt.Clone()));
				comp.add(new MappedPropertyString(rd));
			}
		}

		String location = getLocation();
		if (!StringHelper.isNullOrEmpty(location))
			comp.add(new LocationText(location));

		// The sequence is read from the property store, where it defaults to 0.
		comp.add(new LongValue(getSequence()));

		String subject = getSubject();
		if (subject == null)
			subject = StringHelper.EMPTY;
		comp.add(new ItemSensitivity(subject));

		// Busy statuses 0 to 3 each add a pair of values; -1, meaning unset, and any other value
		// add nothing.
		switch (getBusyStatus())
		{
			case 0:
				comp.add(new CodePage(TextDecoder.decode(new byte[] {})));
				comp.add(new ChoiceValue(TextDecoder.decode(new byte[] {})));
				break;
			case 1:
				comp.add(new CodePage(TextDecoder.decode(new byte[] {})));
				comp.add(new ChoiceValue(TextDecoder.decode(new byte[] {})));
				break;
			case 2:
				comp.add(new CodePage(TextDecoder.decode(new byte[] {})));
				comp.add(new ChoiceValue(TextDecoder.decode(new byte[] {})));
				break;
			case 3:
				comp.add(new CodePage(TextDecoder.decode(new byte[] {})));
				comp.add(new ChoiceValue(TextDecoder.decode(new byte[] {})));
				break;
			default:
				break;
		}
		if (isAllDay())
		{
			comp.add(new TextValue2(TextDecoder.decode(new byte[] {})));
		}
		// Without a stored uid, a new GUID is generated on every build, so repeated saves give the
		// event different UIDs.
		String uidValue = getUid();
		if (StringHelper.isNullOrEmpty(uidValue))
		{
			uidValue = Guid.newGuid().toString();
		}
		comp.add(new TextValue(uidValue));

		if (reminderSet)
		{
			// The offset before the start is built with negative parts. A delta of 90 gives 0
			// days, -1 hour and -30 minutes, and a delta of 1500 gives -1 day, -1 hour and 0
			// minutes.
			int dt = -reminderDelta;
			// reminder offset before the start as days, hours and minutes
			int days = dt / 1440;
			int hours = -(reminderDelta / 60) % 24;
			int minutes = -reminderDelta % 60;
			PropertyBag valarm = new PropertyBag(new Duration2(days, hours, minutes, 0));
			// A reminder file turns the alarm into a sound alarm with that file attached;
			// otherwise a display alarm is used.
			if (!StringHelper.isNullOrEmpty(reminderFileParameter))
			{
				valarm.getProperties().add(StringAttribute.AUDIO);
				valarm.getProperties().add(new EncodedAttachmentData(new ContentDisposition(reminderFileParameter, 0)));
			}
			else
			{
				valarm.getProperties().add(StringAttribute.DISPLAY);
			}

			eventItem.getSubComponents().add(valarm);
		}

		block.getComponents().add(eventItem);
		return eventItem;
	}

	/**
	 * Writes the organizer's address to the sender and sent-representing address properties, and
	 * its display name to the sender name and sent-representing name. Each is written only when it
	 * is non-empty, using the item's string mode.
	 */
	private void applyOrganizer(MapiMessage msg)
	{
		if (organizer != null)
		{
			// PR_SENDER_EMAIL_ADDRESS and PR_SENT_REPRESENTING_EMAIL_ADDRESS
			if (!StringHelper.isNullOrEmpty(organizer.getEmailAddress()))
			{
				msg.setPropertyStringWithMode(203358238L, organizer.getEmailAddress(), getStringMode());
				msg.setPropertyStringWithMode(6619166L, organizer.getEmailAddress(), getStringMode());
			}
			// PR_SENDER_NAME and the sent representing name
			if (!StringHelper.isNullOrEmpty(organizer.getDisplayName()))
			{
				msg.setPropertyStringWithMode(203030558L, organizer.getDisplayName(), getStringMode());
				msg.setSentRepresentingName(organizer.getDisplayName());
			}

		}
	}

	@Override
	public void dispose()
	{
		// The recurrence handler is detached before the base class disposes the item.
		detachRecurrenceHandler();
		super.dispose();
	}
}
