/*
 * Holds the colour children of a duotone element as an ordered list of name/value wrappers and
 * converts them between XML and objects. readXml walks the child elements, builds one colour
 * object for each tag found in the shared name table and skips any other tag. writeXml replays the
 * list in the same order under prefix a. createElement, reached through the resolver, appends a
 * new empty colour by tag name. One name table drives all three switches, so the table's order and
 * their cases must change together.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.format.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.engine.format.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.engine.format.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.format.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.format.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.engine.format.presentation.serialization.helpers.NameTable;
import com.belvovio.signature.internal.engine.format.presentation.serialization.helpers.TypeHelper;

import java.util.Iterator;

/// <summary>Datastructure class. Links XML child elements to the object model fields. </summary>
public class DuotoneEffect extends ElementBase
{
	/**
	 * Colour children in document order; each wrapper pairs the tag name used to write the child
	 * back with the parsed object. Both readXml and createElement append here.
	 */
	private GenericList<ElementWrapper> items;
	
	/**
	 * Handed out by getResolver; it sends element names to createElement, so every object built
	 * through it is also added to items.
	 */
	private ElementWrapper.ElementFactory resolver;
	
	/**
	 * The position of a name here selects the case in readXml, writeXml and createElement, so
	 * reordering it without the switches maps tags to the wrong types.
	 */
	private static final NameTable colorNames = new NameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");
	
	@Override
	protected void readXml(final XmlReader er)
	{
		// Kept so the loop stops at this element's own end tag and not at a child's.
		final String ender = er.getLocalName();
		readAttributes(er);
		if (er.isEmptyElement())
		{
			return;
		}
		
		// node type 1 is an element start, 15 an element end
		boolean comeOut = false;
		// After skip() the reader already sits on the next node, so comeOut bypasses read() for
		// one pass and only checks for end of input; without it that node would be lost. Otherwise
		// read() moves past where the previous child stopped, and text or other non-element nodes
		// are passed over.
		while ((comeOut && !er.isEof() || er.read()) && (er.getNodeType() != 15 || !StringUtils.equalsNullSafe(er.getLocalName(), ender)))
		{
			comeOut = false;
			if (er.getNodeType() == 1)
			{
				switch (colorNames.indexOf(er.getLocalName()))
				{
					case 0:
					{
						final ScRgbColor scrgbClr = new ScRgbColor(er);
						items.addItem(new ElementWrapper("scrgbClr", scrgbClr));
						break;
					}
					case 1:
					{
						final ColorTransformList srgbClr = new ColorTransformList(er);
						items.addItem(new ElementWrapper("srgbClr", srgbClr));
						break;
					}
					case 2:
					{
						final HslColorElement2 hslClr = new HslColorElement2(er);
						items.addItem(new ElementWrapper("hslClr", hslClr));
						break;
					}
					case 3:
					{
						final SystemColorElement sysClr = new SystemColorElement(er);
						items.addItem(new ElementWrapper("sysClr", sysClr));
						break;
					}
					case 4:
					{
						final ColorTransformList2 schemeClr = new ColorTransformList2(er);
						items.addItem(new ElementWrapper("schemeClr", schemeClr));
						break;
					}
					case 5:
					{
						final PresetColor prstClr = new PresetColor(er);
						items.addItem(new ElementWrapper("prstClr", prstClr));
						break;
					}
					default:
					{
						// The unknown element is dropped together with its content, so writeXml
						// never writes it back.
						er.skip();
						comeOut = true;
						continue;
					}
				}
			}
		}
	}
	
	private void readAttributes(final XmlReader er)
	{
	}
	
	public DuotoneEffect(final XmlReader er)
	{
		readFrom(er);
	}
	
	public DuotoneEffect()
	{
		resetState();
	}
	
	@Override
	protected void initFields()
	{
		items = new GenericList<ElementWrapper>();
	}
	
	@Override
	protected void initDelegates()
	{
		resolver = new ElementWrapper.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_DuotoneEffectElementData.AddColorInternal(System.String)";
			}
			
			@Override
			public ElementWrapper createPosition(final String eName)
			{
				return createElement(eName);
			}
		};
	}
	
	@Override
	protected void finishInit()
	{
	}
	
	@Override
	public void writeXml(final String ns, final XmlWriter xr, final String ender)
	{
		xr.writeStartElement(ns, ender, null);
		// Children are written in list order, each under prefix a with its stored name; a wrapper
		// whose name has no case writes nothing.
		final Iterator<ElementWrapper> el$iterator = items.getIterator();
		try
		{
			while (el$iterator.hasNext())
			{
				final ElementWrapper el = el$iterator.next();
				switch (colorNames.indexOf(el.getName()))
				{
					case 0:
					{
						((ScRgbColor) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 1:
					{
						((ColorTransformList) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 2:
					{
						((HslColorElement2) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 3:
					{
						((SystemColorElement) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 4:
					{
						((ColorTransformList2) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 5:
					{
						((PresetColor) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
				}
			}
		}
		finally
		{
			// Runs whether the loop finishes or throws, and disposes the iterator only when it
			// implements Disposable.
			if (TypeHelper.isInstanceOf(el$iterator, Disposable.class))
			{
				((Disposable) el$iterator).dispose();
			}
		}
		xr.writeEndElement();
	}
	
	public final ElementWrapper.ElementFactory getResolver()
	{
		return resolver;
	}
	
	/**
	 * Looks the name up in the table, wraps a new empty colour of the matching type, appends it
	 * and returns the wrapper; for example hslClr is index 2 and gives an HslColorElement2. An
	 * unknown name throws before anything is added.
	 */
	private ElementWrapper createElement(final String eName)
	{
		ElementWrapper w = null;
		switch (colorNames.indexOf(eName))
		{
			case 0:
			{
				w = new ElementWrapper("scrgbClr", new ScRgbColor());
				break;
			}
			case 1:
			{
				w = new ElementWrapper("srgbClr", new ColorTransformList());
				break;
			}
			case 2:
			{
				w = new ElementWrapper("hslClr", new HslColorElement2());
				break;
			}
			case 3:
			{
				w = new ElementWrapper("sysClr", new SystemColorElement());
				break;
			}
			case 4:
			{
				w = new ElementWrapper("schemeClr", new ColorTransformList2());
				break;
			}
			case 5:
			{
				w = new ElementWrapper("prstClr", new PresetColor());
				break;
			}
			default:
			{
				throw new BaseException(StringUtils.concatAll("Wrong element: ", eName));
			}
		}
		items.addItem(w);
		return w;
	}
	
	public final ElementWrapper[] getItems()
	{
		// Children come back in list order; an element without colour children gives an empty
		// array.
		return items.toArray(new ElementWrapper[0]);
	}
}
