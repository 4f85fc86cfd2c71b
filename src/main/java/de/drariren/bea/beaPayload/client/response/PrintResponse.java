/*
 * Gives print results their own type; all fields and behaviour come from MessagePayload.
 */
package de.drariren.bea.beaPayload.client.response;

import de.drariren.bea.beaPayload.common.MessagePayload;

/**
 * Datatype to handle the property.
 *
 */
public class PrintResponse extends MessagePayload
{

  private static final long serialVersionUID = 2842132391839111160L;

}
