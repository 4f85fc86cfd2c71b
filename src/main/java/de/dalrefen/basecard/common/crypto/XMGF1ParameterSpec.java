/*
 * Extends the standard MGF1 parameter spec so that the digest name is resolved through
 * AlgorithmType, and keeps a ready-built AlgorithmIdentifier for that digest. Every constructor
 * ends in the String constructor. That constructor resolves the type, passes its canonical name to
 * the superclass, and builds the identifier once. The getters then read only from the stored type,
 * and getEncoded DER-encodes the stored identifier.
 */
package de.dalrefen.basecard.common.crypto;

import de.dalrefen.common.crypto.AlgorithmType;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class XMGF1ParameterSpec extends MGF1ParameterSpec
        implements XDigestParameterSpec<ASN1Encodable> {

    /**
     * Each constant goes through the same resolution as any other instance, so its name is
     * AlgorithmType's spelling and not necessarily the JDK constant's.
     */
    public static final XMGF1ParameterSpec SHA1 =
            new XMGF1ParameterSpec(MGF1ParameterSpec.SHA1);
    public static final XMGF1ParameterSpec SHA224 =
            new XMGF1ParameterSpec("SHA-224");
    public static final XMGF1ParameterSpec SHA256 =
            new XMGF1ParameterSpec(MGF1ParameterSpec.SHA256);
    public static final XMGF1ParameterSpec SHA384 =
            new XMGF1ParameterSpec(MGF1ParameterSpec.SHA384);
    public static final XMGF1ParameterSpec SHA512 =
            new XMGF1ParameterSpec(MGF1ParameterSpec.SHA512);
    private final AlgorithmType digestAlgorithmType;
    /**
     * This is a digest AlgorithmIdentifier with explicit DERNull parameters, so its encoding is
     * SEQUENCE { OID, NULL }.
     */
    private final ASN1Encodable bouncyParameters;

    public XMGF1ParameterSpec(final AlgorithmParameterSpec algorithmParameterSpec) {
        // castSpec runs twice. A spec that is not an MGF1ParameterSpec gives a null digest name,
        // which is handed on to the String constructor.
        this(castSpec(algorithmParameterSpec) == null ? null : castSpec(algorithmParameterSpec).getDigestAlgorithm());
    }
    
    /**
     * isInstance is false for null, so a null argument also returns null rather than throwing.
     */
    public static MGF1ParameterSpec castSpec(final AlgorithmParameterSpec algorithmParameterSpec) {
        if (MGF1ParameterSpec.class.isInstance(algorithmParameterSpec)) {
            return MGF1ParameterSpec.class.cast(algorithmParameterSpec);
        }
        return null;
    }

    public XMGF1ParameterSpec(MGF1ParameterSpec mgf1ParameterSpec) {
        this(mgf1ParameterSpec.getDigestAlgorithm());
    }

    public XMGF1ParameterSpec(XMGF1ParameterSpec mgf1ParameterSpec) {
        this(mgf1ParameterSpec.getDigestAlgorithm());
    }

    public XMGF1ParameterSpec(final String mdName) {
        // The superclass gets AlgorithmType's canonical name rather than mdName as given, so the
        // inherited and overridden name getters agree.
        super(AlgorithmType.getType(mdName).getName());
        this.digestAlgorithmType = AlgorithmType.getType(mdName);
        this.bouncyParameters = 
                new AlgorithmIdentifier(new ASN1ObjectIdentifier(
                                                this.digestAlgorithmType.getOID()), 
                                                DERNull.INSTANCE);
    }

    @Override
    public String getDigestAlgorithm() {
        return this.digestAlgorithmType.getName();
    }

    @Override
    public AlgorithmType getDigestAlgorithmType() {
        return this.digestAlgorithmType;
    }

    @Override
    public String getDigestAlgorithmURI() {
        return this.digestAlgorithmType.getURI();
    }

    @Override
    public String getDigestAlgorithmOID() {
        return this.digestAlgorithmType.getOID();
    }

    @Override
    public ASN1Encodable getBouncyCastleParams() {
        return this.bouncyParameters;
    }
    
    @Override
    public byte[] getEncoded() throws IOException {
        // The identifier is converted to its primitive form first so that "DER" encoding applies
        // to the whole SEQUENCE, parameters included.
        return this.bouncyParameters.toASN1Primitive().getEncoded("DER");
    }
}
