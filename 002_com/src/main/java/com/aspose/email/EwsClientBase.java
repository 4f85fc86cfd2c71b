/*
 * Provides the shared base for an Exchange Web Services client. It keeps per-session settings
 * (headers, time zone, impersonation, decompression, server version) behind the inherited syncRoot
 * lock. createServiceBinding copies those settings into one reused SOAP binding whenever a request
 * is prepared, so each request sees the values current at that moment. The folder lookup asks for
 * twelve well-known folders in one GetFolder call and fills a FolderIdEntry, which getMailboxInfo
 * caches for the connected mailbox only. moveItem sends a MoveItem request the same way.
 * Follow-up, voting and category options become a list of extended properties, and message
 * conversion is handed to buildItem.
 */
package com.aspose.email;

import com.aspose.email.internal.buffers.Buffer;
import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.common.NumberParser;
import com.aspose.email.internal.common.StringFormatter;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MoveItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseCodeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestServerVersion;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneContextType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import java.util.Iterator;
import java.util.List;

/**
    Class for managing Exchange Sessions
*/

abstract class EwsClientBase extends EWSClient
{
    protected String mailbox;
    protected boolean impersonating;
    protected String userName;

    protected String password;

    /**
     * Cached folder ids of the connected mailbox. It is null until getMailboxInfo or
     * loadMailboxInfo first fills it, and each loadMailboxInfo call replaces it.
     */
    private ExchangeMailboxInfo mailboxInfo;
    /**
     * Read through getServerVersionInfo and turned into the RequestServerVersion header. It must
     * be non-null before a request is prepared, because toRequestServerVersion reads its fields
     * directly.
     */
    protected ServerVersionInfo serverVersion;
    /**
     * Reached only through the private synchronized accessors, and copied into the binding on each
     * createServiceBinding call.
     */
    private ExchangeImpersonationType impersonation;

    /**
     * Time zone identifier
     */
    String charsetName;
    /**
     * Current calendar folder uri
     */
    String currentCalendarFolderUri;

    /**
     * When non-null, this definition is wrapped in a TimeZoneContextType and attached to the
     * binding by createServiceBinding.
     */
    TimeZoneDefinitionType timeZone;
    /**
     * Accessed under syncRoot by its accessors, but createServiceBinding reads the field directly
     * when configuring the binding.
     */
    private boolean enableDecompression;

    EwsClientBase(String url,  ICredentials credentials, WebProxy proxy)
    {
        super(url, credentials, proxy);
        
    }

    protected abstract void setItemProperty(ObjectIdentifier objectId, String propNameAndType, String value);
    
    /**
    * Creates appointment with  AppointmentType
    * @param appointments Appointment object to create
    * @param destinationFolderUri Uri of folder to save item to
    * @return new item uri
    */
    public abstract String createAppointment(Appointment appointments, String destinationFolderUri);

    /**
     * Updates an appointment
     *
     * @param appointment
     * @param id Item uri
     */
    public abstract void updateAppointment(Appointment appointment, String id);

    /**
     * Dictionary of header names to values held by this client instance.
     */
    protected Dictionary<String,String> headers = new Dictionary<String,String>();

    /**
     * Class-wide property list, loaded once when the class is initialized and shared by every
     * client.
     */
    static final KnownPropertyList knownProperties = KnownPropertyList.getValues();

    /**
     * Backing flag for getUseSlashAsFolderSeparator and setUseSlashAsFolderSeparator; false until
     * set.
     */
    private boolean fetchAllPages;
    
    protected Buffer bufferPool = new Buffer(false);

    protected Dictionary<String, Integer> fieldOrdinals;

    private int reconnectCount = 1;

    /**
     * Created once per client and exposed through getByteArrayPool, so every caller on the same
     * client shares one pool.
     */
    private final ByteArrayPool byteArrayPool = ByteArrayPool.create();
    

    final ByteArrayPool getByteArrayPool()
    {
        return byteArrayPool;
    }

    /**
     * Gets a value indicating whether the client should return a client request ID in a header.
    */
    public final boolean getReturnClientRequestId()
    {
        synchronized (syncRoot)
        {       
            // Returns true only when one header matches both the expected name and the expected
            // value. A header with the right name but a different value counts as false.
            for (KeyValuePair<String, String> header : getHeaders())
            {
                if (TextDecoder.decode(new byte[]{}).equals(header.getKey()) && TextDecoder.decode(new byte[]{}).equals(header.getValue()))
                {
                    return true;
                }
            }

            return false;
        }
    }
    
