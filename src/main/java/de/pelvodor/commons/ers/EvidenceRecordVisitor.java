/*
 * Declares callbacks for walking an evidence record. There is one visit per structure, from the
 * record through time stamp sequences and chains down to single archive time stamps and partial
 * hash trees. The visitAts methods handle parts of a time stamp, and inform handles the record
 * itself.
 */
package de.pelvodor.commons.ers;

import de.pelvodor.commons.ers.model.asn1.ArchiveTimeStamp;
import de.pelvodor.commons.ers.model.asn1.ArchiveTimeStampChain;
import de.pelvodor.commons.ers.model.asn1.ArchiveTimeStampSequence;
import de.pelvodor.commons.ers.model.asn1.CryptoInfos;
import de.pelvodor.commons.ers.model.asn1.EncryptionInfo;
import de.pelvodor.commons.ers.model.asn1.EvidenceRecord;
import de.pelvodor.commons.ers.model.asn1.PartialHashtree;

import org.bouncycastle.asn1.cms.Attributes;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public interface EvidenceRecordVisitor {

	void visit(EvidenceRecord evidenceRecord);

	void visit(CryptoInfos cryptoInfos);

	void visit(EncryptionInfo encryptionInfo);

	void visit(ArchiveTimeStampSequence archiveTimeStampSequence);

	void visit(ArchiveTimeStampChain archiveTimeStampChain);

	void visit(ArchiveTimeStamp archiveTimeStamp);

	/**
	 * These overloads take Bouncy Castle types rather than this model's own classes.
	 */
	void visitAts(AlgorithmIdentifier algorithmIdentifier);

	void visitAts(Attributes attributes);

	void visitAts(ContentInfo contentInfo);

	void inform(EvidenceRecord evidenceRecord);

	void visit(PartialHashtree partialHashtree);

}
