/*
 * Holds the attributes of a signature line. These are integer flags for whether it is one, whether
 * signing instructions are set, whether comments are allowed and whether the sign date is shown.
 * It also holds two class identifiers (id and provid), suggested-signer texts, instructions,
 * additional XML and a provider URL. Reading fills them from attributes and skips all child
 * elements; writing emits them in a fixed order, each only when set. Flags are unset at 0, strings
 * at null, and identifiers when equal to the shared defaults, so a default instance writes an
 * element with no attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

/**
 * Element data for a signature line
 */
public class SignatureLine extends ElementBase {

	private int extFlag;
	private int signatureLineFlag;
	/**
	 * Each field starts with its own instance so initDefaults can copy the defaults into it;
	 * reading an id or provid attribute replaces it with a newly built one.
	 */
	private ClassIdentifier shapeId = new ClassIdentifier();
	private ClassIdentifier provId = new ClassIdentifier();
	private int signingInstructionsSetFlag;
	private int allowCommentsFlag;
	private int showSignDateFlag;
	private String suggestedSigner;
	private String suggestedSigner2;
	private String suggestedSignerEmail;
	private String signingInstructions;
	private String addlXml;
	private String sigProvUrl;

	/**
	 * Serve as the unset marker that writeXml compares the identifier fields against.
	 */
	public static final ClassIdentifier defaultShapeId = ClassIdentifier.EMPTY.copy();
	public static final ClassIdentifier defaultProvId = ClassIdentifier.EMPTY.copy();

	/**
	 * Positions match readAttributes' case labels 0 to 12; prefixed entries (v:ext and the three
	 * o: names) match only through the qualified-name fallback.
	 */
	private static final NameTable attributeNames = new NameTable("v:ext", "issignatureline", "id", "provid",
			"signinginstructionsset", "allowcomments", "showsigndate", "o:suggestedsigner", "o:suggestedsigner2",
			"o:suggestedsigneremail", "signinginstructions", "addlxml", "sigprovurl");

	public SignatureLine(XmlReader reader) {
		loadFrom(reader);
	}

	public SignatureLine() {
		resetState();
	}

