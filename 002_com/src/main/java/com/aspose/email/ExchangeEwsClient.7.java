/*
 * Implements the phone call, unified messaging, time zone and distribution list operations of the
 * client. Each public method builds an EWS request object, sends it through the SOAP message
 * handler returned by getSoapMessageHandler(), and converts the reply into the library's own
 * types. Where a method checks the response class, anything other than SUCCESS becomes an
 * ExchangeException built from the server's response code and message text. The timezoneId and
 * timeZoneDefinition fields are read and written under timezoneLock, and setTimezoneId asks the
 * server for the full definition of a new ID before storing that ID.
 */
package com.aspose.email;
import com.aspose.email.internal.objects.ObjectHelper;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ArrayOfServiceConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseCodeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ServiceConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConnectionFailureCauseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConstantValueType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistributionListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldURIOrConstantType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MemberType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MembersListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseFolderIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfTimeZoneIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneCallIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneCallStateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnifiedMessageServiceConfiguration;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

import javax.xml.bind.JAXBElement;

/**
 * Supplies these IEWSClient operations on top of ExchangeClient2, sharing its SOAP message handler
 * for every request.
 */
class ExchangeEwsClient extends ExchangeClient2 implements IEWSClient {
    @Override
    public void disconnectPhoneCall(String phoneCallId) {
        // No check is made on phoneCallId here; it is wrapped and sent exactly as given.
        PhoneCallIdType phoneCallIdType = new PhoneCallIdType();
        phoneCallIdType.setId(phoneCallId);

        DisconnectPhoneCallType disconnectCallType = new DisconnectPhoneCallType();
        disconnectCallType.setPhoneCallId(phoneCallIdType);
        DisconnectPhoneCallResponseMessageType response = getSoapMessageHandler().disconnectPhoneCall(disconnectCallType);

        // Any response class other than SUCCESS raises the exception with the server's code and
        // text. A successful call returns nothing, so it gives no confirmation beyond not
        // throwing.
        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                    new Object[]{ObjectHelper.box(response.getResponseCode()), response.getMessageText()}));
        }
    }

    @Override
    public CallInformation getCallInfo(String phoneCallId) {
        // Looks up the state of a call, such as one whose ID playOnPhone returned, and flattens
        // the reply into a CallInformation.
        PhoneCallIdType phoneCallIdType = new PhoneCallIdType();
        phoneCallIdType.setId(phoneCallId);

        GetPhoneCallInformationType getPhoneCallInformationType = new GetPhoneCallInformationType();
        getPhoneCallInformationType.setPhoneCallId(phoneCallIdType);
        GetPhoneCallInformationResponseMessageType response = getSoapMessageHandler().getPhoneCallInformation(getPhoneCallInformationType);

        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                    new Object[]{ObjectHelper.box(response.getResponseCode()), response.getMessageText()}));
        }

        // Both enums are turned into integer codes by the helpers below. A missing SIP response
        // code becomes 0, so the caller cannot tell an absent code from a real 0. The call
        // information element is read several times and must be present once the response class is
        // SUCCESS.
        return new CallInformation(toPhoneCallStateCode(response.getPhoneCallInformation().getPhoneCallState()),
                toConnectionFailureCauseCode(response.getPhoneCallInformation().getConnectionFailureCause()),
                ((response.getPhoneCallInformation().getSIPResponseCode() != null) ?
                        response.getPhoneCallInformation().getSIPResponseCode().intValue() : 0),
                response.getPhoneCallInformation().getSIPResponseText());
    }

    /**
     * Maps each call state to a fixed code in the order listed: IDLE is 0 and FORWARDING is 7. For
     * example, CONNECTED gives 3. A null argument throws NullPointerException from the switch
     * itself, before the default branch is reached.
     */
    protected int toPhoneCallStateCode(PhoneCallStateType phoneCallState) {
        switch (phoneCallState) {
            case IDLE:
                return 0;
            case CONNECTING:
                return 1;
            case ALERTED:
                return 2;
            case CONNECTED:
                return 3;
            case DISCONNECTED:
                return 4;
            case INCOMING:
                return 5;
            case TRANSFERRING:
                return 6;
            case FORWARDING:
                return 7;
            default:
                // Reached only for a constant not listed above. The message includes the
                // unexpected value so the caller can see what the server sent.
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
                        new Object[]{ObjectHelper.box(phoneCallState)});
        }
    }

    /**
     * Uses the same scheme for failure causes: NONE 0, USER_BUSY 1, NO_ANSWER 2, UNAVAILABLE 3,
     * OTHER 4. A null cause also throws NullPointerException from the switch, so getCallInfo
     * cannot convert a reply that lacks a failure cause.
     */
    protected int toConnectionFailureCauseCode(ConnectionFailureCauseType connectionFailureCause) {
        switch (connectionFailureCause) {
            case NONE:
                return 0;
            case USER_BUSY:
                return 1;
            case NO_ANSWER:
                return 2;
            case UNAVAILABLE:
                return 3;
            case OTHER:
                return 4;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
                        new Object[]{ObjectHelper.box(connectionFailureCause)});
        }
    }

    @Override
    public UnifiedMessagingConfiguration getUMConfiguration() {
        GetServiceConfigurationType getServiceConfigType = new GetServiceConfigurationType();
        // The requested configuration list must exist before a name can be added to it.
        getServiceConfigType.setRequestedConfiguration(new ArrayOfServiceConfigurationType());

        // Only one configuration section is requested. The single name is wrapped by Factory2 into
        // the element form that the configuration name list holds.
        java.util.List<String> list = new java.util.ArrayList<>();
        list.add(EncodedStrings.decode(new byte[]{}));
        getServiceConfigType.getRequestedConfiguration().getConfigurationName().add(Factory2.createArrayOfServiceConfigurationTypeConfigurationName(list));

        GetServiceConfigurationResponseMessageType response = getSoapMessageHandler().getServiceConfiguration(getServiceConfigType);

        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                    new Object[]{ObjectHelper.box(response.getResponseCode()), response.getMessageText()}));
        }

        // Takes the unified messaging part of the first service configuration message. A null or
        // empty message list yields null rather than an exception.
        UnifiedMessageServiceConfiguration umInfoType = (((response.getResponseMessages() != null) &&
                (response.getResponseMessages().getServiceConfigurationResponseMessageType().size() > 0)) ?
                (((ServiceConfigurationResponseMessageType) response.getResponseMessages().getServiceConfigurationResponseMessageType().get(0)).getUnifiedMessagingConfiguration()) : null);

        // Returns null when the server sent no UM configuration. Otherwise it copies the enabled
        // flag, the play-on-phone dial string and the play-on-phone enabled flag.
        return umInfoType == null ? null : new UnifiedMessagingConfiguration(umInfoType.isUmEnabled(), umInfoType.getPlayOnPhoneDialString(), umInfoType.isPlayOnPhoneEnabled());
    }

    @Override
    public String playOnPhone(String messageId, String phoneNumber) {
        // Asks the server to dial phoneNumber and play the item whose ID is messageId. Neither
        // argument is checked locally.
        ItemIdType itemIdType = new ItemIdType();
        itemIdType.setId(messageId);
        PlayOnPhoneType playOnPhoneType = new PlayOnPhoneType();
        playOnPhoneType.setItemId(itemIdType);
        playOnPhoneType.setDialString(phoneNumber);

        PlayOnPhoneResponseMessageType response = getSoapMessageHandler().playOnPhone(playOnPhoneType);
        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                    new Object[]{ObjectHelper.box(response.getResponseCode()), response.getMessageText()}));
        }

        // The returned call ID is the value getCallInfo and disconnectPhoneCall expect. It is null
        // when the reply carries no call ID.
        return response.getPhoneCallId() != null ? response.getPhoneCallId().getId() : null;
    }

    /// <summary>
    /// Gets the server TimeZone IDs.
    /// </summary>
    /// <returns>The array of timezone ID.</returns>
    @Override
    public String[] getServerTimeZoneIds() {
        // The cast picks the Iterable overload, since a bare null would match both it and the
        // varargs form. A null sequence makes that overload send the request without an Ids
        // element.
        return getServerTimeZoneIds((Iterable<String>) null);
    }

    /// <summary>
    /// Gets the server TimeZone IDs.
    /// </summary>
    /// <param name="options">The time zone IDs to obtain details about.</param>
    /// <returns>The array of timezone ID.</returns>
    @Override
    public String[] getServerTimeZoneIds(String ... options) {
        // Converts the varargs array to a list and delegates, so both public forms share one
        // request path.
        return getServerTimeZoneIds(Array.toGenericList(options));
    }

    /// <summary>
    /// Gets the timezone ID.
    /// </summary>
    @Override
    public String getTimezoneId() {
        // Reading under timezoneLock means a caller cannot observe the ID while setTimezoneId is
        // partway through replacing it and its definition.
        synchronized (timezoneLock) {
            return timezoneId;
        }
    }

    /// <summary>
    /// Sets the timezone ID and caches the server's definition of that time zone.
    /// </summary>
    @Override
    public void setTimezoneId(String value) {
        synchronized (timezoneLock) {
            // Setting the value already held returns at once and skips the server round trip.
            if (StringHelper.areEqual(timezoneId, value, ComparisonMode.getOrdinal())) {
                return;
            }
            SoapMessageHandler sm = getSoapMessageHandler();
            final GetServerTimeZonesType type = new GetServerTimeZonesType();
            // Requests just this one ID. With full time zone data requested, the reply includes
            // the definition's details, not only its name.
            type.setIds(new NonEmptyArrayOfTimeZoneIdType());
            type.getIds().getId().add(value);
            type.setReturnFullTimeZoneData(true);
            GetServerTimeZonesResponseType getZone = sm.getServerTimeZones(type);
            java.util.List responseMessages = getZone.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage();
            // Unwraps the first response message from its JAXBElement and keeps it only if it is a
            // GetServerTimeZonesResponseMessageType. tryCast is used so that a message of another
            // type gives null instead of throwing, and an empty list also gives null.
            GetServerTimeZonesResponseMessageType gsrmt = ObjectHelper.tryCast(((getZone == null) || (responseMessages == null)
                    || (responseMessages.size() <= 0))
                    ? null : (ResponseMessageType) ((JAXBElement) responseMessages.get(0)).getValue(), GetServerTimeZonesResponseMessageType.class);
            // The server's definition is stored only when the reply has NO_ERROR and at least one
            // definition. In that case the first definition is taken.
            if ((gsrmt != null) && (gsrmt.getResponseCode() == ResponseCodeType.NO_ERROR)
                    && (gsrmt.getTimeZoneDefinitions() != null) && (gsrmt.getTimeZoneDefinitions().getTimeZoneDefinition() != null)
                    && (gsrmt.getTimeZoneDefinitions().getTimeZoneDefinition().size() > 0)) {
                timeZoneDefinition = gsrmt.getTimeZoneDefinitions().getTimeZoneDefinition().get(0);
            }

            // If no definition is held at this point, a bare one carrying only the ID is created,
            // so later code always finds a definition with that ID.
            if (timeZoneDefinition == null) {
                timeZoneDefinition = new TimeZoneDefinitionType();
                timeZoneDefinition.setId(value);
            }

            // The ID is assigned last, inside the same locked block as the definition. If the
            // server call throws, timezoneId keeps its old value.
            timezoneId = value;
        }
    }

    /// <summary>
    /// Gets the server TimeZone IDs.
    /// </summary>
    /// <param name="options">The time zone IDs to obtain details about.</param>
    /// <returns>The array of timezone ID.</returns>
    @Override
    public String[] getServerTimeZoneIds(Iterable<String> options) {
        GetServerTimeZonesType s = new GetServerTimeZonesType();
        // A null or empty sequence adds no Ids element, because the NonEmptyArray type is only
        // created when at least one ID was collected. For example, ("A", "B") sends two IDs, while
        // () sends none.
        if (options != null) {
            List<String> timezoneIds = new List<String>();
            for (String item : options) {
                timezoneIds.add(item);
            }
            if (timezoneIds.size() > 0) {
                s.setIds(new NonEmptyArrayOfTimeZoneIdType());
                s.getIds().getId().addAll(timezoneIds);
            }
        }

        // Only the first response message is read, and it is cast directly. The reply must
        // therefore contain at least one message, and that message must be of this type.
        GetServerTimeZonesResponseMessageType response = (GetServerTimeZonesResponseMessageType) ((JAXBElement) getSoapMessageHandler().getServerTimeZones(s).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                    new Object[]{ObjectHelper.box(response.getResponseCode()), response.getMessageText()}));
        }

        // Starts as an empty array, so a reply without definitions returns zero IDs rather than
        // null. Otherwise IDs are copied in the server's order: three definitions give a
        // three-element array.
        String[] resId = new String[0];
        if (response.getTimeZoneDefinitions() != null && response.getTimeZoneDefinitions().getTimeZoneDefinition() != null) {
            resId = new String[response.getTimeZoneDefinitions().getTimeZoneDefinition().size()];
            int i = 0;
            for (TimeZoneDefinitionType tzd : response.getTimeZoneDefinitions().getTimeZoneDefinition()) {
                resId[i++] = tzd.getId();
            }
        }

        return resId;
    }

    @Override
    public String createDistributionList(ExchangeDistributionList contactGroup, MailAddressCollection members) {
        // A null group and a null or empty display name are both rejected before any request is
        // built or sent.
        if (contactGroup == null) {
            throw new AsposeArgumentNullException(EncodedStrings.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(contactGroup.getDisplayName())) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }

        CreateItemType createItemType = new CreateItemType();
        createItemType.setItems(new NonEmptyArrayOfAllItemsType());
        DistributionListType distributionListType = new DistributionListType();
        // The single distribution list is placed in the item array first, and its fields are
        // filled in afterwards. SAVE_ONLY stores the new item without sending anything.
        createItemType.getItems().getItemOrMessageOrCalendarItem().add(distributionListType);
        createItemType.setMessageDisposition(MessageDispositionType.SAVE_ONLY);

        distributionListType.setDisplayName(contactGroup.getDisplayName());
        // A null members collection leaves the Members element unset. Otherwise each address
        // becomes one member whose mailbox holds only the email address, and duplicate addresses
        // are added as separate members.
        if (members != null) {
            distributionListType.setMembers(new MembersListType());
            for (MailAddress groupMember : members) {
                MemberType memberType = new MemberType();
                distributionListType.getMembers().getMember().add(memberType);
                EmailAddressType emailAddressType = new EmailAddressType();
                memberType.setMailbox(emailAddressType);
                emailAddressType.setEmailAddress(groupMember.getAddress());
            }
        }

        // Reads the first response message. After the success check it is cast to
        // ItemInfoResponseMessageType to reach the created item.
        ResponseMessageType response = (ResponseMessageType) ((JAXBElement) getSoapMessageHandler().createItem(createItemType).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                    new Object[]{ObjectHelper.box(response.getResponseCode()), response.getMessageText()}));
        }

        ItemInfoResponseMessageType createItemResponse = (ItemInfoResponseMessageType) response;
        // The first item in the response is taken as the created list, which matches the single
        // item sent in the request.
        String id = ((ItemType) createItemResponse.getItems().getItemOrMessageOrCalendarItem().get(0)).getItemId().getId();
        String changeKey = ((ItemType) createItemResponse.getItems().getItemOrMessageOrCalendarItem().get(0)).getItemId().getChangeKey();
        // Writes the new ID and change key back into the caller's contactGroup, so that object
        // reflects the saved item. The ID is also returned.
        contactGroup.setId(id);
        contactGroup.setChangeKey(changeKey);
        return id;
    }

    @Override
    public ExchangeDistributionList[] listDistributionLists() {
        FindItemType findItemType = new FindItemType();
        // Searches only the top level of the distinguished Contacts folder, using the default item
        // shape.
        findItemType.setTraversal(ItemQueryTraversalType.SHALLOW);
        findItemType.setItemShape(new ItemResponseShapeType());
        findItemType.getItemShape().setBaseShape(DefaultShapeNamesType.DEFAULT);
        DistinguishedFolderIdType dfdtp = new DistinguishedFolderIdType();
        dfdtp.setId(DistinguishedFolderIdNameType.CONTACTS);
        findItemType.setParentFolderIds(new NonEmptyArrayOfBaseFolderIdsType());
        findItemType.getParentFolderIds().getFolderIdOrDistinguishedFolderId().add(dfdtp);

        // Restricts the search with an equality test on the item class. Only items whose class
        // equals the constant set below are returned.
        IsEqualToType isEqualToType = new IsEqualToType();
        findItemType.setRestriction(new RestrictionType());
        findItemType.getRestriction().getExistsOrExcludesOrIsEqualTo().add(isEqualToType);
        PathToUnindexedFieldType pathToUnindexedFieldType = new PathToUnindexedFieldType();
        pathToUnindexedFieldType.setFieldURI(UnindexedFieldURIType.ITEM_ITEM_CLASS);
        isEqualToType.setPath(Factory.createFieldURI(pathToUnindexedFieldType));
        isEqualToType.setFieldURIOrConstant(new FieldURIOrConstantType());
        isEqualToType.getFieldURIOrConstant().setConstant(new ConstantValueType());
        isEqualToType.getFieldURIOrConstant().getConstant().setValue(EncodedStrings.decode(new byte[]{}));

        // As in the other methods, only the first response message is examined, and a non-SUCCESS
        // class throws before any cast to FindItemResponseMessageType.
        ResponseMessageType ewsResposne = (ResponseMessageType) ((JAXBElement) getSoapMessageHandler().findItem(findItemType).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (ewsResposne.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}),
                    new Object[]{ObjectHelper.box(ewsResposne.getResponseCode()), ewsResposne.getMessageText()}));
        }

        FindItemResponseMessageType response = (FindItemResponseMessageType) ewsResposne;
        java.util.List items = response.getRootFolder().getItems().getItemOrMessageOrCalendarItem();
        // A missing items list gives an empty array, not null.
        if (items == null) {
            return new ExchangeDistributionList[0];
        }

        ExchangeDistributionList[] dLists = new ExchangeDistributionList[items.size()];

        for (int i = 0; i < items.size(); i++) {
            // Each item is cast to DistributionListType, which relies on the item class
            // restriction above to keep other contact items out. Only the display name, ID and
            // change key are copied; members are not fetched here.
            DistributionListType distributionListType = (DistributionListType) items.get(i);
            dLists[i] = new ExchangeDistributionList();
            dLists[i].setDisplayName(distributionListType.getDisplayName());
            dLists[i].setId(distributionListType.getItemId().getId());
            dLists[i].setChangeKey(distributionListType.getItemId().getChangeKey());
        }

        return dLists;
    }
}
