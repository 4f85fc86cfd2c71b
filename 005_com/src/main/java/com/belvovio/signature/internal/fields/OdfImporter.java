/*
 * Imports an OpenDocument text package into a WordDocument. The constructor opens the package,
 * resets some target-document state and loads any signatures part. read() then reads the manifest,
 * decrypts encrypted parts with the load password, and runs the meta, settings, styles and content
 * importers in that order. Those importers share this object's reader, paragraph stack and parsing
 * flags through its getters and setters, and call back into its helpers for borders, padding,
 * margins, breaks, shape attributes, transforms and view boxes. Static probes inspect a manifest,
 * a signatures part or a mimetype stream without building an importer.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * One instance serves a single import, because its fields carry parsing state from one helper
 * importer to the next.
 */
final class OdfImporter implements com.belvovio.signature.internal.fields.DocumentReader {
	private com.belvovio.signature.internal.fields.OdfPackage documentPackage;
	private com.belvovio.signature.internal.fields.WordDocument context;
	private com.belvovio.signature.internal.fields.LoadOptions loadOptions;
	private com.belvovio.signature.internal.fields.OdfXmlReader reader;
	/**
	 * Stack of open paragraphs. The last item is the current paragraph that drawing elements and
	 * shapes attach to, and the code here casts items to Paragraph.
	 */
	private ArrayList elementStack;
	private com.belvovio.signature.internal.fields.StyleCollection styles;
	private com.belvovio.signature.internal.fields.TextStyleCollection textStyles;
	private com.belvovio.signature.internal.fields.FontDeclarations fontStyles;
	private com.belvovio.signature.internal.fields.SectionInfo sectionInfo;
	/**
	 * Holds the last style-name taken by readStyleNameAttribute, already unescaped with
	 * decodeEscapedChars. Callers read it back through getStyleName.
	 */
	private String styleName;
	private boolean inTable;
	private boolean breakPending;
	private boolean useAutoStyles;
	private boolean inHeader;
	private boolean inFooter;
	private boolean inNote;
	private int listLevel;
	private int outlineLevel;
	/**
	 * Frame size in points, taken from the width and height shape attributes. It is NaN until the
	 * first one is read and keeps the last frame's value until replaced. readViewBox divides these
	 * two to get the frame ratio.
	 */
	private double frameWidth;
	private double frameHeight;
	private String masterPageName;
	private com.belvovio.signature.internal.pdf.TypedMap contentMap;
	private com.belvovio.signature.internal.pdf.NameTable tagNameMap;
	private HashMap drawingStyles;
	private boolean inDrawing;
	private boolean hasHyperlink;
	private String href;
	private String target;
	private com.belvovio.signature.internal.fields.ListInfo currentList;
	private boolean skipContent;
	/**
	 * Split characters for draw:transform: the parentheses around arguments, and the bar that the
	 * unit rewrite appends after each length.
	 */
	private static char[] attributeDelimiters;
	private int headingLevel;
	private boolean collectText;
	private boolean isListItemFlag;
	private ArrayList manifestEntries;
	/**
	 * Two separate style maps. getStyleMap returns one of them depending on useAutoStyles.
	 */
	private HashMap autoStyleMap;
	private HashMap namedStyleMap;
	private com.belvovio.signature.internal.pdf.LookupTable fontTable;
	/**
	 * imageScale, cropWidth, cropHeight, viewX, viewY and cropRatio are outputs of readViewBox for
	 * the shape being read. imageScale and cropRatio start at 1.0.
	 */
	private double imageScale;
	private boolean cropWidth;
	private boolean cropHeight;
	private int viewX;
	private int viewY;
	private double cropRatio;
	/**
	 * Name table behind every switch in this class. Each case number is the position of a name in
	 * the array built in the static block, so reordering that array changes every switch.
	 */
	private static final com.belvovio.signature.internal.pdf.StringSwitch knownAttributeNames;

	/**
	 * Opens the package over the source stream and prepares the target document for import. When
	 * the package holds /META-INF/documentsignatures.xml, it also reads that part's signatures
	 * into the document, using the caller's warning callback. Nothing from the document body is
	 * read until read() is called.
	 */
	OdfImporter(com.belvovio.signature.internal.pdf.DataStream source,
			com.belvovio.signature.internal.fields.LoadOptions loadOptions,
			com.belvovio.signature.internal.fields.WordDocument context) throws Exception {
		this.contentMap = new com.belvovio.signature.internal.pdf.TypedMap();
		this.tagNameMap = new com.belvovio.signature.internal.pdf.NameTable();
		this.drawingStyles = new HashMap();
		this.collectText = true;
		this.autoStyleMap = new HashMap();
		this.namedStyleMap = new HashMap();
		this.fontTable = new com.belvovio.signature.internal.pdf.LookupTable();
		this.imageScale = 1.0;
		this.cropRatio = 1.0;
		this.documentPackage = new com.belvovio.signature.internal.fields.OdfPackage(source);
		this.loadOptions = loadOptions;
		this.context = context;
		OdfImporter importer = this;
		this.elementStack = new ArrayList();
		importer.styles = new com.belvovio.signature.internal.fields.StyleCollection();
		importer.textStyles = new com.belvovio.signature.internal.fields.TextStyleCollection();
		importer.fontStyles = new com.belvovio.signature.internal.fields.FontDeclarations();
		importer.headingLevel = 0;
		// listLevel and outlineLevel start at -1, headingLevel at 0.
		importer.listLevel = -1;
		importer.outlineLevel = -1;
		// NaN keeps readViewBox from applying a crop until a width and a height have been read.
		importer.frameWidth = Double.NaN;
		importer.frameHeight = Double.NaN;
		// Resets target-document state before any part is read: a fixed default tab stop, a
		// disabled settings flag, an emptied list collection and page setup attribute 1470 cleared
		// on the first section.
		importer.context.getSettings().defaultTabStop = 1134;
		importer.context.getSettings().setEnabled(false);
		importer.context.getLists().clear();
		importer.context.getFirstSection().getPageSetup().setAttr(1470, false);
		importer.styles.clear();
		importer.textStyles.clear();
		com.belvovio.signature.internal.fields.PackagePart part;
		// The signatures part is optional. When findPart returns null, the document's signature
		// list is left untouched.
		if ((part = importer.documentPackage.findPart("/META-INF/documentsignatures.xml")) != null) {
			com.belvovio.signature.internal.fields.SignatureXmlReader.read(part.getData(),
					new com.belvovio.signature.internal.fields.PackageResolver(importer.documentPackage),
					importer.context.getDigitalSignatures(), loadOptions.getWarningCallback());
		}
	}