	@Override
	protected void initDefaults() {
		this.extFlag = 0;
		this.signatureLineFlag = 0;
		// The defaults are copied in through copyTo rather than assigned, so the fields keep their
		// own objects instead of referencing the static defaults.
		defaultShapeId.copyTo(this.shapeId);
		defaultProvId.copyTo(this.provId);
		this.signingInstructionsSetFlag = 0;
		this.allowCommentsFlag = 0;
		this.showSignDateFlag = 0;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void onInitialized() {
	}

	@Override
	protected void readXml(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean flag = false;
		// Read child nodes until the matching end element; after a skip the reader is already on the next node.
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName))) {
			flag = false;
			if (reader.getNodeType() == 1) {
				// No case label exists, so every child element is skipped whatever its name.
				switch (attributeNames.indexOf(reader.getName())) {
				default:
					reader.skip();
					flag = true;
					continue;
				}
			}
		}
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		if (extFlag != 0)
			writer.writeAttributeString("v:ext", AccessMode.format(extFlag));
		if (signatureLineFlag != 0)
			writer.writeAttributeString("issignatureline", BooleanText.format(signatureLineFlag));
		// Written only when it differs from the default, as the identifier's XmlConvert text
		// upper-cased inside braces; if that text were ab-12, the attribute would be {AB-12}.
		if (ClassIdentifier.notEquals(shapeId, defaultShapeId))
			writer.writeAttributeString("id",
					StringUtils.concatAll("{", StringUtils.toUpper(XmlConvert.convertToString(shapeId.copy())), "}"));
		if (ClassIdentifier.notEquals(provId, defaultProvId))
			writer.writeAttributeString("provid",
					StringUtils.concatAll("{", StringUtils.toUpper(XmlConvert.convertToString(provId.copy())), "}"));
		// These three flags use BooleanText like issignatureline; a value of 0 means absent and is
		// left out.
		if (signingInstructionsSetFlag != 0)
			writer.writeAttributeString("signinginstructionsset", BooleanText.format(signingInstructionsSetFlag));
		if (allowCommentsFlag != 0)
			writer.writeAttributeString("allowcomments", BooleanText.format(allowCommentsFlag));
		if (showSignDateFlag != 0)
			writer.writeAttributeString("showsigndate", BooleanText.format(showSignDateFlag));
		// The signer attributes are written under their o:-prefixed names exactly as the table
		// spells them.
		if (suggestedSigner != null)
			writer.writeAttributeString("o:suggestedsigner", suggestedSigner);
		if (suggestedSigner2 != null)
			writer.writeAttributeString("o:suggestedsigner2", suggestedSigner2);
		if (suggestedSignerEmail != null)
			writer.writeAttributeString("o:suggestedsigneremail", suggestedSignerEmail);
		if (signingInstructions != null)
			writer.writeAttributeString("signinginstructions", signingInstructions);
		if (addlXml != null)
			writer.writeAttributeString("addlxml", addlXml);
		if (sigProvUrl != null)
			writer.writeAttributeString("sigprovurl", sigProvUrl);
		writer.writeEndElement();
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if (!"xmlns".equals(reader.getPrefix())) {
				boolean flag = true;
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 0:
					extFlag = AccessMode.parse(reader.getValue());
					break;
				case 1:
					signatureLineFlag = BooleanText.parse(reader.getValue());
					break;
				case 2:
					// A new identifier replaces the field, so the instance that initDefaults
					// filled is discarded.
					shapeId = new ClassIdentifier(reader.getValue());
					break;
				case 3:
					provId = new ClassIdentifier(reader.getValue());
					break;
				case 4:
					signingInstructionsSetFlag = BooleanText.parse(reader.getValue());
					break;
				case 5:
					allowCommentsFlag = BooleanText.parse(reader.getValue());
					break;
				case 6:
					showSignDateFlag = BooleanText.parse(reader.getValue());
					break;
				case 7:
					suggestedSigner = reader.getValue();
					break;
				case 8:
					suggestedSigner2 = reader.getValue();
					break;
				case 9:
					suggestedSignerEmail = reader.getValue();
					break;
				case 10:
					signingInstructions = reader.getValue();
					break;
				case 11:
					addlXml = reader.getValue();
					break;
				case 12:
					sigProvUrl = reader.getValue();
					break;
				default:
					flag = false;
					break;
				}
				if (!flag) {
					// Fallback for names the local-name lookup missed, repeating the same
					// assignments for each of the 13 positions.
					switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
					case 0:
						extFlag = AccessMode.parse(reader.getValue());
						break;
					case 1:
						signatureLineFlag = BooleanText.parse(reader.getValue());
						break;
					case 2:
						shapeId = new ClassIdentifier(reader.getValue());
						break;
					case 3:
						provId = new ClassIdentifier(reader.getValue());
						break;
					case 4:
						signingInstructionsSetFlag = BooleanText.parse(reader.getValue());
						break;
					case 5:
						allowCommentsFlag = BooleanText.parse(reader.getValue());
						break;
					case 6:
						showSignDateFlag = BooleanText.parse(reader.getValue());
						break;
					case 7:
						suggestedSigner = reader.getValue();
						break;
					case 8:
						suggestedSigner2 = reader.getValue();
						break;
					case 9:
						suggestedSignerEmail = reader.getValue();
						break;
					case 10:
						signingInstructions = reader.getValue();
						break;
					case 11:
						addlXml = reader.getValue();
						break;
					case 12:
						sigProvUrl = reader.getValue();
						break;
					}
				}
			}
		}
		// Moves back to the element so that readXml's isEmptyElement test and child reading start
		// from it.
		reader.moveToElement();
	}
}
