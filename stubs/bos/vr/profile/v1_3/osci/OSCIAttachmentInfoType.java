/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.osci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OSCIAttachmentInfoType", propOrder = {"mimeType"})
public class OSCIAttachmentInfoType {

    @XmlElement(name = "MimeType")
    protected String mimeType;

    public void setMimeType(String value) {
        this.mimeType = value;
    }
}
