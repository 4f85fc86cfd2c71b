package de.drariren.bea.beaToolkit.communication;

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
import de.drariren.bea.beaToolkit.exceptions.BeaException;
import de.drariren.bea.kswtoolkit.MessageAction;

import java.util.List;
import java.util.Map;

/**
 * The calls the toolkit makes to the mailbox server, by session id.
 */
public interface Communicator
{

  byte[] loadCertificate(String safeID, String sessionID) throws BeaException;

  IdentityDTO loadIdentity(String safeID, String sessionID) throws BeaException;

  AttachmentDTO loadAttachment(String messageID, String attachmentID, String sessionID) throws BeaException;

  AttachmentContainerDTO loadSignatureFilesForAttachment(String messageId, String attachmentIds, String sessionId) throws BeaException;

  VerificationConfigDTO loadVerificationConfig(String sessionID) throws BeaException;

  MessageConfigurationDTO loadMessageConfig(String sessionID) throws BeaException;

  SignPrivilegeRequestDTO loadSignPrivilegeRequest(String privilegeRequestID, String sessionID) throws BeaException;

  TicketDTO loadTicket(String ticketID, String sessionID) throws BeaException;

  SessionKeyDTO loadSessionKey(String sessionID) throws BeaException;

  MessageDTO loadMessage(String messageID, String sessionID) throws BeaException;

  MessageDTO loadMessageWithVerificationCheck(String messageId, String sessionId) throws BeaException;

  MessageExportDTO loadMessageExport(String messageID, String sessionID) throws BeaException;

  JournalDTO loadJournal(String messageID, String sessionID) throws BeaException;

  FolderOverviewDTO loadFolderOverview(String messageIDs, String sessionID) throws BeaException;

  ProcessCardDTO initDialogForEgvpProcessCard(String messageID, String processCardID, String sessionID) throws BeaException;

  ProcessCardDTO fetchEgvpProcessCard(String messageID, String processCardID, String sessionID, FetchEgvpProcessCardDTO parameters) throws BeaException;

  void exitDialogForEgvpProcessCard(String messageID, String processCardID, String sessionID, FetchEgvpProcessCardDTO parameters) throws BeaException;

  ProcessCardListDTO loadProcessCards(String messageIDs, String sessionID) throws BeaException;

  AuthConfigurationDTO loadAuthConfiguration(String sessionID) throws BeaException;

  Double loadUploadSpeed(String sessionID) throws BeaException;

  void addAttachment(String messageID, AttachmentDTO attachment, String sessionID) throws BeaException;

  void addAttachments(String messageID, AttachmentContainerDTO attachments, String sessionID) throws BeaException;

  AttachmentDTO adaptExternalJusticeAttachment(String messageID, MessageDTO messageDTO, String sessionID) throws BeaException;

  Map<Long, RecipientDTO> getMessageRecipientsAddresseesMap(MessageDTO messageDTO, String sessonID) throws BeaException;

  void addSecurityToken(SecurityTokenDTO securityToken, String sessionID) throws BeaException;

  void addSignedPrivilege(SignedPrivilegeDTO signedPrivilege, String sessionID) throws BeaException;

  void saveUploadSpeedFile(SpeedFileDTO speedFile, String sessionID) throws BeaException;

  void saveUploadSpeed(UploadSpeedDTO uploadSpeed, String sessionID) throws BeaException;

  SecurityTokenCheckDTO checkSecurityTokens(SecurityTokenCheckDTO securityTokenCheck, String sessionID) throws BeaException;

  MessageExportDTO saveMessageExport(MessageExportDTO messageExport, String messageID, String sessionID) throws BeaException;

  SessionKeyDTO saveCramData(RegisterPostboxDTO registerPostboxDTO, String sessionID) throws BeaException;

  SessionKeyDTO loginOidc(String sessionID) throws BeaException;

  void updateVerificationResult(VerificationResultDTO verificationResult, String messageID, String sessionID) throws BeaException;

  void updateProcessCards(ProcessCardListDTO processCardList, String sessionID) throws BeaException;

  void updateMessageMetaData(MessageDTO message, String messageID, String sessionID) throws BeaException;

  void updateMessage(MessageDTO message, String messageID, String sessionID, MessageAction action) throws BeaException;

  void updateAttachmentVerificationResult(VerificationResultDTO verificationResult, String messageID, String attachmentID, String sessionID) throws BeaException;

  void updateAttachmentVerificationResults(List<VerificationResultDTO> verificationResults, String messageID, String sessionID) throws BeaException;

  List<CodelistDTO> getDynamicCodelists(String sessionID) throws BeaException;

  List<MessageDTO> splitMultiRecipientMessage(MessageDTO messageDTO, String messageID, String sessionID) throws BeaException;

  PostboxUserPermissionLightDTO getSpecialRolesForPostbox(String postboxSafeID, String sessionID) throws BeaException;

  ClientSecurityLoginConfigurationDTO getClientSecurityLoginConfigurationFromApplication() throws BeaException;

  VerificationResultDTO getVerificationResult(String messageID, String sessionID) throws BeaException;

  List<AttachmentValidationReportDTO> exportAttachmentValidationReports(Long messageID, String sessionID) throws BeaException;

  RecipientListDTO getDistributionList(String distID, String sessionID) throws BeaException;

  void updateAttachment(AttachmentDTO attachment, String messageID, String sessionID) throws BeaException;

  void logInfoOnBeaServer(LogEntriesDTO logging, String sessionID) throws BeaException;

  void checkUserRightsForConfidentialMessage(String messageId, String sessionId);
}
