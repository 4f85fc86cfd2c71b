package com.aspose.email;

import com.aspose.email.internal.util.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 * Provides list of VCardProperty for easy access to properties within a VCard.
 * 
*/
class PropertyList extends List<VCardProperty> {
	public final int findIndex(String name) {
		for (int i = 0; i < size(); i++) {
			if (StringHelper.areEqual(get_Item(i).getValue(), name, (short) 5)
					|| (StringHelper.startsWith(get_Item(i).getValue(), TextDecoder.decode(new byte[] {}), (short) 5)
							&& StringHelper.indexOf(get_Item(i).getValue(), StringHelper.concat(new String[] { ".", name }), (short) 5) > 0)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Return {@code true} if VCard contains property.
	 * 
	 * @param name
	 *            The name of the property.
	 */
	public final boolean containsProperty(String name) {
		return findIndex(name) > -1;
	}

	/**
	 * Remove the first property with the given name.
	 * 
	 * @param name
	 *            The name of the property.
	 */
	public final void removeProperty(String name) {
		removeAt(findIndex(name));
	}

	/**
	 * Get a value indicating whether this instance is fixed size.
	 * 
	 */
	@Override
	public final boolean isFixedSize() {
		return false;
	}

	/**
	 * Get a value indicating whether this instance is read only.
	 * 
	 */
	@Override
	public final boolean isReadOnly() {
		return false;
	}

	/**
	 * Get property with specified name from VCard.
	 * 
	 * @param name
	 *            The name of the property.
	 */
	public final VCardProperty getProperty(String name) {
		int index = findIndex(name);
		if (index < 0) {
			throw new ArgumentOutOfRangeException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}
		return get_Item(index);
	}

	/**
	 * Insert or redefine {@link VCardProperty} with specified name.
	 * 
	 * @param name
	 *            The name of the property.
	 * @param value
	 *            The property to store.
	 */
	public final void setProperty(String name, VCardProperty value) {
		if (value == null) {
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}

		int index = findIndex(name);
		if (index < 0) {
			add(value);
		} else {
			set_Item(index, value);
		}
	}

	/**
	 * Selects VCard properties by name.
	 * 
	 * @param name
	 *            The name of the property.
	 * 
	 */
	public final VCardProperty[] getProperties(String name) {
		List<VCardProperty> result = new List<VCardProperty>();
		for (int i = 0; i < size(); i++) {
			if (StringHelper.areEqual(get_Item(i).getValue(), name, (short) 5)
					|| (StringHelper.startsWith(get_Item(i).getValue(), TextDecoder.decode(new byte[] {}), (short) 5)
							&& StringHelper.indexOf(get_Item(i).getValue(), StringHelper.concat(new String[] { ".", name }), (short) 5) > 0)) {
				VCardProperty property = get_Item(i);

				// Grouped properties take the charset of a matching property when one is set.
				if (StringHelper.startsWith(property.getValue(), TextDecoder.decode(new byte[] {}), (short) 5)) {
					String[] parts = StringHelper.split(property.getValue(), '.');
					if (parts.length == 2) {
						String prefix = parts[0];
						VCardProperty charsetProperty = findFirstProperty(StringHelper.concat(new String[] {}));
						if (charsetProperty != null) {
							if (StringHelper.isNullOrEmpty(charsetProperty.getDecodedValue()) == false) {
								property.setCharset(charsetProperty.getDecodedValue());
							}
						}
					}
				}

				result.addItem(property);
			}
		}
		return (VCardProperty[]) result.toArray(new VCardProperty[0]);
	}

	private VCardProperty findFirstProperty(String name) {
		for (int i = 0; i < size(); i++) {
			if (StringHelper.areEqual(get_Item(i).getValue(), name, (short) 5)) {
				return get_Item(i);
			}
		}
		return null;
	}

	/**
	 * Removes all properties with the given name.
	 * 
	 * @param name
	 *            The name of the property.
	 */
	public final void removeAllProperties(String name) {
		int index;
		while ((index = findIndex(name)) >= 0) {
			removeAt(index);
		}
	}
}
