/*
 * Manages an Exchange mailbox over EWS in two ways: paged listing of a folder's direct subfolders,
 * and a pull subscription for change notifications on well-known folders. listSubFoldersByPage
 * sends one FindFolder request and copies the reply's counts and folders into the page object it
 * was given. updateSubscription first calls resetSubscription, which stops any running poll and
 * unsubscribes. It then builds a Subscribe request from the registered folder delegates and
 * filters, and starts a background task that calls pollNotifications. The subscription id, the
 * service binding, the polling task and its cancellation source are shared fields, and the task
 * and its cancellation source are only replaced or stopped under lock.
 */
package com.aspose.email;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NotificationEventTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PullSubscriptionRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.InvalidOperationException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class for manipulating Exchange Web Service (EWS) mailboxes.
 */
abstract class EwsClientBase extends EWSClient {

	/**
	 * Lists all subfolders of a folder by pages.
	 *
	 * @param parentFolderUri A Uri of parent folder.
	 * @param page Folder page information.
	 * @return An <see cref="ExchangeFolderPageInfo"></see> with information about the folders and the page returned.
	 */
	public ExchangeFolderPageInfo listSubFoldersByPage(String parentFolderUri, PageInfo page) {
		// A null or empty parent URI is rejected with AsposeArgumentException before any request
		// is built.
		if (StringHelper.isNullOrEmpty(parentFolderUri)) {
			throw new AsposeArgumentException(TextDecoder.decode(new byte[]{}));
		}

		// The page must really be an ExchangeFolderPageInfo, or this cast throws
		// ClassCastException; the same object is filled in and returned.
		ExchangeFolderPageInfo pi = (ExchangeFolderPageInfo) page;

		BaseFolderIdType folderUri = getFolderId2(parentFolderUri);
		IndexedPageViewType pageView = new IndexedPageViewType();
		pageView.setMaxEntriesReturned(pi.getItemsPerPage() <= 0 ? Integer.MAX_VALUE : pi.getItemsPerPage()); 
		// The offset counts items, not pages: 10 items per page with pageOffset 3 gives offset 30,
		// so the server returns items 30 to 39.
		pageView.setOffset(pi.getItemsPerPage() * pi.getPageOffset());
		pageView.setBasePoint(IndexBasePointType.BEGINNING);

		FindFolderType findFolderRequest = new FindFolderType();
		// A shallow traversal returns only direct children of the parent, not deeper descendants.
		findFolderRequest.setTraversal(FolderQueryTraversalType.SHALLOW);
		findFolderRequest.setParentFolderIds(new BaseFolderIdType[] { folderUri });		
		findFolderRequest.setFolderShape(new FolderResponseShapeType());
		findFolderRequest.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
		com.aspose.email.system.collections.generic.List<PropertyDescriptor> properties = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
		// The hidden-attribute property is requested on top of the full property set, merged by
		// buildPathArray with any additional properties the shape already carries.
		properties.addRange(Array.toGenericList(new PropertyDescriptor[] { KnownPropertyList.ATTRIBUTE_HIDDEN }));
		findFolderRequest.getFolderShape().setAdditionalProperties(
				buildPathArray(properties, toPathsFromDescriptors(findFolderRequest.getFolderShape().getAdditionalProperties())));
		
		// The view is attached only for a positive page size, so a size of 0 or less lists all
		// subfolders in one reply.
		if (pi.getItemsPerPage() > 0)
			findFolderRequest.setItem(pageView);

		FindFolderResponseType folderLookupResponse = createServiceBinding().findFolder(findFolderRequest);

		// With no response messages the page comes back unchanged, with no error raised.
		if (folderLookupResponse.getResponseMessages().getItems() == null ||
			folderLookupResponse.getResponseMessages().getItems().size() < 1)
			return pi;


		// Only the first response message is read, since the request names a single parent folder.
		FindFolderResponseMessageType findFolderResult = (FindFolderResponseMessageType)folderLookupResponse.getResponseMessages().getItems().get(0);

		// Any class other than SUCCESS, warnings included, throws InvalidOperationException built
		// from the response code and message text.
		if (findFolderResult.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new InvalidOperationException(StringHelper.format(
					TextDecoder.decode(new byte[]{}),
					new Object[] { ObjectConverter.enumToString(findFolderResult.getResponseCode()),
					findFolderResult.getMessageText() }));
						
		}
         
		Iterable<?> folders = findFolderResult.getRootFolder().getFolders().getFolderOrCalendarFolderOrContactsFolder();

		// The total and last-page flags are written only when the server marks them specified;
		// otherwise the page keeps its earlier values.
		if (findFolderResult.getRootFolder().getTotalItemsInViewSpecified())
			pi.setTotalCount(findFolderResult.getRootFolder().getTotalItemsInView());

		if (findFolderResult.getRootFolder().getIncludesLastItemInRangeSpecified())
			pi.setLastPage(findFolderResult.getRootFolder().isIncludesLastItemInRange());

		// Folders are appended to the page's existing items, so passing the same page object twice
		// adds to the first call's results.
		for (BaseFolderType bft : (Iterable<BaseFolderType>)folders) {
			pi.getItems().addItem(toFolderInfo(bft));
		}

		return pi;
	}

