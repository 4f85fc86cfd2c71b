package de.drariren.bea.kswtoolkit;

import de.cynenex.bea.application.dto.rest.AttachmentContainerDTO;
import de.cynenex.bea.application.dto.rest.AttachmentDTO;
import de.cynenex.bea.application.dto.rest.AttachmentValidationReportDTO;
import de.cynenex.bea.application.dto.rest.AuthConfigurationDTO;
import de.cynenex.bea.application.dto.rest.ClientSecurityLoginConfigurationDTO;
import de.cynenex.bea.application.dto.rest.CodelistDTO;
import de.cynenex.bea.application.dto.rest.FetchEgvpProcessCardDTO;
import de.cynenex.bea.application.dto.rest.FolderOverviewDTO;
import de.cynenex.bea.application.dto.rest.IdentityDTO;
import de.cynenex.bea.application.dto.rest.JournalDTO;
import de.cynenex.bea.application.dto.rest.LogEntriesDTO;
import de.cynenex.bea.application.dto.rest.MessageConfigurationDTO;
import de.cynenex.bea.application.dto.rest.MessageDTO;
import de.cynenex.bea.application.dto.rest.MessageExportDTO;
import de.cynenex.bea.application.dto.rest.PostboxUserPermissionLightDTO;
import de.cynenex.bea.application.dto.rest.ProcessCardDTO;
import de.cynenex.bea.application.dto.rest.ProcessCardListDTO;
import de.cynenex.bea.application.dto.rest.RecipientDTO;
import de.cynenex.bea.application.dto.rest.RecipientListDTO;
import de.cynenex.bea.application.dto.rest.RegisterPostboxDTO;
import de.cynenex.bea.application.dto.rest.SecurityTokenCheckDTO;
import de.cynenex.bea.application.dto.rest.SecurityTokenDTO;
import de.cynenex.bea.application.dto.rest.SessionKeyDTO;
import de.cynenex.bea.application.dto.rest.SignPrivilegeRequestDTO;
import de.cynenex.bea.application.dto.rest.SignedPrivilegeDTO;
import de.cynenex.bea.application.dto.rest.SpeedFileDTO;
import de.cynenex.bea.application.dto.rest.TicketDTO;
import de.cynenex.bea.application.dto.rest.UploadSpeedDTO;
import de.cynenex.bea.application.dto.rest.VerificationConfigDTO;
import de.cynenex.bea.application.dto.rest.VerificationResultDTO;
import de.drariren.bea.beaToolkit.communication.Communicator;
import de.drariren.bea.beaToolkit.exceptions.BeaException;

import java.util.List;
import java.util.Map;

/**
 * Implementation of a communicator used by the beA-Toolkit.
 */
public class KSWCommunicatorImpl implements Communicator {

  /**
   * All delegated calls go to this customer implementation. It is set once in the constructor and
   * never replaced.
   */
  private KSWCommunicator communicator;

  /**
   * Constructor.
   * 
   * @param communicator
   *          a valid KSWCommunicator
   */
  public KSWCommunicatorImpl(KSWCommunicator communicator) {
    // No null check: a null communicator is accepted here and fails with a NullPointerException
    // only on the first delegated call.
    this.communicator = communicator;
  }

  /**
   * Implementation of the loadCertificate action.
   * 
   * @param safeID
   *          safeID
   * @param sessionID
   *          sessionID
   * @return byte[] certificate
   */
  @Override
  public byte[] loadCertificate(String safeID, String sessionID) throws BeaException {
    // The call is passed through unchanged: the result and any BeaException come straight from the
    // customer communicator.
    return communicator.loadCertificate(safeID, sessionID);
  }

  /**
   * Implementation of the loadIdentity action.
   * 
   * @param safeID
   *          safeID
   * @param sessionID
   *          sessionID
   * @return IdentityDTO identityDTO
   */
  @Override
  public IdentityDTO loadIdentity(String safeID, String sessionID) throws BeaException {
    return communicator.loadIdentity(safeID, sessionID);
  }

