/*
 * Holds one constraint: eleven attributes naming what it applies to and what it refers to, plus an
 * operator, a value, a factor and an optional extLst child. parseAttributes converts each
 * attribute through its own map: GuideNames for type and refType, NodeTypeMap for for and refFor,
 * AxisTypeMap for the two point types, ConstraintRelation for op, and parseDoubleValue for val and
 * fact. initDefaults and the static defaults set the values writeXml treats as absent, so type is
 * always written and the other attributes only when they differ. extLst can be read, added once
 * through addExtLst or replaced through setExtLst; the last two are reached through the delegates
 * built in initDelegates.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/**
/ Corresponds to <c>CT_ConstraintElementData</c> complex type.
 */
public class ConstraintElement extends ElementBase
{
	/**
	/ Represents <c>type</c> attribute.
	 */
	private int type;
	/**
	/ Represents <c>for</c> attribute.
	 */
	private int forTarget;
	/**
	/ Represents <c>forName</c> attribute.
	 */
	private String forName;
	/**
	/ Represents <c>ptType</c> attribute.
	 */
	private int ptType;
	/**
	/ Represents <c>refType</c> attribute.
	 */
	private int refType;
	/**
	/ Represents <c>refFor</c> attribute.
	 */
	private int refFor;
	/**
	/ Represents <c>refForName</c> attribute.
	 */
	private String refForName;
	/**
	/ Represents <c>refPtType</c> attribute.
	 */
	private int refPtType;
	/**
	/ Represents <c>op</c> attribute.
	 */
	private int operator;
	/**
	/ Represents <c>val</c> attribute.
	 */
	private double value;
	/**
	/ Represents <c>fact</c> attribute.
	 */
	private double factor;
	/**
	 * Null until an extLst child is read or added; when present it is written after all
	 * attributes.
	 */
	private ExtListElement extLst;
	/**
	 * Its create forwards to addExtLst.
	 */
	private CameraStateBase.Creator extLstAdder;
	/**
	 * Its apply forwards to setExtLst.
	 */
	private CameraStateBase.Setter extLstSetter;

	@Override
	protected void readXml(XmlReader __xmlReader)
	{
		String __elementName = __xmlReader.getName();
		parseAttributes(__xmlReader);
		if (__xmlReader.isEmptyElement())
		{
			return;
		}

		boolean toSkip = false;
		// After a skipped element the reader already stands on the next node, so no further read is done
		while (((toSkip && !__xmlReader.isEndOfInput()) || __xmlReader.hasNextNode()) && ((__xmlReader.getNodeType() != 15) || !StringUtils.equalsNullSafe(__xmlReader.getName(), __elementName)))
		{
			// Cleared on each pass, so only a skip in the current pass stops the next read.
			toSkip = false;
			if (__xmlReader.getNodeType() == 1)
			{
				// Only "extLst" (index 0) is kept as a child. A second one read here replaces the
				// first, whereas addExtLst refuses a second.
				switch (constraintAttributes.indexOf(__xmlReader.getName()))
				{
					case 0
						/* ExtLst */:
					{
						final ExtListElement extList = new ExtListElement(__xmlReader);
						this.extLst = extList;
						break;
					}
					default:
					{
						// Any other child, including one whose name matches an attribute entry
						// such as "type", is skipped with its subtree.
						__xmlReader.skipElement();
						toSkip = true;
						break;
					}
				}
			}
		}

	}

