package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseFolderIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPathsToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ObjectFactory;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestServerVersion;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.WebProxy;

import java.net.URL;

/**
 * <p>
 * Implements client of Microsoft Exchange Web Services which provides access
 * to advanced functionality of Microsoft Exchange based server.
 * </p>
 */
public abstract class EWSClient extends ExchangeClientBase {

    static boolean listItemsWithChangeKeyFlag = false;

    public static void listItemsWithChangeKey(boolean value) {
        listItemsWithChangeKeyFlag = value;
    }

    public static void useSAAJAPI(boolean value) {
        SoapMessageHandler.useNativeSoap = value;
    }

    public static void useOAUTHImpersonation(boolean value) {
        SoapMessageHandler.useOAuthImpersonation = value;
    }

    /**
     * Deprecated: has no effect.
     * 
     * @deprecated
     */
    @Deprecated
    public static void disableSAAJCertificateValidation() {
    }

    protected static final ObjectFactory Factory = ObjectFactory
            .getInstance();
    protected static final com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ObjectFactory Factory2 = com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ObjectFactory
                    .getInstance();
    protected URL saajUrl;

    /**
     * This is an internal constructor - it is available by factory method only.
     */
    EWSClient(String mailboxUri, ICredentials credentials, WebProxy proxy) {
        super(mailboxUri, credentials, proxy);
        resetLogSettings();
    }

    public static IEWSClient getEWSClient(URL mailboxUrl) {
        ExchangeClient2 client = (ExchangeClient2) createClientForMailbox(
                mailboxUrl, new NetworkCredential("", ""), null, 0);
        client.saajUrl = mailboxUrl;
        return client;
    }

    public static IEWSClient getEWSClient(URL mailboxUrl, int serverVersion) {
        ExchangeClient2 ewsClient = (ExchangeClient2) EWSClient.getEWSClient(
                serverVersion, false, null, mailboxUrl.toString(),
                new NetworkCredential("", ""), null);
        ewsClient.saajUrl = mailboxUrl;
        return ewsClient;
    }

    /**
     * <p>
     * Initialize a new instance of EWSClient class.
     * </p>
     * 
     * @param mailboxUri
     *            <p>
     *            The URI of mailbox to access.
     *            </p>
     *            <p>
     *            This parameter should contain the base URI of
     *            ExchangeServiceBinding service, e.g.
     *            http://&lt;host&gt;/EWS/Exchange.asmx.
     *            </p>
     * @param credentials
     *            <p>
     *            The network credentials which would be used to access the
     *            mailbox.
     *            </p>
     */
    public static IEWSClient getEWSClient(String mailboxUri,
            ICredentials credentials) {
        return getEWSClient(mailboxUri, credentials, null);
    }

    public static IEWSClient getEWSClient(String mailboxUri, String username,
            String password) {
        return getEWSClient(mailboxUri,
                new NetworkCredential(username, password), null);
    }

    public static IEWSClient getEWSClient(String mailboxUri, String username,
            String password, WebProxy proxy) {
        return getEWSClient(mailboxUri,
                new NetworkCredential(username, password), proxy);
    }

    public static IEWSClient getEWSClient(String mailboxUri, String username,
            String password, String domain) {
        return getEWSClient(mailboxUri, new NetworkCredential(username,
                password, domain), null);
    }

    public static IEWSClient getEWSClient(String mailboxUri, String username,
            String password, String domain, WebProxy proxy) {
        return getEWSClient(mailboxUri, new NetworkCredential(username,
                password, domain), proxy);
    }

    public static IEWSClient getEWSClient(int serverVersion, String mailboxUri,
            String username, String password) {
        return getEWSClient(serverVersion, false, null, mailboxUri,
                new NetworkCredential(username, password), null);
    }

    public static IEWSClient getEWSClient(int serverVersion, String mailboxUri,
            ICredentials credentials, WebProxy proxy) {
        return getEWSClient(serverVersion, false, null, mailboxUri, credentials,
                proxy);
    }

