package com.aspose.email;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.internal.threading.WaitEvent;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseNotificationEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseObjectChangedEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemCreateOrDeleteOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.xml.bind.JAXBElement;

abstract class EwsClientBase extends EWSClient
{
	protected String mailbox;
	protected boolean subscribed;
	protected String subscriptionId;
	protected String watermark;
	private ExchangeMailboxInfo mailboxInfo;
	TimeZoneDefinitionType timeZone;
	protected WaitEvent notificationEvent = new WaitEvent(false);
	private SoapMessageHandler ewsService;
	protected CancellationTokenSource cancellationChecker;
	private final AtomicBoolean stopPolling = new AtomicBoolean(false);


	private void pollNotifications(Object callerState)
	{
		// maps subscribed folder ids to well-known folder numbers
		Dictionary<String, Integer> folders = (Dictionary<String, Integer>)callerState;
		String watermark = this.watermark;
		stopPolling.set(false);
		while ((!stopPolling.get())){
			notificationEvent.waitOne(getNotificationsCheckInterval());
			if (cancellationChecker.isCancelRequested()) return;
			Dictionary<Integer, ServerNotificationEventArgs> eargs = new Dictionary<Integer, ServerNotificationEventArgs>();

			GetEventsType gps = new GetEventsType();
			gps.setSubscriptionId(subscriptionId);
			gps.setWatermark(watermark);
			GetEventsResponseType resp = ewsService.sendGetEvents(gps);
			if (DateConverter.getResponseMessage(resp, 0).getResponseClass() == ResponseClassType.ERROR)
				throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.convertToString(DateConverter.getResponseMessage(resp, 0).getResponseCode()), DateConverter.getResponseMessage(resp, 0).getMessageText()}));
			GetEventsResponseMessageType rsp = (GetEventsResponseMessageType)(((JAXBElement)resp.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue());

			for (int i = 0; i < rsp.getNotification().getCopiedEventOrCreatedEventOrDeletedEvent().size(); i++)
			{
				if (cancellationChecker.isCancelRequested()) return;
				JAXBElement notf = (JAXBElement)(rsp.getNotification().getCopiedEventOrCreatedEventOrDeletedEvent().get(i));
				String typeName = notf.getName().getLocalPart().replace(StringDecoder.decode(new byte[]{}), "");
				BaseNotificationEventType e = (BaseNotificationEventType)(notf.getValue());
				watermark = e.getWatermark();
				// only events happened in the folders we have subscribed for
				if (e instanceof BaseObjectChangedEventType)
				{
					int evt = (int)com.aspose.email.system.Enum.parse(EventTypes.class, typeName);
					int folder = 0;
					FolderIdType fi = ((BaseObjectChangedEventType)e).getParentFolderId();
					if (folders.containsKey(fi.getId()))
						folder = (int)folders.get_Item(fi.getId());
					if (folder != 0)
					{
						if (eargs.containsKey(folder))
							((ServerNotificationEventArgs)eargs.get_Item(folder)).setEventTypes(((ServerNotificationEventArgs)eargs.get_Item(folder)).getEventTypes() | evt);
						else
							eargs.addItem(folder, new ServerNotificationEventArgs(folder, evt));
					}
				}
			}
			for (int k : eargs.getKeys())
			{
				if (cancellationChecker.isCancelRequested()) return;
				switch (k)
				{
					case 1:
						if (RootFolderServerNotificationsDelegate != null)
							((EventHandler)RootFolderServerNotificationsDelegate).invoke(this, (EventArgs)eargs.get_Item(k));
						break;
					case 2:
						if (CalendarFolderServerNotificationsDelegate != null)
							((EventHandler)CalendarFolderServerNotificationsDelegate).invoke(this, (EventArgs)eargs.get_Item(k));
						break;
					case 3:
						if (ContactsFolderServerNotificationsDelegate != null)
							((EventHandler)ContactsFolderServerNotificationsDelegate).invoke(this, (EventArgs)eargs.get_Item(k));
						break;
					case 4:
						if (DeletedItemsFolderServerNotificationsDelegate != null)
							((EventHandler)DeletedItemsFolderServerNotificationsDelegate).invoke(this, (EventArgs)eargs.get_Item(k));
						break;
					case 5:
						if (DraftsFolderServerNotificationsDelegate != null)
							((EventHandler)DraftsFolderServerNotificationsDelegate).invoke(this, (EventArgs)eargs.get_Item(k));
						break;
					case 6:
						if (InboxFolderServerNotificationsDelegate != null)
							((EventHandler)InboxFolderServerNotificationsDelegate).invoke(this, (EventArgs)eargs.get_Item(k));
						break;
					case 7:
						if (JournalFolderServerNotificationsDelegate != null)
							((EventHandler)JournalFolderServerNotificationsDelegate).invoke(this, (EventArgs)eargs.get_Item(k));
						break;
					case 8:
						if (NotesFolderServerNotificationsDelegate != null)
							((EventHandler)NotesFolderServerNotificationsDelegate).invoke(this, (EventArgs)eargs.get_Item(k));
						break;
					case 9:
						if (OutboxFolderServerNotificationsDelegate != null)
							((EventHandler)OutboxFolderServerNotificationsDelegate).invoke(this, (EventArgs)eargs.get_Item(k));
						break;
					case 10:
						if (SentItemsFolderServerNotificationsDelegate != null)
							((EventHandler)SentItemsFolderServerNotificationsDelegate).invoke(this, (EventArgs)eargs.get_Item(k));
						break;
					case 11:
						if (TasksFolderServerNotificationsDelegate != null)
							((EventHandler)TasksFolderServerNotificationsDelegate).invoke(this, (EventArgs)eargs.get_Item(k));
						break;
					default:
						break;
				}
			}
		}
	}

