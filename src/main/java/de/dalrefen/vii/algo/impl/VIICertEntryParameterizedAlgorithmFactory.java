package de.dalrefen.vii.algo.impl;

import de.dalrefen.ci.QLevel;
import de.dalrefen.vii.IssuerStoreImpl;
import de.dalrefen.vii.doctype.VIICertEntry;

/**
 * Judges a certificate entry by the issuers known to the program.
 */
public class VIICertEntryParameterizedAlgorithmFactory {

    /**
     * The issuers of qualified certificates; null while none is loaded.
     */
    public static IssuerStoreImpl issuerStore;

    /**
     * @return qualified when an issuer of the store signed the certificate, else none known
     */
    public static QLevel qualityOf(VIICertEntry entry) {
        IssuerStoreImpl store = issuerStore;
        if (store != null && entry.getCertificate() != null && store.getIssuer(entry.getCertificate().getDelegate()) != null) {
            return QLevel.QCPPLUS_DE;
        }
        return QLevel.NONE;
    }
}
