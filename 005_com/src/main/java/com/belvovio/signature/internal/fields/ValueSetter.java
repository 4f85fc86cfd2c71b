/*
 * Declares storage of an object into an indexed slot of a PropertySet.
 */
package com.belvovio.signature.internal.fields;

interface ValueSetter
{
	void setSlot(PropertySet propertyset, int i, Object object);
}
