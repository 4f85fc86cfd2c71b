/*
 * Maps a sign-and-display step for JAXB: a key list and a DisplaySignMethod as attributes, plus an
 * ordered list of card operation child elements. The @XmlSeeAlso list adds the named classes to
 * the JAXB context so the @XmlElementRef list can be resolved to concrete element types. FIELD
 * access binds the fields directly, so the accessors are plain getters and setters.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations;

import de.pelvodor.pronext.secureframework.client.model.DisplaySignMethod;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlSeeAlso;

import org.bouncycastle.asn1.x509.DisplayText;

@XmlSeeAlso({
    CommandApdu.class,
    ControlCommand.class,
    ReadBinary.class,
    UpdateBinary.class,
    VerifyPinDirect.class,
    ModifyPinDirect.class,
    PinAuthenticator.class,
    DisplayText.class,
    Callback.class,
    ManageSecureChannel.class
})
@XmlAccessorType(XmlAccessType.FIELD)
public class SignDisplayMessage {

    // @XmlList writes all keys into one attribute as whitespace-separated tokens; the list stays
    // null until it is set or unmarshalled.
    @XmlList
    @XmlAttribute
    private List<String> key;

    @XmlAttribute
    private DisplaySignMethod method;

    @XmlElementRef
    private List<CardOperation> signDisplayMessage = new ArrayList<>();

    public List<String> getKey() {
        return key;
    }

    public void setKey(List<String> key) {
        this.key = key;
    }

    public List<CardOperation> getSignDisplayMessage() {
        return signDisplayMessage;
    }

    public void setSignDisplayMessage(List<CardOperation> signDisplayMessage) {
        this.signDisplayMessage = signDisplayMessage;
    }

    public DisplaySignMethod getMethod() {
        return method;
    }

    public void setMethod(DisplaySignMethod method) {
        this.method = method;
    }

}
