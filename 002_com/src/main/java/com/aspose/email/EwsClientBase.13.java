/*
 * Turns Exchange Web Services item responses into MailMessage and MapiMessage objects for the
 * client. Fetch calls by URI flow down to fetchItemsByUris. It parses each URI into an item id and
 * sends one GetItem request for all properties plus MIME content. It then hands the returned items
 * to convertItems, which rebuilds each message from its MIME and overlays recipients, headers,
 * flags and requested extended properties. fetchItem takes a separate two-request path through
 * retrieveItems and toMapiMessage, loading attachment content recursively before
 * MapiMessageFactory builds the result.
 */
package com.aspose.email;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.common.Guid2;
import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AttachmentInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.InternetHeaderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MimeContentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.io.MemoryStream;
import java.util.Iterator;

/**
 * A base class implementing EWS protocol
 */
abstract class EwsClientBase extends EWSClient
{
	
	protected String mailbox;
	protected boolean impersonating;
    
	/**
	 * A credentials user name
	 */
	protected String userName;
	
	/**
	 * A credentials password
	 */
	protected String password;

    private ExchangeMailboxInfo mailboxInfo;

    /**
	 * A message charset
	 */
	String charsetName;
    
	
	/**
	 * A time zone
	 */
	TimeZoneDefinitionType timeZone;

	protected EwsClientContext clientContext;

	/**
	 * Classifies a property id by numeric range: ids in 3584–4095, 13312–13823, 24576–26623 and
	 * 31744–65535 return true. Every other id returns false, including ids below 1, ids above
	 * 65535 and the unlisted gap 16128–16383, which falls through to the final return. For
	 * example, id 3600 matches the third test and returns true, while 16200 matches no range and
	 * reaches the last line, returning false.
	 */
	static boolean isCustomProperty(PidTagPropertyDescriptor property)
	{
		if (property.getId() >= 1 && property.getId() <= 3071)
		{
			return false;
		}
		if (property.getId() >= 3072 && property.getId() <= 3583)
		{
			return false;
		}
		if (property.getId() >= 3584 && property.getId() <= 4095)
		{
			return true;
		}
		if (property.getId() >= 4096 && property.getId() <= 12287)
		{
			return false;
		}
		if (property.getId() >= 12288 && property.getId() <= 13311)
		{
			return false;
		}
		if (property.getId() >= 13312 && property.getId() <= 13823)
		{
			return true;
		}
		if (property.getId() >= 13824 && property.getId() <= 14079)
		{
			return false;
		}
		if (property.getId() >= 14080 && property.getId() <= 14591)
		{
			return false;
		}
		if (property.getId() >= 14592 && property.getId() <= 14847)
		{
			return false;
		}
		if (property.getId() >= 14848 && property.getId() <= 15359)
		{
			return false;
		}
		if (property.getId() >= 15360 && property.getId() <= 15615)
		{
			return false;
		}
		if (property.getId() >= 15616 && property.getId() <= 15871)
		{
			return false;
		}
		if (property.getId() >= 15872 && property.getId() <= 16127)
		{
			return false;
		}
		if (property.getId() >= 16384 && property.getId() <= 22527)
		{
			return false;
		}
		if (property.getId() >= 22528 && property.getId() <= 24575)
		{
			return false;
		}
		if (property.getId() >= 24576 && property.getId() <= 26111)
		{
			return true;
		}
		if (property.getId() >= 26112 && property.getId() <= 26623)
		{
			return true;
		}
		if (property.getId() >= 26624 && property.getId() <= 31743)
		{
			return false;
		}
		if (property.getId() >= 31744 && property.getId() <= 32767)
		{
			return true;
		}
		if (property.getId() >= 32768 && property.getId() <= 65535)
		{
			return true;
		}
		return false;
	}

	/**
	 * Fetches a single message by specified UID
	 *
	 * @param messageUri  An unique identifier of the message
	 * @return  The fetched message
	 */
	public MailMessage fetchMessage(String messageUri)
	{
		// A null or empty URI is rejected before any request is made, so the single-URI path never
		// sends an empty id to the server.
		if (StringHelper.isNullOrEmpty(messageUri))
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
		}
	
