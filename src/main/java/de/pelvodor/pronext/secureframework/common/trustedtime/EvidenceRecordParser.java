/*
 * Parses encoded bytes into an EvidenceRecord and turns the library's IllegalArgumentException for
 * malformed input into the checked IllegalParameterException.
 */
package de.pelvodor.pronext.secureframework.common.trustedtime;

import de.pelvodor.commons.ers.model.asn1.EvidenceRecord;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;

public class EvidenceRecordParser {

    public EvidenceRecord parseEvidenceRecord(byte[] evidenceRecordBytes) throws IllegalParameterException {
	try {
	    return EvidenceRecord.getInstance(evidenceRecordBytes);
	} catch (IllegalArgumentException e) {
	    throw new IllegalParameterException(e);
	}
    }
}