	private void parseAttributes(XmlReader __xmlReader)
	{
		String attribute;
		while (__xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(__xmlReader.getAttributeName()))
			{
				continue;
			}

			boolean handled = false;
			// Attribute local names are looked up at positions 1 to 11 of the same table; op, for
			// example, maps to 9 and is converted by ConstraintRelation.
			switch (constraintAttributes.indexOf(__xmlReader.getAttributeLocalName()))
			{
				case 1
					/* Type */:
				{
					attribute = __xmlReader.getAttributeValue();
					// type and refType go through GuideNames.indexOf, the inverse of the nameOf
					// call writeXml uses.
					final int typeValue = GuideNames.indexOf(attribute);
					this.type = typeValue;
					handled = true;
					break;
				}
				case 2
					/* For */:
				{
					attribute = __xmlReader.getAttributeValue();
					final int forValue = NodeTypeMap.parse(attribute);
					this.forTarget = forValue;
					handled = true;
					break;
				}
				case 3
					/* ForName */:
				{
					attribute = __xmlReader.getAttributeValue();
					this.forName = attribute;
					handled = true;
					break;
				}
				case 4
					/* PtType */:
				{
					attribute = __xmlReader.getAttributeValue();
					final int ptTypeValue = AxisTypeMap.parse(attribute);
					this.ptType = ptTypeValue;
					handled = true;
					break;
				}
				case 5
					/* RefType */:
				{
					attribute = __xmlReader.getAttributeValue();
					final int refTypeValue = GuideNames.indexOf(attribute);
					this.refType = refTypeValue;
					handled = true;
					break;
				}
				case 6
					/* RefFor */:
				{
					attribute = __xmlReader.getAttributeValue();
					final int refForValue = NodeTypeMap.parse(attribute);
					this.refFor = refForValue;
					handled = true;
					break;
				}
				case 7
					/* RefForName */:
				{
					attribute = __xmlReader.getAttributeValue();
					this.refForName = attribute;
					handled = true;
					break;
				}
				case 8
					/* RefPtType */:
				{
					attribute = __xmlReader.getAttributeValue();
					final int refPtTypeValue = AxisTypeMap.parse(attribute);
					this.refPtType = refPtTypeValue;
					handled = true;
					break;
				}
				case 9
					/* Op */:
				{
					attribute = __xmlReader.getAttributeValue();
					final int operatorValue = ConstraintRelation.parse(attribute);
					this.operator = operatorValue;
					handled = true;
					break;
				}
				case 10
					/* Val */:
				{
					attribute = __xmlReader.getAttributeValue();
					// val and fact are converted by parseDoubleValue from the base class rather
					// than by a name map.
					final double doubleValue = parseDoubleValue(attribute);
					this.value = doubleValue;
					handled = true;
					break;
				}
				case 11
					/* Fact */:
				{
					attribute = __xmlReader.getAttributeValue();
					final double factValue = parseDoubleValue(attribute);
					this.factor = factValue;
					handled = true;
					break;
				}
			}
			if (!handled)
			{
				// Fallback by resolved qualified name, used only when the local name matched no
				// case, with the same conversions as above.
				switch (constraintAttributes.indexOf(this.resolveQualifiedName(__xmlReader)))
				{
					case 1
						/* Type */:
					{
						attribute = __xmlReader.getAttributeValue();
						final int typeValue = GuideNames.indexOf(attribute);
						this.type = typeValue;
						break;
					}
					case 2
						/* For */:
					{
						attribute = __xmlReader.getAttributeValue();
						final int forValue = NodeTypeMap.parse(attribute);
						this.forTarget = forValue;
						break;
					}
					case 3
						/* ForName */:
					{
						attribute = __xmlReader.getAttributeValue();
						this.forName = attribute;
						break;
					}
					case 4
						/* PtType */:
					{
						attribute = __xmlReader.getAttributeValue();
						final int ptTypeValue = AxisTypeMap.parse(attribute);
						this.ptType = ptTypeValue;
						break;
					}
					case 5
						/* RefType */:
					{
						attribute = __xmlReader.getAttributeValue();
						final int refTypeValue = GuideNames.indexOf(attribute);
						this.refType = refTypeValue;
						break;
					}
					case 6
						/* RefFor */:
					{
						attribute = __xmlReader.getAttributeValue();
						final int refForValue = NodeTypeMap.parse(attribute);
						this.refFor = refForValue;
						break;
					}
					case 7
						/* RefForName */:
					{
						attribute = __xmlReader.getAttributeValue();
						this.refForName = attribute;
						break;
					}
					case 8
						/* RefPtType */:
					{
						attribute = __xmlReader.getAttributeValue();
						final int refPtTypeValue = AxisTypeMap.parse(attribute);
						this.refPtType = refPtTypeValue;
						break;
					}
					case 9
						/* Op */:
					{
						attribute = __xmlReader.getAttributeValue();
						final int operatorValue = ConstraintRelation.parse(attribute);
						this.operator = operatorValue;
						break;
					}
					case 10
						/* Val */:
					{
						attribute = __xmlReader.getAttributeValue();
						final double doubleValue = parseDoubleValue(attribute);
						this.value = doubleValue;
						break;
					}
					case 11
						/* Fact */:
					{
						attribute = __xmlReader.getAttributeValue();
						final double factValue = parseDoubleValue(attribute);
						this.factor = factValue;
						break;
					}
				}
			}
		}

