package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExclusiveTimeNode;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlElement;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlTextReader;

/**
 * Creates the timing node that represents the specified animation.
 */
class TimingNodeFactory
{
	/**
	 * Creates the timing node that represents the specified
	 * animation.
	 */
	public static ExclusiveTimeNode createParTimingNode(String innerXml)
	{
		// Gets the xml reader.
		ResourceCache resourceCache = new ResourceCache(null);
		new SerializationContext(resourceCache, null);
		XmlDocument document = new XmlDocument();
		document.createElement("par");
		XmlElement element = document.createElement("par");
		// The wrapping par element declares the p and a prefixes, so inner XML that uses them
		// parses without its own declarations.
		element.setAttribute("xmlns:p", "http://schemas.openxmlformats.org/presentationml/2006/main");
		element.setAttribute("xmlns:a", "http://schemas.openxmlformats.org/drawingml/2006/main");
		element.setInnerXml(innerXml);
		XmlTextReader reader = new XmlTextReader(element.getOuterXml(),
			1, null);

		// Reads the timing node.
		reader.read();
		// The reader has been advanced onto the par element, which becomes the node's root.
		return new ExclusiveTimeNode(reader);
	}
}
