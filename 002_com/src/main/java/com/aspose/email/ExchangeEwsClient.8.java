/*
 * Manages Exchange distribution lists through EWS: it deletes a list, reads its members, appends
 * or removes members, and expands a list by its address. Each method checks its arguments, builds
 * a JAXB request object, sends it through getExchangeService(), and throws ExchangeException with
 * the response code and text when the response class is not SUCCESS. The caller's
 * ExchangeDistributionList object is shared state. The fetch, add and remove calls write the
 * server's newest change key back into it, so the next request carries that key. Removing members
 * needs each member's EWS id, which only fetchDistributionList records, so a fetch must come
 * before a removal.
 */
package com.aspose.email;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AppendToItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DeleteItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DictionaryURIType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistributionListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MemberType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MembersListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseItemIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemChangeDescriptionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemChangesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToIndexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;

import javax.xml.bind.JAXBElement;

/**
 * Holds the distribution-list operations of the EWS client; each works through
 * getExchangeService() and the Factory helpers for field paths.
 */
class ExchangeEwsClient extends ExchangeClient2 implements IEWSClient {

    /**
     * Remove a distribution list from Exchange.
     *
     * @param distributionList the list to delete
     * @param deletePermanently true to delete hard, false to move it to deleted items
     */
    @Override
    public void deleteDistributionList(ExchangeDistributionList distributionList, boolean deletePermanently) {
        // A null list is rejected before any request object is built.
        if (distributionList == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        // The server finds the item by its id, so the id must be non-empty; the change key is
        // copied below without any check.
        if (StringHelper.isNullOrEmpty(distributionList.getId())) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        DeleteItemType request = new DeleteItemType();
        // When deletePermanently is true the list is hard-deleted; when false it is moved to the
        // Deleted Items folder.
        request.setDeleteType(deletePermanently ? DisposalType.HARD_DELETE : DisposalType.MOVE_TO_DELETED_ITEMS);
        request.setItemIds(new NonEmptyArrayOfBaseItemIdsType());
        ItemIdType id = new ItemIdType();
        id.setId(distributionList.getId());
        id.setChangeKey(distributionList.getChangeKey());
        // The one id goes into the id array, which the request type requires to be non-empty.
        request.getItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().add(id);
        // Every response message is checked, not only the first, and the first one that is not
        // SUCCESS throws with its response code turned into a string and its message text.
        for (JAXBElement<? extends ResponseMessageType> msg : getExchangeService().deleteItem(request).getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {
            ResponseMessageType respmsg = msg.getValue();
            // Any class other than SUCCESS counts as a failure, so an EWS warning also throws.
            if (respmsg.getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), ObjectConverter.convertToString(respmsg.getResponseCode()), respmsg.getMessageText()));
            }
        }
    }
    
    
    /**
     * Get the members of a distribution list from Exchange.
     *
     * @param distributionList the list to fetch
     * @return MailAddressCollection
     */
    @Override
    public MailAddressCollection fetchDistributionList(ExchangeDistributionList distributionList) {
        if (distributionList == null) {
            throw new   AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(distributionList.getId())) {
            throw new  AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        GetItemType request = new GetItemType();
        request.setItemShape(new ItemResponseShapeType());
        // ALL_PROPERTIES is asked for so that the reply includes the member list and the item id
        // with its change key, both read below.
        request.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        request.setItemIds(new NonEmptyArrayOfBaseItemIdsType());
        ItemIdType itemid = new ItemIdType();
        // The id object is added before its value is set; the list holds that same object, so
        // setting the id afterwards still reaches the request. No change key is sent, so the fetch
        // works whatever key the caller's object holds.
        request.getItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().add(itemid);
        itemid.setId(distributionList.getId());
        // Only the first response message is read, matching the single id sent.
        ResponseMessageType respmessage = getExchangeService().getItem(request).getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0).getValue();
        if (respmessage.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new   ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), ObjectConverter.convertToString(respmessage.getResponseCode()), respmessage.getMessageText()));
        }
        // A successful GetItem reply is an ItemInfoResponseMessageType, and the first item in it
        // answers the one id sent.
        ItemType itemMessage = ((ItemInfoResponseMessageType) respmessage).getItems().getItemOrMessageOrCalendarItem().get(0);
        if (itemMessage == null) {
            throw new ExchangeException(StringDecoder.decode(new byte[]{}));
        }
        // An id that names an existing item of another kind, such as a plain message, fails here
        // instead of at the cast below.
        if (!(ObjectConverter.isInstanceOf(itemMessage, DistributionListType.class))) {
            throw new ExchangeException(StringHelper.concat(new String[] {}));
        }
        MailAddressCollection list2 = new MailAddressCollection();
        DistributionListType temp = (DistributionListType) itemMessage;
        // The server's current change key is stored on the caller's object, so later add or remove
        // calls send an up-to-date key.
        distributionList.setChangeKey(temp.getItemId().getChangeKey());
        // A list with no members element gives back an empty collection instead of failing.
        if (temp.getMembers() != null) {
            for (MemberType member : temp.getMembers().getMember()) {
                EmailAddressType emailaddress = member.getMailbox();
                MailAddress address = new MailAddress(emailaddress.getEmailAddress());
                // The member key is kept as the address's EWS id; deleteFromDistributionList needs
                // it to name that member, so addresses to remove should come from this method.
                address.getId().setEWSId(member.getKey());
                list2.addItem(address);
            }
        }
        return list2;
    }
    
    
    /**
     * Add email addresses to ExchangeDistributionList.
     *
     * @param distributionList the list to update
     * @param members the addresses to add
     */
    @Override
    public void addToDistributionList(ExchangeDistributionList distributionList, MailAddressCollection members) {
        if (distributionList == null) {
            throw new   AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (members == null) {
            throw new   AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(distributionList.getId())) {
            throw new  AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        // An empty collection is rejected before any request is built, so no empty update is ever
        // sent.
        if (members.size() == 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        UpdateItemType request = new UpdateItemType();
        // With ALWAYS_OVERWRITE the server applies the change even when the sent change key is
        // older than the item's current one.
        request.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
        request.setItemChanges(new NonEmptyArrayOfItemChangesType());
        ItemChangeType change = new ItemChangeType();
        request.getItemChanges().getItemChange().add(change);
        ItemIdType itemid = new ItemIdType();
        itemid.setId(distributionList.getId());
        itemid.setChangeKey(distributionList.getChangeKey());
        change.setItemId(itemid);
        change.setUpdates(new NonEmptyArrayOfItemChangeDescriptionsType());
        // One append field carries all new members. Its path is the members field, and its value
        // is a DistributionListType that holds only the members being added.
        AppendToItemFieldType appenditemfield = new AppendToItemFieldType();
        change.getUpdates().getAppendToItemFieldOrSetItemFieldOrDeleteItemField().add(appenditemfield);
        PathToUnindexedFieldType pathtofield = new PathToUnindexedFieldType();
        pathtofield.setFieldURI(UnindexedFieldURIType.DISTRIBUTIONLIST_MEMBERS);
        appenditemfield.setPath(Factory.createFieldURI(pathtofield));
        DistributionListType distrlist = new DistributionListType();
        distrlist.setMembers(new MembersListType());
        appenditemfield.setDistributionList(distrlist);
        // Only the address string of each MailAddress is sent. For example, three addresses give
        // three MemberType entries under the one append.
        for (MailAddress address : members) {
            MemberType member = new MemberType();
            distrlist.getMembers().getMember().add(member);
            EmailAddressType emailaddress = new EmailAddressType();
            member.setMailbox(emailaddress);
            emailaddress.setEmailAddress(address.getAddress());
        }
        // A single item change was sent, so only the first response message is read.
        ResponseMessageType respmessage = getExchangeService().updateItem(request).getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0).getValue();
        if (respmessage.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new    ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), ObjectConverter.convertToString(respmessage.getResponseCode()), respmessage.getMessageText()));
        }
        // The update gives the item a new change key; reading it back keeps the caller's object in
        // step with the server.
        ItemType itemmessage = ((ItemInfoResponseMessageType) respmessage).getItems().getItemOrMessageOrCalendarItem().get(0);
        distributionList.setChangeKey(itemmessage.getItemId().getChangeKey());
    }

    
    /**
     * Delete email addresses from ExchangeDistributionList.
     *
     * @param distributionList the list to update
     * @param members the members to remove; each needs its EWS id
     */
    @Override
    public void deleteFromDistributionList(ExchangeDistributionList distributionList, MailAddressCollection members) {
        if (distributionList == null) {
            throw new   AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(distributionList.getId())) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        // An empty collection is rejected before a request is built.
        if (members.size() == 0) {
            throw new  AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        UpdateItemType request = new UpdateItemType();
        request.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
        request.setItemChanges(new NonEmptyArrayOfItemChangesType());
        ItemChangeType change = new ItemChangeType();
        request.getItemChanges().getItemChange().add(change);
        ItemIdType itemid = new ItemIdType();
        itemid.setId(distributionList.getId());
        itemid.setChangeKey(distributionList.getChangeKey());
        change.setItemId(itemid);
        change.setUpdates(new NonEmptyArrayOfItemChangeDescriptionsType());
        // Each member gets its own DeleteItemField that points at one indexed member entry. For
        // example, two addresses give two deletions inside the same item change.
        for (MailAddress address : members) {
            DeleteItemFieldType deleteitemfield = new DeleteItemFieldType();
            change.getUpdates().getAppendToItemFieldOrSetItemFieldOrDeleteItemField().add(deleteitemfield);
            PathToIndexedFieldType pathtofield = new PathToIndexedFieldType();
            // A member without an EWS id throws while the request is still being built, so nothing
            // is sent and no member is removed.
            if (StringHelper.isNullOrEmpty(address.getId().getEWSId())) {
                throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
            }
            // The EWS id recorded by fetchDistributionList is the index that picks out which
            // member entry to delete.
            pathtofield.setFieldIndex(address.getId().getEWSId());
            pathtofield.setFieldURI(DictionaryURIType.DISTRIBUTIONLIST_MEMBERS_MEMBER);
            deleteitemfield.setPath(Factory.createIndexedFieldURI(pathtofield));
        }
        // The request carries one item change, so the first response message holds its result.
        ResponseMessageType respmessage = getExchangeService().updateItem(request).getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0).getValue();
        if (respmessage.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new    ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), ObjectConverter.convertToString(respmessage.getResponseCode()), respmessage.getMessageText()));
        }
        // The item is returned with its new change key, which is stored back on the caller's
        // object just as addToDistributionList does.
        ItemType itemmessage = ((ItemInfoResponseMessageType) respmessage).getItems().getItemOrMessageOrCalendarItem().get(0);
        distributionList.setChangeKey(itemmessage.getItemId().getChangeKey());
    }


    /**
     * Expand distribution list.
     *
     * @param mailAddress the address of the distribution list
     * @return MailAddressCollection
     */
    @Override
    public MailAddressCollection expandDistributionList(MailAddress mailAddress) {
        if (mailAddress == null) {
            throw new   AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(mailAddress.getAddress())) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        // ExpandDL names the list by its email address, not by an item id, so no
        // ExchangeDistributionList or earlier fetch is needed.
        ExpandDLType request = new ExpandDLType();
        EmailAddressType email = new EmailAddressType();
        email.setEmailAddress(mailAddress.getAddress());
        request.setMailbox(email);
        // Only the first response message is read, matching the single mailbox in the request.
        ResponseMessageType respmessage = getExchangeService().expandDL(request).getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0).getValue();
        if (respmessage.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), ObjectConverter.convertToString(respmessage.getResponseCode()), respmessage.getMessageText()));
        }
        // A successful ExpandDL reply is an ExpandDLResponseMessageType, and its expansion lists
        // one mailbox per member.
        java.util.List<EmailAddressType> addresses = ((ExpandDLResponseMessageType) respmessage).getDLExpansion().getMailbox();
        // A null mailbox list is treated as a failure and not as an empty list.
        if (addresses == null) {
            throw new ExchangeException(StringDecoder.decode(new byte[]{}));
        }
        MailAddressCollection result = new MailAddressCollection();
        // Only the email address of each entry is copied. No EWS id is set here, unlike in
        // fetchDistributionList.
        for (EmailAddressType entry : addresses) {
            result.addItem(new MailAddress(entry.getEmailAddress()));
        }
        return result;
    }
}
