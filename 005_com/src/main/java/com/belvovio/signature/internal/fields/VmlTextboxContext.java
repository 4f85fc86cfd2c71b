/*
 * Supplies a single VML shape read with its document, an element reader over the VML string,
 * resource loading relative to the document's base URI and a shape-type store shared with other
 * reads. Node registration methods do nothing and node lookups return null. containsNode imports
 * the shape's textbox content as HTML into a new paragraph appended to the node, moving the host
 * builder there and back.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.HashMap;

final class VmlTextboxContext implements DocumentContext2 {
	VmlTextboxContext(DocumentBuilder3 host, HashMap namespaces, HashMap shapeTypes, ResourceCache resourceLoader, String vml) {
		this.host = host;
		this.shapeTypes = shapeTypes;
		this.resourceLoader = resourceLoader;
		this.xmlReader = new WmlElementReader(vml, namespaces);
	}

	@Override
	public final DrawingDocument getStyles() {
		return this.host.getDocument();
	}

	@Override
	public final WmlElementReader getSettings() {
		return this.xmlReader;
	}

	@Override
	public final boolean isTrackRevisions() {
		return this.done;
	}

	@Override
	public final void setTrackRevisions(boolean value) {
		this.done = value;
	}

	@Override
	public final NumberedItem getBookmark(String name) {
		return null;
	}

	@Override
	public final byte[] getEmbeddedData(String relationId) throws Exception {
		// Data for relationId is loaded relative to the host document's base URI.
		return this.resourceLoader.loadData(this.host.getDocument().getBaseUri(), relationId);
	}

	@Override
	public final String resolveUri(String uri) {
		return uri;
	}

	@Override
	public final boolean hasField(String legacyId) throws Exception {
		byte[] data = this.resourceLoader.loadData(this.host.getDocument().getBaseUri(),
				legacyId);

		// True only when the loader returns no data for legacyId.
		if (data == null) {
			return true;
		}

		return false;
	}

	@Override
	public final void putNode(String id, ShapeBase shape) {
	}

	@Override
	public final ShapeBase getNode(String id) {
		return null;
	}

	@Override
	public final void clearNodes() {
	}

	@Override
	public final void removeNode(ShapeBase shape) {
	}

	@Override
	public final void putResult(String id, ShapeDefaults layout) {
		// Shape types with an empty id are not stored.
		if (StringHelper2.isNotEmpty(id)) {
			this.shapeTypes.put(id, layout);
		}
	}

	@Override
	public final ShapeDefaults getResult(String id) {
		// A leading '#' is stripped, e.g. "#type1" looks up "type1"; a bare "#" becomes empty and
		// returns null.
		if (id.startsWith("#")) {
			id = id.substring(1);
		}

		if (StringHelper2.isNotEmpty(id)) {
			return (ShapeDefaults) this.shapeTypes.get(id);
		}

		return null;
	}

	@Override
	public final boolean containsNode(ShapeBase node) throws Exception {
		Paragraph2 originParagraph = new Paragraph2(this.host.getDocument());
		// The new paragraph is appended to the node before the builder moves into it, and the
		// current paragraph is saved so the builder can return afterwards.
		node.appendChild(originParagraph);

		Paragraph2 current = this.host.getCurrentParagraph();

		this.host.moveTo(originParagraph);

		// The textbox content is inserted into the new paragraph as HTML.
		StringBuilder builder = null;
		Adapters.append(builder = new StringBuilder(),"<html>");

		// Collects the outer XML of successive elements until the reader reaches the textbox end
		// element or readToElement finds nothing more.
		while (!this.xmlReader.isEndElement("textbox")) {
			if (!this.xmlReader.readToElement("textbox")) {
				break;
			}

			Adapters.append(builder, this.xmlReader.readOuterXml());
		}

		Adapters.append(builder, "</html>");
		// The collected fragments, wrapped in an html element, are inserted at the new paragraph
		// before the builder returns to the saved paragraph.
		this.host.insertHtml(builder.toString());
		this.host.moveTo(current);

		// Returns false once the import is done.
		return false;
	}

	private DocumentBuilder3 host;
	private HashMap shapeTypes;
	private ResourceCache resourceLoader;
	private WmlElementReader xmlReader;
	private boolean done;
}
