/*
 * Adapts XmlAttribute.compareTo to a raw Comparator; both arguments must be XmlAttribute or the
 * casts throw ClassCastException.
 */
package com.belvovio.signature.internal.fields;

import java.util.Comparator;

final class AttributeComparator implements Comparator{

	@Override
	public final int compare(Object obj1, Object obj2) {
		XmlAttribute attr1 = (XmlAttribute) obj1;
		XmlAttribute attr2 = (XmlAttribute) obj2;
		return attr1.compareTo(attr2);
	}
}
