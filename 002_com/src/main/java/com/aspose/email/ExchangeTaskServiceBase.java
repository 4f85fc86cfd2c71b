/*
 * Implements task operations against an Exchange Web Services endpoint: creating, fetching,
 * listing and updating tasks through SOAP requests sent by the inherited service binding. Creation
 * sends a CreateItem request and then, if the task has attachments, a separate CreateAttachment
 * request whose response supplies the URI that is returned. Fetching and listing send GetItem
 * requests with an all-properties shape plus explicit recurrence, attachment and body paths, and
 * convert each returned TaskType through TaskItemWrapper. Updating first fetches the stored copy,
 * converts both versions to TaskType and lets buildTaskChanges diff them into set and delete
 * changes sent in one UpdateItem request.
 */
package com.aspose.email;

import com.aspose.email.internal.core.Guid;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.interop.ObjectConverter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AttachmentInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseCodeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DeleteItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskRecurrenceType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskStatusType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Abstract base with no fields of its own: every operation relies on inherited helpers
 * (getServiceBinding, getFolderId, getItemUri, toItemId, getTimezoneId, findItems,
 * fetchAttachments), and buildTaskField reads a timeZone value that is not declared in this class.
 */
abstract class ExchangeTaskServiceBase extends ExchangeClientBase
{

	/**
	 * Passes the endpoint URL, credentials and proxy straight to ExchangeClientBase; no
	 * task-specific state is set up.
	 */
	ExchangeTaskServiceBase(String url, ICredentials credentials, WebProxy proxy)
	{
		super(url, credentials, proxy);
	}

