/*
 * Describes one acceptable card response: a status word given as a hex attribute, plus an optional
 * data comparison element.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class ExpectedResponse {

	/**
	 * Defaults to 90 00, so an element without an sw attribute carries that status word; data
	 * stays null when absent.
	 */
	@XmlAttribute
	@XmlJavaTypeAdapter(HexBinaryAdapter.class)
	private byte[] sw = { (byte) 0x90, 0x00 };

	private BinaryComparison data;

	public byte[] getSw() {
		return this.sw;
	}

	public void setSw(final byte[] sw) {
		this.sw = sw;
	}

	public BinaryComparison getData() {
		return this.data;
	}

	public void setData(final BinaryComparison data) {
		this.data = data;
	}
}
