package de.pelvodor.algorithm_catalog;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PathValidationStrategy.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="PathValidationStrategy"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="CHAIN"/&gt;
 *     &lt;enumeration value="SHELL"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "PathValidationStrategy")
@XmlEnum
public enum PathValidationStrategy {

	/**
	 * The constant names are the XML values, so renaming one changes the attribute text that is
	 * accepted.
	 */
	CHAIN, SHELL;

	public String value() {
		return name();
	}

	/**
	 * Throws IllegalArgumentException for unknown text and NullPointerException for null.
	 */
	public static PathValidationStrategy fromValue(String v) {
		return valueOf(v);
	}

}