    public static IEWSClient getEWSClient(int serverVersion,
            boolean formbasedAuthenticationRequired,
            String formbasedAuthenticationLocation, String mailboxUri,
            ICredentials credentials, WebProxy proxy) {

        return createClientForServerVersion(serverVersion,
                formbasedAuthenticationRequired, formbasedAuthenticationLocation,
                mailboxUri, credentials, proxy);
    }

    private static IEWSClient createClientForServerVersion(int serverVersion,
            boolean formbasedAuthenticationRequired,
            String formbasedAuthenticationLocation, String mailboxUri,
            ICredentials credentials, WebProxy proxy) {
        if (credentials == null)
            throw new AsposeArgumentNullException(
                    StringDecoder.decode(new byte[] {}));
        if (mailboxUri == null)
            throw new AsposeArgumentNullException(
                    StringDecoder.decode(new byte[] {}));
        if (mailboxUri.length() == 0)
            throw new AsposeArgumentException(
                    StringDecoder.decode(new byte[] {}));

        ServerVersionInfo info;
        switch (serverVersion) {
            case 0:
            case 1:
                info = new ServerVersionInfo();
                info.setMajorVersion(0x8);
                info.setMinorVersion(0x1);
                info.setMajorBuildNumber(0xf0);
                info.setMinorBuildNumber(0x06);
                return new ExchangeClient2(mailboxUri, credentials, proxy,
                        formbasedAuthenticationRequired,
                        formbasedAuthenticationLocation, info);

            case 2:
            case 3:
            case 4:
                info = new ServerVersionInfo();
                info.setMajorVersion(0xe);
                info.setMinorVersion(0x2);
                info.setMajorBuildNumber(0xf7);
                info.setMinorBuildNumber(0x05);
                return new ExchangeEwsClient(mailboxUri, credentials, proxy,
                        formbasedAuthenticationRequired,
                        formbasedAuthenticationLocation, info);

            case 5:
            case 6:
                info = new ServerVersionInfo();
                info.setMajorVersion(0xf);
                info.setMinorVersion(0);
                info.setMajorBuildNumber(0x34f);
                info.setMinorBuildNumber(0x20);
                return new ExchangeEwsClient2(mailboxUri, credentials, proxy,
                        formbasedAuthenticationRequired,
                        formbasedAuthenticationLocation, info);

            case 7:
                {
                    info = new ServerVersionInfo();
                    info.setMajorVersion(0xf);
                    info.setMinorVersion(1);
                    info.setMajorBuildNumber(0xe1);
                    info.setMinorBuildNumber(0x2a);
                    return new Exchange2016Client(mailboxUri, credentials, proxy,
                            formbasedAuthenticationRequired,
                            formbasedAuthenticationLocation, info);
                }
        }
        throw new AsposeException("Server version is unknown.");
    }

    private static class VersionProbeClient extends EWSClient {

        public VersionProbeClient() {
            super("", null, null);
            serviceBinding = new SoapMessageHandler();
            serviceBinding.setLogger(getLogger());
        }

        @Override
        public void dispose() {
        }
    }

    /**
     * <p>
     * Initialize a new instance of EWSClient class.
     * </p>
     * 
     * @param mailboxUri
     *            <p>
     *            The URI of mailbox to access.
     *            </p>
     *            <p>
     *            This parameter should contain the base URI of
     *            ExchangeServiceBinding service, e.g.
     *            http://&lt;host&gt;/EWS/Exchange.asmx.
     *            </p>
     * @param credentials
     *            <p>
     *            The network credentials which would be used to access the
     *            mailbox.
     *            </p>
     * @param proxy
     *            <p>
     *            The network proxy which would be used for all web requests.
     *            </p>
     *            <p>
     *            Use <code>null</code> as a value of this parameter if
     *            no proxy should be used.
     *            </p>
     */
    public static IEWSClient getEWSClient(String mailboxUri,
            ICredentials credentials, WebProxy proxy) {
        return getEWSClient(mailboxUri, credentials, proxy,
                180000);// 3 min in milliseconds
    }

