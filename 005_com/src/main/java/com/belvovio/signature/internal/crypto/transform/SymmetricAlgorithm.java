package com.belvovio.signature.internal.crypto.transform;

import com.belvovio.signature.internal.animation.exceptions.CryptographicException;
import com.belvovio.signature.internal.core.port.runtime.impl.helpers.Messages;
import com.belvovio.signature.internal.core.port.runtime.ms.System.Convert;
import com.belvovio.signature.internal.core.port.runtime.ms.System.Discard;
import com.belvovio.signature.internal.core.port.runtime.ms.System.Disposable;
import com.belvovio.signature.internal.core.port.runtime.ms.System.ObjectHelper;

public abstract class SymmetricAlgorithm implements Disposable {
    /* Size of the symmetric key (in bits)
     */
    protected int keySize;

    /* Defines the set of allowable key lengths
     */
    protected KeySizes[] legalKeySizes;

    protected SymmetricAlgorithm() {}

    /* Returns the size of the current key
     */
    public int getKeySize() {
        return keySize;
    }

    public void setKeySize(int value) {
        // On rejection keySize keeps its previous value.
        if (!KeySizes.isLegalSize(legalKeySizes, value)) {
            throw new CryptographicException(Messages.get("Key size not supported by algorithm."));
        }

        keySize = value;
    }

    /* Releases the resources used by this Object
     */
    @Override
    public void dispose() {
        // dispose passes true and clear passes false, so subclasses can tell the two apart.
        clearResources(true);
        Discard.discard(this);
    }

    /* Call the method that clear the resources
     */
    public void clear() {
        clearResources(false);
    }


    /**
     * Performs tasks specific to releasing the resources for this Object.
     *
     * @param disposing true if the caller initiated the Dispose operation, otherwise false
     */
    protected abstract void clearResources(boolean disposing);

    /**
     * Helper method for extracting Base-64 encoded values from the Xml string.
     *
     * @param xml XML string
     * @param tagName Name of the element whose value will be extracted
     * @return Decoded value of the element, or null if the element is missing
     */
    static byte[] extractXmlValue(String xml, String tagName) {
        // Plain text search that matches only the first "<tag>" exactly, so a tag carrying
        // attributes is not found. The result is null when the end tag is missing or comes before
        // the begin tag.
        byte[] result = null;

        String xmlBeginTag = "<" + tagName + ">";

        int beginIndex = xml.indexOf(xmlBeginTag);
        if (beginIndex == -1) {
            return null;
        }

        String xmlEndTag = "</" + tagName + ">";
        int endIndex = xml.indexOf(xmlEndTag);
        if ((endIndex != -1) && (endIndex > beginIndex)) {
            // The end index works out to endIndex. For "<A>QQ==</A>" with tag "A", the value is
            // "QQ==", taken from index 3 to 7.
            String value = xml.substring(beginIndex + xmlBeginTag.length(),
                    beginIndex + xmlBeginTag.length() + (endIndex - (beginIndex + xmlBeginTag.length())));
            result = Convert.fromBase64String(value);
        }

        return result;
    }    
    
    @Override
    public String toString() {
        // Return the name of the algorithm
        String algName = ObjectHelper.getType(this).getName().substring((ObjectHelper.getType(this).getName().lastIndexOf('.')+1));
        return "System.Security.Cryptography." + algName;
    }    
}
