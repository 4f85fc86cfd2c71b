/*
 * Converts a SignatureValidity model into the report's SignatureValidityType. SigMathOK is always
 * written, from the result's status URI and its message tagged as English. SignatureAlgorithm is
 * added only when the model names an algorithm. That part holds the algorithm as urn:oid:<OID>
 * and, if present, the DER-encoded parameters in an asn1Parameter element.
 */
package de.pelvodor.schema.verificationreport.factory;

import de.pelvodor.schema.verificationreport.model.MessageLang;
import de.pelvodor.schema.verificationreport.model.SignatureValidity;
import de.pelvodor.schema.verificationreport.model.VerificationResult;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import oasis.names.tc.dss._1_0.core.schema.AnyType;
import oasis.names.tc.dss._1_0.core.schema.InternationalStringType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.AlgorithmValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.SignatureValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationResultType;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class SignatureValidityTypeFactory {

	/**
	 * Qualified name of the element that carries the encoded algorithm parameters inside the
	 * algorithm entry's AnyType.
	 */
	private static final QName ASN1_PARAMETER = new QName("http://vendor.example/schemas/verificationreport",
			"asn1Parameter");

	public SignatureValidityType createSignatureValidityType(SignatureValidity signatureValidity) {

		SignatureValidityType signatureValidityType = new SignatureValidityType();

		VerificationResult sigMathOk = signatureValidity.getSigMathOk();
		VerificationResultType sigMathOkType = buildSigMathOkType(sigMathOk);

		signatureValidityType.setSigMathOK(sigMathOkType);

		AlgorithmIdentifier signatureAlgorithm = signatureValidity.getSignatureAlgorithm();

		if (Objects.nonNull(signatureAlgorithm)) {
			AlgorithmValidityType algorithmValidityType = createAlgorithmValidityType(signatureAlgorithm);
			signatureValidityType.setSignatureAlgorithm(algorithmValidityType);
		}

		return signatureValidityType;
	}

	private VerificationResultType buildSigMathOkType(VerificationResult sigMathOk) {
		VerificationResultType sigMathOkType = new VerificationResultType();

		// Neither getSigMathOk nor getStatus is null-checked, so a SignatureValidity without
		// SigMathOK fails here with NullPointerException.
		String signatureStatusUri = sigMathOk.getStatus().getUri();
		sigMathOkType.setResultMajor(signatureStatusUri);

		String message = sigMathOk.getMessage();

		InternationalStringType resultMessage = new InternationalStringType();
		resultMessage.setLang(MessageLang.EN.getLang());
		resultMessage.setValue(message);

		sigMathOkType.setResultMessage(resultMessage);
		return sigMathOkType;
	}

	/**
	 * Public and static, so it needs no factory instance. Parameters is always set, even when the
	 * AnyType stays empty because the algorithm has no parameters.
	 */
	public static AlgorithmValidityType createAlgorithmValidityType(AlgorithmIdentifier algorithmInfo) {

		AlgorithmValidityType algorithmValidityType = new AlgorithmValidityType();
		String algorithmURI = "urn:oid:" + algorithmInfo.getAlgorithm().getId();

		AnyType anyType = new AnyType();
		List<Object> any = anyType.getAny();

		ASN1Encodable algorithmParameters = algorithmInfo.getParameters();
		// An absent parameters field leaves the list empty. An explicit ASN.1 NULL parameter is
		// non-null and is stored as its two-byte DER encoding.
		if (null != algorithmParameters) {
			try {
				byte[] encoded = algorithmParameters.toASN1Primitive().getEncoded();
				any.add(asElement(ASN1_PARAMETER, encoded));
			} catch (IOException e) {
				// An encoding failure aborts the build as an unchecked exception that keeps the
				// cause.
				throw new IllegalStateException(e.getMessage(), e);
			}
		}

		algorithmValidityType.setAlgorithm(algorithmURI);
		algorithmValidityType.setParameters(anyType);
		return algorithmValidityType;
	}

	private static JAXBElement<byte[]> asElement(QName elementName, byte[] encoded) {
		// Declaring byte[].class as the value type lets JAXB marshal the bytes as base64 binary.
		return new JAXBElement<byte[]>(elementName, byte[].class, encoded);
	}

}
