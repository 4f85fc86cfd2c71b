/*
 * Holds one modified occurrence of a recurring calendar item: its start, end and original start
 * times, plus any fields that differ from the master calendar, with a bit mask recording which
 * fields are overridden. An instance is filled either from a binary reader, where the mask decides
 * which optional fields follow, or through setters that keep the mask in step with each value.
 * applyCalendar copies the overridden fields from a calendar. embedExceptionIn turns the exception
 * into a hidden embedded message attachment on a base item, replacing any attachment with the same
 * start minute. Times written to that message are converted to UTC through the first time zone
 * found.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Date;

/** 
 <p>Represents recurrence exception which is stored in attachment.</p>

*/
public final class MapiCalendarExceptionInfo {
	/** 
	 This field contains the message class for the attachment objects that represent the recurring meeting exceptions.

	*/
	private static final String messageClass = StringDecoder.decode(new byte[] {});

	/** 
	 The start date and time of the exception.

	*/
	private DateTime startDateTime = new DateTime();

	/** 
	 The end date and time of the exception.

	*/
	private DateTime endDateTime = new DateTime();

	/** 
	 Gets or sets the original date of the instance of the recurrence that was modified.

	*/
	private DateTime originalStartDate = new DateTime();

	/** 
	 Combination of MapiCalendarOverrideFlags values.

	*/
	private int overrideFlags;

	/**
	 * Filled from the reader only when mask bit 128 is present.
	 */
	private int subType;

	/** 
	 Represents the subject of a base work item.

	*/
	private String subject;

	/** 
	 Represents the meeting type of a meeting.

	*/
	private int meetingType;

	/** 
	 Represents the minutes based reminder time for a reminder on a base work item.

	*/
	private int reminderDelta;

	/** 
	 Represents whether or not a reminder is set on a base work item.

	*/
	private boolean reminderSet;

	/** 
	 Represents the location of a appointment.

	*/
	private String location;

	/** 
	 Represents the free or busy status of a work item. 

	*/
	private int busyStatus;

	/**
	 * Never read from the binary stream; it is set only by setBody or applyCalendar.
	 */
	private String body;

	/** 
	 The attachments of the exception.

	*/
	private MapiAttachmentCollection attachments;

	/**
	 * Set only by the reader constructor; when non-null, the public date getters convert through
	 * its toDate instead of converting directly.
	 */
	private MapiCalendarRecurrencePattern recurrencePattern;

	/** 
	 Represents the time zone information.

	*/
	private MapiCalendarTimeZone timeZone;

	/**
	 * Leaves the override mask at zero and every time at a default DateTime.
	 */
	public MapiCalendarExceptionInfo() {
	}

	/**
	 * This zone is the second choice in resolveUtc, tried after a time whose kind is already 1.
	 */
	MapiCalendarExceptionInfo(MapiCalendarTimeZone localTimeZone) {
		timeZone = localTimeZone;
	}

