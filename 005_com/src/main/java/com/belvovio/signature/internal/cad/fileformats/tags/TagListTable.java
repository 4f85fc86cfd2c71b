/*
 * Combines three parts: an ordered list of TextStyleTableRecord entries, a public TagValue list,
 * and a CodeDictionary that maps each key to a list of CodeGroup objects. deepClone copies these
 * parts in that order into a new instance. Records go through addTags and tag values are copied by
 * reference. The code table is rebuilt group by group, each with the same name and a fresh codes
 * list holding the original TagValue objects.
 */
package com.belvovio.signature.internal.cad.fileformats.tags;

import com.belvovio.signature.internal.components.bundled.cad.ArrayHelper;
import com.belvovio.signature.internal.components.bundled.cad.common.collections.generic.CadList;
import com.belvovio.signature.internal.c.a.cad.fileformats.blocks.TextStyleTableRecord;
import com.belvovio.signature.internal.cad.fileformats.objects.CodeDictionary;
import com.belvovio.signature.internal.cad.fileformats.objects.CodeGroup;
import com.belvovio.signature.internal.components.bundled.cad.internal.conversion.NumberConverter;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.ByteOrderUtil;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.ComponentEntry;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.PointCollection;

import java.util.Iterator;

public class TagListTable extends ArrayHelper implements ComponentEntry {

	/**
	 * Initialized after the super constructor has run, so it aliases the innerList that
	 * ArrayHelper holds.
	 */
	private final CadList<TextStyleTableRecord> tags = innerList;
	public CadList<TagValue> tagList = new CadList<TagValue>();
	private CodeDictionary codeTable = new CodeDictionary();
	public CodeDictionary getCodeTable() {
		return this.codeTable;
	}
	/**
	 * Initializes a new instance of the TagListTable class.
	 */
	public TagListTable() {

		super(new CadList<>());
	}

	public void addTags(TextStyleTableRecord[] anEntries) {
		this.tags.addRange(ByteOrderUtil.asList(anEntries));
	}

	@Override
	public Object deepClone() {
		TagListTable tt = new TagListTable();
		tt.addTags((TextStyleTableRecord[]) this.tags.toArray(new TextStyleTableRecord[0]));

		Iterator<TagValue> e = this.tagList.getEnumerator();
		try {
			while (e.hasNext()) {
				TagValue item = (TagValue) e.next();
				tt.tagList.addItem(item);
			}
		} finally {
			if (NumberConverter.isInstanceOf(e, PointCollection.class))
				((PointCollection) e).dispose();
		}

		Iterator<String> enkey = this.codeTable.getCodes().keySet().iterator();
		try {
			while (enkey.hasNext()) {
				String key = (String) enkey.next();
				// A missing key first gets an empty list, so the later get(key) on the copy always
				// finds a list to add the new group to.
				if (!tt.codeTable.getCodes().containsKey(key))
					tt.codeTable.getCodes().put(key, new CadList<CodeGroup>());

				Iterator<CodeGroup> enCodeGroup = ((CadList<CodeGroup>) this.codeTable.getCodes().get(key))
						.getEnumerator();
				try {
					while (enCodeGroup.hasNext()) {
						CodeGroup item = (CodeGroup) enCodeGroup.next();
						// A new group is created rather than reusing item, so the two tables never
						// share a CodeGroup instance.
						CodeGroup codeGroup = new CodeGroup(item.getName());

						Iterator<TagValue> enTagValue = item.getCodesList().iterator();
						try {
							while (enTagValue.hasNext()) {
								TagValue itemAux = (TagValue) enTagValue.next();
								codeGroup.getCodesList().add(itemAux);
							}
						} finally {
							if (NumberConverter.isInstanceOf(enTagValue, PointCollection.class))
								((PointCollection) enTagValue).dispose();
						}

						((CadList<CodeGroup>) tt.getCodeTable().getCodes().get(key))
								.addItem(codeGroup);
					}
				} finally {
					if (NumberConverter.isInstanceOf(enCodeGroup, PointCollection.class))
						((PointCollection) enCodeGroup).dispose();
				}
			}
		} finally {
			// Each nested iterator has its own finally block, so an exception in an inner loop
			// still reaches the outer dispose checks.
			if (NumberConverter.isInstanceOf(enkey, PointCollection.class))
				((PointCollection) enkey).dispose();
		}
		return tt;
	}
}
