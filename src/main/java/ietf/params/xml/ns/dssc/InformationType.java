package ietf.params.xml.ns.dssc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for InformationType complex type: refers to a public document where the policy and
 * algorithms have been defined.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InformationType", propOrder = { "text", "uri" })
public class InformationType {

    @XmlElement(name = "Text", required = true)
    protected List<String> text;
    @XmlElement(name = "URI")
    @XmlSchemaType(name = "anyURI")
    protected List<String> uri;

    public List<String> getText() {
        if (text == null) {
            text = new ArrayList<String>();
        }
        return this.text;
    }

    public List<String> getURI() {
        if (uri == null) {
            uri = new ArrayList<String>();
        }
        return this.uri;
    }

}