	@Override
	public final void read() throws Exception {
		com.belvovio.signature.internal.fields.ManifestReader.readManifest(this);
		OdfImporter importer = this;
		OdfImporter importer1 = this;
		Iterator entryIterator = this.manifestEntries.iterator();
		int i;
		// Sets i to 1 as soon as one manifest entry has content and is encrypted, and to 0 when
		// none does. A password is only required in the first case.
		while (true) {
			if (!entryIterator.hasNext()) {
				i = 0;
				break;
			}
			com.belvovio.signature.internal.fields.ManifestEntry entry;
			if ((entry = (com.belvovio.signature.internal.fields.ManifestEntry) entryIterator.next()).hasContent()
					&& entry.isEncrypted()) {
				i = 1;
				break;
			}
		}
		if (i != 0) {
			String password;
			// If parts are encrypted and the password is missing or blank, import stops here
			// before any part is touched.
			if (!com.belvovio.signature.internal.pdf.StringUtil.hasText(this.loadOptions.getPassword())) {
				throw new com.belvovio.signature.internal.fields.IncorrectPasswordException(
						"The document password is not set.");
			}
			password = this.loadOptions.getPassword();
			OdfImporter importer2 = this;
			OdfImporter importer3 = this;
			Iterator partIterator = this.manifestEntries.iterator();
			// Replace every encrypted part with its decrypted content.
			while (partIterator.hasNext()) {
				com.belvovio.signature.internal.fields.ManifestEntry entry;
				if ((entry = (com.belvovio.signature.internal.fields.ManifestEntry) partIterator.next()).hasContent()
						&& entry.isEncrypted()) {
					com.belvovio.signature.internal.fields.PackagePart part;
					// The part's raw bytes, the password and the entry's encryption data are
					// handed to PartCipher. The returned stream is then read for exactly
					// entry.getSize() bytes.
					com.belvovio.signature.internal.pdf.MemoryStream stream = com.belvovio.signature.internal.fields.PartCipher
							.encrypt((part = importer2.documentPackage.findPart(entry.getPartName())).getData().toArray(),
									password, entry.getEncryptionData());
					byte[] bs;
					try {
						bs = com.belvovio.signature.internal.pdf.Util.readBytes(stream, entry.getSize(), 0);
					} catch (Exception exception) {
						throw new com.belvovio.signature.internal.fields.IncorrectPasswordException(
								"The document password is incorrect.");
					}
					// The part's content is replaced in place, so every later reader that fetches
					// it from the package sees the new bytes.
					part.setContent(new com.belvovio.signature.internal.pdf.MemoryStream(bs));
				}
			}
		}
		com.belvovio.signature.internal.fields.MetaXmlReader.readMeta(this);
		com.belvovio.signature.internal.fields.SettingsImporter.importSettings(this);
		com.belvovio.signature.internal.fields.StylesXmlImporter.importDocumentStyles(this);
		com.belvovio.signature.internal.fields.ContentXmlImporter.importContent(this);
	}

	@Override
	public final boolean isEncrypted() {
		return false;
	}

	@Override
	public final com.belvovio.signature.internal.pdf.DataStream getStream() {
		return null;
	}

	/**
	 * Builds a warning naming an attribute value, the element and the attribute. The message takes
	 * its arguments in the order value2, value, name. So readAnchor passes the element name as
	 * value and the attribute's value as value2, and the warning is sent with code 256.
	 */
	final void warnUnsupportedValue(int code, String value, String name, String value2) {
		this.warn(256,
				com.belvovio.signature.internal.pdf.StringHelper
						.format("Import of '{0}' value for '{1}' -> '{2}' attribute is not supported for this format by Aspose.Words",
								value2, value, name));
	}

	/**
	 * Quotes value and name joined by an arrow, and labels the pair "element" or "attribute"
	 * according to isElement. The code is passed to warn unchanged.
	 */
	final void warnUnsupported(int code, boolean isElement, String value, String name) {
		this.warn(code, com.belvovio.signature.internal.pdf.StringHelper.format(
				"Import of '{0}'->'{1}' {2} is not supported for this format by Aspose.Words", value, name,
				isElement ? "element" : "attribute"));
	}

	/**
	 * The second name is the reader's current node written as prefix:localName. Call this only
	 * while the reader is positioned on the offending attribute or element.
	 */
	final void warnUnsupportedInElement(int code, boolean isElement, String value) {
		this.warnUnsupported(code, isElement, value, com.belvovio.signature.internal.pdf.StringHelper.format("{0}:{1}",
				this.reader.getPrefix(), this.reader.getLocalName()));
	}

	/**
	 * With no callback the warning is dropped and import carries on.
	 */
	final void warn(int code, String message) {
		if (this.getWarningCallback() != null) {
			this.getWarningCallback().warning(new com.belvovio.signature.internal.fields.WarningInfo(code, 15, message));
		}
	}

	/**
	 * The message quotes element as the unexpected tag or attribute and name as the element
	 * holding it, always with code 16777216.
	 */
	final void warnUnexpected(String name, String element) {
		this.warn(16777216, com.belvovio.signature.internal.pdf.StringHelper
				.format("Tag or attribute with name '{0}' is unexpected for '{1}' element.", element, name));
	}

	/**
	 * Returns true for break-before or break-after whatever the value, so the caller stops
	 * looking. Returns false for any other attribute.
	 */
	static boolean readBreak(com.belvovio.signature.internal.fields.OdfXmlReader reader,
			com.belvovio.signature.internal.fields.BreakInfo breakInfo,
			com.belvovio.signature.internal.fields.ParagraphAttributes attributes) {
		String localName = reader.getLocalName();
		String value = reader.getValue();
		// "page" sets paragraph attribute 1060 and the page flag, "auto" clears both, and other
		// values leave them unchanged. The column flag is assigned every time: "column" sets it
		// and any other value, "page" included, clears it.
		if ("break-before".equals(localName)) {
			if ("page".equals(value)) {
				attributes.setAttr(1060, true);
				breakInfo.setPageBreakBefore(true);
			}
			if ("auto".equals(value)) {
				attributes.setAttr(1060, false);
				breakInfo.setPageBreakBefore(false);
			}
			breakInfo.setColumnBreakBefore("column".equals(value));
			return true;
		}
		if ("break-after".equals(localName)) {
			// Both after-flags are assigned from the one value. "page" gives page true and column
			// false, "column" the reverse, and any other value clears both.
			breakInfo.setPageBreakAfter("page".equals(value));
			breakInfo.setColumnBreakAfter("column".equals(value));
			return true;
		}
		return false;
	}

	/**
	 * Each side is parsed on top of its current border, which is passed to BorderParser. Case 0,
	 * "border", applies one string to all four sides. Unknown names return false so the caller can
	 * try another reader.
	 */
	static boolean readBorder(com.belvovio.signature.internal.fields.OdfXmlReader reader,
			com.belvovio.signature.internal.fields.BorderSet borders) {
		String value = reader.getValue();
		switch (OdfImporter.knownAttributeNames.indexOf(reader.getLocalName())) {
		case 1: {
			borders.setTop(com.belvovio.signature.internal.fields.BorderParser.parse(borders.getTop(), value));
			return true;
		}
		case 2: {
			borders.setBottom(com.belvovio.signature.internal.fields.BorderParser.parse(borders.getBottom(), value));
			return true;
		}
		case 3: {
			borders.setLeft(com.belvovio.signature.internal.fields.BorderParser.parse(borders.getLeft(), value));
			return true;
		}
		case 4: {
			borders.setRight(com.belvovio.signature.internal.fields.BorderParser.parse(borders.getRight(), value));
			return true;
		}
		case 0: {
			borders.setTop(com.belvovio.signature.internal.fields.BorderParser.parse(borders.getTop(), value));
			borders.setBottom(com.belvovio.signature.internal.fields.BorderParser.parse(borders.getBottom(), value));
			borders.setLeft(com.belvovio.signature.internal.fields.BorderParser.parse(borders.getLeft(), value));
			borders.setRight(com.belvovio.signature.internal.fields.BorderParser.parse(borders.getRight(), value));
			return true;
		}
		default: {
			return false;
		}
		}
	}

