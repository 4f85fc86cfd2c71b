/*
 * Holds a container element whose only content is a list of variable declarations. readXml notes
 * the element's name, reads no attributes, and for each child named variable-decl builds a
 * VariableDecl from the same reader and appends it, skipping every other child. initDefaults
 * creates the list, which must exist before readXml or writeXml uses it. writeXml writes the
 * container and then each stored declaration with the text prefix and the name variable-decl, in
 * list order.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.shared.odf.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.odf.util.TypeChecks;

public class VariableDecls extends ElementBase
{
	////////////////////////////////////////////////
	// Fields
	////////////////////////////////////////////////

	private GenericList<VariableDecl> variableDecls;
	
	private VariableDecl.VariableDeclAdder addVariableDeclDelegate;

	private VariableDecl.VariableDeclAppender appendVariableDeclDelegate;
	
	////////////////////////////////////////////////
	// Metadata
	////////////////////////////////////////////////
	
	private static final NameTable elementNames = new NameTable(
		"variable-decl"
	);

	////////////////////////////////////////////////
	// Reading
	////////////////////////////////////////////////
	
	@Override
	protected void readXml(XmlReader r)
	{
		// Remembered so the loop can stop at this container's own end tag.
		String stopName = r.getName();

		readAttributes(r);
		// A self-closing container leaves the list empty.
		if (r.isEmptyElement()) { return; }

		boolean skipReadNext = false;
		// After a skipped child the reader is already on the next node, so skipReadNext avoids
		// reading past it.
		while ((skipReadNext && !r.isEof()) || r.readNext())
		{
			skipReadNext = false;

			// 15: end of element
			if (r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getName(), stopName)) 
			{ break; }

			// 1: element
			if (r.getNodeType() != 1) { continue; }

			// Matched on getName, not on getLocalName as UserIndexSource does.
			switch (elementNames.indexOf(r.getName()))
			{
				case 0 :
				{
					VariableDecl value = new VariableDecl(r);
					// Each declaration is appended, so duplicates are kept in document order.
					variableDecls.addItem(value);
				} break;
				default :
				{
					// skip unknown element

					r.skip(); 
					// An unknown child is skipped whole, and the loop resumes at the node after
					// it.
					skipReadNext = true;
				} break;
			}
		}
	}
	
	/**
	 * Reads nothing and never moves the reader off the element, so readXml's empty-element test
	 * still sees the element.
	 */
	private void readAttributes(XmlReader r)
	{
	}
	
	////////////////////////////////////////////////
	// Construction
	////////////////////////////////////////////////
	
	public VariableDecls(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public VariableDecls()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
		// Created here because readXml appends to this list and writeXml iterates it without a
		// null check.
		this.variableDecls = new GenericList<VariableDecl>();
	}
	
	@Override
	protected void initDelegates()
	{
		// Both delegates only return constant identifier strings, using the marker types declared
		// in VariableDecl.
		addVariableDeclDelegate = new VariableDecl.VariableDeclAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData.AddVariableDeclInternal()";
			}
		};
		appendVariableDeclDelegate = new VariableDecl.VariableDeclAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData.AppendVariableDeclInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclElementData)";
			}
		};
	}
	
	@Override
	protected void finishInit()
	{
	}
	
	////////////////////////////////////////////////
	// Writing
	////////////////////////////////////////////////
	
	@Override
	public void writeXml(String prefix, XmlWriter w, String name)
	{
		w.writeStartElement(prefix, name, null);

		Iterator iterator = this.variableDecls.getIterator();
		try
		{
			// Every declaration is written as variable-decl with the text prefix, whatever prefix
			// it was read with.
			while (iterator.hasNext()) { ((VariableDecl) iterator.next()).writeXml("text", w, "variable-decl"); }
		}
		finally
		{
			// Disposal happens in finally, so it also runs if writing a declaration throws.
			if (TypeChecks.isInstance(iterator, Disposable.class)) { ((Disposable) iterator).dispose(); }
		}
		
		w.writeEndElement();
	}

	////////////////////////////////////////////////
	// Delegate types
	////////////////////////////////////////////////

	public abstract static class VariableDeclsAppender extends Delegate {}

	/**
	 * Empty marker subclass of Delegate, like the pair declared in VariableDecl.
	 */
	public abstract static class VariableDeclsAdder extends Delegate {}
}