	/**
	 * Creates a MAPI task in the given folder and returns its item URI, which is also stored on
	 * the task as OBJECT_URI. Attachments cannot ride along in the CreateItem request built here,
	 * so a second CreateAttachment request follows when the task has any. The returned URI is then
	 * rebuilt from that second response.
	 */
	String createMapiTask(String taskFolderUri, MapiTask task)
	{
		// Both arguments are checked before anything is built or sent, so invalid input never
		// causes a network call.
		if (StringHelper.isNullOrEmpty(taskFolderUri))
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		if (task == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		CreateItemType operation = new CreateItemType();
		operation.setItems(new NonEmptyArrayOfAllItemsType());
		operation.getItems().setItems(new ItemType[1]);
		// This wrapper is built without a timezone id, unlike the ExchangeTask path in createTask.
		TaskItemWrapper wrapper = new TaskItemWrapper(task);
		operation.getItems().getItems().add(wrapper.toTaskType());
		operation.setSavedItemFolderId(new TargetFolderIdType());
		operation.getSavedItemFolderId().setItem(getFolderId(taskFolderUri));
		SoapMessageHandler scheduledTaskGenerator;
		CreateItemResponseType response;
		// The handler is kept in a local so the attachment request later goes through the same
		// binding instance.
		response = (scheduledTaskGenerator = getServiceBinding()).createItem(
			operation);
		// Only one item is sent, so only the first response message is inspected; a non-success
		// class aborts before any attachment work.
		if (response.getResponseMessages().getItems().get(0).getResponseClass() !=
			ResponseClassType.SUCCESS)
		{
			throw new ExchangeException(StringHelper.format("Creation failed. Response code: {0}, Message text: {1}",
				new Object[] {ObjectConverter.box(response.getResponseMessages().getItems().get(0).getResponseCode()),
				response.getResponseMessages().getItems().get(0).getMessageText()}));
		}

		ItemInfoResponseMessageType responseMessage =
			(ItemInfoResponseMessageType)response.getResponseMessages().getItems().get(0);
		// The first item of the first response message carries the server-assigned id used to
		// build the URI.
		ItemType item = responseMessage.getItems().getItems()[0];
		String uri = getItemUri(item.getItemId());
		// The URI is stored before attachments are sent, so if the attachment request throws, the
		// caller's task still identifies the already-created server item.
		task.setProperty(KnownPropertyList.OBJECT_URI, uri);

		// With zero attachments the method returns the URI from the CreateItem response unchanged.
		if (task.getAttachments().size() > 0)
		{
			CreateAttachmentType createWebattRequest = new CreateAttachmentType();
			createWebattRequest.setParentItemId(item.getItemId());
			createWebattRequest.setAttachments(new AttachmentType[task.getAttachments().size()]);

			for (int j = 0; j < task.getAttachments().size(); j++)
			{
				FileAttachmentType attatchment = new FileAttachmentType();
				// Each attachment is serialized into its own memory stream whose bytes become the
				// file attachment content; the finally block disposes the stream even when
				// writeDataTo throws.
				MemoryStream attachmentStream = new MemoryStream();
				try
				{
					task.getAttachments().get_Item(j).writeDataTo(attachmentStream);
					attachmentStream.seek(0, 0);
					attatchment.setContent(attachmentStream.toArray());
				}
				finally
				{
					if (attachmentStream != null)
					{
						attachmentStream.dispose();
					}
				}
				// The attachment's display name becomes the file name on the server.
				attatchment.setName(task.getAttachments().get_Item(j).getDisplayName());
				createWebattRequest.getAttachments().add(attatchment);
			}

			AttachmentInfoResponseMessageType attResponseMessage;
			CreateAttachmentResponseType attResponse = scheduledTaskGenerator.createAttachment(createWebattRequest);
			// Every response message is checked; the first failure throws, although the task
			// itself already exists on the server at this point.
			for (ResponseMessageType rm : attResponse.getResponseMessages().getItems())
			{
				if (rm.getResponseClass() != ResponseClassType.SUCCESS)
				{
					throw new ExchangeException(
						StringHelper.format("Object was created but created but attachments creation has been failed. Response code: {0}, Message text: {1}",
							new Object[] {ObjectConverter.box(rm.getResponseCode()),
							rm.getMessageText()}));
				}
			}
			// The attachment id of the first created attachment carries the root item's id and
			// change key after the attachments were added, so the URI is rebuilt from those
			// instead of from the CreateItem response.
			attResponseMessage = (AttachmentInfoResponseMessageType)attResponse.getResponseMessages().getItems().get(0);
			ItemIdType itemId = new ItemIdType();
			itemId.setId(attResponseMessage.getAttachments().get(0).getAttachmentId().getRootItemId());
			itemId.setChangeKey(attResponseMessage.getAttachments().get(0).getAttachmentId().getRootItemChangeKey());
			uri = getItemUri(itemId);
			task.setProperty(KnownPropertyList.OBJECT_URI, uri);
		}

		return uri;
	}

	/**
	 * Creates the task in the mailbox's default tasks folder, taken from getMailboxInfo, by
	 * delegating to the two-argument overload.
	 */
	public String createTask(ExchangeTask task)
	{
		return createTask(getMailboxInfo().getTasksUri(), task);
	}

	/**
	 * Same two-request flow as createMapiTask but for ExchangeTask: the wrapper receives the
	 * client's timezone id, attachment bytes come from writeContentTo, names from getName, and the
	 * URI is kept through setUniqueUri. The return value is whatever unique URI the task holds at
	 * the end, i.e. the attachment-derived one when attachments exist.
	 */
	public String createTask(String taskFolderUri, ExchangeTask task)
	{
		if (StringHelper.isNullOrEmpty(taskFolderUri))
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		if (task == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		CreateItemType operation = new CreateItemType();
		operation.setItems(new NonEmptyArrayOfAllItemsType());
		operation.getItems().setItems(new ItemType[1]);
		TaskItemWrapper wrapper = new TaskItemWrapper(task, getTimezoneId());
		operation.getItems().getItems().add(wrapper.toTaskType());
		operation.setSavedItemFolderId(new TargetFolderIdType());
		operation.getSavedItemFolderId().setItem(getFolderId(taskFolderUri));

		SoapMessageHandler messageHandler;
		CreateItemResponseType response;
		// The handler is kept so the optional CreateAttachment request below uses the same
		// binding.
		response = (messageHandler = getServiceBinding()).createItem(
			operation);
		if (response.getResponseMessages().getItems().get(0).getResponseClass() !=
			ResponseClassType.SUCCESS)
		{
			throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
				new Object[] {ObjectConverter.box(response.getResponseMessages().getItems().get(0).getResponseCode()),
				response.getResponseMessages().getItems().get(0).getMessageText()}));
		}

		ItemInfoResponseMessageType responseMessage =
			(ItemInfoResponseMessageType)response.getResponseMessages().getItems().get(0);
		ItemType item = responseMessage.getItems().getItems()[0];
		// Stored before attachments are sent, so a failed attachment request still leaves the task
		// pointing at the created item.
		task.setUniqueUri(getItemUri(item.getItemId()));

		if (task.getAttachments().size() > 0)
		{
			CreateAttachmentType createWebattRequest = new CreateAttachmentType();
			createWebattRequest.setParentItemId(item.getItemId());
			createWebattRequest.setAttachments(new AttachmentType[task.getAttachments().size()]);

			// Each attachment's content is copied through a disposable memory stream into the
			// request; zero attachments skip this whole block.
			for (int j = 0; j < task.getAttachments().size(); j++)
			{
				FileAttachmentType attatchment = new FileAttachmentType();
				MemoryStream attachmentStream = new MemoryStream();
				try
				{
					task.getAttachments().get_Item(j).writeContentTo(attachmentStream);
					attachmentStream.seek(0, 0);
					attatchment.setContent(attachmentStream.toArray());
				}
				finally
				{
					if (attachmentStream != null)
					{
						attachmentStream.dispose();
					}
				}
				attatchment.setName(task.getAttachments().get_Item(j).getName());
				createWebattRequest.getAttachments().add(attatchment);
			}

			AttachmentInfoResponseMessageType attResponseMessage;
			CreateAttachmentResponseType attResponse = messageHandler.createAttachment(createWebattRequest);
			for (ResponseMessageType rm : attResponse.getResponseMessages().getItems())
			{
				if (rm.getResponseClass() != ResponseClassType.SUCCESS)
				{
					throw new ExchangeException(
						StringHelper.format("Object was created but created but attachments creation has been failed. Response code: {0}, Message text: {1}",
							new Object[] {ObjectConverter.box(rm.getResponseCode()),
							rm.getMessageText()}));
				}
			}
			// The root item id and change key reported for the first attachment replace the
			// earlier URI, as in createMapiTask.
			attResponseMessage = (AttachmentInfoResponseMessageType)attResponse.getResponseMessages().getItems().get(0);
			ItemIdType itemId = new ItemIdType();
			itemId.setId(attResponseMessage.getAttachments().get(0).getAttachmentId().getRootItemId());
			itemId.setChangeKey(attResponseMessage.getAttachments().get(0).getAttachmentId().getRootItemChangeKey());
			task.setUniqueUri(getItemUri(itemId));
		}
		return task.getUniqueUri();
	}

	/**
	 * Fetches a single task with no extra properties; see the two-argument overload for how an
	 * empty result arises.
	 */
	@Deprecated
	public MapiTask fetchMapiTask(String taskUri)
	{
		return fetchMapiTask(taskUri, null);
	}

