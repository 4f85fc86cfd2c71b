/*
 * Represents an element node (node type 1) with an optional attribute list and children reached
 * through first-child and next-sibling links. Attribute queries return null or false when no list
 * exists, and only getAttributes creates one. visit streams the element to a Visitor: the start
 * tag, then each attribute. It then emits either an empty-element close for a parentless element,
 * or its children followed by an end tag.
 */
package com.belvovio.signature.internal.biff.records;

public class Element2 extends Node2
{
	public Element2(com.belvovio.signature.internal.biff.records.Node2 parent)
	{
		super(parent, 1);
	}

	public AttributeList attributes;

	@Override
	public AttributeList getAttributes()
	{
		// Created on first call, so reading through getAttributeValue, hasAttributes or
		// findAttribute never allocates a list.
		if (attributes == null)
		{
			attributes = new AttributeList(this, 8);
		}

		return attributes;
	}

	public boolean isRoot()
	{
		return parent == null;
	}

	public String getAttributeValue(String name)
	{
		// Checking the field rather than calling getAttributes keeps a failed lookup from creating
		// an empty list.
		if (attributes == null)
		{
			return null;
		}

		final Attribute attribute = getAttributes().findAttribute(name);
		if (null != attribute)
		{
			return attribute.value;
		}

		return null;
	}

	public String getAttributeValue(String prefix, String name)
	{
		if (attributes == null)
		{
			return null;
		}

		final Attribute attribute = getAttributes().findAttribute(prefix, name);
		if (null != attribute)
		{
			return attribute.value;
		}

		return null;
	}

	public boolean hasAttributes()
	{
		if (attributes == null)
		{
			return false;
		}

		return attributes.getCount() != 0;
	}

	public Attribute findAttribute(String name)
	{
		if (attributes == null)
		{
			return null;
		}

		final Attribute attribute = getAttributes().findAttribute(name);
		if (null != attribute)
		{
			return attribute;
		}

		return null;
	}

	@Override
	public String getName() throws Exception {
		return super.getName();
	}

	/// <summary>
	/// Visits the children of the element in order
	/// </summary>
	@Override
	public void visitChildren(Visitor visitor) throws Exception {
		// Walks sibling links, so children are visited in document order.
		for (Node2 child = getFirstChild(); child != null; child = child.getNextSibling()) {
			child.visit(visitor);
		}
	}

	/// <summary>
	/// Writes out the element with its attributes, followed by its children
	/// </summary>
	/// <param name="visitor">visitor receiving the element</param>
	@Override
	public void visit(Visitor visitor) throws Exception {
		visitor.startElement(prefix, name, null);

		// Write out the attributes
		if (hasAttributes()) {
			AttributeList attributes = getAttributes();
			for (int i = 0; i < attributes.getCount(); i++) {
				attributes.get(i).visit(visitor);
			}
		}

		// A parentless element is closed as empty, and its children are not visited even when it
		// has some.
		if (isRoot()) {
			visitor.emptyElement();
		} else {
			visitChildren(visitor);
			visitor.endElement();
		}
	}

	/// <summary>
	/// Returns the full name of the element
	/// </summary>
	@Override
	public String toString() {
		return getFullName();
	}
}
