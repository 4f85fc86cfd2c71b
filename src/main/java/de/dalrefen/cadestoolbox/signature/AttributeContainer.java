/*
 * Collects the CMS signed and unsigned attributes for one signer and hands them to a BouncyCastle
 * signer through attribute table generators. Attributes are keyed by type OID, so a later
 * attribute of the same type replaces an earlier one. Optional timestamps are requested from the
 * ECardTimeStampSupplier only while the generators run. The content timestamp is taken over the
 * content digest when the signed attributes are built, and the signature timestamp over a hash of
 * the signature value when the unsigned ones are built. createAttributeContainer maps eCard sign
 * inputs onto the setters. The supplier and the digest algorithms must be set before the signer
 * calls the generators, because the generators read these fields only then.
 */
package de.dalrefen.cadestoolbox.signature;

import de.dalrefen.cadestoolbox.signature.exception.CMSSignCreationException;
import de.dalrefen.cadestoolbox.signature.exception.UnsupportedPropertyException;
import de.dalrefen.ecard.ECardTimeStampSupplier;
import de.dalrefen.ecard.utilities.ECardStreamUtilities;
import de.dalrefen.ecardmodel.model.ByteProperty;
import de.dalrefen.ecardmodel.model.DSIProperty;
import de.dalrefen.ecardmodel.model.FileProperty;
import de.dalrefen.ecardmodel.model.Properties;
import de.dalrefen.ecardmodel.model.Property;
import de.dalrefen.ecardmodel.model.PropertyID;
import de.dalrefen.ecardmodel.model.SignOptionalInputs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.bind.DatatypeConverter;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERBMPString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERUTCTime;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.ess.ESSCertIDv2;
import org.bouncycastle.asn1.ess.SigningCertificateV2;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cms.CMSAttributeTableGenerationException;
import org.bouncycastle.cms.CMSAttributeTableGenerator;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;

public class AttributeContainer {
    
    private static final Logger LOGGER = Logger.getLogger(AttributeContainer.class.getName());
    
    /**
     * One attribute per type OID; Hashtable.put silently overwrites a previous attribute of the
     * same type.
     */
    private Hashtable<ASN1ObjectIdentifier, Attribute> signedAttributes;
    private Hashtable<ASN1ObjectIdentifier, Attribute> unsignedAttributes;

    /**
     * Possible private Provider.
     */
    private final Provider provider;
    
    /**
     * A non-null supplier alone makes getUnsignedAttributes return a generator. A timestamp is
     * only requested when the matching digest algorithm is also set.
     */
    private ECardTimeStampSupplier timestampSupplier;
    
    /**
     * This holds a JCA name or an OID; getDigestAlgorithmJcaName accepts either form. The same
     * holds for the next field.
     */
    private String signatureTimestampDigestAlgo;
    private String contentTimestampDigestAlgo;

    public AttributeContainer() {
        // A null provider makes every digest lookup below use the default JCA provider search.
        this(null);
    }
    
    public AttributeContainer(final Provider provider) {
        this.provider = provider;
        this.signedAttributes = new Hashtable<ASN1ObjectIdentifier, Attribute>();
        this.unsignedAttributes = new Hashtable<ASN1ObjectIdentifier, Attribute>();
    }

    public void addSignedAttribute(final Attribute attribute) {
        this.signedAttributes.put(attribute.getAttrType(), attribute);
    }
    
    public void addUnsignedAttribute(final Attribute attribute) {
        this.unsignedAttributes.put(attribute.getAttrType(), attribute);
    }
    
