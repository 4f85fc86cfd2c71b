/*
 * Holds the top of a node tree (node type 5) and writes it out through an XmlReader bound to a
 * stream or a file path. Each save method picks WorkbookXmlReader when the handler context is a
 * WorkbookContext. It then points the reader's document at this tree and calls write with that
 * context. accept drives a Visitor through begin, children, end and flush, while visit only
 * forwards to the children.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.common.system.io.DocumentStream;

import java.util.Iterator;

public class Document2 extends Node2
{
	public Document2(HandlerContext target)
	{
		super(null, 5);
		this.target = target;
	}

	public Document2()
	{
		super(null, 5);
	}

	/**
	 * Decides which reader subclass the save methods create. The no-argument constructor leaves it
	 * null; instanceof is then false, so plain XmlReader is used.
	 */
	public HandlerContext target;

	public void saveTo(DocumentStream target, boolean declaration, boolean compact)
		throws Exception
	{
		XmlReader r;
		if (this.target instanceof WorkbookContext)
		{
			r = new WorkbookXmlReader(target);
		}
		else
		{
			r = new XmlReader(target);
		}

		r.compact = compact;
		r.setDeclaration(declaration);
		r.document = this;
		r.write(this.target, true);
	}

	/**
	 * Unlike saveTo, this sets neither compact nor the declaration option, so the reader's own
	 * defaults apply.
	 */
	public void saveToStream(DocumentStream target)
		throws Exception
	{
		final XmlReader r;
		if (this.target instanceof WorkbookContext)
		{
			r = new WorkbookXmlReader(target);
		}
		else
		{
			r = new XmlReader(target);
		}

		r.document = this;
		r.write(this.target, true);
	}

	public void saveToFile(String path, boolean declaration, boolean compact) throws Exception {
		XmlReader r;
		if (this.target instanceof WorkbookContext)
		{
			r = new WorkbookXmlReader(path, compact);
		}
		else
		{
			r = new XmlReader(path, compact);
		}

		r.setDeclaration(declaration);
		r.document = this;
		r.write(this.target, true);
	}

	/**
	 * This returns the first child that is an Element2. It is null when there is no such child.
	 */
	public Element2 getRoot()
	{
		Iterator iterator = iterator();
		while (iterator.hasNext()) {
			Object n = iterator.next();
			if (n instanceof Element2) {
				return (Element2) n;
			}
		}
		return null;
	}

	public Element2 getRootNode()
	{
		return getRoot();
	}

	public Attribute createAttribute(String name)
	{
		// The attribute has no owner and is not added to any list, so the caller must attach it.
		Attribute a = new Attribute(null);
		a.setName(name);
		return a;
	}

	public Element2 createElement(String tagName, String namespace, String text)
	{
		// Created with a null parent, so isRoot reports true for it, and its visit closes it as an
		// empty element.
		Element2 e = new Element2(null);
		e.prefix = tagName;
		e.name = namespace;
		return e;
	}

	public void accept(Visitor visitor) throws Exception {
		visitor.beginDocument(true);
		visitChildren(visitor);
		visitor.endDocument();
		visitor.flush();
	}

	@Override
	public void visitChildren(Visitor visitor) throws Exception {
		Iterator iterator = iterator();
		// Every child is cast to Node2, so any other object in the list raises ClassCastException.
		while (iterator.hasNext()) {
			((Node2) iterator.next()).visit(visitor);
		}
	}

	@Override
	public void visit(Visitor visitor) throws Exception {
		// Omits beginDocument, endDocument and flush, so a document reached during another
		// traversal adds only its children.
		visitChildren(visitor);
	}
}
