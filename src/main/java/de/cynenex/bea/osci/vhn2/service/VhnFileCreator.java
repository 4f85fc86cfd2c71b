package de.cynenex.bea.osci.vhn2.service;

import de.cynenex.bea.osci.model.AuthorIdentity;
import de.cynenex.bea.osci.model.DocumentHash;
import de.cynenex.bea.osci.model.Producer;
import de.cynenex.bea.osci.model.RepresentationType;

import java.util.List;

/**
 * Creates the VHN 2.0 document (proof of origin) of a message, as XML text.
 */
public interface VhnFileCreator {

    /** The VHN of a message sent by its author. */
    String createVhnFile(AuthorIdentity author, List<DocumentHash> documentHashList,
                         boolean isTransmissionSecure, List<Producer> producerList);

    /** The VHN of a message a representative sends for the postbox owner. */
    String createVhnFile(AuthorIdentity representativeIdentity, AuthorIdentity postboxOwner,
                         List<DocumentHash> documentHashList, boolean isTransmissionSecure,
                         List<Producer> producerList, RepresentationType representationType);
}