    /**
     * Sets a value indicating whether the client should return a client request ID in a header.
     */
    public final void setReturnClientRequestId(boolean value)
    {
        synchronized (syncRoot)
        {
            // Removing first leaves at most one such header. Setting true twice therefore adds no
            // duplicate, and setting false leaves none.
            removeHeader(TextDecoder.decode(new byte[]{}));
            if (value)
                addHeader(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
        }
    }

    /*  
     * Time zone identifier
     */
    public String getTimezoneId()
    {
        synchronized (syncRoot)
        {
            return charsetName;
        }
    }
    
    /*  
     * Time zone identifier
     */
    public void setTimezoneId(String value)
    {
        // Stored under syncRoot so that readers on other threads see the latest id.
        synchronized (syncRoot)
        {
            charsetName = value;
        }
    }

    /*  
     * Uri of current calendar folder
     */
    public String getCurrentCalendarFolderUri()
    {
        synchronized (syncRoot)
        {
            return currentCalendarFolderUri;
        }
    }

    public void setCurrentCalendarFolderUri(String value)
    {
        synchronized (syncRoot)
        {
            currentCalendarFolderUri = value;
        }
    }

    /*  
     * Use slash as folder separator in all folder paths. 
     */
    public boolean getUseSlashAsFolderSeparator()
    {
        synchronized (syncRoot)
        {
            return fetchAllPages;
        }
    }

    public void setUseSlashAsFolderSeparator(boolean value)
    {
        synchronized (syncRoot)
        {
            fetchAllPages = value;
        }
    }

    /**
     * Gets a value that specifies whether decompression of responses is enabled.
    */
    public boolean getEnableDecompression()
    {
        synchronized (syncRoot)
        {
            return enableDecompression;
        }
    }
    
    /**
     * The new value takes effect on the next request, when createServiceBinding copies it into the
     * binding.
     */
    public void setEnableDecompression(boolean value)
    {
        synchronized (syncRoot)
        {
            enableDecompression = value;
        }
    }

    /*  
     * ExchangeWebService request impersonation settings 
     */
    private ExchangeImpersonationType getImpersonation()
    {
        synchronized (syncRoot)
        {
            return impersonation;
        }
    }
    
    /**
     * Private, so only this class can change impersonation; the value reaches the binding on the
     * next createServiceBinding call.
     */
    private void setImpersonation(ExchangeImpersonationType impersonation)
    {
        synchronized (syncRoot)
        {
            this.impersonation = impersonation;
        }
    }
    
    /**
     * Unlike the other accessors here, this one reads the field without taking syncRoot.
     */
    protected ServerVersionInfo getServerVersionInfo()
    {
        return serverVersion;
    }
    
    /**
     * Gets connected mailbox folder ids.
     */
    public ExchangeMailboxInfo getMailboxInfo()
    {
        ExchangeMailboxInfo defaultIfNotSet = null;
        
        // Only the read of the cache is locked. A null cache triggers loadMailboxInfo outside the
        // lock, so the network call does not hold syncRoot.
        synchronized(syncRoot)
        {
            defaultIfNotSet = this.mailboxInfo;
        }
        
        if(defaultIfNotSet == null)
        {
            this.mailboxInfo = loadMailboxInfo();
        }
        
        return this.mailboxInfo;
    }
    
    /**
     * Returns the service binding, configured with the current client settings.
     * @return The configured service binding.
     */
    protected SoapMessageHandler createServiceBinding()
    {
        // One binding is created lazily and then reused. Every call reapplies all current
        // settings, so changes made since the last request take effect.
        if (this.serviceBinding == null)
        {
            this.serviceBinding = new SoapMessageHandler();
        }
        
        this.serviceBinding.setHeaders(getHeaders());
        this.serviceBinding.setCredentials(getCredentials());
        this.serviceBinding.setMailboxUri(getMailboxUri());
        this.serviceBinding.setSaajUrl(this.saajUrl);
        this.serviceBinding.setTimeout(getTimeout());
        // The server version becomes the request-version SOAP header; see toRequestServerVersion
        // for the version mapping.
        this.serviceBinding.setRequestServerVersion(toRequestServerVersion(getServerVersionInfo()));
        this.serviceBinding.setImpersonation(getImpersonation());
        this.serviceBinding.setEnableDecompression(this.enableDecompression);
        this.serviceBinding.setBindingOptions(getBindingOptions());

        // The time-zone context is set only when a time zone is present.
        if (this.timeZone != null)
        {
            TimeZoneContextType contextType = new TimeZoneContextType();
            contextType.setTimeZoneDefinition(this.timeZone);
            this.serviceBinding.setTimeZoneContext(contextType);
        }

        this.serviceBinding.setReconnectCount(getReconnectCount());

        return this.serviceBinding;
    }
    
    /** 
     * Loads the connected mailbox folder ids.
     */
    public ExchangeMailboxInfo loadMailboxInfo()
    {
        // These single-element arrays act as output parameters that fetchDistinguishedFolders
        // fills.
        FolderIdEntry[] folderIds = new FolderIdEntry[]{null};
        long[] mailboxSize = new long[]{0};
        this.fetchDistinguishedFolders(null, folderIds, mailboxSize);

        // Only the store into the cache is locked; the folder request above runs without holding
        // syncRoot.
        synchronized (this.syncRoot)
        {
            this.mailboxInfo = folderIds[0];
            return this.mailboxInfo;
        }
    }
    
    /** 
     * Gets the connected mailbox folder ids.
     */
    public ExchangeMailboxInfo getMailboxInfo(String mailbox)
    {
        // A null or empty mailbox falls back to the cached info of the connected mailbox. Any
        // other name sends a fresh request on every call, and that result is not cached.
        if (StringHelper.isNullOrEmpty(mailbox))
        {
            return this.getMailboxInfo();
        }

        FolderIdEntry[] folderIds = new FolderIdEntry[]{null};
        long[] mailboxSize = new long[]{0};
        this.fetchDistinguishedFolders(mailbox, folderIds, mailboxSize);
        return folderIds[0];
    }
    
    /** 
     * Fetches/predicts folder Ids.
     */
    private void fetchDistinguishedFolders(String mailboxName, FolderIdEntry[] folderIds, long[] mailboxSize)
    {
        // Must equal the number of folder names assigned below, because each array slot receives
        // exactly one distinguished folder name.
        final int folderCount = 12;

        folderIds[0] = new FolderIdEntry();
        DistinguishedFolderIdType[] specificFolders = new DistinguishedFolderIdType[folderCount];

        for (int i = 0; i < specificFolders.length; i++)
        {
            specificFolders[i] = new DistinguishedFolderIdType();

            // When a mailbox name is given, each folder id is qualified with it, so the lookup
            // targets that mailbox rather than the connected one.
            if (!StringHelper.isNullOrEmpty(mailboxName))
            {
                specificFolders[i].setMailbox(new EmailAddressType());
                specificFolders[i].getMailbox().setEmailAddress(mailboxName);
            }
        }

        // The order matters: the loop below pairs each response with these entries by position.
        specificFolders[0].setId(DistinguishedFolderIdNameType.MSGFOLDERROOT);
        specificFolders[1].setId(DistinguishedFolderIdNameType.CALENDAR);
        specificFolders[2].setId(DistinguishedFolderIdNameType.CONTACTS);
        specificFolders[3].setId(DistinguishedFolderIdNameType.DELETEDITEMS);
        specificFolders[4].setId(DistinguishedFolderIdNameType.DRAFTS);
        specificFolders[5].setId(DistinguishedFolderIdNameType.INBOX);
        specificFolders[6].setId(DistinguishedFolderIdNameType.JOURNAL);
        specificFolders[7].setId(DistinguishedFolderIdNameType.NOTES);
        specificFolders[8].setId(DistinguishedFolderIdNameType.OUTBOX);
        specificFolders[9].setId(DistinguishedFolderIdNameType.SENTITEMS);
        specificFolders[10].setId(DistinguishedFolderIdNameType.TASKS);
        specificFolders[11].setId(DistinguishedFolderIdNameType.JUNKEMAIL);

        GetFolderType request = new GetFolderType();
        request.setFolderIds(specificFolders);

        request.setFolderShape(new FolderResponseShapeType());
        // ID_ONLY keeps the response small. The one extra property requested is the message-size
        // extended property, which is parsed back below.
        request.getFolderShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
        request.getFolderShape().setAdditionalProperties(new BasePathToElementType[] {toExtendedFieldPath(KnownPropertyList.MESSAGE_SIZE)});

        GetFolderResponseType response = this.createServiceBinding().getFolder(request);

        // errorCount counts the folders whose response class is not SUCCESS, and errors collects
        // their folder names and server messages.
        int errorCount = 0;
        mailboxSize[0] = 0;
        TextBuilder errors = new TextBuilder(TextDecoder.decode(new byte[]{}));

        if (response.getResponseMessages().getItems() != null)
        {
            int index = -1;
            for (FolderInfoResponseMessageType responseMessage : (List<FolderInfoResponseMessageType>) (List) response.getResponseMessages().getItems())
            {
                // index advances once per response message, so responses are matched to requests
                // in order. For example, the third message is paired with specificFolders[2],
                // which is CONTACTS.
                index++;

                DistinguishedFolderIdNameType folderId = specificFolders[index].getId();

                // A failed folder is recorded and skipped. Its URI stays unset on the entry while
                // the other folders still resolve.
                if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS)
                {
                    errors.appendFormat(TextDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.format(folderId), responseMessage.getMessageText()});
                    errorCount++;
                    continue;
                }

                if (responseMessage.getFolders() != null && responseMessage.getFoldersArray().length > 0)
                {
                    BaseFolderType folder = responseMessage.getFoldersArray()[0];
                    String folderIdString = formatFolderId(folder.getFolderId());

                    // The first extended property is the requested message size, parsed as a long
                    // and added to the running total.
                    if (folder.getExtendedProperty() != null && folder.getExtendedPropertyArray().length > 0)
                    {
                        mailboxSize[0] += NumberParser.parseLong(folder.getExtendedPropertyArray()[0].getItem().toString());
                    }

                    // Each resolved folder id string is stored in the entry field matching the
                    // distinguished name that was requested at this position.
                    switch (folderId)
                    {
                        case MSGFOLDERROOT:
                            folderIds[0].setRootUri(folderIdString);
                            break;
                        case DELETEDITEMS:
                            folderIds[0].setDeletedItemsUri(folderIdString);
                            break;
                        case DRAFTS:
                            folderIds[0].setDraftsUri(folderIdString);
                            break;
                        case INBOX:
                            folderIds[0].setInboxUri(folderIdString);
                            if (folder.getExtendedProperty() != null && folder.getExtendedPropertyArray().length > 0)
                            {
                                mailboxSize[0] = NumberParser.parseLong(folder.getExtendedPropertyArray()[0].getItem().toString());
                            }

                            break;
                        case OUTBOX:
                            folderIds[0].setOutboxUri(folderIdString);
                            break;
                        case SENTITEMS:
                            folderIds[0].setSentItemsUri(folderIdString);
                            break;
                        case CALENDAR:
                            folderIds[0].setCalendarUri(folderIdString);
                            break;
                        case CONTACTS:
                            folderIds[0].setContactsUri(folderIdString);
                            break;
                        case NOTES:
                            folderIds[0].setNotesUri(folderIdString);
                            break;
                        case TASKS:
                            folderIds[0].setTasksUri(folderIdString);
                            break;
                        case JOURNAL:
                            folderIds[0].setJournalUri(folderIdString);
                            break;
                        case JUNKEMAIL:
                            folderIds[0].setJunkeMailsUri(folderIdString);
                            break;
                    }
                }
            }
        }

