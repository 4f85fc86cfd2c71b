/*
 * Models an element that carries an integer val attribute and an ordered list of color transform
 * children such as tint, shade, alpha or lumMod. readXml reads val through readAttributes, then
 * wraps each recognised child in a NamedChoice holding its name and a typed object and appends it
 * to items, keeping document order and duplicates. writeXml replays items in that order, casting
 * each value back to the type chosen for its name. The creator delegate lets callers add a new
 * default transform by name through createPosition, which shares the same name table and type
 * mapping.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.ported.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.ported.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.core.ported.slides.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.ported.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.ported.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.ported.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.ported.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class PresetColor extends ElementBase {
	private int value;
	/**
	 * Transforms in insertion order; each NamedChoice name decides both the cast in writeXml and
	 * the element name that is written.
	 */
	private GenericList<NamedChoice> items;
	private NamedChoice.CreatorDelegate creator;
	/**
	 * Indexes 0 to 27 are child element names, and index 28, val, is matched only as an attribute.
	 * The type for each index must agree across readXml, writeXml and createPosition, or the cast
	 * in writeXml throws ClassCastException.
	 */
	private static final NameTable elementNames = new NameTable("tint", "shade", "comp", "inv", "gray", "alpha",
			"alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod",
			"red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma",
			"invGamma", "val");

	@Override
	protected void readXml(XmlReader reader) {
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipRead = false;
		while (skipRead == true || reader.read()) {
			skipRead = false;
			// node type 15: end element
			if (reader.getNodeType() == 15) {
				if (StringUtils.equalsNullSafe(reader.getName(), name)) {
					break;
				}
			}
			// node type 1: element
			if (reader.getNodeType() == 1) {
				// Children are matched by local name, so the namespace prefix plays no part; for
				// example, both a:lumMod and lumMod land in case 16 and are stored under the name
				// lumMod.
				switch (elementNames.getIndex(reader.getLocalName())) {
				case 0: {
					ScalarValue tint = new ScalarValue(reader);
					items.addItem(new NamedChoice("tint", tint));
					break;
				}
				case 1: {
					ScalarValue shade = new ScalarValue(reader);
					items.addItem(new NamedChoice("shade", shade));
					break;
				}
				case 2: {
					EmptyElement3 comp = new EmptyElement3(reader);
					items.addItem(new NamedChoice("comp", comp));
					break;
				}
				case 3: {
					EmptyEffectB inv = new EmptyEffectB(reader);
					items.addItem(new NamedChoice("inv", inv));
					break;
				}
				case 4: {
					UnknownContentB gray = new UnknownContentB(reader);
					items.addItem(new NamedChoice("gray", gray));
					break;
				}
				case 5: {
					ScalarValue alpha = new ScalarValue(reader);
					items.addItem(new NamedChoice("alpha", alpha));
					break;
				}
				case 6: {
					ScalarValue alphaOff = new ScalarValue(reader);
					items.addItem(new NamedChoice("alphaOff", alphaOff));
					break;
				}
				case 7: {
					ScalarValue alphaMod = new ScalarValue(reader);
					items.addItem(new NamedChoice("alphaMod", alphaMod));
					break;
				}
				// hue and hueOff use HueTransform, while hueMod at index 10 uses ScalarValue like
				// the other modifiers.
				case 8: {
					HueTransform hue = new HueTransform(reader);
					items.addItem(new NamedChoice("hue", hue));
					break;
				}
				case 9: {
					HueTransform hueOff = new HueTransform(reader);
					items.addItem(new NamedChoice("hueOff", hueOff));
					break;
				}
				case 10: {
					ScalarValue hueMod = new ScalarValue(reader);
					items.addItem(new NamedChoice("hueMod", hueMod));
					break;
				}
				case 11: {
					ScalarValue sat = new ScalarValue(reader);
					items.addItem(new NamedChoice("sat", sat));
					break;
				}
				case 12: {
					ScalarValue satOff = new ScalarValue(reader);
					items.addItem(new NamedChoice("satOff", satOff));
					break;
				}
				case 13: {
					ScalarValue satMod = new ScalarValue(reader);
					items.addItem(new NamedChoice("satMod", satMod));
					break;
				}
				case 14: {
					ScalarValue lum = new ScalarValue(reader);
					items.addItem(new NamedChoice("lum", lum));
					break;
				}
				case 15: {
					ScalarValue lumOff = new ScalarValue(reader);
					items.addItem(new NamedChoice("lumOff", lumOff));
					break;
				}
				case 16: {
					ScalarValue lumMod = new ScalarValue(reader);
					items.addItem(new NamedChoice("lumMod", lumMod));
					break;
				}
				case 17: {
					ScalarValue red = new ScalarValue(reader);
					items.addItem(new NamedChoice("red", red));
					break;
				}
				case 18: {
					ScalarValue redOff = new ScalarValue(reader);
					items.addItem(new NamedChoice("redOff", redOff));
					break;
				}
				case 19: {
					ScalarValue redMod = new ScalarValue(reader);
					items.addItem(new NamedChoice("redMod", redMod));
					break;
				}
				case 20: {
					ScalarValue green = new ScalarValue(reader);
					items.addItem(new NamedChoice("green", green));
					break;
				}
				case 21: {
					ScalarValue greenOff = new ScalarValue(reader);
					items.addItem(new NamedChoice("greenOff", greenOff));
					break;
				}
				case 22: {
					ScalarValue greenMod = new ScalarValue(reader);
					items.addItem(new NamedChoice("greenMod", greenMod));
					break;
				}
				case 23: {
					ScalarValue blue = new ScalarValue(reader);
					items.addItem(new NamedChoice("blue", blue));
					break;
				}
				case 24: {
					ScalarValue blueOff = new ScalarValue(reader);
					items.addItem(new NamedChoice("blueOff", blueOff));
					break;
				}
				case 25: {
					ScalarValue blueMod = new ScalarValue(reader);
					items.addItem(new NamedChoice("blueMod", blueMod));
					break;
				}
				// gamma and invGamma hold OpaqueElement and EmptyEffectA, while comp, inv and gray
				// use EmptyElement3, EmptyEffectB and UnknownContentB.
				case 26: {
					OpaqueElement gamma = new OpaqueElement(reader);
					items.addItem(new NamedChoice("gamma", gamma));
					break;
				}
				case 27: {
					EmptyEffectA invGamma = new EmptyEffectA(reader);
					items.addItem(new NamedChoice("invGamma", invGamma));
					break;
				}
				// A child named val, or any name outside the table, is skipped; skip() already
				// moves past it, so skipRead suppresses the next read().
				default: {
					reader.skip();
					skipRead = true;
					break;
				}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			boolean flag = true;
			// Only index 28, val, is accepted here; any other name, including child names such as
			// tint, falls through to the resolveQualifiedName lookup and is ignored if that lookup
			// also misses.
			switch (elementNames.getIndex(reader.getLocalName())) {
			case 28: {
				value = IntValueConverter.parse(reader.getValue());
				break;
			}
			default: {
				flag = false;
				break;
			}
			}
			if (flag == false) {
				switch (elementNames.getIndex(resolveQualifiedName(reader))) {
				case 28: {
					value = IntValueConverter.parse(reader.getValue());
					break;
				}
				default: {
					break;
				}
				}
			}
		}
		// Puts the reader back on the element so that the isEmptyElement check in readXml applies
		// to the element and not to its last attribute.
		reader.moveToElement();
	}

	public PresetColor(XmlReader reader) {
		readFrom(reader);
	}

	public PresetColor() {
		resetState();
	}

	@Override
	protected void initDefaults() {
		// items starts empty, so a fresh instance writes a bare element with no children.
		value = 0;
		items = new GenericList<NamedChoice>();
	}

	@Override
	protected void initDelegates() {
		// Wraps createPosition so that code holding only the delegate can add transforms to the
		// items list of this instance.
		creator = new NamedChoice.CreatorDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetColorElementData.AddColorTransformInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String name) {
				return PresetColor.this.createPosition(name);
			}
		};
	}

	@Override
	protected void initChildren() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// Zero counts as no value: value 0 writes no val attribute, so an element whose val parses
		// to 0 is written back without val.
		if (value != 0) {
			writer.writeAttributeString("val", IntValueConverter.format(value));
		}
		// The iterator is disposed in the finally block when it implements Disposable, even if a
		// cast or a write throws.
		Iterator iterator = items.getEnumerator();
		try {
			while (iterator.hasNext()) {
				NamedChoice item = (NamedChoice) iterator.next();
				// The item's name picks the cast and is also the local name written, always with
				// the "a" prefix.
				switch (elementNames.getIndex(item.getName())) {
				case 0:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 1:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 2:
					((EmptyElement3) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 3:
					((EmptyEffectB) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 4:
					((UnknownContentB) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 5:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 6:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 7:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 8:
					((HueTransform) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 9:
					((HueTransform) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 10:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 11:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 12:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 13:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 14:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 15:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 16:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 17:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 18:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 19:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 20:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 21:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 22:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 23:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 24:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 25:
					((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 26:
					((OpaqueElement) item.getValue()).writeXml("a", writer, item.getName());
					break;
				case 27:
					((EmptyEffectA) item.getValue()).writeXml("a", writer, item.getName());
					break;
				// A name outside indexes 0 to 27, such as val, writes nothing; continue moves on
				// to the next item, and the end tag is still written after the loop.
				default: {
					continue;
				}
				}
			}
		} finally {
			if (TypeHelper.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public final NamedChoice.CreatorDelegate getCreator() {
		return creator;
	}

	/**
	 * Builds a transform with default content for the given name, appends it to the end of items
	 * and returns it so the caller can fill it in afterwards; for example, createPosition("alpha")
	 * adds a NamedChoice named alpha that holds a new ScalarValue.
	 */
	private NamedChoice createPosition(String name) {
		final NamedChoice posObj;
		switch (elementNames.getIndex(name)) {
		case 0:
			posObj = new NamedChoice("tint", new ScalarValue());
			break;
		case 1:
			posObj = new NamedChoice("shade", new ScalarValue());
			break;
		case 2:
			posObj = new NamedChoice("comp", new EmptyElement3());
			break;
		case 3:
			posObj = new NamedChoice("inv", new EmptyEffectB());
			break;
		case 4:
			posObj = new NamedChoice("gray", new UnknownContentB());
			break;
		case 5:
			posObj = new NamedChoice("alpha", new ScalarValue());
			break;
		case 6:
			posObj = new NamedChoice("alphaOff", new ScalarValue());
			break;
		case 7:
			posObj = new NamedChoice("alphaMod", new ScalarValue());
			break;
		case 8:
			posObj = new NamedChoice("hue", new HueTransform());
			break;
		case 9:
			posObj = new NamedChoice("hueOff", new HueTransform());
			break;
		case 10:
			posObj = new NamedChoice("hueMod", new ScalarValue());
			break;
		case 11:
			posObj = new NamedChoice("sat", new ScalarValue());
			break;
		case 12:
			posObj = new NamedChoice("satOff", new ScalarValue());
			break;
		case 13:
			posObj = new NamedChoice("satMod", new ScalarValue());
			break;
		case 14:
			posObj = new NamedChoice("lum", new ScalarValue());
			break;
		case 15:
			posObj = new NamedChoice("lumOff", new ScalarValue());
			break;
		case 16:
			posObj = new NamedChoice("lumMod", new ScalarValue());
			break;
		case 17:
			posObj = new NamedChoice("red", new ScalarValue());
			break;
		case 18:
			posObj = new NamedChoice("redOff", new ScalarValue());
			break;
		case 19:
			posObj = new NamedChoice("redMod", new ScalarValue());
			break;
		case 20:
			posObj = new NamedChoice("green", new ScalarValue());
			break;
		case 21:
			posObj = new NamedChoice("greenOff", new ScalarValue());
			break;
		case 22:
			posObj = new NamedChoice("greenMod", new ScalarValue());
			break;
		case 23:
			posObj = new NamedChoice("blue", new ScalarValue());
			break;
		case 24:
			posObj = new NamedChoice("blueOff", new ScalarValue());
			break;
		case 25:
			posObj = new NamedChoice("blueMod", new ScalarValue());
			break;
		case 26:
			posObj = new NamedChoice("gamma", new OpaqueElement());
			break;
		case 27:
			posObj = new NamedChoice("invGamma", new EmptyEffectA());
			break;
		default:
			// Any name without a case, including val, throws BaseException with the name in its
			// message, and items stays unchanged.
			throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		items.addItem(posObj);
		return posObj;
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	/**
	 * Returns the transforms as an array, in the order they were read or added.
	 */
	public final NamedChoice[] getItems() {
		return items.toArray(new NamedChoice[0]);
	}
}
