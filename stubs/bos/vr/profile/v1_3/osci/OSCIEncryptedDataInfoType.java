/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.osci;

import bos.vr.profile.v1_3.core.CertificateType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OSCIEncryptedDataInfoType", propOrder = {"encryptedFor"})
public class OSCIEncryptedDataInfoType {

    @XmlElement(name = "EncryptedFor")
    protected List<CertificateType> encryptedFor;

    public List<CertificateType> getEncryptedFor() {
        if (encryptedFor == null) {
            encryptedFor = new ArrayList<>();
        }
        return encryptedFor;
    }
}
