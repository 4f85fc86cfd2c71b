/*
 * Stand-alone DocumentContext2 over a single XML string. The constructor builds a WmlElementReader
 * with the v and o prefixes mapped to their namespace URIs, and getSettings returns that reader.
 * Every lookup returns null or false, and every store or remove does nothing. Only the
 * track-revisions flag keeps state.
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;

final class VmlDocumentContext implements DocumentContext2 {
	private WmlElementReader reader;
	private boolean dirty;

	/**
	 * Shared prefix-to-URI map, filled once in the static block and passed to every reader this
	 * class creates.
	 */
	private static HashMap namespaces;

	@Override
	public final boolean isTrackRevisions() {
		return this.dirty;
	}

	@Override
	public final void setTrackRevisions(boolean value) {
		this.dirty = value;
	}

	VmlDocumentContext(String xml) {
		this.reader = new WmlElementReader(xml, namespaces);
	}

	@Override
	public final DrawingDocument getStyles() {
		return null;
	}

	@Override
	public final WmlElementReader getSettings() {
		return this.reader;
	}

	@Override
	public final OleObject getBookmark(String name) {
		return null;
	}

	@Override
	public final byte[] getEmbeddedData(String id) {
		return null;
	}

	@Override
	public final String resolveUri(String id) {
		return null;
	}

	@Override
	public final boolean hasField(String id) {
		return false;
	}

	@Override
	public final void removeNode(CmapEntry node) {
	}

	@Override
	public final void putNode(String id, CmapEntry node) {
	}

	@Override
	public final CmapEntry getNode(String id) {
		return null;
	}

	@Override
	public final void clearNodes() {
	}

	@Override
	public final boolean containsNode(CmapEntry node) {
		return false;
	}

	@Override
	public final void putResult(String id, ShapeDefaults result) {
	}

	@Override
	public final ShapeDefaults getResult(String id) {
		return null;
	}

	static {
		namespaces = new HashMap<>();
		namespaces.put("v", "urn:schemas-microsoft-com:vml");
		namespaces.put("o", "urn:schemas-microsoft-com:office:office");
	}
}