/**

	Sends an email message.

	@param from The sender address.
	@param to The primary recipient address.
	@param subject The message subject.
	@param body The message body.
	
*/

	public void send(String from, String to, String subject, String body)
	{
		if (from == null)
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		if (to == null)
			throw new AsposeArgumentNullException("");
		if (from.length() == 0)
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		if (to.length() == 0)
			throw new AsposeArgumentException("");
		send(new MailMessage(from, to, subject, body));
	}

/**

	Sends a MailMessage object.

	@param message The message to send.
*/
	public void send(MailMessage message)
	{
		sendMessageWithExtendedProperties(message, new List<ExtendedPropertyType>());
	}

/**

	Sends the MailMessage with the specified follow-up options.

	@param message The mail message to be sent.
	@param messageOptions The follow-up options.
*/
	public void send(MailMessage message, FollowUpOptions messageOptions)
	{
		if (messageOptions != null)
			sendMessageWithExtendedProperties(message, buildFollowUpProperties(messageOptions));
		else
			send(message);
	}

	private void sendMessageWithExtendedProperties(MailMessage message, List<ExtendedPropertyType> extendedProperties)
	{
		sendMessageInternal(message, extendedProperties, (String)null);
	}

	private void sendMessageInternal(MailMessage message, List<ExtendedPropertyType> extendedProperties, String folder)
	{
		if (message == null)
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		if (message.getFrom() == null)
			throw new AsposeArgumentNullException("A from address must be specified.");
		if ((message.getTo() == null ? 0 : message.getTo().size()) + (message.getCC() == null ? 0 : message.getCC().size()) + (message.getBcc() == null ? 0 : message.getBcc().size()) == 0)
			throw new AsposeArgumentException("A recipient must be specified.");
		SoapMessageHandler sc = createServiceBinding();
		// alternative views may contain MeetingRequest and become SendMeetingInvitations calendar item
		if (message.getAlternateViews().size() != 0)
		{
			for (AlternateView av : message.getAlternateViews())
			{
					if (av.content == null) continue;
					Appointment mi = ObjectConverter.convert(av.content, Appointment.class);
					if (mi == null) continue;
					if (StringHelper.isNullOrEmpty(mi.getSummary())) mi.setSummary(message.getSubject());
					if (StringHelper.isNullOrEmpty(mi.getDescription())){
						if (!StringHelper.isNullOrEmpty(message.htmlBody))
						{
							if (!StringHelper.isNullOrEmpty(mi.getDescription())) mi.setDescription(mi.getDescription() + StringDecoder.decode(new byte[]{}));
							mi.setDescription(message.htmlBody);
						}
						else if (!StringHelper.isNullOrEmpty(message.bodyText))
						{
							if (!StringHelper.isNullOrEmpty(mi.getDescription())) mi.setDescription(mi.getDescription() + "\n");
							mi.setDescription(message.bodyText);
						}
					}
					if (mi.getAttendees().size() == 0) mi.setAttendees(message.getTo());
					if (message.getAttachments() != null)
					{
						mi.getAttachments().clear();
						for (Attachment a : message.getAttachments())
							mi.getAttachments().addItem(a);
					}
					if (StringHelper.isNullOrEmpty(mi.getDescription())) mi.setDescription(message.getBody());
					if (StringHelper.isNullOrEmpty(mi.getHtmlDescription())) mi.setHtmlDescription(message.getHtmlBody());
					// any other value leaves the view to the next one
					switch (mi.getSequenceNumber())
					{
						case 0: createAppointment(mi, folder); return;
						case 1: updateAppointment(mi, folder); return;
						case 2: 
							setItemProperty(mi.getUniqueIdentifier(), folder, message.getBody()); 
							return;
					}
			}
		}
		// plain message or MeetingRequest without subitem
		DistinguishedFolderIdType df = new DistinguishedFolderIdType();
		df.setId(DistinguishedFolderIdNameType.SENTITEMS);
		TargetFolderIdType fid = new TargetFolderIdType();
		fid.setItem(df);
		ItemType msg = toItemType(message, true);
		
		if (extendedProperties != null && extendedProperties.size() != 0)
		{
			if (msg.getExtendedProperty() != null)
				for (ExtendedPropertyType p : msg.getExtendedProperty())
					extendedProperties.addItem(p);
			msg.setExtendedProperty(extendedProperties.toArray(new ExtendedPropertyType[0]));
		}
		CreateItemType createItem = new CreateItemType();
		createItem.setSavedItemFolderId(fid);
		createItem.setMessageDisposition(MessageDispositionType.SEND_AND_SAVE_COPY);
		createItem.setSendMeetingInvitations(CalendarItemCreateOrDeleteOperationType.SEND_TO_ALL_AND_SAVE_COPY);
		createItem.setItems(new NonEmptyArrayOfAllItemsType());
		createItem.getItems().setItems(new ItemType[]{msg});
		ResponseMessageType mt = (ResponseMessageType)(sc.sendCreateItem(createItem).getResponseMessages().getItems().get(0));
		if (mt.getResponseClass() != ResponseClassType.SUCCESS)
			throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.convertToString(mt.getResponseCode()), mt.getMessageText()}));
		message.isDraft(false);
	}

