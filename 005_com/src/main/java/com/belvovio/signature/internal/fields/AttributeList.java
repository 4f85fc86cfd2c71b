/*
 * Keeps attributes in insertion order with unique names and writes them to an XHTML writer in that
 * order. The backing list is created on the first add and can return to null after trimToSize, so
 * every method treats a null list as empty.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Iterators;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;
import java.util.Iterator;

final class AttributeList implements Iterable {
	final void add(Attribute attribute) {
		// The list is created lazily, so an element with no attributes holds no list.
		if (this.attributeList == null) {
			this.attributeList = new ArrayList();
		}

		// An attribute whose name is already present is ignored, so the first added value wins.
		if (this.findAttribute(attribute.getName()) == null) {
			Adapters.add(this.attributeList, attribute);
		}
	}

	final void remove(String name) {
		StringHelper2.isNotEmpty(name);

		if (null == this.attributeList) {
			return;
		}

		Attribute attribute = this.findAttribute(name);

		if (null == attribute) {
			return;
		}

		this.attributeList.remove(attribute);
	}

	@Override
	public final Iterator iterator() {
		// A list that was never filled, or was released by trimToSize, yields an empty iterator
		// instead of null.
		if (this.attributeList == null) {
			return Iterators.ofArray(new Attribute[0]);
		}

		return this.attributeList.iterator();
	}

	final void writeTo(XhtmlDocumentWriter writer) {
		if (this.attributeList == null) {
			return;
		}

		Iterator iterator = this.attributeList.iterator();

		while (iterator.hasNext()) {
			Attribute attribute = (Attribute) iterator.next();
			attribute.writeTo(writer);
		}
	}

	final void trimToSize() {
		// An empty list is released to null; a non-empty one has its spare capacity trimmed.
		if (this.attributeList != null) {
			if (this.attributeList.size() > 0) {
				this.attributeList.trimToSize();
			} else {
				this.attributeList = null;
			}
		}
	}

	final Attribute findAttribute(String name) {
		StringHelper2.isNotEmpty(name);

		if (null == this.attributeList) {
			return null;
		}

		// Linear scan that returns the first attribute whose name matches according to
		// StringHelper.equals, or null.
		int i = 0;

		while (i < this.attributeList.size()) {
			Attribute attribute = (Attribute) this.attributeList.get(i);

			if (StringHelper.equals(attribute.getName(), name)) {
				return attribute;
			}

			++i;
		}

		return null;
	}

	private ArrayList attributeList;
}