    /**
     * <p>
     * Initialize a new instance of EWSClient class.
     * </p>
     * 
     * @param mailboxUri
     *            <p>
     *            The URI of mailbox to access.
     *            </p>
     *            <p>
     *            This parameter should contain the base URI of
     *            ExchangeServiceBinding service, e.g.
     *            http://&lt;host&gt;/EWS/Exchange.asmx.
     *            </p>
     * @param credentials
     *            <p>
     *            The network credentials which would be used to access the
     *            mailbox.
     *            </p>
     * @param proxy
     *            <p>
     *            The network proxy which would be used for all web requests.
     *            </p>
     *            <p>
     *            Use <code>null</code> as a value of this parameter if
     *            no proxy should be used.
     *            </p>
     * @param timeout
     *            <p>
     *            The amount of time in milliseconds to wait before the request
     *            times out.
     *            </p>
     */
    public static IEWSClient getEWSClient(String mailboxUri,
            ICredentials credentials, WebProxy proxy, int timeout) {
        return createClientForMailbox(mailboxUri, credentials, proxy, timeout);

    }

    static IEWSClient createClientForMailbox(Object mailbox,
            ICredentials credentials, WebProxy proxy, int timeout) {
        if (credentials == null)
            throw new AsposeArgumentNullException(
                    StringDecoder.decode(new byte[] {}));
        if (mailbox == null)
            throw new AsposeArgumentNullException(
                    StringDecoder.decode(new byte[] {}));
        String mailboxUri = "";
        URL url = null;
        if (mailbox instanceof String) {
            mailboxUri = (String) mailbox;
        }
        if (mailbox instanceof URL) {
            url = (URL) mailbox;
            mailboxUri = url.toString();
        }
        if (mailboxUri.length() == 0)
            throw new AsposeArgumentException(
                    StringDecoder.decode(new byte[] {}));

        // Query the inbox folder to find out the server version
        VersionProbeClient versionProbe = new VersionProbeClient();
        versionProbe.serviceBinding.setRequestTimeout(timeout);
        versionProbe.serviceBinding.setCredentials(credentials);
        versionProbe.serviceBinding.setServerUrlText(mailboxUri);
        versionProbe.serviceBinding.setServerUrl(url);
        RequestServerVersion version = new RequestServerVersion();
        version.setVersion(ExchangeVersionType.EXCHANGE_2007_SP_1);
        versionProbe.serviceBinding.setRequestServerVersion(version);
        NonEmptyArrayOfBaseFolderIdsType folderIds = new NonEmptyArrayOfBaseFolderIdsType();
        DistinguishedFolderIdType distinguishedFolderId = new DistinguishedFolderIdType();
        distinguishedFolderId.setId(DistinguishedFolderIdNameType.INBOX);
        folderIds.getFolderIdOrDistinguishedFolderId().add(
                distinguishedFolderId);
        GetFolderType getFolderRequest = new GetFolderType();
        getFolderRequest.setFolderIds(folderIds);
        getFolderRequest.setFolderShape(new FolderResponseShapeType());
        getFolderRequest.getFolderShape().setBaseShape(
                DefaultShapeNamesType.ID_ONLY);
        PathToExtendedFieldType extendedFieldPath = new PathToExtendedFieldType();
        extendedFieldPath.setPropertyTag(StringDecoder.decode(new byte[] {}));
        extendedFieldPath
                .setPropertyType(MapiPropertyTypeType.INTEGER);
        NonEmptyArrayOfPathsToElementType pathElements = new NonEmptyArrayOfPathsToElementType();
        pathElements.getPath().add(
                Factory.createExtendedFieldURI(extendedFieldPath));
        getFolderRequest.getFolderShape().setAdditionalProperties(pathElements);
        boolean formbasedAuthenticationRequired = false;
        String formLocation = null;
        versionProbe.serviceBinding.executeGetFolder(getFolderRequest);

        if (versionProbe.serviceBinding.getServerVersionInfo() == null)
            throw new AsposeException("Server version hasn't been retrieved.");
        ServerVersionInfo info = versionProbe.serviceBinding
                .getServerVersionInfo();
        IEWSClient client;
        switch (info.getMajorVersion()) {
            case 0xf:
                switch (info.getMinorVersion()) {
                    case 0:
                        client = new ExchangeEwsClient2(mailboxUri,
                                credentials, proxy,
                                formbasedAuthenticationRequired, formLocation,
                                info);
                        break;
                    default:
                        {
                            ServerVersionInfo info1 = new ServerVersionInfo();
                            info1.setMajorVersion(info.getMajorVersion());
                            info1.setMinorVersion(info.getMinorVersion());
                            info1.setMajorBuildNumber(info.getMajorBuildNumber());
                            info1.setMinorBuildNumber(info.getMinorBuildNumber());
                            client = new Exchange2016Client(mailboxUri,
                                    credentials, proxy,
                                    formbasedAuthenticationRequired,
                                    formLocation, info1);
                            break;

                        }
                }
                break;
            case 0xe:
                client = new ExchangeEwsClient(mailboxUri, credentials, proxy,
                        formbasedAuthenticationRequired, formLocation, info);
                break;
            case 8:
                client = new ExchangeClient2(mailboxUri, credentials, proxy,
                        formbasedAuthenticationRequired, formLocation, info);
                break;
            default:
                throw new AsposeException("Server version is unknown.");
        }
        client.setTimeout(timeout);
        ((EWSClient) client).serviceBinding = versionProbe.serviceBinding;
        return client;
    }