	/**
	 * Lists all subfolders of a folder by pages.
	 *
	 * @param parentFolderUri A Uri of parent folder.
	 * @param itemsPerPage The number of items return for each page.
	 * @return An <see cref="ExchangeFolderPageInfo"></see> with information about the folders and the page returned.
	 */
	public ExchangeFolderPageInfo listSubFoldersByPage(String parentFolderUri, int itemsPerPage) {
		// Starts at page 0 with the given page size.
		return listSubFoldersByPage(parentFolderUri, new ExchangeFolderPageInfo(itemsPerPage, 0));
	}

	/**
	 * Lists all subfolders in a folder by pages.
	 *
	 * @param parentFolderUri A Uri of parent folder.
	 * @param itemsPerPage The number of items return for each page.
	 * @param pageOffset The index of the page that will be returned.
	 * @return An <see cref="ExchangeFolderPageInfo"></see> with information about the folders and the page returned.
	 */
	public ExchangeFolderPageInfo listSubFoldersByPage(String parentFolderUri, int itemsPerPage, int pageOffset) {
		return listSubFoldersByPage(parentFolderUri, new ExchangeFolderPageInfo(itemsPerPage, pageOffset));
	}

	/**
	 * Mailbox name kept by the client.
	 */
	protected String mailbox;

	protected boolean impersonating;

	/**
	 * Holds the subscription id from the last successful subscribe; it is null when no
	 * subscription is active, which resetSubscription checks before unsubscribing.
	 */
	protected String userName;

	/**
	 * Receives the watermark from the subscribe response; resetSubscription leaves it as it is.
	 */
	protected String password;

	/**
	 * The stop path calls set on this buffer before resuming the polling task.
	 */
	protected com.aspose.email.internal.ah.Buffer bufferPool = new com.aspose.email.internal.ah.Buffer(false);

	/**
	 * Maps the ids of the eleven well-known folders to the ordinals 1 to 11; it is built once and
	 * handed to pollNotifications.
	 */
	protected Dictionary<String, Integer> fieldOrdinals;

	/**
	 * Binding used for subscribe and unsubscribe; null once a subscription has been reset.
	 */
	private SoapMessageHandler ewsService;

	/**
	 * A new source is made for each subscription; its token is given to the polling task and
	 * cancelled on stop.
	 */
	protected CancellationTokenSource cancellationChecker;

	/**
	 * The running polling task, or null when none is running.
	 */
	protected AsyncTaskResult connection;

	/**
	 * Guards connection and cancellationChecker, so starting and stopping the task never
	 * interleave.
	 */
	protected Object lock = new Object();

