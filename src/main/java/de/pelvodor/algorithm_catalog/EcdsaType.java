package de.pelvodor.algorithm_catalog;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EcdsaType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="EcdsaType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="F_P"/&gt;
 *     &lt;enumeration value="F_2_M"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "EcdsaType")
@XmlEnum
public enum EcdsaType {

	/**
	 * The constant names are the XML values. fromValue throws IllegalArgumentException on unknown
	 * text.
	 */
	F_P, F_2_M;

	public String value() {
		return name();
	}

	public static EcdsaType fromValue(String v) {
		return valueOf(v);
	}

}
