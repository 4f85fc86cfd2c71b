/*
 * Holds a sheet protection record: a password hash and sixteen on/off permission flags, read from
 * and written to XML attributes. readXml fills fields from recognised attributes, then skips every
 * child element up to the matching end tag. writeXml writes each attribute only when it differs
 * from its initDefaults value, so a record left at those values becomes an element with no
 * attributes.
 */
package com.belvovio.signature.internal.odf.text;

public class SheetProtection
	extends com.belvovio.signature.internal.c.a.s.i.xmlparser.ElementBase
{
	public static abstract class SheetProtectionReader
		extends com.belvovio.signature.internal.c.a.s.ms.System.Delegate {
	}
	
	public static abstract class SheetProtectionWriter
		extends com.belvovio.signature.internal.c.a.s.ms.System.Delegate {
		/**
		 * Writer subclasses must implement applyTo, which receives the SheetProtection to act on.
		 */
		public abstract void applyTo(com.belvovio.signature.internal.odf.text.SheetProtection obj);
	}
	
	/**
	 * Parsed from hexadecimal text into an int; writeXml uses only its low 16 bits, and 0xFFFF
	 * there means no password attribute is written.
	 */
	private int passwordHash;
	
	/**
	 * sheet, objects, scenarios, selectLockedCells and selectUnlockedCells start false; every
	 * other flag starts true.
	 */
	private boolean sheet;
	
	private boolean objects;
	
	private boolean scenarios;
	
	private boolean formatCells;
	
	private boolean formatColumns;
	
	private boolean formatRows;
	
	private boolean insertColumns;
	
	private boolean insertRows;
	
	private boolean insertHyperlinks;
	
	private boolean deleteColumns;
	
	private boolean deleteRows;
	
	private boolean selectLockedCells;
	
	private boolean sort;
	
	private boolean autoFilter;
	
	private boolean pivotTables;
	
	private boolean selectUnlockedCells;
	
	/**
	 * Table positions are the case numbers in readAttributes: password is 0, and the flags follow
	 * in field order up to selectUnlockedCells at 16, so this order must stay in step with both
	 * switches.
	 */
	private static final com.belvovio.signature.internal.c.a.s.i.util.NameTable attributeIndex = new com.belvovio.signature.internal.c.a.s.i.util.NameTable(new String[] {
		"password",
		"sheet",
		"objects",
		"scenarios",
		"formatCells",
		"formatColumns",
		"formatRows",
		"insertColumns",
		"insertRows",
		"insertHyperlinks",
		"deleteColumns",
		"deleteRows",
		"selectLockedCells",
		"sort",
		"autoFilter",
		"pivotTables",
		"selectUnlockedCells"
	});
	
	@Override
	protected void readXml(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// node type 15 is an end element, 1 is an element
		boolean skipped = false;
		// After a skip the reader already sits on the next node, so read() is not called again
		// unless the stream has ended; the loop ends at the end tag matching the opening name.
		while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
			skipped = false;
			if (reader.getNodeType() == 1) {
				// Only the default case exists, so every child element is skipped.
				switch (attributeIndex.indexOf(reader.getLocalName())) {
				default: {
					reader.skip();
					skipped = true;
				};
				break;
				}
			}
		}
	}
	
	private void readAttributes(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are passed over rather than looked up.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean continueReadAttr = true;
			// The first lookup uses the name as written; any miss falls to the second switch,
			// which uses the resolved name.
			switch (attributeIndex.indexOf(reader.getName())) {
				// Values above 0xFFFF are kept in full here and cut to 16 bits only when written.
				case 0: {
					// 515: hexadecimal number style
					this.passwordHash = com.belvovio.signature.internal.c.a.s.ms.System.IntegerUtil.parseInt(reader.getValue(), 515);
				};
				break;
				case 1: {
					this.sheet = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 2: {
					this.objects = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 3: {
					this.scenarios = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 4: {
					this.formatCells = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 5: {
					this.formatColumns = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 6: {
					this.formatRows = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 7: {
					this.insertColumns = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 8: {
					this.insertRows = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 9: {
					this.insertHyperlinks = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 10: {
					this.deleteColumns = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 11: {
					this.deleteRows = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 12: {
					this.selectLockedCells = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 13: {
					this.sort = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 14: {
					this.autoFilter = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 15: {
					this.pivotTables = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 16: {
					this.selectUnlockedCells = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				default: {
					continueReadAttr = false;
				}
				break;
			}

			// not matched by name: retry with the resolved attribute name
			if (continueReadAttr) {
			} else {
				// This switch repeats the first one case for case, so any change to a case above
				// must be made here as well.
				switch (attributeIndex.indexOf(resolveAttributeName(reader))) {
				case 0: {
					this.passwordHash = com.belvovio.signature.internal.c.a.s.ms.System.IntegerUtil.parseInt(reader.getValue(), 515);
				};
				break;
				case 1: {
					this.sheet = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 2: {
					this.objects = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 3: {
					this.scenarios = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 4: {
					this.formatCells = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 5: {
					this.formatColumns = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 6: {
					this.formatRows = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 7: {
					this.insertColumns = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 8: {
					this.insertRows = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 9: {
					this.insertHyperlinks = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 10: {
					this.deleteColumns = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 11: {
					this.deleteRows = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 12: {
					this.selectLockedCells = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 13: {
					this.sort = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 14: {
					this.autoFilter = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 15: {
					this.pivotTables = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				case 16: {
					this.selectUnlockedCells = com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
				};
				break;
				default: {
				}
				break;
				}
			}
		}

		// Returning to the element node means readXml's isEmptyElement check looks at the element,
		// not at its last attribute.
		reader.moveToElement();
	}
	
	/**
	 * Builds the record through readFrom; the no-argument constructor below starts from resetState
	 * instead.
	 */
	public SheetProtection(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader) {
		
		
		readFrom(reader);
	}
	
	public SheetProtection() {
		
		
		resetState();
	}
	
	@Override
	protected void initDefaults() {
		// Matches the 0xFFFF test in writeXml, so a record with this value writes no password
		// attribute.
		this.passwordHash = 65535;
		this.sheet = false;
		this.objects = false;
		this.scenarios = false;
		// The flags set true here are the ones writeXml writes only when cleared, as "0"; the
		// flags set false are written only when set, as "1".
		this.formatCells = true;
		this.formatColumns = true;
		this.formatRows = true;
		this.insertColumns = true;
		this.insertRows = true;
		this.insertHyperlinks = true;
		this.deleteColumns = true;
		this.deleteRows = true;
		this.selectLockedCells = false;
		this.sort = true;
		this.autoFilter = true;
		this.pivotTables = true;
		this.selectUnlockedCells = false;
	}
	
	@Override
	protected void initDelegates() {
	}
	
	@Override
	protected void completeInit() {
	}
	
	@Override
	public void writeXml(String ns, com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter writer, String overridenXmlTag) {
		writer.writeStartElement(ns, overridenXmlTag, null);

		// For example, passwordHash 0x1FFFF masks to 0xFFFF and is left out, 0xCC1A is written as
		// "CC1A", and 0x1F as "001F" through the X4 format.
		if (((passwordHash & 0xFFFF)) != 65535) {
			writer.writeAttributeString("password", com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper.intToStringWithFormat(passwordHash & 0xFFFF & 0xFFFF, "X4"));
		}

		// Each guard already fixes the flag's value, so the ternary inside it always picks the
		// same string; for flags that start false, that string is "1".
		if (this.sheet) {
			writer.writeAttributeString("sheet", this.sheet ? "1" : "0");
		}

		if (this.objects) {
			writer.writeAttributeString("objects", this.objects ? "1" : "0");
		}

		if (this.scenarios) {
			writer.writeAttributeString("scenarios", this.scenarios ? "1" : "0");
		}

		// For flags that start true, the branch runs only when the flag is false, so it always
		// writes "0"; for example, formatCells false gives formatCells="0".
		if (!this.formatCells) {
			writer.writeAttributeString("formatCells", this.formatCells ? "1" : "0");
		}

		if (!this.formatColumns) {
			writer.writeAttributeString("formatColumns", this.formatColumns ? "1" : "0");
		}

		if (!this.formatRows) {
			writer.writeAttributeString("formatRows", this.formatRows ? "1" : "0");
		}

		if (!this.insertColumns) {
			writer.writeAttributeString("insertColumns", this.insertColumns ? "1" : "0");
		}

		if (!this.insertRows) {
			writer.writeAttributeString("insertRows", this.insertRows ? "1" : "0");
		}

		if (!this.insertHyperlinks) {
			writer.writeAttributeString("insertHyperlinks", this.insertHyperlinks ? "1" : "0");
		}

		if (!this.deleteColumns) {
			writer.writeAttributeString("deleteColumns", this.deleteColumns ? "1" : "0");
		}

		if (!this.deleteRows) {
			writer.writeAttributeString("deleteRows", this.deleteRows ? "1" : "0");
		}

		// selectLockedCells starts false, so it appears only as "1".
		if (this.selectLockedCells) {
			writer.writeAttributeString("selectLockedCells", this.selectLockedCells ? "1" : "0");
		}

		if (!this.sort) {
			writer.writeAttributeString("sort", this.sort ? "1" : "0");
		}

		if (!this.autoFilter) {
			writer.writeAttributeString("autoFilter", this.autoFilter ? "1" : "0");
		}

		if (!this.pivotTables) {
			writer.writeAttributeString("pivotTables", this.pivotTables ? "1" : "0");
		}

		// selectUnlockedCells, the last flag, likewise appears only when set, as "1".
		if (this.selectUnlockedCells) {
			writer.writeAttributeString("selectUnlockedCells", this.selectUnlockedCells ? "1" : "0");
		}

		// No child elements are written; the element carries only attributes.
		writer.writeEndElement();
	}
}
