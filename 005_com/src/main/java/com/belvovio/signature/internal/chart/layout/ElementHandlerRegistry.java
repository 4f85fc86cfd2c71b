/*
 * Maps namespace URIs, optionally paired with a local name, to FontResolver2 handlers that build
 * XML element nodes, and falls back to a plain ShapeXmlElement when no handler matches. Keys take
 * the form "uri#localName", or just the URI when no local name is given, and createElement tries
 * the exact key, then the URI alone, then the StringUtils.Empty key.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlNamespaceContext;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlNodeBase;

class ElementHandlerRegistry {
    private OrderedDictionary<String, FontResolver2> handlers = new OrderedDictionary<>();
    private String namespacePrefix = "";


    public ElementHandlerRegistry(String namespacePrefix) {
        this.namespacePrefix = namespacePrefix;
    }


    /**
     * The handler is stored under the StringUtils.Empty key, which createElement consults last, so
     * it catches every element not matched by a more specific key.
     */
    public ElementHandlerRegistry(String namespacePrefix, FontResolver2 handler) {
        this.namespacePrefix = namespacePrefix;
        registerHandlerForNamespace(StringUtils.Empty, StringUtils.Empty, handler);
    }


    /**
     * Uses the string passed to the constructor as the URI part of the key.
     */
    public final void registerHandler(String localName, FontResolver2 handler) {
        registerHandlerForNamespace(namespacePrefix, localName, handler);
    }


    public final void registerHandlerForNamespace(String uri, String localname, FontResolver2 handler) {
        String key = uri;
        // With a null or empty local name the key is the URI alone, which is what createElement's
        // second lookup finds; "u" with "x" gives "u#x".
        if (!StringUtils.isNullOrEmpty(localname))
            key = StringUtils.concat(key, StringUtils.concatObjects('#', localname));

        handlers.set_Item(key, handler);
    }


    public final XmlNodeBase createElement(String prefix, String localName, String namespaceURI, XmlNamespaceContext nsContext) {
        // With no handlers registered, every element becomes a ShapeXmlElement.
        if (handlers.size() > 0) {
            String key = StringUtils.concatObjects(namespaceURI, '#', localName);

            int index = handlers.indexOfKey(key);
            if (index < 0) {
                index = handlers.indexOfKey(namespaceURI);
            }
            if (index < 0) {
                index = handlers.indexOfKey(StringUtils.Empty);
            }

            if (index >= 0) {
                return ((FontResolver2) handlers.getValues().get_Item(index)).resolveFont(prefix, localName, namespaceURI, nsContext);
            }
        }
        return new ShapeXmlElement(prefix, localName, namespaceURI, nsContext);
    }


}
