package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import lombok.Data;

@XmlAccessorType(XmlAccessType.FIELD)
@Data
public class Pin {

	@XmlAttribute
	private String name;

	@XmlAttribute
	private PinType type = PinType.PIN;

	@XmlAttribute
	@XmlJavaTypeAdapter(HexBinaryAdapter.class)
	private byte[] location;

	@XmlAttribute
	private int minDigits;

	@XmlAttribute
	private int maxDigits;

	@XmlAttribute
	private String puk;
}
