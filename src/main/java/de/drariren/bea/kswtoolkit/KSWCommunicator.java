package de.drariren.bea.kswtoolkit;

import de.cynenex.bea.application.dto.rest.IdentityDTO;
import de.cynenex.bea.application.dto.rest.MessageConfigurationDTO;
import de.cynenex.bea.application.dto.rest.SecurityTokenCheckDTO;
import de.cynenex.bea.application.dto.rest.VerificationConfigDTO;
import de.drariren.bea.beaToolkit.exceptions.BeaException;

/**
 * The calls to the mailbox server the toolkit needs from the law-firm software, which implements
 * this interface and hands it in through {@link KSWToolkit#setCommunicator}.
 */
public interface KSWCommunicator
{

  /**
   * @return the certificate (DER) of the postbox, for encrypting message keys to it
   */
  byte[] loadCertificate(String safeID, String sessionID) throws BeaException;

  IdentityDTO loadIdentity(String safeID, String sessionID) throws BeaException;

  VerificationConfigDTO loadVerificationConfig(String sessionID) throws BeaException;

  /**
   * @return the server's message configuration; values of 0 take the toolkit's defaults
   */
  MessageConfigurationDTO loadMessageConfig(String sessionID) throws BeaException;

  SecurityTokenCheckDTO checkSecurityTokens(SecurityTokenCheckDTO securityTokenCheck, String sessionID)
      throws BeaException;
}
