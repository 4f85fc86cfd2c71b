package de.cynenex.bea.application.dto.rest;

import lombok.Getter;
import lombok.Setter;

/**
 * The server's settings for handling messages and attachments.
 */
@Getter
@Setter
public class MessageConfigurationDTO
{

  private int attachmentHandlingNoRetries;

  private int attachmentHandlingNoThreads;

  private int attachmentSignatureVerifyNoThreads;

  private int maxNoAttachmentsPerContainer;

  private int maxSizeAttachmentsPerContainerKB;

  private int thresholdForAttachmentBulkLogic;

  private boolean clientIncludeAdditionalAttachmentBase64InOSCIMessageForExport;

  private boolean clientIncludeAdditionalAttachmentBase64InOSCIMessageForVerify;

  private int initializationVectorLengthForSendingMessages;
}
