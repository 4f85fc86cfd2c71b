/*
 * Extends the raw-XML element with an XmlDocument view kept in step with the string, so edits to
 * the parsed document reach writeXml through the overridden getRawXml.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlElement;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;

public class XmlBackedNamespaces extends RootNamespaces {
	public static abstract class Factory extends Delegate {
		public abstract XmlBackedNamespaces create();
	}

	public static abstract class Applier extends Delegate {
		public abstract void apply(XmlBackedNamespaces item);
	}

	private XmlDocument xmlDocument;

	XmlBackedNamespaces(XmlReader reader) {
		super(reader);

		// readXml assigns the inherited field directly, so setRawXml is not called during
		// super(reader); the document is therefore built here from the string that was read.
		xmlDocument = new XmlDocument();
		XmlElement rootNode = xmlDocument.createDocumentElement();
		// super.getRawXml is used because the override would first replace the string with the
		// still-empty document's XML.
		rootNode.setInnerXml(super.getRawXml());
		xmlDocument.setDocumentElement(rootNode);
	}

	XmlBackedNamespaces() {
	}

	public final XmlDocument getXmlDocument() {
		return xmlDocument;
	}

	public final void setXmlDocument(XmlDocument value) {
		xmlDocument = value;
		super.setRawXml(xmlDocument.getOuterXml());
	}

	@Override
	public String getRawXml() {
		// Re-serializes the document on every call. On an instance from the no-arg constructor, a
		// document or raw XML must be set first.
		super.setRawXml(xmlDocument.getOuterXml());
		return super.getRawXml();
	}

	@Override
	public void setRawXml(String rawXml) {
		xmlDocument = new XmlDocument();
		XmlElement rootNode = xmlDocument.createDocumentElement();
		rootNode.setInnerXml(rawXml);
		xmlDocument.setDocumentElement(rootNode);
		super.setRawXml(rawXml);
	}
}
