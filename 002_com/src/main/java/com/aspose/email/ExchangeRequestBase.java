/*
 * Builds, sends and decodes SOAP calls for a mail server web service, and leaves only the
 * transport to a subclass through sendSoapMessage. Each public execute method passes its request
 * object and expected response class to invokeService. That method wraps the request in its JAXB
 * root element with wrapInRequestElement, marshals it into a SOAP body, adds version, time-zone
 * and impersonation headers from the instance's fields, sends it, and unmarshals the reply body.
 * Credentials, logger, server version and impersonation are plain fields set before calls, and the
 * first reply's server version header is kept for later calls. JAXB contexts are cached per class
 * in one static map shared by every instance.
 */
package com.aspose.email;

import com.aspose.email.internal.common.MathUtil;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ArchiveItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ArchiveItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CopyItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CopyItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderPathResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderPathType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.EmptyFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.EmptyFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindPeopleResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindPeopleType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetConversationItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetConversationItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetSearchableMailboxesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetSearchableMailboxesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAllItemsAsReadResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAllItemsAsReadType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAsJunkResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAsJunkType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MoveItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MoveItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SendItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SendItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConnectingSIDType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ObjectFactory;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestServerVersion;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneContextType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Document;

/**
 * Subclasses supply only sendSoapMessage. Header building, marshalling, fault checks and logging
 * all live here, so every operation takes the same path whatever transport sends it.
 */
abstract class ExchangeRequestBase {

    /**
     * Because this is static, changing it changes impersonation for every instance at once. It
     * decides whether resolveImpersonation may build impersonation from an OAuth user name when
     * none was set explicitly. getImpersonationHeaders does not read it.
     */
    static boolean impersonationEnabled = true;
    /**
     * Shared factory for the types namespace. invokeService uses it to wrap the impersonation
     * value in a JAXB element before marshalling it into the SOAP header.
     */
    protected static final ObjectFactory typesFactory = ObjectFactory.getInstance();

    /**
     * Shared factory for the messages namespace. wrapInRequestElement uses it to give each request
     * object its named root element, so the marshaller can write the request as a document root.
     */
    protected static final com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ObjectFactory messagesFactory =
            com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ObjectFactory.getInstance();

    /**
     * Returns the logger field. writeLogEntry and the failure path of invokeService both call it
     * and skip all logging when it returns null.
     */
    Logger getAlgorithmName() {
        return logger;
    }

    /**
     * Setting null turns logging off, because writeLogEntry returns at once when no logger is set.
     */
    void setLogger(Logger value) {
        logger = value;
    }

    /**
     * Null by default, so no entries are written until setLogger is called with a logger.
     */
    protected Logger logger;

    protected boolean verboseLogging = false;
    protected int requestTimeout;

    public void setVerboseLogging(boolean value) {
        verboseLogging = value;
    }

    /**
     * Clamps the value to at least one. For example, 0 or -5 is stored as 1, while 4 stays 4, so
     * the stored limit is never below one.
     */
    public void setConnectionLimit(int value) {
        connectionLimit = MathUtil.max(1, value);
    }

    /**
     * Starts at 1, the same lower bound that setConnectionLimit enforces.
     */
    protected int connectionLimit = 1;

