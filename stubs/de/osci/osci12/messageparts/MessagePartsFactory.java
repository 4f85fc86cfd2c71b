/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messageparts;

import de.osci.osci12.OSCIException;
import de.osci.osci12.common.Constants;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MessagePartsFactory {

    /**
     * @param digestAlgorithm the URI of the digest method
     * @return the digest of the part as a signature's reference to it is computed
     */
    public static byte[] getDigestValue(MessagePart part, String digestAlgorithm)
            throws NoSuchAlgorithmException, IOException, OSCIException {
        String jca = Constants.JCA_JCE_MAP.get(digestAlgorithm);
        if (jca == null) {
            throw new NoSuchAlgorithmException(digestAlgorithm);
        }
        return MessageDigest.getInstance(jca).digest(part.getDigestInput());
    }
}