	/** 
	 Register on the Pull service.
	 
	*/
	public void updateSubscription() {
		// Tearing down first means repeated calls never leave two subscriptions or two polling
		// tasks alive.
		resetSubscription();

		ewsService = createServiceBinding();

		if (fieldOrdinals == null) {
			fieldOrdinals = new Dictionary<String, Integer>();				
			// Each URI must resolve to a FolderIdType or the cast throws; ordinals follow this
			// order, from root as 1 to tasks as 11.
			fieldOrdinals.addItem(((FolderIdType) getFolderId2(getMailboxInfo().getRootUri())).getId(), 1); 
			fieldOrdinals.addItem(((FolderIdType) getFolderId2(getMailboxInfo().getCalendarUri())).getId(), 2); 
			fieldOrdinals.addItem(((FolderIdType) getFolderId2(getMailboxInfo().getContactsUri())).getId(), 3); 
			fieldOrdinals.addItem(((FolderIdType) getFolderId2(getMailboxInfo().getDeletedItemsUri())).getId(), 4); 
			fieldOrdinals.addItem(((FolderIdType) getFolderId2(getMailboxInfo().getDraftsUri())).getId(), 5); 
			fieldOrdinals.addItem(((FolderIdType) getFolderId2(getMailboxInfo().getInboxUri())).getId(), 6); 
			fieldOrdinals.addItem(((FolderIdType) getFolderId2(getMailboxInfo().getJournalUri())).getId(), 7); 
			fieldOrdinals.addItem(((FolderIdType) getFolderId2(getMailboxInfo().getNotesUri())).getId(), 8); 
			fieldOrdinals.addItem(((FolderIdType) getFolderId2(getMailboxInfo().getOutboxUri())).getId(), 9); 
			fieldOrdinals.addItem(((FolderIdType) getFolderId2(getMailboxInfo().getSentItemsUri())).getId(), 10); 
			fieldOrdinals.addItem(((FolderIdType) getFolderId2(getMailboxInfo().getTasksUri())).getId(), 11); 
		}

		SubscribeType request = buildSubscribeRequest();

		// Null means no folder has both a delegate and a non-zero filter; the old subscription is
		// already gone, so nothing is polled.
		if (request == null) {
			// no delegates.
			return;
		}

		SubscribeResponseType response = ewsService.subscribe(request);

		// ObjectConverter.as yields null when the first message is not a subscribe response; then
		// no id is stored, but polling still starts below.
		SubscribeResponseMessageType msgType = 
				ObjectConverter.as(response.getResponseMessages().getItems().get(0), SubscribeResponseMessageType.class);
		

		if (msgType != null) {
			// An ERROR class throws ExchangeException with the code and text, before any id is
			// stored or any task is started.
			if (msgType.getResponseClass() == ResponseClassType.ERROR) {
				throw new ExchangeException(
						StringHelper.format(
							TextDecoder.decode(new byte[]{}),
							new Object[] { ObjectConverter.enumToString(((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getResponseCode()),
							((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getMessageText() }));
						

			}

			// Storing the id is what lets a later resetSubscription send the matching Unsubscribe.
			userName = msgType.getSubscriptionId();
			password = msgType.getWatermark();
		}

		// Built under lock so stopPullSubscription sees either no task or a task paired with its
		// own cancellation source.
		synchronized (lock) {
			cancellationChecker = new CancellationTokenSource();
			connection = new AsyncTaskResult(new GenericEventHandler<Object>() {

				@Override
				public void handle(Object state) {
					// The task polls with the ordinals dictionary, which is filled before this
					// point.
					EwsClientBase.this.pollNotifications((Object) EwsClientBase.this.fieldOrdinals);
				}
				
			}, cancellationChecker.getToken(), cancellationChecker.getToken(), 2);

			connection.start();
		}
	}

	/**
	 * Returns a Subscribe request covering each well-known folder whose notification delegate is
	 * set and whose event filter is non-zero, or null if none qualifies. The filters of all chosen
	 * folders are ORed into one mask, so each subscribed folder receives every event type
	 * requested for any of them.
	 */
	private SubscribeType buildSubscribeRequest() {
		com.aspose.email.system.collections.generic.List<BaseFolderIdType> folderList = new com.aspose.email.system.collections.generic.List<BaseFolderIdType>();
		int folderFilter = 0;
		// A folder is watched only when it has a delegate and a non-zero filter; a delegate with
		// filter 0 is ignored.
		if (this.CalendarFolderServerNotificationsDelegate != null && this.getCalendarFolderEventFilter() != 0) {
			DistinguishedFolderIdType calendarFolder = new DistinguishedFolderIdType();

			calendarFolder.setId(DistinguishedFolderIdNameType.CALENDAR);
			folderList.addItem(calendarFolder);
			folderFilter |= this.getCalendarFolderEventFilter();
		}
		if (this.ContactsFolderServerNotificationsDelegate != null && this.getContactsFolderEventFilter() != 0) {
			DistinguishedFolderIdType contactsFolder = new DistinguishedFolderIdType();
			contactsFolder.setId(DistinguishedFolderIdNameType.CONTACTS);
			folderList.addItem(contactsFolder);
			folderFilter |= this.getContactsFolderEventFilter();
		}
		if (this.DeletedItemsFolderServerNotificationsDelegate != null && this.getDeletedItemsFolderEventFilter() != 0) {
			DistinguishedFolderIdType deletedItemsFolder = new DistinguishedFolderIdType();
			deletedItemsFolder.setId(DistinguishedFolderIdNameType.DELETEDITEMS);
			folderList.addItem(deletedItemsFolder);
			folderFilter |= this.getDeletedItemsFolderEventFilter();
		}

		if (this.DraftsFolderServerNotificationsDelegate != null && this.getDraftsFolderEventFilter() != 0) {
			DistinguishedFolderIdType draftsFolder = new DistinguishedFolderIdType();
			draftsFolder.setId(DistinguishedFolderIdNameType.DRAFTS);
			folderList.addItem(draftsFolder);
			folderFilter |= this.getDraftsFolderEventFilter();
		}
		if (this.InboxFolderServerNotificationsDelegate != null && this.getInboxFolderEventFilter() != 0) {
			DistinguishedFolderIdType inboxFolder = new DistinguishedFolderIdType();
			inboxFolder.setId(DistinguishedFolderIdNameType.INBOX);
			folderList.addItem(inboxFolder);
			folderFilter |= this.getInboxFolderEventFilter();
		}
		if (this.JournalFolderServerNotificationsDelegate != null && this.getJournalFolderEventFilter() != 0) {
			DistinguishedFolderIdType journalFolder = new DistinguishedFolderIdType();
			journalFolder.setId(DistinguishedFolderIdNameType.JOURNAL);
			folderList.addItem(journalFolder);
			folderFilter |= this.getJournalFolderEventFilter();
		}
		if (this.NotesFolderServerNotificationsDelegate != null && this.getNotesFolderEventFilter() != 0) {
			DistinguishedFolderIdType notesFolder = new DistinguishedFolderIdType();
			notesFolder.setId(DistinguishedFolderIdNameType.NOTES);
			folderList.addItem(notesFolder);
			folderFilter |= this.getNotesFolderEventFilter();
		}

		if (this.OutboxFolderServerNotificationsDelegate != null && this.getOutboxFolderEventFilter() != 0) {
			DistinguishedFolderIdType outboxFolder = new DistinguishedFolderIdType();
			outboxFolder.setId(DistinguishedFolderIdNameType.OUTBOX);
			folderList.addItem(outboxFolder);
			folderFilter |= this.getOutboxFolderEventFilter();
		}

		if (this.RootFolderServerNotificationsDelegate != null && this.getRootFolderEventFilter() != 0) {
			DistinguishedFolderIdType rootFolder = new DistinguishedFolderIdType();
			rootFolder.setId(DistinguishedFolderIdNameType.MSGFOLDERROOT);
			folderList.addItem(rootFolder);
			folderFilter |= this.getRootFolderEventFilter();
		}
		if (this.SentItemsFolderServerNotificationsDelegate != null && this.getSentItemsFolderEventFilter() != 0) {
			DistinguishedFolderIdType sentItemsFolder = new DistinguishedFolderIdType();
			sentItemsFolder.setId(DistinguishedFolderIdNameType.SENTITEMS);
			folderList.addItem(sentItemsFolder);
			folderFilter |= this.getSentItemsFolderEventFilter();
		}
		if (this.TasksFolderServerNotificationsDelegate != null && this.getTasksFolderEventFilter() != 0) {
			DistinguishedFolderIdType tasksFolder = new DistinguishedFolderIdType();
			tasksFolder.setId(DistinguishedFolderIdNameType.TASKS);
			folderList.addItem(tasksFolder);
			folderFilter |= this.getTasksFolderEventFilter();
		}
		// if we have no folders, don't bother.
		if (folderList.size() == 0)
			return null;

		// Folder ids keep the order of the checks above, from calendar to tasks.
		BaseFolderIdType[] eventFolders = (BaseFolderIdType[]) folderList.toArray(new BaseFolderIdType[0]);
		com.aspose.email.system.collections.generic.List<NotificationEventTypeType> filterList = new com.aspose.email.system.collections.generic.List<NotificationEventTypeType>();


		// Each bit of the mask selects one event type: 1 copied, 2 created, 4 deleted, 8 free/busy
		// changed, 16 modified, 32 moved, 64 new mail. For example, a mask of 18 (2 | 16) yields
		// CREATED_EVENT and MODIFIED_EVENT.
		if ((folderFilter & 1) == 1)
			filterList.addItem(NotificationEventTypeType.COPIED_EVENT);

		if ((folderFilter & 2) == 2)
			filterList.addItem(NotificationEventTypeType.CREATED_EVENT);

		if ((folderFilter & 4) == 4)
			filterList.addItem(NotificationEventTypeType.DELETED_EVENT);

		if ((folderFilter & 8) == 8)
			filterList.addItem(NotificationEventTypeType.FREE_BUSY_CHANGED_EVENT);

		if ((folderFilter & 0x10) == 16)
			filterList.addItem(NotificationEventTypeType.MODIFIED_EVENT);

		if ((folderFilter & 0x20) == 32)
			filterList.addItem(NotificationEventTypeType.MOVED_EVENT);

		if ((folderFilter & 0x40) == 64)
			filterList.addItem(NotificationEventTypeType.NEW_MAIL_EVENT);

		NotificationEventTypeType[] eventFilters = (NotificationEventTypeType[]) filterList.toArray(new NotificationEventTypeType[0]);

		PullSubscriptionRequestType pullRequest = new PullSubscriptionRequestType();
		// The timeout is in milliseconds and integer division drops the remainder: 90000 gives 1
		// and 300000 gives 5.
		pullRequest.setTimeout(this.getNotificationTimeout() / 60000);   // must be in minutes.

		
		// Values under 60000 ms divide to 0, which is raised to 1.
		if (pullRequest.getTimeout() == 0)
			pullRequest.setTimeout(1); // must be at least 1 minute.

		pullRequest.setFolderIds(eventFolders);
		pullRequest.setEventTypes(eventFilters);

		// wrap in a subscribe request.
		SubscribeType request = new SubscribeType();
		request.setItem(pullRequest);

		return request;
	}

	/** 
	 Stop the polling procedure and unsubscribe from the server.
	 
	*/
	public void resetSubscription() {
		// Polling stops first so the task no longer runs against a subscription that is being
		// removed.
		stopPullSubscription();

		// With no stored id there is nothing to unsubscribe, but the poll stop above has already
		// happened.
		if (userName == null)
			return;

		UnsubscribeType request = new UnsubscribeType();
		request.setSubscriptionId(userName);

		// Without a binding the server is not contacted, yet the id is still cleared below.
		if (ewsService != null) {
			UnsubscribeResponseType response = ewsService.unsubscribe(request);

			// On an ERROR reply the exception is thrown before the fields are cleared, so id and
			// binding stay set and a later call tries again.
			if (((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getResponseClass() == ResponseClassType.ERROR) {
				throw new ExchangeException(StringHelper.format(
						TextDecoder.decode(new byte[]{}),
						new Object[] { ObjectConverter.enumToString(((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getResponseCode()),
						((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getMessageText() }));
			}
		}

		ewsService = null;
		userName = null;
	}

	/**
	 * Cancels the task's token, calls set on the buffer and resumes the task, then drops the
	 * reference; doing nothing when no task is running makes repeated calls harmless.
	 */
	private void stopPullSubscription() {
		synchronized (lock) {
			if (connection != null) {
				cancellationChecker.cancel();
				bufferPool.set();
				connection.resume();
				connection = null;
			}
		}
	}

	/**
	 * Held in an AtomicBoolean so threads can read and change it without taking lock; it starts
	 * false.
	 */
	private final AtomicBoolean polling = new AtomicBoolean(false);
}
