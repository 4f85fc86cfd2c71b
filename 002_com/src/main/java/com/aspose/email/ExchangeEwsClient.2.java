/*
 * Converts inbox rules between the client's model classes and the EWS service's generated schema
 * types, and sends requests that create or change a rule. The parse methods read service size
 * ranges, date ranges and rule actions into model objects, copying only the values the service
 * marks as specified. createInboxRule and updateInboxRule check the rule and the reported server
 * version, then send an UpdateInboxRules request built by buildCreateRuleRequest or
 * buildSetRuleRequest. Both builders convert the rule through toRuleType, which uses
 * toRulePredicatesType for conditions and exceptions. Model values left unset are held as
 * sentinels (-1 for enum codes, non-positive sizes, DateTime.MinValue for dates) and are left out
 * of outgoing types.
 */
package com.aspose.email;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfEmailAddressesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfStringsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CreateRuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FlaggedForActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleActionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicateDateRangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicateSizeRangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicatesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SensitivityChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetRuleOperationType;
import com.aspose.email.system.DateTime;

// EWS client. Converts inbox rules, predicates, actions and ranges to and from their service types,
// and builds rule update requests.
class ExchangeEwsClient extends ExchangeClient2 implements IEWSClient
{
    /// <param name="sizeRangeValue">Parsed size range type</param>
    SizeRange parseSizeRange(RulePredicateSizeRangeType sizeRangeValue)
    {
        // The parse methods and both public methods reject a null input before reading it, while
        // the to... conversion helpers below do no null check and depend on their callers having
        // done it.
        if(sizeRangeValue == null)
        {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // Each bound is copied only when its Specified flag is set. A service range with only a
        // maximum therefore yields a SizeRange whose minimum keeps its constructor default.
        SizeRange sizeRange = new SizeRange();
        if(sizeRangeValue.getMaximumSizeSpecified())
        {
            sizeRange.setMaximumSize(sizeRangeValue.getMaximumSize());
        }
        if(sizeRangeValue.getMinimumSizeSpecified())
        {
            sizeRange.setMinimumSize(sizeRangeValue.getMinimumSize());
        }
        return sizeRange;
    }

    /// <param name="dateRangeValue">Parsed date range type</param>
    DateRange parseDateRange(RulePredicateDateRangeType dateRangeValue)
    {
        if(dateRangeValue == null)
        {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        DateRange dateRange = new DateRange();
        // Start and end are handled independently and go through DateConverter.toDateTime, so an
        // open-ended range keeps the default for the missing side.
        if(dateRangeValue.getStartDateTimeSpecified())
        {
            dateRange.setStartDateTime(DateConverter.toDateTime(dateRangeValue.getStartDateTime()));
        }
        if(dateRangeValue.getEndDateTimeSpecified())
        {
            dateRange.setEndDateTime(DateConverter.toDateTime(dateRangeValue.getEndDateTime()));
        }
        return dateRange;
    }

    // -------------- Internal service methods --------------

    /// <summary>Creates rule actions from specified ruleActionType object.</summary>
    /// <param name="ruleActionType">Parsed rule actions type.</param>
    /// <returns>Object of inbox rule actions.</returns>
    RuleActions parseRuleActions(RuleActionsType ruleActionType)
    {
        if(ruleActionType == null)
        {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // The boolean actions below (delete, mark as read, permanent delete, stop processing
        // rules) become true only when the service both marks them specified and sets them true.
        // An unspecified flag reads as false, so "not sent" and "sent as false" cannot be told
        // apart afterwards.
        RuleActions ruleActions = new RuleActions();
        // assign categories
        if(ruleActionType.getAssignCategories() != null)
        {
            // The categories are added to the collection that RuleActions already exposes, not set
            // as a new collection.
            ruleActions.getAssignCategories().addRange(ruleActionType.getAssignCategoriesA());
        }
        // folder to copy
        if(ruleActionType.getCopyToFolder() != null)
        {
            // If the service sends both a FolderId and a DistinguishedFolderId, the distinguished
            // folder name wins because it is assigned second. A plain FolderId is turned into a
            // string by folderIdToString.
            if(ruleActionType.getCopyToFolder().getFolderId() != null)
            {
                ruleActions.setCopyToFolder(folderIdToString(ruleActionType.getCopyToFolder().getFolderId()));
            }
            if(ruleActionType.getCopyToFolder().getDistinguishedFolderId() != null)
            {
                ruleActions.setCopyToFolder(ruleActionType.getCopyToFolder().getDistinguishedFolderId().getId().value());
            }
        }
        // is delete
        ruleActions.setDelete(ruleActionType.getDeleteSpecified() && ruleActionType.isDelete());
        // forward as attachment to recipients
        if(ruleActionType.getForwardAsAttachmentToRecipients() != null)
        {
            // Each forward-as-attachment recipient becomes a MailAddress built from its address
            // and display name, and is appended in service order. An empty address list adds
            // nothing.
            for(EmailAddressType address: ruleActionType
                    .getForwardAsAttachmentToRecipients()
                    .getAddress())
            {
                MailAddressCollection addresses = ruleActions.getForwardAsAttachmentToRecipients();
                addresses.addMailAddress(new MailAddress(address.getEmailAddress(), address.getName(), true));
            }
        }
        // forward to recipients
        if(ruleActionType.getForwardToRecipients() != null)
        {
            // Forward recipients follow the same pattern: one MailAddress per service address,
            // appended to the rule's forward collection.
            for(EmailAddressType address: ruleActionType.getForwardToRecipients().getAddress())
            {
                MailAddressCollection addresses = ruleActions.getForwardToRecipients();
                addresses.addMailAddress(new MailAddress(address.getEmailAddress(), address.getName(), true));
            }
        }
        // redirect to recipients
        if(ruleActionType.getRedirectToRecipients() != null)
        {
            // Redirect recipients are converted the same way into the redirect collection.
            for(EmailAddressType address: ruleActionType.getRedirectToRecipients().getAddress())
            {
                MailAddressCollection addresses = ruleActions.getRedirectToRecipients();
                addresses.addMailAddress(new MailAddress(address.getEmailAddress(), address.getName(), true));
            }
        }
        // send sms alert to recipients
        if(ruleActionType.getSendSMSAlertToRecipients() != null)
        {
            // SMS alert recipients are converted the same way into their own collection.
            for(EmailAddressType address: ruleActionType.getSendSMSAlertToRecipients().getAddress())
            {
                MailAddressCollection addresses = ruleActions.getSendSMSAlertToRecipients();
                addresses.addMailAddress(new MailAddress(address.getEmailAddress(), address.getName(), true));
            }
        }
        // is mark as read
        ruleActions.setMarkAsRead(ruleActionType.getMarkAsReadSpecified() && ruleActionType.isMarkAsRead());
        // mark importance
        ruleActions
            .setMarkImportance(ruleActionType.getMarkImportance() != null ? getImportanceValue(ruleActionType.getMarkImportance()) : -1);

        // folder to move
        if(ruleActionType.getMoveToFolder() != null)
        {
            // The move target uses the same precedence as the copy target: a distinguished folder
            // name replaces any FolderId string set just before it.
            if(ruleActionType.getMoveToFolder().getFolderId() != null)
            {
                ruleActions.setMoveToFolder(folderIdToString(ruleActionType.getMoveToFolder().getFolderId()));
            }
            if(ruleActionType.getMoveToFolder().getDistinguishedFolderId() != null)
            {
                ruleActions.setMoveToFolder(ruleActionType.getMoveToFolder().getDistinguishedFolderId().getId().value());
            }
        }
        // is permanent delete
        ruleActions.setPermanentDelete(ruleActionType.getPermanentDeleteSpecified() && ruleActionType.isPermanentDelete());
        // server reply with message
        if(ruleActionType.getServerReplyWithMessage() != null)
        {
            // Only the item id of the reply message is kept, not the message content.
            ruleActions.setServerReplyWithMessage(ruleActionType.getServerReplyWithMessage().getId());
        }
        // is stop processing rules
        ruleActions.setStopProcessingRules(ruleActionType.getStopProcessingRulesSpecified() && ruleActionType.isStopProcessingRules());
        // Mark importance is set to -1 when the service sent none, the same sentinel
        // toRulePredicatesType treats as an unset enum code. Any other value comes from
        // getImportanceValue.
        return ruleActions;
    }


    /// <summary>Creates inbox rule.</summary>
    /// <param name="rule">Instance of inbox rule.</param>
    /// <param name="mailbox">SMTP address of the mailbox, if any.</param>
    @Override
    public void createInboxRule(InboxRule rule, String mailbox)
    {
        // The server version check runs only after the null check, and no request is sent if
        // either check fails.
        if(rule == null)
        {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // Only support for inbox rules starting at Exchange Server 2010 SP1
        if((getServerVersionInfo() != null) && (getServerVersionInfo().getMajorVersionSpecified()) &&
                (getServerVersionInfo().getMajorVersion().intValue() <= 14) &&
                (getServerVersionInfo().getMinorVersionSpecified()) &&
                (getServerVersionInfo().getMinorVersion().intValue() < 1))
        {
            // The check above refuses a server only when its version record exists, both major and
            // minor parts are specified, the major part is at most 14 and the minor part is 0. For
            // example, 14.0 is refused while 14.1 and 15.0 pass. A missing record or an
            // unspecified part skips the check.
            String msg = "This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}";
            throw new ExchangeException(StringHelper.format(msg, new Object[]{this.getVersionInfo()}));
        }

        // create rule
        String errMsg =
            getResponseError(getServiceBinding().updateInboxRules(buildCreateRuleRequest(mailbox, rule)));

        // getResponseError turns the service response into error text. Null or empty text means
        // success, and any other text is thrown as an ExchangeException, so a rejected rule
        // surfaces as an exception rather than a return value.
        if(!StringHelper.isNullOrEmpty(errMsg))
        {
            throw new ExchangeException(errMsg);
        }
    }

    /// <param name="userName">Mailbox SMTP address</param>
    /// <param name="inboxRule">Instance of inbox rule</param>
    UpdateInboxRulesRequestType buildCreateRuleRequest(String userName, InboxRule inboxRule)
    {
        // build the request and drop the Outlook rule blob
        UpdateInboxRulesRequestType request = new UpdateInboxRulesRequestType();
        // RemoveOutlookRuleBlob is set to true on every request built here, both create and set.
        request.setRemoveOutlookRuleBlob(true);
        // target mailbox if any
        if(!StringHelper.isNullOrEmpty(userName))
        {
            // With a null or empty mailbox argument, MailboxSmtpAddress is left unset on the
            // request.
            request.setMailboxSmtpAddress(userName);
        }

        // set operation
        request.setOperations(new RuleOperationType[1]);
        // The request carries a single create operation, which is read back at index 0 so the
        // converted rule can be attached to it.
        request.getOperations().add(new CreateRuleOperationType());
        ((CreateRuleOperationType)request.getOperations().get(0)).setRule(toRuleType(inboxRule));

        // The same InboxRule conversion feeds both create and set requests, so any change to
        // toRuleType affects both operations.
        return request;
    }

    /// <summary>Changes existing inbox rule.</summary>
    /// <param name="rule">Instance of inbox rule.</param>
    /// <param name="mailbox">SMTP address of the mailbox, if any.</param>
    @Override
    public void updateInboxRule(InboxRule rule, String mailbox)
    {
        // The checks mirror createInboxRule: null rule first, then the version gate, then the
        // request.
        if(rule == null)
        {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // Only support for inbox rules starting at Exchange Server 2010 SP1
        if((getServerVersionInfo() != null) && (getServerVersionInfo().getMajorVersionSpecified()) &&
                (getServerVersionInfo().getMajorVersion().intValue() <= 14) &&
                (getServerVersionInfo().getMinorVersionSpecified()) &&
                (getServerVersionInfo().getMinorVersion().intValue() < 1))
        {
            // This is the same version rule as in createInboxRule: only a specified major version
            // of at most 14 with minor version 0 is refused.
            String msg = "This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}";
            throw new ExchangeException(StringHelper.format(msg, new Object[]{this.getVersionInfo()}));
        }

        // update rule
        String errMsg =
            getResponseError(getServiceBinding()
                .updateInboxRules(buildSetRuleRequest(mailbox,
                    rule)));

        // As with creation, any non-empty error text from the response is raised as an
        // ExchangeException.
        if(!StringHelper.isNullOrEmpty(errMsg))
        {
            throw new ExchangeException(errMsg);
        }
    }

    /// <summary>Builds a request that changes an existing inbox rule.</summary>
    /// <param name="userName">Mailbox SMTP address</param>
    /// <param name="inboxRule">Instance of inbox rule.</param>
    UpdateInboxRulesRequestType buildSetRuleRequest(String userName, InboxRule inboxRule)
    {
        // build the request and drop the Outlook rule blob
        UpdateInboxRulesRequestType request = new UpdateInboxRulesRequestType();
        // This is identical to buildCreateRuleRequest except for the operation type placed in the
        // list.
        request.setRemoveOutlookRuleBlob(true);
        // target mailbox if any
        if(!StringHelper.isNullOrEmpty(userName))
        {
            request.setMailboxSmtpAddress(userName);
        }

        // set operation
        request.setOperations(new RuleOperationType[1]);
        // A SetRuleOperationType is used here instead of a create operation. The rule id copied by
        // toRuleType goes with the rule inside it.
        request.getOperations().add(new SetRuleOperationType());
        ((SetRuleOperationType)request.getOperations().get(0)).setRule(toRuleType(inboxRule));

        return request;
    }

    /// <param name="inboxRule">Instance of inbox rule</param>
    RuleType toRuleType(InboxRule inboxRule)
    {
        // Actions, conditions and exceptions are converted only when non-null, and the display
        // name only when non-empty. Enabled state, priority and rule id are always copied, so the
        // outgoing rule carries whatever id the InboxRule holds, including an unset one.
        RuleType rule = new RuleType();

        if(inboxRule.getActions() != null)
        {
            rule.setActions(convertRuleActions(inboxRule.getActions()));
        }
        if(inboxRule.getConditions() != null)
        {
            // Conditions and exceptions share the same converter, so both follow the same sentinel
            // and flag rules.
            rule.setConditions(toRulePredicatesType(inboxRule.getConditions()));
        }
        if(!StringHelper.isNullOrEmpty(inboxRule.getDisplayName()))
        {
            rule.setDisplayName(inboxRule.getDisplayName());
        }
        if(inboxRule.getExceptions() != null)
        {
            rule.setExceptions(toRulePredicatesType(inboxRule.getExceptions()));
        }
        rule.setIsEnabled(inboxRule.isEnabled());
        rule.setPriority(inboxRule.getPriority());
        rule.setRuleId(inboxRule.getRuleId());

        return rule;
    }

    // converts RulePredicates to the service's RulePredicatesType
    RulePredicatesType toRulePredicatesType(RulePredicates predicates)
    {
        // Each list predicate below is written only when it is non-null and non-empty. An empty
        // list therefore produces no element at all, rather than an empty string array.
        RulePredicatesType rulePredicatesType = new RulePredicatesType();

        if(predicates.getCategories() != null && predicates.getCategories().size() > 0)
        {
            rulePredicatesType.setCategories(new ArrayOfStringsType());
            for(String category: predicates.getCategories())
            {
                rulePredicatesType.getCategories().getString().add(category);
            }
        }

        if(predicates.containsBodyStrings() != null && predicates.containsBodyStrings().size() > 0)
        {
            rulePredicatesType.setContainsBodyStrings(new ArrayOfStringsType());
            for(String containsBodyString: predicates.containsBodyStrings())
            {
                rulePredicatesType.getContainsBodyStrings().getString().add(containsBodyString);
            }
        }

        if(predicates.containsHeaderStrings() != null && predicates.containsHeaderStrings().size() > 0)
        {
            rulePredicatesType.setContainsHeaderStrings(new ArrayOfStringsType());
            for(String containsHeaderString: predicates.containsHeaderStrings())
            {
                rulePredicatesType.getContainsHeaderStrings().getString().add(containsHeaderString);
            }
        }

        if(predicates.containsRecipientStrings() != null && predicates.containsRecipientStrings().size() > 0)
        {
            rulePredicatesType.setContainsRecipientStrings(new ArrayOfStringsType());
            for(String containsRecipientString: predicates.containsRecipientStrings())
            {
                rulePredicatesType.getContainsRecipientStrings().getString().add(containsRecipientString);
            }
        }

        if(predicates.containsSenderStrings() != null && predicates.containsSenderStrings().size() > 0)
        {
            rulePredicatesType.setContainsSenderStrings(new ArrayOfStringsType());
            for(String containsSenderString: predicates.containsSenderStrings())
            {
                rulePredicatesType.getContainsSenderStrings().getString().add(containsSenderString);
            }
        }

        if(predicates.containsSubjectOrBodyStrings() != null && predicates.containsSubjectOrBodyStrings().size() > 0)
        {
            rulePredicatesType.setContainsSubjectOrBodyStrings(new ArrayOfStringsType());
            for(String containsSubjectOrBodyString: predicates.containsSubjectOrBodyStrings())
            {
                rulePredicatesType.getContainsSubjectOrBodyStrings().getString().add(containsSubjectOrBodyString);
            }
        }

        if(predicates.containsSubjectStrings() != null && predicates.containsSubjectStrings().size() > 0)
        {
            rulePredicatesType.setContainsSubjectStrings(new ArrayOfStringsType());
            for(String containsSubjectString: predicates.containsSubjectStrings())
            {
                rulePredicatesType.getContainsSubjectStrings().getString().add(containsSubjectString);
            }
        }

        // An enum code is written only when it is not -1 and is a defined FlaggedForAction value.
        // An undefined number is skipped quietly here instead of reaching toFlaggedForActionType,
        // whose default case throws.
        if((predicates.getFlaggedForAction() != -1) && com.aspose.email.system.Enum.isDefined(com.aspose.email.internal.conversion.ObjectConverter.getType(FlaggedForAction.class), com.aspose.email.internal.conversion.ObjectConverter.box(predicates.getFlaggedForAction())))
        {
            rulePredicatesType.setFlaggedForAction(toFlaggedForActionType(predicates.getFlaggedForAction()));

        }

        if(predicates.getFromAddresses() != null && predicates.getFromAddresses().size() > 0)
        {
            rulePredicatesType.setFromAddresses(new ArrayOfEmailAddressesType());
            for(int i = 0; i < predicates.getFromAddresses().size(); i++)
            {
                // Sender addresses are read by index and converted one by one with
                // toEmailAddressType, keeping their order.
                rulePredicatesType.getFromAddresses().getAddress().add(toEmailAddressType(predicates.getFromAddresses().get_Item(i)));
            }
        }

        if(predicates.getFromConnectedAccounts() != null && predicates.getFromConnectedAccounts().size() > 0)
        {
            rulePredicatesType.setFromConnectedAccounts(new ArrayOfStringsType());
            for(String fromConnectedAccount: predicates.getFromConnectedAccounts())
            {
                rulePredicatesType.getFromConnectedAccounts().getString().add(fromConnectedAccount);
            }
        }

        // Importance uses the same guard: -1 or any code ImportanceChoices does not define leaves
        // the predicate unset.
        if((predicates.getImportance() != -1) && com.aspose.email.system.Enum.isDefined(com.aspose.email.internal.conversion.ObjectConverter.getType(ImportanceChoices.class), com.aspose.email.internal.conversion.ObjectConverter.box(predicates.getImportance())))
        {
            rulePredicatesType.setImportance(toImportanceChoicesType(predicates.getImportance()));

        }

        // Each yes/no condition is stored in the flags as a pair of bits: the lower bit means true
        // and the upper bit means false. The property is written only when either bit is set, and
        // its value is the lower bit. For example, flags 1<<17 writes HasAttachments false and
        // 1<<16 writes true. If both are set, the value is true. If neither is set, HasAttachments
        // stays absent.
        if((predicates.getRulePredicateFlags() & (1 << 16 | 1 << 17)) > 0)
        {
            rulePredicatesType.setHasAttachments((predicates.getRulePredicateFlags() & (1 << 16)) > 0);
        }

        // Bits 0 and 1 drive IsApprovalRequest with the same pair rule.
        if((predicates.getRulePredicateFlags() & (1 << 0 | 1 << 1)) > 0)
        {
            rulePredicatesType.setIsApprovalRequest((predicates.getRulePredicateFlags() & (1 << 0)) > 0);
        }

        // Bits 2 and 3 drive IsAutomaticForward.
        if((predicates.getRulePredicateFlags() & (1 << 2 | 1 << 3)) > 0)
        {
            rulePredicatesType.setIsAutomaticForward((predicates.getRulePredicateFlags() & (1 << 2)) > 0);
        }

        // Bits 4 and 5 drive IsAutomaticReply.
        if((predicates.getRulePredicateFlags() & (1 << 4 | 1 << 5)) > 0)
        {
            rulePredicatesType.setIsAutomaticReply((predicates.getRulePredicateFlags() & (1 << 4)) > 0);
        }

        // Bits 6 and 7 drive IsEncrypted.
        if((predicates.getRulePredicateFlags() & (1 << 6 | 1 << 7)) > 0)
        {
            rulePredicatesType.setIsEncrypted((predicates.getRulePredicateFlags() & (1 << 6)) > 0);
        }

        // Bits 8 and 9 drive IsMeetingRequest, and bits 10 and 11 below drive IsMeetingResponse.
        if((predicates.getRulePredicateFlags() & (1 << 8 | 1 << 9)) > 0)
        {
            rulePredicatesType.setIsMeetingRequest((predicates.getRulePredicateFlags() & (1 << 8)) > 0);
        }

        if((predicates.getRulePredicateFlags() & (1 << 10 | 1 << 11)) > 0)
        {
            rulePredicatesType.setIsMeetingResponse((predicates.getRulePredicateFlags() & (1 << 10)) > 0);
        }

        // Bits 12 and 13 drive IsNDR, and bits 14 and 15 below drive IsPermissionControlled. Bits
        // 16 and 17 were handled first, for attachments.
        if((predicates.getRulePredicateFlags() & (1 << 12 | 1 << 13)) > 0)
        {
            rulePredicatesType.setIsNDR((predicates.getRulePredicateFlags() & (1 << 12)) > 0);
        }

        if((predicates.getRulePredicateFlags() & (1 << 14 | 1 << 15)) > 0)
        {
            rulePredicatesType.setIsPermissionControlled((predicates.getRulePredicateFlags() & (1 << 14)) > 0);
        }

        // Bits 18 and 19 drive IsReadReceipt, bits 20 and 21 drive IsSigned, and bits 22 and 23
        // drive IsVoicemail.
        if((predicates.getRulePredicateFlags() & (1 << 18 | 1 << 19)) > 0)
        {
            rulePredicatesType.setIsReadReceipt((predicates.getRulePredicateFlags() & (1 << 18)) > 0);
        }

        if((predicates.getRulePredicateFlags() & (1 << 20 | 1 << 21)) > 0)
        {
            rulePredicatesType.setIsSigned((predicates.getRulePredicateFlags() & (1 << 20)) > 0);
        }

        if((predicates.getRulePredicateFlags() & (1 << 22 | 1 << 23)) > 0)
        {
            rulePredicatesType.setIsVoicemail((predicates.getRulePredicateFlags() & (1 << 22)) > 0);
        }

        // Bits 26 to 29 are read before bits 24 and 25. The order does not matter because each
        // pair writes only its own property.
        if((predicates.getRulePredicateFlags() & (1 << 26 | 1 << 27)) > 0)
        {
            rulePredicatesType.setSentCcMe((predicates.getRulePredicateFlags() & (1 << 26)) > 0);
        }

        if((predicates.getRulePredicateFlags() & (1 << 28 | 1 << 29)) > 0)
        {
            rulePredicatesType.setSentOnlyToMe((predicates.getRulePredicateFlags() & (1 << 28)) > 0);
        }

        // Bits 24 and 25 map to two different properties rather than one true/false value. Bit 24
        // writes SentToMe true; otherwise bit 25 alone writes NotSentToMe true. With both bits
        // set, only SentToMe is written.
        if((predicates.getRulePredicateFlags() & (1 << 24 | 1 << 25)) > 0)
        {
            if((predicates.getRulePredicateFlags() & (1 << 24)) > 0)
            {
                rulePredicatesType.setSentToMe(true);
            }
            else
            {
                rulePredicatesType.setNotSentToMe(true);
            }
        }

        // Bit 30 has no false partner, so SentToOrCcMe can only be written as true. No flag above
        // bit 30 is read.
        if((predicates.getRulePredicateFlags() & (1 << 30)) > 0)
        {
            rulePredicatesType.setSentToOrCcMe(true);
        }

        if(predicates.getItemClasses() != null && predicates.getItemClasses().size() > 0)
        {
            rulePredicatesType.setItemClasses(new ArrayOfStringsType());
            for(String itemClass: predicates.getItemClasses())
            {
                rulePredicatesType.getItemClasses().getString().add(itemClass);
            }
        }

        if(predicates.getMessageClassifications() != null && predicates.getMessageClassifications().size() > 0)
        {
            rulePredicatesType.setMessageClassifications(new ArrayOfStringsType());
            for(String messageClassification: predicates.getMessageClassifications())
            {
                rulePredicatesType.getMessageClassifications().getString().add(messageClassification);
            }
        }

        // Sensitivity follows the same -1 and isDefined guard as the other enum codes before
        // conversion.
        if((predicates.getSensitivity() != -1) && com.aspose.email.system.Enum.isDefined(com.aspose.email.internal.conversion.ObjectConverter.getType(SensitivityChoices.class), com.aspose.email.internal.conversion.ObjectConverter.box(predicates.getSensitivity())))
        {
            rulePredicatesType.setSensitivity(toSensitivityChoicesType(predicates.getSensitivity()));

        }

        if(predicates.getSentToAddresses() != null && predicates.getSentToAddresses().size() > 0)
        {
            rulePredicatesType.setSentToAddresses(new ArrayOfEmailAddressesType());
            for(int i = 0; i < predicates.getSentToAddresses().size(); i++)
            {
                // Recipient addresses are converted in order with toEmailAddressType, like the
                // sender list.
                rulePredicatesType.getSentToAddresses().getAddress().add(toEmailAddressType(predicates.getSentToAddresses()
                    .get_Item(i)));
            }
        }

        if(predicates.getWithinDateRange() != null)
        {
            // A range object is converted whenever it is non-null, even if none of its bounds is
            // set. In that case the range type is written with no bounds.
            rulePredicatesType.setWithinDateRange(toRulePredicateDateRangeType(predicates.getWithinDateRange()));
        }

        if(predicates.getWithinSizeRange() != null)
        {
            rulePredicatesType.setWithinSizeRange(toRulePredicateSizeRangeType(predicates.getWithinSizeRange()));
        }

        return rulePredicatesType;
    }

    /// <param name="flag">Action flag for flagged for action</param>
    FlaggedForActionType toFlaggedForActionType(int flag)
    {
        // FlaggedForAction codes 0 to 10 map in order to the service enum, from ANY to REVIEW. Any
        // other code throws IllegalArgumentException, which toRulePredicatesType avoids by
        // checking isDefined first.
        switch (flag)
        {
            case 0:
                return FlaggedForActionType.ANY;
            case 1:
                return FlaggedForActionType.CALL;
            case 2:
                return FlaggedForActionType.DO_NOT_FORWARD;
            case 3:
                return FlaggedForActionType.FOLLOW_UP;
            case 4:
                return FlaggedForActionType.FYI;
            case 5:
                return FlaggedForActionType.FORWARD;
            case 6:
                return FlaggedForActionType.NO_RESPONSE_NECESSARY;
            case 7:
                return FlaggedForActionType.READ;
            case 8:
                return FlaggedForActionType.REPLY;
            case 9:
                return FlaggedForActionType.REPLY_TO_ALL;
            case 10:
                return FlaggedForActionType.REVIEW;
            default:
                throw new java.lang.IllegalArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    /// <param name="importanceType">One of the importance type value {Low, Normal, High}</param>
    ImportanceChoicesType toImportanceChoicesType(int importanceType)
    {
        // Codes 0, 1 and 2 map to LOW, NORMAL and HIGH. Anything else, including the -1 unset
        // sentinel, throws, so callers must screen the code first.
        switch (importanceType)
        {
            case 0:
                return ImportanceChoicesType.LOW;
            case 1:
                return ImportanceChoicesType.NORMAL;
            case 2:
                return ImportanceChoicesType.HIGH;
            default:
                throw new java.lang.IllegalArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    /// <param name="sensitivityType">One of the sensitivity type value {Normal, Personal, Private, Confidential}</param>
    SensitivityChoicesType toSensitivityChoicesType(int sensitivityType)
    {
        // Codes 0 to 3 map to NORMAL, PERSONAL, PRIVATE and CONFIDENTIAL. Other codes throw.
        switch (sensitivityType)
        {
            case 0:
                return SensitivityChoicesType.NORMAL;
            case 1:
                return SensitivityChoicesType.PERSONAL;
            case 2:
                return SensitivityChoicesType.PRIVATE;
            case 3:
                return SensitivityChoicesType.CONFIDENTIAL;
            default:
                throw new java.lang.IllegalArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    /// <param name="sizeRange">Instance of {@link SizeRange}</param>
    RulePredicateSizeRangeType toRulePredicateSizeRangeType(SizeRange sizeRange)
    {
        // Only positive sizes are written, so 0 or a negative bound means no limit on that side.
        // For example, maximum 0 and minimum 1024 produce a type with only MinimumSize set. This
        // differs from parseSizeRange, which uses the service's Specified flags instead.
        RulePredicateSizeRangeType rulePredicateSizeRangeType = new RulePredicateSizeRangeType();

        if(sizeRange.getMaximumSize() > 0)
        {
            rulePredicateSizeRangeType.setMaximumSize(sizeRange.getMaximumSize());
        }

        if(sizeRange.getMinimumSize() > 0)
        {
            rulePredicateSizeRangeType.setMinimumSize(sizeRange.getMinimumSize());
        }

        return rulePredicateSizeRangeType;
    }

    /// <param name="dateRange">Instance of {@link DateRange}</param>
    RulePredicateDateRangeType toRulePredicateDateRangeType(DateRange dateRange)
    {
        // DateTime.MinValue marks an unset bound and is left out. Any other start or end is passed
        // to DateConverter.fromDateTime as a Clone of the range's value.
        RulePredicateDateRangeType rulePredicateDateRangeType = new RulePredicateDateRangeType();

        if(DateTime.op_Inequality(dateRange.getStartDateTime(), DateTime.MinValue))
        {
            rulePredicateDateRangeType.setStartDateTime(DateConverter.fromDateTime(dateRange.getStartDateTime().Clone()));
        }

        if( DateTime.op_Inequality(dateRange.getEndDateTime(), DateTime.MinValue))
        {
            rulePredicateDateRangeType.setEndDateTime(DateConverter.fromDateTime(dateRange.getEndDateTime().Clone()));
        }

        return rulePredicateDateRangeType;
    }

}
