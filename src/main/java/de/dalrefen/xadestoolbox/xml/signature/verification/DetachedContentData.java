package de.dalrefen.xadestoolbox.xml.signature.verification;

/**
 * A content that an XML signature refers to outside its own document.
 */
public interface DetachedContentData {

    /**
     * @return the reference's URI
     */
    String getURI();
}
