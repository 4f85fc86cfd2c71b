/*
 * Renders a QC statements extension as one entry per statement, built into a single shared
 * builder. Each entry holds the statement's OID and a short name for known types. QcType and QcPds
 * also get an indented sub-list, written by the two helpers. The parsed value is read as a
 * sequence, and each element is converted with QCStatement.getInstance.
 */
package de.pelvodor.schema.verificationreport.pdf.x509.extension;

import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormText;
import de.pelvodor.pronext.schema.verification.pdf.messages.ExtensionMessages;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.qualified.ETSIQCObjectIdentifiers;
import org.bouncycastle.asn1.x509.qualified.QCStatement;
import org.bouncycastle.asn1.x509.qualified.RFC3739QCObjectIdentifiers;

public class QcStatementsTransformer implements CertExtensionTransformer {

	@Override
	public FormEntry transform(Extension extension) {
		final ASN1Sequence statements = ASN1Sequence.getInstance(extension.getParsedValue());
		final StringBuilder message = new StringBuilder();
		for (final ASN1Encodable statement : statements) {
			final QCStatement qcStatement = QCStatement.getInstance(statement);
			// The OID is always written. Unrecognised statement IDs get no name, and their
			// statement info is not shown.
			message.append(qcStatement.getStatementId());
			if (qcStatement.getStatementId().equals(RFC3739QCObjectIdentifiers.id_qcs_pkixQCSyntax_v2)) {
				message.append(" (id-qcs-pkixQCSyntax-v2)");
			} else if (qcStatement.getStatementId()
			        .equals(ETSIQCObjectIdentifiers.id_etsi_qcs_QcCompliance)) {
				message.append(" (id-etsi-qcs-QcCompliance)");
			} else if (qcStatement.getStatementId().equals(ETSIQCObjectIdentifiers.id_etsi_qcs_QcSSCD)) {
				message.append(" (id-etsi-qcs-QcSSCD)");
			} else if (qcStatement.getStatementId().equals(ETSIQCObjectIdentifiers.id_etsi_qcs_QcType)) {
				// This newline ends the header line, so the helper's sub-list starts on its own
				// line.
				message.append(" (id-etsi-qcs-QcType)").append('\n');
				qcTypeValue(message, qcStatement);
			} else if (ETSIQCObjectIdentifiers.id_etsi_qcs_QcPds.equals(qcStatement.getStatementId())) {
				message.append(" (id-etsi-qcs-QcPds)").append('\n');
				qcPdsValue(message, qcStatement);
			}
			// Every statement ends with a newline. For QcType and QcPds this follows the helper's
			// own trailing newline, which leaves a blank line before the next statement.
			message.append('\n');
		}
		return new FormEntry(FormText.monospace(ExtensionMessages.QCS.render()),
		        FormText.monospace(message.toString()));
	}

	/**
	 * Each PDS item is read as a sequence and written as element 1, a colon, then element 0. An
	 * item with fewer than two elements throws.
	 */
	private void qcPdsValue(final StringBuilder message, final QCStatement qcStatement) {
		for (final ASN1Encodable pdsItem : ASN1Sequence.getInstance(qcStatement.getStatementInfo())) {
			final ASN1Sequence seq = ASN1Sequence.getInstance(pdsItem);
			message.append(" - ").append(seq.getObjectAt(1)).append(": ").append(seq.getObjectAt(0))
			        .append('\n');
		}
	}

	/**
	 * Writes each QcType OID on its own indented line, adding a localised label for eseal, esign
	 * and web. Any other OID appears without a label.
	 */
	private void qcTypeValue(final StringBuilder message, final QCStatement qcStatement) {
		final ASN1Sequence types = ASN1Sequence.getInstance(qcStatement.getStatementInfo());
		for (final ASN1Encodable type : types) {
			message.append(" - ").append(type);
			if (ETSIQCObjectIdentifiers.id_etsi_qct_eseal.equals(type)) {
				message.append(" (").append(ExtensionMessages.QCS_TYPE_ESEAL.render()).append(')');
			} else if (ETSIQCObjectIdentifiers.id_etsi_qct_esign.equals(type)) {
				message.append(" (").append(ExtensionMessages.QCS_TYPE_ESIGN.render()).append(')');
			} else if (ETSIQCObjectIdentifiers.id_etsi_qct_web.equals(type)) {
				message.append(" (").append(ExtensionMessages.QCS_TYPE_WEB.render()).append(')');
			}
			message.append('\n');
		}
	}

}