    //#region Folder Events
    protected int auto_NotificationTimeout;

    /**
     * <p>
     * Gets or sets the notification timeout.
     * </p>
     */
    public int getNotificationTimeout() {
        return auto_NotificationTimeout;
    }

    public void setNotificationTimeout(int value) {
        auto_NotificationTimeout = value;
    }

    protected int auto_NotificationsCheckInterval;

    /**
     * <p>
     * Gets or sets notifications check interval. The interval
     * of checking root folder events, etc.
     * </p>
     */
    public int getNotificationsCheckInterval() {
        return auto_NotificationsCheckInterval;
    }

    public void setNotificationsCheckInterval(int value) {
        auto_NotificationsCheckInterval = value;
    }

    protected EventHandler<ServerNotificationEventArgs> RootFolderServerNotificationsDelegate;

    /**
     * <p>
     * Notifies about changes in root folder of mailbox.
     * </p>
     */
    public final Event<EventHandler<ServerNotificationEventArgs>> RootFolderServerNotifications = new EWSClient$1(this);

    /**
     * <p>
     * Gets or sets the types of folder events to notify.
     * </p>
     */
    public int getRootFolderEventFilter() {
        return auto_RootFolderEventFilter;
    }

    public void setRootFolderEventFilter(int value) {
        auto_RootFolderEventFilter = value;
    }

    protected int auto_RootFolderEventFilter;

    protected EventHandler<ServerNotificationEventArgs> CalendarFolderServerNotificationsDelegate;

    /**
     * <p>
     * Notifies about changes in calendar folder of mailbox.
     * </p>
     */
    public final Event<EventHandler<ServerNotificationEventArgs>> CalendarFolderServerNotifications = new EWSClient$4(this);

    /**
     * <p>
     * Gets or sets the types of folder events to notify.
     * </p>
     */
    public int getCalendarFolderEventFilter() {
        return auto_CalendarFolderEventFilter;
    }

    public void setCalendarFolderEventFilter(int value) {
        auto_CalendarFolderEventFilter = value;
    }

    protected int auto_CalendarFolderEventFilter;

    protected EventHandler<ServerNotificationEventArgs> ContactsFolderServerNotificationsDelegate;

    /**
     * <p>
     * Notifies about changes in contacts folder of mailbox.
     * </p>
     */
    public final Event<EventHandler<ServerNotificationEventArgs>> ContactsFolderServerNotifications = new EWSClient$5(this);

    /**
     * <p>
     * Gets or sets the types of folder events to notify.
     * </p>
     */
    public int getContactsFolderEventFilter() {
        return auto_ContactsFolderEventFilter;
    }

    public void setContactsFolderEventFilter(int value) {
        auto_ContactsFolderEventFilter = value;
    }

    protected int auto_ContactsFolderEventFilter;

    protected EventHandler<ServerNotificationEventArgs> DeletedItemsFolderServerNotificationsDelegate;

    /**
     * <p>
     * Notifies about changes in deleted items folder of mailbox.
     * </p>
     */
    public final Event<EventHandler<ServerNotificationEventArgs>> DeletedItemsFolderServerNotifications = new EWSClient$6(this);

