package com.aspose.email;

import com.aspose.email.internal.common.Guid2;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class TaskConverter2
{
	/**
	 * Picks the source the conversion methods read: 0 uses task, 3 uses mapiTask, 4 uses content,
	 * 5 uses node with recordData. Modes 1 and 2 are only ever rejected, and no constructor here
	 * sets mode 3. The no-argument constructor leaves mode at 0 with task null.
	 */
	protected int mode;
	protected String text;
	protected Task task;
	protected MapiTask mapiTask;
	protected HeaderBlock content;
	protected HtmlNode node = null;
	protected byte[] recordData = null;
	/**
	 * Set as the user object of the message built from the node tree in mode 5.
	 */
	private VerifiedBlob storeInfo;
	
	public TaskConverter2()
	{
	}

	public TaskConverter2(Task task)
	{
		mode = 0;
		this.task = task;
	}

	public TaskConverter2(HeaderBlock content)
	{
		mode = 4;
		this.content = content;
	}

	public TaskConverter2(HtmlNode node, byte[] recordData, VerifiedBlob storeInfo)
	{
		mode = 5;
		this.node = node;
		this.recordData = recordData;
		this.storeInfo = storeInfo;
	}


	/**
	 * Returns the calendar block for the current source. Mode 0 builds it fresh from the Task,
	 * mode 3 renders it from mapiTask, and mode 4 returns the stored block unchanged. Mode 5
	 * reaches the default branch and throws an out-of-range exception.
	 */
	HeaderBlock buildMapiContent(AuthenticationMethod authentication)
	{
		switch (mode)
		{
			case 0:
				return buildContent(task, authentication);
			case 1:
				throw new NotImplementedException();
			case 2:
				throw new NotImplementedException();
			case 3:
				return buildContentFor(authentication);
			case 4:
				return content;
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", mode);
		}
	}

	/**
	 * Mode 0 converts a new MapiTask from task on every call. Mode 5 builds a MapiMessage and
	 * casts its item to MapiTask, which throws ClassCastException if the item is of another type.
	 */
	MapiTask toMapiTask()
	{
		switch (mode)
		{
			case 0:
				return buildMapiTask();
			case 1:
				throw new NotImplementedException();
			case 2:
				throw new NotImplementedException();
			case 3:
				return mapiTask;
			case 4:
				return readMapiTask();
			case 5:
				return (MapiTask)buildMapiMessage().toMapiMessageItem();
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", mode);
		}
	}

	/**
	 * Only modes 0 and 4 give a Task. Mode 0 returns the stored instance itself, so a caller's
	 * changes to it are seen by later conversions.
	 */
	Task toTask()
	{
		switch (mode)
		{
			case 0:
				return task;
			case 1:
				throw new NotImplementedException();
			case 2:
				throw new NotImplementedException();
			case 3:
				throw new NotImplementedException();
			case 4:
				return readTask(content);
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", mode);
		}
	}

	/**
	 * Only the node-tree source can produce a MapiMessage; every other mode throws
	 * NotImplementedException.
	 */
	MapiMessage toMapiMessage()
	{
		switch (mode)
		{
			case 5:
				return buildMapiMessage();
			default:
				throw new NotImplementedException();
		}
	}

	/**
	 * Returns null when node or recordData is missing, or when the root node's name differs from
	 * the expected item name. Otherwise each child node's name is looked up in propertyMap. Its
	 * value is decoded from recordData and set on a new message. Children whose index matches no
	 * case, such as 1 or 7, are skipped.
	 */
	private MapiMessage buildMapiMessage()
	{
		if (node == null || recordData == null)
		{
			return null;
		}
		if (zbnx.a(new byte[]{}).equals(node.getName()))
		{
			MapiMessage message = new MapiMessage(1);
			message.setUserObject(storeInfo);
			message.setProperty(KnownPropertyList.MESSAGE_CLASS, zbnx.a(new byte[]{}));
			for (HtmlNode current : node.getChildren())
			{
				switch (propertyMap.lookup(current.getName()))
				{
				case 0:
					String[] categories = current.getStringArray(recordData);
					// A missing or empty category array leaves the message's categories untouched.
					if (categories != null && categories.length > 0)
					{
						message.setCategories(categories);
					}
					break;
				case 2:
					DateTime d0 = current.getDateTime(recordData).Clone();
					message.setProperty(KnownPropertyList.REMINDER_TIME, d0.Clone());
					break;
				case 3:
					DateTime d1 = current.getDateTime(recordData).Clone();
					message.setProperty(KnownPropertyList.TASK_DATE_COMPLETED, d1.Clone());
					break;
				case 4:
					DateTime d2 = current.getDateTime(recordData).Clone();
					// An unset modification time, read as DateTime.MinValue, is left off the
					// message. The other dates are copied as read, even at MinValue.
					if (DateTime.op_Inequality(d2, DateTime.MinValue))
					{
						message.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, d2.Clone());
					}
					break;
				case 5:
					message.setProperty(KnownPropertyList.TAG_SUBJECT, current.getText(recordData));
					break;
				case 6:
					// The record holds the body HTML-encoded, so it is decoded before being
					// stored.
					message.setBodyContent(HttpUtility.htmlDecode(current.getText(recordData)), 1);
					break;
				case 8:
					message.setProperty(KnownPropertyList.PRIORITY, current.getInt(recordData));
					break;
				case 9:
					DateTime d3 = current.getDateTime(recordData).Clone();
					message.setProperty(KnownPropertyList.TASK_DUE_DATE, d3.Clone());
					break;
				case 10:
					DateTime d4 = current.getDateTime(recordData).Clone();
					message.setProperty(KnownPropertyList.TASK_START_DATE, d4.Clone());
					break;
				}
			}
			return message;
		}
		return null;
	}

	/**
	 * Builds a MapiTask from subject, body, start and due dates. It then copies percent complete
	 * and uses the organizer as both assigner and owner. Each attendee is added with type value 1,
	 * and each attachment is added as raw bytes. Null attendee or attachment collections are
	 * skipped.
	 */
	protected final MapiTask convertTask(Task task)
	{
		MapiTask mapiTask = new MapiTask(task.getSubject(), task.getBody(), task.getStartDateTime().Clone(), task.getDueDateTime().Clone());
		mapiTask.setPercentComplete(ObjectConverter.convert(task.getPercentComplete(), 13));
		if (task.getOrganizer() != null)
		{
			mapiTask.getUsers().getAssigner().setDisplayName(task.getOrganizer().getDisplayName());
			mapiTask.getUsers().getAssigner().setEmailAddress(task.getOrganizer().getAddress());
			mapiTask.getUsers().setOwner(task.getOrganizer().getDisplayName());
		}
		if (task.getAttendees() != null)
		{
			for (MailAddress attendes : task.getAttendees())
			{
				mapiTask.getUsers().getAttendees().add(attendes.getAddress(), attendes.getDisplayName(), 1);
			}
		}
		if (task.getAttachments() != null)
		{
			for (Attachment item : task.getAttachments())
			{
				// Each stream is copied in reads of at most 4096 bytes until read returns 0 or
				// less. A null stream starts the counter at 0, so the loop never runs and the
				// attachment gets an empty byte array.
				byte[] buffer = new byte[0x1000];
				Stream stream = item.getStream();
				MemoryStream stream2 = new MemoryStream();
				for (int i = stream == null ? 0 : stream.read(buffer, 0, buffer.length); i > 0; i = stream.read(buffer, 0, buffer.length))
				{
					stream2.write(buffer, 0, i);
				}
				mapiTask.getAttachments().add(item.getName(), stream2.toArray());
			}
		}
		return mapiTask;
	}

	protected final HeaderBlock buildContent(Task task, AuthenticationMethod authentication)
	{
		HeaderCollection2 headerFields = new HeaderCollection2();
		headerFields.setAuthentication(authentication == null ? AuthenticationMethod.Kind2 : authentication);
		String messageClass = zbnx.a(new byte[]{});
		headerFields.add(new MessageClassValue(messageClass));
		headerFields.add(ContentType2.EMPTY);
		HeaderCollection2 collection2 = new HeaderCollection2();
		if (task.getOrganizer() != null)
		{
			ContentParameters parameters = new ContentParameters();
			String str2 = task.getOrganizer().getAddress();
			// The display name is the name parameter when present, otherwise the address. For
			// example, an organizer with an empty name is written with its address in both places.
			if (!StringHelper.isNullOrEmpty(task.getOrganizer().getDisplayName()))
			{
				str2 = task.getOrganizer().getDisplayName();
			}
			parameters.addItem(new ParsedText(str2));
			collection2.add(new MailboxAddress(parameters, StringHelper.format(zbnx.a(new byte[]{}), task.getOrganizer().getAddress())));
		}
		if (task.getAttendees() != null)
		{
			for (MailAddress mailAddress : task.getAttendees())
			{
				ContentParameters parameters2 = new ContentParameters();
				// Every attendee is written with the REQUIRED option, whatever role it had.
				parameters2.addItem(ParseOption.REQUIRED);
				String Item = mailAddress.getAddress();
				if (!StringHelper.isNullOrEmpty(mailAddress.getDisplayName()))
				{
					Item = mailAddress.getDisplayName();
				}
				parameters2.addItem(new ParsedText(Item));
				collection2.add(new ParsedTextProperty(parameters2, StringHelper.format(zbnx.a(new byte[]{}), mailAddress.getAddress())));
			}
		}
		ContentParameters parameters3 = new ContentParameters();
		collection2.add(new StringProperty(parameters3, task.getBody()));
		collection2.add(new ItemSensitivity(task.getSubject()));
		if (StringHelper.isNullOrEmpty(task.getUniqueId()))
		{
			task.setUniqueId(Guid2.newGuid().toString());
		}
		collection2.add(new TextValue(task.getUniqueId()));
		if (!StringHelper.isNullOrEmpty(task.getRelatedTo()))
		{
			collection2.add(new RelatedToValue(task.getRelatedTo()));
		}
		collection2.add(ContentTypeValue.DEFAULT);
		collection2.add(new PriorityValue(task.getPriority()));
		// The stamp comes from the current clock, so two builds of the same task differ in this
		// field.
		collection2.add(new DateTimeValue(DateTime.getNow().Clone()));
		// Only statuses 1 to 4 add a status field; 0 and any other value add none.
		if (task.getStatus() != 0)
		{
			switch (task.getStatus())
			{
				case 1:
					collection2.add(FolderKind2.NotStarted);
					break;
				case 2:
					collection2.add(FolderKind2.InProgress);
					break;
				case 3:
					collection2.add(FolderKind2.Completed);
					break;
				case 4:
					collection2.add(FolderKind2.Waiting);
					break;
			}
		}
		collection2.add(new PercentCompleteValue(ObjectConverter.convert(task.getPercentComplete(), 13)));
		collection2.add(new LongValue(task.getSequenceId()));
		// Attachments that toPart turns into null are left out of the component.
		for (Attachment attachment2 : task.getAttachments())
		{
			AttachmentProperty part = attachment2.toPart();
			if (part != null)
			{
				collection2.add(part);
			}
		}
		// Both dates use the local zone. A start or due time whose kind is not 2 is converted to
		// local time first. Each written value carries the local zone's default name as a
		// parameter, and dates at MinValue are omitted.
		TimeZoneInfo firstObject = new TimeZoneInfo(TimeZoneResolver.findLocalZone());
		if (DateTime.op_Inequality(task.getStartDateTime(), DateTime.MinValue))
		{
			DateTime dateTime = ((task.getStartDateTime().getKind() != 2L) ? task.getStartDateTime().toLocalTime() : task.getStartDateTime()).Clone();
			CalendarDateTimeValue calendarDateTime = new CalendarDateTimeValue(firstObject);
			calendarDateTime.setValue(new CurrentDateTime(dateTime.Clone()));
			calendarDateTime.getParameters().addItem(new TextItem(TimeZoneResolver.findLocalZone().getDefault()));
			collection2.add(calendarDateTime);
		}
		if (DateTime.op_Inequality(task.getDueDateTime(), DateTime.MinValue))
		{
			DateTime dateTime2 = ((task.getDueDateTime().getKind() != 2L) ? task.getDueDateTime().toLocalTime() : task.getDueDateTime()).Clone();
			CalendarEndDateTimeValue calendarEndDateTime = new CalendarEndDateTimeValue(firstObject);
			calendarEndDateTime.setValue(new CurrentDateTime(dateTime2.Clone()));
			calendarEndDateTime.getParameters().addItem(new TextItem(TimeZoneResolver.findLocalZone().getDefault()));
			collection2.add(calendarEndDateTime);
		}
		// The HTML body is written as its own encoded field with a fixed content type parameter,
		// only when it is non-empty.
		if (!StringHelper.isNullOrEmpty(task.getHtmlBody()))
		{
			ContentParameters parameters4 = new ContentParameters();
			parameters4.addItem(new ContentTypeParam(zbnx.a(new byte[]{})));
			collection2.add(new EncodedStringValue(parameters4, task.getHtmlBody()));
		}
		if (!StringHelper.isNullOrEmpty(task.getLocation()))
		{
			collection2.add(new LocationText(task.getLocation()));
		}
		// The assembled fields form one component, the only item in the block's content list.
		FreeBusyComponent comp = new FreeBusyComponent(collection2);
		PropertyList2 content = new PropertyList2();
		content.addItem(comp);
		return new HeaderBlock(headerFields, content);
	}

	private MapiTask buildMapiTask()
	{
		return convertTask(task);
	}

	/**
	 * Returns null when mapiTask is unset; otherwise the MapiTask renders its own VTODO block.
	 */
	private HeaderBlock buildContentFor(AuthenticationMethod authentication)
	{
		if (mapiTask == null)
		{
			return null;
		}
		return mapiTask.buildVTodo(authentication);
	}

	protected final Task readTask(HeaderBlock content)
	{
		Task task = new Task();
		FreeBusyComponent component = (FreeBusyComponent)this.content.getComponent(ComponentBase.todoLabel);
		if (component == null)
		{
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}
		if (component.getPercentComplete() != null)
		{
			task.setPercentComplete(component.getPercentComplete().getValue());
		}
		if ((component.getStartDate() != null) && (component.getStartDate().getValue() != null))
		{
			task.setStartDateTime(component.getStartDate().getValue().getDateTime().Clone());
		}
		if ((component.getDueDate() != null) && (component.getDueDate().getValue() != null))
		{
			task.setDueDateTime(component.getDueDate().getValue().getDateTime().Clone());
		}
		else if ((component.getDueFallback() != null) && (component.getDueFallback().getZone() != null))
		{
			if (DateTime.op_Inequality(task.getStartDateTime(), DateTime.MinValue))
			{
				task.setDueDateTime(component.getDueFallback().getZone().convert(task.getStartDateTime().Clone()).Clone());
			}
		}
		if (component.getOrganizerField() != null)
		{
			String Item = StringHelper.EMPTY;
			HeaderField param = component.getOrganizerField().getParameter("");
			if (param != null)
			{
				Item = param.getValue();
			}
			String oldValue = component.getOrganizerField().getValue();
			oldValue = StringHelper.replace(oldValue, zbnx.a(new byte[]{}), StringHelper.EMPTY);
			// The name parameter becomes the display name. When it is absent or empty, the address
			// left after a fixed substring is removed serves as both address and name.
			task.setOrganizer(new MailAddress(oldValue, (StringHelper.isNullOrEmpty(Item) ? oldValue : Item)));
		}
		HeaderCollection2 list = component.getList(HeaderField2.ATTENDEE);
		if (list != null)
		{
			for (HeaderField2 field3 : list)
			{
				// Each attendee field is cast to ParsedTextProperty, the type buildContent writes
				// for attendees. Any other field type here throws ClassCastException.
				ParsedTextProperty property = (ParsedTextProperty)field3;
				String jdkEntry = StringHelper.EMPTY;
				HeaderField param2 = property.getParameter("");
				if (param2 != null)
				{
					jdkEntry = param2.getValue();
				}
				String str3 = property.getValue();
				str3 = StringHelper.replace(str3, zbnx.a(new byte[]{}), StringHelper.EMPTY);
				task.getAttendees().addMailAddress(new MailAddress(str3, (StringHelper.isNullOrEmpty(jdkEntry) ? str3 : jdkEntry)));
			}
		}
		if (component.getStatus() != null)
		{
			// The status goes through mapImportance, which gives the same values for the same
			// names as mapStatus.
			task.setStatus(mapImportance(component.getStatus()));
		}
		if (component.getSubjectProperty() != null)
		{
			task.setSubject(component.getSubjectProperty().getValue());
		}
		if (component.getBodyProperty() != null)
		{
			task.setBody(component.getBodyProperty().getValue());
		}
		HeaderField2 otherBody = component.getProperty(HeaderField2.HTML_BODY);
		if ((otherBody != null) && !StringHelper.isNullOrEmpty(otherBody.getValue()))
		{
			// Three fixed substring replacements are applied to the HTML body, in order, before it
			// is stored.
			task.setHtmlBody(StringHelper.replace(StringHelper.replace(StringHelper.replace(otherBody.getValue(), zbnx.a(new byte[]{}), zbnx.a(new byte[]{})), zbnx.a(new byte[]{}), zbnx.a(new byte[]{})), zbnx.a(new byte[]{}), zbnx.a(new byte[]{})));
		}
		// Fields with a fixed name are cast to AttachmentProperty and turned back into
		// attachments; any that convert to null are dropped.
		for (HeaderField2 field6 : component.getAllNamed(zbnx.a(new byte[]{})))
		{
			AttachmentProperty part = (AttachmentProperty)field6;
			Attachment attachment = part.toAttachment();
			if (attachment != null)
			{
				task.getAttachments().addItem(attachment);
			}
		}
		return task;
	}

	private MapiTask readMapiTask()
	{
		MapiTask task = new MapiTask();
		FreeBusyComponent component = (FreeBusyComponent)content.getComponent(ComponentBase.todoLabel);
		if (component == null)
		{
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}
		if (component.getPercentComplete() != null)
		{
			task.setPercentComplete(component.getPercentComplete().getValue());
		}
		if ((component.getStartDate() != null) && (component.getStartDate().getValue() != null))
		{
			task.setStartDateTime(component.getStartDate().getValue().getDateTime().Clone());
		}
		if ((component.getDueDate() != null) && (component.getDueDate().getValue() != null))
		{
			task.setDueDateTime(component.getDueDate().getValue().getDateTime().Clone());
		}
		else if ((component.getDueFallback() != null) && (component.getDueFallback().getZone() != null))
		{
			if (DateTime.op_Inequality(task.getStartDateTime(), DateTime.MinValue))
			{
				task.setDueDateTime(component.getDueFallback().getZone().convert(task.getStartDateTime().Clone()).Clone());
			}
		}
		if ((component.getCompletedProperty() != null) && (component.getCompletedProperty().getValue() != null))
		{
			task.setCompletedDateTime(component.getCompletedProperty().getValue().getDateTime().Clone());
		}
		// Estimated effort is the span from start to due in minutes, set only when both dates are
		// set. For example, start 09:00 and due 11:30 on the same day gives 150.
		if (DateTime.op_Inequality(task.getDueDateTime(), DateTime.MinValue) && DateTime.op_Inequality(task.getStartDateTime(), DateTime.MinValue))
		{
			task.setEstimatedEffort(ObjectConverter.convert(task.getDueDateTime().subtract(task.getStartDateTime().Clone()).Clone().getTotalMinutes(), 14));
		}
		// Actual effort scales the estimate by percent complete; 150 minutes at 40 percent gives
		// 150 * 40 / 100 = 60.
		task.setActualEffort((task.getEstimatedEffort() * task.getPercentComplete()) / 100);
		if ((component.getLastUpdateProperty() != null) && (component.getLastUpdateProperty().getValue() != null))
		{
			task.setLastUpdateDateTime(component.getLastUpdateProperty().getValue().getDateTime().Clone());
		}
		// Recurrence bytes are built from the component and the task; a null result leaves the
		// recurrence unset, which computeFlags then sees.
		byte[] recurrenceData = MapiCalendarRecurrencePatternFactory.buildRecurrenceData(component, null, null, task);
		if (recurrenceData != null)
		{
			task.setRecurrence(MapiCalendarRecurrencePatternFactory.fromBytes(recurrenceData));
		}
		if (component.getOrganizerField() != null)
		{
			HeaderField param = component.getOrganizerField().getParameter("");
			if (param != null)
			{
				task.getUsers().getAssigner().setDisplayName(param.getValue());
			}
			String oldValue = component.getOrganizerField().getValue();
			oldValue = StringHelper.replace(oldValue, zbnx.a(new byte[]{}), StringHelper.EMPTY);
			// An empty address type is set only when none is present and MapiHelper reports the
			// address needs one.
			if ((task.getUsers().getAssigner().getAddressType() == null) && MapiHelper.requiresAddressType(oldValue))
			{
				task.getUsers().getAssigner().setAddressType("");
			}
			task.getUsers().getAssigner().setEmailAddress(oldValue);
		}
		HeaderCollection2 list = component.getList(HeaderField2.ATTENDEE);
		if (list != null)
		{
			for (HeaderField2 field3 : list)
			{
				ParsedTextProperty property = (ParsedTextProperty)field3;
				int num = 1;
				String jdkEntry = StringHelper.EMPTY;
				HeaderField param2 = property.getParameter("");
				if (param2 != null)
				{
					jdkEntry = param2.getValue();
				}
				String str3 = property.getValue();
				str3 = StringHelper.replace(str3, zbnx.a(new byte[]{}), StringHelper.EMPTY);
				task.getUsers().getAttendees().add(str3, (StringHelper.isNullOrEmpty(jdkEntry) ? str3 : jdkEntry), num);
			}
		}
		if (component.getStatus() != null)
		{
			task.setStatus(mapStatus(component.getStatus()));
		}
		task.setFlags(computeFlags(task, component));
		if (component.getSubjectProperty() != null)
		{
			task.setSubject(component.getSubjectProperty().getValue());
		}
		if (component.getBodyProperty() != null)
		{
			task.setBody(component.getBodyProperty().getValue());
		}
		return task;
	}

	/**
	 * Sets bit 1 when the mapped status is 2 and bit 8 when a recurrence is present. For example,
	 * a recurring task with status 2 gives 1 | 8 = 9.
	 */
	private static int computeFlags(MapiTask task, FreeBusyComponent component)
	{
		int num = 0;
		if ((component.getStatus() != null) && (mapStatus(component.getStatus()) == 2))
		{
			num |= 1;
		}
		if (task.getRecurrence() != null)
		{
			num |= 8;
		}
		return num;
	}

	/**
	 * Looks the status text up in propertyMap. Indexes 12 to 15 give 1 to 4, and any other index
	 * gives 0.
	 */
	private static int mapStatus(FolderKind2 status)
	{
		switch (propertyMap.lookup(status.getValue()))
		{
			case 12: return 1;
			case 13: return 2;
			case 14: return 3;
			case 15: return 4;
			default: return 0;
		}
	}

	/**
	 * Same mapping as mapStatus: index 12 gives 1 and so on up to 15 giving 4; every other index
	 * gives 0.
	 */
	private static int mapImportance(FolderKind2 importance)
	{
		switch (propertyMap.lookup(importance.getValue()))
		{
			case 12: return 1;
			case 13: return 2;
			case 14: return 3;
			case 15: return 4;
			default: return 0;
		}
	}

	// Maps property and status names to the indexes used by the switches above.
	private static final LookupTable propertyMap = new LookupTable(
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
		zbnx.a(new byte[]{}));
}
