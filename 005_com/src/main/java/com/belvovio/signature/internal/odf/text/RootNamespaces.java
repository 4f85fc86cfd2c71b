/*
 * Keeps an element's outer XML as an unparsed string and writes it back as is, except that
 * declarations of four fixed namespace URIs are removed when the writer already has a prefix for
 * them. Reading stores the whole element, tags included, in rawXml. Writing goes through
 * getRawXml, so a subclass that overrides it changes what is emitted.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class RootNamespaces extends ElementBase {
	public static abstract class Callback extends Delegate {
	}

	public static abstract class Applier extends Delegate {
		public abstract void apply(RootNamespaces item);
	}

	/**
	 * Only declarations of these URIs are stripped by writeXml; any other namespace declaration in
	 * the raw text is written unchanged.
	 */
	private String[] namespaceUris = new String[] {
			"http://schemas.openxmlformats.org/presentationml/2006/main",
			"http://schemas.openxmlformats.org/drawingml/2006/main",
			"http://schemas.openxmlformats.org/drawingml/2006/chart",
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships" };
	private String rawXml;

	@Override
	protected void readXml(XmlReader reader) {
		rawXml = reader.readOuterXml();
	}

	RootNamespaces(XmlReader reader) {
		readFrom(reader);
	}

	RootNamespaces() {
		resetState();
	}

	@Override
	protected void initElements() {
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void initDefaults() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		String xml = getRawXml();
		// drop declarations of namespaces the writer already has in scope
		for (String ns : namespaceUris) {
			String prex = writer.lookupPrefix(ns);
			if (prex != null) {
				// Only an exact match is removed: with writer prefix "a" for the drawingml main
				// URI, the text ` xmlns:a="...drawingml/2006/main"` with one leading space and
				// double quotes is cut, while a declaration under another prefix or with single
				// quotes stays.
				String xmlns = StringUtils.concatAll(" xmlns:", prex, "=\"", ns, "\"");
				xml = StringUtils.replaceString(xml, xmlns, StringUtils.Empty);
			}
		}
		writer.writeRaw(xml);
	}

	public String getRawXml() {
		return rawXml;
	}

	public void setRawXml(String rawXml) {
		this.rawXml = rawXml;
	}
}
