/*
 * Reads export settings and their entries from the raw bytes held by an ExportOptions. read stores
 * the bytes, and loadStore parses them into the TextDocument in store. readSettings then copies
 * flag and number attributes from one section's first node into the settings. readItems turns each
 * child of another section's first node into an Entry. The order in read matters: both readers
 * query store, and it holds the data only after loadStore has run.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.text.TextDocument;
import com.aspose.tasks.private_.ms.text.TextNode;
import java.util.Iterator;

class ProjectReader2 extends ProjectReaderBase {

	public ProjectReader2(ExportOptions options) {
		super(options);
	}

	/**
	 * Read.
	 */
	public void read(byte[] data) {
		settings.setData(data);
		// Replaces the document left by the constructor or by an earlier read, so loadStore fills
		// a new document.
		store = new TextDocument();
		loadStore();
		readSettings();
		readItems();
	}

	/**
	 * Compares the attribute with the fixed flag value.
	 */
	private boolean hasFlag(TextNode node, String key) {
		return StringHelper.equalsOrdinal(node.getAttribute(key), ByteUtil.decode(new byte[] {}));
	}

	/**
	 * Parses the attribute as an integer, 0 when it does not parse.
	 */
	private int readInt(TextNode node, String key) {
		// The one-element array acts as the out parameter that tryParse writes into.
		int[] parsed = { 0 };
		IntParser.tryParse(node.getAttribute(key), parsed);
		return parsed[0];
	}

	/**
	 * Read options.
	 */
	private void readSettings() {
		// Only the first child node of this section supplies the options.
		TextNode on = (TextNode) store.getSection(ByteUtil.decode(new byte[] {})).getChild(0);
		settings.setUseAbsolute(hasFlag(on, ByteUtil.decode(new byte[] {})));
		settings.setExportAll(hasFlag(on, ByteUtil.decode(new byte[] {})));
		settings.setExportCustom(hasFlag(on, ByteUtil.decode(new byte[] {})));
		settings.setHideEmpty(hasFlag(on, ByteUtil.decode(new byte[] {})));
		settings.setIncludeHidden(
				hasFlag(on, ByteUtil.decode(new byte[] {})));
		settings.setPrecision(readInt(on, ByteUtil.decode(new byte[] {})));
		settings.setDateFormat(readInt(on, ByteUtil.decode(new byte[] {})));
	}

	private void readItem(TextNode node) {
		ExportOptions.Entry item = new ExportOptions.Entry();
		item.setOrder(readInt(node, ByteUtil.decode(new byte[] {})));
		item.setEnabled(
				hasFlag(node, ByteUtil.decode(new byte[] {})));
		// Entries are appended in document order after any entries the settings already hold.
		this.settings.getEntries().add(item);
	}

	/**
	 * Read items.
	 */
	private void readItems() {
		TextNode collection = ((TextNode) store.getSection(ByteUtil.decode(new byte[] {})).getChild(0));
		Iterator els = collection.getChildren().iterator();
		while (els.hasNext())
			readItem((TextNode) els.next());
	}
}