		// Passes null extended properties, so no extra property paths are merged in and nothing is
		// copied into the message property map; null is returned when no convertible message came
		// back.
		MailMessageCollection messages = fetchMessages(Array.toGenericList(new String[] { messageUri }), null);
		return messages.size() >= 1 ? messages.get_Item(0) : null;
	}
	
	/**
	 * Fetches a single message by specified unique resource identifier and properties
	 *
	 * @param messageUri  An unique resource identifier of the message
	 * @param extendedProperties  A properties list which will be fetched
	 * @return  The fetched message
	 */
	public MailMessage fetchMessage(String messageUri, Iterable<PropertyDescriptor> extendedProperties)
	{
		// The URI goes straight to fetchItemsByUris, where parseItemId turns it into an item id;
		// the first converted message is returned, or null if none came back.
		MailMessageCollection messages = fetchMessages(Array.toGenericList(new String[] { messageUri }), extendedProperties);
		return messages.size() >= 1 ? messages.get_Item(0) : null;
	}

    
	public MailMessageCollection fetchMessages(ExchangeMessageInfoCollection messageInfos)
	{
		// The collection is handed over as an Iterable of ExchangeMessageInfo, so the same URI
		// extraction and empty-input shortcut apply.
		return fetchMessagesFromInfos(messageInfos);
	}

	/**
	 * Fetches messages by specified infos
	 * 
	 * @param messageInfos  The infos of the messages to be fetched
	 * @return  The fetched messages collection
	 */
	public MailMessageCollection fetchMessagesFromInfos(Iterable<ExchangeMessageInfo> messageInfos)
	{
		if (messageInfos == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
	
		// Only each info's unique URI is used, taken in iteration order.
		List<String> messageUris = new List<String>();
		for (ExchangeMessageInfo messageInfo : messageInfos)
		{
			messageUris.addItem(messageInfo.getUniqueUri());
		}
	
		// An empty input returns an empty collection without contacting the server.
		if (messageUris.size() == 0)
		{
			return new MailMessageCollection();
		}
	
		return fetchMessages(messageUris);
	}

	/**
	 * Fetches messages by specified unique identifiers
	 *
	 * @param messageUris  The list of unique identifiers of the messages
	 * @return  The fetched messages
	 */
	public MailMessageCollection fetchMessages(StringCollection messageUris)
	{
		if (messageUris == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
	
		// An empty collection returns an empty result without a server round trip.
		if (messageUris.size() == 0)
		{
			return new MailMessageCollection();
		}
	
		// Copies the untyped StringCollection into a typed list so the Iterable<String> overload
		// can take it; each element is cast to String.
		List<String> list = new List<String>();
		for (Iterator iterator = messageUris.iterator(); iterator.hasNext();)
		{
			String fetchUri = (String) iterator.next(); 
			list.addItem((String)fetchUri);
		}
	
		return fetchMessages(list);
	}

	/**
	 * Fetches a set of messages by specified unique resource identifiers
	 *
	 * @param messageUris  Specifies the unique identifiers of messages to be fetched
	 */
	public MailMessageCollection fetchMessages(Iterable<String> messageUris)
	{
		// Passes an empty property list rather than null, so no extended properties are requested
		// beyond the default shape and none are stored in the message property maps.
		return fetchMessages(messageUris, Array.<PropertyDescriptor>toGenericList(new PropertyDescriptor[]{}));
	}
	
	/**
	 * Fetches a set of messages by specified uris and properties
	 *
	 * @param messageUris A messageUris list which will be fetched
	 * @param extendedProperties A properties list which will be fetched
	 * @return  The fetched messages collection
	 */
	public MailMessageCollection fetchMessages(Iterable<String> messageUris, Iterable<PropertyDescriptor> extendedProperties)
	{
		// Only the MailMessage half of each pair is kept and the raw EWS item is dropped. Items
		// without MIME content are left out by convertItems, so the result can be shorter than the
		// URI list.
		Iterable<MessageItemPair> messages = fetchItemsByUris(messageUris, extendedProperties);
        MailMessageCollection result = new MailMessageCollection();
		for (MessageItemPair message : messages)
		{
			result.addItem(message.getMessage());
		}
		return result;
	}
	
	/**
	 * Fetches item as MapiMessage 
	 */
	@Deprecated
	public MapiMessage fetchMapiMessage(String messageUri)
	{
		// Null extended properties here mean only the common known property set is requested by
		// fetchMapiMessages.
		return fetchMapiMessage(messageUri, null);
	}
    
	/**
	 * Fetches item as MapiMessage
     */
	@Deprecated
    public MapiMessage fetchMapiMessage(String uri, Iterable<PropertyDescriptor> extendedProperties)
    {
        MapiMessage[] mapiMessages = fetchMapiMessages(Array.toGenericList(new String[]{uri}), extendedProperties);
        // Returns the first converted message, or null when the array is null or empty.
        return mapiMessages == null || mapiMessages.length == 0 ? null : mapiMessages[0];
    }
    
    public MapiMessage[] fetchMapiMessages(Iterable<String> uris)
    {
    	return fetchMapiMessages(uris, null);
    }
	
	public MapiMessage[] fetchMapiMessages(Iterable<String> uris, Iterable<PropertyDescriptor> extendedProperties)
	{
    	// Caller descriptors are copied first and the common set is appended after them; a null
    	// argument leaves just the common set.
    	List<PropertyDescriptor> newExtendedProperties = new List<PropertyDescriptor>();
        if (extendedProperties != null)
        {
        	for (PropertyDescriptor descriptor : extendedProperties)
            {
        		newExtendedProperties.add(descriptor);
            }
        }
    	// Adds every known property of the common property set, so each MapiMessage receives those
    	// values as well as any the caller asked for.
    	newExtendedProperties.addRange(Array.toGenericList(KnownPropertyList.getValues().find(new Guid2[] { KnownPropertySets.COMMON.getGuid() })));	

		List<MessageItemPair> items = fetchItemsByUris(uris, newExtendedProperties);
		List<MapiMessage> messages = new List<MapiMessage>(items.size());
    	for (MessageItemPair message : items)
    	{
    		// Each MapiMessage is built from the parsed MIME message and then overlaid with
    		// properties copied from the raw EWS item, which is why the pair keeps both.
    		MapiMessage mapiMessage = MapiMessage.fromMailMessage(message.getMessage());
    		MapiMessageFactory.copyItemProperties(message.getItem2(), mapiMessage);
			messages.addItem(mapiMessage);
		}
		// Messages come out in the order the pairs were returned by fetchItemsByUris.
		return messages.toArray(new MapiMessage[0]);
    }
    
    /**
     * Fetches item as MapiMessage
     * 
     * @param uri  The unique identifier of the item
     * @return  The fetched item
     */
    public MapiMessage fetchItem(String uri)
    {
        // Makes two round trips: this ID_ONLY request resolves the item, then toMapiMessage asks
        // again for all properties; only the first returned item is used.
        if (StringHelper.isNullOrEmpty(uri))
        {
            throw new AsposeArgumentException("Parameter '{0}' is not specified", new Object[] { StringDecoder.decode(new byte[] {}) });
        }

        GetItemType request = buildGetItemRequest(uri, DefaultShapeNamesType.ID_ONLY, null);
        List<ItemType> items = retrieveItems(request);
        ItemType item = (ItemType)items.get(0);
        // toMapiMessage sends the second, full request and loads attachment content before
        // building the result.
        return toMapiMessage(item, (Iterable<PropertyDescriptor>)null);
    }

    /**
     * Fetches item as MapiMessage
     * 
     * @param uri  The unique identifier of the item
     * @param extendedProperties  A properties list which will be fetched
     * @return  The fetched item
     */
    public MapiMessage fetchItem(String uri, Iterable<PropertyDescriptor> extendedProperties)
    {
    	// Same two-request path as the single-argument overload, but the requested descriptors
    	// shape the second request.
    	if (StringHelper.isNullOrEmpty(uri))
        {
            throw new AsposeArgumentException("Parameter '{0}' is not specified", new Object[] { StringDecoder.decode(new byte[] {}) });
        }
        GetItemType request = buildGetItemRequest(uri, DefaultShapeNamesType.ID_ONLY, null);
        List<ItemType> items = retrieveItems(request);
        ItemType item = (ItemType)items.get(0);
        // The descriptors are turned into additional property paths for the full request inside
        // toMapiMessage.
        return toMapiMessage(item, extendedProperties);
    }
    
    /**
     * Keeps a converted MailMessage together with the EWS item it came from, so fetchMapiMessages
     * can copy item properties that the MIME form does not carry.
     */
    private static class MessageItemPair
    {
        private MailMessage message;
        private ItemType item;

		public final MailMessage getMessage() 
		{
			return message;
		}
		
		private void setMessage(MailMessage message) 
		{
			this.message = message;
		}
		
		public final ItemType getItem2() 
		{
			return item;
		}
		
		private void setItem2(ItemType item) 
		{
			this.item = item;
		}

		public MessageItemPair(MailMessage message, ItemType item)
        {
            setMessage(message);
            setItem2(item);
        }
    }

	/**
	 * Builds a single-item GetItem request with the given base shape. For example, ID_ONLY is used
	 * for the first probe and ALL_PROPERTIES for the full fetch.
	 */
	private GetItemType buildGetItemRequest(String messageUri, DefaultShapeNamesType baseShape, BasePathToElementType[] additionalProps)
	{
		GetItemType request = new GetItemType();
		request.setItemShape(new ItemResponseShapeType());
		request.getItemShape().setBaseShape(baseShape);
		// Additional properties are set only when at least one path is given; otherwise the shape
		// carries just the base shape.
		if ((additionalProps != null) && (additionalProps.length > 0)) 
		{
			request.getItemShape().setAdditionalProperties(additionalProps);

		}
		ItemIdType mid = parseItemId(messageUri);
		// Clearing the change key makes the request name the item by its id alone.
		mid.setChangeKey(null);

		request.setItemIds(new BaseItemIdType[] { mid });
		return request;
	}

	/**
	 * Sends the request and gathers the items from every item-info response in response order.
	 */
	private List<ItemType> retrieveItems(GetItemType request)
	{
		List<ItemType> items = new List<ItemType>();
		java.util.List<ResponseMessageType> responseMessages = (java.util.List) createServiceBinding().getItem(request).getResponseMessages().getItems();
		// No response messages at all is treated as an error rather than an empty result.
		if ((responseMessages == null) || (responseMessages.size() == 0)) 
		{
			throw new ExchangeException("Object(s) retrieving failed.");
		}
		for (ResponseMessageType responseMessage : responseMessages) 
		{
			// Any single non-success response aborts the whole call; the response code prints as
			// "-" when absent.
			if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) 
			{
				throw new ExchangeException("Object(s) retrieving failed. Response code: {0}, Message text: {1}", new Object[] { (responseMessage.getResponseCode() != null ? responseMessage.getResponseCode().toString() : "-"), responseMessage.getMessageText() });
			}
			// Responses of another message type are skipped instead of failing the call.
			ItemInfoResponseMessageType itemInfoResponseMessage = ObjectConverter.castTo(responseMessage, ItemInfoResponseMessageType.class);
			if (itemInfoResponseMessage == null) 
			{
				continue;
			}
			items.addRange(itemInfoResponseMessage.getItems().getItems());
		}
		return items;
	}

    /**
     * Refetches the item with ALL_PROPERTIES plus paths built from the given item and descriptors.
     * It loads attachment content into the fetched item in place, then builds the MapiMessage from
     * that fetched item rather than the one passed in.
     */
    private MapiMessage toMapiMessage(ItemType item, Iterable<PropertyDescriptor> extendedProperties)
    {
        String uri = item.getItemId().getId();
        AdditionalPropertiesBuilder reqHelper = new AdditionalPropertiesBuilder(item, extendedProperties);
        BasePathToElementType[] additionalProperties = reqHelper.build();
        GetItemType request = buildGetItemRequest(uri, DefaultShapeNamesType.ALL_PROPERTIES, additionalProperties);
        List<ItemType> items = retrieveItems(request);

        loadAttachments((ItemType) items.get(0));
        MapiMessage message = MapiMessageFactory.create((ItemType) items.get(0), this);
        return message;
    }

    /**
     * Loads the content of the item's attachments, recursing into attached items.
     */
    private void loadAttachments(ItemType item)
    {
        // An item with no attachments needs no GetAttachment request, and this also ends the
        // recursion.
        if ((item.getAttachments() == null) || (item.getAttachments().size() <= 0)) 
        {
            return;
        }
        // Requests every attachment of the item in one GetAttachment call; the id array keeps
        // attachment order so response i can be matched back to attachment i.
        RequestAttachmentIdType[] attachmentIds = new RequestAttachmentIdType[item.getAttachments().size()];
        for (int i = 0; i < item.getAttachments().size(); i++) 
        {
            AttachmentType attachment = (AttachmentType) item.getAttachmentsEx().get(i);
            RequestAttachmentIdType id = new RequestAttachmentIdType();
            id.setId(attachment.getAttachmentId().getId());

            attachmentIds[i] = id;
        }
        GetAttachmentType attachmentType = new GetAttachmentType();
        attachmentType.setAttachmentIds(attachmentIds);
        // A default attachment shape is sent with no extra settings.
        attachmentType.setAttachmentShape(new AttachmentResponseShapeType());
        
        java.util.List<ResponseMessageType> responseMessages = (java.util.List) createServiceBinding().getAttachment(attachmentType).getResponseMessages().getItems();
        // Responses are matched to the item's attachments by position, not by id.
        for (int i = 0; i < responseMessages.size(); i++) 
        {
            AttachmentInfoResponseMessageType attachmentInfoResponseMessage = ObjectConverter.castTo(responseMessages.get(i), AttachmentInfoResponseMessageType.class);
            // Only the first attachment in each response is used; a response of another type or
            // with no attachments leaves the matching entry untouched.
            if ((attachmentInfoResponseMessage != null) && (attachmentInfoResponseMessage.getAttachments().getItemAttachmentOrFileAttachment().size() > 0)) 
            {
                // A file attachment in the response supplies the content bytes for the matching
                // entry.
                FileAttachmentType fileAttachment = ObjectConverter.castTo(attachmentInfoResponseMessage.getAttachments().get(0), FileAttachmentType.class);
                if (fileAttachment != null) 
                {
                    ((FileAttachmentType) item.getAttachmentsEx().get(i)).setContent(fileAttachment.getContent());
                }
                // An item attachment supplies the full embedded item, whose own attachments are
                // then loaded by recursion, one request per embedded item.
                ItemAttachmentType itemAttachment = ObjectConverter.castTo(attachmentInfoResponseMessage.getAttachments().get(0), ItemAttachmentType.class);
                if (itemAttachment != null) 
                {
                    ((ItemAttachmentType) item.getAttachmentsEx().get(i)).setItem(itemAttachment.getItem());

                    loadAttachments(itemAttachment.getItem());
                }
            }
        }
    }
    
	/**
	 * Builds the batch request used by fetchItemsByUris, with the default shape and all ids in one
	 * call.
	 */
	private static GetItemType buildGetItemRequestByIds(BaseItemIdType[] itemIds)
	{
		GetItemType request = new GetItemType();
		request.setItemIds(itemIds);
		request.setItemShape(createDefaultItemShape());
		return request;
	}

	/**
	 * Asks for all properties plus MIME content; convertItems needs the MIME content to build a
	 * MailMessage and drops items that lack it.
	 */
	protected static ItemResponseShapeType createDefaultItemShape()
	{
		ItemResponseShapeType shape = new ItemResponseShapeType();
		shape.setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
		shape.setIncludeMimeContent(true);
		return shape;
	}
	
	private List<MessageItemPair> fetchItemsByUris(Iterable<String> messageUris, Iterable<PropertyDescriptor> extendedProperties)
	{
		// A null URI source is rejected; an empty one is allowed and returns an empty list below.
		if (messageUris == null)
    	{
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
    	}
		
        // Each URI becomes one item id, in input order.
        List<BaseItemIdType> itemUids = new List<BaseItemIdType>();
        for (String messageUri : messageUris)
        {
            itemUids.addItem(parseItemId(messageUri));
        }

        // No ids means no request is sent.
        if (itemUids.size() == 0)
		{
			return new List<MessageItemPair>();
		}

        GetItemType requestType = buildGetItemRequestByIds(itemUids.toArray(new BaseItemIdType[0]));
		// Merges paths for the requested extended properties into the shape's existing additional
		// properties before the request goes out.
		requestType.getItemShape().setAdditionalProperties(getPropertyPaths(
				toPathList(requestType.getItemShape().getAdditionalProperties()), extendedProperties));
		
        GetItemResponseType itemResponse = createServiceBinding().getItem(requestType);
        List<MessageItemPair> result = new List<MessageItemPair>();
        // Every response message is treated as an item-info response and its items are converted
        // in turn.
        for (ItemInfoResponseMessageType messageInfo : (java.util.List<ItemInfoResponseMessageType>) (java.util.List) itemResponse.getResponseMessages().getItems())
        {
            // Any failed response throws, discarding items already converted from earlier
            // responses.
            if (messageInfo.getResponseClass() != ResponseClassType.SUCCESS)
            {
                throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.toDisplayString(messageInfo.getResponseCode()), messageInfo.getMessageText() }));
            }

            // A successful response with no item array adds nothing.
            if (messageInfo.getItems().getItems() != null)
            {
                result.addRange(convertItems(messageInfo.getItems().getItems(), extendedProperties));
            }
        }

        return result;
	}

	/**
	 * Converts `ItemType` array to MailMessage
	 * 
	 * @param items  The items to convert
	 * @param extendedProperties extended properties
	 * @return  The pairs of converted messages and their source items
	 */
	private List<MessageItemPair> convertItems(ItemType[] items, Iterable<PropertyDescriptor> extendedProperties)
	{
		// Converts each item independently; an item yields a pair only when it is a message or
		// post item with MIME content that parses to a MailMessage.
		List<MessageItemPair> result = new List<MessageItemPair>();
		for (ItemType item : items)
		{
			// Both casts are tried; when choosing MIME content below, the message cast takes
			// priority over the post item cast.
			MessageType message = ObjectConverter.castTo(item, MessageType.class);
			PostItemType postItem = ObjectConverter.castTo(item, PostItemType.class);
			// Recipients from the transport headers, the original display-to text and the voting
			// buttons are gathered in the property loop and applied only after the MIME is parsed.
			MailAddressCollection originalRecipients = new MailAddressCollection();
			originalRecipients.setEncoding(TextEncoding.getDefaultEncoding());
			String originalTo = null;
			String votingButtons = null;

			// Copies the requested descriptors into a list so indexOf can test membership for each
			// returned property.
			List<PropertyDescriptor> additionalProperties = new List<PropertyDescriptor>();
			if (extendedProperties != null)
			{
				for (PropertyDescriptor descriptor : extendedProperties)
				{ 
					additionalProperties.add(descriptor);
				}
			}

			Dictionary<PropertyDescriptor, Object> retMapiProperties = new Dictionary<PropertyDescriptor, Object>();
			if (item.getExtendedProperty().size() > 0)
			{
				for (ExtendedPropertyType property : item.getExtendedProperty())
				{
					// Every returned extended property is decoded, using charsetName for value
					// conversion, but only requested ones are stored for the property map.
					PropertyDescriptor descriptor = fromExtendedFieldPath(property.getExtendedFieldURI());

					Object value = toPropertyValue(descriptor, property.getItem(), charsetName);

					if (additionalProperties.indexOf(descriptor) != -1)
					{
						retMapiProperties.addItem(descriptor, value);
					}

					// The transport headers text is reparsed as a MIME header block so its
					// recipients can be collected.
					if (PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TRANSPORT_MESSAGE_HEADERS))
					{
						byte[] arr = TextEncoding.getDefaultEncoding().getBytes(value.toString());
						MemoryStream memoryStream = new MemoryStream(arr);
						MimeEntity messagae = new MimeReader(memoryStream).readMessage();

						// If parsing yields no entity, an empty header collection is used, giving
						// no recipients.
						HeaderHolder headerHolder = new HeaderHolder(
								messagae != null ? messagae.getHeaders() : new HeaderCollection());

						if (headerHolder.getRecipients() != null)
						{
							Iterator iterator = headerHolder.getRecipients().iterator();
							while (iterator.hasNext())
							{
								originalRecipients.addMailAddress((MailAddress) iterator.next());
							}
						}
					}
					else if (PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.ORIGINAL_DISPLAY_TO))
					{
						// Uses the raw property text, trimmed, rather than the converted value.
						originalTo = StringHelper.trim(property.getItem().toString());
					}
					else if (PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.VERB_STREAM))
					{
						// The verb stream value is expected as a byte array and decoded into
						// voting button text.
						byte[] votingbuttonsarg = (byte[]) value;

						FollowUpOptions fo = new FollowUpOptions();
						fo.decodeVotingButtons(votingbuttonsarg);
						votingButtons = fo.getVotingButtons();
					}
				}
			}

			// Items that are neither messages nor post items get no MIME content and produce no
			// pair.
			MimeContentType mimeContentType = null;
			if (message != null)
			{
				mimeContentType = message.getMimeContent();
			}
			else if (postItem != null)
			{
				mimeContentType = postItem.getMimeContent();
			}

			if (mimeContentType != null)
			{
				byte[] content = null;

				MailMessage mailMessage = null;
				try
				{
					// Decodes the MIME content value to bytes and parses them as a complete
					// message.
					content = BinaryEncoder.decode(mimeContentType.getValue());
					mailMessage = MailMessage.loadFromStream(new MemoryStream(content));
				}
				// Too large content falls back to a separate parsing path
				catch (OutOfMemoryError ex)
				{
					// Any OutOfMemoryError from decoding or loading retries through
					// parseMimeMessage with the undecoded content object.
					mailMessage = parseMimeMessage(mimeContentType);
				}

				if (mailMessage != null)
				{
					// Requested extended properties are added to the message property map after
					// parsing, on top of whatever the MIME produced.
					for (PropertyDescriptor key : retMapiProperties.getKeys())
					{
						Object value = retMapiProperties.get_Item(key);

						mailMessage.getPropertyMap().addItem(key, value);
					}

					// To is replaced by the header recipients when it is null or has no more
					// addresses than they do. For example, 2 To addresses against 3 header
					// recipients are replaced, while 4 are kept; with equal counts the header list
					// also wins.
					if (originalRecipients != null
							&& (mailMessage.getTo() == null
									|| mailMessage.getTo().size() <= originalRecipients.size()))
					{
						mailMessage.setTo(originalRecipients);
					}
					
					// Voting buttons are added as a header only when the verb stream was present.
					if (votingButtons != null)
					{
						mailMessage.getHeaders().add(StringDecoder.decode(new byte[] {}), votingButtons);
					}
					// Headers already present from the MIME keep their values; internet message
					// headers fill only missing names, and null or nameless entries are ignored.
					if (item.getInternetMessageHeaders() != null && item.getInternetMessageHeaders().size()> 0) 
	                {
	                    for (InternetHeaderType ith: item.getInternetMessageHeaders().getInternetMessageHeader()) 
	                    {
	                        if(ith != null && !StringHelper.isNullOrEmpty(ith.getHeaderName())) {
	                            if(!mailMessage.getHeaders().contains(ith.getHeaderName())) {
	                                mailMessage.getHeaders().set_Item(ith.getHeaderName(), ith.getValue());
	                            }
	                        }
	                    }
	                }
					// The item class and the original display-to text are added as headers under
					// names taken from StringIndexTable.
					if (!StringHelper.isNullOrEmpty(item.getItemClass()))
					{
						mailMessage.getHeaders().add(StringIndexTable.getName(40), item.getItemClass());
					}
					if (!StringHelper.isNullOrEmpty(originalTo))
					{
						mailMessage.getHeaders().add(StringIndexTable.getName(41), originalTo);
					}
					if (message != null)
					{
						// Draft is true only when the flag was both sent and set; categories are
						// copied only for message items.
						mailMessage.isDraft(message.isDraftSpecified() && message.isDraft());
						mailMessage.setCategories(message.getCategoriesArray());
					}
					
					// Attachment names are filled by position only when the item and the parsed
					// message have the same attachment count, and only where the parsed name is
					// empty.
					if (item.getAttachments() != null
							&& item.getAttachments().getItemAttachmentOrFileAttachment() != null
							&& item.getAttachments().getItemAttachmentOrFileAttachment().size() > 0
							&& item.getAttachments()
									.getItemAttachmentOrFileAttachment().size() == mailMessage.getAttachments().size())
					{
						for (int i = 0; i < item.getAttachments().getItemAttachmentOrFileAttachment().size(); i++)
						{
							if (StringHelper.isNullOrEmpty(mailMessage.getAttachments().get_Item(i).getName()))
							{
								mailMessage.getAttachments().get_Item(i).setName(
										((AttachmentType)item.getAttachments().getItemAttachmentOrFileAttachment().get(i)).getName());
							}
						}
					}
					// The source item is kept with the message so later steps can copy item
					// properties.
					result.addItem(new MessageItemPair(mailMessage, item));
				}
			}
		}

		return result;
	}
	
	/**
	 * Runs the same conversion for items already retrieved elsewhere and returns only the
	 * messages, in conversion order.
	 */
	protected final MailMessageCollection convertItemsToMessages(ItemType[] items, 
			Iterable<PropertyDescriptor> extendedProperties)
	{
		MailMessageCollection result = new MailMessageCollection();
		for (MessageItemPair item : convertItems(items, extendedProperties))
		{
			result.addItem(item.getMessage());
		}
		return result;
	}
	
}
