/*
 * Writes an OPF 2.0 package document. Its metadata comes from the document's built-in properties.
 * Its manifest lists the NCX entry and every resource from both collections, followed by a spine
 * and an optional cover guide. Manifest and spine ids come from a map built over all uris. The
 * spine lists only the first collection; the second appears only in the manifest.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ObjectCollection;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringSet;
import com.belvovio.signature.internal.pdf.SystemClock;
import com.belvovio.signature.internal.pdf.UuidGenerator;

final class OpfWriter extends PackageWriter {
	private Iterable items;
	private Iterable extraItems;
	private boolean withGuide;
	/**
	 * Maps each uri to an id. It stays null until buildGuideMap runs, and until then resolveId
	 * returns uris unchanged.
	 */
	private Options guideMap;

	OpfWriter(String compression, ShapeLayoutContext context, Iterable resources, Iterable targetResources, boolean writeGuide) throws Exception {
		super(createOutput(compression), compression, context);
		items = resources;
		extraItems = targetResources;
		withGuide = writeGuide;
    }

	final void writeDocument() {
		startDocument();
		startElement("package");
		writeAttribute("xmlns", "http://www.idpf.org/2007/opf");
		writeAttribute("version", "2.0");
		writeAttribute("unique-identifier", "uid");
		startElement("metadata");
		writeAttribute("xmlns:opf", "http://www.idpf.org/2007/opf");
		writeAttribute("xmlns:dc", "http://purl.org/dc/elements/1.1/");

		writeElement("dc:title", prepareTitle(getDocument().getBuiltInProperties().getTitle()));

		// Authors are split on semicolons and trimmed, so "A; B" yields two creator elements, A
		// and B.
		for (String author : StringHelper.split(getDocument().getBuiltInProperties().getAuthor(), ';')) {
			writeElementWithAttribute("dc:creator", "opf:role", "aut", StringHelper.trim(author));
		}

		writeElement("dc:publisher", getDocument().getBuiltInProperties().getCompany());
		writeElementWithAttribute("dc:date", "opf:event", "creation", getDocument().getBuiltInProperties().getCreatedTime().toString("yyyy-MM-dd"));
		writeElementWithAttribute("dc:date", "opf:event", "modification", getDocument().getBuiltInProperties().getLastSavedTime().toString("yyyy-MM-dd"));
		if (getSaveOptions().isExportPublicationDate()) {
			// The publication date is the clock's current time at writing, not a stored property.
			writeElementWithAttribute("dc:date", "opf:event", "publication", SystemClock.getInstance().getNow().toString("yyyy-MM-dd"));
		}
		writeElement("dc:subject", getDocument().getBuiltInProperties().getSubject());
		writeElement("dc:description", getDocument().getBuiltInProperties().getComments());
		// A new random UUID is made on every call, so the identifier differs between writes.
		writeElementWithAttribute("dc:identifier", "id", "uid", new StringBuilder("urn:uuid:").append(UuidGenerator.newUuid()).toString());
		writeElement("dc:language", getLanguage());
		if (getSaveOptions().isExportGeneratorName()) {
			writeElementWithAttribute("dc:contributor", "opf:role", "bkp", "Aspose.Words for Java 18.4");
			writeMeta("generator", "Aspose.Words for Java 18.4");
		}
		writeEndElement();
		// This must run after the metadata but before the manifest and spine, whose id attributes
		// are looked up in this map.
		buildGuideMap();
		startElement("manifest");
		// The NCX entry uses the key "ncx", which matches the key buildGuideMap adds and the
		// spine's toc lookup.
		writeItem("ncx", getRelativeUri(getNcxFileName(), true), "application/x-dtbncx+xml");
		writeManifest();
		writeEndElement();
		writeSpine();
		if (withGuide) {
			startElement("guide");
			// The cover reference has a fixed href and is written only when the constructor's
			// writeGuide flag was true.
			writeEmptyElement("reference", "href", "cover/cover-page.html", "type", "cover", "title", "Cover");
			writeEndElement();
		}
		endDocument();
    }

	private void writeSpine() {
		startElement("spine");
		writeAttribute("toc", resolveId("ncx"));
		for (Resource item : (Iterable<Resource>) items) {
			String uri = item.getUri();
			startElement("itemref");
			writeAttribute("idref", resolveId(uri));
			endElement();
		}
		writeEndElement();
    }

	private void writeManifest() {
		for (Resource resource : (Iterable<Resource>) items) {
			writeItemFor(resource);
		}

		for (Resource item : (Iterable<Resource>) extraItems) {
			writeItemFor(item);
		}
    }

	private void writeItem(String uri, String href, String contentType) {
		startElement("item");
		writeAttribute("id", resolveId(uri));
		writeAttribute("href", href);
		writeAttribute("media-type", contentType);
		endElement();
	}

	private void writeItemFor(Resource item) {
		writeItem(item.getUri(), item.getUri(), item.getContentType());
	}

	private void buildGuideMap() {
		// "ncx" is added along with every resource uri, so the NCX entry takes its id from the
		// same map.
		ObjectCollection items = new StringSet();
		items.add("ncx");
		for (Resource resource : (Iterable<Resource>) this.items) {
			items.add(resource.getUri());
		}

		for (Resource item : (Iterable<Resource>) extraItems) {
			items.add(item.getUri());
		}

		guideMap = createIdMap(items);
	}

	private String resolveId(String uri) {
		Object id;
		// Falls back to the uri itself when the map is null or has no entry for it.
		return guideMap != null && (id = guideMap.get(uri)) != null ? (String) id : uri;
	}
}
