/*
 * Holds an ordered list of TimeNodeList entries and reads and writes them as repeated "tmpl" child
 * elements. readXml walks the children of the current element, builds one TimeNodeList for each
 * "tmpl", and skips any other element. writeXml then writes the entries back in insertion order,
 * inside an element whose prefix and local name the caller supplies. Both paths use the items list
 * that initFields creates.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class TemplateList extends ElementBase
{
	
	
	
	public static abstract class AppendTmplHandler extends Delegate
	{
		
	}
	
	
	public static abstract class AddTmplHandler extends Delegate
	{
		
	}
	
	
	
	/**
	 * Entries are kept in document order, and duplicates are kept too, because each "tmpl" child
	 * adds a new entry.
	 */
	private GenericList<TimeNodeList> items;
	
	/**
	 * Built in initDelegates, this handler and the next one only report a fixed identifier string.
	 */
	private TimeNodeList.AddHandler addHandler;
	
	private TimeNodeList.AppendHandler appendHandler;
	
	// region XML - Read
	private static final NameTable childNames = new NameTable
	(
		new String[]{"tmpl"}
	);
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// The name is taken before anything moves the reader, so the loop below can recognize this
		// element's own end tag.
		String endTag = reader.getLocalName();
		this.parseAttributes(reader);
		
		// A self-closing element has no children and no end tag, so reading further would consume
		// nodes that belong to the parent.
		if (reader.isEmptyElement())
		{
			return;
		}
		
		// Node type 1 starts an element, 15 ends one; after skip() the reader already stands on the next node.
		for (boolean __localEmptyEl = false; (__localEmptyEl && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), endTag)); )
		{
			// The flag is cleared at once, so only the pass that directly follows a skip() avoids
			// calling read().
			__localEmptyEl = false;
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			
			// Index 0 is "tmpl", the only name in childNames; every other element name falls to
			// the default branch.
			switch (this.childNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// The child's constructor consumes the whole "tmpl" subtree and leaves the
					// reader on its end tag, so the next read() moves past it.
					TimeNodeList child = new TimeNodeList(reader);
					this.items.addItem(child);
					break;
				}
				default:
					// An unknown element is skipped as a whole; setting the flag stops the next
					// pass from calling read(), which would drop the node that skip() already
					// moved to.
					reader.skip();
					__localEmptyEl = true;
					break;
			}
		}
	}
	
	/**
	 * This element has no attributes, so the reader is left on the element.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}
	
	
	public TemplateList(XmlReader reader)
	{
		this.readFrom(reader);
	}
	// endregion
	
	
	public TemplateList()
	{
		this.resetState();
	}
	
	@Override
	protected void initFields()
	{
		this.items = new GenericList<TimeNodeList>();
	}
	
	@Override
	protected void initDelegates()
	{
		// Each handler built here only returns a fixed identifier string and carries no behaviour
		// of its own.
		this.addHandler = new TimeNodeList.AddHandler()
							  {
								  @Override
								  public String getDelegateId()
								  {
									  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTemplateListElementData.AddTmplInternal()";
								  }
							  };
		this.appendHandler = new TimeNodeList.AppendHandler()
								 {
									 @Override
									 public String getDelegateId()
									 {
										 return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTemplateListElementData.AppendTmplInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTemplateElementData)";
									 }
								 };
	}
	
	@Override
	protected void initChildren()
	{
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
			// Each entry writes itself as a "tmpl" element with prefix "p"; the finally block
			// disposes the enumerator if it implements Disposable, even when a write throws.
			Iterator<TimeNodeList> __enumerator = (this.items.getEnumerator());
			try
			{
				while (__enumerator.hasNext())
				{
					
					(__enumerator.next()).writeXml("p", writer, "tmpl");
					
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(__enumerator, Disposable.class))
				{
					((Disposable)__enumerator).dispose();
				}
			}
			// An empty list still produces a start and end tag with nothing between them.
			writer.writeEndElement();
	}
}
