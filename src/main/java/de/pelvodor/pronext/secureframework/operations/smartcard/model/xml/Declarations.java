/*
 * Groups, by operation name, the sequences of card operations read from XML. Each list is wrapped
 * in an element named after its field, and @XmlElementRef picks the concrete CardOperation
 * subclass from each child element's name. Lombok @Data generates getters, setters, equals,
 * hashCode and toString for every field. All lists start empty, so an operation absent from the
 * XML gives an empty list, not null.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.Callback;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.CardOperation;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.CommandApdu;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.ControlCommand;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.ManageSecureChannel;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.ModifyPinDirect;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.PinAuthenticator;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.ReadBinary;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.SignDisplayMessage;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.UpdateBinary;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.VerifyPinDirect;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlSeeAlso;

import lombok.Data;

import org.bouncycastle.asn1.x509.DisplayText;

@XmlSeeAlso({ CommandApdu.class, ControlCommand.class, ReadBinary.class, UpdateBinary.class, VerifyPinDirect.class,
		ModifyPinDirect.class, PinAuthenticator.class, DisplayText.class, Callback.class, ManageSecureChannel.class })
@XmlAccessorType(XmlAccessType.FIELD)
@Data
public class Declarations {

	// Each list keeps its children in document order, so the operations stay in the sequence
	// written in the XML.
	@XmlElementWrapper(name = "readCertificate")
	@XmlElementRef
	private java.util.List<CardOperation> readCertificate = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "signData")
	@XmlElementRef
	private java.util.List<CardOperation> signData = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "authenticateKey")
	@XmlElementRef
	private java.util.List<CardOperation> authenticateKey = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "decrypt")
	@XmlElementRef
	private java.util.List<CardOperation> decrypt = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "deriveKey")
	@XmlElementRef
	private java.util.List<CardOperation> deriveKey = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "authenticate")
	@XmlElementRef
	private java.util.List<CardOperation> authenticate = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "changePin")
	@XmlElementRef
	private java.util.List<CardOperation> changePin = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "resetRetryCounter")
	@XmlElementRef
	private java.util.List<CardOperation> resetRetryCounter = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "activatePin")
	@XmlElementRef
	private java.util.List<CardOperation> activatePin = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "appointNewPin")
	@XmlElementRef
	private java.util.List<CardOperation> appointNewPin = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "checkKeyAuthentication")
	@XmlElementRef
	private java.util.List<CardOperation> checkKeyAuthentication = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "verifyPin")
	@XmlElementRef
	private java.util.List<CardOperation> verifyPin = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "writeCertificates")
	@XmlElementRef
	private java.util.List<CardOperation> writeCertificates = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "negotiateIsoSecureChannel")
	@XmlElementRef
	private java.util.List<CardOperation> negotiateIsoSecureChannel = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "readFcp")
	@XmlElementRef
	private java.util.List<CardOperation> readFcp = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "recreateEf")
	@XmlElementRef
	private java.util.List<CardOperation> recreateEf = new java.util.ArrayList<>();

	@XmlElementWrapper(name = "readPublicKey")
	@XmlElementRef
	private java.util.List<CardOperation> readPublicKey = new java.util.ArrayList<>();

	// Unlike the other lists, uses @XmlElement with a fixed name and one type, so every child must
	// be a signDisplayMessage element and no subclass lookup by element name takes place.
	@XmlElementWrapper(name = "signDisplayMessages")
	@XmlElement(name = "signDisplayMessage")
	private java.util.List<SignDisplayMessage> signDisplayMessages = new java.util.ArrayList<>();

}
