/*
 * Translates library objects (inbox rule actions, mail-tip options, user configurations) into EWS
 * schema request types and turns EWS responses back into library objects or exceptions.
 * getMailTips builds a GetMailTipsType, sends it through the binding from getServiceBinding,
 * checks the response class, then maps each returned item through convertMailTips, which relies on
 * convertOutOfOfficeMailTip and getMailTipsTypeValue. createUserConfiguration and
 * updateUserConfiguration differ only in the request wrapper; both build the payload with
 * toUserConfigurationType, which converts hashtable entries through toDictionaryObjectType and
 * drops entries it cannot type. convertRuleActions and getRuleErrorsMessage cover the outgoing and
 * returning sides of an inbox-rule update.
 */
package com.aspose.email;

import com.aspose.email.internal.common.ByteHelper;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.convert.ObjectConverter;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MailTipsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfEmailAddressesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfRecipientsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfStringsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleActionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationErrorType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleValidationErrorType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectTypesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.DictionaryEntry;

/** 
 <p>Implements EWS specific wrappers for Exchange client.</p>
*/
class ExchangeEwsClient extends ExchangeClient2 implements IEWSClient {
	/**
	 * Builds a RuleActionsType from a RuleActions object. Each optional collection or id is copied
	 * only when it is non-null and non-empty, so absent actions stay unset in the schema object
	 * instead of becoming empty elements. ruleActions itself must not be null, because it is
	 * dereferenced at once.
	 */
	RuleActionsType convertRuleActions(RuleActions ruleActions) {

		RuleActionsType actionsType = new RuleActionsType();

		if (ruleActions.getAssignCategories() != null && ruleActions.getAssignCategories().size() > 0) {
			actionsType.setAssignCategories(new ArrayOfStringsType());
			for (String str : ruleActions.getAssignCategories()) {
				actionsType.getAssignCategories().getString().add(str);
			}
		}

		// The folder string goes through toBaseFolderIdType, and the result is stored as FolderId
		// or DistinguishedFolderId depending on its runtime class. If it is neither, CopyToFolder
		// remains an empty TargetFolderIdType.
		if (!StringHelper.isNullOrEmpty(ruleActions.getCopyToFolder())) {
			actionsType.setCopyToFolder(new TargetFolderIdType());
			BaseFolderIdType baseFolderIdType = toBaseFolderIdType(ruleActions.getCopyToFolder());
			if (baseFolderIdType instanceof FolderIdType) {
				actionsType.getCopyToFolder().setFolderId((FolderIdType) baseFolderIdType);
			}
			if (baseFolderIdType instanceof DistinguishedFolderIdType) {
				actionsType.getCopyToFolder().setDistinguishedFolderId((DistinguishedFolderIdType) baseFolderIdType);
			}
		}

		// The Delete, MarkAsRead, PermanentDelete and StopProcessingRules flags are copied without
		// any check, unlike the collection and folder actions.
		actionsType.setDelete(ruleActions.getDelete());

		if (ruleActions.getForwardAsAttachmentToRecipients() != null && ruleActions.getForwardAsAttachmentToRecipients().size() > 0) {
			actionsType.setForwardAsAttachmentToRecipients(new ArrayOfEmailAddressesType());
			// Recipients are converted one by one through toEmailAddressType in index order, so
			// the schema list keeps the caller's order.
			for (int i = 0; i < ruleActions.getForwardAsAttachmentToRecipients().size(); i++) {
				actionsType.getForwardAsAttachmentToRecipients().getAddress().add(toEmailAddressType(ruleActions.getForwardAsAttachmentToRecipients().get_Item(i)));
			}
		}

		if (ruleActions.getForwardToRecipients() != null && ruleActions.getForwardToRecipients().size() > 0) {
			actionsType.setForwardToRecipients(new ArrayOfEmailAddressesType());
			for (int i = 0; i < ruleActions.getForwardToRecipients().size(); i++) {
				actionsType.getForwardToRecipients().getAddress().add(toEmailAddressType(ruleActions.getForwardToRecipients().get_Item(i)));
			}
		}

		actionsType.setMarkAsRead(ruleActions.getMarkAsRead());
		// The value -1 means "not set". Any other value must also pass Enum.isDefined for
		// ImportanceChoices before it reaches toImportanceChoicesType. A value outside the enum
		// leaves MarkImportance unset rather than failing.
		if (ruleActions.getMarkImportance() != -1 && com.aspose.email.system.Enum.isDefined(ObjectConverter.typeOf(ImportanceChoices.class), ObjectConverter.boxInt(ruleActions.getMarkImportance()))) {
			actionsType.setMarkImportance(toImportanceChoicesType(ruleActions.getMarkImportance()));
		}
		// Uses the same pattern as CopyToFolder: the runtime class of the converted id decides
		// which slot of the TargetFolderIdType is filled.
		if (!StringHelper.isNullOrEmpty(ruleActions.getMoveToFolder())) {
			actionsType.setMoveToFolder(new TargetFolderIdType());
			BaseFolderIdType baseFolderIdType = toBaseFolderIdType(ruleActions.getMoveToFolder());
			if (baseFolderIdType instanceof FolderIdType) {
				actionsType.getMoveToFolder().setFolderId((FolderIdType) baseFolderIdType);
			}
			if (baseFolderIdType instanceof DistinguishedFolderIdType) {
				actionsType.getMoveToFolder().setDistinguishedFolderId((DistinguishedFolderIdType) baseFolderIdType);
			}
		}
		actionsType.setPermanentDelete(ruleActions.getPermanentDelete());

		if (ruleActions.getRedirectToRecipients() != null && ruleActions.getRedirectToRecipients().size() > 0) {
			actionsType.setRedirectToRecipients(new ArrayOfEmailAddressesType());
			for (int i = 0; i < ruleActions.getRedirectToRecipients().size(); i++) {
				actionsType.getRedirectToRecipients().getAddress().add(toEmailAddressType(ruleActions.getRedirectToRecipients().get_Item(i)));
			}
		}
		// SMS alert recipients are converted through toEmailAddressType, the same way as the
		// forwarding and redirect lists.
		if (ruleActions.getSendSMSAlertToRecipients() != null && ruleActions.getSendSMSAlertToRecipients().size() > 0) {
			actionsType.setSendSMSAlertToRecipients(new ArrayOfEmailAddressesType());
			for (int i = 0; i < ruleActions.getSendSMSAlertToRecipients().size(); i++) {
				actionsType.getSendSMSAlertToRecipients().getAddress().add(toEmailAddressType(ruleActions.getSendSMSAlertToRecipients().get_Item(i)));
			}
		}
		// The reply template is referred to only by item id. The caller's string becomes the Id
		// unchanged.
		if (!StringHelper.isNullOrEmpty(ruleActions.getServerReplyWithMessage())) {
			actionsType.setServerReplyWithMessage(new ItemIdType());
			actionsType.getServerReplyWithMessage().setId(ruleActions.getServerReplyWithMessage());
		}
		actionsType.setStopProcessingRules(ruleActions.getStopProcessingRules());

		return actionsType;
	}

