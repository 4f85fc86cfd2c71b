/*
 * Holds an ordered list of colour children plus two attributes, meth and hueDir, read from XML and
 * written back. readXml reads the attributes, then maps each child's local name through colorTypes
 * to one of six colour classes. Each colour is built from the reader and wrapped with its tag name
 * in an ElementWrapper, and unknown children are skipped. writeXml emits each attribute only when
 * it differs from its static default, then dispatches each wrapper on its stored name to cast the
 * value and write it with prefix "a". addColor, reached through the colorAdder delegate, appends
 * an empty colour of the named kind.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
/ Corresponds to <c>CT_ColorsElementData</c> complex type.
 */
public class ColorsElement extends ElementBase
{
	/**
	/ Represents <c>meth</c> attribute.
	 */
	private int method;
	/**
	/ Represents <c>hueDir</c> attribute.
	 */
	private int hueDirection;
	/**
	 * Keeps colours in document or insertion order; the wrapper's name is the only record of which
	 * class its value holds.
	 */
	private GenericList<ElementWrapper> colors;
	/**
	 * Its createPosition forwards to addColor, so colours made through the delegate land in this
	 * list.
	 */
	private ElementWrapper.CreatorDelegate colorAdder;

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
				// Matched by local name, so the prefix of a child's tag plays no part; "srgbClr",
				// for example, gives 1 and builds a ColorTransformList.
				switch (colorTypes.indexOf(__xmlReader.getLocalName()))
				{
					case 0
						/* ScRgb */:
					{
						final ScRgbColor color = new ScRgbColor(__xmlReader);
						// The tag stored here is what writeXml later switches on, so it must be
						// one of the six colour names in the table.
						final ElementWrapper wrapper = new ElementWrapper("scrgbClr", color);
						this.colors.addItem(wrapper);
						break;
					}
					case 1
						/* Srgb */:
					{
						final ColorTransformList color = new ColorTransformList(__xmlReader);
						final ElementWrapper wrapper = new ElementWrapper("srgbClr", color);
						this.colors.addItem(wrapper);
						break;
					}
					case 2
						/* Hsl */:
					{
						final HslColorElement2 color = new HslColorElement2(__xmlReader);
						final ElementWrapper wrapper = new ElementWrapper("hslClr", color);
						this.colors.addItem(wrapper);
						break;
					}
					case 3
						/* Sys */:
					{
						final SystemColorElement color = new SystemColorElement(__xmlReader);
						final ElementWrapper wrapper = new ElementWrapper("sysClr", color);
						this.colors.addItem(wrapper);
						break;
					}
					case 4
						/* Scheme */:
					{
						final ColorTransformList2 color = new ColorTransformList2(__xmlReader);
						final ElementWrapper wrapper = new ElementWrapper("schemeClr", color);
						this.colors.addItem(wrapper);
						break;
					}
					case 5
						/* Prst */:
					{
						final PresetColor color = new PresetColor(__xmlReader);
						final ElementWrapper wrapper = new ElementWrapper("prstClr", color);
						this.colors.addItem(wrapper);
						break;
					}
					default:
					{
						// Any other element, including one named "meth" or "hueDir", is skipped
						// together with its subtree.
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
			// The attribute names sit at 6 and 7 in the same table; meth is turned into an int by
			// RepeatTypeMap and hueDir by RotationDirection.
			switch (colorTypes.indexOf(__xmlReader.getAttributeLocalName()))
			{
				case 6
					/* Method */:
				{
					attribute = __xmlReader.getAttributeValue();
					final int methodValue = RepeatTypeMap.parse(attribute);
					this.method = methodValue;
					handled = true;
					break;
				}
				case 7
					/* HueDirection */:
				{
					attribute = __xmlReader.getAttributeValue();
					final int directionValue = RotationDirection.parseName(attribute);
					this.hueDirection = directionValue;
					handled = true;
					break;
				}
			}
			if (!handled)
			{
				// Fallback lookup by resolved qualified name, reached only when the local name
				// matched neither attribute, with the same conversions.
				switch (colorTypes.indexOf(this.resolveQualifiedName(__xmlReader)))
				{
					case 6
						/* Method */:
					{
						attribute = __xmlReader.getAttributeValue();
						final int methodValue = RepeatTypeMap.parse(attribute);
						this.method = methodValue;
						break;
					}
					case 7
						/* HueDirection */:
					{
						attribute = __xmlReader.getAttributeValue();
						final int directionValue = RotationDirection.parseName(attribute);
						this.hueDirection = directionValue;
						break;
					}
				}
			}
		}

		__xmlReader.moveToContent();
	}

	public ColorsElement(XmlReader __xmlReader)
	{
		readFrom(__xmlReader);
	}