  /**
   * Implementation of the loadAttachment action.
   * 
   * @param messageID
   *          messageID
   * @param attachmentID
   *          attachmentID
   * @param sessionID
   *          sessionID
   * @return AttachmentDTO attachmentDTO
   */
  @Override
  public AttachmentDTO loadAttachment(String messageID, String attachmentID, String sessionID) throws BeaException {
    // Only loadCertificate, loadIdentity, loadVerificationConfig, loadMessageConfig and
    // checkSecurityTokens reach the customer communicator. Every other method here always throws
    // BeaException without reading its arguments, so any toolkit step that needs one of them fails
    // with that exception.
    throw new BeaException("Not IMPLEMENTED in KSW");

  }

  /**
   * Implementation of the loadSignatureFilesForAttachment action.
   * 
   * @param messageId
   *          messageId
   * @param attachmentIds
   *          attachmentIds
   * @param sessionId
   *          sessionId
   * @return AttachmentContainerDTO attachmentContainerDTO
   */
  @Override
  public AttachmentContainerDTO loadSignatureFilesForAttachment(String messageId, String attachmentIds, String sessionId)
      throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the loadVerificationConfig action.
   * 
   * @param sessionID
   *          sessionID
   * @return VerificationConfigDTO verificationConfigDTO
   */
  @Override
  public VerificationConfigDTO loadVerificationConfig(String sessionID) throws BeaException {
    // Forwarded without changes; unlike loadMessageConfig, no defaults are applied to the result.
    return communicator.loadVerificationConfig(sessionID);
  }

  /**
   * Implementation of the loadMessageConfig action.
   * 
   * @param sessionID
   *          sessionID
   * @return MessageConfigurationDTO messageConfigurationDTO
   */
  @Override
  public MessageConfigurationDTO loadMessageConfig(String sessionID) throws BeaException {
    // The customer communicator must return a non-null configuration, because every field below is
    // read without a null check. The returned object is changed in place and handed back; no copy
    // is made here.
    MessageConfigurationDTO retVal = communicator.loadMessageConfig(sessionID);

    // Korrektur der Werte 0 oder negativ durch Standardwerte

    if (retVal.getAttachmentHandlingNoRetries() < 1) {
      // Three retries is the fallback when the configured number is not positive.
      retVal.setAttachmentHandlingNoRetries(3);
    }
    // Thread counts default to 1, so attachment handling and signature verification stay
    // single-threaded unless the configuration asks for more.
    if (retVal.getAttachmentHandlingNoThreads() < 1) {
      retVal.setAttachmentHandlingNoThreads(1);
    }
    if (retVal.getAttachmentSignatureVerifyNoThreads() < 1) {
      retVal.setAttachmentSignatureVerifyNoThreads(1);
    }
    if (retVal.getMaxNoAttachmentsPerContainer() < 1) {
      // With the size default below, a container is limited to 20 attachments or 20480 KB whenever
      // the configuration gives no positive values.
      retVal.setMaxNoAttachmentsPerContainer(20);
    }
    if (retVal.getMaxSizeAttachmentsPerContainerKB() < 1) {
      // The default is in KB: 20 * 1024 = 20480 KB, which is 20 MB when 1 MB is 1024 KB.
      retVal.setMaxSizeAttachmentsPerContainerKB(20 * 1024);
    }
    if (retVal.getThresholdForAttachmentBulkLogic() < 1) {
      // The bulk-logic threshold defaults to 10 when it is not positive.
      retVal.setThresholdForAttachmentBulkLogic(10);
    }

    // Setzen der Flags ClientIncludeAdditionalAttachmentBase64InOSCIMessage...

    retVal.setClientIncludeAdditionalAttachmentBase64InOSCIMessageForExport(true);
    retVal.setClientIncludeAdditionalAttachmentBase64InOSCIMessageForVerify(true);

    // Festlegen der Laenge des Initialisierungsvektors bei der Verschluesselung

    if (retVal.getInitializationVectorLengthForSendingMessages() < 1) {
      retVal.setInitializationVectorLengthForSendingMessages(16);
    }

    // Callers always get positive values for the six counts and sizes and for the vector length,
    // with both OSCI flags set.
    return retVal;
  }

