/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messagetypes;

import de.osci.osci12.messageparts.ContentContainer;
import de.osci.osci12.messageparts.EncryptedDataOSCI;

/**
 * A message carrying content.
 */
public interface ContentPackageI {

    ContentContainer[] getContentContainer();

    EncryptedDataOSCI[] getEncryptedData();
}