    List<KeyValuePair<String, String>> getExtraHeaders() {
        return extraHeaders;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to
     * that list show through getExtraHeaders.
     */
    void setExtraHeaders(List<KeyValuePair<String, String>> value) {
        extraHeaders = value;
    }

    protected List<KeyValuePair<String, String>> extraHeaders;

    /**
     * The type of this value steers behaviour as well as authentication. An OAuthNetworkCredential
     * with a non-empty user name switches on automatic impersonation, and a NetworkCredential with
     * a user name adds that name to log entries.
     */
    public void setCredentials(ICredentials value) {
        credentials = value;
    }

    protected ICredentials credentials;

    /**
     * The text is parsed only when getServerUrl finds no URL object set. A bad string therefore
     * does not fail here but at the first call to getServerUrl.
     */
    public void setServerUrlText(String value) {
        serverUrlText = value;
    }

    /**
     * A URL set here takes precedence over any text given to setServerUrlText, whatever the order
     * of the two calls.
     */
    public void setServerUrl(URL value) {
        serverUrl = value;
    }

    /**
     * Prefers the URL object, and otherwise parses serverUrlText again on every call. A malformed
     * or null text makes the URL constructor throw MalformedURLException, which is rethrown
     * wrapped in RuntimeException, so callers see an unchecked failure.
     */
    public URL getServerUrl() {
        if (serverUrl != null) {
            return serverUrl;
        } else {
            try {
                return new URL(serverUrlText);
            } catch (MalformedURLException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    protected String serverUrlText;
    protected URL serverUrl;

    public void setRequestTimeout(int value) {
        requestTimeout = value;
    }

    /**
     * When this is left null, invokeService writes a fixed default version constant into the
     * version header instead.
     */
    public void setRequestServerVersion(RequestServerVersion value) {
        requestServerVersion = value;
    }

    /**
     * An impersonation set here wins over the one that getImpersonation would otherwise build from
     * an OAuth user name.
     */
    public void setImpersonation(ExchangeImpersonationType value) {
        impersonation = value;
    }

    /**
     * True only when the credentials are an OAuthNetworkCredential whose user name is neither null
     * nor empty. Any other credential type, or no credentials, gives false.
     */
    private boolean hasOAuthUser() {
        return credentials != null
                && credentials instanceof OAuthNetworkCredential
                && !StringHelper.isNullOrEmpty(((OAuthNetworkCredential) credentials).getUserName());
    }

    /**
     * Offers impersonation as name/value pairs rather than as a SOAP header element. It always
     * calls getImpersonation with autoImpersonate set to true, so, unlike resolveImpersonation, it
     * ignores impersonationEnabled. It yields pairs only for an OAuth user and returns null when
     * there is no OAuth user, no connecting SID or an empty SMTP address, so callers must check
     * for null.
     */
    List<KeyValuePair<String, String>> getImpersonationHeaders() {
        if (hasOAuthUser()) {
            ExchangeImpersonationType impersonation = getImpersonation(true);
            if (impersonation != null && impersonation.getConnectingSID() != null) {
                String mailbox = impersonation.getConnectingSID().getSmtpAddress();
                if (!StringHelper.isNullOrEmpty(mailbox)) {
                    List<KeyValuePair<String, String>> headers = new List<>();
                    // The list holds exactly one pair, whose value is the SMTP address of the
                    // impersonated mailbox.
                    headers.add(new KeyValuePair<>(StringDecoder.decode((new byte[] {  })), mailbox));
                    return headers;
                }
            }
        }
        return null;
    }

    /**
     * Chooses the impersonation to send. With an OAuth user and autoImpersonate set, an explicitly
     * set field wins; if none is set, a fresh object is built whose connecting SID carries the
     * OAuth user name as its SMTP address. In every other case the field is returned as it is, and
     * it may be null.
     */
    private ExchangeImpersonationType getImpersonation(boolean autoImpersonate) {
        if (hasOAuthUser() && autoImpersonate) {
            if (impersonation != null) {
                return impersonation;
            } else {
                // Built anew on each call and never stored, so the impersonation field stays null.
                // A change to the credentials' user name therefore takes effect on the very next
                // request.
                ExchangeImpersonationType impersonation = new ExchangeImpersonationType();
                impersonation.setConnectingSID(new ConnectingSIDType());
                impersonation.getConnectingSID().setSmtpAddress(((OAuthNetworkCredential) credentials).getUserName());
                return impersonation;
            }
        } else {
            return impersonation;
        }
    }

    /**
     * invokeService calls only this method for impersonation, so the static impersonationEnabled
     * flag decides whether an OAuth user name is turned into an impersonation header.
     */
    ExchangeImpersonationType resolveImpersonation() {
        return getImpersonation(impersonationEnabled);
    }

    /**
     * Null by default. Without an OAuth user, null means that no impersonation header is sent.
     */
    protected ExchangeImpersonationType impersonation;

    /**
     * When set, invokeService adds a time-zone header carrying the id of this value's time zone
     * definition. The definition must then be non-null, or building the header fails inside
     * invokeService and the call ends in a RuntimeException.
     */
    public void setTimeZoneContext(TimeZoneContextType value) {
        timeZoneContext = value;
    }

    /**
     * Returns exactly what was set, null included. The default version that invokeService uses
     * when this is null is not reflected here.
     */
    public RequestServerVersion getRequestServerVersion() {
        return requestServerVersion;
    }

    /**
     * Writes one entry to the logger and does nothing when no logger is set. The request text
     * becomes the entry body, and a dictionary supplies the number, source, status, time and, when
     * known, user name fields. The error flag picks one of two status strings.
     */
    protected void writeLogEntry(String request, boolean error) {
        if (getAlgorithmName() == null) {
            return;
        }

        Dictionary<String, String> values = new Dictionary<>();
        // The number field is always formatted from 0 in this method.
        values.addItem(LogFieldNames.NUMBER, com.aspose.email.internal.common.IntFormatter.format(0));
        values.addItem(LogFieldNames.SOURCE, StringDecoder.decode((new byte[] {  })));
        values.addItem(LogFieldNames.STATUS, error ? StringDecoder.decode((new byte[] {  })) : StringDecoder.decode((new byte[] {  })));
        // The time field records when the entry is written, not when the request began.
        values.addItem(LogFieldNames.TIME, DateTime.getNow().toString());

        // Only a NetworkCredential with a non-null user name adds the user name field. Other
        // credential types leave the field out.
        if (credentials != null && credentials instanceof NetworkCredential) {
            NetworkCredential credential = (NetworkCredential) credentials;
            if (credential.getUserName() != null)
                values.addItem(LogFieldNames.USER_NAME, credential.getUserName());
        }

        LogEntry entry = new LogEntry(request, values);
        getAlgorithmName().writeLine(entry);
    }

    /**
     * Set through setRequestServerVersion. While it is null, the default version goes into the
     * header.
     */
    protected RequestServerVersion requestServerVersion;
    /**
     * Filled from the first successful reply's header and then kept, because later replies do not
     * replace it.
     */
    protected ServerVersionInfo serverVersionInfo;
    protected TimeZoneContextType timeZoneContext;

    /**
     * Shared by all instances and guarded by its own monitor in getJaxbContext, since a plain
     * HashMap must not be changed by several threads at once.
     */
    private static final Map<Class<?>, JAXBContext> jaxbContextCache = new HashMap<>();

    /**
     * Returns one context per class and creates it on first use. Creation happens inside the lock,
     * so two threads asking for the same new class build it only once, but every other lookup
     * waits in the meantime. A JAXBException is rethrown as IllegalAccessError carrying only its
     * message. Because that is an Error, not an Exception, it passes through invokeService's catch
     * without being logged.
     */
    protected static JAXBContext getJaxbContext(Class<?> klass) {
        JAXBContext ctx;
        synchronized (jaxbContextCache) {
            ctx = jaxbContextCache.get(klass);
            if (ctx == null) {
                try {
                    ctx = JAXBContext.newInstance(klass);
                } catch (JAXBException ex) {
                    throw new IllegalAccessError(ex.getMessage());
                }

                jaxbContextCache.put(klass, ctx);
            }
        }
        return ctx;
    }

    /**
     * Transport hook: a subclass sends the finished request and returns the reply. The checked
     * exceptions it throws are caught, logged and wrapped by invokeService.
     */
    abstract SOAPMessage sendSoapMessage(SOAPMessage request) throws SOAPException, IOException;

    /**
     * Runs one service call from start to end and returns the unmarshalled value of the reply
     * body, which the execute methods then cast to respClass. Any Exception along the way,
     * including an unsupported request type or a SOAP fault, is logged when a logger exists and
     * then rethrown wrapped in RuntimeException.
     */
    Object invokeService(Object request, Class<?> respClass) {
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            // Secure processing limits what the XML processor may do with this document. The
            // impersonation document built below gets the same setting.
            builderFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);

            Document requestDoc = builderFactory.newDocumentBuilder().newDocument();

            // A new marshaller is created on every call, because JAXB marshallers are not
            // thread-safe, while the cached context they come from is.
            Marshaller marshaller = getJaxbContext(request.getClass()).createMarshaller();
            // The request must be wrapped in its root element first, because the marshaller cannot
            // write the bare type object as a document root.
            marshaller.marshal(wrapInRequestElement(request), requestDoc);

            // Create soap message.
            SOAPMessage soapMessage = MessageFactory.newInstance().createMessage();

            // Set server version header element.
            SOAPHeaderElement versionHdr = soapMessage.getSOAPHeader().addHeaderElement(new QName(StringDecoder.decode((new byte[] {  })), StringDecoder.decode((new byte[] {  }))));
            // With no version set, the header gets the default constant's value. With one set, for
            // example through setRequestServerVersion, its own version value is written instead.
            if (requestServerVersion == null)
                versionHdr.addAttribute(new QName("", StringDecoder.decode((new byte[] {  }))), ExchangeVersionType.EXCHANGE_2007_SP_1.value());
            else
                versionHdr.addAttribute(new QName("", StringDecoder.decode((new byte[] {  }))), requestServerVersion.getVersion().value());

            // If time zone context is required, set it.
            if (timeZoneContext != null)
                soapMessage.getSOAPHeader().addHeaderElement(new QName(StringDecoder.decode((new byte[] {  })), StringDecoder.decode((new byte[] {  })))).addChildElement(new QName(StringDecoder.decode((new byte[] {  })), StringDecoder.decode((new byte[] {  }))))
                        .addAttribute(new QName(""), timeZoneContext.getTimeZoneDefinition().getId());

            // Perform impersonation
            ExchangeImpersonationType impersonation = resolveImpersonation();
            // At this point resolveImpersonation has decided whether an explicit impersonation or
            // one built from an OAuth user name is sent. A null result means that no impersonation
            // header is added.
            if (impersonation != null) {
                JAXBElement<ExchangeImpersonationType> impersonationElem = typesFactory.createExchangeImpersonation(impersonation);
                Marshaller impersonationMarshaller = getJaxbContext(ExchangeImpersonationType.class).createMarshaller();
                // The impersonation element is marshalled into a separate DOM document, so that
                // its root element can be copied into the SOAP header as a SOAP element.
                DocumentBuilderFactory impersonationBuilderFactory = DocumentBuilderFactory.newInstance();
                impersonationBuilderFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);

                Document impersonationDoc = impersonationBuilderFactory.newDocumentBuilder().newDocument();
                impersonationMarshaller.marshal(impersonationElem, impersonationDoc);

                SOAPFactory soapFactory = SOAPFactory.newInstance();
                // Added after the version and time-zone headers, so the header order in the
                // message follows the order of these steps.
                soapMessage.getSOAPHeader().addChildElement(soapFactory.createElement(impersonationDoc.getDocumentElement()));
            }

            // The request document becomes the body content only after all headers have been
            // built.
            soapMessage.getSOAPBody().addDocument(requestDoc);

            // All the steps above run locally, and only this call sends anything to the server. It
            // receives the complete request message.
            SOAPMessage response = sendSoapMessage(soapMessage);

            // Process response.
            if (response.getSOAPBody().hasFault()) {
                // A fault is turned into a RuntimeException that holds its code and fault string.
                // The catch below then logs it and wraps it once more, so callers see it as the
                // cause of the outer exception.
                SOAPFault fault = response.getSOAPBody().getFault();
                throw new RuntimeException(StringDecoder.decode((new byte[] {  })) + fault.getFaultCode() + " " + fault.getFaultString());
            }

            // The unmarshaller comes from the response class's context, which is fetched from the
            // cache or created on first use.
            Unmarshaller unmarshaller = getJaxbContext(respClass).createUnmarshaller();

            // The body content is read as a JAXB element and its value is returned. The cast
            // assumes that the body holds exactly such a root element.
            JAXBElement<?> resp = (JAXBElement<?>) unmarshaller.unmarshal(response.getSOAPBody().extractContentAsDocument());

            // Only the first successful reply fills serverVersionInfo, by reading the first header
            // element of that reply as ServerVersionInfo. Later replies skip this step.
            if (serverVersionInfo == null) {
                serverVersionInfo = (ServerVersionInfo) unmarshaller.unmarshal((SOAPHeaderElement) response.getSOAPHeader().extractAllHeaderElements().next());
            }

            return resp.getValue();
        } catch (Exception ex) {
            // The log entry names the response type, with a decoded substring removed from its
            // simple name, followed by the exception message.
            if (getAlgorithmName() != null)
                writeLogEntry("(" + respClass.getSimpleName().replace(StringDecoder.decode((new byte[] {  })), "") + ") " + ex.getMessage(), true);

            // The original exception becomes the cause, so callers can still reach it while the
            // method throws no checked exceptions.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Maps each supported request type to its factory method through an instanceof chain, where
     * the first match wins. A new operation needs a branch here as well as an execute method, or
     * its calls end in the IllegalArgumentException at the bottom.
     */
    protected Object wrapInRequestElement(Object request) {
        if (request instanceof GetFolderType) {
            return messagesFactory.createGetFolder((GetFolderType) request);
        } else if (request instanceof FindFolderType) {
            return messagesFactory.createFindFolder((FindFolderType) request);
        } else if (request instanceof CreateFolderType) {
            return messagesFactory.createCreateFolder((CreateFolderType) request);
        } else if (request instanceof MoveItemType) {
            return messagesFactory.createMoveItem((MoveItemType) request);
        } else if (request instanceof CreateItemType) {
            return messagesFactory.createCreateItem((CreateItemType) request);
        } else if (request instanceof UpdateItemType) {
            return messagesFactory.createUpdateItem((UpdateItemType) request);
        } else if (request instanceof FindItemType) {
            return messagesFactory.createFindItem((FindItemType) request);
        } else if (request instanceof CreateAttachmentType) {
            return messagesFactory.createCreateAttachment((CreateAttachmentType) request);
        } else if (request instanceof DeleteFolderType) {
            return messagesFactory.createDeleteFolder((DeleteFolderType) request);
        } else if (request instanceof GetItemType) {
            return messagesFactory.createGetItem((GetItemType) request);
        } else if (request instanceof DeleteItemType) {
            return messagesFactory.createDeleteItem((DeleteItemType) request);
        } else if (request instanceof CopyItemType) {
            return messagesFactory.createCopyItem((CopyItemType) request);
        } else if (request instanceof GetAttachmentType) {
            return messagesFactory.createGetAttachment((GetAttachmentType) request);
        } else if (request instanceof UpdateFolderType) {
            return messagesFactory.createUpdateFolder((UpdateFolderType) request);
        } else if (request instanceof ResolveNamesType) {
            return messagesFactory.createResolveNames((ResolveNamesType) request);
        } else if (request instanceof AddDelegateType) {
            return messagesFactory.createAddDelegate((AddDelegateType) request);
        } else if (request instanceof GetDelegateType) {
            return messagesFactory.createGetDelegate((GetDelegateType) request);
        } else if (request instanceof UpdateDelegateType) {
            return messagesFactory.createUpdateDelegate((UpdateDelegateType) request);
        } else if (request instanceof RemoveDelegateType) {
            return messagesFactory.createRemoveDelegate((RemoveDelegateType) request);
        } else if (request instanceof GetUserAvailabilityRequestType) {
            // This factory method keeps Request in its name, while the inbox-rules and
            // message-tracking branches below drop it.
            return messagesFactory.createGetUserAvailabilityRequest((GetUserAvailabilityRequestType) request);
        } else if (request instanceof SubscribeType) {
            return messagesFactory.createSubscribe((SubscribeType) request);
        } else if (request instanceof SendItemType) {
            return messagesFactory.createSendItem((SendItemType) request);
        } else if (request instanceof UnsubscribeType) {
            return messagesFactory.createUnsubscribe((UnsubscribeType) request);
        } else if (request instanceof GetEventsType) {
            return messagesFactory.createGetEvents((GetEventsType) request);
        } else if (request instanceof DeleteAttachmentType) {
            return messagesFactory.createDeleteAttachment((DeleteAttachmentType) request);
        } else if (request instanceof MarkAsJunkType) {
            return messagesFactory.createMarkAsJunk((MarkAsJunkType) request);
        } else if (request instanceof MarkAllItemsAsReadType) {
            return messagesFactory.createMarkAllItemsAsRead((MarkAllItemsAsReadType) request);
        } else if (request instanceof CreateFolderPathType) {
            return messagesFactory.createCreateFolderPath((CreateFolderPathType) request);
        } else if (request instanceof EmptyFolderType) {
            return messagesFactory.createEmptyFolder((EmptyFolderType) request);
        } else if (request instanceof UpdateInboxRulesRequestType) {
            // The factory name drops the Request part of the type name. The next branch and the
            // two message-tracking branches follow the same pattern.
            return messagesFactory.createUpdateInboxRules((UpdateInboxRulesRequestType) request);
        } else if (request instanceof GetInboxRulesRequestType) {
            return messagesFactory.createGetInboxRules((GetInboxRulesRequestType) request);
        } else if (request instanceof GetMailTipsType) {
            return messagesFactory.createGetMailTips((GetMailTipsType) request);
        } else if (request instanceof CreateUserConfigurationType) {
            return messagesFactory.createCreateUserConfiguration((CreateUserConfigurationType) request);
        } else if (request instanceof UpdateUserConfigurationType) {
            return messagesFactory.createUpdateUserConfiguration((UpdateUserConfigurationType) request);
        } else if (request instanceof GetUserConfigurationType) {
            return messagesFactory.createGetUserConfiguration((GetUserConfigurationType) request);
        } else if (request instanceof DeleteUserConfigurationType) {
            return messagesFactory.createDeleteUserConfiguration((DeleteUserConfigurationType) request);
        } else if (request instanceof FindMessageTrackingReportRequestType) {
            return messagesFactory.createFindMessageTrackingReport((FindMessageTrackingReportRequestType) request);
        } else if (request instanceof GetMessageTrackingReportRequestType) {
            return messagesFactory.createGetMessageTrackingReport((GetMessageTrackingReportRequestType) request);
        } else if (request instanceof ApplyConversationActionType) {
            return messagesFactory.createApplyConversationAction((ApplyConversationActionType) request);
        } else if (request instanceof FindConversationType) {
            return messagesFactory.createFindConversation((FindConversationType) request);
        } else if (request instanceof UploadItemsType) {
            return messagesFactory.createUploadItems((UploadItemsType) request);
        } else if (request instanceof DisconnectPhoneCallType) {
            return messagesFactory.createDisconnectPhoneCall((DisconnectPhoneCallType) request);
        } else if (request instanceof GetPhoneCallInformationType) {
            return messagesFactory.createGetPhoneCallInformation((GetPhoneCallInformationType) request);
        } else if (request instanceof GetServiceConfigurationType) {
            return messagesFactory.createGetServiceConfiguration((GetServiceConfigurationType) request);
        } else if (request instanceof PlayOnPhoneType) {
            return messagesFactory.createPlayOnPhone((PlayOnPhoneType) request);
        } else if (request instanceof ExportItemsType) {
            return messagesFactory.createExportItems((ExportItemsType) request);
        } else if (request instanceof GetServerTimeZonesType) {
            return messagesFactory.createGetServerTimeZones((GetServerTimeZonesType) request);
        } else if (request instanceof SyncFolderItemsType) {
            return messagesFactory.createSyncFolderItems((SyncFolderItemsType) request);
        } else if (request instanceof SyncFolderHierarchyType) {
            return messagesFactory.createSyncFolderHierarchy((SyncFolderHierarchyType) request);
        } else if (request instanceof ExpandDLType) {
            return messagesFactory.createExpandDL((ExpandDLType) request);
        } else if (request instanceof ConvertIdType) {
            return messagesFactory.createConvertId((ConvertIdType) request);
        } else if (request instanceof FindPeopleType) {
            return messagesFactory.createFindPeople((FindPeopleType) request);
        } else if (request instanceof ArchiveItemType) {
            return messagesFactory.createArchiveItem((ArchiveItemType) request);
        } else if (request instanceof GetSearchableMailboxesType) {
            return messagesFactory.createGetSearchableMailboxes((GetSearchableMailboxesType) request);
        } else if (request instanceof GetConversationItemsType) {
            return messagesFactory.createGetConversationItems((GetConversationItemsType) request);
        } else {
            // Reached for any type that is not listed, and also for null, since instanceof is
            // false for null. invokeService catches it like any other failure, logs it and wraps
            // it.
            throw new IllegalArgumentException(StringDecoder.decode((new byte[] {  })));
        }
    }

    /**
     * Null until a first call has succeeded as far as reading the reply header. After that it
     * keeps the value from that first reply.
     */
    public ServerVersionInfo getServerVersionInfo() {
        return serverVersionInfo;
    }

    /**
     * Each execute method passes the response class that matches its request. invokeService
     * returns the value untyped, so a mismatch shows up as a ClassCastException thrown here,
     * outside invokeService's catch, and is not logged.
     */
    public GetFolderResponseType executeGetFolder(GetFolderType request) {
        return (GetFolderResponseType) invokeService(request, GetFolderResponseType.class);
    }

    public FindFolderResponseType executeFindFolder(FindFolderType request) {
        return (FindFolderResponseType) invokeService(request, FindFolderResponseType.class);
    }

    public CreateFolderResponseType executeCreateFolder(CreateFolderType request) {
        return (CreateFolderResponseType) invokeService(request, CreateFolderResponseType.class);
    }

    public MoveItemResponseType executeMoveItem(MoveItemType request) {
        return (MoveItemResponseType) invokeService(request, MoveItemResponseType.class);
    }

    public CreateItemResponseType executeCreateItem(CreateItemType request) {
        return (CreateItemResponseType) invokeService(request, CreateItemResponseType.class);
    }

    public UpdateItemResponseType executeUpdateItem(UpdateItemType request) {
        return (UpdateItemResponseType) invokeService(request, UpdateItemResponseType.class);
    }

    public FindItemResponseType executeFindItem(FindItemType request) {
        return (FindItemResponseType) invokeService(request, FindItemResponseType.class);
    }

    public CreateAttachmentResponseType executeCreateAttachment(CreateAttachmentType request) {
        return (CreateAttachmentResponseType) invokeService(request, CreateAttachmentResponseType.class);
    }

    public DeleteFolderResponseType executeDeleteFolder(DeleteFolderType request) {
        return (DeleteFolderResponseType) invokeService(request, DeleteFolderResponseType.class);
    }

    public GetItemResponseType executeGetItem(GetItemType request) {
        return (GetItemResponseType) invokeService(request, GetItemResponseType.class);
    }

    public DeleteItemResponseType executeDeleteItem(DeleteItemType request) {
        return (DeleteItemResponseType) invokeService(request, DeleteItemResponseType.class);
    }

    /**
     * Like the others, this simply forwards the request and casts the result; all headers come
     * from the instance's current fields.
     */
    public ExpandDLResponseType executeExpandDL(ExpandDLType request) {
        return (ExpandDLResponseType) invokeService(request, ExpandDLResponseType.class);
    }

    public CopyItemResponseType executeCopyItem(CopyItemType request) {
        return (CopyItemResponseType) invokeService(request, CopyItemResponseType.class);
    }

    public GetAttachmentResponseType executeGetAttachment(GetAttachmentType request) {
        return (GetAttachmentResponseType) invokeService(request, GetAttachmentResponseType.class);
    }

    public UpdateFolderResponseType executeUpdateFolder(UpdateFolderType request) {
        return (UpdateFolderResponseType) invokeService(request, UpdateFolderResponseType.class);
    }

    public ResolveNamesResponseType executeResolveNames(ResolveNamesType request) {
        return (ResolveNamesResponseType) invokeService(request, ResolveNamesResponseType.class);
    }

    public ConvertIdResponseType executeConvertId(ConvertIdType request) {
        return (ConvertIdResponseType) invokeService(request, ConvertIdResponseType.class);
    }

    /**
     * The expected class here is a ResponseMessageType rather than a ResponseType. The other
     * delegate, mail-tips, tracking, conversation-search, phone, service-configuration, people and
     * searchable-mailbox wrappers do the same.
     */
    public AddDelegateResponseMessageType executeAddDelegate(AddDelegateType request) {
        return (AddDelegateResponseMessageType) invokeService(request, AddDelegateResponseMessageType.class);
    }

    public GetDelegateResponseMessageType executeGetDelegate(GetDelegateType request) {
        return (GetDelegateResponseMessageType) invokeService(request, GetDelegateResponseMessageType.class);
    }

    public UpdateDelegateResponseMessageType executeUpdateDelegate(UpdateDelegateType request) {
        return (UpdateDelegateResponseMessageType) invokeService(request, UpdateDelegateResponseMessageType.class);
    }

    public RemoveDelegateResponseMessageType executeRemoveDelegate(RemoveDelegateType request) {
        return (RemoveDelegateResponseMessageType) invokeService(request, RemoveDelegateResponseMessageType.class);
    }

    /**
     * The request type ends in RequestType, while the expected reply is a plain ResponseType.
     */
    public GetUserAvailabilityResponseType executeGetUserAvailability(GetUserAvailabilityRequestType request) {
        return (GetUserAvailabilityResponseType) invokeService(request, GetUserAvailabilityResponseType.class);
    }

    /**
     * Subscribe, GetEvents and Unsubscribe each take the same independent path. This class keeps
     * no subscription state between them, so any identifiers must be carried inside the request
     * objects.
     */
    public SubscribeResponseType executeSubscribe(SubscribeType request) {
        return (SubscribeResponseType) invokeService(request, SubscribeResponseType.class);
    }

    public SendItemResponseType executeSendItem(SendItemType request) {
        return (SendItemResponseType) invokeService(request, SendItemResponseType.class);
    }

    public UnsubscribeResponseType executeUnsubscribe(UnsubscribeType request) {
        return (UnsubscribeResponseType) invokeService(request, UnsubscribeResponseType.class);
    }

    public GetEventsResponseType executeGetEvents(GetEventsType request) {
        return (GetEventsResponseType) invokeService(request, GetEventsResponseType.class);
    }

    public DeleteAttachmentResponseType executeDeleteAttachment(DeleteAttachmentType request) {
        return (DeleteAttachmentResponseType) invokeService(request, DeleteAttachmentResponseType.class);
    }

    public MarkAsJunkResponseType executeMarkAsJunk(MarkAsJunkType request) {
        return (MarkAsJunkResponseType) invokeService(request, MarkAsJunkResponseType.class);
    }

    public MarkAllItemsAsReadResponseType executeMarkAllItemsAsRead(MarkAllItemsAsReadType request) {
        return (MarkAllItemsAsReadResponseType) invokeService(request, MarkAllItemsAsReadResponseType.class);
    }

    public CreateFolderPathResponseType executeCreateFolderPath(CreateFolderPathType request) {
        return (CreateFolderPathResponseType) invokeService(request, CreateFolderPathResponseType.class);
    }

    public EmptyFolderResponseType executeEmptyFolder(EmptyFolderType request) {
        return (EmptyFolderResponseType) invokeService(request, EmptyFolderResponseType.class);
    }

    /**
     * The request type ends in RequestType, as do those for inbox-rule retrieval and message
     * tracking below. The wrapInRequestElement branches pair them with factory names that drop
     * Request.
     */
    public UpdateInboxRulesResponseType executeUpdateInboxRules(UpdateInboxRulesRequestType request) {
        return (UpdateInboxRulesResponseType) invokeService(request, UpdateInboxRulesResponseType.class);
    }

    public GetInboxRulesResponseType executeGetInboxRules(GetInboxRulesRequestType request) {
        return (GetInboxRulesResponseType) invokeService(request, GetInboxRulesResponseType.class);
    }

    public GetMailTipsResponseMessageType executeGetMailTips(GetMailTipsType request) {
        return (GetMailTipsResponseMessageType) invokeService(request, GetMailTipsResponseMessageType.class);
    }

    public CreateUserConfigurationResponseType executeCreateUserConfiguration(CreateUserConfigurationType request) {
        return (CreateUserConfigurationResponseType) invokeService(request, CreateUserConfigurationResponseType.class);
    }

    public UpdateUserConfigurationResponseType executeUpdateUserConfiguration(UpdateUserConfigurationType request) {
        return (UpdateUserConfigurationResponseType) invokeService(request, UpdateUserConfigurationResponseType.class);
    }

    public GetUserConfigurationResponseType executeGetUserConfiguration(GetUserConfigurationType request) {
        return (GetUserConfigurationResponseType) invokeService(request, GetUserConfigurationResponseType.class);
    }

    public DeleteUserConfigurationResponseType executeDeleteUserConfiguration(DeleteUserConfigurationType request) {
        return (DeleteUserConfigurationResponseType) invokeService(request, DeleteUserConfigurationResponseType.class);
    }

    public FindMessageTrackingReportResponseMessageType executeFindMessageTrackingReport(FindMessageTrackingReportRequestType request) {
        return (FindMessageTrackingReportResponseMessageType) invokeService(request, FindMessageTrackingReportResponseMessageType.class);
    }

    public GetMessageTrackingReportResponseMessageType executeGetMessageTrackingReport(GetMessageTrackingReportRequestType request) {
        return (GetMessageTrackingReportResponseMessageType) invokeService(request, GetMessageTrackingReportResponseMessageType.class);
    }

    public ApplyConversationActionResponseType executeApplyConversationAction(ApplyConversationActionType request) {
        return (ApplyConversationActionResponseType) invokeService(request, ApplyConversationActionResponseType.class);
    }

    public FindConversationResponseMessageType executeFindConversation(FindConversationType request) {
        return (FindConversationResponseMessageType) invokeService(request, FindConversationResponseMessageType.class);
    }

    public UploadItemsResponseType executeUploadItems(UploadItemsType request) {
        return (UploadItemsResponseType) invokeService(request, UploadItemsResponseType.class);
    }

    public DisconnectPhoneCallResponseMessageType executeDisconnectPhoneCall(DisconnectPhoneCallType request) {
        return (DisconnectPhoneCallResponseMessageType) invokeService(request, DisconnectPhoneCallResponseMessageType.class);
    }

    public GetPhoneCallInformationResponseMessageType executeGetPhoneCallInformation(GetPhoneCallInformationType request) {
        return (GetPhoneCallInformationResponseMessageType) invokeService(request, GetPhoneCallInformationResponseMessageType.class);
    }

    public GetServiceConfigurationResponseMessageType executeGetServiceConfiguration(GetServiceConfigurationType request) {
        return (GetServiceConfigurationResponseMessageType) invokeService(request, GetServiceConfigurationResponseMessageType.class);
    }

    public PlayOnPhoneResponseMessageType executePlayOnPhone(PlayOnPhoneType request) {
        return (PlayOnPhoneResponseMessageType) invokeService(request, PlayOnPhoneResponseMessageType.class);
    }

    public ExportItemsResponseType executeExportItems(ExportItemsType request) {
        return (ExportItemsResponseType) invokeService(request, ExportItemsResponseType.class);
    }

    public GetServerTimeZonesResponseType executeGetServerTimeZones(GetServerTimeZonesType request) {
        return (GetServerTimeZonesResponseType) invokeService(request, GetServerTimeZonesResponseType.class);
    }

    /**
     * Synchronisation state, if any, travels inside the request and response objects, because this
     * class stores nothing from a reply except the first server version.
     */
    public SyncFolderItemsResponseType executeSyncFolderItems(SyncFolderItemsType request) {
        return (SyncFolderItemsResponseType) invokeService(request, SyncFolderItemsResponseType.class);
    }

    public SyncFolderHierarchyResponseType executeSyncFolderHierarchy(SyncFolderHierarchyType request) {
        return (SyncFolderHierarchyResponseType) invokeService(request, SyncFolderHierarchyResponseType.class);
    }

    public FindPeopleResponseMessageType executeFindPeople(FindPeopleType request) {
        return (FindPeopleResponseMessageType) invokeService(request, FindPeopleResponseMessageType.class);
    }

    public ArchiveItemResponseType executeArchiveItem(ArchiveItemType request) {
        return (ArchiveItemResponseType) invokeService(request, ArchiveItemResponseType.class);
    }

    public GetSearchableMailboxesResponseMessageType executeGetSearchableMailboxes(GetSearchableMailboxesType request) {
        return (GetSearchableMailboxesResponseMessageType) invokeService(request, GetSearchableMailboxesResponseMessageType.class);
    }

    /**
     * This wrapper works like all the others: headers are built from the current field values on
     * each call, so a setting changed between calls takes effect on the next call.
     */
    public GetConversationItemsResponseType executeGetConversationItems(GetConversationItemsType request) {
        return (GetConversationItemsResponseType) invokeService(request, GetConversationItemsResponseType.class);
    }
}
