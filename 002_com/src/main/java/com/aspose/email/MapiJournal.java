package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.ky.OutputStreamCallback;
import com.aspose.email.internal.ky.OutputStreamRunner;
import com.aspose.email.internal.kz.Operators;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;
import java.util.Date;
import java.util.Iterator;

/**
*<p>Class representing Journal entry of Outlook 
*</p>
*/
public final class MapiJournal extends MapiMessageItemBase {
	private static final String messageClassName = StringDecoder.decode(new byte[]{});
	private String briefDescription;
	private String description;
	private DateTime startDateTime = new DateTime();
	private DateTime endDateTime = new DateTime();
	private TimeSpan duration = new TimeSpan();
	private int documentStatus;
	private int flags;

	public MapiJournal() {
		setProperty(MapiProperty.createMapiPropertyFromLong(873267203L, 265849L));
		setProperty(MapiProperty.createMapiPropertyFromLong(235339779L, 9L));
		setProperty(MapiProperty.createMapiPropertyFromDateTime(805765184L, DateTime.getNow().Clone()));
		setProperty(MapiProperty.createMapiPropertyFromDateTime(805830720L, DateTime.getNow().Clone()));
		setsIMapiMessageItemMembers(messageClassName, StringHelper.empty, StringHelper.empty);
		if (LicenseManager.isActivated()) { Metered.reportSingleUse(); }
	}

	public MapiJournal(String subject, String body, String description, String briefDescription) {
		this();
		this.setSubject(subject);
		this.setBody(body);
		this.description = description;
		this.briefDescription = briefDescription;
	}

	MapiJournal(MapiMessage msg) {
		super(msg==null?null:msg.getProperties());
		ArgumentChecks.requireNonNull(msg, StringDecoder.decode(new byte[]{}));
		setNamedPropertyMapping(msg.getNamedPropertyMapping());
		if(!StringHelper.equalsByComparison(msg.getMessageClass(), StringDecoder.decode(new byte[]{}), (short) 5) && !StringHelper.startsWith(msg.getMessageClass(), StringDecoder.decode(new byte[]{}), (short) 5))
		{
		    throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}
		setDescription(msg.getPropertyString(msg.getTagById(34578)));
		setBriefDescription(msg.getPropertyString(msg.getTagById(34560)));
		DateTime[] start = { this.startDateTime };
		msg.tryGetPropertyDateTime(msg.getTagById(34566), start);
		start[0].CloneTo(this.startDateTime);
		DateTime[] end = { this.endDateTime };
		msg.tryGetPropertyDateTime(msg.getTagById(34568), end);
		end[0].CloneTo(this.endDateTime);
		int[] minutesRef = { 0 };
		msg.tryGetPropertyInt32(msg.getTagById(34567), minutesRef);
		int minutes = minutesRef[0];
		if (minutes > 0)
			TimeSpan.fromMinutes(minutes).CloneTo(duration);
		else
			getEndDateTime().subtract(getStartDateTime().Clone()).CloneTo(duration);

		int[] flagsRef = { 0 };
		msg.tryGetPropertyInt32(msg.getTagById(34572), flagsRef);
		this.flags = flagsRef[0];
		this.documentStatus = readFlags(msg);

		Iterator iterator = msg.getAttachments().iterator();
		while (iterator.hasNext()) {
			MapiAttachment attachment = ((MapiAttachment) iterator.next()).copy();
			attachments.addMapiAttachment(attachment);
		}

		setItemId(msg.getItemId());
	}

	/**
	 * Gets the brief description of the entry.
	 */
		public final String getBriefDescription() {
		return briefDescription;
	}
		/**
	 * Sets the brief description of the entry.
	 */
	public final void setBriefDescription(String value) {
		briefDescription = value;
	}

	/**
	 * Gets or sets the description of the entry.
	 */
		public final String getDescription() {
		return description;
	}
		/**
	 * Sets the description of the entry.
	 */
	public final void setDescription(String value) {
		description = value;
	}