    /**
     * <p>
     * Gets or sets the types of folder events to notify.
     * </p>
     */
    public int getDeletedItemsFolderEventFilter() {
        return auto_DeletedItemsFolderEventFilter;
    }

    public void setDeletedItemsFolderEventFilter(int value) {
        auto_DeletedItemsFolderEventFilter = value;
    }

    protected int auto_DeletedItemsFolderEventFilter;

    protected EventHandler<ServerNotificationEventArgs> DraftsFolderServerNotificationsDelegate;

    /**
     * <p>
     * Notifies about changes in drafts folder of mailbox.
     * </p>
     */
    public final Event<EventHandler<ServerNotificationEventArgs>> DraftsFolderServerNotifications = new EWSClient$7(this);

    /**
     * <p>
     * Gets or sets the types of folder events to notify.
     * </p>
     */
    public int getDraftsFolderEventFilter() {
        return auto_DraftsFolderEventFilter;
    }

    public void setDraftsFolderEventFilter(int value) {
        auto_DraftsFolderEventFilter = value;
    }

    protected int auto_DraftsFolderEventFilter;

    protected EventHandler<ServerNotificationEventArgs> InboxFolderServerNotificationsDelegate;

    /**
     * <p>
     * Notifies about changes in inbox folder of mailbox.
     * </p>
     */
    public final Event<EventHandler<ServerNotificationEventArgs>> InboxFolderServerNotifications = new EWSClient$8(this);

    /**
     * <p>
     * Gets or sets the types of folder events to notify.
     * </p>
     */
    public int getInboxFolderEventFilter() {
        return auto_InboxFolderEventFilter;
    }

    public void setInboxFolderEventFilter(int value) {
        auto_InboxFolderEventFilter = value;
    }

    protected int auto_InboxFolderEventFilter;

    protected EventHandler<ServerNotificationEventArgs> JournalFolderServerNotificationsDelegate;

    /**
     * <p>
     * Notifies about changes in journal folder of mailbox.
     * </p>
     */
    public final Event<EventHandler<ServerNotificationEventArgs>> JournalFolderServerNotifications = new EWSClient$9(this);

    /**
     * <p>
     * Gets or sets the types of folder events to notify.
     * </p>
     */
    public int getJournalFolderEventFilter() {
        return auto_JournalFolderEventFilter;
    }

    public void setJournalFolderEventFilter(int value) {
        auto_JournalFolderEventFilter = value;
    }

    protected int auto_JournalFolderEventFilter;

    protected EventHandler<ServerNotificationEventArgs> NotesFolderServerNotificationsDelegate;

    /**
     * <p>
     * Notifies about changes in notes folder of mailbox.
     * </p>
     */
    public final Event<EventHandler<ServerNotificationEventArgs>> NotesFolderServerNotifications = new EWSClient$10(this);

    /**
     * <p>
     * Gets or sets the types of folder events to notify.
     * </p>
     */
    public int getNotesFolderEventFilter() {
        return auto_NotesFolderEventFilter;
    }

    public void setNotesFolderEventFilter(int value) {
        auto_NotesFolderEventFilter = value;
    }

    protected int auto_NotesFolderEventFilter;

    protected EventHandler<ServerNotificationEventArgs> OutboxFolderServerNotificationsDelegate;

    /**
     * <p>
     * Notifies about changes in outbox folder of mailbox.
     * </p>
     */
    public final Event<EventHandler<ServerNotificationEventArgs>> OutboxFolderServerNotifications = new EWSClient$11(this);

    /**
     * <p>
     * Gets or sets the types of folder events to notify.
     * </p>
     */
    public int getOutboxFolderEventFilter() {
        return auto_OutboxFolderEventFilter;
    }

    public void setOutboxFolderEventFilter(int value) {
        auto_OutboxFolderEventFilter = value;
    }

    protected int auto_OutboxFolderEventFilter;

    protected EventHandler<ServerNotificationEventArgs> SentItemsFolderServerNotificationsDelegate;

    /**
     * <p>
     * Notifies about changes in sent items folder of mailbox.
     * </p>
     */
    public final Event<EventHandler<ServerNotificationEventArgs>> SentItemsFolderServerNotifications = new EWSClient$2(this);

