/*
 * Holds one variation element as an ordered list of color transforms, each a name from
 * transformNames paired with its object. readXml fills the list from child start tags and skips
 * unknown ones. addTransform appends an empty transform by name and is reachable through the
 * transformAdder delegate. writeXml writes every transform back as an a-prefixed child in list
 * order. The table, readXml, writeXml and addTransform are all keyed on the same indices and must
 * agree on both index and object type for each name.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class ColorStyleVariation extends ElementBase
{
	/**
	 * Items are written back in the order they were read or added, so a tint followed by a lumMod
	 * stays in that sequence. Repeated names are kept as separate entries.
	 */
	private GenericList<NamedChoice> colorTransforms;

	private NamedChoice.CreatorDelegate transformAdder;

	/**
	 * The 28 positions, 0 to 27, are the case labels of every switch in this class, so inserting a
	 * name shifts every later index.
	 */
	private static final NameTable transformNames = new NameTable(
		"tint",
		"shade",
		"comp",
		"inv",
		"gray",
		"alpha",
		"alphaOff",
		"alphaMod",
		"hue",
		"hueOff",
		"hueMod",
		"sat",
		"satOff",
		"satMod",
		"lum",
		"lumOff",
		"lumMod",
		"red",
		"redOff",
		"redMod",
		"green",
		"greenOff",
		"greenMod",
		"blue",
		"blueOff",
		"blueMod",
		"gamma",
		"invGamma"
	);

	/**
	 * Parser of the tag <cs:variation>
	 * @param reader
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		// Remember the start element's name to detect its end tag
		String startName = reader.getLocalName();
		// Runs before isEmptyElement is checked. Because readAttributes does nothing, the reader
		// never leaves the element.
		this.readAttributes(reader);
		if (reader.isEmptyElement())
		{
			// The element is empty and has no contents
			return;
		}
		// Set when skip() has already moved the reader to the next node
		boolean startNameUnderstood = false;
		// After skip() the reader already stands on the next node, so the flag stops read() from
		// stepping past it; otherwise a following transform or the closing tag could be missed. At
		// end of input the flag is ignored and read() decides.
		while (startNameUnderstood && !reader.isEof() || reader.read())
		{
			startNameUnderstood = false;
			// A type 15 node whose local name matches startName ends the read.
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
			{
				return;
			}

			// We need only element-starts.
			if (reader.getNodeType() == 1)
			{
				// Example: a child a:lumMod has local name lumMod at index 16 and becomes a
				// ScalarValue stored under lumMod. The prefix plays no part in the lookup.
				switch (transformNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						ScalarValue tint = new ScalarValue(reader);
						// store element with name
						colorTransforms.addItem(new NamedChoice("tint", tint));
						break;
					}
					case 1:
					{
						ScalarValue shade = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("shade", shade));
						break;
					}
					// comp, inv, gray, gamma and invGamma each get their own element type instead
					// of ScalarValue.
					case 2:
					{
						EmptyElement3 comp = new EmptyElement3(reader);
						colorTransforms.addItem(new NamedChoice("comp", comp));
						break;
					}
					case 3:
					{
						EmptyEffectB inv = new EmptyEffectB(reader);
						colorTransforms.addItem(new NamedChoice("inv", inv));
						break;
					}
					case 4:
					{
						UnknownContentB gray = new UnknownContentB(reader);
						colorTransforms.addItem(new NamedChoice("gray", gray));
						break;
					}
					// alpha, alphaOff and alphaMod are all plain ScalarValue entries. Only the
					// stored name tells them apart, and writeXml uses that name as the element
					// name.
					case 5:
					{
						ScalarValue alpha = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("alpha", alpha));
						break;
					}
					case 6:
					{
						ScalarValue alphaOff = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("alphaOff", alphaOff));
						break;
					}
					case 7:
					{
						ScalarValue alphaMod = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("alphaMod", alphaMod));
						break;
					}
					// hue and hueOff are read as HueTransform, while hueMod at index 10 is a
					// ScalarValue like the other modifiers.
					case 8:
					{
						HueTransform hue = new HueTransform(reader);
						colorTransforms.addItem(new NamedChoice("hue", hue));
						break;
					}
					case 9:
					{
						HueTransform hueOff = new HueTransform(reader);
						colorTransforms.addItem(new NamedChoice("hueOff", hueOff));
						break;
					}
					case 10:
					{
						ScalarValue hueMod = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("hueMod", hueMod));
						break;
					}
					case 11:
					{
						ScalarValue sat = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("sat", sat));
						break;
					}
					case 12:
					{
						ScalarValue satOff = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("satOff", satOff));
						break;
					}
					case 13:
					{
						ScalarValue satMod = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("satMod", satMod));
						break;
					}
					case 14:
					{
						ScalarValue lum = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("lum", lum));
						break;
					}
					case 15:
					{
						ScalarValue lumOff = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("lumOff", lumOff));
						break;
					}
					case 16:
					{
						ScalarValue lumMod = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("lumMod", lumMod));
						break;
					}
					case 17:
					{
						ScalarValue red = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("red", red));
						break;
					}
					case 18:
					{
						ScalarValue redOff = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("redOff", redOff));
						break;
					}
					case 19:
					{
						ScalarValue redMod = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("redMod", redMod));
						break;
					}
					case 20:
					{
						ScalarValue green = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("green", green));
						break;
					}
					case 21:
					{
						ScalarValue greenOff = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("greenOff", greenOff));
						break;
					}
					case 22:
					{
						ScalarValue greenMod = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("greenMod", greenMod));
						break;
					}
					case 23:
					{
						ScalarValue blue = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("blue", blue));
						break;
					}
					case 24:
					{
						ScalarValue blueOff = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("blueOff", blueOff));
						break;
					}
					case 25:
					{
						ScalarValue blueMod = new ScalarValue(reader);
						colorTransforms.addItem(new NamedChoice("blueMod", blueMod));
						break;
					}
					// gamma and invGamma, indices 26 and 27, use OpaqueElement and EmptyEffectA,
					// and the write and add switches mirror this.
					case 26:
					{
						OpaqueElement gamma = new OpaqueElement(reader);
						colorTransforms.addItem(new NamedChoice("gamma", gamma));
						break;
					}
					case 27:
					{
						EmptyEffectA invGamma = new EmptyEffectA(reader);
						colorTransforms.addItem(new NamedChoice("invGamma", invGamma));
						break;
					}
					// Names outside the table are skipped with their whole subtree and are not
					// kept, so they are lost on write.
					default:
					{
						reader.skip();
						startNameUnderstood = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Reads nothing: attributes on the variation element are ignored, are not written back, and
	 * the reader stays on the element.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	/**
	 * Builds the variation from the reader through the inherited readFrom.
	 */
	public ColorStyleVariation(XmlReader reader)
	{
		this.readFrom(reader);
	}

	public ColorStyleVariation()
	{
		this.resetState();
	}

	/**
	 * Resets the element state
	 */
	@Override
	protected void initDefaults()
	{
		// readXml and addTransform append to this list, so it must exist before either of them
		// runs.
		this.colorTransforms = new GenericList<>();
	}

	/**
	 * Sets additional delegates
	 */
	@Override
	protected void initDelegates()
	{
		// Lets outside code add a transform by name. It returns the new NamedChoice from
		// addTransform so the caller can fill it.
		this.transformAdder = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleVariationElementData.AddColorTransformInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String s)
			{
				return ColorStyleVariation.this.addTransform(s);
			}
		};
	}

	@Override
	protected void onInitialized()
	{
	}

	/**
	 * Generator of the tag <cs:variation>
	 * @param prefix - Namespace prefix
	 * @param writer - XmlWriter
	 * @param localName - Local name of actually written element
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		// Uses the caller's prefix with no namespace URI. ColorStyle passes cs, which its own
		// start element binds.
		writer.writeStartElement(prefix, localName, null);

		// Each color transform is written as a child element in the a namespace.
		Iterator<?> iterator = this.colorTransforms.getIterator();
		try
		{

			while (iterator.hasNext())
			{
				NamedChoice choice = (NamedChoice)iterator.next();
				// The cast for each index must match the type created for that name in readXml and
				// addTransform. For example, index 8, hue, is cast to HueTransform.
				switch (transformNames.indexOf(choice.getName()))
				{
					case 0:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 1:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 2:
					{
						((EmptyElement3)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 3:
					{
						((EmptyEffectB)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 4:
					{
						((UnknownContentB)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 5:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 6:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 7:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					// hue and hueOff are the only HueTransform entries, and hueMod at 10 is cast
					// as ScalarValue.
					case 8:
					{
						((HueTransform)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 9:
					{
						((HueTransform)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 10:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 11:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 12:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 13:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 14:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 15:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 16:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 17:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 18:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 19:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 20:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 21:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 22:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 23:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 24:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 25:
					{
						((ScalarValue)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					// Indices 26 and 27 cast to OpaqueElement and EmptyEffectA, matching readXml
					// cases 26 and 27.
					case 26:
					{
						((OpaqueElement)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 27:
					{
						((EmptyEffectA)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
				}
			}
		}
		finally
		{
			// Disposes the iterator if it is Disposable, also when writing a child throws.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		// Closes the variation only after every transform, so all transforms sit inside it in list
		// order.
		writer.writeEndElement();
	}

	/**
	 * Creates an empty transform for the given name, appends it and returns it for the caller to
	 * fill. Example: addTransform("alpha") maps to index 5 and appends an empty ScalarValue named
	 * alpha.
	 */
	private NamedChoice addTransform(String name)
	{
		NamedChoice item;
		switch (transformNames.indexOf(name))
		{
			case 0:
			{
				item = new NamedChoice("tint", new ScalarValue());
				break;
			}
			case 1:
			{
				item = new NamedChoice("shade", new ScalarValue());
				break;
			}
			case 2:
			{
				item = new NamedChoice("comp", new EmptyElement3());
				break;
			}
			case 3:
			{
				item = new NamedChoice("inv", new EmptyEffectB());
				break;
			}
			case 4:
			{
				item = new NamedChoice("gray", new UnknownContentB());
				break;
			}
			case 5:
			{
				item = new NamedChoice("alpha", new ScalarValue());
				break;
			}
			case 6:
			{
				item = new NamedChoice("alphaOff", new ScalarValue());
				break;
			}
			case 7:
			{
				item = new NamedChoice("alphaMod", new ScalarValue());
				break;
			}
			case 8:
			{
				item = new NamedChoice("hue", new HueTransform());
				break;
			}
			case 9:
			{
				item = new NamedChoice("hueOff", new HueTransform());
				break;
			}
			case 10:
			{
				item = new NamedChoice("hueMod", new ScalarValue());
				break;
			}
			case 11:
			{
				item = new NamedChoice("sat", new ScalarValue());
				break;
			}
			case 12:
			{
				item = new NamedChoice("satOff", new ScalarValue());
				break;
			}
			case 13:
			{
				item = new NamedChoice("satMod", new ScalarValue());
				break;
			}
			case 14:
			{
				item = new NamedChoice("lum", new ScalarValue());
				break;
			}
			case 15:
			{
				item = new NamedChoice("lumOff", new ScalarValue());
				break;
			}
			case 16:
			{
				item = new NamedChoice("lumMod", new ScalarValue());
				break;
			}
			case 17:
			{
				item = new NamedChoice("red", new ScalarValue());
				break;
			}
			case 18:
			{
				item = new NamedChoice("redOff", new ScalarValue());
				break;
			}
			case 19:
			{
				item = new NamedChoice("redMod", new ScalarValue());
				break;
			}
			case 20:
			{
				item = new NamedChoice("green", new ScalarValue());
				break;
			}
			case 21:
			{
				item = new NamedChoice("greenOff", new ScalarValue());
				break;
			}
			case 22:
			{
				item = new NamedChoice("greenMod", new ScalarValue());
				break;
			}
			case 23:
			{
				item = new NamedChoice("blue", new ScalarValue());
				break;
			}
			case 24:
			{
				item = new NamedChoice("blueOff", new ScalarValue());
				break;
			}
			case 25:
			{
				item = new NamedChoice("blueMod", new ScalarValue());
				break;
			}
			case 26:
			{
				item = new NamedChoice("gamma", new OpaqueElement());
				break;
			}
			case 27:
			{
				item = new NamedChoice("invGamma", new EmptyEffectA());
				break;
			}
			// A name outside the table, such as "variation", throws BaseException with the name in
			// its message.
			default:
			{
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
			}
		}

		// Appended only after the switch, so a rejected name leaves the list unchanged.
		this.colorTransforms.addItem(item);
		return item;
	}

	/**
	 * Built from the list with toArray, in the order transforms were read or added.
	 */
	public final NamedChoice[] getTransforms()
	{
		return this.colorTransforms.toArray(new NamedChoice[0]);
	}

	/**
	 * Delegate types with no members of their own. ColorStyle creates instances of both that only
	 * return an identifier string.
	 */
	public abstract static class VariationAppender extends Delegate
	{
	}

	public abstract static class VariationAdder extends Delegate
	{
	}
}