	public ColorsElement()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// Starts from the static values parsed from "span" and "cw", the same values writeXml
		// treats as omitted.
		this.method = defaultSpan;
		this.hueDirection = defaultCw;
		final GenericList<ElementWrapper> list = new GenericList<ElementWrapper>();
		this.colors = list;
	}

	@Override
	protected void initDelegates()
	{
		this.colorAdder = new ElementWrapper.CreatorDelegate()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData.AddColorInternal(System.String)";
			}

			@Override
			public ElementWrapper createPosition(String position)
			{
				return addColor(position);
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
		// Only non-default values are written, so an element read with meth="span" is written back
		// with no meth attribute.
		if (this.method != defaultSpan)
		{
			__xmlWriter.writeAttributeString("meth", RepeatTypeMap.format(this.method));
		}

		if (this.hueDirection != defaultCw)
		{
			__xmlWriter.writeAttributeString("hueDir", RotationDirection.formatName(this.hueDirection));
		}

		final Iterator enumerator = this.colors.getEnumerator();
		try
		{
			while (enumerator.hasNext())
			{
				ElementWrapper item = (ElementWrapper)enumerator.next();
				// Dispatch on the stored tag; a wrapper whose name is not one of the six colour
				// tags writes nothing.
				switch (colorTypes.indexOf(item.getName()))
				{
					case 0
						/* ScRgb */:
					{
						ScRgbColor color = (ScRgbColor)item.getValue();
						// Each colour is written under prefix "a" with its own stored tag,
						// whatever namespace this element itself uses.
						color.writeXml("a", __xmlWriter, item.getName());
						break;
					}
					case 1
						/* Srgb */:
					{
						ColorTransformList color = (ColorTransformList)item.getValue();
						color.writeXml("a", __xmlWriter, item.getName());
						break;
					}
					case 2
						/* Hsl */:
					{
						HslColorElement2 color = (HslColorElement2)item.getValue();
						color.writeXml("a", __xmlWriter, item.getName());
						break;
					}
					case 3
						/* Sys */:
					{
						SystemColorElement color = (SystemColorElement)item.getValue();
						color.writeXml("a", __xmlWriter, item.getName());
						break;
					}
					case 4
						/* Scheme */:
					{
						ColorTransformList2 color = (ColorTransformList2)item.getValue();
						color.writeXml("a", __xmlWriter, item.getName());
						break;
					}
					case 5
						/* Prst */:
					{
						PresetColor color = (PresetColor)item.getValue();
						color.writeXml("a", __xmlWriter, item.getName());
						break;
					}
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}
		__xmlWriter.writeEndElement();
	}

	/**
	 * Builds an empty colour of the named kind (for example "hslClr" gives an HslColorElement2),
	 * appends it and returns its wrapper. Any name outside the six tags, "meth" included, throws
	 * BaseException with the name in the message and leaves the list unchanged.
	 */
	private ElementWrapper addColor(String colorName)
	{
		ElementWrapper wrapper;
		switch (colorTypes.indexOf(colorName))
		{
			case 0
				/* ScRgb */:
			{
				final ScRgbColor color = new ScRgbColor();
				wrapper = new ElementWrapper("scrgbClr", color);
				break;
			}
			case 1
				/* Srgb */:
			{
				final ColorTransformList color = new ColorTransformList();
				wrapper = new ElementWrapper("srgbClr", color);
				break;
			}
			case 2
				/* Hsl */:
			{
				final HslColorElement2 color = new HslColorElement2();
				wrapper = new ElementWrapper("hslClr", color);
				break;
			}
			case 3
				/* Sys */:
			{
				final SystemColorElement color = new SystemColorElement();
				wrapper = new ElementWrapper("sysClr", color);
				break;
			}
			case 4
				/* Scheme */:
			{
				final ColorTransformList2 color = new ColorTransformList2();
				wrapper = new ElementWrapper("schemeClr", color);
				break;
			}
			case 5
				/* Prst */:
			{
				final PresetColor color = new PresetColor();
				wrapper = new ElementWrapper("prstClr", color);
				break;
			}
			default:
			{
				throw new BaseException(StringUtils.concatAll("Wrong element: ", colorName));
			}
		}

		this.colors.addItem(wrapper);
		return wrapper;
	}

	/**
	/ Gets <c>meth</c> attribute.
	 */
	public final int getMethod()
	{
		return method;
	}

	/**
	 * Returns an array copy of the wrappers in stored order.
	 */
	public final ElementWrapper[] getColors()
	{
		return this.colors.toArray(new ElementWrapper[0]);
	}

	public static final int defaultSpan;
	public static final int defaultCw;
	private static final NameTable colorTypes;

	public abstract static class ColorAppender extends Delegate
	{
	}

	public abstract static class ColorAdder extends Delegate
	{
	}

	static 
	{
		// The defaults are parsed once at class load, so initDefaults and writeXml compare against
		// the same values.
		final int spanValue = RepeatTypeMap.parse("span");
		defaultSpan = spanValue;
		final int cwValue = RotationDirection.parseName("cw");
		defaultCw = cwValue;
		// The six colour tags take 0 to 5 and the two attributes take 6 and 7, matching every case
		// label in this class.
		final NameTable table = new NameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "meth", "hueDir");
		colorTypes = table;
	}
}