    public CMSAttributeTableGenerator getSignedAttributes() {
        // The anonymous generator reads this container's fields when the signer calls it, not when
        // it is created, so setters called in between still take effect.
        return new DefaultSignedAttributeTableGenerator() {

            @Override
            protected Hashtable createStandardAttributeTable(Map parameters) {
                //Generate contentTimestamp and add as attribute
                if ((timestampSupplier != null) && (contentTimestampDigestAlgo != null)) {
                    try {
                        String digestJCAName = ASN1Helper.getDigestAlgorithmJcaName(contentTimestampDigestAlgo);
                        // The timestamp is stored in signedAttributes itself. Each generation call
                        // therefore requests a new timestamp, which replaces the previous one.
                        addSignedAttribute(CMSAttributeHelper.createContentTimestampAttribute(
                                timestampSupplier.generateTimestamp(digestJCAName, (byte[])parameters.get("digest"))));
                    } catch (Exception ex) {
                        // Any failure, whether name lookup, network or encoding, is wrapped so
                        // that the signer reports it as an attribute generation error.
                        throw new CMSAttributeTableGenerationException(ex.getLocalizedMessage(), ex);
                    }
                }
                Hashtable attributeTable = super.createStandardAttributeTable(parameters);
                // putAll runs after the default table is built, so an explicitly set contentType
                // or signingTime overrides the generated one.
                attributeTable.putAll(signedAttributes);

                // The default generator adds 'signingTime'; drop it unless it was set explicitly
                if(signedAttributes.get(CMSAttributes.signingTime) == null){
                    attributeTable.remove(CMSAttributes.signingTime);
                }

                return attributeTable;
            }

        };
    }
    
    public void setSignedAttributes(Hashtable<ASN1ObjectIdentifier, Attribute> signedData) {
        // The table is copied, so later changes to the caller's table have no effect. The copy
        // replaces everything added before, including a signing certificate.
        this.signedAttributes = new Hashtable<ASN1ObjectIdentifier, Attribute>(signedData);
    }
    
    public CMSAttributeTableGenerator getUnsignedAttributes() {
        // A null return means there is no unsigned attribute generator at all.
        if ((this.unsignedAttributes.size() > 0) || (timestampSupplier != null)) {
            return new CMSAttributeTableGenerator() {

                @Override
                public AttributeTable getAttributes(Map parameters) throws CMSAttributeTableGenerationException {
                    //SignatureTimestamp
                    if ((timestampSupplier != null) && (signatureTimestampDigestAlgo != null)) {
                        
                        try {
                            //first calculate digest
                            String signatureDigestJCAName = 
                                    ASN1Helper.getDigestAlgorithmJcaName(signatureTimestampDigestAlgo);

                            // "encryptedDigest" is the signature value that BouncyCastle passes
                            // in. The timestamp covers a hash of these bytes, not the bytes
                            // themselves.
                            final byte[] signatureBytes = (byte[])parameters.get("encryptedDigest");
                            final MessageDigest messageDigest;
                            // The provider is chosen the same way as in setSigningCertificate: the
                            // private provider if given, otherwise the default lookup.
                            if (AttributeContainer.this.provider == null) {
                                messageDigest = MessageDigest.getInstance(signatureDigestJCAName);
                            } else {
                                messageDigest = MessageDigest.getInstance(signatureDigestJCAName, AttributeContainer.this.provider);
                            }
                            final byte[] signatureHash = messageDigest.digest(signatureBytes);

                            addUnsignedAttribute(
                                    CMSAttributeHelper.createSignatureTimestampAttribute(
                                        timestampSupplier.generateTimestamp(signatureDigestJCAName, signatureHash)));
                        } catch (Exception ex) {
                            throw new CMSAttributeTableGenerationException(ex.getLocalizedMessage(), ex);
                        }
                    }
                    // The table includes the signature timestamp just added, because that
                    // attribute went into unsignedAttributes.
                    return new AttributeTable(AttributeContainer.this.unsignedAttributes);
                }
            };
        } else {
            return null;
        }
    }

    public void setUnsignedAttributes(Hashtable<ASN1ObjectIdentifier, Attribute> unsignedData) {
        this.unsignedAttributes = new Hashtable<ASN1ObjectIdentifier, Attribute>(unsignedData);
    }

    public void setContentType(ASN1ObjectIdentifier contentType) {
        // Stored as a signed attribute, this overrides the contentType the default generator would
        // create.
        this.addSignedAttribute(
            new Attribute(CMSAttributes.contentType, new DERSet(contentType)));
    }

