package de.pelvodor.algorithm_catalog;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.w3._2001.xmlschema.Adapter1;

/**
 * <p>
 * Java class for RestrictedValidity complex type: the period a constraint holds. Either end may be
 * missing, which leaves that side open.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RestrictedValidity", propOrder = { "validFrom", "validUntil" })
@XmlRootElement(name = "validity")
public class RestrictedValidity {

	@XmlElement(type = String.class)
	@XmlJavaTypeAdapter(Adapter1.class)
	@XmlSchemaType(name = "dateTime")
	protected Date validFrom;
	@XmlElement(type = String.class)
	@XmlJavaTypeAdapter(Adapter1.class)
	@XmlSchemaType(name = "dateTime")
	protected Date validUntil;

	public void setValidFrom(Date value) {
		this.validFrom = value;
	}

	public void setValidUntil(Date value) {
		this.validUntil = value;
	}

}