/**

	Retrieves changes and return the current synchronization state.

	@param folderUri The folder for which changes should be fetched.
	@return Returns the Synchronization result for the specified folder.
*/
	public SyncFolderResult syncFolder(String folderUri)
	{
		return syncFolder(new SyncState(folderUri));
	}

/**

	Retrieves changes and return the current synchronization state.

	@param folderUri The folder for which changes should be fetched.
	@param syncType Specifies whether to get only Inbox changes or Inbox and Junkmail changes. Use SynchronizationType
  enumeration to specify the type of synchronization.
	@return Returns the Synchronization result for the specified folder.
*/
	public SyncFolderResult syncFolder(String folderUri, int syncType)
	{
		SyncState state = new SyncState();
		state.setFolderUri(folderUri);
		state.setSyncType(syncType);
		return syncFolder(state);
	}

/**

	Retrieves changes and return the current synchronization state.

	@param folderUri The folder for which changes should be fetched.
	@param syncState Specifies the synchronization state string returned by the previous
  synchronization. If null, the return value will only contain the current synchronization state.
	@return Returns the Synchronization result for the specified folder.
*/
	public SyncFolderResult syncFolder(String folderUri, String syncState)
	{
		return syncFolder(folderUri, syncState, (Iterable<String>)null);
	}

/**

	Retrieves changes and return the current synchronization state.

	@param folderUri The folder for which changes should be fetched.
	@param syncState Specifies the synchronization state string returned by the previous
  synchronization. If null, the return value will only contain the current synchronization state.
	@param ignoreList List of items which should be reported unchanged.
	@return Returns the Synchronization result for the specified folder.
*/
	public SyncFolderResult syncFolder(String folderUri, String syncState, Iterable<String> ignoreList)
	{
		SyncState state = new SyncState();
		state.setFolderUri(folderUri);
		state.setItemsSyncState(syncState);
		if (ignoreList != null)
			for (String s : ignoreList)
				state.getIgnoreList().add(s);
		state.setSyncType(1);
		return syncFolder(state);
	}
}