		__xmlReader.moveToContent();
	}

	public ConstraintElement(XmlReader __xmlReader)
	{
		readFrom(__xmlReader);
	}

	public ConstraintElement()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// -1 marks type as not read. It is not compared in writeXml, because type is always
		// written.
		this.type = -1;
		// forTarget and refFor both start at the value parsed from "self", and ptType and
		// refPtType at the value parsed from "all".
		this.forTarget = defaultSelf;
		this.forName = "";
		this.ptType = defaultAll;
		this.refType = defaultNone;
		this.refFor = defaultSelfRef;
		this.refForName = "";
		this.refPtType = defaultAllRef;
		this.operator = defaultNoneOp;
		// val 0.0 and fact 1.0 are the values writeXml omits.
		this.value = 0.0;
		this.factor = 1.0;
	}

	@Override
	protected void initDelegates()
	{
		this.extLstAdder = new CameraStateBase.Creator()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ConstraintElementData.AddExtLstInternal()";
			}

			@Override
			public CameraStateBase create()
			{
				return addExtLst();
			}
		};
		this.extLstSetter = new CameraStateBase.Setter()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ConstraintElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void apply(CameraStateBase extensionsList)
			{
				setExtLst(extensionsList);
			}
		};
	}

	@Override
	protected void completeInit()
	{
	}

	@Override
	public void writeXml(String __namespace, XmlWriter __xmlWriter, String __elementName)
	{
		__xmlWriter.writeStartElement(__namespace, __elementName, null);
		// type is written unconditionally; when no type attribute was read, the -1 from
		// initDefaults is passed to GuideNames.nameOf.
		__xmlWriter.writeAttributeString("type", GuideNames.nameOf(this.type));
		if (this.forTarget != defaultSelf)
		{
			__xmlWriter.writeAttributeString("for", NodeTypeMap.format(this.forTarget));
		}

		if (!"".equals(this.forName))
		{
			__xmlWriter.writeAttributeString("forName", this.forName);
		}

		if (this.ptType != defaultAll)
		{
			__xmlWriter.writeAttributeString("ptType", AxisTypeMap.format(this.ptType));
		}

		// refType is omitted when it equals the index of "none", the value initDefaults gives it.
		if (this.refType != defaultNone)
		{
			__xmlWriter.writeAttributeString("refType", GuideNames.nameOf(this.refType));
		}

		if (this.refFor != defaultSelfRef)
		{
			__xmlWriter.writeAttributeString("refFor", NodeTypeMap.format(this.refFor));
		}

		if (!"".equals(this.refForName))
		{
			__xmlWriter.writeAttributeString("refForName", this.refForName);
		}

		if (this.refPtType != defaultAllRef)
		{
			__xmlWriter.writeAttributeString("refPtType", AxisTypeMap.format(this.refPtType));
		}

		if (this.operator != defaultNoneOp)
		{
			__xmlWriter.writeAttributeString("op", ConstraintRelation.format(this.operator));
		}

		// Exact comparison: a val of 0.0 is dropped on output, and any other value is written
		// through XmlConvert.formatDouble.
		if (this.value != 0.0)
		{
			__xmlWriter.writeAttributeString("val", XmlConvert.formatDouble(this.value));
		}

		// Likewise a factor equal to 1.0 is not written back.
		if (this.factor != 1.0)
		{
			__xmlWriter.writeAttributeString("fact", XmlConvert.formatDouble(this.factor));
		}

		if (this.extLst != null)
		{
			this.extLst.writeXml("dgm", __xmlWriter, "extLst");
		}

		__xmlWriter.writeEndElement();
	}

	/**
	 * Creates and stores an empty ExtListElement and returns it typed as the base class. A second
	 * call throws BaseException and keeps the first list.
	 */
	private CameraStateBase addExtLst()
	{
		if (this.extLst != null)
		{
			throw new BaseException("Only one <extLst> element can be added.");
		}

		this.extLst = new ExtListElement();
		return this.extLst;
	}

	/**
	 * Replaces the extension list outright. Because of the cast, a CameraStateBase that is not an
	 * ExtListElement throws ClassCastException, while null clears the list.
	 */
	private void setExtLst(CameraStateBase extensionsList)
	{
		extLst = (ExtListElement)extensionsList;
	}

	/**
	/ Gets <c>type</c> attribute.
	 */
	public final int getType()
	{
		return type;
	}

	/**
	/ Gets <c>for</c> attribute.
	 */
	public final int getForTarget()
	{
		return forTarget;
	}

	/**
	/ Gets <c>forName</c> attribute.
	 */
	public final String getForName()
	{
		return forName;
	}

	/**
	/ Gets <c>ptType</c> attribute.
	 */
	public final int getPtType()
	{
		return ptType;
	}

	/**
	/ Gets <c>refType</c> attribute.
	 */
	public final int getRefType()
	{
		return refType;
	}

	/**
	/ Gets <c>refFor</c> attribute.
	 */
	public final int getRefFor()
	{
		return refFor;
	}

	/**
	/ Gets <c>refForName</c> attribute.
	 */
	public final String getRefForName()
	{
		return refForName;
	}

	/**
	/ Gets <c>refPtType</c> attribute.
	 */
	public final int getRefPtType()
	{
		return refPtType;
	}

	/**
	/ Gets <c>op</c> attribute.
	 */
	public final int getOperator()
	{
		return operator;
	}

	/**
	/ Gets <c>val</c> attribute.
	 */
	public final double getValue()
	{
		return value;
	}

	/**
	/ Gets <c>fact</c> attribute.
	 */
	public final double getFactor()
	{
		return factor;
	}

	/**
	 * Filled in the static block; these are the values writeXml compares against to leave
	 * attributes out.
	 */
	public static final int defaultSelf;
	public static final int defaultAll;
	public static final int defaultNone;
	public static final int defaultSelfRef;
	public static final int defaultAllRef;
	public static final int defaultNoneOp;
	private static final NameTable constraintAttributes;

	/**
	 * Empty delegate types that ConstraintsElement uses as the types of its two delegate fields.
	 */
	public abstract static class ExtLstSetter extends Delegate
	{
	}

	public abstract static class ExtLstAdder extends Delegate
	{
	}

	static 
	{
		// defaultSelf and defaultSelfRef parse the same text, as do defaultAll and defaultAllRef,
		// so each for/refFor and ptType/refPtType pair shares its default.
		final int selfValue = NodeTypeMap.parse("self");
		defaultSelf = selfValue;
		final int allValue = AxisTypeMap.parse("all");
		defaultAll = allValue;
		final int noneValue = GuideNames.indexOf("none");
		defaultNone = noneValue;
		final int selfRefValue = NodeTypeMap.parse("self");
		defaultSelfRef = selfRefValue;
		final int allRefValue = AxisTypeMap.parse("all");
		defaultAllRef = allRefValue;
		final int noneOpValue = ConstraintRelation.parse("none");
		defaultNoneOp = noneOpValue;
		// "extLst" at 0 is the only child name; the eleven attribute names take 1 to 11 in the
		// order of the case labels.
		final NameTable table = new NameTable("extLst", "type", "for", "forName", "ptType", "refType", "refFor", "refForName", "refPtType", "op", "val", "fact");
		constraintAttributes = table;
	}
}