	/**
	 * Fields are read in a fixed order, and each optional field is present only when its mask bit
	 * is set, so the reader must be positioned at the start of an exception record.
	 */
	MapiCalendarExceptionInfo(com.aspose.email.internal.io.BinaryReader reader,
			MapiCalendarRecurrencePattern parent) {
		// The parent is stored before the null check, so it is assigned even when the constructor
		// then throws.
		recurrencePattern = parent;
		if (reader == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		// Each of the three times is stored as a count of minutes after midnight on 1601-01-01;
		// for example, 1440 yields 1601-01-02 00:00.
		DateTime time = new DateTime(1601, 1, 1);
		// A raw value of 1525252319 is not treated as an offset; it becomes DateTime.MinValue.
		int startMinutes = reader.readInt32();
		(startMinutes != 1525252319 ? time.addMinutes(startMinutes) : DateTime.MinValue)
				.CloneTo(startDateTime);

		int endMinutes = reader.readInt32();
		(endMinutes != 1525252319 ? time.addMinutes(endMinutes) : DateTime.MinValue)
				.CloneTo(endDateTime);

		int originalMinutes = reader.readInt32();
		(originalMinutes != 1525252319 ? time.addMinutes(originalMinutes) : DateTime.MinValue)
				.CloneTo(originalStartDate);
		// Only the low 16 bits are kept, so bits such as AppointmentColor (0x100) and
		// ExceptionalBody (0x200) can come from this read.
		overrideFlags = reader.readUInt16() & 0xffff;
		// Each string field is a 16-bit value that is skipped, then a 16-bit byte length, then
		// that many bytes decoded with the default encoding.
		if (hasFlag(1)) {
			reader.readInt16();
			short length = reader.readInt16();
			subject = com.aspose.email.internal.text.TextEncoding.getDefault().getString(reader.readBytes(length));
		}

		if (hasFlag(2)) {
			meetingType = reader.readInt32();
		}

		if (hasFlag(4)) {
			reminderDelta = reader.readInt32();
		}

		if (hasFlag(8)) {
			reminderSet = reader.readInt32() != 0;
		}

		if (hasFlag(16)) {
			reader.readInt16();
			short length = reader.readInt16();
			location = com.aspose.email.internal.text.TextEncoding.getDefault().getString(reader.readBytes(length));
		}

		if (hasFlag(32)) {
			busyStatus = reader.readInt32();
		}

		// This 4-byte value is consumed and discarded so that the following field starts at the
		// right offset.
		if (hasFlag(64)) {
			reader.readInt32();
		}

		// Subtype is the last field read; anything after it is left in the reader.
		if (hasFlag(128)) {
			subType = reader.readInt32();
		}
	}

	/** 
	 Gets or sets the start date and time of the exception.

	*/
	public final Date getStartDateTime() {
		// The pattern's toDate shifts the time to UTC through the pattern's time zone when it has
		// one.
		if (recurrencePattern != null) {
			return recurrencePattern.toDate(getStartDateTimeInternal());
		}
		return JavaDateConverter.toJavaDate(getStartDateTimeInternal());
	}

	/**
	 * Callers in this class Clone the returned value before converting it.
	 */
	DateTime getStartDateTimeInternal() {
		return startDateTime;
	}

	public final void setStartDateTime(Date value) {
		setStartDateTimeInternal(JavaDateConverter.fromJavaDate(value));
	}

	void setStartDateTimeInternal(DateTime time) {
		// Seconds are dropped, and so is anything smaller; for example, 10:15:42 is stored as
		// 10:15:00. Kind is kept.
		startDateTime = new DateTime(time.getYear(), time.getMonth(), time.getDay(), time.getHour(),
				time.getMinute(), 0, time.getKind());
	}

	/** 
	 Gets or sets the end date and time of the exception.

	*/
	public final Date getEndDateTime() {
		if (recurrencePattern != null) {
			return recurrencePattern.toDate(getEndDateTimeInternal());
		}
		return JavaDateConverter.toJavaDate(getEndDateTimeInternal());
	}

	DateTime getEndDateTimeInternal() {
		return endDateTime;
	}

	public final void setEndDateTime(Date value) {
		setEndDateTimeInternal(JavaDateConverter.fromJavaDate(value));
	}

	void setEndDateTimeInternal(DateTime time) {
		endDateTime = new DateTime(time.getYear(), time.getMonth(), time.getDay(), time.getHour(), time.getMinute(),
				0, time.getKind());
	}

	/** 
	 Gets or sets the original date of the instance of the recurrence that was modified.

	*/
	public final Date getOriginalStartDate() {
		if (recurrencePattern != null) {
			return recurrencePattern.toDate(getOriginalStartDateInternal());
		}
		return JavaDateConverter.toJavaDate(getOriginalStartDateInternal());
	}

	DateTime getOriginalStartDateInternal() {
		return originalStartDate;
	}

	public final void setOriginalStartDate(Date value) {
		setOriginalStartDateInternal(JavaDateConverter.fromJavaDate(value));
	}

	void setOriginalStartDateInternal(DateTime time) {
		originalStartDate = new DateTime(time.getYear(), time.getMonth(), time.getDay(), time.getHour(),
				time.getMinute(), 0, time.getKind());
	}

	/** 
	 Gets the combination of MapiCalendarOverrideFlags values that are overridden in this exception.

	*/
	public final int getOverrideFlags() {
		/*
		Update Properties
		*/
		if (attachments != null && attachments.size() > 0) {
			// The Attachment bit is recomputed on every call, so it tracks whether the collection
			// is non-empty even after that collection changes outside setAttachments.
			if ((overrideFlags & ((int) MapiCalendarOverrideFlags.Attachment)) == 0) {
				overrideFlags |= ((int) MapiCalendarOverrideFlags.Attachment);
			}
		} else if ((overrideFlags & ((int) MapiCalendarOverrideFlags.Attachment)) != 0) {
			// A null or empty collection clears the bit, even if it came from the reader.
			overrideFlags &= ~((int) MapiCalendarOverrideFlags.Attachment);
		}

		return overrideFlags;
	}

	/** 
	 Represents the subject of a base work item.

	*/
	public final String getSubject() {
		return subject;
	}

	public final void setSubject(String value) {
		subject = value;
		// A null value clears the Subject bit, so buildExceptionMessage falls back to the
		// calendar's subject.
		if (value != null) {
			overrideFlags |= ((int) MapiCalendarOverrideFlags.Subject);
		} else {
			overrideFlags &= ~((int) MapiCalendarOverrideFlags.Subject);
		}

	}

	/** 
	 Represents the body of the exception.

	*/
	public final String getBody() {
		return body;
	}

	public final void setBody(String value) {
		body = value;
		if (value != null) {
			overrideFlags |= ((int) MapiCalendarOverrideFlags.ExceptionalBody);
		} else {
			overrideFlags &= ~((int) MapiCalendarOverrideFlags.ExceptionalBody);
		}

	}

	/** 
	 Represents the meeting type of a meeting.

	*/
	public final int getMeetingType() {
		return meetingType;
	}

	public final void setMeetingType(int value) {
		meetingType = value;
		// Any value, including 0, marks MeetingType as overridden; this setter never clears the
		// bit.
		overrideFlags |= ((int) MapiCalendarOverrideFlags.MeetingType);
	}

	/** 
	 Represents the minutes based reminder time for a reminder on a base work item.

	*/
	public final int getReminderDelta() {
		return reminderDelta;
	}

	public final void setReminderDelta(int value) {
		reminderDelta = value;
		// Only positive values set the bit. For example, 15 marks it, while 0 or -5 clears it, and
		// the calendar's delta is then used.
		if (value > 0) {
			overrideFlags |= ((int) MapiCalendarOverrideFlags.ReminderDelta);
		} else {
			overrideFlags &= ~((int) MapiCalendarOverrideFlags.ReminderDelta);
		}

	}

	/** 
	 Represents whether or not a reminder is set on a base work item.

	*/
	public final boolean getReminderSet() {
		return reminderSet;
	}

	public final void setReminderSet(boolean value) {
		reminderSet = value;
		// False clears the bit, so an exception cannot override a reminder to off through this
		// setter.
		if (value) {
			overrideFlags |= ((int) MapiCalendarOverrideFlags.Reminder);
		} else {
			overrideFlags &= ~((int) MapiCalendarOverrideFlags.Reminder);
		}

	}

	/** 
	 Represents the location of a appointment.

	*/
	public final String getLocation() {
		return location;
	}

	public final void setLocation(String value) {
		location = value;
		if (value != null) {
			overrideFlags |= ((int) MapiCalendarOverrideFlags.Location);
		} else {
			overrideFlags &= ~((int) MapiCalendarOverrideFlags.Location);
		}

	}

	/** 
	 Represents the free or busy status of a work item. 

	*/
	public final int getBusyStatus() {
		return busyStatus;
	}

	public final void setBusyStatus(int value) {
		busyStatus = value;
		// Only -1 clears the BusyStatus bit; 0 and any other value set it.
		if (value == -1) {
			overrideFlags &= ~((int) MapiCalendarOverrideFlags.BusyStatus);
		} else {
			overrideFlags |= ((int) MapiCalendarOverrideFlags.BusyStatus);
		}

	}

	/** 
	 Indicates whether the exception overrides the attachments.

	*/
	public final boolean hasAttachment() {
		// Goes through getOverrideFlags, so the answer reflects the current attachment count.
		return hasOverrideFlag(((int) MapiCalendarOverrideFlags.Attachment));
	}

	/** 
	 Gets or sets the sub type of the exception.

	*/
	public final int getSubType() {
		return subType;
	}

	public final void setSubType(int value) {
		subType = value;
		// Like setMeetingType, this setter always sets the bit.
		overrideFlags |= ((int) MapiCalendarOverrideFlags.Subtype);
	}

	/** 
	 Contains the attachments for the exception.

	 @return A MapiAttachmentCollection that represents the attachments 
	 for the exception.

	*/
	public final MapiAttachmentCollection getAttachments() {
		return attachments;
	}

	public final void setAttachments(MapiAttachmentCollection value) {
		attachments = value;
		// An empty collection is treated the same as null and clears the bit.
		if (value != null && value.size() > 0) {
			overrideFlags |= ((int) MapiCalendarOverrideFlags.Attachment);
		} else {
			overrideFlags &= ~((int) MapiCalendarOverrideFlags.Attachment);
		}

	}

	/**
	 * Uses the raw mask rather than getOverrideFlags, so the Attachment bit is taken as last
	 * stored.
	 */
	final void applyCalendar(MapiCalendar calendar) {
		if (calendar == null) {
			// A null calendar leaves every field unchanged.
			return;
		}

		if (hasFlag(((int) MapiCalendarOverrideFlags.Subject))) {
			subject = calendar.getSubject();
		}

		if (hasFlag(((int) MapiCalendarOverrideFlags.MeetingType))) {
			meetingType = calendar.getMeetingTypeValue();
		}

		if (hasFlag(((int) MapiCalendarOverrideFlags.ReminderDelta))) {
			reminderDelta = calendar.getReminderDelta();
		}

		if (hasFlag(((int) MapiCalendarOverrideFlags.Reminder))) {
			reminderSet = calendar.getReminderSet();
		}

		if (hasFlag(((int) MapiCalendarOverrideFlags.Location))) {
			location = calendar.getLocation();
		}

		if (hasFlag(((int) MapiCalendarOverrideFlags.BusyStatus))) {
			busyStatus = calendar.getBusyStatus();
		}
		if (hasFlag(((int) MapiCalendarOverrideFlags.ExceptionalBody))) {
			// Body type 1 takes the HTML body; 0 and every other value take the plain body.
			switch (calendar.getBodyType()) {
			case 0:
				body = calendar.getBody();
				break;
			case 1:
				body = calendar.getBodyHtml();
				break;
			default:
				body = calendar.getBody();
				break;
			}

		}

		if (hasFlag(((int) MapiCalendarOverrideFlags.Attachment))) {
			attachments = calendar.getAttachments();
		}
	}

	final void embedExceptionIn(MapiCalendar calendar, MapiMessageItemBase base) {
		// An existing attachment counts as a duplicate when its exception start matches this start
		// to the minute; it is removed so each occurrence has one attachment.
		MapiAttachment existing = findExceptionAttachment(base.getAttachments());
		if (existing != null) {
			base.getAttachments().removeMapiAttachment(existing);

		}

		// add appends the new attachment, so the last index is the one just added.
		MapiMessage message = buildExceptionMessage(calendar);
		base.getAttachments().add(null, message);
		MapiAttachment attachment = base.getAttachments().get_Item(base.getAttachments().size() - 1);

		// Start and end are written after passing through the calendar's start time zone, while
		// the embedded message itself holds UTC times from resolveUtc.
		attachment.setProperty(MapiProperty.fromDateTime(2147156032l /* PidTagExceptionStartTime */, toCalendarTimeZone(calendar,
				getStartDateTimeInternal().Clone())));
		attachment.setProperty(MapiProperty.fromDateTime(2147221568l /* PidTagExceptionEndTime */, toCalendarTimeZone(calendar,
				getEndDateTimeInternal().Clone())));
		// Hidden is set to 1 so that isExceptionAttachment will recognise this attachment on a
		// later call.
		attachment.setLongProperty(2147352587l /* PidTagAttachmentHidden */, 1l);
		attachment.setLongProperty(2147287043l /* PidTagAttachmentFlags */, 2l);
	}

	private DateTime resolveUtc(MapiCalendar calendar, DateTime time) {
		// A time whose kind is 1 is returned unchanged; otherwise the zones are tried in order:
		// this object's zone, the recurrence time zone struct, the calendar start zone, and the
		// recurrence appointment zone definition.
		if (time.getKind() == 1L) {
			return time;
		}

		if (timeZone != null) {
			return timeZone.toUtc(time);
		}

		if (calendar.getRecurrence() != null && calendar.getRecurrence().getTimeZoneStruct() != null) {
			return calendar.getRecurrence().getTimeZoneStruct().toUtc(time);
		}

		if (calendar.getStartDateTimeZone() != null) {
			return calendar.getStartDateTimeZone().toUtc(time);
		}

		if (calendar.getRecurrence() != null
				&& calendar.getRecurrence().getAppointmentTimeZoneDefinitionRecur() != null) {
			return calendar.getRecurrence().getAppointmentTimeZoneDefinitionRecur().toUtc(time);
		}

		// With no zone found, the time is converted by its own toUniversalTime.
		return time.toUniversalTime();
	}

	private DateTime toCalendarTimeZone(MapiCalendar calendar, DateTime time) {
		// Delegates to the factory with the calendar's start time zone; that zone may be null.
		return MapiCalendarRecurrencePatternFactory.normalizeTime(time, calendar.getStartDateTimeZone());

	}

	private MapiMessage buildExceptionMessage(MapiCalendar calendar) {
		// The new calendar is built from the source calendar's PidTagStoreSupportMask value, so
		// that property must exist on the source.
		MapiCalendar exception = new MapiCalendar(calendar.getProperties()
				.get_Item(873267203L /* PidTagStoreSupportMask */).getLong());

		// The message class set here is the same string isExceptionAttachment compares against.
		exception.setMessageClass(messageClass);
		exception.setBooleanPropertyById(false,
				33315,PropertySetIds.APPOINTMENT.getGuid());
		exception.setBooleanPropertyById(true,
				5,PropertySetIds.MEETING.getGuid());
		exception.setBooleanPropertyById(true,
				10,PropertySetIds.MEETING.getGuid());

		// All three times are cloned before conversion so the stored fields are not handed to
		// resolveUtc.
		exception.setDatePropertyById(resolveUtc(calendar, getStartDateTimeInternal().Clone()), 33293,PropertySetIds.APPOINTMENT.getGuid());
		exception.setDatePropertyById(resolveUtc(calendar, getEndDateTimeInternal().Clone()), 33294,PropertySetIds.APPOINTMENT.getGuid());
		exception.setDatePropertyById(resolveUtc(calendar, getOriginalStartDateInternal().Clone()), 33320,PropertySetIds.APPOINTMENT.getGuid());

		// For each field, the exception's own value is used when its bit is set, and the master
		// calendar's value otherwise.
		exception.setSubject(hasFlag(((int) MapiCalendarOverrideFlags.Subject)) ? subject : calendar.getSubject());
		exception.setMeetingTypeValue(hasFlag(((int) MapiCalendarOverrideFlags.MeetingType)) ? meetingType : calendar
				.getMeetingTypeValue());
		exception.setReminderDelta(hasFlag(((int) MapiCalendarOverrideFlags.ReminderDelta)) ? reminderDelta : calendar
				.getReminderDelta());
		exception.setReminderSet(hasFlag(((int) MapiCalendarOverrideFlags.Reminder)) ? reminderSet : calendar
				.getReminderSet());
		exception.setLocation(hasFlag(((int) MapiCalendarOverrideFlags.Location)) ? location : calendar.getLocation());
		exception.setBusyStatus(hasFlag(((int) MapiCalendarOverrideFlags.BusyStatus)) ? busyStatus : calendar
				.getBusyStatus());
		exception.setBody(hasFlag(((int) MapiCalendarOverrideFlags.ExceptionalBody)) ? body : calendar.getBody());
		// The boolean marker is written only with an overridden body, alongside the body text
		// chosen above.
		if (hasFlag(((int) MapiCalendarOverrideFlags.ExceptionalBody))) {
			exception.setBooleanPropertyById(true, KnownPropertyList.F_EXCEPTIONAL_BODY.getLongId(), KnownPropertyList.F_EXCEPTIONAL_BODY
					.getPropertySet());
		}

		// Attachments are copied whenever the collection exists, regardless of the Attachment bit.
		if (attachments != null) {
			exception.getAttachments().addRange(attachments);
		}
		return exception.toMapiMessage();
	}

	final boolean hasOverrideFlag(int flag) {
		// Requires every bit in flag; for example, with a mask of 0x11, the flag 0x11 is true but
		// 0x13 is false.
		return (getOverrideFlags() & flag) == flag;
	}

	private boolean hasFlag(int flag) {
		// Reads the stored mask without the Attachment resync done by getOverrideFlags.
		return (overrideFlags & flag) == flag;
	}

	private MapiAttachmentCollection orEmptyAttachments(MapiAttachmentCollection collection) {
		// A null collection is replaced by an empty one, so the search then returns null.
		return collection == null ? new MapiAttachmentCollection() : collection;
	}

	final MapiAttachment findExceptionAttachment(MapiAttachmentCollection collection) {
		// Returns the first match, in collection order.
		for (MapiAttachment attachment : orEmptyAttachments(collection)) {
			if (isExceptionAttachment(attachment)) {
				DateTime time = attachment.getDateTimeProperty(2147156032L /* PidTagExceptionStartTime */);
				// Seconds are not compared, matching the seconds-free times kept by the setters.
				boolean sameDate = time != null
					&& time.getDay() == getStartDateTimeInternal().getDay()
					&& time.getMonth() == getStartDateTimeInternal().getMonth()
					&& time.getYear() == getStartDateTimeInternal().getYear()
					&& time.getHour() == getStartDateTimeInternal().getHour()
					&& time.getMinute() == getStartDateTimeInternal().getMinute();
				if (sameDate) {
					return attachment;
				}
			}
		}

		return null;
	}

	static boolean isExceptionAttachment(MapiAttachment attachment) {
		MapiObjectProperty embedded = attachment.getObjectData();
		// A missing hidden property counts as not hidden.
		Boolean hiddenProperty = attachment.getPropertyBoolean(2147352587L /* PidTagAttachmentHidden */);
		boolean isHidden = hiddenProperty != null && hiddenProperty.booleanValue();
		// All of these must hold: embedded data exists, it is an Outlook message, it is hidden,
		// and either the ANSI or the Unicode message class property equals this class's message
		// class.
		return embedded != null

			&& embedded.isOutlookMessage()

			&& isHidden

			&& ((embedded.getProperties().containsKey(1703966l /* PidTagMessageClass */)

			&& messageClass.equals(embedded.getProperties().get_Item(1703966l /* PidTagMessageClass */).getString())) ||

			(embedded.getProperties().containsKey(1703967l /* PidTagMessageClass_W */)

			&& messageClass.equals(embedded.getProperties().get_Item(1703967l /* PidTagMessageClass_W */).getString())));

	}
}
