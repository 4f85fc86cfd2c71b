package de.cynenex.bea.application.dto.rest;

import lombok.Getter;
import lombok.Setter;

/**
 * The server's product data and the algorithms (JCE/JCA names) it asks its clients to use.
 */
@Getter
@Setter
public class AuthConfigurationDTO
{

  private String productNameAndVersion;

  private String producer;

  private String registrationId;

  private String asymmetricMessageAlgorithm;

  private String asymmetricSessionKeyAlgorithm;

  private String signatureScheme;

  private String symmetricSubjectEncryption;

  private String sigAlgorithm;
}
