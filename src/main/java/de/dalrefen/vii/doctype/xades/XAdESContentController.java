package de.dalrefen.vii.doctype.xades;

import de.dalrefen.xadestoolbox.xml.signature.verification.XMLSigContentResolver;

/**
 * A controller that gives the detached contents of XAdES signatures.
 */
public interface XAdESContentController extends XAdESController {

    /**
     * @return the resolver, or null to look beside the signature file
     */
    XMLSigContentResolver getContentResolver();
}
