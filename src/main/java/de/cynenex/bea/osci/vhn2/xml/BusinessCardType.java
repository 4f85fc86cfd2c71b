package de.cynenex.bea.osci.vhn2.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import lombok.Getter;
import lombok.Setter;

/**
 * The sender's business card.
 */
@Getter
@Setter
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "userId", "title", "firstName", "surname", "organization", "additionalOrganization",
        "street", "streetNumber", "postalCode", "city", "federalState", "country", "externalId", "professional" })
public class BusinessCardType {

    protected String userId;
    protected String title;
    protected String firstName;
    protected String surname;
    protected String organization;
    protected String additionalOrganization;
    protected String street;
    protected String streetNumber;
    protected String postalCode;
    protected String city;
    protected String federalState;
    protected String country;
    protected String externalId;
    protected String professional;
}