    /**
     * <p>
     * Gets or sets the types of folder events to notify.
     * </p>
     */
    public int getSentItemsFolderEventFilter() {
        return auto_SentItemsFolderEventFilter;
    }

    public void setSentItemsFolderEventFilter(int value) {
        auto_SentItemsFolderEventFilter = value;
    }

    protected int auto_SentItemsFolderEventFilter;

    protected EventHandler<ServerNotificationEventArgs> TasksFolderServerNotificationsDelegate;

    /**
     * <p>
     * Notifies about changes in tasks folder of mailbox.
     * </p>
     */
    public final Event<EventHandler<ServerNotificationEventArgs>> TasksFolderServerNotifications = new EWSClient$3(this);

    /**
     * <p>
     * Gets or sets the types of folder events to notify.
     * </p>
     */
    public int getTasksFolderEventFilter() {
        return auto_TasksFolderEventFilter;
    }

    public void setTasksFolderEventFilter(int value) {
        auto_TasksFolderEventFilter = value;
    }

    protected int auto_TasksFolderEventFilter;

    /**
     * <p>
     * Converts the folder class to folder type.
     * </p>
     */
    protected static int folderClassToFolderType(String folderClass) {
        if (StringHelper.isNullOrEmpty(folderClass))
            return 0;
        if (StringHelper.equals(folderClass, StringDecoder.decode(new byte[] {}), (short) 5) )
            return 1;
        if (StringHelper.equals(folderClass, StringDecoder.decode(new byte[] {}), (short) 5) )
            return 2;
        if (StringHelper.equals(folderClass, StringDecoder.decode(new byte[] {}), (short) 5) )
            return 3;
        if (StringHelper.equals(folderClass, StringDecoder.decode(new byte[] {}), (short) 5) )
            return 4;
        if (StringHelper.equals(folderClass, StringDecoder.decode(new byte[] {}), (short) 5) )
            return 5;
        if (StringHelper.equals(folderClass, StringDecoder.decode(new byte[] {}), (short) 5) )
            return 6;
        if (StringHelper.equals(folderClass, StringDecoder.decode(new byte[] {}), (short) 5) )
            return 7;
        if (StringHelper.equals(folderClass, StringDecoder.decode(new byte[] {}), (short) 5) )
            return 8;
        if (StringHelper.equals(folderClass, StringDecoder.decode(new byte[] {}), (short) 5) )
            return 9;
        if (StringHelper.equals(folderClass, StringDecoder.decode(new byte[] {}), (short) 5) )
            return 10;
        if (StringHelper.equals(folderClass, StringDecoder.decode(new byte[] {}), (short) 5) )
            return 11;
        return 12;
    }

    /**
     * <p>
     * Converts the folder type to folder class.
     * </p>
     */
    protected static String folderTypeToFolderClass(int folderType) {
        return folderTypeToFolderClass(folderType, null);
    }

    protected static String folderTypeToFolderClass(int folderType,
            String customFolderClass) {
        switch (folderType) {
            case 0:
                return null;
            case 1:
                return StringDecoder.decode(new byte[] {});
            case 2:
                return StringDecoder.decode(new byte[] {});
            case 3:
                return StringDecoder.decode(new byte[] {});
            case 4:
                return StringDecoder.decode(new byte[] {});
            case 5:
                return StringDecoder.decode(new byte[] {});
            case 6:
                return StringDecoder.decode(new byte[] {});
            case 7:
                return StringDecoder.decode(new byte[] {});
            case 8:
                return StringDecoder.decode(new byte[] {});
            case 9:
                return StringDecoder.decode(new byte[] {});
            case 10:
                return StringDecoder.decode(new byte[] {});
            case 11:
                return StringDecoder.decode(new byte[] {});
            case 12:
                return customFolderClass;
            default: throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", EnumExtensions.toString(ExchangeFolderType.class, folderType));
        }
    }

    protected SoapMessageHandler serviceBinding;

    @Override
    public void dispose() {
        super.dispose();
        if (serviceBinding != null)
            serviceBinding.dispose();
    }
}