        // An exception is thrown only when all twelve folders fail. Partial failures return
        // normally, leaving some URIs unset.
        if (errorCount == specificFolders.length)
        {
            throw new ExchangeException(errors.toString());
        }
    }

    /**
     * Maps a server version to an Exchange version enum. For example, 14.1 gives
     * EXCHANGE_2010_SP_1, 14.3 gives EXCHANGE_2010_SP_2, and 8.0 gives EXCHANGE_2007.
     */
    private RequestServerVersion toRequestServerVersion(ServerVersionInfo versionInfo)
    {
        ExchangeVersionType exchangeVersion = null;

        // If the major version is unspecified or is not 8, 14 or 15, exchangeVersion stays null,
        // and the returned header is built with a null version.
        if (versionInfo.getMajorVersionSpecified())
        {
            switch (versionInfo.getMajorVersion())
            {
                case 8:
                    // Major 8 with minor 0 maps to 2007, and any other minor such as 8.1 or 8.2
                    // maps to 2007 SP1. With no minor version the result stays null.
                    if (versionInfo.getMinorVersionSpecified())
                    {
                        switch (versionInfo.getMinorVersion())
                        {
                            case 0:
                                exchangeVersion = ExchangeVersionType.EXCHANGE_2007;
                                break;

                            default:
                                exchangeVersion = ExchangeVersionType.EXCHANGE_2007_SP_1;
                                break;
                        }
                    }
                    break;

                case 14:
                    if (versionInfo.getMinorVersionSpecified())
                    {
                        // 14.0 gives 2010, 14.1 gives 2010 SP1, and 14.2 or higher falls to the
                        // default, 2010 SP2.
                        switch (versionInfo.getMinorVersion())
                        {
                            case 0:
                                exchangeVersion = ExchangeVersionType.EXCHANGE_2010;
                                break;
                            case 1:
                                exchangeVersion = ExchangeVersionType.EXCHANGE_2010_SP_1;
                                break;

                            default:
                                exchangeVersion = ExchangeVersionType.EXCHANGE_2010_SP_2;
                                break;
                        }
                    }
                    break;

                case 15:
                    // Every minor version of major 15 maps to 2013, but only when a minor version
                    // is specified; 15 without a minor leaves the result null.
                    if (versionInfo.getMinorVersionSpecified())
                    {
                        switch (versionInfo.getMinorVersion())
                        {
                            default:
                                exchangeVersion = ExchangeVersionType.EXCHANGE_2013;
                                break;
                        }
                    }
                    break;
            }
        }

        RequestServerVersion serverVersion = new RequestServerVersion();
        serverVersion.setVersion(exchangeVersion);
        return serverVersion;
    }
    
    public String moveItem(String itemUri, String destinationFolderUri)
    {
        // Both arguments must be non-empty. A missing item URI and a missing folder URI raise
        // different exception types.
        if (StringHelper.isNullOrEmpty(itemUri))
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(destinationFolderUri))
            throw new AsposeArgumentException(TextDecoder.decode(new byte[]{}));
        
        ItemIdType idType = new ItemIdType();        
        idType.setId(itemUri);

        MoveItemType request = new MoveItemType();
        request.setItemIds(new ItemIdType[] { idType });
        request.setToFolderId(new TargetFolderIdType());
        // toBaseFolderId converts the destination URI into the folder id element that the target
        // folder wraps.
        request.getToFolderId().setItem(toBaseFolderId(destinationFolderUri));
        
        // Only the first response message is examined, since the request carries a single item id.
        Iterator iter = this.createServiceBinding().moveItem(request).getResponseMessages().getItems().iterator();
        if (iter.hasNext())
        {
            ItemInfoResponseMessageType responseMessage = (ItemInfoResponseMessageType) iter.next();
            // Success needs a response class other than ERROR, and either no response code or
            // NO_ERROR. A non-error class with no code therefore counts as success.
            if (responseMessage.getResponseClass() != ResponseClassType.ERROR && (!responseMessage.getResponseCodeSpecified() || responseMessage.getResponseCode() == ResponseCodeType.NO_ERROR))
            {
                // The first returned item's id is the result. If the successful response carries
                // no item, the method falls through and returns null.
                if (responseMessage.getItems() != null && responseMessage.getItems().getItems() != null && responseMessage.getItems().getItems().length >= 1)
                {
                    return responseMessage.getItems().getItems()[0].getItemId().getId();
                }
            }
            else
            {
                throw new AsposeInvalidOperationException(StringHelper.concat(new String[]{}));
            }
        }
        else
        {
            // An empty list of response messages is treated as a failed move.
            throw new AsposeInvalidOperationException(TextDecoder.decode(new byte[]{}));
        }
        return null;
    }
    
    /**
     * Turns follow-up, voting and category options into extended properties in a fixed order.
     * Follow-up properties come first and only when a flag bit is set, then the verb stream, then
     * keywords. Empty options yield an empty list.
     */
    private com.aspose.email.system.collections.generic.List<ExtendedPropertyType> buildFollowUpProperties(FollowUpOptions options)
    {        
        com.aspose.email.system.collections.generic.List<ExtendedPropertyType> results = new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>();
        
        // flags collects bit 1 when a flag request is set and bit 8 when a recipients' flag
        // request is set. With both present the mask is 1 | 8 = 9.
        long flags = 0;
        if (options.getFlagRequest() != null)
        {
            flags = ObjectConverter.convertLong(ObjectConverter.convertLong(flags, 10) | 1L, 10);
        }
        if (options.getRecipientsFlagRequest() != null)
        {
            flags = ObjectConverter.convertLong(ObjectConverter.convertLong(flags, 10) | 8L, 10);
        }

        // Follow-up properties are added only when at least one bit is set. Voting buttons and
        // categories below are added whether or not this block runs.
        if (ObjectConverter.convertValue(Long.valueOf(flags), 10) != 0L)
        {
            if (options.getFlagRequest() != null)
            {
                // The swapped to-do data is built from the same flag mask, so it agrees with the
                // TO_DO_ITEM_FLAGS value written below.
                results.addItem(toExtendedProperty(KnownPropertyList.SWAPPED_TO_DO_DATA, BinaryEncoder.encode(options.buildPropertyBytes(flags))));
            }
            if (options.getRecipientsFlagRequest() != null)
            {
                results.addItem(toExtendedProperty(KnownPropertyList.FLAG_REQUEST, options.getRecipientsFlagRequest()));
            }

            // Whenever a follow-up is present, the flag string, the to-do flags (the mask as text)
            // and flag status 2 are written together.
            results.addItem(toExtendedProperty(KnownPropertyList.FLAG_STRING, "0"));
            results.addItem(toExtendedProperty(KnownPropertyList.TO_DO_ITEM_FLAGS, StringFormatter.format(flags, "")));
            results.addItem(toExtendedProperty(KnownPropertyList.FLAG_STATUS, "2"));

            // A reminder date other than DateTime.MinValue turns the reminder on and stores that
            // time as both reminder and reply time. MinValue means no reminder, so only
            // REMINDER_SET 0 is written.
            if (DateTime.op_Inequality(options.getRecipientsReminderDateTime(), DateTime.MinValue))
            {
                results.addItem(toExtendedProperty(KnownPropertyList.REMINDER_SET, "1"));
                results.addItem(toExtendedProperty(KnownPropertyList.REMINDER_TIME, options.formatDateTime(options.getRecipientsReminderDateTime().Clone())));
                results.addItem(toExtendedProperty(KnownPropertyList.REPLY_TIME, options.formatDateTime(options.getRecipientsReminderDateTime().Clone())));
            }
            else
            {
                results.addItem(toExtendedProperty(KnownPropertyList.REMINDER_SET, "0"));
            }
        }

        // Add Voting options
        if (!StringHelper.isNullOrEmpty(options.getVotingButtons()))
        {
            // The options object encodes the voting buttons to bytes, and BinaryEncoder encodes
            // those bytes before they are stored as the verb stream property.
            results.addItem(toExtendedProperty(KnownPropertyList.VERB_STREAM, BinaryEncoder.encode(options.encodeVotingButtons())));
        }

        // Add Categories(Keywords)
        if (!StringHelper.isNullOrEmpty(options.getCategories()))
        {
            // Categories are stored as given in the keywords property; an empty or null string
            // adds nothing.
            results.addItem(toExtendedProperty(KnownPropertyList.KEYWORDS, options.getCategories()));
        }
        
        return results;                
    }
    
    /**
     * Applies a maximum chunk length of 2 when the caller gives none.
     */
    static ItemType toItemType(MailMessage message, boolean markAsDraft)
    {
        return toItemType(message, markAsDraft, 2);
    }

    /**
     * Delegates to buildItem with null as its third argument and the given chunk length.
     */
    static ItemType toItemType(MailMessage message, boolean markAsDraft, int maxLengthPerChunk)
    {
        return buildItem(message, markAsDraft, null, maxLengthPerChunk);
    }
}
