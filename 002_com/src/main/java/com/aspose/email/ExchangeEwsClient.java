/*
 * Implements EWS-backed Exchange operations for deleting and creating item attachments, emptying
 * folders, and reading or deleting inbox rules, on top of the shared client base class. Each
 * public operation builds a request object, sends it through getServiceBinding(), and turns a
 * non-success response into an ExchangeException carrying the server's response code and message
 * text. The folder-emptying and inbox-rule operations first check the server version cached by the
 * base class and refuse servers reporting version 14.0. Rules read from the server are converted
 * into library objects by toInboxRule and toRulePredicates, which map EWS enumerations to integer
 * codes and boolean conditions to bit flags.
 */
package com.aspose.email;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.EmptyFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.EmptyFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DeleteRuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FlaggedForActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfRequestAttachmentIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicatesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SensitivityChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

/**
 * Adds EWS request building and response checking; connection, binding, server version and
 * folder-id lookup all come from ExchangeClient2.
 */
class ExchangeEwsClient extends ExchangeClient2 implements IEWSClient {

    /**
     * Passes every argument unchanged to the base class, which holds the connection settings used
     * by getServiceBinding().
     */
    public ExchangeEwsClient(String exchangeUri, ICredentials credentials, WebProxy proxy, boolean acceptCookies, String userAgent, ServerVersionInfo versionInfo) {
        super(exchangeUri, credentials, proxy, acceptCookies, userAgent, versionInfo);
    }

