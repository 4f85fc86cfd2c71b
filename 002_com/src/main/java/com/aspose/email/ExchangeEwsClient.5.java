package com.aspose.email;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationActionTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfApplyConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;

// Exchange Web Services client: conversation actions (read state, copy, move, delete and find).
class ExchangeEwsClient extends ExchangeClient2 implements IEWSClient {


	/**
	 * Set a conversation's read state
	 * 
	 * @param conversationId
	 *            Specifies the conversation to be acted upon.
	 * @param contextFolderId
	 *            Specifies the target folder or containing folder of the items
	 *            to be updated.
	 * @param isRead
	 *            Read state to set for the conversation. Specify true if the
	 *            conversation is read; otherwise, set to false.
	 */
	@Override
	public void setConversationReadState(String conversationId, String contextFolderId, boolean isRead) {
		if (StringHelper.isNullOrEmpty(conversationId))
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));

		// check the server version
		if (getServerVersion() != null && getServerVersion().getMajorVersion() != null
				&& getServerVersion().getMajorVersion() <= 14 && getServerVersion().getMinorVersion() != null
				&& getServerVersion().getMinorVersion() < 1)
			throw new ExchangeException(
					StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
							new Object[]{getVersionInfo()}));

		ApplyConversationActionType applyConvActionType = new ApplyConversationActionType();
		applyConvActionType.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());

		ConversationActionType convActionType = new ConversationActionType();
		applyConvActionType.getConversationActions().getConversationAction().add(convActionType);

		convActionType.setAction(ConversationActionTypeType.SET_READ_STATE);
		convActionType.setConversationId(new ItemIdType());
		convActionType.getConversationId().setId(conversationId);

		if (!StringHelper.isNullOrEmpty(contextFolderId)) {
			convActionType.setContextFolderId(new TargetFolderIdType());
			BaseFolderIdType baseFolderId = parseFolderId(contextFolderId);
			if (baseFolderId instanceof FolderIdType) {
				// folder id is a regular folder id
				convActionType.getContextFolderId().setFolderId((FolderIdType) baseFolderId);
			}

			if (baseFolderId instanceof DistinguishedFolderIdType) {
				// folder id is a distinguished id
				convActionType.getContextFolderId()
						.setDistinguishedFolderId((DistinguishedFolderIdType) baseFolderId);
			}
		}
		convActionType.setIsRead(isRead);

		ApplyConversationActionResponseType resp = getService().invoke(applyConvActionType);
		if (resp.getResponseMessages() != null
				&& resp.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null
				&& resp.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
						.size() > 0) {
			if (ResponseMessageHelper.getResponseMessage(resp, 0).getResponseClass() != ResponseClassType.SUCCESS) {
				throw new ExchangeException(
						StringHelper.format(StringDecoder.decode(new byte[]{}),
								new Object[]{ObjectConverter.convert(ResponseMessageHelper.getResponseMessage(resp, 0).getResponseCode()),
										ResponseMessageHelper.getResponseMessage(resp, 0).getMessageText()}));
			}
		}
	}

	/**
	 * Copy the items in a conversation to another folder.
	 * 
	 * @param conversationId
	 *            Specifies the conversation to be acted upon.
	 * @param contextFolderId
	 *            Specifies the target folder or containing folder of the items
	 *            to be updated.
	 * @param destinationFolderId
	 *            Specifies the target folder to which to copy the items.
	 */
	@Override
	public void copyConversationItems(String conversationId, String contextFolderId, String destinationFolderId) {
		if (StringHelper.isNullOrEmpty(conversationId))
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));

		if (StringHelper.isNullOrEmpty(destinationFolderId))
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));

		// check the server version
		if (getServerVersion() != null && getServerVersion().getMajorVersion() != null
				&& getServerVersion().getMajorVersion() <= 14 && getServerVersion().getMinorVersion() != null
				&& getServerVersion().getMinorVersion() < 1)
			throw new ExchangeException(
					StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
							new Object[]{getVersionInfo()}));

		ApplyConversationActionType applyConvActionType = new ApplyConversationActionType();
		applyConvActionType.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());

		ConversationActionType convActionType = new ConversationActionType();
		applyConvActionType.getConversationActions().getConversationAction().add(convActionType);

		convActionType.setAction(ConversationActionTypeType.COPY);
		convActionType.setConversationId(new ItemIdType());
		convActionType.getConversationId().setId(conversationId);

		if (!StringHelper.isNullOrEmpty(contextFolderId)) {
			convActionType.setContextFolderId(new TargetFolderIdType());
			BaseFolderIdType baseFolderId = parseFolderId(contextFolderId);
			if (baseFolderId instanceof FolderIdType) {
				// folder id is a regular folder id
				convActionType.getContextFolderId().setFolderId((FolderIdType) baseFolderId);
			}

			if (baseFolderId instanceof DistinguishedFolderIdType) {
				// folder id is a distinguished id
				convActionType.getContextFolderId()
						.setDistinguishedFolderId((DistinguishedFolderIdType) baseFolderId);
			}
		}
		convActionType.setDestinationFolderId(new TargetFolderIdType());

		BaseFolderIdType baseFolderId1 = parseFolderId(destinationFolderId);
		if (baseFolderId1 instanceof FolderIdType) {
			// folder id is a regular folder id
			convActionType.getDestinationFolderId().setFolderId((FolderIdType) baseFolderId1);
		}

		if (baseFolderId1 instanceof DistinguishedFolderIdType) {
			// folder id is a distinguished id
			convActionType.getDestinationFolderId().setDistinguishedFolderId(
					(DistinguishedFolderIdType) baseFolderId1);

		}

		ApplyConversationActionResponseType resp = getService().invoke(applyConvActionType);
		if (resp.getResponseMessages() != null
				&& resp.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null
				&& resp.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
						.size() > 0) {
			if (ResponseMessageHelper.getResponseMessage(resp, 0).getResponseClass() != ResponseClassType.SUCCESS) {
				throw new ExchangeException(
						StringHelper.format(StringDecoder.decode(new byte[]{}),
								new Object[]{ObjectConverter.convert(ResponseMessageHelper.getResponseMessage(resp, 0).getResponseCode()),
										ResponseMessageHelper.getResponseMessage(resp, 0).getMessageText()}));
			}
		}
	}

	/**
	 * Move the items in a conversation to another folder.
	 * 
	 * @param conversationId
	 *            Specifies the conversation to be acted upon.
	 * @param contextFolderId
	 *            Specifies the target folder or containing folder of the items
	 *            to be updated.
	 * @param destinationFolderId
	 *            Specifies the target folder to which to move the items.
	 */
	@Override
	public void moveConversationItems(String conversationId, String contextFolderId, String destinationFolderId) {
		if (StringHelper.isNullOrEmpty(conversationId))
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));

		if (StringHelper.isNullOrEmpty(destinationFolderId))
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));

		// check the server version
		if (getServerVersion() != null && getServerVersion().getMajorVersion() != null
				&& getServerVersion().getMajorVersion() <= 14 && getServerVersion().getMinorVersion() != null
				&& getServerVersion().getMinorVersion() < 1)
			throw new ExchangeException(
					StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
							new Object[]{getVersionInfo()}));

		ApplyConversationActionType applyConvActionType = new ApplyConversationActionType();
		applyConvActionType.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());

		ConversationActionType convActionType = new ConversationActionType();
		applyConvActionType.getConversationActions().getConversationAction().add(convActionType);

		convActionType.setAction(ConversationActionTypeType.MOVE);
		convActionType.setConversationId(new ItemIdType());
		convActionType.getConversationId().setId(conversationId);

		if (!StringHelper.isNullOrEmpty(contextFolderId)) {
			convActionType.setContextFolderId(new TargetFolderIdType());
			BaseFolderIdType baseFolderId = parseFolderId(contextFolderId);
			if (baseFolderId instanceof FolderIdType) {
				// folder id is a regular folder id
				convActionType.getContextFolderId().setFolderId((FolderIdType) baseFolderId);
			}

			if (baseFolderId instanceof DistinguishedFolderIdType) {
				// folder id is a distinguished id
				convActionType.getContextFolderId()
						.setDistinguishedFolderId((DistinguishedFolderIdType) baseFolderId);
			}
		}
		convActionType.setDestinationFolderId(new TargetFolderIdType());

		BaseFolderIdType baseFolderId1 = parseFolderId(destinationFolderId);
		if (baseFolderId1 instanceof FolderIdType) {
			// folder id is a regular folder id
			convActionType.getDestinationFolderId().setFolderId((FolderIdType) baseFolderId1);
		}

		if (baseFolderId1 instanceof DistinguishedFolderIdType) {
			// folder id is a distinguished id
			convActionType.getDestinationFolderId().setDistinguishedFolderId(
					(DistinguishedFolderIdType) baseFolderId1);

		}

		ApplyConversationActionResponseType resp = getService().invoke(applyConvActionType);
		if (resp.getResponseMessages() != null
				&& resp.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null
				&& resp.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
						.size() > 0) {
			if (ResponseMessageHelper.getResponseMessage(resp, 0).getResponseClass() != ResponseClassType.SUCCESS) {
				throw new ExchangeException(
						StringHelper.format(StringDecoder.decode(new byte[]{}),
								new Object[]{ObjectConverter.convert(ResponseMessageHelper.getResponseMessage(resp, 0).getResponseCode()),
										ResponseMessageHelper.getResponseMessage(resp, 0).getMessageText()}));
			}
		}
	}

	/**
	 * Delete the items in a conversation, moving them to the Deleted Items
	 * folder.
	 * 
	 * @param conversationId
	 *            Specifies the conversation to be acted upon.
	 * @param contextFolderId
	 *            Specifies the target folder or containing folder of the items
	 *            to be updated.
	 */
	@Override
	public void deleteConversationItems(String conversationId, String contextFolderId) {
		if (StringHelper.isNullOrEmpty(conversationId))
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));

		// check the server version
		if (getServerVersion() != null && getServerVersion().getMajorVersion() != null
				&& getServerVersion().getMajorVersion() <= 14 && getServerVersion().getMinorVersion() != null
				&& getServerVersion().getMinorVersion() < 1)
			throw new ExchangeException(
					StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
							new Object[]{getVersionInfo()}));

		ApplyConversationActionType applyConvActionType = new ApplyConversationActionType();
		applyConvActionType.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());

		ConversationActionType convActionType = new ConversationActionType();
		applyConvActionType.getConversationActions().getConversationAction().add(convActionType);

		convActionType.setAction(ConversationActionTypeType.DELETE);
		convActionType.setConversationId(new ItemIdType());
		convActionType.getConversationId().setId(conversationId);
		convActionType.setDeleteType(DisposalType.MOVE_TO_DELETED_ITEMS);

		if (!StringHelper.isNullOrEmpty(contextFolderId)) {
			convActionType.setContextFolderId(new TargetFolderIdType());
			BaseFolderIdType baseFolderId = parseFolderId(contextFolderId);
			if (baseFolderId instanceof FolderIdType) {
				// folder id is a regular folder id
				convActionType.getContextFolderId().setFolderId((FolderIdType) baseFolderId);
			}

			if (baseFolderId instanceof DistinguishedFolderIdType) {
				// folder id is a distinguished id
				convActionType.getContextFolderId()
						.setDistinguishedFolderId((DistinguishedFolderIdType) baseFolderId);
			}
		}

		ApplyConversationActionResponseType resp = getService().invoke(applyConvActionType);
		if (resp.getResponseMessages() != null
				&& resp.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null
				&& resp.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()
						.size() > 0) {
			if (ResponseMessageHelper.getResponseMessage(resp, 0).getResponseClass() != ResponseClassType.SUCCESS) {
				throw new ExchangeException(
						StringHelper.format(StringDecoder.decode(new byte[]{}),
								new Object[]{ObjectConverter.convert(ResponseMessageHelper.getResponseMessage(resp, 0).getResponseCode()),
										ResponseMessageHelper.getResponseMessage(resp, 0).getMessageText()}));
			}
		}
	}

	/**
	 * Find the list of conversations on folder.
	 * 
	 * @param folderId
	 *            Specifies the folder in which to look for conversations.
	 * @return Returns the list of conversations.
	 */
	@Override
	public ExchangeConversation[] findConversations(String folderId) {
		if (StringHelper.isNullOrEmpty(folderId))
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));

		// check the server version
		if (getServerVersion() != null && getServerVersion().getMajorVersion() != null
				&& getServerVersion().getMajorVersion() <= 14 && getServerVersion().getMinorVersion() != null
				&& getServerVersion().getMinorVersion() < 1)
			throw new ExchangeException(
					StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
							new Object[]{getVersionInfo()}));

		IndexedPageViewType indexPageView = new IndexedPageViewType();
		indexPageView.setBasePoint(IndexBasePointType.BEGINNING);
		indexPageView.setOffset(0);

		FindConversationType findConvType = new FindConversationType();
		findConvType.setIndexedPageItemView(indexPageView);
		findConvType.setParentFolderId(new TargetFolderIdType());

		BaseFolderIdType baseFolderId = parseFolderId(folderId);
		if (baseFolderId instanceof FolderIdType) {
			// folder id is a regular folder id
			findConvType.getParentFolderId().setFolderId((FolderIdType) baseFolderId);
		}

		if (baseFolderId instanceof DistinguishedFolderIdType) {
			// folder id is a distinguished id
			findConvType.getParentFolderId().setDistinguishedFolderId((DistinguishedFolderIdType) baseFolderId);

		}

		FindConversationResponseMessageType resp = getService().invoke(findConvType);
		if (resp.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(
					StringHelper.format(StringDecoder.decode(new byte[]{}),
							new Object[]{ObjectConverter.convert(resp.getResponseCode()), resp.getMessageText()}));
		}

		if (resp.getConversations() == null) {
			return new ExchangeConversation[0];
		}

		ExchangeConversation[] conversationList = new ExchangeConversation[resp.getConversations()
				.getConversation().size()];
		for (int i = 0; i < conversationList.length; i++) {
			conversationList[i] = convertConversation((ConversationType) resp.getConversations().getConversation().get(i));
		}

		return conversationList;
	}

}
