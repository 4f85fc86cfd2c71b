/*
 * Keeps Reference objects in insertion order and gives each one the list's owner as it is added,
 * which Reference.writeTo later uses to turn the reference into a stream before digesting it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class ReferenceList implements Iterable
{
	private StreamConverter owner;
	private ArrayList references = new ArrayList();

	ReferenceList(StreamConverter owner)
	{
		this.owner = owner;
	}

	final void addReference(Reference reference)
	{
		Adapters.add(this.references, reference);
		reference.setOwner(this.owner);
	}

	@Override
	public final Iterator iterator()
	{
		return this.references.iterator();
	}
}
