package ietf.params.xml.ns.dssc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PublisherType complex type: the entity which has published the policy.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublisherType", propOrder = { "name" })
public class PublisherType {

    @XmlElement(name = "Name", required = true)
    protected String name;

    public void setName(String value) {
        this.name = value;
    }

}