    public void setSigningCertificate(final Certificate... x509cert) {
        if (x509cert == null || x509cert.length == 0) {
            throw new IllegalArgumentException("Certificate chain null or empty.");
        }

        try {
            MessageDigest md;
            if (provider == null) {
                // digest() resets the MessageDigest, so the same instance can hash every
                // certificate in turn.
                md = MessageDigest.getInstance("SHA256");
            } else {
                md = MessageDigest.getInstance("SHA256", provider);
            }

            final ESSCertIDv2[] essCertIds = new ESSCertIDv2[x509cert.length];
            // essCertIds keeps the chain order: the entry at index i describes x509cert[i].
            for (int i = 0; i < x509cert.length; i++) {

                // Only X509Certificate instances are hashed; any other kind is only logged.
                if (x509cert[i] instanceof X509Certificate) {
                    final X509Certificate x509Certificate = (X509Certificate) x509cert[i];
                    final byte[] cert = x509Certificate.getEncoded();
                    final byte[] digest = md.digest(cert);
                    // Each entry holds the SHA-256 hash of the certificate's full DER encoding,
                    // with an AlgorithmIdentifier that has no parameters.
                    essCertIds[i] = new ESSCertIDv2(new AlgorithmIdentifier(OID.SHA256), digest);
                } else {
                    LOGGER.warning("Given certificate isn't a X509Certificate.");
                }
            }

            final SigningCertificateV2 signingCertificateV2 = new SigningCertificateV2(essCertIds);
            this.addSignedAttribute(
                    new Attribute(OID.SIGNINGCERTIFICATE_V2, new DERSet(signingCertificateV2)));

        } catch (CertificateEncodingException | NoSuchAlgorithmException ex) {
            // Errors are logged and not thrown. The attribute is then simply not added, and the
            // caller carries on unaware.
            LOGGER.severe("Something went wrong during attribute creation, [" +
                    ex.getClass().getName() +"] " + ex.getLocalizedMessage());
        }
    }

    public void setAttributeCertificate(final byte[] attrCert) throws IOException{
        // attrCert must be one complete ASN.1 object. ASN1Primitive.fromByteArray throws
        // IOException for malformed input.
        this.addSignedAttribute(new Attribute(OID.ATTRIBUTE_CERT,
                new DERSet(ASN1Primitive.fromByteArray(attrCert))));
    }

    public void setSigningTime(final Date date) {
        this.addSignedAttribute(
            new Attribute(CMSAttributes.signingTime,
            new DERSet(new DERUTCTime(date))));
    }
    
    public void setSigningTime(final String d) {
        // The string must be in lexical xsd:dateTime form; otherwise parseDateTime throws
        // IllegalArgumentException. A time zone in the string is kept in the resulting instant.
        final Calendar parseDateTime = DatatypeConverter.parseDateTime(d);
        this.setSigningTime(parseDateTime.getTime());
    }
    
    public void setFriendlyName(final String filename) {
        this.addSignedAttribute(new Attribute(
                PKCSObjectIdentifiers.pkcs_9_at_friendlyName,
                new DERSet(new DERBMPString(filename))));
    }
    
    /**
     * Only the algorithm is recorded here. The timestamp itself is fetched during generation and
     * also needs a supplier.
     */
    public void requireSignatureTimestamp(String digestAlgorithm) {
        this.signatureTimestampDigestAlgo = digestAlgorithm;
    }
    
    public void requireContentTimestamp(String digestAlgorithm) {
        this.contentTimestampDigestAlgo = digestAlgorithm;
    }

    public void setTimestampSupplier(ECardTimeStampSupplier supplier) {
        this.timestampSupplier = supplier;
    }