	@Deprecated
	public MapiTask fetchMapiTask(String taskUri, Iterable<PropertyDescriptor> additionalProperties)
	{
		IGenericList<MapiTask> tasks = fetchMapiTasks(Array.toGenericList(new String[] {taskUri}), additionalProperties);
		return tasks.size() > 0 ? tasks.get_Item(0) : null;
	}

	/**
	 * Batch fetch with no caller-supplied extra properties.
	 */
	public IGenericList<MapiTask> fetchMapiTasks(Iterable<String> taskUris)
	{
		return fetchMapiTasks(taskUris, null);
	}

	/**
	 * Fetches several tasks in one GetItem request and converts each into a MapiTask carrying
	 * OBJECT_URI. Successful messages are appended in response order; messages with
	 * ERROR_INTERNAL_SERVER_TRANSIENT_ERROR are silently dropped, so the result can be shorter
	 * than the input and its positions need not match the requested URIs; any other failure
	 * throws. Only a null URI sequence is rejected up front.
	 */
	public IGenericList<MapiTask> fetchMapiTasks(Iterable<String> taskUris,
		Iterable<PropertyDescriptor> additionalProperties)
	{
		if (taskUris == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		IGenericList<BaseItemIdType> idList = new List<BaseItemIdType>();
		IGenericList<MapiTask> result = new List<MapiTask>();

		// Each URI is converted with toItemId; an empty sequence produces an empty id array.
		for (String taskUri : taskUris)
		{
			idList.addItem(toItemId(taskUri));
		}

		// Recurrence, attachments and body are requested by explicit field path in addition to the
		// base shape.
		BasePathToElementType[] taskParams = new BasePathToElementType[]
		{createFieldPath(UnindexedFieldURIType.TASK_RECURRENCE),
			createFieldPath(UnindexedFieldURIType.ITEM_ATTACHMENTS), createFieldPath(UnindexedFieldURIType.ITEM_BODY)};
		// All known descriptors belonging to the common and task property sets are fetched so the
		// wrapper has the data to rebuild the MapiTask.
		PropertyDescriptor[] cmnParams = KnownPropertyList.getValues()
			.find(new Guid[] {KnownPropertySets.COMMON.getGuid(), KnownPropertySets.TASK.getGuid()});
		Iterable<PropertyDescriptor> extraPropList1 =
			(additionalProperties != null) ? additionalProperties :
			Array.toGenericList(new PropertyDescriptor[0]);

		IGenericList<PropertyDescriptor> extraPropList = new List<PropertyDescriptor>();
		// Caller-supplied descriptors are copied first and the common/task ones appended;
		// duplicates are not removed at this step.
		for (PropertyDescriptor descriptor : extraPropList1)
		{
			extraPropList.add(descriptor);
		}
		extraPropList.addRange(Array.toGenericList(cmnParams));

		GetItemType getItemOperation = new GetItemType();
		getItemOperation.setItemIds(idList.toArray(new BaseItemIdType[] {}));
		getItemOperation.setItemShape(new ItemResponseShapeType());
		getItemOperation.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
		getItemOperation.getItemShape()
			.setAdditionalProperties(buildAdditionalProperties(extraPropList, Array.toGenericList(taskParams)));

		// The response messages are read as item-info messages, one per requested id.
		for (ItemInfoResponseMessageType responseMessage : (java.util.List<ItemInfoResponseMessageType>) (java.util.List) getServiceBinding()
			.getItem(getItemOperation).getResponseMessages().getItems())
		{
			if (responseMessage.getResponseClass() == ResponseClassType.SUCCESS)
			{
				// Only the first item of a successful message is used, and a non-task item aborts
				// the whole batch with an exception.
				TaskType item = ObjectConverter.tryCast(responseMessage.getItems().getItems()[0],
					TaskType.class);
				if (item == null)
				{
					throw new ExchangeException("Object(s) retrieving failed.");
				}
				TaskItemWrapper wrapper = new TaskItemWrapper(item, getTimezoneId());
				MapiTask res = wrapper.toMapiTask();
				// Setting OBJECT_URI here lets updateTask(MapiTask) later find the server item
				// from the task alone.
				res.setProperty(KnownPropertyList.OBJECT_URI, getItemUri(item.getItemId()));
				result.addItem(res);
			}
			else if (responseMessage.getResponseCode() !=
				ResponseCodeType.ERROR_INTERNAL_SERVER_TRANSIENT_ERROR)
			{
				// Non-success responses other than the transient server error abort the batch,
				// discarding tasks already converted.
				throw new ExchangeException(
					StringHelper.format("Object(s) retrieving failed. Response code: {0}, Message text: {1}",
						new Object[] {ObjectConverter.box(responseMessage.getResponseCode()),
						responseMessage.getMessageText()}));
			}

		}

		return result;

	}

	/**
	 * Fetches one task as an ExchangeTask, including the common and task property sets,
	 * recurrence, body and attachment contents. Unlike fetchMapiTasks, any non-success response
	 * throws, and attachments are downloaded in a second call to fetchAttachments.
	 */
	public ExchangeTask fetchTask(String taskUri)
	{
		if (StringHelper.isNullOrEmpty(taskUri))
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}

		IGenericList<PropertyDescriptor> extraPropList1 =
			Array.toGenericList(KnownPropertyList.getValues()
				.find(new Guid[] {KnownPropertySets.COMMON, KnownPropertySets.TASK}));
		BasePathToElementType[] additionalProperties = buildAdditionalProperties(extraPropList1,
			Array.toGenericList(new BasePathToElementType[] {createFieldPath(UnindexedFieldURIType.TASK_RECURRENCE),
				createFieldPath(UnindexedFieldURIType.ITEM_ATTACHMENTS),
				createFieldPath(UnindexedFieldURIType.ITEM_BODY)}));

		GetItemType getItemOperation = new GetItemType();
		ItemIdType itemId = new ItemIdType();
		// Only the id part of the parsed URI is sent; no change key is set on this request id.
		itemId.setId(toItemId(taskUri).getId());
		getItemOperation.setItemIds(new BaseItemIdType[1]);
		getItemOperation.getItemIds().add(itemId);
		getItemOperation.setItemShape(new ItemResponseShapeType());
		getItemOperation.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
		getItemOperation.getItemShape().setAdditionalProperties(additionalProperties);

		GetItemResponseType response = getServiceBinding().getItem(getItemOperation);

		if (response.getResponseMessages().getItems().get(0).getResponseClass() !=
			ResponseClassType.SUCCESS)
		{
			throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
				new Object[] {ObjectConverter.box(response.getResponseMessages().getItems().get(0).getResponseCode()),
				response.getResponseMessages().getItems().get(0).getMessageText()}));
		}

		// The first item of the single response message is the requested task.
		ItemType item =
			((ItemInfoResponseMessageType)response.getResponseMessages().getItems().get(0)).getItems().getItems()[0];
		if (item == null)
		{
			throw new ExchangeException(StringDecoder.decode(new byte[]{}));
		}

		// A non-task item at the URI is rejected rather than converted.
		TaskType taskItem = ObjectConverter.tryCast(item, TaskType.class);
		if (taskItem == null)
		{
			throw new ExchangeException(StringHelper.concat(new String[]{}));
		}
		TaskItemWrapper wrapper = new TaskItemWrapper(taskItem, getTimezoneId());
		ExchangeTask eviteItem = wrapper.toExchangeTask();

		// Attachments are fetched only when the item reports them, the flag was actually returned,
		// and the list is non-empty; otherwise the task keeps whatever attachments the wrapper
		// produced.
		if (item.hasAttachments() && item.hasAttachmentsSpecified() && item.getAttachments() != null &&
			item.getAttachments().size() > 0)
		{
			IGenericList<RequestAttachmentIdType> attIdsList = new List<RequestAttachmentIdType>();

			// Null entries are skipped, so the id array can be shorter than the attachment list.
			for (AttachmentType itu : item.getAttachments().getItemAttachmentOrFileAttachment())
			{
				if (itu != null)
				{
					RequestAttachmentIdType attRequest = new RequestAttachmentIdType();
					attRequest.setId(itu.getAttachmentId().getId());
					attIdsList.addItem(attRequest);
				}
			}
			RequestAttachmentIdType[] attIds = attIdsList.toArray(new RequestAttachmentIdType[] {});

			// The attachment ids collected above are fetched in one call and replace the task's
			// attachments.
			eviteItem.setAttachments(fetchAttachments(attIds, true));
		}

		return eviteItem;
	}

	/**
	 * Lists the default tasks folder with maxItems 0, no query and no recursion; what 0 means is
	 * decided by findItems.
	 */
	public TaskCollection listTasks()
	{
		return listTasks(getMailboxInfo().getTasksUri(), 0, null, false);
	}

	public TaskCollection listTasks(String taskFolderUri)
	{
		return listTasks(taskFolderUri, 0, null, false);
	}

	public TaskCollection listTasks(String taskFolderUri, MailQuery query)
	{
		return listTasks(taskFolderUri, 0, query, false);
	}

	public TaskCollection listTasks(String taskFolderUri, int maxItems)
	{
		return listTasks(taskFolderUri, maxItems, null, false);
	}

	public TaskCollection listTasks(String taskFolderUri, int maxItems, MailQuery query)
	{
		return listTasks(taskFolderUri, maxItems, query, false);
	}

	/**
	 * findItems returns item summaries; toTaskCollection then re-fetches them in full with one
	 * GetItem request.
	 */
	public TaskCollection listTasks(String taskFolderUri, int maxItems, MailQuery query, boolean recursive)
	{
		return toTaskCollection(findItems(taskFolderUri, maxItems, query, recursive));
	}

	/**
	 * Turns found item summaries into full ExchangeTask objects. A null or empty input returns an
	 * empty collection without contacting the server.
	 */
	private TaskCollection toTaskCollection(Iterable<ItemType> itemTypes)
	{
		TaskCollection coll = new TaskCollection();

		if (itemTypes == null)
		{
			return coll;
		}

		IGenericList<BaseItemIdType> idList = new List<BaseItemIdType>();
		for (ItemType itemType : itemTypes)
		{
			// Only the id is copied into the request; the summary's change key is not carried
			// over.
			ItemIdType itemId = new ItemIdType();
			itemId.setId(itemType.getItemId().getId());
			idList.addItem(itemId);
		}
		if (idList.size() == 0)
		{
			return coll;
		}

		BasePathToElementType[] taskParams = new BasePathToElementType[]
		{createFieldPath(UnindexedFieldURIType.TASK_RECURRENCE),
			createFieldPath(UnindexedFieldURIType.ITEM_ATTACHMENTS), createFieldPath(UnindexedFieldURIType.ITEM_BODY)};

		GetItemType getItemOperation = new GetItemType();
		getItemOperation.setItemIds(idList.toArray(new BaseItemIdType[] {}));
		getItemOperation.setItemShape(new ItemResponseShapeType());
		getItemOperation.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
		// Merges whatever additional properties the fresh shape already holds (nothing in this
		// method sets any) with the recurrence, attachment and body paths; the literal 1 is passed
		// through to mergeAdditionalProperties.
		getItemOperation.getItemShape()
			.setAdditionalProperties(
				mergeAdditionalProperties(toPropertyDescriptors(getItemOperation.getItemShape().getAdditionalProperties()),
					Array.toGenericList(taskParams), 1));
		for (ResponseMessageType responseMessage : getServiceBinding().getItem(getItemOperation).getResponseMessages()
			.getItems())
		{
			// Unlike fetchMapiTasks, every non-success message, transient or not, aborts the
			// listing.
			if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS)
			{
				throw new ExchangeException(
					StringHelper.format(StringDecoder.decode(new byte[]{}),
						new Object[] {ObjectConverter.box(responseMessage.getResponseCode()),
						responseMessage.getMessageText()}));
			}

			ItemType item = ((ItemInfoResponseMessageType)responseMessage).getItems().getItems()[0];
			if (item == null)
			{
				throw new ExchangeException(StringDecoder.decode(new byte[]{}));
			}

			TaskType tk = ObjectConverter.tryCast(item, TaskType.class);
			if (tk == null)
			{
				throw new ExchangeException(StringHelper.concat(new String[]{}));
			}
			TaskItemWrapper wrapper = new TaskItemWrapper(tk, getTimezoneId());
			ExchangeTask task = wrapper.toExchangeTask();
			coll.addItem(task);
		}

		return coll;
	}

	/**
	 * Updates the server item named by the task's OBJECT_URI property, which createMapiTask,
	 * fetchMapiTasks and the three-argument updateTask all set; a task without that property is
	 * rejected.
	 */
	public String updateTask(MapiTask task)
	{
		String uri;
		MapiProperty property = task.getProperty(KnownPropertyList.OBJECT_URI);
		uri = property != null ? (String)property.getString() : null;
		if (uri == null)
		{
			throw new AsposeArgumentException("Identifier is not defined");
		}
		return updateTask(uri, task, null);
	}

	public String updateTask(String taskId, MapiTask task)
	{
		return updateTask(taskId, task, null);
	}

	/**
	 * Pushes a locally edited MapiTask to the server and returns the item's new URI. The current
	 * server copy is fetched as the baseline, both copies are converted to TaskType, and
	 * buildTaskChanges produces the field-level differences sent in a single UpdateItem request.
	 * The URI from the response is also stored on updatedTask as OBJECT_URI.
	 */
	public String updateTask(String taskId, MapiTask updatedTask,
		Iterable<PropertyDescriptor> additionalProperties)
	{
		if (updatedTask == null)
		{
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
				StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(taskId))
		{
			throw new AsposeArgumentException("Parameter '{0}' is not specified", StringDecoder.decode(new byte[]{}));
		}

		// The fetched copy is the baseline: a field present on the server but absent from
		// updatedTask becomes a delete change, so fetching with too few properties limits what can
		// be deleted.
		MapiTask remoteItem = fetchMapiTask(taskId, additionalProperties);

		TaskItemWrapper wrapper = new TaskItemWrapper(updatedTask);
		TaskType updatedItem = wrapper.toTaskType();
		wrapper = new TaskItemWrapper(remoteItem);
		TaskType originalItem = wrapper.toTaskType();

		ItemChangeType ict = new ItemChangeType();
		// The change targets the id taken from the fetched copy, not the taskId string passed in.
		ict.setItem(toItemId(remoteItem.getItemId()));

		ict.setUpdates(buildTaskChanges(updatedItem, originalItem));

		UpdateItemType updateoperation = new UpdateItemType();
		// AUTO_RESOLVE asks the server to resolve conflicting changes itself rather than reject
		// the request.
		updateoperation.setConflictResolution(ConflictResolutionType.AUTO_RESOLVE);
		updateoperation.setItemChanges(new ItemChangeType[] {ict});

		SoapMessageHandler messageHandler = getServiceBinding();
		UpdateItemResponseType updateResponse = messageHandler.updateItem(updateoperation);
		UpdateItemResponseMessageType updateResponseMessage = null;

		// A missing or empty message list is treated the same as a null message and reported as a
		// plain update failure.
		if (updateResponse.getResponseMessages().getItems() != null &&
			updateResponse.getResponseMessages().getItems().size() > 0)
		{
			updateResponseMessage =
				(UpdateItemResponseMessageType)updateResponse.getResponseMessages().getItems().get(0);
		}

		if (updateResponseMessage == null)
		{
			throw new ExchangeException("Updating failed.");
		}
		if (updateResponseMessage.getResponseClass() != ResponseClassType.SUCCESS)
		{
			throw new ExchangeException("Updating failed. Response code: {0}, Message text: {1}",
				ObjectConverter.box(updateResponseMessage.getResponseCode()), updateResponseMessage.getMessageText());
		}

		// The returned item id includes the change key after the update, so the refreshed URI
		// should be used for any later update.
		String argUri = getItemUri(updateResponseMessage.getItems().getItems()[0].getItemId());
		updatedTask.setProperty(KnownPropertyList.OBJECT_URI, argUri);
		return argUri;
	}

	/**
	 * Diffs two TaskType objects field by field, in a fixed order, into EWS change descriptions,
	 * then appends extended-property changes. Reference-typed fields count as present when
	 * non-null; value-typed fields count as present when their Specified flag is set. For example,
	 * a due date that is specified in originalItem but not in updatedItem yields one
	 * DeleteItemField for TASK_DUE_DATE.
	 */
	protected ItemChangeDescriptionType[] buildTaskChanges(TaskType updatedItem, TaskType originalItem)
	{
		IGenericList<ItemChangeDescriptionType> updates = new List<ItemChangeDescriptionType>();

		addFieldChange(updates, UnindexedFieldURIType.ITEM_SUBJECT, updatedItem.getSubject(),
			updatedItem.getSubject() != null, originalItem.getSubject() != null);
		addFieldChange(updates, UnindexedFieldURIType.TASK_BILLING_INFORMATION,
			updatedItem.getBillingInformation(),
			updatedItem.getBillingInformation() != null,
			originalItem.getBillingInformation() != null);
		addFieldChange(updates, UnindexedFieldURIType.ITEM_BODY, updatedItem.getBody(),
			updatedItem.getBody() != null, originalItem.getBody() != null);
		addFieldChange(updates, UnindexedFieldURIType.TASK_RECURRENCE, updatedItem.getRecurrence(),
			updatedItem.getRecurrence() != null, originalItem.getRecurrence() != null);
		addFieldChange(updates, UnindexedFieldURIType.TASK_MILEAGE,
			updatedItem.getMileage(),
			updatedItem.getMileage() != null, originalItem.getMileage() != null);
		// Companies are an array, so presence comes from the Specified flags rather than a null
		// test.
		addFieldChange(updates, UnindexedFieldURIType.TASK_COMPANIES,
			updatedItem.getCompaniesArray(),
			updatedItem.getCompaniesSpecified(), originalItem.getCompaniesSpecified());
		// Value-typed fields are boxed so that addFieldChange can pass them through its Object
		// parameter to buildTaskField.
		addFieldChange(updates, UnindexedFieldURIType.TASK_DUE_DATE,
			ObjectConverter.box(updatedItem.getDueDate()),
			updatedItem.getDueDateSpecified(), originalItem.getDueDateSpecified());
		addFieldChange(updates, UnindexedFieldURIType.TASK_START_DATE,
			ObjectConverter.box(updatedItem.getStartDate()),
			updatedItem.getStartDateSpecified(),
			originalItem.getStartDateSpecified());
		addFieldChange(updates, UnindexedFieldURIType.TASK_PERCENT_COMPLETE,
			ObjectConverter.box(updatedItem.getPercentComplete()),
			updatedItem.getPercentCompleteSpecified(),
			originalItem.getPercentCompleteSpecified());
		addFieldChange(updates, UnindexedFieldURIType.ITEM_IMPORTANCE,
			ObjectConverter.box(updatedItem.getImportance()),
			updatedItem.getImportanceSpecified(), originalItem.getImportanceSpecified());
		addFieldChange(updates, UnindexedFieldURIType.TASK_ACTUAL_WORK,
			ObjectConverter.box(updatedItem.getActualWork()),
			updatedItem.getActualWorkSpecified(),
			originalItem.getActualWorkSpecified());
		addFieldChange(updates, UnindexedFieldURIType.TASK_TOTAL_WORK,
			ObjectConverter.box(updatedItem.getTotalWork()),
			updatedItem.getTotalWorkSpecified(), originalItem.getTotalWorkSpecified());
		addFieldChange(updates, UnindexedFieldURIType.ITEM_REMINDER_DUE_BY,
			ObjectConverter.box(updatedItem.getReminderDueBy()),
			updatedItem.getReminderDueBySpecified(), originalItem.getReminderDueBySpecified());
		addFieldChange(updates, UnindexedFieldURIType.ITEM_REMINDER_IS_SET,
			ObjectConverter.box(updatedItem.isReminderIsSet()),
			updatedItem.getReminderIsSetSpecified(), originalItem.getReminderIsSetSpecified());
		addFieldChange(updates, UnindexedFieldURIType.TASK_STATUS,
			ObjectConverter.box(updatedItem.getStatus()),
			updatedItem.getStatusSpecified(),
			originalItem.getStatusSpecified());
		addFieldChange(updates, UnindexedFieldURIType.TASK_COMPLETE_DATE,
			ObjectConverter.box(updatedItem.getCompleteDate()),
			updatedItem.getCompleteDateSpecified(),
			originalItem.getCompleteDateSpecified());

		addExtendedPropertyChanges(updates, updatedItem, originalItem);

		return updates.toArray(new ItemChangeDescriptionType[] {});
	}

	/**
	 * Records at most one change per field: delete when the new item lacks the field but the
	 * original has it; set when the new item has it, whether or not the original did; nothing when
	 * neither has it. Because buildTaskField runs before this choice, a field URI it does not
	 * handle throws even when no change would be added.
	 */
	void addFieldChange(IGenericList<ItemChangeDescriptionType> updates,
		UnindexedFieldURIType fieldUri, Object values, boolean newPropertySet,
		boolean originalPropertySet)
	{
		// The same unindexed field path is used for both a set and a delete of this field.
		PathToUnindexedFieldType docPath = new PathToUnindexedFieldType();
		docPath.setFieldURI(fieldUri);
		
		TaskType item = buildTaskField(fieldUri, values);
		
		//If new item doesn't have property set but original item had - delete
		if (!newPropertySet && originalPropertySet)
		{
			DeleteItemFieldType deletion1 = new DeleteItemFieldType();
			deletion1.setItem(docPath);
			updates.addItem(deletion1);
		}
		else if (newPropertySet)
		{
			//If it's set as new property overwrite it
			SetItemFieldType addition1 = new SetItemFieldType();
			// A set change needs both the path and a carrier item holding only the new value.
			addition1.setItem(docPath);
			addition1.setItem1(item);
			updates.addItem(addition1);
		}
	}

	/**
	 * Builds a TaskType that carries only the one field named by fieldUri, as the item part of a
	 * SetItemField change. Null strings become empty strings, null companies become an empty
	 * array, and null dates leave the field unset; dates are converted through the client's
	 * timeZone before being written back as XML calendars.
	 */
	protected TaskType buildTaskField(UnindexedFieldURIType fieldUri, Object values)
	{
		TaskType msgItem = new TaskType();

		String rawVal;
		switch (fieldUri)
		{
			case ITEM_SUBJECT:
				rawVal = (String)values;
				// A null subject is sent as an empty string rather than leaving the field unset.
				msgItem.setSubject((rawVal == null) ? "" : rawVal);
				break;
			case TASK_RECURRENCE:
				msgItem.setRecurrence((TaskRecurrenceType)values);
				break;
			case ITEM_BODY:
				msgItem.setBody((BodyType)values);
				break;
			case TASK_BILLING_INFORMATION:
				rawVal = (String)values;
				msgItem.setBillingInformation((rawVal == null) ? "" : rawVal);
				break;
			case TASK_COMPANIES:
				// The boxed value is cast back to a string array; null becomes an empty array.
				String[] objArr = ObjectConverter.cast(values, String[].class);
				msgItem.setCompanies((objArr == null) ? new String[] {} : objArr);
				break;
			case TASK_MILEAGE:
				rawVal = (String)values;
				msgItem.setMileage((rawVal == null) ? "" : rawVal);
				break;
			case TASK_DUE_DATE:
				if (values != null)
				{
					// The XML calendar is turned into a DateTime, shifted with convertTimeZone
					// using timeZone, and turned back into an XML calendar.
					msgItem.setDueDate(
						DateConverter.toXmlCalendar(ExchangeClient2.convertTimeZone(DateConverter.toDateTime((XMLGregorianCalendar)values), timeZone)));
				}
				break;
			case TASK_START_DATE:
				if (values != null)
				{
					msgItem.setStartDate(
						DateConverter.toXmlCalendar(ExchangeClient2.convertTimeZone(DateConverter.toDateTime((XMLGregorianCalendar)values), timeZone)));
				}
				break;
			case TASK_PERCENT_COMPLETE:
				// Percent complete travels boxed and is unboxed here as a double.
				msgItem.setPercentComplete(ObjectConverter.unbox(values, double.class));
				break;
			case ITEM_IMPORTANCE:
				msgItem.setImportance((ImportanceChoicesType)values);
				break;
			case TASK_ACTUAL_WORK:
				// Actual and total work are unboxed as ints.
				msgItem.setActualWork(ObjectConverter.unbox(values, int.class));
				break;
			case TASK_TOTAL_WORK:
				msgItem.setTotalWork(ObjectConverter.unbox(values, int.class));
				break;
			case ITEM_REMINDER_DUE_BY:
				if (values != null)
				{
					msgItem.setReminderDueBy(
						DateConverter.toXmlCalendar(ExchangeClient2.convertTimeZone(DateConverter.toDateTime((XMLGregorianCalendar)values), timeZone)));
				}
				break;
			case ITEM_REMINDER_IS_SET:
				msgItem.setReminderIsSet(true);
				break;
			case TASK_STATUS:
				msgItem.setStatus((TaskStatusType)values);
				break;
			case TASK_COMPLETE_DATE:
				if (values != null)
				{
					msgItem.setCompleteDate(
						DateConverter.toXmlCalendar(ExchangeClient2.convertTimeZone(DateConverter.toDateTime((XMLGregorianCalendar)values), timeZone)));
				}
				break;
			default:
				// Reached only by a field URI without a case above, for example one added to
				// buildTaskChanges without a matching case here.
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
					new Object[] {ObjectConverter.box(fieldUri)});
		}

		return msgItem;
	}

	/**
	 * Compares extended properties of both items by descriptor. Each updated property whose
	 * descriptor is not already covered by an unindexed field becomes a set change, even if its
	 * value equals the original; each such original property missing from the updated item becomes
	 * a delete change. For example, original {A, B} and updated {B, C} give sets for B and C and a
	 * delete for A.
	 */
	protected void addExtendedPropertyChanges(IGenericList<ItemChangeDescriptionType> updates,
		TaskType updatedItem, TaskType originalItem)
	{
		Dictionary<PropertyDescriptor, ExtendedPropertyType> oldProps =
			new Dictionary<PropertyDescriptor, ExtendedPropertyType>();
		Dictionary<PropertyDescriptor, ExtendedPropertyType> newProps =
			new Dictionary<PropertyDescriptor, ExtendedPropertyType>();

		if (originalItem.getExtendedProperty() != null)
		{
			for (ExtendedPropertyType prop : originalItem.getExtendedProperty())
			{
				PropertyDescriptor descriptor = toPropertyDescriptor(prop.getExtendedFieldURI());
				PidTagPropertyDescriptor tagDescriptor =
					ObjectConverter.tryCast(descriptor, PidTagPropertyDescriptor.class);
				// Descriptors that are not PidTag descriptors are always kept; PidTag descriptors
				// are kept only when isIgnoredProperty returns false.
				if (tagDescriptor == null || !isIgnoredProperty(tagDescriptor))
				{
					// When the same descriptor occurs more than once, the first occurrence wins.
					if (!oldProps.containsKey(descriptor))
					{
						oldProps.addItem(descriptor, prop);
					}
				}
			}
		}
		if (updatedItem.getExtendedProperty() != null)
		{
			for (ExtendedPropertyType prop : updatedItem.getExtendedProperty())
			{
				PropertyDescriptor descriptor = toPropertyDescriptor(prop.getExtendedFieldURI());
				PidTagPropertyDescriptor tagDescriptor =
					ObjectConverter.tryCast(descriptor, PidTagPropertyDescriptor.class);
				if (tagDescriptor == null || !isIgnoredProperty(tagDescriptor))
				{
					if (!newProps.containsKey(descriptor))
					{
						newProps.addItem(descriptor, prop);
					}
				}
			}
		}

		ExtendedPropertyType value;
		// Get added properties
		for (KeyValuePair<PropertyDescriptor, ExtendedPropertyType> addedProperty : newProps)
		{
			PropertyDescriptor key = addedProperty.getKey();
			value = addedProperty.getValue();

			// If it's one of the built-in properties just continue
			if (isHandledProperty(key))
			{
				continue;
			}

			// The carrier item holds just this one extended property, addressed by its own
			// extended field URI.
			TaskType item = new TaskType();
			item.setExtendedProperty(new ExtendedPropertyType[] {value});

			SetItemFieldType addition1 = new SetItemFieldType();
			addition1.setItem(value.getExtendedFieldURI());
			addition1.setItem1(item);
			updates.addItem(addition1);
		}
		// Get Removed properties
		for (KeyValuePair<PropertyDescriptor, ExtendedPropertyType> oldProperty : oldProps)
		{
			PropertyDescriptor key = oldProperty.getKey();

			// If it's one of the built-in properties just continue
			if (isHandledProperty(key))
			{
				continue;
			}

			value = oldProperty.getValue();
			// A delete is emitted only when the updated item no longer has the descriptor at all.
			if (!newProps.containsKey(key))
			{
				DeleteItemFieldType deletion1 = new DeleteItemFieldType();
				deletion1.setItem(value.getExtendedFieldURI());
				updates.addItem(deletion1);
			}
		}
	}
	
	/**
	 * Returns true for descriptors that correspond to values handled elsewhere, namely the
	 * unindexed task fields in buildTaskChanges plus message class and recurrence pattern, so
	 * addExtendedPropertyChanges leaves them out. Comparison uses PropertyDescriptor.op_Equality.
	 */
	protected boolean isHandledProperty(PropertyDescriptor descriptor)
	{
		return
		 PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.MESSAGE_CLASS) ||
			PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TAG_SUBJECT) ||
	   PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.RECURRENCE_PATTERN) ||

			// Task properties
			PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.BODY) ||
			PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.BILLING) ||
			PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.COMPANIES) ||
			PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.MILEAGE) ||
			PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_DUE_DATE) ||
			PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_START_DATE) ||
			PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.PERCENT_COMPLETE) ||
			PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.IMPORTANCE) ||
			PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_ACTUAL_EFFORT) ||
			PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_ESTIMATED_EFFORT) ||
			PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.REMINDER_SET) ||
			PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_STATUS) ||
			PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_DATE_COMPLETED);
	}
	
	/**
	 * Updates with options 0.
	 */
	public void updateTask(ExchangeTask etask)
	{
		updateTask(etask, 0);
	}
	
	// Updates a Task
	public void updateTask(ExchangeTask etask, int options)
	{
		// A null task or one without a unique URI is rejected before any request is made.
		if (etask == null)
		{
			throw new AsposeArgumentNullException(
				StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(etask.getUniqueUri()))
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}

		// The server copy, fetched as a MapiTask with no extra properties, is the baseline that
		// the edited task is diffed against.
		MapiTask remoteItem = fetchMapiTask(etask.getUniqueUri());

		TaskItemWrapper wrapper = new TaskItemWrapper(etask);
		TaskType updatedItem = wrapper.toTaskType();
		wrapper = new TaskItemWrapper(remoteItem);
		TaskType originalItem = wrapper.toTaskType();

		ItemChangeType ict = new ItemChangeType();
		// Here the change targets the id parsed from the task's own unique URI.
		ict.setItem(toItemId(etask.getUniqueUri()));

		ict.setUpdates(buildTaskChanges(updatedItem, originalItem));

		UpdateItemType updateoperation = new UpdateItemType();
		updateoperation.setConflictResolution(ConflictResolutionType.AUTO_RESOLVE);
		updateoperation.setItemChanges(new ItemChangeType[] {ict});

		SoapMessageHandler messageHandler = getServiceBinding();
		UpdateItemResponseType updateResponse = messageHandler.updateItem(updateoperation);
		UpdateItemResponseMessageType updateResponseMessage = null;

		// A missing or empty message list is reported as a plain update failure.
		if (updateResponse.getResponseMessages().getItems() != null &&
			updateResponse.getResponseMessages().getItems().size() > 0)
		{
			updateResponseMessage =
				(UpdateItemResponseMessageType)updateResponse.getResponseMessages().getItems().get(0);
		}

		if (updateResponseMessage == null)
		{
			throw new ExchangeException("Updating failed.");
		}
		if (updateResponseMessage.getResponseClass() != ResponseClassType.SUCCESS)
		{
			throw new ExchangeException("Updating failed. Response code: {0}, Message text: {1}",
				ObjectConverter.box(updateResponseMessage.getResponseCode()), updateResponseMessage.getMessageText());
		}

		// The unique URI is refreshed from the response so the task carries the item's current id
		// and change key.
		etask.setUniqueUri(getItemUri(updateResponseMessage.getItems().getItems()[0].getItemId()));
	}
}
