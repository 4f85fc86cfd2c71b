/*
 * Keeps an ordered list of TimeAnimateValue entries, written as repeated "tav" children. Entries
 * come either from readXml, one for each "tav" element, or from the handler returned by
 * getAddHandler. That handler's createItem appends a new empty entry and returns it for the caller
 * to fill. getItemArray returns the current entries as an array, and writeXml writes each one in
 * list order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class TimeAnimateValueList extends ElementBase
{
	
	
	
	public static abstract class AppendTavHandler extends Delegate
	{
		
	}
	
	
	public static abstract class AddTavHandler extends Delegate
	{
		public abstract TimeAnimateValueList createItem();
	}
	
	
	
	/**
	 * Entries keep their insertion order, which is also the order in which they are written.
	 */
	private GenericList<TimeAnimateValue> items;
	
	// region AddHandler
	
	private TimeAnimateValue.AddValHandler addHandler;
	
	/**
	 * Gives access to the handler whose createItem adds to this list.
	 */
	public final TimeAnimateValue.AddValHandler getAddHandler()
	{
		return this.addHandler;
	}
	
	/**
	 * This handler only returns a fixed identifier string.
	 */
	private TimeAnimateValue.SetValHandler appendHandler;
	
	// endregion
    private TimeAnimateValue createItem()
    {
    	// The item is appended before it is filled, so its position is fixed at creation; values
    	// set later on the returned object still appear in the output, because the list holds that
    	// same object.
    	TimeAnimateValue item = new TimeAnimateValue();
        this.items.addItem(item);
        return item;
    }
    
    public final TimeAnimateValue[] getItemArray()
	{
		// The typed array argument makes the result a TimeAnimateValue[] rather than an Object[].
		return this.items.toArray(new TimeAnimateValue[0]);
	}
	
	// region XML - Read
	private static final NameTable childNames = new NameTable
	(
		new String[]{"tav"}
	);
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// The element's name is kept so the loop ends at its own closing tag rather than at the
		// first end tag of any kind.
		String endTag = reader.getLocalName();
		this.parseAttributes(reader);
		
		// An empty list element leaves items as it is and does not read on.
		if (reader.isEmptyElement())
		{
			return;
		}
		
		// Node type 1 starts an element, 15 ends one; after skip() the reader already stands on the next node.
		for (boolean __localEmptyEl = false; (__localEmptyEl && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), endTag)); )
		{
			__localEmptyEl = false;
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			
			switch (this.childNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// Each child reads its own subtree, including its "tm" and "fmla" attributes,
					// and leaves the reader on its end tag.
					TimeAnimateValue child = new TimeAnimateValue(reader);
					this.items.addItem(child);
					break;
				}
				default:
					// Other element names are skipped together with their content, and the flag
					// stops the next pass from reading one node too far.
					reader.skip();
					__localEmptyEl = true;
					break;
			}
		}
	}
	
	/**
	 * The list element has no attributes of its own.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}
	
	
	public TimeAnimateValueList(XmlReader reader)
	{
		this.readFrom(reader);
	}
	// endregion
	
	
	public TimeAnimateValueList()
	{
		this.resetState();
	}
	
	@Override
	protected void initFields()
	{
		this.items = new GenericList<TimeAnimateValue>();
	}
	
	@Override
	protected void initDelegates()
	{
		// createItem on this handler forwards to the private createItem, so items added through it
		// land in this instance's list.
		this.addHandler = new TimeAnimateValue.AddValHandler()
						  {
							  @Override
							  public String getDelegateId()
							  {
								  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueListElementData.AddTavInternal()";
							  }
							  
							  @Override
							  public TimeAnimateValue createItem()
							  {
								  return TimeAnimateValueList.this.createItem();
							  }
						  };
		this.appendHandler = new TimeAnimateValue.SetValHandler()
							 {
								 @Override
								 public String getDelegateId()
								 {
									 return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueListElementData.AppendTavInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueElementData)";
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
			// Each entry is written as a "tav" element with prefix "p", and the enumerator is
			// disposed in finally if it is Disposable.
			Iterator<TimeAnimateValue> __enumerator = (this.items.getEnumerator());
			try
			{
				while (__enumerator.hasNext())
				{
					
					(__enumerator.next()).writeXml("p", writer, "tav");
					
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(__enumerator, Disposable.class))
				{
					((Disposable)__enumerator).dispose();
				}
			}
			// With no entries, only the enclosing start and end tags are written.
			writer.writeEndElement();
	}
}