	/** 
	 Generates rule errors message
	 
	 @param response
	*/
	String getRuleErrorsMessage(UpdateInboxRulesResponseType response) {
		// Returns null when the response carries no rule operation errors, so a caller can test
		// for null to learn whether anything failed. Otherwise, for each operation error it
		// appends its operation index. For each validation error it appends the field URI, the
		// field value, the error code and the error message, then ends a line.
		if (response.getRuleOperationErrors() != null && response.getRuleOperationErrors().size() > 0) {
			TextBuilder msg = new TextBuilder();
			for (RuleOperationErrorType error : response.getRuleOperationErrors().getRuleOperationError()) {
				msg.appendFormat(TextDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.boxInt(error.getOperationIndex()) });
				if (error.getValidationErrors() != null && error.getValidationErrors().size() > 0) {
					msg.appendFormat(TextDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.boxInt(error.getOperationIndex()) });
					for (RuleValidationErrorType ruleValidationError : error.getValidationErrors().getError()) {
						msg.appendFormat(TextDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.boxEnum(ruleValidationError.getFieldURI()) });
						// The field value and error message are optional and are skipped when null
						// or empty, so no blank slot is formatted.
						if (!StringHelper.isNullOrEmpty(ruleValidationError.getFieldValue())) {
							msg.appendFormat(TextDecoder.decode(new byte[] {}), new Object[] { ruleValidationError.getFieldValue() });
						}
						msg.appendFormat(TextDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.boxEnum(ruleValidationError.getErrorCode()) });
						if (!StringHelper.isNullOrEmpty(ruleValidationError.getErrorMessage())) {
							msg.appendFormat(TextDecoder.decode(new byte[] {}), new Object[] { ruleValidationError.getErrorMessage() });
						}
						msg.appendLine();
					}
				}
			}
			return msg.toString();
		} else {
			return null;
		}
	}

	/** 
	 Gets mail tips for the given recipients.
	*/
	@Override
	public MailTips[] getMailTips(GetMailTipsOptions options) {
		// options is required; a null argument raises AsposeArgumentNullException before any
		// request is built.
		if (options == null) {
			throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
		}
		GetMailTipsType request = new GetMailTipsType();
		// Exactly one mail-tips name is requested: the int from getMailTipsRequested is turned
		// into its MailTipsType enum name by getMailTipsTypeName.
		request.getMailTipsRequested().add(getMailTipsTypeName(options.getMailTipsRequested()));
		request.setSendingAs(toEmailAddressType(options.getSendingAs()));
		request.setRecipients(new ArrayOfRecipientsType());
		// getRecipients is dereferenced without a null check, so options must carry a recipient
		// collection. Addresses are added in index order.
		for (int i = 0; i < options.getRecipients().size(); i++) {
			request.getRecipients().getMailbox().add(toEmailAddressType(options.getRecipients().get_Item(i)));
		}

		GetMailTipsResponseMessageType response = this.getServiceBinding().getMailTips(request);
		// Any response class other than SUCCESS raises ExchangeException built from the response
		// code and message text. No partial results are returned.
		if (response.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.boxEnum(response.getResponseCode()), response.getMessageText() }));
		}

		ArrayList tips = new ArrayList();
		// A null ResponseMessages produces an empty array rather than null. Each item's MailTips
		// goes through convertMailTips, which throws if the server omitted it.
		if (response.getResponseMessages() != null) {
			for (MailTipsResponseMessageType item : response.getResponseMessages().getMailTipsResponseMessageType()) {
				tips.addItem(convertMailTips(item.getMailTips()));
			}
		}

		// The untyped ArrayList is copied into a MailTips[] in the same order the server returned
		// the messages.
		return ObjectConverter.cast(tips.toArray(ObjectConverter.typeOf(MailTips.class)), MailTips[].class);
	}

	/**
	 * Maps the int value to its MailTipsType constant name through the shared Enum helper.
	 * getMailTipsTypeValue below is the reverse mapping, used for pending mail tips.
	 */
	String getMailTipsTypeName(int mailTipsType) {
		return com.aspose.email.system.Enum.getName(MailTipsType.class, mailTipsType);
	}

	long getMailTipsTypeValue(String type) {
		return com.aspose.email.system.Enum.getValue(MailTipsType.class, type);
	}

	/**
	 * Each nullable Boolean in the server object becomes two properties: the value, with null read
	 * as false, and a Has flag recording whether the server sent it at all. For example, a null
	 * isMailboxFull gives MailboxFull false and HasMailboxFull false, while TRUE sets both to
	 * true. This lets callers tell a false value from an absent one.
	 */
	MailTips convertMailTips(com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailTips item) {
		if (item == null) {
			throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
		}
		MailTips tips = new MailTips();
		tips.setCustomMailTip(item.getCustomMailTip());
		tips.setDeliveryRestricted(item.isDeliveryRestricted() == null ? false : item.isDeliveryRestricted());
		tips.setHasDeliveryRestricted(item.isDeliveryRestricted() != null);
		tips.setInvalidRecipient(item.isInvalidRecipient() == null ? false : item.isInvalidRecipient());
		tips.setHasInvalidRecipient(item.isInvalidRecipient() != null);
		tips.setModerated(item.isIsModerated() == null ? false : item.isIsModerated());
		tips.setHasModerated(item.isIsModerated() != null);
		tips.setMailboxFull(item.isMailboxFull() == null ? false : item.isMailboxFull());
		tips.setHasMailboxFull(item.isMailboxFull() != null);
		// Counts and sizes are copied only when present, so otherwise MailTips keeps its own
		// defaults for them.
		if (item.getExternalMemberCount() != null) {
			tips.setExternalMemberCount(item.getExternalMemberCount());
		}
		if (item.getMaxMessageSize() != null) {
			tips.setMaxMessageSize(item.getMaxMessageSize());
		}
		if (item.getOutOfOffice() != null) {
			tips.setOutOfOffice(convertOutOfOfficeMailTip(item.getOutOfOffice()));
		}
		// Only the first pending mail-tips name is kept. getMailTipsTypeValue turns it back into
		// its enum value, and the long result is narrowed to int.
		if (item.getPendingMailTips() != null && item.getPendingMailTips().size() > 0) {
			tips.setPendingMailTip((int) getMailTipsTypeValue(item.getPendingMailTips().get(0)));
		}
		if (item.getRecipientAddress() != null) {
			// The recipient is rebuilt as a MailAddress from the returned email address and
			// display name.
			tips.setRecipientAddress(new MailAddress(item.getRecipientAddress().getEmailAddress(), item.getRecipientAddress().getName()));
		}
		if (item.getTotalMemberCount() != null) {
			tips.setTotalMemberCount(item.getTotalMemberCount());
		}
		return tips;
	}

	/**
	 * Converts the server's out-of-office tip. The reply body and the duration each stay null when
	 * the server object lacks them, and both are passed to the OutOfOfficeMailTip constructor
	 * either way. The duration's start and end times go through DateConverter.toDateTime.
	 */
	OutOfOfficeMailTip convertOutOfOfficeMailTip(com.aspose.email.microsoft.schemas.exchange.services._2006.types.OutOfOfficeMailTip oof) {
		if (oof == null) {
			throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
		}
		ReplyBody body = null;
		DateRange duration = null;
		if (oof.getReplyBody() != null) {
			body = new ReplyBody(oof.getReplyBody().getMessage(), "");
		}
		if (oof.getDuration() != null) {
			duration = new DateRange(DateConverter.toDateTime(oof.getDuration().getStartTime()), DateConverter.toDateTime(oof.getDuration().getEndTime()));
		}
		return new OutOfOfficeMailTip(body, duration);
	}

	@Override
	public void createUserConfiguration(UserConfiguration userConfiguration) {
		// A null configuration is rejected before any request is built. On success, the method
		// returns without a value.
		if (userConfiguration == null) {
			throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
		}
		CreateUserConfigurationResponseType response = this.getServiceBinding().createUserConfiguration(toCreateUserConfigurationType(userConfiguration));
		// Only the first response message is inspected. A class other than SUCCESS raises
		// ExchangeException with that message's response code and text.
		if (((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.boxEnum(((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getMessageText() }));
		}
	}

	/**
	 * Wraps the shared UserConfigurationType in a create request. toUpdateUserConfigurationType
	 * does the same for updates, so both operations send identical payloads.
	 */
	CreateUserConfigurationType toCreateUserConfigurationType(UserConfiguration userConfiguration) {
		CreateUserConfigurationType request = new CreateUserConfigurationType();
		request.setUserConfiguration(toUserConfigurationType(userConfiguration));
		return request;
	}

	@Override
	public void updateUserConfiguration(UserConfiguration userConfiguration) {
		// Mirrors createUserConfiguration: it sends an update request and checks the first
		// response message the same way.
		if (userConfiguration == null) {
			throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
		}
		UpdateUserConfigurationResponseType response = this.getServiceBinding().updateUserConfiguration(toUpdateUserConfigurationType(userConfiguration));
		if (((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.boxEnum(((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getMessageText() }));
		}
	}

	UpdateUserConfigurationType toUpdateUserConfigurationType(UserConfiguration userConfiguration) {
		UpdateUserConfigurationType request = new UpdateUserConfigurationType();
		request.setUserConfiguration(toUserConfigurationType(userConfiguration));
		return request;
	}

	/**
	 * Copies binary and XML data only when non-null, and always sets the configuration name. The
	 * item id is set only for a non-empty id, so a configuration without an id is sent without an
	 * ItemId element.
	 */
	UserConfigurationType toUserConfigurationType(UserConfiguration userConfiguration) {
		UserConfigurationType configuration = new UserConfigurationType();
		if (userConfiguration.getBinaryData() != null) {
			configuration.setBinaryData(userConfiguration.getBinaryData());
		}
		if (userConfiguration.getXmlData() != null) {
			configuration.setXmlData(userConfiguration.getXmlData());
		}

		configuration.setUserConfigurationName(toUserConfigurationNameType(userConfiguration.getUserConfigurationName()));
		if (!StringHelper.isNullOrEmpty(userConfiguration.getId())) {
			configuration.setItemId(new ItemIdType());
			configuration.getItemId().setId(userConfiguration.getId());
		}
		if (userConfiguration.getHashtable() != null && userConfiguration.getHashtable().size() > 0) {
			final ArrayList list = new ArrayList();
			// An entry is kept only when both its key and its value map to a supported dictionary
			// type. toDictionaryObjectType returns null otherwise, and the entry is skipped
			// silently. For example, a String key with a Double value is dropped, because Double
			// matches no branch.
			for (DictionaryEntry item : (Iterable<DictionaryEntry>) userConfiguration.getHashtable()) {
				UserConfigurationDictionaryEntryType dictionaryEntryType = new UserConfigurationDictionaryEntryType();
				dictionaryEntryType.setDictionaryKey(toDictionaryObjectType((Object) item.getKey()));
				if (dictionaryEntryType.getDictionaryKey() == null) {
					continue;
				}
				dictionaryEntryType.setDictionaryValue(toDictionaryObjectType((Object) item.getValue()));
				if (dictionaryEntryType.getDictionaryValue() == null) {
					continue;
				}
				list.addItem(dictionaryEntryType);
			}
			// The Dictionary element is created only if at least one entry survived. A hashtable
			// holding only unsupported types therefore sends no Dictionary at all.
			if (list.size() > 0) {
				configuration.setDictionary(new UserConfigurationDictionaryType());
				configuration.getDictionary().getDictionaryEntry().addAll(list);
			}
		}
		return configuration;
	}

	/**
	 * Tags a value with its EWS dictionary type and its string form(s). Branches are tested in a
	 * fixed order, and the first match wins. Anything unmatched yields null, which
	 * toUserConfigurationType treats as "skip this entry".
	 */
	static UserConfigurationDictionaryObjectType toDictionaryObjectType(Object item) {
		UserConfigurationDictionaryObjectType dictionaryObjectType = new UserConfigurationDictionaryObjectType();
		if (ObjectConverter.isInstanceOf(item, DateTime.class)) {
			dictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.DATE_TIME);
			// The DateTime is converted to universal time before formatting, so the stored text
			// does not depend on the local time zone.
			dictionaryObjectType.getValue().add(ObjectConverter.unbox(item, DateTime.class).toUniversalTime().toString(""));
		} else if (ObjectConverter.isInstanceOf(item, Boolean.class)) {
			dictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.BOOLEAN);
			// The text is lower-cased, so Boolean.TRUE is stored as "true".
			dictionaryObjectType.getValue().add(StringHelper.toLower(item.toString()));
		} else if (ObjectConverter.isInstanceOf(item, Byte.class)) {
			dictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.BYTE);
			dictionaryObjectType.getValue().add(item.toString());
		} else if (ObjectConverter.isInstanceOf(item, String.class)) {
			dictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.STRING);
			dictionaryObjectType.getValue().add((String) item);
		} else if (ObjectConverter.isInstanceOf(item, Integer.class) || ObjectConverter.isInstanceOf(item, Short.class)) {
			dictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.INTEGER_32);
			dictionaryObjectType.getValue().add(item.toString());
		} else if (ObjectConverter.isInstanceOf(item, Long.class) && ((Long) item).longValue() >= 0 && ((Long) item).longValue() <= 0xFFFFFFFFL) {
			dictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.UNSIGNED_INTEGER_32);
			dictionaryObjectType.getValue().add(item.toString());
		} else if (ObjectConverter.isInstanceOf(item, Long.class)) {
			dictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.INTEGER_64);
			dictionaryObjectType.getValue().add(item.toString());
		} else if (ObjectConverter.isInstanceOf(item, String[].class)) {
			dictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.STRING_ARRAY);
			for (String item2 : (String[]) item) {
				dictionaryObjectType.getValue().add(item2);
			}
		} else if (ObjectConverter.isInstanceOf(item, byte[].class)) {
			// Each byte becomes a separate Value string via ByteHelper.toString, in order. An
			// empty array yields the ByteArray type with no values.
			dictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.BYTE_ARRAY);
			if (item != null) {
				final byte[] bytes = (byte[]) item;
				for (int j = 0; j < bytes.length; j++) {
					dictionaryObjectType.getValue().add(ByteHelper.toString(bytes[j]));
				}
			}
		} else {
			// Returning null here is the signal toUserConfigurationType uses to drop the entry
			// instead of failing.
			return null;
		}
		return dictionaryObjectType;
	}

}
