/*
 * Stores LinetypeTableRecord entries under string keys through CadDictionary, with a public list
 * of TagValue items beside them. deepClone makes a new map and re-adds each key with its record
 * via addEntry. It then appends every TagValue from tagList to the copy's list.
 */
package com.belvovio.signature.internal.cad.fileformats.tags;

import com.belvovio.signature.internal.cad.CadDictionary;
import com.belvovio.signature.internal.components.bundled.cad.common.collections.generic.CadList;
import com.belvovio.signature.internal.c.a.cad.fileformats.blocks.LinetypeTableRecord;
import com.belvovio.signature.internal.components.bundled.cad.internal.conversion.NumberConverter;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.ComponentEntry;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.PointCollection;

import java.util.Iterator;

public class TagObjectMap extends CadDictionary<String, LinetypeTableRecord>
		implements ComponentEntry {

	public CadList<TagValue> tagList = new CadList<TagValue>();

	public void addEntry(String name, LinetypeTableRecord block) {
		this.addItem(name, block);
	}

	@Override
	public Object deepClone() {
		TagObjectMap tt = new TagObjectMap();
		// Each value is looked up by its key in turn, so the copy gets one entry for every key
		// enumerated here.
		Iterator<String> e = this.getKeys().enumerate();
		try {
			while (e.hasNext()) {
				String key = (String) e.next();
				tt.addEntry(key, this.get_Item(key));
			}
		} finally {
			// Disposal happens only for PointCollection iterators. The finally block runs even if
			// addEntry throws midway.
			if (NumberConverter.isInstanceOf(e, PointCollection.class))
				((PointCollection) e).dispose();
		}

		Iterator<TagValue> enumerator = this.tagList.getEnumerator();
		try {
			while (enumerator.hasNext()) {
				TagValue item = (TagValue) enumerator.next();
				tt.tagList.addItem(item);
			}
		} finally {
			if (NumberConverter.isInstanceOf(enumerator, PointCollection.class))
				((PointCollection) enumerator).dispose();
		}
		return tt;
	}
}
