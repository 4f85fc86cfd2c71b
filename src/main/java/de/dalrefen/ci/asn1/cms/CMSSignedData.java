package de.dalrefen.ci.asn1.cms;

import de.dalrefen.ci.Source;
import de.dalrefen.ci.asn1.ParseException;

import java.io.IOException;

import org.bouncycastle.cms.CMSException;

/**
 * A content info holding a signed data, read from a source.
 */
public class CMSSignedData {

    private final Source source;
    private final SignedData signedData;

    public CMSSignedData(Source source) throws ParseException {
        this.source = source;
        try {
            this.signedData = new SignedData(new org.bouncycastle.cms.CMSSignedData(source.getBytes()));
        } catch (CMSException | IOException | RuntimeException e) {
            throw new ParseException("not a CMS signed data: " + e.getMessage(), e);
        }
    }

    /**
     * A signed data read already; its source is its encoding.
     */
    public CMSSignedData(SignedData signedData) {
        this.source = new de.dalrefen.ci.BSource(signedData.getEncoded());
        this.signedData = signedData;
    }

    public SignedData getSignedData() {
        return signedData;
    }

    /**
     * @return true when the signed content is carried inside
     */
    public boolean hasAnyContent() {
        return signedData.getEncapContentInfo().getContent() != null;
    }

    public Source getSource() {
        return source;
    }
}
