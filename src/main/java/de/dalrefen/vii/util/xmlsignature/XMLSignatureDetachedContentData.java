package de.dalrefen.vii.util.xmlsignature;

import de.dalrefen.xadestoolbox.xml.signature.verification.DetachedContentData;

/**
 * A detached content with a name to show: the last part of its URI.
 */
public class XMLSignatureDetachedContentData implements DetachedContentData {

    private final String uri;

    public XMLSignatureDetachedContentData(String uri) {
        this.uri = uri;
    }

    @Override
    public String getURI() {
        return uri;
    }

    public String getFriendlyName() {
        return uri.substring(uri.lastIndexOf('/') + 1);
    }
}