	/**
	 * Cases 6 to 9 are padding-top through padding-right. Case 5, "padding", sets all four sides
	 * to one value. Every value is converted to centimeters, and other names return false.
	 */
	static boolean readPadding(com.belvovio.signature.internal.fields.OdfXmlReader reader,
			com.belvovio.signature.internal.fields.PaddingSet padding) {
		String value = reader.getValue();
		switch (OdfImporter.knownAttributeNames.indexOf(reader.getLocalName())) {
		case 6: {
			padding.setTop(com.belvovio.signature.internal.fields.UnitConverter.toCentimeters(value));
			return true;
		}
		case 7: {
			padding.setBottom(com.belvovio.signature.internal.fields.UnitConverter.toCentimeters(value));
			return true;
		}
		case 8: {
			padding.setLeft(com.belvovio.signature.internal.fields.UnitConverter.toCentimeters(value));
			return true;
		}
		case 9: {
			padding.setRight(com.belvovio.signature.internal.fields.UnitConverter.toCentimeters(value));
			return true;
		}
		case 5: {
			padding.setTop(com.belvovio.signature.internal.fields.UnitConverter.toCentimeters(value));
			padding.setLeft(com.belvovio.signature.internal.fields.UnitConverter.toCentimeters(value));
			padding.setBottom(com.belvovio.signature.internal.fields.UnitConverter.toCentimeters(value));
			padding.setRight(com.belvovio.signature.internal.fields.UnitConverter.toCentimeters(value));
			return true;
		}
		default: {
			return false;
		}
		}
	}

