/*
 * Checks inspected-document hashes in two independent ways. verifyPercentageOfInspectedDocHashs
 * counts documents with a non-blank inspected hash and rejects the request when fewer than the
 * configured percentage of all documents have one. verifyDocument recomputes a document's digest
 * and rejects it when it differs from the inspected digest. Both report failure as
 * InspectionSheetException after logging it; a null percentage or a null inspected digest turns
 * the matching check off.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InspectionSheetException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.client.model.Document;
import de.pelvodor.pronext.secureframework.client.model.SignatureParameter;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.digest.AlgorithmUtility;
import de.pelvodor.pronext.secureframework.common.digest.StreamDigest;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;

import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.io.RandomAccessInputStream;
import org.apache.pdfbox.io.RandomAccessRead;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.util.Arrays;

/**
 * The InspectedDocHashVerifier is responsible for the verification of the inspected document
 * hashes. It contains the following use cases.
 * <ul>
 * <li>Validation that a correct percentage of inspected document hashes is given (if
 * configured),</li>
 * <li>Verification whether a given document hash matches the inspected document hash</li>
 * </ul>
 *
 *
 */
public class InspectedDocHashVerifier {

  private static final OperationsLogger log = OperationsLogger
      .create(InspectedDocHashVerifier.class);

  private final AlgorithmUtility algorithmUtility;
  /**
   * Null means no minimum share of inspected hashes is enforced; the value is read as a percentage
   * of the document count.
   */
  private final Integer percentageOfInspectedDocHashes;
  private final ByteUtils byteUtils;

  public InspectedDocHashVerifier(AlgorithmUtility algorithmUtility,
      Integer percentageOfInspectedDocHashes, ByteUtils byteUtils) {
    this.algorithmUtility = algorithmUtility;
    this.percentageOfInspectedDocHashes = percentageOfInspectedDocHashes;
    this.byteUtils = byteUtils;
  }

  /**
   * Throws InspectionSheetException when the number of documents carrying a non-blank inspected
   * hash is below the required count; an empty document list gives a required count of 0 and
   * passes.
   */
  public void verifyPercentageOfInspectedDocHashs(SignatureParameter signatureParameter)
      throws InspectionSheetException {
    if (percentageOfInspectedDocHashes != null) {
      int inspectedDocHashes = countInspectedDocHashes(signatureParameter);
      int documentCount = signatureParameter.getDocuments().size();

      // round up any fraction of a document
      int expected = (int) Math
          .ceil(((1.0 * documentCount * percentageOfInspectedDocHashes) / 100.0));

      if (inspectedDocHashes < expected) {
        String message = "A percentage of %d inspected document hashes are expected (%d documents), but only %d hashes were submitted";
        String formattedMessage = String.format(message, percentageOfInspectedDocHashes,
            expected, inspectedDocHashes);
        log.error(formattedMessage);
        throw new InspectionSheetException(formattedMessage);
      }
    } else {
      log.debug("No percentage for inspected doc hashes configured");
    }
  }

  /**
   * Does nothing when inspectedDigest is null. Otherwise it streams the document through the given
   * digest algorithm and throws InspectionSheetException when the result differs from
   * inspectedDigest; read errors propagate as IOException.
   */
  public void verifyDocument(RandomAccessRead documentData,
      AlgorithmIdentifier digestAlgorithm,
      byte[] inspectedDigest)
      throws InvalidHashAlgorithmException, IllegalParameterException, IOException,
      InspectionSheetException {
    if (inspectedDigest != null) {
      log.trace(String.format("Given inspected document digest: %s",
          byteUtils.safeConvertToBase64String(inspectedDigest)));
      Digest digest = algorithmUtility.findDigest(digestAlgorithm);

      // Both the input stream and the digest stream are closed when the block ends, including when
      // the comparison fails.
      try (InputStream data = new RandomAccessInputStream(documentData);
          StreamDigest streamDigest = new StreamDigest(digest)) {
        data.transferTo(streamDigest);
        byte[] documentDigest = streamDigest.doFinal();
        // A constant-time comparison takes the same time no matter where the two digests first
        // differ; digests of different lengths count as unequal.
        if (!Arrays.constantTimeAreEqual(documentDigest, inspectedDigest)) {
          String message = "The document digest does not match the inspected digest";
          log.error(message);
          throw new InspectionSheetException(message);
        }
      }
    }
  }

  /**
   * Counts documents whose inspected hash is non-null and not only whitespace; a blank hash counts
   * as missing.
   */
  private int countInspectedDocHashes(SignatureParameter signatureParameter) {
    int inspectedDocHashCounter = 0;
    for (Document document : signatureParameter.getDocuments()) {
      String inspectedDocHash = document.getInspectedDocHash();
      if ((inspectedDocHash != null) && !inspectedDocHash.trim().isEmpty()) {
        inspectedDocHashCounter++;
      }
    }
    return inspectedDocHashCounter;
  }
}
