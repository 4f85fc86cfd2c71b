/*
 * Models one animation value point: a time string "tm", a formula string "fmla", and an optional
 * "val" child that holds an AnimVariantElement. parseAttributes reads the two attributes before
 * readXml reads the children. writeXml leaves out each attribute that still has its initFields
 * default, then writes the value if there is one. The value can also be created once through the
 * adder that getAddValHandler returns.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class TimeAnimateValue extends ElementBase
{
	
	
	
	public static abstract class SetValHandler extends Delegate
	{
		
	}
	
	
	public static abstract class AddValHandler extends Delegate
	{
		public abstract TimeAnimateValue createItem();
	}
	
	
	
	/**
	 * Null until a "val" child is read or created through createValue.
	 */
	private AnimVariantElement valueElement;
	
	// region ValueHandler
	
	private AnimVariantElement.AnimVariantAdder addValHandler;
	
	/**
	 * Exposes the adder from initDelegates, whose addValue goes through createValue's one-value
	 * check.
	 */
	public final AnimVariantElement.AnimVariantAdder getAddValHandler()
	{
		return this.addValHandler;
	}
	
	private AnimVariantElement.AnimVariantSetter setValHandler;
	
	private AnimVariantElement createValue()
	{
		// The check allows only one creation; a second call throws and keeps the existing value.
		if (this.valueElement != null)
		{
			throw new BaseException("Only one <val> element can be added.");
		}
		// The new value starts empty, and the caller fills the returned object, which is the same
		// one that writeXml later writes.
		this.valueElement = new AnimVariantElement();

		
		return this.valueElement;
	}
	
	// endregion
	public final AnimVariantElement getValue()
	{
		return this.valueElement;
	}
	
	
	/**
	 * Defaults to "indefinite", which writeXml treats as absent.
	 */
	private String timeValue;
	
	public final String getTimeValue()
	{
		return this.timeValue;
	}
	public final void setTimeValue(String value)
	{
		this.timeValue = value;
	}
	
	/**
	 * Defaults to the empty string, which writeXml also leaves out.
	 */
	private String formula;
	
	public final String getFormula()
	{
		return this.formula;
	}
	public final void setFormula(String value)
	{
		this.formula = value;
	}
	
	// region XML - Read
	private static final NameTable childNames = new NameTable
	(
		new String[]{"val", "tm", "fmla"}
	);
	
	@Override
	protected void readXml(XmlReader reader)
	{
		String endTag = reader.getLocalName();
		this.parseAttributes(reader);
		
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
			
			// The table mixes one element name with attribute names: only index 0 ("val") is
			// handled as a child, so child elements named "tm" or "fmla" are skipped.
			switch (this.childNames.indexOf(reader.getLocalName()))
			{
				case 0:
					// A second "val" child replaces the first, with no one-shot check.
					this.valueElement = new AnimVariantElement(reader);
					break;
				default:
					reader.skip();
					__localEmptyEl = true;
					break;
			}
		}
	}
	
	private void parseAttributes(XmlReader reader)
	{
		// Each attribute is visited in turn; the reader sits on an attribute node until
		// moveToElement runs.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			
			boolean __localAttributeProcessed = true;

			// The first attempt matches the raw attribute name, for example "tm" gives index 1 and
			// "fmla" gives index 2.
			switch (this.childNames.indexOf(reader.getName()))
			{
				case 1:
					this.timeValue = reader.getValue();
					break;
				case 2:
					this.formula = reader.getValue();
					break;
				default:
					__localAttributeProcessed = false;
					break;
			}
			
			if (!__localAttributeProcessed)
			{
				// When the raw name does not match, the name from resolveQualifiedName is tried;
				// any attribute that still does not match is ignored.
				switch (this.childNames.indexOf(this.resolveQualifiedName(reader)))
				{
					case 1:
						this.timeValue = reader.getValue();
						break;
					case 2:
						this.formula = reader.getValue();
						break;
					default:
						break;
				}
				
			}
		}
		
		// Moves the reader back from the attributes to the element node, where readXml's
		// isEmptyElement check and child loop expect it.
		reader.moveToElement();
	}
	
	
	public TimeAnimateValue(XmlReader reader)
	{
		this.readFrom(reader);
	}
	// endregion
	
	
	public TimeAnimateValue()
	{
		this.resetState();
	}
	
	@Override
	protected void initFields()
	{
		// These defaults mirror the values that writeXml omits, so an element that had no
		// attributes is written back without them.
		this.timeValue = "indefinite";
		this.formula = "";
	}
	
	@Override
	protected void initDelegates()
	{
		// This adder only hands out the single value of this instance through createValue.
		this.addValHandler = new AnimVariantElement.AnimVariantAdder()
							 {
								 @Override
								 public String getDelegateId()
								 {
									 return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueElementData.AddValInternal()";
								 }
								 
								 @Override
								 public AnimVariantElement addValue()
								 {
									 return TimeAnimateValue.this.createValue();
								 }
							 };
		// This setter only returns a fixed identifier string.
		this.setValHandler = new AnimVariantElement.AnimVariantSetter()
							 {
								 @Override
								 public String getDelegateId()
								 {
									 return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimVariantElementData)";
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
		
		// For example, tm="0.5" is written but tm="indefinite" is not; reading the output back
		// yields the same default.
		if ((!("indefinite".equals(this.timeValue))))
		{
			writer.writeAttributeString("tm", this.timeValue);
		}
		if ((!("".equals(this.formula))))
		{
			writer.writeAttributeString("fmla", this.formula);
		}
		
		// The value is written as a "val" child with prefix "p", after the attributes, as XML
		// requires.
		if ((this.valueElement) != (null))
		{
			this.valueElement.writeXml("p", writer, "val");
		}
		
		
		writer.writeEndElement();
	}
}
