package de.drariren.bea.beaPayload.common;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A postbox a message goes to, by its safe id.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class Recipient implements Serializable
{

  private static final long serialVersionUID = 1L;

  private String safeId;
}
