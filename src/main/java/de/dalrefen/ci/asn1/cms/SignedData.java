package de.dalrefen.ci.asn1.cms;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.crl.RevocationInfoChoices;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.cms.SignerInformation;

/**
 * A CMS signed data (RFC 5652).
 */
public class SignedData extends ANY {

    private final org.bouncycastle.cms.CMSSignedData cms;
    private final CertificateSet certificates;
    private final RevocationInfoChoices crls;
    private final List<SignerInfo> signerInfos = new ArrayList<>();
    private final EncapsulatedContentInfo encapContentInfo;

    public SignedData(org.bouncycastle.cms.CMSSignedData cms) throws ParseException {
        super(cms.toASN1Structure());
        this.cms = cms;
        org.bouncycastle.asn1.cms.SignedData sd = org.bouncycastle.asn1.cms.SignedData.getInstance(cms.toASN1Structure().getContent());
        this.certificates = sd.getCertificates() == null ? null : new CertificateSet(cms.getCertificates().getMatches(null));
        ASN1Set crlSet = sd.getCRLs();
        this.crls = crlSet == null ? null : new RevocationInfoChoices(crlSet);
        for (SignerInformation si : cms.getSignerInfos().getSigners()) {
            signerInfos.add(new SignerInfo(si));
        }
        ASN1OctetString content = (ASN1OctetString) sd.getEncapContentInfo().getContent();
        this.encapContentInfo = new EncapsulatedContentInfo(content == null ? null : content.getOctets());
    }

    /**
     * @return the certificates, or null if the field is absent
     */
    public CertificateSet getCertificates() {
        return certificates;
    }

    /**
     * @return the revocation information, or null if the field is absent
     */
    public RevocationInfoChoices getCRLs() {
        return crls;
    }

    public List<SignerInfo> getSignerInfoList() {
        return signerInfos;
    }

    public SignerInfos getSignerInfos() {
        return new SignerInfos(signerInfos);
    }

    public EncapsulatedContentInfo getEncapContentInfo() {
        return encapContentInfo;
    }

    /**
     * @return the signed data as BouncyCastle reads it, for verification
     */
    public org.bouncycastle.cms.CMSSignedData getCMSSignedData() {
        return cms;
    }
}
