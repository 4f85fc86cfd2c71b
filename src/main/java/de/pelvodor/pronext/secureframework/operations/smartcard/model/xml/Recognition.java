/*
 * JAXB model of the rules for recognising a card: ATR comparisons, a list of raw ATR values and a
 * sequence of card commands, exposed through plain getters and setters.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class Recognition {

	@XmlElement(name = "atr")
	private List<BinaryComparison> atrChecks = new ArrayList<>();

	/**
	 * Read from one atrs element whose text is a whitespace-separated list of hex strings, each
	 * decoded into its own byte array, e.g. "3B8F 3B00" gives two arrays.
	 */
	@XmlList
	@XmlJavaTypeAdapter(HexBinaryAdapter.class)
	private List<byte[]> atrs = new ArrayList<>();

	@XmlElementWrapper(name = "commands")
	@XmlElement(name = "command")
	private List<CardCall> commands = new ArrayList<>();

	public List<BinaryComparison> getAtrChecks() {
		return this.atrChecks;
	}

	public void setAtrChecks(final List<BinaryComparison> atrChecks) {
		this.atrChecks = atrChecks;
	}

	public List<CardCall> getCommands() {
		return this.commands;
	}

	public void setCommands(final List<CardCall> commands) {
		this.commands = commands;
	}

	public List<byte[]> getAtrs() {
		return this.atrs;
	}

	public void setAtrs(final List<byte[]> atrs) {
		this.atrs = atrs;
	}
}
