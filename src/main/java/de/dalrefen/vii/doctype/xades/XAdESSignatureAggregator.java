package de.dalrefen.vii.doctype.xades;

import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.util.ades.AdESSignatureAggregator;

/**
 * An XAdES signature that uses doubtful means (canonicalization 1.1, XPath or XSLT) is at best
 * indeterminate.
 */
public class XAdESSignatureAggregator extends AdESSignatureAggregator<XAdESSignatureEntry> {

    public XAdESSignatureAggregator() {
        super(XAdESSignatureEntry.class);
    }

    @Override
    public void aggregateResults(XAdESSignatureEntry signatureEntry) {
        super.aggregateResults(signatureEntry);
        for (SignalReason r : new SignalReason[] {signatureEntry.getC14N11UsedReason(), signatureEntry.getXPATHTransformReason(),
            signatureEntry.getXSLTTransformReason()}) {
            if (r != null) {
                cumulate(signatureEntry, r.getSignal());
                signatureEntry.addCumulatedReason(r);
            }
        }
    }
}
