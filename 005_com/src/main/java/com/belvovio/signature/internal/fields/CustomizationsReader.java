/*
 * Reads the customizations part related to the main document and stores keymaps, toolbar data and
 * acd definitions on the document. One pass over the part fills three collections: keymap entries
 * that name an acd, manifest names in document order, and acd definitions by name. Only after the
 * whole part is read are they joined, so acds are stored in manifest order and each acd keymap
 * gets the manifest position of its name. Names are matched by their index in keymapElementNames,
 * so every case number must follow that table's order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Base64;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class CustomizationsReader
{
	static void readCustomizations(DocumentBodyReader body) throws Exception
	{
		CustomizationsReader _this = new CustomizationsReader();

		// With no related customizations part, the document is left unchanged.
		Part custPart = body.resolveRelatedPart(body.getMainPart(), body.getStyleCache().getKeyMapCustomizations());
		if (custPart == null)
			return;

		_this.documentPart = body;
		_this.xmlReader = new PartWrapper(custPart, _this.documentPart.getFieldFactory());

		while (_this.xmlReader.moveToNextChild("tcg"))
		{
			switch (keymapElementNames.indexOf(_this.xmlReader.getLocalName()))
			{
				// keymaps, keymapsBad
				case 0:
				case 1:
					// keymaps and keymapsBad share this path and both append into one keymap list,
					// created on first use.
					if (_this.documentPart.getDocument().getKeymaps() == null)
						_this.documentPart.getDocument().setKeymaps(new ArrayList());

					String kmRoot = _this.xmlReader.getLocalName();

					while (_this.xmlReader.moveToNextChild(kmRoot))
					{
						switch (keymapElementNames.indexOf(_this.xmlReader.getLocalName()))
						{
							// keymap
							case 4:
								_this.readKeymaps();
								continue;

							default:
								_this.xmlReader.skip();
								continue;
						}
					}

					continue;

				// toolbars
				case 2:
					_this.readToolbars();
					continue;

				// acds
				case 3:
					_this.readAcds();
					continue;

				default:
					_this.xmlReader.skip();
					continue;
			}
		}

		_this.applyAcdManifest();
		_this.linkAcdIndexes();
	}

	/**
	 * Appends a new entry to the document's keymap list before reading it, so it is kept even with
	 * no children. Attributes are read first. Child elements then set Type: acd 2, fci 3, macro 4,
	 * wch 5, wll 6; a true mask attribute gives 1. A later child overwrites the Type set by an
	 * earlier one.
	 */
	private void readKeymaps()
	{
		CalendarFields tempMacroCommand = new CalendarFields();
		Adapters.addItem(documentPart.getDocument().getKeymaps(), tempMacroCommand);

		while (xmlReader.moveToNextAttribute())
		{
			switch (keymapElementNames.indexOf(xmlReader.getLocalName()))
			{
				// chmPrimary
				case 5:
					tempMacroCommand.seconds = HexNumbers.parse(xmlReader.getValue());
					break;

				// chmSecondary
				case 6:
					tempMacroCommand.minutes = HexNumbers.parse(xmlReader.getValue());
					break;

				// kcmPrimary
				case 7:
					tempMacroCommand.hours = HexNumbers.parse(xmlReader.getValue());
					break;

				// kcmSecondary
				case 8:
					tempMacroCommand.days = HexNumbers.parse(xmlReader.getValue());
					break;

				// mask
				case 9:
					if (xmlReader.readBoolean())
						tempMacroCommand.Type = 1;
					break;

				default:
					break;
			}
		}

		while (xmlReader.moveToNextChild("keymap"))
		{
			switch (keymapElementNames.indexOf(xmlReader.getLocalName()))
			{
				// acd
				case 10:
					tempMacroCommand.Type = 2;
					// Stored by acd name so linkAcdIndexes can later set its manifest position. A
					// second keymap naming the same acd replaces the first in this map, though
					// both stay in the keymap list.
					keymapEntries.put(xmlReader.getAttribute("acdName", ""), tempMacroCommand);
					continue;

				// fci
				case 11:
					CalendarFields macroCommand = tempMacroCommand;
					CustomizationsReader _this = this;

					// fciIndex is parsed as hex and fciName is mapped through FciNames; both set
					// years and Type 3, and whichever comes last wins.
					while (_this.xmlReader.moveToNextAttribute())
					{
						switch (keymapElementNames.indexOf(_this.xmlReader.getLocalName()))
						{
							// fciIndex
							case 15:
								macroCommand.Type = 3;
								macroCommand.years = HexNumbers.parse(_this.xmlReader.getValue());
								break;

							// fciName
							case 16:
								macroCommand.Type = 3;
								macroCommand.years = FciNames.getIndex(_this.xmlReader.getValue());
								break;

							// swArg
							case 17:
								macroCommand.dayOfWeek = HexNumbers.parse(_this.xmlReader.getValue());
								break;

							default:
								break;
						}
					}

					continue;

				// macro
				case 12:
					tempMacroCommand.Type = 4;
					tempMacroCommand.label = xmlReader.getAttribute("macroName", "");
					continue;

				// wch
				case 13:
					tempMacroCommand.Type = 5;
					tempMacroCommand.flags = HexNumbers.parse(xmlReader.getAttribute("val", null));
					continue;

				// wll
				case 14:
					tempMacroCommand.Type = 6;
					tempMacroCommand.label = xmlReader.getAttribute("macroName", "");
					continue;

				default:
					xmlReader.skip();
					continue;
			}
		}
	}

	private void readToolbars()
	{
		// acdEntry names are appended to toolbarNames in document order, which fixes the final acd
		// order. toolbarData stores the bytes of the part its id names.
		while (xmlReader.moveToNextChild("toolbars"))
		{
			switch (keymapElementNames.indexOf(xmlReader.getLocalName()))
			{
				// acdManifest
				case 18:
					CustomizationsReader _this = this;

					while (_this.xmlReader.moveToNextChild("acdManifest"))
					{
						switch (keymapElementNames.indexOf(_this.xmlReader.getLocalName()))
						{
							// acdEntry
							case 20:
								CustomizationsReader _this2 = _this;

								while (_this2.xmlReader.moveToNextAttribute())
								{
									switch (keymapElementNames.indexOf(_this2.xmlReader.getLocalName()))
									{
										// acdName
										case 21:
											Adapters.addItem(_this2.toolbarNames, (Object) _this2.xmlReader.getValue());
											break;

										default:
											break;
									}
								}

								continue;

							default:
								_this.xmlReader.skip();
								continue;
						}
					}

					continue;

				// toolbarData
				case 19:
					CustomizationsReader _this3 = this;

					String relId = _this3.xmlReader.getAttribute("id", null);
					// The id resolves through the customizations part's relationships, not the
					// main part's.
					String uri = _this3.xmlReader.getSourcePart().resolveUri(relId);

					Part part = _this3.documentPart.getPartByName(uri);
					_this3.documentPart.getDocument().setToolbarData(Adapters.readBytes(part.getStream()));
					continue;

				default:
					xmlReader.skip();
					break;
			}
		}
	}

	private void readAcds()
	{
		// Each acd with a non-empty name is stored by name, and a duplicate name replaces the
		// earlier one. argValue is Base64-decoded. fciBasedOn and fciIndexBasedOn both set
		// basedOnIndex, and the last one read wins.
		while (xmlReader.moveToNextChild("acds"))
		{
			switch (keymapElementNames.indexOf(xmlReader.getLocalName()))
			{
				// acd
				case 10:
					CustomizationsReader _this = this;

					String label = null;
					GroupShapeWriter definition = new GroupShapeWriter();

					while (_this.xmlReader.moveToNextAttribute())
					{
						switch (keymapElementNames.indexOf(_this.xmlReader.getLocalName()))
						{
							// acdName
							case 21:
								label = _this.xmlReader.getValue();
								break;

							// argValue
							case 22:
								String val = _this.xmlReader.getValue();
								definition.argData = Base64.decode(val);
								break;

							// fciBasedOn
							case 23:
								definition.basedOnIndex = FciNames.getIndex(_this.xmlReader.getValue());
								break;

							// fciIndexBasedOn
							case 24:
								definition.basedOnIndex = HexNumbers.parse(_this.xmlReader.getValue());
								break;

							default:
								break;
						}
					}

					if (StringHelper2.hasValue(label))
						_this.acdsByName.put(label, definition);

					continue;

				default:
					xmlReader.skip();
					continue;
			}
		}
	}

	/**
	 * Example: manifest [A, B, C] with acds {A, C, D} gives [A's definition, an empty entry, C's
	 * definition]. D is dropped because the manifest does not name it.
	 */
	private void applyAcdManifest()
	{
		if ((toolbarNames.size() == 0) || (acdsByName.size() == 0))
			return; // Nothing to do without toolbar names or acds

		Document2 document = documentPart.getDocument();

		document.setAcds(new ArrayList());

		// Add the acds in manifest order; a missing one gets an empty entry.
		Iterator<String> names = toolbarNames.iterator();
		while (names.hasNext())
		{
			String name = (String) names.next();

			GroupShapeWriter acdEntry = (GroupShapeWriter) acdsByName.get(name);

			if (acdEntry == null)
				acdEntry = new GroupShapeWriter();

			Adapters.addItem(document.getAcds(), acdEntry);
		}
	}

	/**
	 * Each acd-referencing keymap gets in months the position of the first matching manifest name,
	 * else -1. Example: manifest [A, B] gives 1 for a keymap naming B and -1 for one naming Z. It
	 * runs after the whole part is read, so element order in the part does not matter.
	 */
	private void linkAcdIndexes()
	{
		Iterator<Map.Entry<String, CalendarFields>> entries = keymapEntries.entrySet().iterator();
		while (entries.hasNext())
		{
			Map.Entry<String, CalendarFields> curAcdRef = entries.next();

			String acdName = curAcdRef.getKey();
			CalendarFields curKeymap = curAcdRef.getValue();

			curKeymap.months = -1;

			for (int i = 0; i < toolbarNames.size(); i++)
			{
				if (StringHelper.equals((String) toolbarNames.get(i), acdName))
				{
					curKeymap.months = i;
					break;
				}
			}
		}
	}

	private PartWrapper xmlReader;
	private DocumentBodyReader documentPart;

	/**
	 * acdEntry names in manifest order.
	 */
	private ArrayList toolbarNames = new ArrayList();
	/**
	 * acd definitions by name.
	 */
	private HashMap acdsByName = new HashMap();
	/**
	 * Keymaps with an acd child, by acd name.
	 */
	private HashMap keymapEntries = new HashMap();

	private static final ElementNameTable keymapElementNames = new ElementNameTable("keymaps", "keymapsBad", "toolbars", "acds", "keymap", "chmPrimary", "chmSecondary", "kcmPrimary", "kcmSecondary", "mask", "acd", "fci", "macro", "wch", "wll", "fciIndex", "fciName", "swArg", "acdManifest", "toolbarData", "acdEntry", "acdName", "argValue", "fciBasedOn", "fciIndexBasedOn");
}
