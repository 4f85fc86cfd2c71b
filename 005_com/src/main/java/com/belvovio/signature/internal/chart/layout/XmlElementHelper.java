/*
 * Finds a direct child element by local name and namespace URI, and creates and appends one when
 * none exists, giving callers a get-or-create step for XML trees.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlElement;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlNode;

class XmlElementHelper {
    /**
     * Casts the node to XmlElement, so a non-element node throws ClassCastException before any
     * search.
     */
    public static XmlElement findChildElement(XmlNode parent, String localName, String namespaceUri)
    {
        return findChildElement(((XmlElement)parent), localName, namespaceUri);
    }

    /**
     * Checks only direct children, not deeper descendants, and returns the first match in child
     * order, or null.
     */
    private static XmlElement findChildElement(XmlElement parent, String localName, String namespaceUri)
    {
        for (XmlElement elem : (Iterable<XmlElement>) parent.getChildNodes())
        {
            if (StringUtils.equalsNullSafe(elem.getLocalName(), localName) &&
                    StringUtils.equalsNullSafe(elem.getNamespaceURI(), namespaceUri))
            {
                return elem;
            }
        }

        return null;
    }

    /**
     * Repeated calls with the same name and namespace return the same element; a new one takes the
     * prefix the parent resolves for the namespace and is appended as the last child.
     */
    public static XmlElement getOrAddElement(XmlElement parent, String localName, String namespaceUri)
    {
        XmlElement elem = XmlElementHelper.findChildElement(parent, localName, namespaceUri);
        if (elem == null)
        {
            elem = parent.getOwnerDocument().createElement(parent.getPrefixOfNamespace(namespaceUri), localName, namespaceUri);
            parent.appendChild(elem);
        }

        return elem;
    }
}
