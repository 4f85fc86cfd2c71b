package de.cynenex.bea.application.dto.soap.types;

import de.cynenex.bea.application.dto.rest.AuthConfigurationDTO;

import lombok.Getter;
import lombok.Setter;

/**
 * The server's configuration.
 */
@Getter
@Setter
public class GetConfigurationResponse
{

  private AuthConfigurationDTO authentConfiguration;
}
