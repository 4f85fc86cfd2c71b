package de.dalrefen.ci.asn1.x509.ext;

import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.x509.Extension;
import de.dalrefen.ci.asn1.x509.QCStatement;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;

public class QCStatementsExtension extends Extension {

    public static final String OID = "1.3.6.1.5.5.7.1.3";

    private final List<QCStatement> statements = new ArrayList<>();

    public QCStatementsExtension(org.bouncycastle.asn1.x509.Extension ext) throws ParseException {
        super(ext);
        for (ASN1Encodable s : ASN1Sequence.getInstance(ext.getParsedValue())) {
            statements.add(new QCStatement(org.bouncycastle.asn1.x509.qualified.QCStatement.getInstance(s)));
        }
    }

    public List<QCStatement> getQCStatements() {
        return statements;
    }
}
