/*
 * Lists the X.509 extensions of a certificate, or of a BouncyCastle Extensions structure, as
 * report ExtensionType entries. Both create overloads add critical extensions first and then
 * non-critical ones. For each OID, the helper builds an identifier of the form urn:oid:<dotted
 * OID> and stores the critical flag. It also wraps the bare extension value bytes as content from
 * the shared ObjectFactory and sets ExtensionOK to INDERTERMINED, since no extension is checked
 * here.
 */
package de.pelvodor.schema.verificationreport.factory;

import de.pelvodor.schema.verificationreport.model.VerificationStatus;
import de.pelvodor.secureframework.ObjectFactory;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import oasis.names.tc.dss._1_0.core.schema.AnyType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.ExtensionType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.ExtensionsType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationResultType;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.etsi.uri._01903.v1_3.IdentifierType;
import org.etsi.uri._01903.v1_3.ObjectIdentifierType;

public class ExtensionsTypeFactory {

	/**
	 * One ObjectFactory instance is reused by every call to wrap extension bytes into content
	 * elements.
	 */
	public static final ObjectFactory PELVODOR_OBJECT_FACTORY = new ObjectFactory();

	public ExtensionsType create(X509Certificate certificate) {
		ExtensionsType extensionsType = new ExtensionsType();

		// X509Certificate returns null for these sets when the certificate has no extensions, and
		// the certificate helper then yields an empty list.
		Set<String> criticalExtensionOIDs = certificate.getCriticalExtensionOIDs();
		Set<String> nonCriticalExtensionOIDs = certificate.getNonCriticalExtensionOIDs();

		extensionsType.getExtension().addAll(createExtensionTypes(certificate, criticalExtensionOIDs, true));
		extensionsType.getExtension().addAll(createExtensionTypes(certificate, nonCriticalExtensionOIDs, false));

		return extensionsType;
	}

	public ExtensionsType create(Extensions extensions) {
		ExtensionsType extensionsType = new ExtensionsType();

		// A null Extensions yields an empty ExtensionsType rather than null.
		if (Objects.nonNull(extensions)) {

			ASN1ObjectIdentifier[] criticalExtensionOIDs = extensions.getCriticalExtensionOIDs();
			ASN1ObjectIdentifier[] nonCriticalExtensionOIDs = extensions.getNonCriticalExtensionOIDs();

			extensionsType.getExtension().addAll(createExtensionTypes(extensions, criticalExtensionOIDs, true));
			extensionsType.getExtension().addAll(createExtensionTypes(extensions, nonCriticalExtensionOIDs, false));

		}

		return extensionsType;
	}

	private List<ExtensionType> createExtensionTypes(Extensions extensions, ASN1ObjectIdentifier[] extensionOIDs,
			boolean critical) {

		List<ExtensionType> extensionTypes = new ArrayList<>();

		for(ASN1ObjectIdentifier oid : extensionOIDs) {

			// The extension is looked up by an OID that the same Extensions object just reported,
			// so each lookup finds an entry.
			Extension extension = extensions.getExtension(oid);

			// getOctets yields the bare extension value. X509Certificate.getExtensionValue instead
			// returns it still wrapped in a DER OCTET STRING, which the certificate overload unwraps,
			// so both overloads store the bare value.
			byte[] extensionValue = extension.getExtnValue().getOctets();

			ExtensionType extensionType = new ExtensionType();

			extensionType.setExtnId(createObjectIdentifierType(oid.getId()));
			extensionType.setCritical(critical);
			extensionType.setExtnValue(createExtensionValue(extensionValue));
			extensionType.setExtensionOK(createIndeterminedVerificationResult());

			extensionTypes.add(extensionType);
		}
		return extensionTypes;
	}

	private List<ExtensionType> createExtensionTypes(X509Certificate certificate, Set<String> extensionOIDs,
			boolean critical) {

		List<ExtensionType> extensionTypes = new ArrayList<>();

		if (extensionOIDs != null) {
			for (String oid : extensionOIDs) {

				// The OID was taken from the certificate's own extension set, so getExtensionValue
				// returns a value for it before the unwrap.
				byte[] extensionValue = ASN1OctetString.getInstance(certificate.getExtensionValue(oid)).getOctets();

				ExtensionType extensionType = new ExtensionType();

				extensionType.setExtnId(createObjectIdentifierType(oid));
				extensionType.setCritical(critical);
				extensionType.setExtnValue(createExtensionValue(extensionValue));
				extensionType.setExtensionOK(createIndeterminedVerificationResult());

				extensionTypes.add(extensionType);
			}
		}
		return extensionTypes;
	}

	/**
	 * A fresh result object is made for each extension, with status INDERTERMINED and both other
	 * arguments null, so no two extensions share one JAXB object.
	 */
	private VerificationResultType createIndeterminedVerificationResult() {
		return new VerificationResultTypeFactory().createVerificationResultType(VerificationStatus.INDERTERMINED,
				null,
				null);
	}

	private ObjectIdentifierType createObjectIdentifierType(String oid) {

		IdentifierType identifierType = new IdentifierType();
		identifierType.setValue("urn:oid:" + oid);

		ObjectIdentifierType objectIdentifierType = new ObjectIdentifierType();
		objectIdentifierType.setIdentifier(identifierType);
		return objectIdentifierType;
	}

	private AnyType createExtensionValue(byte[] extensionValue) {

		AnyType anyType = new AnyType();
		// The bare value becomes the single content element and the only entry of the AnyType.
		anyType.getAny().add(PELVODOR_OBJECT_FACTORY.createContent(extensionValue));
		return anyType;
	}

}
