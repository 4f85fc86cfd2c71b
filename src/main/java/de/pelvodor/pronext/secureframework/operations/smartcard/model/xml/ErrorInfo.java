package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * The text a card operation reports for a status word (hex, e.g. 63C2).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ErrorInfo {

	@XmlAttribute
	private String sw;

	@XmlValue
	private String text;

	public String getSw() {
		return this.sw;
	}

	public String text() {
		return this.text;
	}
}
