/*
 * Describes a timing condition: an optional event type "evt", an optional "delay" string, and at
 * most one trigger child. The trigger is a "tgtEl", "tn" or "rtn" element, wrapped together with
 * its name. parseAttributes reads the attributes before readXml reads the trigger child. The
 * factory from getTriggerHandler creates the trigger by name only once and refuses unknown names.
 * writeXml writes the event and the delay only when they are set, then writes the trigger by
 * casting its wrapped value to the type that matches its name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class TimeCondition extends ElementBase
{
	
	
	public static abstract class EventHandler extends Delegate
	{
		
	}
	
	
	public static abstract class DelayHandler extends Delegate
	{
		
	}
	
	
	public static abstract class TriggerHandler extends Delegate
	{
		public abstract TimeCondition createTrigger();
	}
	
	
	
	/**
	 * Null until a trigger child is read or created; the wrapper's name determines both the cast
	 * and the tag in writeXml.
	 */
	private ElementWrapper trigger;
	
	// region TriggerHandler
	
	private ElementWrapper.ElementFactory triggerHandler;
	
	/**
	 * Exposes the factory from initDelegates, which routes through createTrigger.
	 */
	public final ElementWrapper.ElementFactory getTriggerHandler()
	{
		return this.triggerHandler;
	}
	
	private ElementWrapper createTrigger(String name)
	{
		// A second creation throws even with the same name, so an existing trigger is never
		// replaced through this path.
		if (this.trigger != null)
		{
			throw new BaseException("Trigger already is initialized.");
		}
		// Indexes follow childNames: 0 "tgtEl" gives a TimeTargetElement, 1 "tn" an
		// IntValueElement3, and 2 "rtn" an EnumValueElement; for example, createTrigger("tn")
		// wraps a new IntValueElement3 under "tn".
		switch (this.childNames.indexOf(name))
		{
			case 0:
				this.trigger = new ElementWrapper("tgtEl",new TimeTargetElement());
				break;
			case 1:
				this.trigger = new ElementWrapper("tn",new IntValueElement3());
				break;
			case 2:
				this.trigger = new ElementWrapper("rtn",new EnumValueElement());
				break;
			default:
				// Names at index 3 or 4 ("evt", "delay") are attribute names and also throw here,
				// leaving trigger null.
				throw new BaseException(StringUtils.concat("Wrong element: ", name));
		}
		return this.trigger;
	}
	
	// endregion
	
	public final ElementWrapper getTrigger()
	{
		return this.trigger;
	}
    
    /**
     * initFields sets this to -1, which writeXml treats as "no event"; otherwise it holds whatever
     * EventTriggerType.parse returns.
     */
    private byte event;
    
    public final byte getEvent()
    {
    	return this.event;
    }
    public final void setEvent(byte value)
    {
    	this.event = value;
    }
    
    /**
     * No default is assigned in initFields, so it stays null until it is read or set, and writeXml
     * writes it only when non-null.
     */
    private String delay;
    
    public final String getDelay()
    {
    	return this.delay;
    }
    public final void setDelay(String value)
    {
    	this.delay = value;
    }
    
    // region XML - Read
	private static final NameTable childNames = new NameTable
	(
		new String[]{"tgtEl", "tn", "rtn", "evt", "delay"}
	);
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// Recorded before parsing attributes, so the loop can recognize the end tag of this
		// condition.
		String endTag = reader.getLocalName();
		this.parseAttributes(reader);
		
		// A self-closing condition carries only attributes, and the trigger stays null.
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
			
			// Only indexes 0 to 2 create a trigger here, and a later trigger child replaces an
			// earlier one; children named "evt" or "delay" are skipped.
			switch (this.childNames.indexOf(reader.getLocalName()))
			{
				case 0:
					this.trigger = new ElementWrapper("tgtEl",new TimeTargetElement(reader));
					break;
				case 1:
					this.trigger = new ElementWrapper("tn",new IntValueElement3(reader));
					break;
				case 2:
					this.trigger = new ElementWrapper("rtn",new EnumValueElement(reader));
					break;
				default:
					// skip() already moves the reader to the next node, so the flag stops the loop
					// from reading another one.
					reader.skip();
					__localEmptyEl = true;
					break;
			}
		}
	}
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are excluded from matching.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			
			boolean __localAttributeProcessed = true;

			// The first attempt uses the raw attribute name; only indexes 3 ("evt") and 4
			// ("delay") are attributes.
			switch (this.childNames.indexOf(reader.getName()))
			{
				case 3:
					// The attribute text is converted to its byte code by EventTriggerType.parse,
					// which writeXml reverses with EventTriggerType.format.
					this.event = EventTriggerType.parse(reader.getValue());
					break;
				case 4:
					this.delay = reader.getValue();
					break;
				default:
					__localAttributeProcessed = false;
					break;
			}
			
			if (!__localAttributeProcessed)
			{
				// Falls back to the name from resolveQualifiedName when the raw name did not
				// match; anything still unmatched is ignored.
				switch (this.childNames.indexOf(this.resolveQualifiedName(reader)))
				{
					case 3:
						this.event = EventTriggerType.parse(reader.getValue());
						break;
					case 4:
						this.delay = reader.getValue();
						break;
					default:
						break;
				}
				
			}
		}
		
		// Returns the reader to the element node before readXml checks isEmptyElement.
		reader.moveToElement();
	}
	
	
	public TimeCondition(XmlReader reader)
	{
		this.readFrom(reader);
	}
	// endregion
	
	
	public TimeCondition()
	{
		this.resetState();
	}
	
	@Override
	protected void initFields()
	{
		// -1 is the "not set" marker that writeXml checks before writing "evt".
		this.event = -1;
	}
	
	@Override
	protected void initDelegates()
	{
		// The factory's createPosition forwards to createTrigger, so creation through it is
		// one-shot and limited to the three trigger names.
		this.triggerHandler = new ElementWrapper.ElementFactory()
							  {
								  @Override
								  public String getDelegateId()
								  {
									  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionElementData.AddTriggerInternal(System.String)";
								  }
								  
								  @Override
								  public ElementWrapper createPosition(String name)
								  {
									  return TimeCondition.this.createTrigger(name);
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
		
		// The event is written as text through EventTriggerType.format only when it differs from
		// the -1 marker.
		if (this.event != -1)
		{
			writer.writeAttributeString("evt", EventTriggerType.format(this.event));
		}
		// The delay is written exactly as stored, with no conversion.
		if ((this.delay) != (null))
		{
			writer.writeAttributeString("delay", this.delay);
		}
		
		if ((this.trigger) != (null))
		{
			
			// The stored name selects the cast, so it must match the value type that createTrigger
			// or readXml paired with it, or the cast throws ClassCastException.
			switch (this.childNames.indexOf(this.trigger.getName()))
			{
				case 0:
					((TimeTargetElement)this.trigger.getValue()).writeXml("p", writer, this.trigger.getName());
					break;
				case 1:
					((IntValueElement3)this.trigger.getValue()).writeXml("p", writer, this.trigger.getName());
					break;
				case 2:
					((EnumValueElement)this.trigger.getValue()).writeXml("p", writer, this.trigger.getName());
					break;
				default:
					// No action required.
			}
		}
		
		
		writer.writeEndElement();
	}
}
