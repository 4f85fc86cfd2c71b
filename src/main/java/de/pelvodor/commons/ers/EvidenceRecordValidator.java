/*
 * Checks an evidence record against the documents it should cover. The encoded record is parsed
 * and walked by a visitor that holds the digester factory, the documents and standard output, and
 * the visitor's verdict becomes the result. A command-line entry reads two fixed files and checks
 * every file in one directory against both of them.
 */
package de.pelvodor.commons.ers;

import de.pelvodor.commons.ers.internal.PlainValidationErsVisitor;
import de.pelvodor.commons.ers.internal.factory.DigesterFactory;
import de.pelvodor.commons.ers.internal.factory.MessageDigestFactory;
import de.pelvodor.commons.ers.model.asn1.EvidenceRecord;

import java.io.File;
import java.io.FileInputStream;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.EvidenceRecordValidityType;

import org.bouncycastle.util.io.Streams;

public class EvidenceRecordValidator {
	
	private DigesterFactory digesterFactory;
	
	/**
	 * Constructs a new {@link EvidenceRecordValidator}.
	 * @param digesterFactory
	 */
	public EvidenceRecordValidator(DigesterFactory digesterFactory){
		this.digesterFactory = digesterFactory;
	}

	EvidenceRecordValidityType validate(byte[] evidenceRecordData){
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Each call builds a new visitor and passes the documents to it in the order given. The result
	 * is what the visitor reports after the whole record has accepted it.
	 */
	public boolean validate(byte[] evidenceRecordData, byte[]... documents){
		PlainValidationErsVisitor visitor = new PlainValidationErsVisitor(digesterFactory, System.out, documents);
		EvidenceRecord evidenceRecord = EvidenceRecord.getInstance(evidenceRecordData);
		evidenceRecord.accept(visitor);
		return visitor.isValid();
	}

	public static void main(String[] args) throws Exception {
		EvidenceRecordValidator validator = new EvidenceRecordValidator(new DigesterFactory(new MessageDigestFactory()));
		byte[] document = Streams.readAll(new FileInputStream("/tmp/temp/Signaturgesetz.pdf"));
		byte[] signature = Streams.readAll(new FileInputStream("/tmp/temp/Signaturgesetz.pdf.pkcs7"));
		// Each file in the directory is read as one encoded evidence record.
		for (File ersFile : new File("/tmp/ers").listFiles()) {
			System.out.println(ersFile);
			byte[] ers = Streams.readAll(new FileInputStream(ersFile));
			// Both fixed files are passed as documents, with the PDF first.
			boolean result = validator.validate(ers, document, signature);
			System.out.println(result);
		}
	}

}
