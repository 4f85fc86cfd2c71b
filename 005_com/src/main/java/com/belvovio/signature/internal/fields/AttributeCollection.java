package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.OrderedMap;

import java.util.Iterator;
import java.util.Map;

/**
 * Represents a collection of attributes and their values.
 */
public abstract class AttributeCollection implements Iterable<DocumentProperty> {
	private OrderedMap attributeMap = new OrderedMap(false);

	AttributeCollection() {
	}

	/**
	 * Gets the named attribute.
	 * 
	 * @param name
	 *            Name of an attribute.
	 * @return The attribute. Null if the attribute is not found.
	 */
	public DocumentProperty getAttribute(String name) {
		// A null name is rejected rather than looked up.
		Adapters.checkNotNull(name, "name");
		return (DocumentProperty) attributeMap.get(name);
	}

	@Override
	public Iterator<DocumentProperty> iterator() {
		return attributeMap.values().iterator();
	}

	/**
	 * Gets the attribute specified by the name or creates new one with the
	 * default value.
	 */
	final DocumentProperty getOrCreateAttribute(String name, Object defaultValue) {
		Adapters.checkNotNull(name, "name");
		// The default value must be non-null even when the attribute already exists and the value
		// goes unused.
		Adapters.checkNotNull(defaultValue, "value");

		DocumentProperty attr = (DocumentProperty) attributeMap.get(name);

		if (attr != null)
			return attr;

		return addAttribute(name, defaultValue);
	}

	/**
	 * No existing entry is checked here. Callers that may repeat a name go through
	 * getOrCreateAttribute.
	 */
	final DocumentProperty addAttribute(String name, Object defaultValue) {
		Adapters.checkNotNull(name, "name");
		Adapters.checkNotNull(defaultValue, "value");

		DocumentProperty attr = new DocumentProperty(name, defaultValue);
		attributeMap.add(name, attr);

		return attr;
	}

	/**
	 * Checks if the collection contains the specified attribute.
	 */
	public boolean contains(String name) {
		return attributeMap.contains(name);
	}

	/**
	 * createEmpty yields the same subclass, and each attribute is copied through copy(), so the
	 * clone does not share entries.
	 */
	final AttributeCollection cloneAttributes() {
		AttributeCollection clone = createEmpty();

		Iterator iterator = attributeMap.iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			DocumentProperty attr = (DocumentProperty) entry.getValue();

			clone.attributeMap.add(entry.getKey(), attr.copy());
		}

		return clone;
	}

	abstract AttributeCollection createEmpty();
}