  /**
   * Implementation of the loadSignPrivilegeRequest action.
   * 
   * @param privilegeRequestID
   *          privilegeRequestID
   * @param sessionID
   *          sessionID
   * @return SignPrivilegeRequestDTO signPrivilegeRequestDTO
   */
  @Override
  public SignPrivilegeRequestDTO loadSignPrivilegeRequest(String privilegeRequestID, String sessionID)
      throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the loadTicket action.
   * 
   * @param ticketID
   *          ticketID
   * @param sessionID
   *          sessionID
   * @return TicketDTO ticketDTO
   */
  @Override
  public TicketDTO loadTicket(String ticketID, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the loadSessionKey action.
   * 
   * @param sessionID
   *          sessionID
   * @return SessionKeyDTO sessionKeyDTO
   */
  @Override
  public SessionKeyDTO loadSessionKey(String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the loadMessage action.
   * 
   * @param messageID
   *          messageID
   * @param sessionID
   *          sessionID
   * @return MessageDTO messageDTO
   * @throws BeaException
   *           always, not implemented in KSW
   */
  @Override
  public MessageDTO loadMessage(String messageID, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the loadMessageWithVerificationCheck action.
   * 
   * @param messageId
   *          messageId
   * @param sessionId
   *          sessionId
   * @return MessageDTO messageDTO
   * @throws BeaException
   *           always, not implemented in KSW
   */
  @Override
  public MessageDTO loadMessageWithVerificationCheck(String messageId, String sessionId) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the loadMessageExport action.
   * 
   * @param messageID
   *          messageID
   * @param sessionID
   *          sessionID
   * @return MessageExportDTO messageExportDTO
   */
  @Override
  public MessageExportDTO loadMessageExport(String messageID, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the loadJournal action.
   * 
   * @param messageID
   *          messageID
   * @param sessionID
   *          sessionID
   * @return JournalDTO journalDTO
   */
  @Override
  public JournalDTO loadJournal(String messageID, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the loadFolderOverview action.
   * 
   * @param messageIDs
   *          messageIDs
   * @param sessionID
   *          sessionID
   * @return FolderOverviewDTO folderOverviewDTO
   */
  @Override
  public FolderOverviewDTO loadFolderOverview(String messageIDs, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the initDialogForEgvpProcessCard action.
   * 
   * @param messageID
   *          messageID
   * @param processCardID
   *          processCardID
   * @param sessionID
   *          sessionID
   * @return ProcessCardDTO processCardDTO
   */
  @Override
  public ProcessCardDTO initDialogForEgvpProcessCard(String messageID, String processCardID, String sessionID)
      throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the fetchEgvpProcessCard action.
   * 
   * @param parameters
   *          parameters
   * @return ProcessCardDTO processCardDTO
   */
  @Override
  public ProcessCardDTO fetchEgvpProcessCard(String messageID, String processCardID, String sessionID,
      FetchEgvpProcessCardDTO parameters) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the exitDialogForEgvpProcessCard action.
   * 
   * @param parameters
   *          parameters
   * @see Communicator#exitDialogForEgvpProcessCard
   */
  @Override
  public void exitDialogForEgvpProcessCard(String messageID, String processCardID, String sessionID,
      FetchEgvpProcessCardDTO parameters) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the loadProcessCards action.
   * 
   * @return processCardListDTO processCardListDTO
   */
  @Override
  public ProcessCardListDTO loadProcessCards(String messageIDs, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the loadAuthConfiguration action.
   * 
   * @param sessionID
   *          sessionID
   * @return AuthConfigurationDTO authConfigurationDTO
   */
  @Override
  public AuthConfigurationDTO loadAuthConfiguration(String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the loadUploadSpeed action.
   * 
   * @return Double uploadSpeed
   */
  @Override
  public Double loadUploadSpeed(String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the addAttachment action.
   * 
   * @param messageID
   *          messageID
   * @param attachment
   *          attachment
   * @param sessionID
   *          sessionID
   * @see Communicator#addAttachment
   */
  @Override
  public void addAttachment(String messageID, AttachmentDTO attachment, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the addAttachments action.
   * 
   * @param messageID
   *          messageID
   * @param attachments
   *          attachments
   * @param sessionID
   *          sessionID
   * @see Communicator#addAttachments
   */
  @Override
  public void addAttachments(String messageID, AttachmentContainerDTO attachments, String sessionID)
      throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the adaptExternalJusticeAttachment action.
   * 
   * @param messageID
   *          messageID
   * @param messageDTO
   *          messageDTO
   * @param sessionID
   *          sessionID
   * @return AttachmentDTO attachmentDTO
   * @see Communicator#adaptExternalJusticeAttachment
   */
  @Override
  public AttachmentDTO adaptExternalJusticeAttachment(String messageID, MessageDTO messageDTO, String sessionID)
      throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the getMessageRecipientsAddresseesMap action.
   * 
   * @param messageDTO
   *          messageDTO
   * @param sessonID
   *          sessonID
   * @return Map<Long,RecipientDTO>
   * @see Communicator#getMessageRecipientsAddresseesMap
   */
  @Override
  public Map<Long, RecipientDTO> getMessageRecipientsAddresseesMap(MessageDTO messageDTO, String sessonID)
      throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the addSecurityToken action.
   * 
   * @param securityToken
   *          securityToken
   * @param sessionID
   *          sessionID
   * @see Communicator#addSecurityToken
   */
  @Override
  public void addSecurityToken(SecurityTokenDTO securityToken, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the addSignedPrivilege action.
   * 
   * @param signedPrivilege
   *          signedPrivilege
   * @param sessionID
   *          sessionID
   * @see Communicator#addSignedPrivilege
   */
  @Override
  public void addSignedPrivilege(SignedPrivilegeDTO signedPrivilege, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the saveUploadSpeedFile action.
   * 
   * @param speedFile
   *          speedFile
   * @param sessionID
   *          sessionID
   * @see Communicator#saveUploadSpeedFile
   */
  @Override
  public void saveUploadSpeedFile(SpeedFileDTO speedFile, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the saveUploadSpeed action.
   * 
   * @param uploadSpeed
   *          uploadSpeed
   * @param sessionID
   *          sessionID
   * @see Communicator#saveUploadSpeed
   */
  @Override
  public void saveUploadSpeed(UploadSpeedDTO uploadSpeed, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  /**
   * Implementation of the checkSecurityTokens action.
   * 
   * @param securityTokenCheck
   *          securityTokenCheck
   * @param sessionID
   *          sessionID
   * @return SecurityTokenCheckDTO securityTokenCheckDTO
   * @see Communicator#checkSecurityTokens
   */
  @Override
  public SecurityTokenCheckDTO checkSecurityTokens(SecurityTokenCheckDTO securityTokenCheck, String sessionID)
      throws BeaException {
    // The check DTO is forwarded as it is, and whatever the customer communicator returns,
    // including null, is returned unchanged.
    return communicator.checkSecurityTokens(securityTokenCheck, sessionID);
  }

  @Override
  public MessageExportDTO saveMessageExport(MessageExportDTO messageExport, String messageID, String sessionID)
      throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public SessionKeyDTO saveCramData(RegisterPostboxDTO registerPostboxDTO, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public SessionKeyDTO loginOidc(String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public void updateVerificationResult(VerificationResultDTO verificationResult, String messageID, String sessionID)
      throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public void updateProcessCards(ProcessCardListDTO processCardList, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public void updateMessageMetaData(MessageDTO message, String messageID, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public void updateMessage(MessageDTO message, String messageID, String sessionID, MessageAction action)
      throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public void updateAttachmentVerificationResult(VerificationResultDTO verificationResult, String messageID,
      String attachmentID, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public void updateAttachmentVerificationResults(List<VerificationResultDTO> verificationResults, String messageID,
      String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public List<CodelistDTO> getDynamicCodelists(String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public List<MessageDTO> splitMultiRecipientMessage(MessageDTO messageDTO, String messageID, String sessionID)
      throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public PostboxUserPermissionLightDTO getSpecialRolesForPostbox(String postboxSafeID, String sessionID)
      throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public ClientSecurityLoginConfigurationDTO getClientSecurityLoginConfigurationFromApplication() throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public VerificationResultDTO getVerificationResult(String messageID, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public List<AttachmentValidationReportDTO> exportAttachmentValidationReports(Long messageID, String sessionID)
      throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public RecipientListDTO getDistributionList(String distID, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public void updateAttachment(AttachmentDTO attachment, String messageID, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public void logInfoOnBeaServer(LogEntriesDTO logging, String sessionID) throws BeaException {
    throw new BeaException("Not IMPLEMENTED in KSW");
  }

  @Override
  public void checkUserRightsForConfidentialMessage(String messageId, String sessionId) {
    // There is no throws clause, yet BeaException is thrown. This compiles only because
    // BeaException is unchecked, so callers get no compile-time reminder to handle it.
    throw new BeaException("Not IMPLEMENTED in KSW");
  }
}
