package de.pelvodor.algorithm_catalog;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConstraintContext.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="ConstraintContext"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="SIG_GENERATION"/&gt;
 *     &lt;enumeration value="SIG_VERIFICATION"/&gt;
 *     &lt;enumeration value="CERT_GENERATION"/&gt;
 *     &lt;enumeration value="CERT_VERIFICATION"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "ConstraintContext")
@XmlEnum
public enum ConstraintContext {

	/**
	 * The constant names are the XML values, so renaming a constant changes the text that is
	 * accepted and written.
	 */
	SIG_GENERATION, SIG_VERIFICATION, CERT_GENERATION, CERT_VERIFICATION;

	public String value() {
		return name();
	}

	/**
	 * valueOf throws IllegalArgumentException for unknown text and NullPointerException for null.
	 */
	public static ConstraintContext fromValue(String v) {
		return valueOf(v);
	}

}