    public static AttributeContainer createAttributeContainer(final Provider pProvider, 
                                                                    final ECardTimeStampSupplier pTSS,
                                                                    final String pDigestAlgo,
                                                                    final SignOptionalInputs inputs,
                                                                    final Certificate signerCertificate,
                                                                    final boolean enveloped,
                                                                    final String fileName) throws CMSSignCreationException, IOException {
        final AttributeContainer attributeContainer = new AttributeContainer(pProvider);
        
        // A null supplier is allowed; the timestamp properties then have no effect.
        attributeContainer.setTimestampSupplier(pTSS);

        if(signerCertificate == null) {
            // This check comes before any property is read, so a missing certificate aborts
            // creation with no other side effects.
            throw new CMSSignCreationException(CMSSignCreationException.ErrorCode.CERTIFICATE_NOT_FOUND);
        }

        // A signing-certificate-v2 attribute is added only when some signature form is requested.
        if (inputs.getSignatureForm() != null) {
            attributeContainer.setSigningCertificate(signerCertificate);
        }

        // The friendlyName is set only for enveloped signatures that have a file name.
        if ((enveloped == true) && (fileName != null)) {
            // friendlyName (filename) in signedAttributes.
            attributeContainer.setFriendlyName(fileName);
        }

        final Properties properties = inputs.getProperties();
        // Without properties, the signing time defaults to now. With properties, a signing time
        // exists only if a SigningTime property is present. Otherwise the generator removes its
        // default signingTime, and the signature carries none.
        if(properties == null) {
            // none given
            attributeContainer.setSigningTime(new Date());
            
        } else {
            
            List<Property> signedProperties = properties.getSignedProperties();
            // Any property ID not handled here throws UnsupportedPropertyException and aborts the
            // whole creation.
            for (Property property : signedProperties) {
                final PropertyID identifier = property.getIdentifier();
                if (PropertyID.SigningTime == identifier) {
                    handleSigningTime(attributeContainer, property);
                } else if (PropertyID.AllDataObjectsTimeStamp == identifier) {
                    // Both timestamp kinds use the same algorithm, pDigestAlgo.
                    attributeContainer.requireContentTimestamp(pDigestAlgo);
                } else if (PropertyID.SignatureTimeStamp == identifier) {
                    attributeContainer.requireSignatureTimestamp(pDigestAlgo);
                } else if (PropertyID.SignerRole == identifier) {

                    // attribute certificate
                    byte[] attrCert;

                    //Inline
                    if (property instanceof ByteProperty) {
                        ByteProperty bp = (ByteProperty)property;
                        attrCert = bp.getValue();
                    //From file
                    } else if (property instanceof FileProperty) {
                        FileProperty fp = (FileProperty)property;
                        File file = fp.getValue();
                        // The whole file content is taken as the DER-encoded attribute
                        // certificate.
                        attrCert = ECardStreamUtilities.toByteArray(new FileInputStream(file));
                    } else if (property instanceof DSIProperty) {
                        throw new UnsupportedPropertyException(
                                "Attribute certificates from card not yet implemented", 
                                property);
                    } else {
                        throw new UnsupportedPropertyException(property);
                    }

                    // Several SignerRole properties do not add up: each one replaces the previous
                    // attribute-certificate attribute, because attributes are keyed by type.
                    attributeContainer.setAttributeCertificate(attrCert);
                } else {
                   throw new UnsupportedPropertyException(property);
                }
            }
        }

        return attributeContainer;
    }

    private static void handleSigningTime(final AttributeContainer attributeContainer,
            final Property signingTime) throws UnsupportedEncodingException
    {
        // Only ByteProperty values are used. Any other SigningTime property type is ignored and
        // leaves no signing time.
        if (signingTime instanceof ByteProperty) {
            final ByteProperty byteProperty = (ByteProperty) signingTime;
                final byte[] value = byteProperty.getValue();
                // The bytes are decoded as UTF-8 text and must hold an xsd:dateTime string;
                // parsing happens in setSigningTime(String).
                final String lexicalXSDDateTime = new String(value, "UTF8");
                LOGGER.fine("Setting signing time to: " + lexicalXSDDateTime);
                attributeContainer.setSigningTime(lexicalXSDDateTime);
        }
    }
    
}
