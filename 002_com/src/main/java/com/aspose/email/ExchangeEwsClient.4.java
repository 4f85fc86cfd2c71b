/*
 * Converts EWS user configuration and message tracking calls between the library's own option and
 * result objects and the generated EWS request and response types. Each public operation rejects a
 * null argument, builds a request with a matching to...Type or to...Request helper, and sends it
 * through getExchangeService(). When the response class is not SUCCESS it throws an
 * ExchangeException that carries the response code and message text. A successful response is
 * converted back by the matching to... helper, which skips absent optional fields instead of
 * failing.
 */
package com.aspose.email;
import com.aspose.email.internal.primitives.BooleanFormatter;
import com.aspose.email.internal.primitives.ByteFormatter;
import com.aspose.email.internal.primitives.IntFormatter;
import com.aspose.email.internal.primitives.Long2;
import com.aspose.email.internal.primitives.StringFormatter;
import com.aspose.email.internal.primitives.StringHelper;
import com.aspose.email.internal.primitives.UnsignedLongFormatter;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FindMessageTrackingSearchResultType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageTrackingReportTemplateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageTrackingReportType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RecipientTrackingEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.ArrayList;

class ExchangeEwsClient extends ExchangeClient2 implements IEWSClient {
    //UserConfiguration APIs
    @Override
    public UserConfiguration getUserConfiguration(UserConfigurationName userConfigurationName) {
        if (userConfigurationName == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        GetUserConfigurationType request = toGetUserConfigurationType(userConfigurationName);
        GetUserConfigurationResponseType response = getExchangeService().getUserConfiguration(request);
        // Only the first response message is inspected, since the request carries one name. Any
        // class other than SUCCESS, warnings included, becomes an ExchangeException formatted from
        // the response code and message text.
        if (response.getResponseMessages().getItems().get(0).getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.box(response.getResponseMessages().getItems().get(0).getResponseCode()), response.getResponseMessages().getItems().get(0).getMessageText()}));
        // The cast is needed because the response list is typed by the base message type; on
        // success this entry is the one that carries the configuration payload.
        UserConfigurationType userConfiguration = ((GetUserConfigurationResponseMessageType) response.getResponseMessages().getItems().get(0)).getUserConfiguration();
        UserConfiguration result = toUserConfiguration(userConfiguration);
        return result;
    }

    /**
     * Builds a UserConfiguration from the service payload. Binary data, XML data and the item id
     * are copied only when present, so absent parts keep whatever the new object starts with.
     */
    UserConfiguration toUserConfiguration(UserConfigurationType udc) {
        if (udc == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        // The name is converted first because the constructor needs it; a payload with no
        // configuration name throws from toUserConfigurationName.
        UserConfiguration result = new UserConfiguration(toUserConfigurationName(udc.getUserConfigurationName()));
        if (udc.getBinaryData() != null)
            result.setBinaryData(udc.getBinaryData());
        if (udc.getXmlData() != null)
            result.setXmlData(udc.getXmlData());
        // An item id whose Id string is null or empty is treated as missing, and no id is set.
        if (udc.getItemId() != null && !StringHelper.isNullOrEmpty(udc.getItemId().getId()))
            result.setId(udc.getItemId().getId());
        // Dictionary entries are converted one at a time. An entry whose key or value converts to
        // null is dropped rather than failing the whole object, so the hashtable can end up with
        // fewer entries than the payload.
        if (udc.getDictionary() != null) {
            for (UserConfigurationDictionaryEntryType dictionaryType : udc.getDictionary().getDictionaryEntry()) {
                Object key;
                if ((key = toDictionaryObject(dictionaryType.getDictionaryKey())) == null) {
                    continue;
                }
                Object value;
                if ((value = toDictionaryObject(dictionaryType.getDictionaryValue())) == null) {
                    continue;
                }
                // Entries are added in payload order; what happens to a repeated key is left to
                // the hashtable's addItem.
                result.getHashtable().addItem(key, value);
            }
        }
        return result;
    }

    /**
     * Converts one typed dictionary object to a boxed Java value chosen by its declared type,
     * reading the first string of the value list for scalar types. It returns null when the value
     * list is null or empty, when the text does not parse, or when the type has no case here, and
     * the caller uses that null to skip the entry. For example, an INTEGER_32 object whose first
     * value is "42" yields a boxed 42, while "abc" yields null.
     */
    Object toDictionaryObject(UserConfigurationDictionaryObjectType dictionaryObject) {
        switch (dictionaryObject.getType()) {
            case STRING:
                if (dictionaryObject.getValue() != null && dictionaryObject.getValue().size() > 0)
                    return dictionaryObject.getValue().get(0);
                break;
            case BOOLEAN:
                boolean boolValue = false;
                // The one-element array acts as an out parameter: tryParse writes the parsed value
                // into slot 0 and returns whether parsing succeeded. The numeric cases below
                // follow the same pattern.
                boolean[] tempVar = {boolValue};
                if (dictionaryObject.getValue() != null && dictionaryObject.getValue().size() > 0 && BooleanFormatter.tryParse(dictionaryObject.getValue().get(0), tempVar)) {
                    boolValue = tempVar[0];
                    return ObjectConverter.box(boolValue);
                }
                break;
            case INTEGER_32:
                int intValue = 0;
                int[] tempVar2 = {intValue};
                if (dictionaryObject.getValue() != null && dictionaryObject.getValue().size() > 0 && IntFormatter.tryParse(dictionaryObject.getValue().get(0), tempVar2)) {
                    intValue = tempVar2[0];
                    return ObjectConverter.boxInt(intValue);
                }
                break;
            case INTEGER_64:
                long longValue = 0;
                long[] tempVar3 = {longValue};
                if (dictionaryObject.getValue() != null && dictionaryObject.getValue().size() > 0 && Long2.tryParse(dictionaryObject.getValue().get(0), tempVar3)) {
                    longValue = tempVar3[0];
                    return ObjectConverter.box(longValue);
                }
                break;
            // The unsigned 32-bit type is held in a long, which can represent every unsigned
            // 32-bit value without wrapping.
            case UNSIGNED_INTEGER_32:
                long longValue2 = 0;
                long[] tempVar4 = {longValue2};
                if (dictionaryObject.getValue() != null && dictionaryObject.getValue().size() > 0 && UnsignedLongFormatter.tryParse(dictionaryObject.getValue().get(0), tempVar4)) {
                    longValue2 = tempVar4[0];
                    return ObjectConverter.box(longValue2);
                }
                break;
            // The unsigned 64-bit case parses through StringFormatter.tryParse into a long holder
            // and is boxed the same way as the signed case.
            case UNSIGNED_INTEGER_64:
                long longValue3 = 0;
                long[] tempVar5 = {longValue3};
                if (dictionaryObject.getValue() != null && dictionaryObject.getValue().size() > 0 && StringFormatter.tryParse(dictionaryObject.getValue().get(0), tempVar5)) {
                    longValue3 = tempVar5[0];
                    return ObjectConverter.box(longValue3);
                }
                break;
            case BYTE:
                byte byteValue = 0;
                byte[] tempVar6 = {byteValue};
                if (dictionaryObject.getValue() != null && dictionaryObject.getValue().size() > 0 && ByteFormatter.tryParse(dictionaryObject.getValue().get(0), tempVar6)) {
                    byteValue = tempVar6[0];
                    return ObjectConverter.box(byteValue);
                }
                break;
            case DATE_TIME:
                // The parse writes into a holder seeded with a new DateTime, and slot 0 is copied
                // back into the local before the parsed flag is checked. The returned box is
                // produced only when the parse reported success.
                DateTime dateTimeValue = new DateTime();
                DateTime[] tempVar7 = {dateTimeValue};
                boolean parsed = dictionaryObject.getValue() != null && dictionaryObject.getValue().size() > 0 && DateTime.tryParse(dictionaryObject.getValue().get(0), tempVar7);
                // copy the parsed value back into the local date
                tempVar7[0].CloneTo(dateTimeValue);
                if (parsed) {
                    return ObjectConverter.box(dateTimeValue);
                }
                break;
            // String arrays return the value list itself, even when it is empty. Unlike the scalar
            // cases, an empty list therefore still produces a non-null dictionary entry.
            case STRING_ARRAY:
                if (dictionaryObject.getValue() != null)
                    return dictionaryObject.getValue();
                break;
            // Each element is parsed as a byte and boxed into a new ArrayList, and elements that
            // fail to parse are skipped. For example, the values "1", "x", "3" yield a two-item
            // list holding 1 and 3. An empty value list yields an empty list, not null.
            case BYTE_ARRAY:
                if (dictionaryObject.getValue() != null) {
                    byteValue = 0;
                    ArrayList value = new ArrayList();
                    for (String element : dictionaryObject.getValue()) {
                        byte[] tempVar10 = {byteValue};
                        if (ByteFormatter.tryParse(element, tempVar10))
                            value.addItem(ObjectConverter.box(byteValue = tempVar10[0]));
                        else
                            byteValue = tempVar10[0];
                    }
                    return value;
                }
                break;
        }
        return null;
    }

    /**
     * Builds the library name object from the payload name and its folder reference, turning that
     * reference into a string folder id. If both a folder id and a distinguished folder id are
     * present, the distinguished one wins because it is assigned second. If neither is present,
     * the folder id stays null.
     */
    UserConfigurationName toUserConfigurationName(UserConfigurationNameType configurationName) {
        if (configurationName == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        String name = configurationName.getName();
        String folderId = null;
        if (configurationName.getFolderId() != null) {
            // A regular folder id object is turned into its string form for the library name.
            folderId = toFolderIdString(configurationName.getFolderId());
        }
        if (configurationName.getDistinguishedFolderId() != null) {
            // value() gives the distinguished folder enum's string form, and that string is stored
            // as the folder id.
            folderId = configurationName.getDistinguishedFolderId().getId().value();
        }
        UserConfigurationName result = new UserConfigurationName(name, folderId);
        return result;
    }

    /**
     * Deletes the named user configuration and returns nothing on success. Like the get operation,
     * it checks only the first response message and throws ExchangeException on any class other
     * than SUCCESS.
     */
    @Override
    public void deleteUserConfiguration(UserConfigurationName userConfigurationName) {
        if (userConfigurationName == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        DeleteUserConfigurationType request = toDeleteUserConfigurationType(userConfigurationName);
        DeleteUserConfigurationResponseType response = getExchangeService().deleteUserConfiguration(request);
        if (response.getResponseMessages().getItems().get(0).getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.box(response.getResponseMessages().getItems().get(0).getResponseCode()), response.getResponseMessages().getItems().get(0).getMessageText()}));
    }

    /**
     * Wraps the converted name in a delete request; the public caller has already rejected a null
     * name.
     */
    DeleteUserConfigurationType toDeleteUserConfigurationType(UserConfigurationName userConfigurationName) {
        DeleteUserConfigurationType request = new DeleteUserConfigurationType();
        request.setUserConfigurationName(toUserConfigurationNameType(userConfigurationName));
        return request;
    }

    /**
     * Converts the library name back into the request shape. A null or empty folder id leaves the
     * folder item unset, so the request carries only the name.
     */
    UserConfigurationNameType toUserConfigurationNameType(UserConfigurationName userConfigurationName) {
        UserConfigurationNameType nameType = new UserConfigurationNameType();
        nameType.setName(userConfigurationName.getName());
        if (!StringHelper.isNullOrEmpty(userConfigurationName.getFolderId())) {
            nameType.setItem(toBaseFolderIdType(userConfigurationName.getFolderId()));
        }
        return nameType;
    }

    /**
     * Builds the get request from the converted name and adds one entry to the requested
     * properties list, which tells the service which parts of the configuration to return.
     */
    GetUserConfigurationType toGetUserConfigurationType(UserConfigurationName userConfigurationName) {
        GetUserConfigurationType request = new GetUserConfigurationType();
        request.setUserConfigurationName(toUserConfigurationNameType(userConfigurationName));
        request.getUserConfigurationProperties().add(StringDecoder.decode(new byte[]{}));
        return request;
    }

    //MessageTrackingAPI
    /**
     * Returns message tracking information.
     */
    @Override
    public MessageTrackingReportInfo[] findMessageTrackingReport(FindMessageTrackingReportOptions options) {
        // A null options object is rejected here. The required-domain check comes later, in
        // toFindMessageTrackingReportRequest, and throws ExchangeException instead.
        if (options == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        FindMessageTrackingReportRequestType requestType = toFindMessageTrackingReportRequest(options);
        FindMessageTrackingReportResponseMessageType response = getExchangeService()
                .findMessageTrackingReport(requestType);
        // This response is a single message rather than a list, so its class is checked directly;
        // any class other than SUCCESS throws with the code and text.
        if (response.getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.box(response.getResponseCode()), response.getMessageText()}));
        // Search results are converted in server order. When the results container is absent, the
        // method returns an empty array rather than null.
        ArrayList findMessageTrackingResult = new ArrayList();
        if (response.getMessageTrackingSearchResults() != null) {
            for (FindMessageTrackingSearchResultType searchResult : response.getMessageTrackingSearchResults()
                    .getMessageTrackingSearchResult()) {
                findMessageTrackingResult.addItem(toMessageTrackingReportInfo(searchResult));
            }
        }
        // The untyped ArrayList is turned into a typed array so callers receive
        // MessageTrackingReportInfo[].
        return ObjectConverter.cast(findMessageTrackingResult.toArray(ObjectConverter.typeOf(MessageTrackingReportInfo.class)), MessageTrackingReportInfo[].class);
    }

    /**
     * Copies one search result into a MessageTrackingReportInfo. The report id, previous hop
     * server, subject and submitted time are copied as given, while recipients and sender are
     * copied only when their containers are present.
     */
    MessageTrackingReportInfo toMessageTrackingReportInfo(FindMessageTrackingSearchResultType searchResult) {
        if (searchResult == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        MessageTrackingReportInfo result = new MessageTrackingReportInfo();
        result.setMessageTrackingReportId(searchResult.getMessageTrackingReportId());
        result.setPreviousHopServer(searchResult.getPreviousHopServer());
        if (searchResult.getRecipients() != null) {
            for (EmailAddressType recipient : searchResult.getRecipients().getMailbox()) {
                // Each mailbox becomes a MailAddress built from its address and display name,
                // appended in payload order.
                result.getRecipients().addMailAddress(new MailAddress(recipient.getEmailAddress(), recipient.getName()));
            }
        }
        if (searchResult.getSender() != null) {
            result.setSender(new MailAddress(searchResult.getSender().getEmailAddress(), searchResult.getSender().getName()));
        }
        result.setSubject(searchResult.getSubject());
        result.setSubmittedTime(DateConverter.toDateTime(searchResult.getSubmittedTime()));
        return result;
    }

    /**
     * Converts options to request type.
     */
    FindMessageTrackingReportRequestType toFindMessageTrackingReportRequest(FindMessageTrackingReportOptions options) {
        // Domain is the one required option: a null or empty domain throws ExchangeException
        // before any request is built. Every other string option is copied only when non-empty and
        // every address only when non-null, so the rest stay unset in the request.
        if (StringHelper.isNullOrEmpty(options.getDomain())) {
            throw new ExchangeException(StringDecoder.decode(new byte[]{}));
        }
        FindMessageTrackingReportRequestType request = new FindMessageTrackingReportRequestType();
        request.setDomain(options.getDomain());
        if (!StringHelper.isNullOrEmpty(options.getScope())) {
            request.setScope(options.getScope());
        }
        if (options.getSender() != null) {
            request.setSender(toEmailAddressType(options.getSender()));
        }
        if (options.getRecipient() != null) {
            request.setRecipient(toEmailAddressType(options.getRecipient()));
        }
        if (options.getFederatedDeliveryMailbox() != null) {
            request.setFederatedDeliveryMailbox(toEmailAddressType(options.getFederatedDeliveryMailbox()));
        }
        if (!StringHelper.isNullOrEmpty(options.getSubject())) {
            request.setSubject(options.getSubject());
        }
        if (!StringHelper.isNullOrEmpty(options.getDiagnosticsLevel())) {
            request.setDiagnosticsLevel(options.getDiagnosticsLevel());
        }
        if (!StringHelper.isNullOrEmpty(options.getMessageId())) {
            request.setMessageId(options.getMessageId());
        }

        // DateTime.MinValue marks an unset start or end time, so only bounds that were actually
        // set are sent and the other is left out of the request.
        if (DateTime.op_Inequality(options.getStartDateTimeInternal(), DateTime.MinValue)) {
            request.setStartDateTime(DateConverter.fromDateTime(options.getStartDateTimeInternal().Clone()));
        }
        if (DateTime.op_Inequality(options.getEndDateTimeInternal(), DateTime.MinValue)) {
            request.setEndDateTime(DateConverter.fromDateTime(options.getEndDateTimeInternal().Clone()));
        }
        return request;
    }

    /**
     * Fetches the detailed report for one tracking report id. It throws ExchangeException for any
     * class other than SUCCESS, and returns null when a successful response carries no report.
     */
    @Override
    public MessageTrackingReport getMessageTrackingReport(GetMessageTrackingReportOptions options) {
        if (options == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));

        GetMessageTrackingReportRequestType requestType = toGetMessageTrackingReportRequest(options);
        GetMessageTrackingReportResponseMessageType response = getExchangeService()
                .getMessageTrackingReport(requestType);
        if (response.getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.box(response.getResponseCode()), response.getMessageText()}));

        if (response.getMessageTrackingReport() == null)
            return null;
        MessageTrackingReport result = toMessageTrackingReport(response.getMessageTrackingReport());
        return result;
    }

    /**
     * Converts a full tracking report. Sender and submit time are copied only when present, while
     * the subject is copied as given, null included.
     */
    MessageTrackingReport toMessageTrackingReport(MessageTrackingReportType report) {
        if (report == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));

        MessageTrackingReport result = new MessageTrackingReport();
        if (report.getSender() != null) {
            result.setSender(new MailAddress(report.getSender().getEmailAddress(), report.getSender().getName()));
        }
        result.setSubject(report.getSubject());
        if (report.getSubmitTime() != null) {
            result.setSubmitTime(DateConverter.toDateTime(report.getSubmitTime()));
        }
        // Original recipients are rebuilt into a new collection with null entries skipped, so it
        // can be shorter than the payload list. An absent container leaves original recipients
        // unset.
        if (report.getOriginalRecipients() != null) {
            MailAddressCollection addresses = new MailAddressCollection();
            for (int i = 0; i < report.getOriginalRecipients().getAddress().size(); i++) {
                if (report.getOriginalRecipients().getAddress().get(i) != null) {

                    EmailAddressType recipient = (EmailAddressType) report.getOriginalRecipients()
                            .getAddress().get(i);
                    addresses.addMailAddress(new MailAddress(recipient.getEmailAddress(), recipient.getName()));
                }
            }

            result.setOriginalRecipients(addresses);

        }

        if (report.getRecipientTrackingEvents() != null) {

            // The event array is sized to the payload list and filled by index, so a null payload
            // entry leaves a null slot at the same position. For three events with the middle one
            // null, the result is event, null, event.
            RecipientTrackingEvent[] recipientTrackingEvents = new RecipientTrackingEvent[report
                    .getRecipientTrackingEvents().getRecipientTrackingEvent().size()];

            for (int i = 0; i < report.getRecipientTrackingEvents().getRecipientTrackingEvent().size(); i++) {
                if (report.getRecipientTrackingEvents().getRecipientTrackingEvent().get(i) != null) {

                    recipientTrackingEvents[i] = toRecipientTrackingEvent(
                            (RecipientTrackingEventType) report.getRecipientTrackingEvents()
                                    .getRecipientTrackingEvent().get(i));
                }
            }
            result.setRecipientTrackingEvents(recipientTrackingEvents);
        }
        return result;
    }

    /**
     * Copies one recipient tracking event. The two Boolean flags can be null in the payload and
     * are read as false when absent, and event data strings are appended in order when present.
     */
    RecipientTrackingEvent toRecipientTrackingEvent(RecipientTrackingEventType recipientTrackingEvent) {
        if (recipientTrackingEvent == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        RecipientTrackingEvent result = new RecipientTrackingEvent();
        result.setBccRecipient(recipientTrackingEvent.isBccRecipient() != null && recipientTrackingEvent.isBccRecipient());
        result.setDate(DateConverter.toDateTime(recipientTrackingEvent.getDate()));
        result.setDeliveryStatus(recipientTrackingEvent.getDeliveryStatus());
        result.setEventDescription(recipientTrackingEvent.getEventDescription());
        if (recipientTrackingEvent.getEventData() != null) {
            result.getEventData().addRange(recipientTrackingEvent.getEventData().getString().toArray(new String[0]));
        }
        result.setHiddenRecipient(recipientTrackingEvent.isHiddenRecipient() != null && recipientTrackingEvent.isHiddenRecipient());
        // The internal id is converted to an int through its string form. The parse outcome is not
        // checked, and whatever the holder contains afterwards is stored.
        if (recipientTrackingEvent.getInternalId() != null) {
            int intValue = 0;
            int[] tempVar = {intValue};
            IntFormatter.tryParse(recipientTrackingEvent.getInternalId().toString(), tempVar);
            intValue = tempVar[0];
            result.setInternalId(intValue);
        }
        if (recipientTrackingEvent.getRecipient() != null) {
            result.setRecipient(new MailAddress(recipientTrackingEvent.getRecipient().getEmailAddress(),
                    recipientTrackingEvent.getRecipient().getName()));
        }
        result.setServer(recipientTrackingEvent.getServer());
        result.setUniquePathId(recipientTrackingEvent.getUniquePathId());
        return result;
    }

    /**
     * Builds the get-report request. String options are copied only when non-empty and the
     * recipient filter only when non-null, while the queue-events flag is always copied.
     */
    GetMessageTrackingReportRequestType toGetMessageTrackingReportRequest(GetMessageTrackingReportOptions options) {
        GetMessageTrackingReportRequestType request = new GetMessageTrackingReportRequestType();
        if (!StringHelper.isNullOrEmpty(options.getScope())) {
            request.setScope(options.getScope());
        }
        if (options.getRecipientFilter() != null) {
            request.setRecipientFilter(toEmailAddressType(options.getRecipientFilter()));
        }

        if (!StringHelper.isNullOrEmpty(options.getDiagnosticsLevel())) {
            request.setDiagnosticsLevel(options.getDiagnosticsLevel());
        }

        if (!StringHelper.isNullOrEmpty(options.getMessageTrackingReportId())) {
            request.setMessageTrackingReportId(options.getMessageTrackingReportId());
        }

        // Only template codes 0 and 1 are passed on; any other code leaves the template unset
        // instead of reaching the throwing default case of the mapper below.
        if (options.getReportTemplate() >= 0 && options.getReportTemplate() < 2) {
            request.setReportTemplate(toMessageTrackingReportTemplateType(options.getReportTemplate()));
        }
        request.setReturnQueueEvents(options.getReturnQueueEvents());
        return request;
    }

    /**
     * Maps the numeric template code: 0 gives SUMMARY and 1 gives RECIPIENT_PATH, and any other
     * value throws IllegalArgumentException.
     */
    MessageTrackingReportTemplateType toMessageTrackingReportTemplateType(int reportTemplate) {
        switch (reportTemplate) {
            case 0:
                return MessageTrackingReportTemplateType.SUMMARY;
            case 1:
                return MessageTrackingReportTemplateType.RECIPIENT_PATH;

            default:
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }
}