	/**
	 * Gets or sets the start date and time of the entry.
	 */
		public final Date getStartTime() {
		return JavaDateConverter.toJavaDate(getStartDateTime());
	}
		/**
	 * Gets or sets the start date and time of the entry.
	 */
	public final void setStartTime(Date value) {
		setStartDateTime(DateTime.fromJava(value));
	}

	DateTime getStartDateTime(){
		return startDateTime;
	}

	/**
	 * Gets or sets the start date and time of the entry.
	 * The duration is recalculated from the end date and time.
	 */
	void setStartDateTime(DateTime value){
		value.CloneTo(startDateTime);
		getEndDateTime().subtract(value.Clone()).CloneTo(duration);
	}
	
	/**
	 * Gets or sets the end date and time of the entry.
	 */
		public final Date getEndTime() {
		return JavaDateConverter.toJavaDate(getEndDateTime());
	}
		/**
	 * Gets or sets the end date and time of the entry.
	 */
	public final void setEndTime(Date value) {
		setEndDateTime(DateTime.fromJava(value));
	}

	DateTime getEndDateTime(){
		return endDateTime;
	}

	/**
	 * Gets or sets the end date and time of the entry.
	 * The end must not be earlier than the start; the duration is recalculated accordingly.
	 */
	void setEndDateTime(DateTime value){
		if (DateTime.op_LessThan(value, startDateTime)){
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));}
		value.CloneTo(endDateTime);
		getEndDateTime().subtract(getStartDateTime().Clone()).CloneTo(duration);
	}

	/**
	 * Gets the duration of an entry.
	 */
			public final double getDuration() {
			return TimeSpan.toMilliseconds(getDurationTimeSpan());
		}
		
	TimeSpan getDurationTimeSpan(){
		return duration;
	}

	/**
	 * Gets or sets the document status for journal entries.
	 */
	public final int getDocumentStatus() {
		return documentStatus;
	}
	/**
	 * Gets or sets the document status for journal entries.
	 */
	public final void setDocumentStatus(int value) {
		documentStatus = value;
	}

	/**
	 * Gets or sets the flags.
	 */
	public final int getFlags() {
		return flags;
	}
		/**
	 * Sets the flags.
	 */
	public final void setFlags(int value) {
		flags = value;
	}

	/**
	 * Saves the MapiJournal to the specified path.
	 * 
	 * @param fileName A string that represents the file location.
	 */
	public final void save(String fileName) {
		FileStream stream = new FileStream(fileName, 2, 2);
		try {
			writeTo(stream);
			if (LicenseManager.isActivated()) { Metered.reportStreamUsage(stream); }
		} finally {
			if (stream != null) {
				stream.dispose();
			}
		}
	}
	
	/**
	 * Save the MapiJournal to the specified stream.
	 * 
	 * @param stream The output stream.
	 */
	public final void save(OutputStream stream){
		OutputStreamRunner.run(new OutputStreamCallback(stream){
			@Override
			public void write(Stream str){MapiJournal.this.writeTo(str);}
	 });
	}

	/*
	 * Saves the journal entry in .msg format to the output stream.
	 * 
	 * @param output The output stream.
	 */
	void writeTo(Stream output){
		toMapiMessage().writeDefaultMsg(output);
	}

	@Override
	MapiMessage toMapiMessage(){
		MapiMessage message = super.toMapiMessage();
		setMessageStringProperty(this.description,34578,message);
		setMessageStringProperty(this.briefDescription,34560,message);
		DateTime startDateTimeCopy = DateTime.op_Equality(this.startDateTime, DateTime.MinValue) ? new DateTime(1601, 1, 1, 0, 0, 0, 1L) : startDateTime.Clone();
		DateTime endDateTimeCopy = DateTime.op_Equality(this.endDateTime, DateTime.MinValue) ? new DateTime(1601, 1, 1, 0, 0, 0, 1L) : endDateTime.Clone();
		message.setDatePropertyById(startDateTimeCopy.Clone(), 34566, NamedPropertySets.JOURNAL.getValue());
		message.setDateProperty(startDateTimeCopy.Clone(), 34070L, NamedPropertySets.COMMON.getValue());
		message.setDatePropertyById(endDateTimeCopy.Clone(), 34568, NamedPropertySets.JOURNAL.getValue());
		message.setDateProperty(endDateTimeCopy.Clone(), 34071L, NamedPropertySets.COMMON.getValue());
		message.setPropertyById(Operators.castTo(Double.valueOf(this.duration.getTotalMinutes()), 14), 34567, NamedPropertySets.JOURNAL.getValue());
		message.setLongPropertyFromInt(this.flags, 34572, NamedPropertySets.JOURNAL.getValue());
		writeFlags(message);
		Iterator iterator = attachments.iterator();
		while (iterator.hasNext()) {
			MapiAttachment attachment = ((MapiAttachment) iterator.next()).copy();
			message.getAttachments().addMapiAttachment(attachment);
		}
		return message;
	}

	private void setMessageStringProperty(String value, int tag, MapiMessage message){
		message.setStringByNamedId(value, tag, NamedPropertySets.JOURNAL.getValue());
	}

	private int readFlags(MapiMessage message){
		int result = 0;
		if (Operators.coalesce(message.getPropertyBoolean(message.getTagById(34575)), Boolean.valueOf(false)).booleanValue())
			result |= 1 << 1;
		if (Operators.coalesce(message.getPropertyBoolean(message.getTagById(34576)), Boolean.valueOf(false)).booleanValue())
			result |= 1 << 2;
		if (Operators.coalesce(message.getPropertyBoolean(message.getTagById(34574)), Boolean.valueOf(false)).booleanValue())
			result |= 1 << 0;
		if (Operators.coalesce(message.getPropertyBoolean(message.getTagById(34577)), Boolean.valueOf(false)).booleanValue())
			result |= 1 << 3;
		return result;
	}

	// 11 is the boolean property type
	private void writeFlags(MapiMessage message){
		message.setNamedPropertyBytes(11, ((this.documentStatus & 1) == 1) ? BitConverter.getBytesInt64(1L) : BitConverter.getBytesInt64(0L), 34574L, NamedPropertySets.JOURNAL.getValue());
		message.setNamedPropertyBytes(11, ((this.documentStatus & 2) == 2) ? BitConverter.getBytesInt64(1L) : BitConverter.getBytesInt64(0L), 34575L, NamedPropertySets.JOURNAL.getValue());
		message.setNamedPropertyBytes(11, ((this.documentStatus & 4) == 4) ? BitConverter.getBytesInt64(1L) : BitConverter.getBytesInt64(0L), 34576L, NamedPropertySets.JOURNAL.getValue());
		message.setNamedPropertyBytes(11, ((this.documentStatus & 8) == 8) ? BitConverter.getBytesInt64(1L) : BitConverter.getBytesInt64(0L), 34577L, NamedPropertySets.JOURNAL.getValue());
	}

	/**
	 * Gets underlying <code>com.aspose.email.MapiMessage</code> for this MSG file item. The usage of this method requires careful consideration. <strong>Warning!</strong> Use this method at your own risk.<br><br>Invoking this method affects object internal state and can make it invalid. After calling this method, we stronly discourage further object usage. <strong>We recommend</strong> using the method as last object call before the object is disposed. <br><br>Furthermore, we strongly discourage using this method for object modification. Direct modification of the object fields which can be otherwise accessed via <code>com.aspose.email.MapiMessage</code> object will not be reflected in the behavior of all future public method invocations of <code>com.aspose.email.MapiMessage</code>, including <code>Save</code> method and even Underlying property getter itself.
	 * 
	 * @return The underlying <code>com.aspose.email.MapiMessage</code>.
	 */
	public final MapiMessage getUnderlyingMessage() {
		MapiMessage message = toMapiMessage();
		return message;
	};

}
