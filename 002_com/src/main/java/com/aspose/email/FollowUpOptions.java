package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.ArrayCopy;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.n.BinaryReader;
import com.aspose.email.internal.n.MessageStreamWriter;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.MemoryStream;

/**
  
 Class for Follow Up and Voting functionality of the messages

*/
public final class FollowUpOptions
{
	/**
	 FlagRequest string for mail.
	*/
	private String flagRequest;
	/**
	 FlagRequest string for message recipient.
	*/
	private String recipientsFlagRequest;
	/**
	 DateTime value of follow-up start.
	*/
	private DateTime startDate = new DateTime();
	/**
	 DateTime value of follow-up due.
	*/
	private DateTime dueDate = new DateTime();
	/**
	 DateTime value of follow-up reminder.
	*/
	private DateTime reminderTime = new DateTime();
	/**
	 DateTime value of follow-up reminder for the recipients.
	*/
	private DateTime recipientsReminderTime = new DateTime();
	/**
	 Defines if follow-up is completed.
	*/
	private boolean completed;
	/**
	 Categories of follow-up.
	*/
	private String categories;
	/**
	 Voting buttons of follow-up.
	*/
	private String votingButtons;
	/**
	  Code page for encoding.
	*/
	private int codePage;

	/**
	  Initializes a new instance of the FollowUpOptions class.
	*/
	public FollowUpOptions() { }

	/**
	  Initializes a new instance of the FollowUpOptions class.

	 @param flagRequest Flag for the message.
	*/
	public FollowUpOptions(String flagRequest)
	{
		if (StringHelper.isNullOrEmpty(flagRequest))
		{
			throw new AsposeArgumentException("Parameter '{0}' is not specified", StringDecoder.decode(new byte[]{}));
		}
		this.flagRequest = flagRequest;
	}

	/**
	  Initializes a new instance of the FollowUpOptions class.

	 @param flagRequest Flag for the message.
	 @param startDate DateTime value of Follow-up start.
	 @param dueDate DateTime value of Follow-up due.
	*/
	public FollowUpOptions(String flagRequest, java.util.Date startDate, java.util.Date dueDate) 
	{
		this(flagRequest, DateTime.fromJava(startDate), DateTime.fromJava(dueDate));
	}

	FollowUpOptions(String flagRequest, DateTime startDate, DateTime dueDate)
	{
		this(flagRequest);

		if (DateTime.op_Inequality(startDate, DateTime.MinValue) && DateTime.op_LessThan(dueDate, startDate))
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}

