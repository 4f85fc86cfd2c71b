package de.drariren.bea.beaToolkit;

import lombok.Getter;

/**
 * The product, producer and registration id of a client or server.
 */
@Getter
public class ManufacturerConfigDTO
{

  private final String productNameAndVersion;

  private final String producer;

  private final String registrationId;

  public ManufacturerConfigDTO(String productNameAndVersion, String producer, String registrationId)
  {
    this.productNameAndVersion = productNameAndVersion;
    this.producer = producer;
    this.registrationId = registrationId;
  }
}
