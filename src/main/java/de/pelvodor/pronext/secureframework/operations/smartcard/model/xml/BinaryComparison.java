package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import lombok.Data;

/**
 * Compares the bytes from offset (up to limit, when set) with match under mask; totalLength, when
 * set, is the length the whole answer must have.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Data
public class BinaryComparison {

	@XmlAttribute
	private int offset;

	@XmlAttribute
	private int limit;

	@XmlAttribute
	private int totalLength;

	@XmlAttribute
	@XmlJavaTypeAdapter(HexBinaryAdapter.class)
	private byte[] match;

	@XmlAttribute
	@XmlJavaTypeAdapter(HexBinaryAdapter.class)
	private byte[] mask;
}
