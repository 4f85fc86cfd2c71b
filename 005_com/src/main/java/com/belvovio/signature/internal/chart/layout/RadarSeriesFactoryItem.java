/*
 * An XmlElement subclass with a nested FontResolver2 factory. The factory's resolveFont creates a
 * new RadarSeriesFactoryItem from the given local name, namespace URI, prefix and owner document.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlElement;

class RadarSeriesFactoryItem extends ShapeXmlElement {
    public RadarSeriesFactoryItem(String localName, String namespaceURI, String prefix, XmlDocument doc) {
        super(localName, namespaceURI, prefix, doc);
    }
    
    /**
     * Returns a new factory on each call.
     */
    static FontResolver2 createFactory4() {
        return new Factory();
    }

    static class Factory implements FontResolver2 {
        @Override
        public final XmlElement resolveFont(String localName, String namespaceUri, String prefix, XmlDocument owner) {
            return new RadarSeriesFactoryItem(localName, namespaceUri, prefix, owner);
        }
    }
}
