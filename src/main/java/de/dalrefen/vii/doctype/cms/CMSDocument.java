package de.dalrefen.vii.doctype.cms;

import de.dalrefen.ci.FSource;
import de.dalrefen.ci.asn1.cms.CMSSignedData;
import de.dalrefen.ci.asn1.cms.SignedData;
import de.dalrefen.vii.doctype.FileDocument;

import java.io.File;

/**
 * A CMS signature, read already or still in its file, with the file of its content if detached.
 */
public class CMSDocument extends FileDocument {

    /**
     * The signature, once read.
     */
    public CMSSignedData cms;

    public CMSDocument(CMSSignedData cms) {
        super(cms.getSource() instanceof FSource ? ((FSource) cms.getSource()).file : null);
        this.cms = cms;
    }

    public CMSDocument(SignedData sd) {
        this(new CMSSignedData(sd));
    }

    public CMSDocument(File file) {
        super(file);
    }

    public CMSDocument(File signatureFile, File contentFile) {
        super(signatureFile, contentFile);
    }
}
