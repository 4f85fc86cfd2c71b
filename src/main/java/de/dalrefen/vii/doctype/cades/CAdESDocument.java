/*
 * Wraps CMS signed data as a CAdES document type. The constructors taking CMSSignedData or
 * SignedData pass it to the parent and then reject it through checkCAdES; the File constructors
 * only delegate to the parent.
 */
package de.dalrefen.vii.doctype.cades;

import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.cms.CMSSignedData;
import de.dalrefen.ci.asn1.cms.SignedData;
import de.dalrefen.vii.doctype.cms.CMSDocument;

import java.io.File;

/**
 * A DocType for CAdES Documents
 */
public class CAdESDocument extends CMSDocument {

    public CAdESDocument(CMSSignedData cms) throws ParseException {
        super(cms);
        checkCAdES(cms.getSignedData());
    }

    public CAdESDocument(SignedData sd) throws ParseException {
        super(sd);
        checkCAdES(sd);
    }

    /**
     * Fails with ParseException when the SignedDataFascade check finds no signing-certificate
     * signed attribute, which aborts construction.
     */
    private void checkCAdES(SignedData sd) throws ParseException {
        SignedDataFascade signedData = new SignedDataFascade(sd);
        if (!signedData.hasSignedAttributeSigningCertificate()) {
            throw new ParseException("no CAdES-Signatures found");
        }
    }

    /**
     * No checkCAdES call here, so no CAdES check happens at construction.
     */
    public CAdESDocument(File file) {
        super(file);
    }

    public CAdESDocument(File signatureFile, File contentFile) {
        super(signatureFile, contentFile);
    }
}