    /**
     * Deletes all listed attachments in a single DeleteAttachment call; an empty iterable sends
     * nothing and returns quietly.
     */
    @Override
    protected void deleteAttachments(Iterable<RequestAttachmentIdType> attachmentIds) {
        DeleteAttachmentType deleteAttachments = new DeleteAttachmentType();
        deleteAttachments.setAttachmentIds(new NonEmptyArrayOfRequestAttachmentIdsType());
        // Ids are collected before the size check, so the emptiness test below reflects exactly
        // what the caller supplied.
        for (RequestAttachmentIdType attachmentId : attachmentIds) {
            deleteAttachments.getAttachmentIds().getAttachmentId().add(attachmentId);
        }
        // Skipping the call for zero ids avoids sending an empty id array to the server.
        if (deleteAttachments.getAttachmentIds() == null || deleteAttachments.getAttachmentIds().getAttachmentId().size() == 0) {
            return;
        }

        DeleteAttachmentResponseType deleteAttachmentsResponse = getServiceBinding().deleteAttachment(deleteAttachments);
        // Only the first response message is checked, so a failure reported for a later attachment
        // in a multi-id request does not raise here.
        if (EwsResponseHelper.getResponseMessage(deleteAttachmentsResponse, 0).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.convertToString(EwsResponseHelper.getResponseMessage(deleteAttachmentsResponse, 0).getResponseCode()), EwsResponseHelper.getResponseMessage(deleteAttachmentsResponse, 0).getMessageText()}));
        }
    }

    /**
     * Uploads the contact's photo and file attachments to the already-created contact item in one
     * CreateAttachment call; returns without a server call when there is neither photo data nor
     * any attachment.
     */
    @Override
    protected void createContactAttachments(ItemIdType contactItemid, Contact contact) {
        // A photo counts as present only when its data array is non-null and non-empty; an
        // attachment collection counts only when it holds at least one entry.
        if (((contact.getPhoto() == null || contact.getPhoto().getData() == null || contact.getPhoto().getData().length == 0) && (contact.getAttachments() == null || contact.getAttachments().size() <= 0))) {
            // no contact photo or attachments present
            return;
        }

        // Photo first, then attachments, in collection order; this list order becomes the order of
        // the request's attachment array.
        List<AttachmentType> fileAttachments = new List<AttachmentType>();

        if (contact.getPhoto() != null && contact.getPhoto().getData() != null && contact.getPhoto().getData().length > 0) {
            // The photo's file name starts from a base string and gets a suffix chosen by the
            // image format code; a code outside 0 to 4 matches no case and leaves the base string
            // as the name.
            String photoExt = StringDecoder.decode(new byte[]{});
            switch (contact.getPhoto().getPhotoImageFormat()) {
                case 0:
                    photoExt = StringHelper.concat(photoExt, StringDecoder.decode(new byte[]{}));
                    break;
                case 1:
                    photoExt = StringHelper.concat(photoExt, StringDecoder.decode(new byte[]{}));
                    break;
                case 2:
                    photoExt = StringHelper.concat(photoExt, StringDecoder.decode(new byte[]{}));
                    break;
                case 3:
                    photoExt = StringHelper.concat(photoExt, StringDecoder.decode(new byte[]{}));
                    break;
                case 4:
                    photoExt = StringHelper.concat(photoExt, StringDecoder.decode(new byte[]{}));
                    break;
            }

            FileAttachmentType fileAttachment = new FileAttachmentType();
            // Marking the attachment as the contact photo is what distinguishes it from an
            // ordinary file attachment on the server side.
            fileAttachment.setIsContactPhoto(true);
            fileAttachment.setContent(contact.getPhoto().getData());
            // The MIME type comes from the same format code used for the name suffix, so name and
            // content type stay consistent.
            fileAttachment.setContentType(MapiContactPhoto.mimeTypeOf(contact.getPhoto().getPhotoImageFormat()));
            fileAttachment.setName(photoExt);
            fileAttachments.addItem(fileAttachment);
        }
        if (contact.getAttachments() != null && contact.getAttachments().size() > 0) {
            for (Attachment attachment : contact.getAttachments()) {
                FileAttachmentType fileAttachment = new FileAttachmentType();
                // Precondition: each attachment's stream must be a MemoryStream, otherwise this
                // cast throws ClassCastException before any request is sent.
                fileAttachment.setContent(((MemoryStream) attachment.getStream()).toArray());
                fileAttachment.setName(attachment.getName());
                fileAttachment.setContentType(attachment.getContentType().getMediaType());
                fileAttachments.addItem(fileAttachment);
            }
        }

        // The list is copied into an array sized to its count because the request takes an array,
        // not the list type.
        AttachmentType[] attachmentsArray = new AttachmentType[fileAttachments.size()];
        fileAttachments.copyTo(attachmentsArray);

        CreateAttachmentType createAttachments = new CreateAttachmentType();
        createAttachments.setAttachments(attachmentsArray);
        createAttachments.setParentItemId(contactItemid);
        CreateAttachmentResponseType createAttachmentsResponse = getServiceBinding().createAttachment(createAttachments);

        // As in deleteAttachments, only the first response message decides success or failure.
        if (((ResponseMessageType) createAttachmentsResponse.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.convertToString(((ResponseMessageType) createAttachmentsResponse.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType) createAttachmentsResponse.getResponseMessages().getItems().get(0)).getMessageText()}));
        }
    }

    /**
     * Empties the folder addressed by folderUri; deleteOptions is a bit mask where bit 1 also
     * deletes subfolders and bit 2 selects hard delete instead of moving items to Deleted Items.
     */
    @Override
    public void emptyFolder(String folderUri, int deleteOptions) {
        // A null or empty URI is rejected before any version check or server call.
        if (StringHelper.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified", StringDecoder.decode(new byte[]{}));
        }

        // server version older than Exchange 2010 SP1 (14.1)
        if (getServerVersion() != null && getServerVersion().getMajorVersionSpecified() && getServerVersion().getMajorVersion().intValue() <= 14 && getServerVersion().getMinorVersionSpecified() && getServerVersion().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
        }

        EmptyFolderType emptyFolder = new EmptyFolderType();
        emptyFolder.setFolderIds(new BaseFolderIdType[1]);
        // getFolderId resolves the URI into the folder id form the request needs.
        emptyFolder.getFolderIds().add(getFolderId(folderUri));
        // Example: deleteOptions 3 sets subfolder deletion and hard delete; 0 leaves subfolders
        // alone and moves items to Deleted Items; 2 hard-deletes items but keeps subfolders.
        if ((deleteOptions & 1) > 0) {
            emptyFolder.setDeleteSubFolders(true);
        }
        emptyFolder.setDeleteType((deleteOptions & 2) > 0 ? DisposalType.HARD_DELETE : DisposalType.MOVE_TO_DELETED_ITEMS);

        EmptyFolderResponseType emptyFolderResponse = getServiceBinding().emptyFolder(emptyFolder);
        // A response with no messages is treated as success and the method returns without error.
        if (emptyFolderResponse.getResponseMessages() == null || emptyFolderResponse.getResponseMessages().getItems() == null || emptyFolderResponse.getResponseMessages().getItems().size() <= 0) {
            return;
        }

        if (((ResponseMessageType) emptyFolderResponse.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.convertToString(((ResponseMessageType) emptyFolderResponse.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType) emptyFolderResponse.getResponseMessages().getItems().get(0)).getMessageText()}));
        }
    }

    /**
     * Deletes one inbox rule by id, optionally in another mailbox given by SMTP address; a null or
     * empty rule id is rejected with an argument-null exception.
     */
    @Override
    public void deleteInboxRule(String ruleId, String mailboxSmtpEmailAddress) {
        if (StringHelper.isNullOrEmpty(ruleId)) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // server version older than Exchange 2010 SP1 (14.1)
        if (getServerVersion() != null && getServerVersion().getMajorVersionSpecified() && getServerVersion().getMajorVersion().intValue() <= 14 && getServerVersion().getMinorVersionSpecified() && getServerVersion().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
        }

        UpdateInboxRulesRequestType updateRules = new UpdateInboxRulesRequestType();
        // Requests removal of the Outlook rule blob along with the rule update.
        updateRules.setRemoveOutlookRuleBlob(true);
        // The mailbox address is sent only when non-empty; otherwise the request carries no
        // mailbox address.
        if (!StringHelper.isNullOrEmpty(mailboxSmtpEmailAddress)) {
            updateRules.setMailboxSmtpAddress(mailboxSmtpEmailAddress);
        }

        // The request carries exactly one operation, a delete operation whose rule id is set right
        // after it is added.
        updateRules.setOperations(new RuleOperationType[1]);
        updateRules.getOperations().add(new DeleteRuleOperationType());
        ((DeleteRuleOperationType) updateRules.getOperations().get(0)).setRuleId(ruleId);

        // getRuleErrorsMessage reduces the UpdateInboxRules response to error text; null or empty
        // text means the delete succeeded, anything else is thrown as the exception message.
        String ruleIds = getRuleErrorsMessage(getServiceBinding().updateInboxRules(updateRules));
        if (!StringHelper.isNullOrEmpty(ruleIds)) {
            throw new ExchangeException(ruleIds);
        }
    }

    /**
     * Reads all inbox rules for the current mailbox, or for the given SMTP address when it is
     * non-empty, and converts each one with toInboxRule.
     */
    @Override
    public InboxRule[] getInboxRules(String mailboxSmtpEmailAddress) {
        // server version older than Exchange 2010 SP1 (14.1)
        if (getServerVersion() != null && getServerVersion().getMajorVersionSpecified() && getServerVersion().getMajorVersion().intValue() <= 14 && getServerVersion().getMinorVersionSpecified() && getServerVersion().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
        }

        GetInboxRulesRequestType getInboxRules = new GetInboxRulesRequestType();
        if (!StringHelper.isNullOrEmpty(mailboxSmtpEmailAddress)) {
            getInboxRules.setMailboxSmtpAddress(mailboxSmtpEmailAddress);
        }
        GetInboxRulesResponseType getInboxRulesResponse = getServiceBinding().getInboxRules(getInboxRules);
        // Unlike the attachment calls, GetInboxRules reports success on the response object
        // itself, so its own response class is checked.
        if (getInboxRulesResponse.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.convertToString(getInboxRulesResponse.getResponseCode()), getInboxRulesResponse.getMessageText()}));
        }
        // A success response with no rule list yields an empty array rather than null, so callers
        // can iterate the result directly.
        if (getInboxRulesResponse.getInboxRules() == null) {
            return new InboxRule[0];
        }

        InboxRule[] rules = new InboxRule[getInboxRulesResponse.getInboxRules().size()];
        // Output order matches the server's rule order, one InboxRule per RuleType.
        for (int i = 0; i < rules.length; i++) {
            rules[i] = toInboxRule(getInboxRulesResponse.getInboxRules().get(i));
        }
        return rules;
    }

    /**
     * Converts one EWS rule into an InboxRule; a null rule throws an argument-null exception.
     * Actions, conditions and exceptions are set only when the server supplied them, so absent
     * parts stay at InboxRule's defaults.
     */
    InboxRule toInboxRule(RuleType rule) {
        if (rule == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        InboxRule inboxRule = new InboxRule();
        if (rule.getActions() != null) {
            inboxRule.setActions(parseRuleActions(rule.getActions()));
        }

        if (rule.getConditions() != null) {
            // Conditions and exceptions share the same predicate conversion, so both get identical
            // flag and code mappings.
            inboxRule.setConditions(toRulePredicates(rule.getConditions()));
        }

        inboxRule.setDisplayName(rule.getDisplayName());
        if (rule.getExceptions() != null) {
            inboxRule.setExceptions(toRulePredicates(rule.getExceptions()));
        }

        inboxRule.setEnabled(rule.isIsEnabled());
        // In-error and not-supported are true only when the server both marked the field as
        // specified and set it; an unspecified field reads as false.
        inboxRule.setInError(rule.isInErrorSpecified() && rule.isIsInError());
        inboxRule.setNotSupported(rule.isNotSupportedSpecified() && rule.isIsNotSupported());
        inboxRule.setPriority(rule.getPriority());
        inboxRule.setRuleId(rule.getRuleId());
        return inboxRule;
    }

    /**
     * Converts EWS rule predicates into RulePredicates: string lists are copied when present,
     * enumerations become integer codes with -1 for absent, addresses become MailAddress entries,
     * and boolean conditions become bits in one flag word. A null argument throws an argument-null
     * exception.
     */
    RulePredicates toRulePredicates(RulePredicatesType rulePredicate) {
        if (rulePredicate == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        RulePredicates rulePredicates = new RulePredicates();
        // Each list is copied only when the EWS side is non-null; absent lists leave the
        // RulePredicates collections as they were created.
        if (rulePredicate.getCategories() != null) {
            rulePredicates.getCategories().addRange(rulePredicate.getCategoriesA());
        }

        if (rulePredicate.getContainsBodyStrings() != null) {
            rulePredicates.containsBodyStrings().addRange(rulePredicate.getContainsBodyStringsA());
        }

        if (rulePredicate.getContainsHeaderStrings() != null) {
            rulePredicates.containsHeaderStrings().addRange(rulePredicate.getContainsHeaderStringsA());
        }

        if (rulePredicate.getContainsRecipientStrings() != null) {
            rulePredicates.containsRecipientStrings().addRange(rulePredicate.getContainsRecipientStringsA());
        }

        if (rulePredicate.getContainsSenderStrings() != null) {
            rulePredicates.containsSenderStrings().addRange(rulePredicate.getContainsSenderStringsA());
        }

        if (rulePredicate.getContainsSubjectOrBodyStrings() != null) {
            rulePredicates.containsSubjectOrBodyStrings().addRange(rulePredicate.getContainsSubjectOrBodyStringsA());
        }

        if (rulePredicate.getContainsSubjectStrings() != null) {
            rulePredicates.containsSubjectStrings().addRange(rulePredicate.getContainsSubjectStringsA());
        }

        if (rulePredicate.getFromConnectedAccounts() != null) {
            rulePredicates.getFromConnectedAccounts().addRange(rulePredicate.getFromConnectedAccountsA());
        }

        if (rulePredicate.getItemClasses() != null) {
            rulePredicates.getItemClasses().addRange(rulePredicate.getItemClassesA());
        }

        if (rulePredicate.getMessageClassifications() != null) {
            rulePredicates.getMessageClassifications().addRange(rulePredicate.getMessageClassificationsA());
        }

        // -1 marks "condition not set"; otherwise the value comes from getFlaggedForActionValue,
        // so 0 (ANY) stays distinct from absent.
        rulePredicates.setFlaggedForAction((rulePredicate.getFlaggedForAction() != null) ? getFlaggedForActionValue(rulePredicate.getFlaggedForAction()) : -1);

        if (rulePredicate.getFromAddresses() != null) {
            // Each EWS address becomes a MailAddress from its email address and display name,
            // keeping the server's order.
            for (EmailAddressType rulePredicateAddressType : rulePredicate.getFromAddresses().getAddress()) {
                rulePredicates.getFromAddresses().addMailAddress(new MailAddress(rulePredicateAddressType.getEmailAddress(), rulePredicateAddressType.getName(), true));
            }
        }

        if (rulePredicate.getSentToAddresses() != null) {
            for (EmailAddressType rulePredicateAddressType : rulePredicate.getSentToAddresses().getAddress()) {
                rulePredicates.getSentToAddresses().addMailAddress(new MailAddress(rulePredicateAddressType.getEmailAddress(), rulePredicateAddressType.getName(), true));
            }
        }

        // Importance and sensitivity follow the same rule: -1 when absent, otherwise the code from
        // the matching helper.
        rulePredicates.setImportance((rulePredicate.getImportance() != null) ? getImportanceValue(rulePredicate.getImportance()) : -1);

        rulePredicates.setSensitivity((rulePredicate.getSensitivity() != null) ? getSensitivityValue(rulePredicate.getSensitivity()) : -1);

        // Date and size ranges are converted by helpers from the base class and set only when
        // present.
        if (rulePredicate.getWithinDateRange() != null) {
            rulePredicates.setWithinDateRange(parseDateRange(rulePredicate.getWithinDateRange()));
        }

        if (rulePredicate.getWithinSizeRange() != null) {
            rulePredicates.setWithinSizeRange(parseSizeRange(rulePredicate.getWithinSizeRange()));
        }

        // each specified condition sets either its "is" bit or its "is not" bit
        if (rulePredicate.isApprovalRequestSpecified()) {
            // Flags accumulate with OR, so bits set by earlier conditions are kept. Example:
            // approval request specified as true (1) and encrypted specified as false (128) give a
            // flag word of 129.
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | (rulePredicate.isIsApprovalRequest() ? 1 : 2));
        }

        if (rulePredicate.isAutomaticForwardSpecified()) {
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | (rulePredicate.isIsAutomaticForward() ? 4 : 8));
        }

        if (rulePredicate.isAutomaticReplySpecified()) {
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | (rulePredicate.isIsAutomaticReply() ? 16 : 32));
        }

        if (rulePredicate.isEncryptedSpecified()) {
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | (rulePredicate.isIsEncrypted() ? 64 : 128));
        }

        if (rulePredicate.hasAttachmentsSpecified()) {
            // Attachments use a higher bit pair (65536/131072) than their position in this
            // sequence suggests; the bit values, not the check order, define the flag word.
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | (rulePredicate.isHasAttachments() ? 65536 : 131072));
        }

        if (rulePredicate.isMeetingRequestSpecified()) {
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | (rulePredicate.isIsMeetingRequest() ? 256 : 512));
        }

        if (rulePredicate.isMeetingResponseSpecified()) {
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | (rulePredicate.isIsMeetingResponse() ? 1024 : 2048));
        }

        if (rulePredicate.isNDRSpecified()) {
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | (rulePredicate.isIsNDR() ? 4096 : 8192));
        }

        // Not-sent-to-me has a single bit, set only when the field is specified and true; a
        // specified false value sets nothing, unlike the paired conditions above.
        if (rulePredicate.getNotSentToMeSpecified() && rulePredicate.isNotSentToMe()) {
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | 0x2000000);
        }

        if (rulePredicate.isPermissionControlledSpecified()) {
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | (rulePredicate.isIsPermissionControlled() ? 16384 : 32768));
        }

        if (rulePredicate.isReadReceiptSpecified()) {
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | (rulePredicate.isIsReadReceipt() ? 262144 : 524288));
        }

        if (rulePredicate.getSentCcMeSpecified()) {
            // Sent-cc-me and sent-only-to-me use bit pairs like the other conditions, so a
            // specified false sets the "is not" bit.
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | (rulePredicate.isSentCcMe() ? 67108864 : 134217728));
        }

        if (rulePredicate.getSentOnlyToMeSpecified()) {
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | (rulePredicate.isSentOnlyToMe() ? 268435456 : 536870912));
        }

        // Sent-to-me and sent-to-or-cc-me, like not-sent-to-me, each have one bit set only for a
        // specified true value.
        if (rulePredicate.getSentToMeSpecified() && rulePredicate.isSentToMe()) {
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | 0x1000000);
        }

        if (rulePredicate.getSentToOrCcMeSpecified() && rulePredicate.isSentToOrCcMe()) {
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | 0x40000000);
        }

        if (rulePredicate.isSignedSpecified()) {
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | (rulePredicate.isIsSigned() ? 1048576 : 2097152));
        }

        if (rulePredicate.isVoicemailSpecified()) {
            rulePredicates.setRulePredicateFlags(rulePredicates.getRulePredicateFlags() | (rulePredicate.isIsVoicemail() ? 4194304 : 8388608));
        }

        return rulePredicates;
    }

    /**
     * Maps the EWS flagged-for-action value to an integer code; note FORWARD maps to 5 and FYI to
     * 4, so the codes do not follow the case order. Any unlisted constant throws
     * IllegalArgumentException.
     */
    int getFlaggedForActionValue(FlaggedForActionType flaggedForAction) {
        switch (flaggedForAction) {
            case ANY: {
                return 0;
            }
            case CALL: {
                return 1;
            }
            case DO_NOT_FORWARD: {
                return 2;
            }
            case FOLLOW_UP: {
                return 3;
            }
            case FORWARD: {
                return 5;
            }
            case FYI: {
                return 4;
            }
            case NO_RESPONSE_NECESSARY: {
                return 6;
            }
            case READ: {
                return 7;
            }
            case REPLY: {
                return 8;
            }
            case REPLY_TO_ALL: {
                return 9;
            }
            case REVIEW: {
                return 10;
            }
            default: {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}));
            }
        }
    }

    /**
     * Maps importance to LOW 0, NORMAL 1, HIGH 2; callers pass only non-null values, since
     * switching on a null enum would throw NullPointerException.
     */
    int getImportanceValue(ImportanceChoicesType importance) {
        switch (importance) {
            case HIGH: {
                return 2;
            }
            case LOW: {
                return 0;
            }
            case NORMAL: {
                return 1;
            }
            default: {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}));
            }
        }
    }

    /**
     * Maps sensitivity to NORMAL 0, PERSONAL 1, PRIVATE 2, CONFIDENTIAL 3; any other constant
     * throws IllegalArgumentException.
     */
    int getSensitivityValue(SensitivityChoicesType sensitivity) {
        switch (sensitivity) {
            case CONFIDENTIAL: {
                return 3;
            }
            case NORMAL: {
                return 0;
            }
            case PERSONAL: {
                return 1;
            }
            case PRIVATE: {
                return 2;
            }
            default: {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}));
            }
        }
    }

}