	/**
	 * Consumes only anchor-type. anchor-page-number and every other name return false, which in
	 * readShapeAttribute lets anchor-page-number reach its unsupported-attribute warning.
	 */
	final boolean readAnchor(final OdfImporter importer,
			final com.belvovio.signature.internal.fields.ShapeDefaults shapeDefaults, final String s) {
		OdfImporter importer1 = importer;
		final com.belvovio.signature.internal.fields.OdfXmlReader reader = importer1.reader;
		if (!"anchor-page-number".equals(reader.getLocalName())) {
			if ("anchor-type".equals(reader.getLocalName())) {
				final String value = reader.getValue();
				switch (OdfImporter.knownAttributeNames.indexOf(value)) {
				// as-char sets attribute 4097 to 0, and page sets 912 and 914 to 1. Any other
				// anchor value is warned about but still counts as handled.
				case 16: {
					shapeDefaults.setAttr(4097, 0);
					break;
				}
				case 17: {
					shapeDefaults.setAttr(912, 1);
					shapeDefaults.setAttr(914, 1);
					break;
				}
				default: {
					this.warnUnsupportedValue(256, s, "text:anchor-type", reader.getValue());
					break;
				}
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Tries handlers in turn: style-name, then width and height, then x and y, then the anchor,
	 * then the name switch. Returns true when any of them consumed the attribute, and false for
	 * names the switch does not list.
	 */
	final boolean readShapeAttribute(final OdfImporter importer,
			final com.belvovio.signature.internal.fields.ShapeDefaults shapeDefaults, final String s) {
		OdfImporter importer1 = importer;
		com.belvovio.signature.internal.fields.OdfXmlReader reader = importer1.reader;
		if (!importer1.readStyleNameAttribute(reader)) {
			boolean handled;
			com.belvovio.signature.internal.fields.ShapeDefaults shapeDefaults1 = shapeDefaults;
			com.belvovio.signature.internal.fields.OdfXmlReader reader1 = reader;
			OdfImporter importer2 = importer1;
			com.belvovio.signature.internal.fields.ShapeDefaults shapeDefaults2 = shapeDefaults1;
			com.belvovio.signature.internal.fields.OdfXmlReader reader2 = reader1;
			OdfImporter importer3 = importer2;
			// Width and height are also stored in frameWidth and frameHeight for readViewBox's
			// ratio. For the ratio to match, they must be read before the view box of the same
			// shape.
			if ((handled = "width".equals(reader2.getLocalName()))) {
				importer3.frameWidth = com.belvovio.signature.internal.fields.UnitConverter.toPoints(reader2.getValue());
				shapeDefaults2.setAttr(4131, importer3.frameWidth);
			} else if ((handled = "height".equals(reader2.getLocalName()))) {
				importer3.frameHeight = com.belvovio.signature.internal.fields.UnitConverter.toPoints(reader2.getValue());
				shapeDefaults2.setAttr(4132, importer3.frameHeight);
			}
			if (handled) {
				handled = true;
			} else {
				com.belvovio.signature.internal.fields.ShapeDefaults shapeDefaults3 = shapeDefaults1;
				com.belvovio.signature.internal.fields.OdfXmlReader reader3 = reader1;
				// x and y are stored directly. The transform branch starts from these stored
				// values, so an x or y attribute read after draw:transform overwrites the
				// translated position.
				if ((handled = "x".equals(reader3.getLocalName()))) {
					shapeDefaults3.setAttr(4129,
							com.belvovio.signature.internal.fields.UnitConverter.toPoints(reader3.getValue()));
				} else if ((handled = "y".equals(reader3.getLocalName()))) {
					shapeDefaults3.setAttr(4130,
							com.belvovio.signature.internal.fields.UnitConverter.toPoints(reader3.getValue()));
				}
				if (handled) {
					handled = true;
				}
			}
			if (handled || this.readAnchor(importer, shapeDefaults, s)) {
				return true;
			}
			final String value = reader.getValue();
			// Cases 20 to 35 are the names from caption-id to id, and they are only warned about.
			// height, width, x and y never get this far because they are handled above. style-name
			// reaches case 24 only with the presentation prefix.
			switch (OdfImporter.knownAttributeNames.indexOf(reader.getLocalName())) {
			case 18: {
				// z-index is stored as an integer under attribute 4154.
				shapeDefaults.setAttr(4154, reader.getIntValue());
				break;
			}
			case 35: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 34: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 33: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 32: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 31: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 30: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 29: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 28: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 27: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 26: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 25: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 24: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 23: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 22: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 21: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 20: {
				importer1.warnUnsupportedInElement(256, false, s);
				break;
			}
			case 19: {
				// draw:transform: translate and rotate are applied to the shape position and angle.
				final String s2 = value;
				final String s3 = s;
				final String s4 = s2;
				final String s5 = s3;
				final com.belvovio.signature.internal.fields.ShapeDefaults shapeDefaults4 = shapeDefaults;
				final OdfImporter importer4 = this;
				if (!com.belvovio.signature.internal.pdf.StringUtil.hasText(s4)) {
					break;
				}
				final String[] parts = com.belvovio.signature.internal.pdf.StringHelper.splitAny(
						s4.replace(" ", "").replace("cm", "cm|").replace("mm", "mm|").replace("in", "in|")
								.replace("pt", "pt|").replace("pc", "pc|").replace("px", "px|"),
						OdfImporter.attributeDelimiters);
				// Starts from any earlier x, y and rotation values, with a missing value counting
				// as 0. Rotation is stored as a fixed-point number with 65536 per unit, so it is
				// divided here and converted back with toFixed16 at the end.
				Object xValue = shapeDefaults4.getAttr(4129);
				Object yValue = shapeDefaults4.getAttr(4130);
				Object rotationValue = shapeDefaults4.getAttr(4);
				double x = (double) ((xValue == null) ? 0.0 : ((Double) xValue).doubleValue());
				double y = (double) ((yValue == null) ? 0.0 : ((Double) yValue).doubleValue());
				double rotation = (rotationValue == null) ? 0.0 : (((Integer) rotationValue).intValue() / 65536.0);
				// A keyword consumes its arguments by advancing indexRef. The loop copies the
				// index back afterwards, so the next pass resumes after the last argument used.
				for (int index = 0; index < parts.length; ++index) {
					final com.belvovio.signature.internal.fields.refs.IntRef indexRef = new com.belvovio.signature.internal.fields.refs.IntRef(index);
					final com.belvovio.signature.internal.fields.refs.DoubleRef xRef = new com.belvovio.signature.internal.fields.refs.DoubleRef(x);
					final com.belvovio.signature.internal.fields.refs.DoubleRef yRef = new com.belvovio.signature.internal.fields.refs.DoubleRef(y);
					final com.belvovio.signature.internal.fields.refs.DoubleRef rotationRef = new com.belvovio.signature.internal.fields.refs.DoubleRef(rotation);
					final com.belvovio.signature.internal.fields.refs.IntRef indexRef2 = indexRef;
					final String[] array = parts;
					final String s6 = s5;
					final OdfImporter importer5 = importer4;
					String s7;
					if (com.belvovio.signature.internal.pdf.StringUtil.hasText(s7 = array[indexRef2.get()])) {
						switch (OdfImporter.knownAttributeNames.indexOf(s7)) {
						case 10: {
							// translate reads the next two tokens as x and y lengths, converts
							// them to points and adds them. For example, with translate at index 2
							// it reads tokens 3 and 4 and leaves the index at 4.
							xRef.set(xRef.get() + com.belvovio.signature.internal.fields.UnitConverter
									.toPoints(array[indexRef.set(indexRef.get() + 1)]));
							yRef.set(yRef.get() + com.belvovio.signature.internal.fields.UnitConverter
									.toPoints(array[indexRef.set(indexRef.get() + 1)]));
							break;
						}
						case 11: {
							// rotate reads one token in radians, converts it to degrees and
							// negates it. For example, 0.5 adds about -28.65 to the existing
							// rotation.
							rotationRef.set(rotationRef.get() + -(180.0 * com.belvovio.signature.internal.pdf.NumberParser
									.parseDouble(array[indexRef.set(indexRef.get() + 1)])) / 3.141592653589793);
							break;
						}
						// matrix, scale, skewX and skewY are warned about, but their arguments are
						// not consumed. Numeric tokens that match no keyword fall through without
						// effect.
						case 12:
						case 13:
						case 14:
						case 15: {
							importer5.warn(256,
									com.belvovio.signature.internal.pdf.StringHelper.format(
											"Import of '{0}' transformation for '{1}' -> 'draw:transform' attribute is not supported for this format by Aspose.Words",
											s7, s6));
							break;
						}
						}
					}
					index = indexRef.get();
					x = xRef.get();
					y = yRef.get();
					rotation = rotationRef.get();
				}
				shapeDefaults4.setAttr(4129, x);
				shapeDefaults4.setAttr(4130, y);
				shapeDefaults4.setAttr(4, com.belvovio.signature.internal.pdf.Util.toFixed16(rotation));
				break;
			}
			default: {
				return false;
			}
			}
		}
		return true;
	}

	/**
	 * Walks the children of element s. desc and title are stored by readDescription; glue-point,
	 * event-listeners, list and p are reported as unsupported elements; any other child is skipped
	 * whole.
	 */
	final void readShapeChildren(OdfImporter importer, final String s,
			final com.belvovio.signature.internal.fields.ShapeDefaults shapeDefaults) {
		OdfImporter importer1 = importer;
		com.belvovio.signature.internal.fields.OdfXmlReader reader = importer1.reader;
		while (reader.readChildOf(s)) {
			if (this.readDescription(shapeDefaults)) {
				continue;
			}
			OdfImporter importer2 = importer1;
			switch (OdfImporter.knownAttributeNames.indexOf(reader.getLocalName())) {
			case 39: {
				importer1.warnUnsupportedInElement(1, true, s);
				break;
			}
			case 38: {
				importer1.warnUnsupportedInElement(1, true, s);
				break;
			}
			case 37: {
				importer1.warnUnsupportedInElement(1, true, s);
				break;
			}
			case 36: {
				importer1.warnUnsupportedInElement(1, true, s);
				break;
			}
			default: {
				importer1 = importer2;
				importer1.reader.skipElement();
				break;
			}
			}
		}
	}

	/**
	 * name is unescaped with decodeEscapedChars, while display-name is stored exactly as written.
	 */
	static boolean readStyleName(com.belvovio.signature.internal.fields.OdfXmlReader reader,
			final com.belvovio.signature.internal.fields.StyleBase style) {
		if ("name".equals(reader.getLocalName())) {
			style.setName(com.belvovio.signature.internal.fields.OdfUtil.decodeEscapedChars(reader.getValue()));
			return true;
		}
		if ("display-name".equals(reader.getLocalName())) {
			style.setDisplayName(reader.getValue());
			return true;
		}
		return false;
	}

	/**
	 * Ignores presentation:style-name and returns false for it, so that attribute falls through to
	 * the caller's other handlers.
	 */
	final boolean readStyleNameAttribute(final com.belvovio.signature.internal.fields.OdfXmlReader sq) {
		if ("style-name".equals(sq.getLocalName()) && !"presentation".equals(sq.getPrefix())) {
			final String decodedName;
			this.styleName = (decodedName = com.belvovio.signature.internal.fields.OdfUtil
					.decodeEscapedChars(sq.getValue()));
			return true;
		}
		return false;
	}

	/**
	 * margin-top and margin-bottom go to the vertical pair as first and second value, and
	 * margin-left and margin-right go to the horizontal pair. The margin shorthand sets all four
	 * to one converted value, and any other name returns false.
	 */
	static boolean readMargin(com.belvovio.signature.internal.fields.OdfXmlReader reader,
			final com.belvovio.signature.internal.fields.MarginSet margins) {
		final com.belvovio.signature.internal.fields.VerticalMargins verticalMargins = margins.getVerticalMargins();
		final com.belvovio.signature.internal.fields.HorizontalMargins horizontalMargins = margins.getHorizontalMargins();
		boolean handled;
		if (handled = "margin-top".equals(reader.getLocalName())) {
			verticalMargins.setFirstValue(com.belvovio.signature.internal.fields.UnitConverter.toCentimeters(reader.getValue()));
		} else if (handled = "margin-bottom".equals(reader.getLocalName())) {
			verticalMargins.setSecondValue(com.belvovio.signature.internal.fields.UnitConverter.toCentimeters(reader.getValue()));
		}
		if (!handled) {
			if (handled = "margin-left".equals(reader.getLocalName())) {
				horizontalMargins.setLeft(com.belvovio.signature.internal.fields.UnitConverter.toCentimeters(reader.getValue()));
			} else if (handled = "margin-right".equals(reader.getLocalName())) {
				horizontalMargins.setRight(com.belvovio.signature.internal.fields.UnitConverter.toCentimeters(reader.getValue()));
			}
			if (!handled) {
				if ("margin".equals(reader.getLocalName())) {
					final double centimeters = com.belvovio.signature.internal.fields.UnitConverter
							.toCentimeters(reader.getValue());
					verticalMargins.setFirstValue(centimeters);
					verticalMargins.setSecondValue(centimeters);
					horizontalMargins.setLeft(centimeters);
					horizontalMargins.setRight(centimeters);
					return true;
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Dispatches one drawing element to its reader and returns true when the element was consumed.
	 * It returns false for unknown names, for an a element without the draw prefix, and for
	 * custom-shape, polyline and polygon while skipContent is set.
	 */
	static boolean readDrawElement(OdfImporter importer, com.belvovio.signature.internal.fields.CompositeNode j,
			com.belvovio.signature.internal.fields.FormattingAttributes le,
			com.belvovio.signature.internal.fields.ListLevelInfo listLevel, String s) throws Exception {
		OdfImporter importer1 = importer;
		String localName;
		com.belvovio.signature.internal.fields.OdfXmlReader reader;
		localName = (reader = importer1.reader).getLocalName();
		com.belvovio.signature.internal.fields.CompositeNode j2;
		com.belvovio.signature.internal.fields.CompositeNode container;
		// Drawing elements placed directly in a story need a paragraph to hold them.
		if ((j2 = j) instanceof com.belvovio.signature.internal.fields.Story) {
			com.belvovio.signature.internal.fields.OdfXmlReader sq;
			boolean b;
			com.belvovio.signature.internal.fields.Story story;
			switch (OdfImporter.knownAttributeNames.indexOf((sq = reader).getLocalName())) {
			case 40:
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:
			case 57: {
				b = true;
				break;
			}
			case 41: {
				b = "draw".equals(sq.getPrefix());
				break;
			}
			default: {
				b = false;
				break;
			}
			}
			final OdfImporter importer2 = importer1;
			if (!b) {
				container = j2;
			} else if (importer2.elementStack.size() != 0) {
				container = (com.belvovio.signature.internal.fields.Paragraph) importer2.elementStack
						.get(importer2.elementStack.size() - 1);
			} else {
				story = (com.belvovio.signature.internal.fields.Story) j2;
				if (story.getLastParagraph() == null) {
					story.appendChild(new com.belvovio.signature.internal.fields.Paragraph(importer2.context));
					com.belvovio.signature.internal.pdf.Util.addItem(importer2.elementStack, story.getLastParagraph());
				}
				container = story.getLastParagraph();
			}
		} else {
			container = j2;
		}
		j2 = container;
		switch (OdfImporter.knownAttributeNames.indexOf(localName)) {
		default: {
			return false;
		}
		case 57: {
			importer1.warnUnsupportedInElement(1, true, s);
			return true;
		}
		case 56: {
			importer1.warnUnsupportedInElement(1, true, s);
			return true;
		}
		case 55: {
			importer1.warnUnsupportedInElement(1, true, s);
			return true;
		}
		case 54: {
			importer1.warnUnsupportedInElement(1, true, s);
			return true;
		}
		case 53: {
			com.belvovio.signature.internal.fields.CaptionReader.read(importer1, j2, le);
			return true;
		}
		case 52: {
			new com.belvovio.signature.internal.fields.PathReader(importer1).readPath(j2, le);
			return true;
		}
		case 51:
		case 50:
		case 49: {
			if (importer1.skipContent) {
				return false;
			}
			new com.belvovio.signature.internal.fields.PolyShapeReader(importer1).convert(j2, le, localName);
			return true;
		}
		case 48:
		case 47: {
			com.belvovio.signature.internal.fields.EllipseReader.parseEllipse(importer1, j2, le, localName);
			return true;
		}
		case 46: {
			com.belvovio.signature.internal.fields.RectReader.importRect(importer1, j2, le);
			return true;
		}
		case 45: {
			com.belvovio.signature.internal.fields.ConnectorReader.read(importer1, j2, le);
			return true;
		}
		case 44: {
			com.belvovio.signature.internal.fields.LineShapeReader.read(importer1, j2, le, localName);
			return true;
		}
		case 43: {
			com.belvovio.signature.internal.fields.ControlReader.parseControl(importer1, j2, le, listLevel);
			return true;
		}
		case 42: {
			com.belvovio.signature.internal.fields.FrameReader.readFrame(importer1, j2, le);
			return true;
		}
		case 41: {
			final com.belvovio.signature.internal.fields.CompositeNode j3 = j2;
			final OdfImporter importer3 = importer1;
			if (!"draw".equals(importer3.reader.getPrefix())) {
				return false;
			}
			final com.belvovio.signature.internal.fields.OdfXmlReader linkReader = importer3.reader;
			String linkHref = "";
			String linkTarget = "";
			// href is kept after stripFileUrlPrefix and target-frame-name is kept as given. The
			// listed but unsupported attributes (id, name, server-map, title, actuate, show, type)
			// warn with code 256, and unknown attributes warn with code 16777216.
			while (linkReader.moveToNextAttribute()) {
				switch (OdfImporter.knownAttributeNames.indexOf(linkReader.getLocalName())) {
				case 64:
				case 63:
				case 62:
				case 61:
				case 60:
				case 35:
				case 23: {
					importer3.warnUnsupportedInElement(256, false, "draw:a");
					continue;
				}
				case 59: {
					linkTarget = linkReader.getValue();
					continue;
				}
				case 58: {
					linkHref = com.belvovio.signature.internal.fields.OdfUtil.stripFileUrlPrefix(linkReader.getValue());
					continue;
				}
				default: {
					importer3.warnUnsupportedInElement(16777216, false, "draw:a");
					continue;
				}
				}
			}
			// href and target hold the link only while the a element's children are read, so
			// frames read here can pick them up through getHRef and getTarget. Both are reset to
			// null afterwards.
			importer3.href = linkHref;
			importer3.target = linkTarget;
			final com.belvovio.signature.internal.fields.CompositeNode j4 = j3;
			final OdfImporter importer4 = importer3;
			final com.belvovio.signature.internal.fields.OdfXmlReader reader2 = importer4.reader;
			// Inside a link only frames are imported, with null formatting. Other drawing elements
			// are warned about and anything else is skipped.
			while (reader2.readChildOf("a")) {
				switch (OdfImporter.knownAttributeNames.indexOf(reader2.getLocalName())) {
				case 57:
				case 56:
				case 55:
				case 54:
				case 53:
				case 52:
				case 51:
				case 50:
				case 49:
				case 48:
				case 47:
				case 46:
				case 45:
				case 44:
				case 43:
				case 40: {
					importer4.warnUnsupportedInElement(1, true, "draw:a");
					continue;
				}
				case 42: {
					com.belvovio.signature.internal.fields.FrameReader.readFrame(importer4, j4, null);
					continue;
				}
				default: {
					reader2.skipElement();
					continue;
				}
				}
			}
			importer3.href = null;
			importer3.target = null;
			return true;
		}
		case 40: {
			com.belvovio.signature.internal.fields.GroupShapeReader.readGroupShape(importer1, j2, le);
			return true;
		}
		}
	}

	/**
	 * readString consumes the element's text: desc is stored under 897 and title under 4157. Any
	 * other element returns false and is left unread.
	 */
	final boolean readDescription(final com.belvovio.signature.internal.fields.ShapeDefaults shapeDefaults) {
		OdfImporter importer = this;
		final com.belvovio.signature.internal.fields.OdfXmlReader sq;
		if ("desc".equals((sq = this.reader).getLocalName())) {
			shapeDefaults.setAttr(897, sq.readString());
			return true;
		}
		if ("title".equals(sq.getLocalName())) {
			shapeDefaults.setAttr(4157, sq.readString());
			return true;
		}
		return false;
	}

	/**
	 * Crop state is reset first, so a shape without a usable view box ends with cropWidth and
	 * cropHeight false and cropRatio 1.0. In that case imageScale and the view values keep
	 * whatever was set before.
	 */
	final void readViewBox(String s, final boolean b, final boolean b2,
			final com.belvovio.signature.internal.fields.ShapeDefaults shapeDefaults) {
		this.cropHeight = (this.cropWidth = false);
		this.cropRatio = 1.0;
		if (!com.belvovio.signature.internal.pdf.StringUtil.hasText(s)) {
			return;
		}
		// The view box is four integers: min x, min y, max x, max y.
		final String[] parts = com.belvovio.signature.internal.pdf.StringHelper
				.split(com.belvovio.signature.internal.pdf.StringHelper.trim(s), ' ');
		// Fewer than four numbers leave the remaining entries at 0. A token that tryParseInt
		// rejects, signalled by Integer.MIN_VALUE, abandons the whole box.
		final int[] values = new int[4];
		int index = 0;
		int[] viewBox;
		while (true) {
			if (index >= parts.length || index >= 4) {
				viewBox = values;
				break;
			}
			final int parsed;
			if ((parsed = com.belvovio.signature.internal.pdf.NumberParser.tryParseInt(parts[index])) == Integer.MIN_VALUE) {
				viewBox = null;
				break;
			}
			values[index] = parsed;
			++index;
		}
		if (viewBox == null) {
			return;
		}
		// Width and height are measured from the minimum corner, while viewX and viewY keep the
		// maximum corner values.
		int width = viewBox[2] - viewBox[0];
		int height = viewBox[3] - viewBox[1];
		this.viewX = viewBox[2];
		this.viewY = viewBox[3];
		// No crop is applied when height is not positive. If frameWidth or frameHeight is still
		// NaN, frameRatio is NaN and both comparisons fail, so there is no crop either.
		if (height > 0) {
			final double boxRatio = (double) width / height;
			final double frameRatio = this.frameWidth / this.frameHeight;
			// When b is set, a box narrower than the frame is widened. For example, 1000 x 1000 in
			// a frame with ratio 2 becomes width 2000 with cropRatio 2.
			if (b && boxRatio < frameRatio) {
				width = (int) (height * frameRatio);
				this.cropRatio = frameRatio;
				this.cropWidth = true;
			}
			if (b2 && boxRatio > frameRatio) {
				// A box wider than the frame gets a taller height instead. For example, 2000 x
				// 1000 in a frame with ratio 1 becomes 2000 x 2000, and cropRatio
				// records the frame ratio.
				height = (int) (width / frameRatio);
				this.cropRatio = frameRatio;
				this.cropHeight = true;
			}
		}
		// The factor from computeResolutionScale is stored in imageScale and applied to the final
		// width and height. The origin is stored unscaled.
		this.imageScale = com.belvovio.signature.internal.fields.OdfUtil.computeResolutionScale(width, height);
		final int scaledWidth = com.belvovio.signature.internal.fields.OdfUtil.scaleInt(width, this.imageScale);
		final int scaledHeight = com.belvovio.signature.internal.fields.OdfUtil.scaleInt(height, this.imageScale);
		shapeDefaults.setAttr(4125, viewBox[0]);
		shapeDefaults.setAttr(4126, viewBox[1]);
		shapeDefaults.setAttr(4127, scaledWidth);
		shapeDefaults.setAttr(4128, scaledHeight);
	}

	/**
	 * Imports p and list children into the drawing shape's text. Any other element returns false
	 * for the caller to handle.
	 */
	static boolean readTextContent(OdfImporter importer,
			final com.belvovio.signature.internal.fields.DrawingShape drawingShape) throws Exception {
		OdfImporter importer1 = importer;
		final String localName = importer1.reader.getLocalName();
		if ("p".equals(localName)) {
			com.belvovio.signature.internal.fields.OdfTextImporter.importParagraph(importer1, localName,
					drawingShape);
			return true;
		}
		if ("list".equals(localName)) {
			com.belvovio.signature.internal.fields.ListReader.readList(importer1, drawingShape, null);
			return true;
		}
		return false;
	}

	/**
	 * Handles only image elements, passing the qualified prefix:localName to
	 * parseObjectAttributes. Any other name returns false.
	 */
	static boolean readImage(OdfImporter importer,
			final com.belvovio.signature.internal.fields.DrawingShape drawingShape) throws Exception {
		OdfImporter importer1 = importer;
		final String localName = importer1.reader.getLocalName();
		final String prefix = importer1.reader.getPrefix();
		if ("image".equals(localName)) {
			com.belvovio.signature.internal.fields.DrawObjectReader.parseObjectAttributes(importer1, drawingShape,
					com.belvovio.signature.internal.pdf.StringHelper.format("{0}:{1}", prefix, localName), true);
			return true;
		}
		return false;
	}

	/**
	 * Picks the collection from the flags: master styles when b is false, named styles when b and
	 * b2 are both set, and automatic styles when b is set without b2. Each paragraph style with a
	 * positive width factor, a paragraph part and no own attribute 190 gets 190 set from the
	 * inherited size scaled by that factor.
	 */
	final void applyFontSizeFactors(boolean b, final boolean b2) {
		int index = 0;
		while (true) {
			int count = this.styles.getAutomaticStyleCount();
			if (!b) {
				count = this.styles.getMasterStyleCount();
			} else if (b2) {
				count = this.styles.getNamedStyleCount();
			}
			if (index >= count) {
				return;
			}
			final com.belvovio.signature.internal.fields.StyleBase rw = !b ? this.styles.getMasterStyleAt(index)
					: (b2 ? this.styles.getNamedStyleAt(index) : this.styles.getStyleAt(index));
			if (rw instanceof com.belvovio.signature.internal.fields.ParagraphStyle) {
				final com.belvovio.signature.internal.fields.ParagraphStyle rx = com.belvovio.signature.internal.pdf.Util
						.castTo(rw, com.belvovio.signature.internal.fields.ParagraphStyle.class);
				final com.belvovio.signature.internal.fields.FormattingAttributes paragraph = rx.getParagraph();
				if (!(rx.getWidthFactor() <= 0.0) && paragraph != null && !paragraph.contains(190)) {
					// Take the font size from the nearest parent style that defines one, 20 by default.
					int inheritedSize = -1;
					String parentName = rx.getParentStyleName();
					int size;
					while (true) {
						com.belvovio.signature.internal.fields.ParagraphStyle parent;
						if ((parent = (com.belvovio.signature.internal.fields.ParagraphStyle) this.styles
								.findStyleByFamily(parentName, rx.getFamily())) == null) {
							size = inheritedSize == -1 ? 20 : inheritedSize;
							break;
						}
						com.belvovio.signature.internal.fields.FormattingAttributes paragraph2;
						String nextName;
						// The walk stops at the first ancestor holding 190, after a parent named
						// Standard, or at an ancestor whose name is blank.
						if ((paragraph2 = parent.getParagraph()) != null && paragraph2.contains(190)) {
							inheritedSize = paragraph2.getSize();
							nextName = null;
						} else {
							nextName = "Standard".equals(parentName) ? null : parent.getParentStyleName();
						}
						parentName = nextName;
						if (!com.belvovio.signature.internal.pdf.StringUtil.hasText(parent.getName())
								|| inheritedSize != -1) {
							size = inheritedSize == -1 ? 20 : inheritedSize;
							break;
						}
					}
					paragraph.setAttr(190,
							com.belvovio.signature.internal.pdf.MathUtil.roundToInt(size * rx.getWidthFactor() / 100.0));
				}
			}
			index++;
		}
	}

	/**
	 * A null list level leaves the run's numbering level unchanged.
	 */
	static void applyListLevel(final com.belvovio.signature.internal.fields.Run run,
			final com.belvovio.signature.internal.fields.ListLevelInfo listLevel) {
		if (listLevel != null) {
			run.getListFormat().setNumberingLevel(listLevel.getLevel());
		}
	}

	/**
	 * Looks only at the direct children of document-signatures and returns true at the first
	 * Signature element.
	 */
	static boolean hasSignatures(final com.belvovio.signature.internal.pdf.DataStream stream) throws Exception {
		final com.belvovio.signature.internal.fields.OdfXmlReader sq2;
		final com.belvovio.signature.internal.fields.OdfXmlReader sq = sq2 = new com.belvovio.signature.internal.fields.OdfXmlReader(stream);
		while (sq2.readChildOf("document-signatures")) {
			if ("Signature".equals(sq.getLocalName())) {
				return true;
			}
			sq.skipElement();
		}
		return false;
	}

	/**
	 * Returns true as soon as any file-entry has an encryption-data child. Other top-level
	 * elements are skipped.
	 */
	static boolean hasEncryptedEntries(final com.belvovio.signature.internal.pdf.DataStream stream) throws Exception {
		final com.belvovio.signature.internal.fields.OdfXmlReader sq;
		final com.belvovio.signature.internal.fields.OdfXmlReader sq2 = sq = new com.belvovio.signature.internal.fields.OdfXmlReader(stream);
		while (sq.readChildOf("manifest")) {
			if ("file-entry".equals(sq2.getLocalName())) {
				while (sq.readChildOf("file-entry")) {
					if ("encryption-data".equals(sq2.getLocalName())) {
						return true;
					}
					sq2.skipElement();
				}
			} else {
				sq2.skipElement();
			}
		}
		return false;
	}

	/**
	 * Collects full-path and media-type from each file-entry. The entry whose path is "/" decides
	 * the result through toLoadFormat, and 255 is returned when no such entry exists.
	 */
	static int readManifestFormat(final com.belvovio.signature.internal.pdf.DataStream stream) throws Exception {
		final com.belvovio.signature.internal.fields.OdfXmlReader sq;
		final com.belvovio.signature.internal.fields.OdfXmlReader sq2 = sq = new com.belvovio.signature.internal.fields.OdfXmlReader(stream);
		while (sq.readChildOf("manifest")) {
			if ("file-entry".equals(sq2.getLocalName())) {
				String fullPath = "";
				String mediaType = "";
				while (sq.moveToNextAttribute()) {
					if ("full-path".equals(sq2.getLocalName())) {
						fullPath = sq2.getValue();
					}
					if ("media-type".equals(sq2.getLocalName())) {
						mediaType = sq2.getValue();
					}
				}
				if ("/".equals(fullPath)) {
					return toLoadFormat(mediaType);
				}
			} else {
				sq2.skipElement();
			}
		}
		return 255;
	}

	/**
	 * Only the first line of the stream is read and matched against the known media types.
	 */
	static int readMimeTypeFormat(com.belvovio.signature.internal.pdf.DataStream source) throws Exception {
		com.belvovio.signature.internal.pdf.TextReader streamReader;
		String line;
		return toLoadFormat(line = (streamReader = new com.belvovio.signature.internal.pdf.TextReader(source)).readLine());
	}

	/**
	 * The text media type (65) maps to 60 and the template type (66) to 61. Anything else,
	 * including an empty string, maps to 255, the same result as a manifest without a root entry.
	 */
	private static int toLoadFormat(String mediaType) {
		switch (OdfImporter.knownAttributeNames.indexOf(mediaType)) {
		case 65:
			return 60;
		case 66:
			return 61;
		default:
			return 255;
		}
	}

	/**
	 * Does nothing if the shape already has a parent. If the stack's top paragraph sits inside a
	 * DrawingShape, a new paragraph holding the shape is pushed but not attached here. Otherwise
	 * the shape joins the top paragraph. With an empty stack, a non-story container receives the
	 * shape directly; for a story or null, a new paragraph is pushed and appended to the container
	 * when there is one.
	 */
	final void addShape(com.belvovio.signature.internal.fields.CompositeNode j,
			com.belvovio.signature.internal.fields.DrawingShape drawingShape) {
		if (drawingShape.getParentNode() != null) {
			return;
		}
		if (this.elementStack.size() > 0) {
			com.belvovio.signature.internal.fields.Paragraph paragraph;
			if ((paragraph = (com.belvovio.signature.internal.fields.Paragraph) this.elementStack
					.get(this.elementStack.size() - 1)).getRootParent() instanceof com.belvovio.signature.internal.fields.DrawingShape) {
				paragraph = new com.belvovio.signature.internal.fields.Paragraph(this.context);
				paragraph.appendChild(drawingShape);
				com.belvovio.signature.internal.pdf.Util.addItem(this.elementStack, paragraph);
			} else {
				((com.belvovio.signature.internal.fields.Paragraph) this.elementStack.get(this.elementStack.size() - 1))
						.appendChild(drawingShape);
			}
		} else if (j != null && !(j instanceof com.belvovio.signature.internal.fields.Story)) {
			j.appendChild(drawingShape);
		} else {
			com.belvovio.signature.internal.fields.Paragraph paragraph;
			(paragraph = new com.belvovio.signature.internal.fields.Paragraph(this.context)).appendChild(drawingShape);
			com.belvovio.signature.internal.pdf.Util.addItem(this.elementStack, paragraph);
			if (j != null) {
				j.appendChild((com.belvovio.signature.internal.fields.Paragraph) this.elementStack
						.get(this.elementStack.size() - 1));
			}
		}
	}

	/**
	 * Returns true only for glue-point and event-listeners.
	 */
	static boolean isIgnoredElement(String localName) {
		if (!"glue-point".equals(localName) && !"event-listeners".equals(localName)) {
			return false;
		}
		return true;
	}

	/**
	 * Only version and transformation attributes are warned about, each with code 65536. All other
	 * attributes are passed over silently.
	 */
	static void warnUnsupportedAttributes(OdfImporter importer, String s) {
		com.belvovio.signature.internal.fields.OdfXmlReader reader = importer.reader;
		while (reader.moveToNextAttribute()) {
			if (!"version".equals(reader.getLocalName()) && !"transformation".equals(reader.getLocalName())) {
				continue;
			}
			importer.warnUnsupportedInElement(65536, false, s);
		}
	}

	/**
	 * Inserts s as the only argument of a fixed unsupported-import message.
	 */
	static String getUnsupportedMessage(String s) {
		return com.belvovio.signature.internal.pdf.StringHelper
				.format("Import of {0} is not supported for this format by Aspose.Words", s);
	}

	final com.belvovio.signature.internal.fields.WordDocument getDocument() {
		return this.context;
	}

	final com.belvovio.signature.internal.fields.OdfPackage getPackage() {
		return this.documentPackage;
	}

	final com.belvovio.signature.internal.fields.OdfXmlReader getReader() {
		return this.reader;
	}

	final void setReader(com.belvovio.signature.internal.fields.OdfXmlReader reader) {
		this.reader = reader;
	}

	final com.belvovio.signature.internal.fields.StyleCollection getStyles() {
		return this.styles;
	}

	final com.belvovio.signature.internal.fields.TextStyleCollection getTextStyles() {
		return this.textStyles;
	}

	final com.belvovio.signature.internal.fields.FontDeclarations getFontStyles() {
		return this.fontStyles;
	}

	final String getStyleName() {
		return this.styleName;
	}

	final void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	final boolean isBreakPending() {
		return this.breakPending;
	}

	final void setBreakPending(boolean breakPending) {
		this.breakPending = breakPending;
	}

	final boolean isUseAutoStyles() {
		return this.useAutoStyles;
	}

	final void setUseAutoStyles(boolean useAutoStyles) {
		this.useAutoStyles = useAutoStyles;
	}

	final int getListLevel() {
		return this.listLevel;
	}

	final void setListLevel(int listLevel) {
		this.listLevel = listLevel;
	}

	final int getOutlineLevel() {
		return this.outlineLevel;
	}

	final void setOutlineLevel(int outlineLevel) {
		this.outlineLevel = outlineLevel;
	}

	final String getMasterPageName() {
		return this.masterPageName;
	}

	final void setMasterPageName(String masterPageName) {
		this.masterPageName = masterPageName;
	}

	final com.belvovio.signature.internal.pdf.NameTable getTagNameMap() {
		return this.tagNameMap;
	}

	final com.belvovio.signature.internal.pdf.TypedMap getContentMap() {
		return this.contentMap;
	}

	final boolean isInHeader() {
		return this.inHeader;
	}

	final void setInHeader(boolean inHeader) {
		this.inHeader = inHeader;
	}

	final boolean isInFooter() {
		return this.inFooter;
	}

	final void setInFooter(boolean inFooter) {
		this.inFooter = inFooter;
	}

	final boolean isInNote() {
		return this.inNote;
	}

	final void setInNote(boolean inNote) {
		this.inNote = inNote;
	}

	final ArrayList getElementStack() {
		return this.elementStack;
	}

	final com.belvovio.signature.internal.fields.SectionInfo getSectionInfo() {
		return this.sectionInfo;
	}

	final void setSectionInfo(com.belvovio.signature.internal.fields.SectionInfo sectionInfo) {
		this.sectionInfo = sectionInfo;
	}

	final boolean isInTable() {
		return this.inTable;
	}

	final void setInTable(boolean inTable) {
		this.inTable = inTable;
	}

	final boolean isInDrawing() {
		return this.inDrawing;
	}

	final void setInDrawing(boolean inDrawing) {
		this.inDrawing = inDrawing;
	}

	final boolean hasHyperlink() {
		return this.hasHyperlink;
	}

	final void setHasHyperlink(boolean value) {
		this.hasHyperlink = value;
	}

	final String getHRef() {
		return this.href;
	}

	final void setHRef(String href) {
		this.href = href;
	}

	final String getTarget() {
		return this.target;
	}

	final void setTarget(String target) {
		this.target = target;
	}

	final com.belvovio.signature.internal.fields.ListInfo getCurrentList() {
		return this.currentList;
	}

	final void setCurrentList(com.belvovio.signature.internal.fields.ListInfo currentList) {
		this.currentList = currentList;
	}

	final HashMap getDrawingStyles() {
		return this.drawingStyles;
	}

	final boolean isSkipContent() {
		return this.skipContent;
	}

	final void setSkipContent(boolean skipContent) {
		this.skipContent = skipContent;
	}

	final int getHeadingLevel() {
		return this.headingLevel;
	}

	final void setHeadingLevel(int headingLevel) {
		this.headingLevel = headingLevel;
	}

	final boolean isCollectText() {
		return this.collectText;
	}

	final void setCollectText(boolean collectText) {
		this.collectText = collectText;
	}

	final ArrayList getManifestEntries() {
		return this.manifestEntries;
	}

	final void setManifestEntries(ArrayList manifestEntries) {
		this.manifestEntries = manifestEntries;
	}

	final boolean isListItem() {
		return this.isListItemFlag;
	}

	final void setListItem(boolean isListItem) {
		this.isListItemFlag = isListItem;
	}

	/**
	 * Which map is returned follows useAutoStyles at the time of the call, so the flag must be set
	 * before a lookup.
	 */
	final HashMap getStyleMap() {
		if (this.useAutoStyles) {
			return this.autoStyleMap;
		}
		return this.namedStyleMap;
	}

	final com.belvovio.signature.internal.pdf.LookupTable getFontTable() {
		return this.fontTable;
	}

	final double getImageScale() {
		return this.imageScale;
	}

	final void setImageScale(double scale) {
		this.imageScale = scale;
	}

	final boolean isCropWidth() {
		return this.cropWidth;
	}

	final boolean isCropHeight() {
		return this.cropHeight;
	}

	final int getViewX() {
		return this.viewX;
	}

	final int getViewY() {
		return this.viewY;
	}

	final double getCropRatio() {
		return this.cropRatio;
	}

	/**
	 * Returns null when there are no load options, and warn then drops every message.
	 */
	final com.belvovio.signature.internal.fields.WarningCallback getWarningCallback() {
		if (this.loadOptions != null) {
			return this.loadOptions.getWarningCallback();
		}
		return null;
	}

	static {
		// Array positions in this block are the case numbers used throughout the class, for
		// example 0 is border, 19 is transform, 42 is frame and 65 is the text media type.
		OdfImporter.attributeDelimiters = new char[] { '(', ')', '|' };
		knownAttributeNames = new com.belvovio.signature.internal.pdf.StringSwitch(new String[] { "border", "border-top",
				"border-bottom", "border-left", "border-right", "padding", "padding-top", "padding-bottom",
				"padding-left", "padding-right", "translate", "rotate", "matrix", "scale", "skewX", "skewY", "as-char",
				"page", "z-index", "transform", "caption-id", "class-names", "layer", "name", "style-name",
				"text-style-name", "height", "width", "x", "y", "end-cell-address", "end-x", "end-y",
				"table-background", "anchor-page-number", "id", "glue-point", "event-listeners", "list", "p", "g", "a",
				"frame", "control", "line", "connector", "rect", "circle", "ellipse", "custom-shape", "polyline",
				"polygon", "path", "caption", "regular-polygon", "page-thumbnail", "measure", "scene", "href",
				"target-frame-name", "server-map", "title", "actuate", "show", "type",
				"application/vnd.oasis.opendocument.text", "application/vnd.oasis.opendocument.text-template" });
	}
}
