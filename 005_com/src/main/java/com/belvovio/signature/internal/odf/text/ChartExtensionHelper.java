/*
 * Looks up and writes one chart extension, identified by a fixed uri attribute, that carries a
 * solid fill for inverted formatting. findExtensionData scans an extension list for that uri and
 * parses the first solidFill element inside it into SolidColorFillProperties. setInvertSolidFill
 * finds or creates the matching extension and replaces its XML document with freshly written
 * markup holding the given color. The parse step and the write step each catch runtime exceptions,
 * so reading then yields null and writing returns normally.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.dotnet.System.StringExtensions;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlAttribute;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlDocument;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlTextReader;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlTextWriter;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.TextReader;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

public class ChartExtensionHelper {
	
	/**
	 * Extensions are matched by exact string comparison of this value against each extension's
	 * root "uri" attribute.
	 */
	private static String extensionUri = "{6F2FDCE9-48DA-4B69-8628-5D25D57E5C99}";
	
	public static SolidColorFillProperties findExtensionData(
			ExtensionListBase extensions) {
		if (extensions != null) {
			for (XmlBackedNamespaces ext : extensions.getExtensions()) {
				XmlAttribute uri = ext.getXmlDocument().getDocumentElement()
						.getAttributes().getNamedItem("uri");
				if (uri != null
						&& StringExtensions.equalsNullSafe(uri.getValue(),
								extensionUri)) {
					// Only the first extension whose uri matches is parsed; later ones with the
					// same uri are ignored.
					return parseExtension(ext.getXmlDocument());
				}
			}
		}

		return null;
	}

	private static SolidColorFillProperties parseExtension(XmlDocument xml) {
		try {
			if (xml == null) {
				return null;
			}

			// The root element is turned back into text and re-read so a forward-only reader can
			// be moved onto the solidFill element for the SolidColorFillProperties constructor.
			TextReader reader = new TextReader(xml.getDocumentElement()
					.getOuterXml());
			try {
				XmlTextReader xr = new XmlTextReader(reader);
				try {
					xr.read();
					// Reads node by node until the current node is named solidFill; if the end of
					// input comes first, there is no fill and null is returned.
					do {
						if (xr.isEOF()) {
							return null;
						}
						xr.read();
					} while (!"solidFill".equals(xr.getLocalName()));
					return new SolidColorFillProperties(xr);
				} finally {
					if (xr != null) {
						xr.dispose();
					}
				}
			} finally {
				if (reader != null) {
					reader.dispose();
				}
			}
		} catch (RuntimeException ex) {
			// Malformed or unexpected content is treated as no extension data rather than as an
			// error.
			ArrayHelper.ignoreException(ex);
			return null;
		}
	}

	public static void setInvertSolidFill(ExtensionListBase extensions,
			String fillColor) {
		ExtElementData ext = getOrCreateExtension(extensions,
				extensionUri);

		try {
			MemoryStream ms = new MemoryStream();
			try {
				// The markup is built in memory as UTF-8 and nested as ext, invertSolidFillFmt,
				// spPr, which in turn holds a solid fill whose srgbClr val is fillColor, a line
				// with no fill, and an empty effect list.
				XmlTextWriter tw = new XmlTextWriter(ms, Encoding.getUTF8());
				try {
					tw.writeStartElement("c", "ext",
							"http://schemas.openxmlformats.org/drawingml/2006/chart");
					tw.writeAttributeString("uri", extensionUri);

					tw.writeStartElement("c14", "invertSolidFillFmt",
							"http://schemas.microsoft.com/office/drawing/2007/8/2/chart");

					tw.writeStartElement("c14", "spPr",
							"http://schemas.microsoft.com/office/drawing/2007/8/2/chart");

					tw.writeStartElement("a", "solidFill",
							"http://schemas.openxmlformats.org/drawingml/2006/main");

					tw.writeStartElement("a", "srgbClr",
							"http://schemas.openxmlformats.org/drawingml/2006/main");

					tw.writeAttributeString("val", fillColor);
					tw.writeEndElement();

					tw.writeEndElement();

					tw.writeStartElement("a", "ln",
							"http://schemas.openxmlformats.org/drawingml/2006/main");

					tw.writeStartElement("a", "noFill",
							"http://schemas.openxmlformats.org/drawingml/2006/main");

					tw.writeEndElement();
					tw.writeEndElement();

					tw.writeStartElement("a", "effectLst",
							"http://schemas.openxmlformats.org/drawingml/2006/main");

					tw.writeEndElement();
					tw.writeEndElement(); // spPr
					tw.writeEndElement(); // invertSolidFillFmt
					tw.writeEndElement(); // ext

					tw.flush();

					// Rewinds after the flush so load reads the document from its first byte;
					// loading replaces whatever the extension's document held before.
					ms.setPosition(0L);
					ext.getXmlDocument().load(ms);
				} finally {
					if (tw != null) {
						tw.dispose();
					}
				}
			} finally {
				if (ms != null) {
					ms.dispose();
				}
			}
		} catch (RuntimeException ex) {
			// Failures while writing or loading are dropped, so callers get no signal that the
			// color was not stored.
			ArrayHelper.ignoreException(ex);
		}
	}

	private static ExtElementData getOrCreateExtension(
			ExtensionListBase extensions, String uri) {
		ExtElementData ext = findExtension(extensions, uri);
		if (ext == null) {
			// A new extension comes from the list's creator and starts as an empty c:ext carrying
			// the uri and declaring the c, c14 and a prefixes that the markup written above uses.
			ext = (ExtElementData) extensions.getExtensionCreator().create();
			ext.setRawXml(StringExtensions.format(
					"<c:ext xmlns:c =\"{0}\" uri=\"{1}\" xmlns:c14=\"{2}\" xmlns:a=\"{3}\"></c:ext>",
					"http://schemas.openxmlformats.org/drawingml/2006/chart",
					uri,
					"http://schemas.microsoft.com/office/drawing/2007/8/2/chart",
					"http://schemas.openxmlformats.org/drawingml/2006/main"));
		}

		return ext;
	}

	private static ExtElementData findExtension(ExtensionListBase extensions,
			String uri) {
		if (extensions == null) {
			return null;
		}

		for (XmlBackedNamespaces ext : extensions.getExtensions()) {
			XmlAttribute extUri = ext.getXmlDocument().getDocumentElement()
					.getAttributes().getNamedItem("uri");
			if (extUri != null
					&& StringExtensions.equalsNullSafe(extUri.getValue(), uri)) {
				return (ExtElementData) ext;
			}
		}

		return null;
	}
	
}
