/*
 * Parses and writes an effect container element: an optional type attribute, an optional name
 * attribute and an ordered list of effect children, which can include nested containers.
 * readAttributes fills type and name first. readXml then turns each known child tag into its
 * effect object and skips the rest. writeXml emits each attribute only when it differs from its
 * default, followed by the children in list order. createElement, exposed through the resolver,
 * appends a new empty effect by tag name. One name table indexes every switch: entries 0 to 29 are
 * child tags and 30 and 31 are the attributes.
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

/// <summary>Datastructure class. Links XML attributes to the object model fields. </summary>
public class EffectContainer extends ElementBase
{
	/**
	 * Index from SmartArtTreeType.toIndex for the type attribute; it starts at defaultType and is
	 * written only when it differs from it.
	 */
	private int type;
	
	/**
	 * Value of the name attribute; null means the attribute is absent, and a null value is not
	 * written.
	 */
	private String name;
	
	/**
	 * Effect children in document order, each wrapped with the tag name used to write it back;
	 * nested containers appear here under cont.
	 */
	private GenericList<ElementWrapper> effects;
	
	/**
	 * Handed to callers through the factory; it routes names to createElement, so objects created
	 * through it are also appended to effects.
	 */
	private ElementWrapper.ElementFactory resolver;
	
	/**
	 * Index of sib. A missing type attribute reads as this value. An explicit type of sib gives
	 * the same index, so it is also left out on write, yet it reads back to the same value.
	 */
	public static final int defaultType = SmartArtTreeType.toIndex("sib");
	
	/**
	 * Entries 0 to 29 are child tags and pick the cases in readXml, writeXml and createElement; 30
	 * and 31 are the type and name attributes matched in readAttributes. For example indexOf of
	 * duotone is 15, so that child becomes a DuotoneEffect. Inserting a name shifts every later
	 * index, so all four switches must change with the table.
	 */
	private static final NameTable effectNames = new NameTable("cont", "effect", "alphaBiLevel", "alphaCeiling", "alphaFloor", "alphaInv", "alphaMod", "alphaModFix", "alphaOutset", "alphaRepl", "biLevel", "blend", "blur", "clrChange", "clrRepl", "duotone", "fill", "fillOverlay", "glow", "grayscl", "hsl", "innerShdw", "lum", "outerShdw", "prstShdw", "reflection", "relOff", "softEdge", "tint", "xfrm", "type", "name");
	
	@Override
	protected void readXml(final XmlReader er)
	{
		// Kept so the loop ends at this element's own end tag and not at a child's.
		final String ender = er.getLocalName();
		// Attributes are read while the reader is still on the start tag, before any child is
		// consumed.
		readAttributes(er);
		// A self-closing element has no children and leaves effects empty, with type and name
		// already set from its attributes.
		if (er.isEmptyElement())
		{
			return;
		}
		
		// node type 1 is an element start, 15 an element end
		boolean comeOut = false;
		// After skip() the reader already sits on the next node, so comeOut bypasses read() for
		// one pass and only checks for end of input; calling read() there would lose that node.
		// Otherwise read() advances past where the previous child stopped, and text or other
		// non-element nodes are passed over.
		while ((comeOut && !er.isEof() || er.read()) && (er.getNodeType() != 15 || !StringUtils.equalsNullSafe(er.getLocalName(), ender)))
		{
			comeOut = false;
			if (er.getNodeType() == 1)
			{
				// Only indices 0 to 29 have cases. A child tag named type or name, found at 30 or
				// 31, falls to default just like a name that is not in the table.
				switch (effectNames.indexOf(er.getLocalName()))
				{
					case 0:
					{
						// A nested container is parsed by a new EffectContainer, so containers
						// nest as deep as the input does.
						final EffectContainer cont = new EffectContainer(er);
						effects.addItem(new ElementWrapper("cont", cont));
						break;
					}
					case 1:
					{
						final StyleReference2 effect = new StyleReference2(er);
						effects.addItem(new ElementWrapper("effect", effect));
						break;
					}
					case 2:
					{
						final ImageThresholdData alphaBiLevel = new ImageThresholdData(er);
						effects.addItem(new ElementWrapper("alphaBiLevel", alphaBiLevel));
						break;
					}
					case 3:
					{
						final EmptyEffectElement alphaCeiling = new EmptyEffectElement(er);
						effects.addItem(new ElementWrapper("alphaCeiling", alphaCeiling));
						break;
					}
					case 4:
					{
						final EmptyElement2 alphaFloor = new EmptyElement2(er);
						effects.addItem(new ElementWrapper("alphaFloor", alphaFloor));
						break;
					}
					case 5:
					{
						final ColorChoiceElement2 alphaInv = new ColorChoiceElement2(er);
						effects.addItem(new ElementWrapper("alphaInv", alphaInv));
						break;
					}
					case 6:
					{
						final EffectContainerElement alphaMod = new EffectContainerElement(er);
						effects.addItem(new ElementWrapper("alphaMod", alphaMod));
						break;
					}
					case 7:
					{
						final PercentEffectElement alphaModFix = new PercentEffectElement(er);
						effects.addItem(new ElementWrapper("alphaModFix", alphaModFix));
						break;
					}
					case 8:
					{
						final BlurEffectElement alphaOutset = new BlurEffectElement(er);
						effects.addItem(new ElementWrapper("alphaOutset", alphaOutset));
						break;
					}
					case 9:
					{
						final AlphaReplaceEffect alphaRepl = new AlphaReplaceEffect(er);
						effects.addItem(new ElementWrapper("alphaRepl", alphaRepl));
						break;
					}
					case 10:
					{
						final ThresholdEffect biLevel = new ThresholdEffect(er);
						effects.addItem(new ElementWrapper("biLevel", biLevel));
						break;
					}
					case 11:
					{
						final BlendEffect blend = new BlendEffect(er);
						effects.addItem(new ElementWrapper("blend", blend));
						break;
					}
					case 12:
					{
						final RadiusProperties blur = new RadiusProperties(er);
						effects.addItem(new ElementWrapper("blur", blur));
						break;
					}
					case 13:
					{
						final ColorChangeElement clrChange = new ColorChangeElement(er);
						effects.addItem(new ElementWrapper("clrChange", clrChange));
						break;
					}
					case 14:
					{
						final ColorChoiceElement3 clrRepl = new ColorChoiceElement3(er);
						effects.addItem(new ElementWrapper("clrRepl", clrRepl));
						break;
					}
					case 15:
					{
						final DuotoneEffect duotone = new DuotoneEffect(er);
						effects.addItem(new ElementWrapper("duotone", duotone));
						break;
					}
					case 16:
					{
						final FillEffect fill = new FillEffect(er);
						effects.addItem(new ElementWrapper("fill", fill));
						break;
					}
					case 17:
					{
						final FillOverlayEffect fillOverlay = new FillOverlayEffect(er);
						effects.addItem(new ElementWrapper("fillOverlay", fillOverlay));
						break;
					}
					case 18:
					{
						final GlowEffect glow = new GlowEffect(er);
						effects.addItem(new ElementWrapper("glow", glow));
						break;
					}
					case 19:
					{
						final GrayscaleEffect grayscl = new GrayscaleEffect(er);
						effects.addItem(new ElementWrapper("grayscl", grayscl));
						break;
					}
					case 20:
					{
						final HslEffect hsl = new HslEffect(er);
						effects.addItem(new ElementWrapper("hsl", hsl));
						break;
					}
					case 21:
					{
						final InnerShadowEffect innerShdw = new InnerShadowEffect(er);
						effects.addItem(new ElementWrapper("innerShdw", innerShdw));
						break;
					}
					case 22:
					{
						final BrightnessContrastEffect lum = new BrightnessContrastEffect(er);
						effects.addItem(new ElementWrapper("lum", lum));
						break;
					}
					case 23:
					{
						final OuterShadowEffect outerShdw = new OuterShadowEffect(er);
						effects.addItem(new ElementWrapper("outerShdw", outerShdw));
						break;
					}
					case 24:
					{
						final OuterShadowEffect2 prstShdw = new OuterShadowEffect2(er);
						effects.addItem(new ElementWrapper("prstShdw", prstShdw));
						break;
					}
					case 25:
					{
						final OuterShadow reflection = new OuterShadow(er);
						effects.addItem(new ElementWrapper("reflection", reflection));
						break;
					}
					case 26:
					{
						final Translate relOff = new Translate(er);
						effects.addItem(new ElementWrapper("relOff", relOff));
						break;
					}
					case 27:
					{
						final Rotation softEdge = new Rotation(er);
						effects.addItem(new ElementWrapper("softEdge", softEdge));
						break;
					}
					case 28:
					{
						final TintEffect tint = new TintEffect(er);
						effects.addItem(new ElementWrapper("tint", tint));
						break;
					}
					case 29:
					{
						final MatrixElement xfrm = new MatrixElement(er);
						effects.addItem(new ElementWrapper("xfrm", xfrm));
						break;
					}
					default:
					{
						// The unknown element is dropped with its whole subtree, so writeXml never
						// writes it back.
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
		// Visits every attribute on the start tag; attributes other than type and name are
		// ignored.
		while (er.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix and are not fields of this element.
			if ("xmlns".equals(er.getPrefix()))
			{
				continue;
			}
			boolean found = true;
			// First try the attribute name exactly as it appears in the document.
			switch (effectNames.indexOf(er.getName()))
			{
				case 30:
				{
					type = SmartArtTreeType.toIndex(er.getValue());
					break;
				}
				case 31:
				{
					name = er.getValue();
					break;
				}
				default:
				{
					found = false;
					break;
				}
			}
			if (!found)
			{
				// When the raw name is neither type nor name, a second lookup uses the name from
				// resolveQualifiedName, so a form that resolves to either still sets the field;
				// anything else is ignored.
				switch (effectNames.indexOf(resolveQualifiedName(er)))
				{
					case 30:
					{
						type = SmartArtTreeType.toIndex(er.getValue());
						break;
					}
					case 31:
					{
						name = er.getValue();
						break;
					}
				}
			}
		}
		// Returns the reader from the last attribute to the element, so the isEmptyElement check
		// and the following read() in readXml work from the element itself.
		er.moveToElement();
	}
	
	public EffectContainer(final XmlReader er)
	{
		readFrom(er);
	}
	
	public EffectContainer()
	{
		resetState();
	}
	
	@Override
	protected void initFields()
	{
		// type must start at defaultType so that an element with no type attribute matches the
		// default and writes none back.
		type = defaultType;
		effects = new GenericList<ElementWrapper>();
	}
	
	@Override
	protected void initDelegates()
	{
		resolver = new ElementWrapper.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectContainerElementData.AddEffectInternal(System.String)";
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
		// Attributes go out right after the start tag and before any child; a type read from sib
		// equals defaultType and is omitted.
		if (type != defaultType)
		{
			xr.writeAttributeString("type", SmartArtTreeType.toName(type));
		}
		if (name != null)
		{
			xr.writeAttributeString("name", name);
		}
		final Iterator<ElementWrapper> el$iterator = effects.getIterator();
		try
		{
			while (el$iterator.hasNext())
			{
				final ElementWrapper el = el$iterator.next();
				// Each child is written under prefix a with its stored name, in list order; a
				// wrapper whose name has no case writes nothing.
				switch (effectNames.indexOf(el.getName()))
				{
					case 0:
					{
						((EffectContainer) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 1:
					{
						((StyleReference2) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 2:
					{
						((ImageThresholdData) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 3:
					{
						((EmptyEffectElement) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 4:
					{
						((EmptyElement2) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 5:
					{
						((ColorChoiceElement2) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 6:
					{
						((EffectContainerElement) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 7:
					{
						((PercentEffectElement) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 8:
					{
						((BlurEffectElement) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 9:
					{
						((AlphaReplaceEffect) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 10:
					{
						((ThresholdEffect) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 11:
					{
						((BlendEffect) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 12:
					{
						((RadiusProperties) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 13:
					{
						((ColorChangeElement) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 14:
					{
						((ColorChoiceElement3) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 15:
					{
						((DuotoneEffect) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 16:
					{
						((FillEffect) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 17:
					{
						((FillOverlayEffect) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 18:
					{
						((GlowEffect) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 19:
					{
						((GrayscaleEffect) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 20:
					{
						((HslEffect) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 21:
					{
						((InnerShadowEffect) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 22:
					{
						((BrightnessContrastEffect) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 23:
					{
						((OuterShadowEffect) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 24:
					{
						((OuterShadowEffect2) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 25:
					{
						((OuterShadow) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 26:
					{
						((Translate) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 27:
					{
						((Rotation) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 28:
					{
						((TintEffect) el.getValue()).writeXml("a", xr, el.getName());
						break;
					}
					case 29:
					{
						((MatrixElement) el.getValue()).writeXml("a", xr, el.getName());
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
		// Closes the element opened at the top, also when effects is empty.
		xr.writeEndElement();
	}
	
	/**
	 * Looks the name up in the table, wraps a new empty effect of the matching type, appends it
	 * and returns the wrapper; for example glow is index 18 and gives a GlowEffect.
	 */
	private ElementWrapper createElement(final String eName)
	{
		ElementWrapper w = null;
		switch (effectNames.indexOf(eName))
		{
			case 0:
			{
				w = new ElementWrapper("cont", new EffectContainer());
				break;
			}
			case 1:
			{
				w = new ElementWrapper("effect", new StyleReference2());
				break;
			}
			case 2:
			{
				w = new ElementWrapper("alphaBiLevel", new ImageThresholdData());
				break;
			}
			case 3:
			{
				w = new ElementWrapper("alphaCeiling", new EmptyEffectElement());
				break;
			}
			case 4:
			{
				w = new ElementWrapper("alphaFloor", new EmptyElement2());
				break;
			}
			case 5:
			{
				w = new ElementWrapper("alphaInv", new ColorChoiceElement2());
				break;
			}
			case 6:
			{
				w = new ElementWrapper("alphaMod", new EffectContainerElement());
				break;
			}
			case 7:
			{
				w = new ElementWrapper("alphaModFix", new PercentEffectElement());
				break;
			}
			case 8:
			{
				w = new ElementWrapper("alphaOutset", new BlurEffectElement());
				break;
			}
			case 9:
			{
				w = new ElementWrapper("alphaRepl", new AlphaReplaceEffect());
				break;
			}
			case 10:
			{
				w = new ElementWrapper("biLevel", new ThresholdEffect());
				break;
			}
			case 11:
			{
				w = new ElementWrapper("blend", new BlendEffect());
				break;
			}
			case 12:
			{
				w = new ElementWrapper("blur", new RadiusProperties());
				break;
			}
			case 13:
			{
				w = new ElementWrapper("clrChange", new ColorChangeElement());
				break;
			}
			case 14:
			{
				w = new ElementWrapper("clrRepl", new ColorChoiceElement3());
				break;
			}
			case 15:
			{
				w = new ElementWrapper("duotone", new DuotoneEffect());
				break;
			}
			case 16:
			{
				w = new ElementWrapper("fill", new FillEffect());
				break;
			}
			case 17:
			{
				w = new ElementWrapper("fillOverlay", new FillOverlayEffect());
				break;
			}
			case 18:
			{
				w = new ElementWrapper("glow", new GlowEffect());
				break;
			}
			case 19:
			{
				w = new ElementWrapper("grayscl", new GrayscaleEffect());
				break;
			}
			case 20:
			{
				w = new ElementWrapper("hsl", new HslEffect());
				break;
			}
			case 21:
			{
				w = new ElementWrapper("innerShdw", new InnerShadowEffect());
				break;
			}
			case 22:
			{
				w = new ElementWrapper("lum", new BrightnessContrastEffect());
				break;
			}
			case 23:
			{
				w = new ElementWrapper("outerShdw", new OuterShadowEffect());
				break;
			}
			case 24:
			{
				w = new ElementWrapper("prstShdw", new OuterShadowEffect2());
				break;
			}
			case 25:
			{
				w = new ElementWrapper("reflection", new OuterShadow());
				break;
			}
			case 26:
			{
				w = new ElementWrapper("relOff", new Translate());
				break;
			}
			case 27:
			{
				w = new ElementWrapper("softEdge", new Rotation());
				break;
			}
			case 28:
			{
				w = new ElementWrapper("tint", new TintEffect());
				break;
			}
			case 29:
			{
				w = new ElementWrapper("xfrm", new MatrixElement());
				break;
			}
			default:
			{
				// Also reached for type and name, which sit at 30 and 31 without a case here;
				// nothing is appended when this throws.
				throw new BaseException(StringUtils.concatAll("Wrong element: ", eName));
			}
		}
		// Appended at the end, so a created effect is written after all existing ones.
		effects.addItem(w);
		return w;
	}
}
