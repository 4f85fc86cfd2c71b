package de.dalrefen.ci.asn1.x509;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.ParseException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * One statement of the QC statements extension (ETSI EN 319 412-5).
 */
public class QCStatement extends ANY {

    private static final String ETSI = "0.4.0.1862.1.";

    private final String oid;
    private final ANY value;

    public QCStatement(org.bouncycastle.asn1.x509.qualified.QCStatement statement) throws ParseException {
        super(statement);
        this.oid = statement.getStatementId().getId();
        if (statement.getStatementInfo() == null) {
            value = null;
        } else if ("QcType".equals(getName())) {
            ASN1Sequence types = ASN1Sequence.getInstance(statement.getStatementInfo());
            value = types.size() == 0 ? null
                    : new ETSIQCObjectIdentifier(ASN1ObjectIdentifier.getInstance(types.getObjectAt(0)).getId());
        } else {
            value = new ANY(statement.getStatementInfo());
        }
    }

    /**
     * @return the ETSI name of the statement, such as {@code QcCompliance} or {@code QcType}, or its
     *         object identifier
     */
    public String getName() {
        switch (oid) {
            case ETSI + "1":
                return "QcCompliance";
            case ETSI + "2":
                return "QcLimitValue";
            case ETSI + "3":
                return "QcRetentionPeriod";
            case ETSI + "4":
                return "QcSSCD";
            case ETSI + "5":
                return "QcPDS";
            case ETSI + "6":
                return "QcType";
            default:
                return oid;
        }
    }

    /**
     * @return the statement's information; for QcType the first type
     */
    public ANY getValue() {
        return value;
    }
}
