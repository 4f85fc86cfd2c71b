/*
 * Looks up extension entries by the value of their uri attribute, and creates one when none
 * matches. The two find methods scan getExtensions in order and return the first entry whose root
 * element carries a matching uri. They return null when the list is null or nothing matches.
 * getOrCreateExtension builds on findExtension.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlAttribute;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlDocument;

public class ExtensionUtils
{
    public static XmlDocument findExtensionElement(ExtensionListBase extensionList,
                                                   String uri)
    {
        if (extensionList == null)
            return null;

        for (XmlBackedNamespaces ext : extensionList.getExtensions())
        {
            // The attribute is read from the root element through getNamespaces; an entry without
            // a uri attribute is passed over.
            XmlAttribute uriAttr = ext.getXmlDocument().getDocumentElement().getNamespaces().getAttribute("uri");
            if (uriAttr != null && StringUtils.equalsNullSafe(uriAttr.getValue(), uri))
                return ext.getXmlDocument();
        }

        return null;
    }

    public static Extension findExtension(ExtensionListBase extensionList, String uri)
    {
        if (extensionList == null)
            return null;

        for (XmlBackedNamespaces ext : extensionList.getExtensions())
        {
            XmlAttribute uriAttr = ext.getXmlDocument().getDocumentElement().getNamespaces().getAttribute("uri");
            if (uriAttr != null && StringUtils.equalsNullSafe(uriAttr.getValue(), uri))
                return (Extension) ext;
        }

        return null;
    }

    /**
     * The list must be non-null whenever no match exists, because the new entry comes from its
     * creator. For uri "u", the entry's raw XML becomes a p:ext element with uri="u" and the p
     * prefix bound to the presentationml main namespace.
     */
    public static XmlBackedNamespaces getOrCreateExtension(ExtensionListBase extensionList, String uri)
    {
        XmlBackedNamespaces ext = findExtension(extensionList, uri);

        if (ext == null)
        {
            ext = extensionList.getExtensionCreator().create();

            ext.setRawXml(StringUtils.concatAll(
                    "<p:ext uri=\"",
                    uri,
                    "\" xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"></p:ext>"));
        }

        return ext;
    }
}