		startDate.CloneTo(this.startDate);
		dueDate.CloneTo(this.dueDate);
	}

	/**
	  Initializes a new instance of the FollowUpOptions class.

	 @param flagRequest Flag for the message.
	 @param startDate DateTime value of Follow-up start.
	 @param dueDate DateTime value of Follow-up due.
	 @param reminderTime DateTime value of Follow-up reminder.
	*/
	public FollowUpOptions(String flagRequest, java.util.Date startDate, java.util.Date dueDate, java.util.Date reminderTime) 
	{
		this(flagRequest, DateTime.fromJava(startDate), DateTime.fromJava(dueDate), DateTime.fromJava(reminderTime));
	}

	FollowUpOptions(String flagRequest, DateTime startDate, DateTime dueDate, DateTime reminderTime)
	{
		this(flagRequest, startDate.Clone(), dueDate.Clone());

		reminderTime.CloneTo(this.reminderTime);
	}

	/**
	 Gets FlagRequest string.
	*/
	public final String getFlagRequest()
	{
		return this.flagRequest;
	}
	/**
	 Sets FlagRequest string.
	*/
	public final void setFlagRequest(String value)
	{
		this.flagRequest = value;
	}

	/**
	 Gets DateTime value of follow-up start.
	*/
	public final java.util.Date getStartDate()
	{
		return DateTimeConverter.toJavaDate(getStartDateTime());
	}

	DateTime getStartDateTime()
	{
		return this.startDate;
	}

	/**
	 Sets DateTime value of Follow-up start.
	*/
	public final void setStartDate(java.util.Date value) 
	{
		setStartDateTime(DateTime.fromJava(value));
	}

	void setStartDateTime(DateTime value)
	{
		value.CloneTo(this.startDate);
	}

	/**
	 Gets DateTime value of follow-up due.
	*/
	public final java.util.Date getDueDate()
	{
		return DateTimeConverter.toJavaDate(getDueDateTime());
	}

	DateTime getDueDateTime()
	{
		return this.dueDate;
	}

	/**
	 Sets DateTime value of follow-up due.
	*/
	public final void setDueDate(java.util.Date value) 
	{
		setDueDateTime(DateTime.fromJava(value));
	}

	void setDueDateTime(DateTime value)
	{
		value.CloneTo(this.dueDate);
	}

	/**
	 Gets DateTime value of follow-up reminder. In case the reminder time is 01/01/0001 this means that a reminder will never be raised for this FlagRequest object.
	*/
	public final java.util.Date getReminderTime()
	{
		return DateTimeConverter.toJavaDate(getReminderDateTime());
	}

	DateTime getReminderDateTime()
	{
		return this.reminderTime;
	}

	/**
	 Sets DateTime value of follow-up reminder. In case the reminder time is 01/01/0001 this means that a reminder will never be raised for this FlagRequest object.
	*/
	public final void setReminderTime(java.util.Date value) 
	{
		setReminderDateTime(DateTime.fromJava(value));
	}

	void setReminderDateTime(DateTime value)
	{
		value.CloneTo(this.reminderTime);
	}

	/**
	 Gets FlagRequest string for message recipient.
	*/
	public final String getRecipientsFlagRequest()
	{
		return this.recipientsFlagRequest;
	}
	/**
	 Sets FlagRequest string for message recipient.
	*/
	public final void setRecipientsFlagRequest(String value)
	{
		this.recipientsFlagRequest = value;
	}

	/**
	 Gets DateTime value of follow-up reminder for the recipients. In case the reminder is 01/01/0001 this means that a reminder will never be raised for this FlagRequest object.
	*/
	public final java.util.Date getRecipientsReminderTime()
	{
		return DateTimeConverter.toJavaDate(getRecipientsReminderDateTime());
	}

	DateTime getRecipientsReminderDateTime()
	{
		return this.recipientsReminderTime;
	}

	/**
	 Sets DateTime value of follow-up reminder for the recipients. In case the reminder is 01/01/0001 this means that a reminder will never be raised for this FlagRequest object.
	*/
	public final void setRecipientsReminderTime(java.util.Date value) 
	{
		setRecipientsReminderDateTime(DateTime.fromJava(value));
	}

	void setRecipientsReminderDateTime(DateTime value)
	{
		value.CloneTo(this.recipientsReminderTime);
	}

	/**
	 Gets a value indicating whether [follow up is completed].

	 true if [completed]; otherwise, false.
	*/
	public final boolean isCompleted()
	{
		return this.completed;
	}

	/**
	 Gets or sets the categories.

	 The categories.
	*/
	public final String getCategories()
	{
		return this.categories;
	}

	/**
	 Gets or sets the categories.

	 The categories.
	*/
	public final void setCategories(String value)
	{
		this.categories = value;
	}

	/**
	 Gets or sets the voting buttons.

	 The voting buttons.
	*/
	public final String getVotingButtons()
	{
		return this.votingButtons;
	}

	/**
	 Gets or sets the voting buttons.

	 The voting buttons.
	*/
	public final void setVotingButtons(String value)
	{
		this.votingButtons = value;
	}

	/**
	 Gets or sets the codepage.
	 The codepage.
	*/
	public final int getCodePage()
	{
		return this.codePage;
	}
	/**
	 Gets or sets the codepage.
	 The codepage.
	*/
	public final void setCodePage(int value)
	{
		this.codePage = value;
	}

	final void setCompleted(boolean value)
	{
		this.completed = value;
	}

	// Creates Follow UP buttons
	final byte[] encodeVotingButtons()
	{
		String[] values = StringHelper.splitString(this.votingButtons != null ? this.votingButtons : "", new char[]{}, (short) 1);
		MemoryStream bufferStream = new MemoryStream();
		try
		{
			MessageStreamWriter writer = new MessageStreamWriter(bufferStream);
			try
			{
				writer.writeInt16((short) 0x0102);
				writer.writeInt32(values.length);
				for (int i = 1; i <= values.length; i++)
				{
					writer.writeBytes(encodeVotingButtonEntry(values[i - 1], i));
				}
				writer.writeInt16((short) 0x0104);
				for (String value : values)
				{
					writer.writeBytes(encodeString(value));
				}
				writer.flush();
				return bufferStream.toArray();
			}
			finally
			{
				if (writer != null)
					writer.dispose();
			}
		}
		finally
		{
			if (bufferStream != null)
				bufferStream.dispose();
		}
	}

	// Reads voting buttons
	final void decodeVotingButtons(byte[] content)
	{
		String result = StringHelper.EMPTY;
		if (content == null)
		{
			this.votingButtons = result;
			return;
		}
		else
		{
			BinaryReader reader = new BinaryReader(new MemoryStream(content));
			try
			{
				short signature = reader.readInt16();
				int count = reader.readInt32();
				if (signature == 0x0102)
				{
					if (count < 0 || count > content.length)
					{
						throw new AsposeArgumentException("Voting buttons count is out of range");
					}
					byte[] numbers = new byte[count];
					for (int i = 0; i < count; i++)
					{
						numbers[i] = (byte) reader.readInt32();
						int length = reader.readByte();
						byte[] text = reader.readBytes(length);
						String value = TextEncoding.getDefault().decode(text);
						reader.readBytes(reader.readByte());
						length = reader.readByte();
						if (length != 0)
						{
							text = reader.readBytes(length);
						}
						reader.readBytes(reader.readByte());
						text = reader.readBytes(29);
						result = StringHelper.format(StringHelper.isEqual(result, StringHelper.EMPTY) ? StringDecoder.decode(new byte[]{}) : StringDecoder.decode(new byte[]{}), new Object[]{result, value});
					}
				}
				if (reader.getBaseStream().getPosition() < reader.getBaseStream().getLength())
				{
					int signatureUnicode = reader.readInt16();
					result = "";
					if (signatureUnicode == 0x104)
					{
						for (int i = 0; i < count; i++)
						{
							byte[] data = reader.readBytes(reader.readByte() * 2);
							String fullValue = TextEncoding.getUnicode().decode(data);
							result = StringHelper.format(StringHelper.isEqual(result, StringHelper.EMPTY) ? StringDecoder.decode(new byte[]{}) : StringDecoder.decode(new byte[]{}), new Object[]{result, fullValue});
							int length = reader.readByte();
							reader.readBytes(length * 2);
						}

					}
				}
			}
			finally
			{
				if (reader != null)
					reader.dispose();
			}
		}
		this.votingButtons = result;
	}

	final void parseFollowUpProperties(byte[] propertyArray)
	{
		long flags = BitConverter.toUInt32(propertyArray, 4);

		if ((flags & 0x20) == 0x20)
		{
			byte[] flagRequestBytes = new byte[512];
			ArrayCopy.arrayCopy(Array.boxing(propertyArray), 12, Array.boxing(flagRequestBytes), 0, 512);
			this.flagRequest = StringHelper.trimChars(TextEncoding.getUnicode().decode(flagRequestBytes), new char[]{0x0000});
		}
		if ((flags & 0x8) == 0x8)
		{
			int startDateMinutes = BitConverter.toInt32(propertyArray, 524);
			if (startDateMinutes == 1525252320)
			{
				DateTime.MinValue.CloneTo(this.startDate);
			}
			else
			{
				DateTime baseDate = new DateTime(1601, 1, 1).toUniversalTime().Clone();
				baseDate.addMinutes(startDateMinutes).toLocalTime().CloneTo(this.startDate);
			}
		}
		if ((flags & 0x10) == 0x10)
		{
			int dueDateMinutes = BitConverter.toInt32(propertyArray, 528);
			if (dueDateMinutes == 1525252320)
			{
				DateTime.MinValue.CloneTo(this.dueDate);
			}
			else
			{
				DateTime baseDate = new DateTime(1601, 1, 1).toUniversalTime().Clone();
				baseDate.addMinutes(dueDateMinutes).toLocalTime().CloneTo(this.dueDate);
			}
		}


		if ((flags & 0x40) == 0x40)
		{
			if (BitConverter.toInt32(propertyArray, 536) == 1)
			{
				if ((flags & 0x80) == 0x80)
				{
					int reminderTimeMinutes = BitConverter.toInt32(propertyArray, 532);
					if (reminderTimeMinutes == 1525252320)
					{
						DateTime.MinValue.CloneTo(this.reminderTime);
					}
					else
					{
						DateTime baseDate = new DateTime(1601, 1, 1).toUniversalTime().Clone();
						baseDate.addMinutes(reminderTimeMinutes).toLocalTime().CloneTo(this.reminderTime);
					}
				}
			}
		}
	}

	// Creates Flagged field TNEF property
	final MapiProperty createMapiProperty(long flags)
	{
		return MapiProperty.createMapiPropertyFromBytes(237830402, buildPropertyBytes(flags));
	}

	// Creates Flagged field TNEF property
	final byte[] buildPropertyBytes(long flags)
	{
		// Size of Follow UP property is fixed and equal to 540 in TNEF
		byte[] value = new byte[540];
		ArrayCopy.arrayCopy(Array.boxing(BitConverter.getBytesInt32(0x00000001)), 0, Array.boxing(value), 0, 4);
		ArrayCopy.arrayCopy(Array.boxing(BitConverter.getBytesInt32(0x000000f9)), 0, Array.boxing(value), 4, 4);
		// Setting Flags
		if (flags != 0)
		{
			ArrayCopy.arrayCopy(Array.boxing(BitConverter.getBytesUInt32(flags)), 0, Array.boxing(value), 8, 4);
		}
		// Setting Flag Request
		if (!StringHelper.isNullOrEmpty(this.flagRequest))
		{
			byte[] requestBytes = TextEncoding.getUnicode().encode(this.flagRequest);
			ArrayCopy.arrayCopy(Array.boxing(requestBytes), 0, Array.boxing(value), 12, requestBytes.length);
		}
		DateTime baseDate = new DateTime(1601, 1, 1).toUniversalTime().Clone();
		// Writing Start Date
		if (DateTime.op_Inequality(this.startDate, DateTime.MinValue))
		{
			ArrayCopy.arrayCopy(Array.boxing(BitConverter.getBytesInt32((int) DateTime.op_Subtraction(this.startDate.toUniversalTime(), baseDate).getTotalMinutes())), 0, Array.boxing(value), 524, 4);
		}
		else
		{
			ArrayCopy.arrayCopy(Array.boxing(BitConverter.getBytesInt32(0x5AE980E0 /*1525252320*/)), 0, Array.boxing(value), 524, 4);
		}
		// Writing Due Date
		if (DateTime.op_Inequality(this.dueDate, DateTime.MinValue))
		{
			ArrayCopy.arrayCopy(Array.boxing(BitConverter.getBytesInt32((int) DateTime.op_Subtraction(this.dueDate.toUniversalTime(), baseDate).getTotalMinutes())), 0, Array.boxing(value), 528, 4);
		}
		else
		{
			ArrayCopy.arrayCopy(Array.boxing(BitConverter.getBytesInt32(0x5AE980E0)), 0, Array.boxing(value), 528, 4);
		}
		// Writing Reminder Time
		if (DateTime.op_Inequality(this.reminderTime, DateTime.MinValue))
		{
			ArrayCopy.arrayCopy(Array.boxing(BitConverter.getBytesInt32((int) DateTime.op_Subtraction(this.reminderTime.toUniversalTime(), baseDate).getTotalMinutes())), 0, Array.boxing(value), 532, 4);
			//Si la fecha IsSet es 1 -> tiene reminder
			ArrayCopy.arrayCopy(Array.boxing(BitConverter.getBytesInt32(1)), 0, Array.boxing(value), 536, 4);
		}
		else
		{
			ArrayCopy.arrayCopy(Array.boxing(BitConverter.getBytesInt32(0x5AE980E0)), 0, Array.boxing(value), 532, 4);
		}
		return value;
	}

	final byte[] encodeVotingButtonEntry(String buttonValue, int buttonIndex)
	{
		TextEncoding encoding;
		try
		{
			encoding = EncodingHelper.getCodePageEncodingInfo(codePage);
			if (!encoding.isSupported())
			{
				encoding = TextEncoding.getDefault();
			}
		}
		catch (RuntimeException e)
		{
			encoding = TextEncoding.getDefault();
		}

		byte[] nameBytes = encoding.encode(buttonValue);
		MemoryStream bufferStream = new MemoryStream();
		try
		{
			MessageStreamWriter writer = new MessageStreamWriter(bufferStream);
			try
			{
				writer.writeInt32(4);
				writer.writeByte((byte) buttonValue.length());
				writer.writeBytes(nameBytes);

				writer.writeByte((byte) 8);
				writer.writeBytes(TextEncoding.getDefault().encode(StringDecoder.decode(new byte[]{})));

				writer.writeByte((byte) 0);
				writer.writeByte((byte) buttonValue.length());
				writer.writeBytes(nameBytes);

				writer.writeInt32(0);
				writer.writeByte((byte) 0);
				writer.writeInt32(0);
				writer.writeInt32(1);
				writer.writeInt32(2);
				writer.writeInt32(2);
				writer.writeInt32(buttonIndex);
				writer.writeUInt32(0xffffffffL);

				writer.flush();
				return bufferStream.toArray();
			}
			finally
			{
				if (writer != null)
					writer.dispose();
			}
		}
		finally
		{
			if (bufferStream != null)
				bufferStream.dispose();
		}
	}

	final byte[] encodeString(String stringValue)
	{
		MemoryStream bufferStream = new MemoryStream();
		try
		{
			MessageStreamWriter writer = new MessageStreamWriter(bufferStream);
			try
			{
				writer.writeByte((byte) stringValue.length());
				writer.writeBytes(TextEncoding.getUnicode().encode(stringValue));

				writer.writeByte((byte) stringValue.length());
				writer.writeBytes(TextEncoding.getUnicode().encode(stringValue));
				writer.flush();
				return bufferStream.toArray();
			}
			finally
			{
				if (writer != null)
					writer.dispose();
			}
		}
		finally
		{
			if (bufferStream != null)
				bufferStream.dispose();
		}
	}

	final String formatDateTime(DateTime date)
	{
		return date.toString(StringDecoder.decode(new byte[]{}));
	}

};
