/*
 * Verifies a signed response by rebuilding the signed byte sequence and checking the hex signature
 * from the header against it. The sequence is the response body, then the request hash, then the
 * token, nonce and origin time when present. This fixed order must match what the server signed. A
 * missing header, a missing origin time without a token, a clock gap over one minute, or a failed
 * signature each end in a SystemCommunicationException or a subclass.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity;

import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;
import de.pelvodor.pronext.secureframework.common.digest.StreamDigest;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity.exception.MismatchedSignatureException;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity.exception.MissingSignatureException;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.operations.common.verification.SignatureVerifierFactory;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.xml.bind.DatatypeConverter;

import org.bouncycastle.crypto.Signer;

public class TransportValidator{
    /**
     * One minute in milliseconds: 1000 × 60 = 60000.
     */
    private final static long TIME_DIFF_OFFSET = 1000L * 60L;

    private final DigestFactory digestFactory;
    private final SignatureVerifierFactory verifierFactory;

    public TransportValidator(SignatureVerifierFactory verifierFactory, DigestFactory digestFactory){
        this.verifierFactory = verifierFactory;
        this.digestFactory = digestFactory;
    }

	public void verify(RequestDigestAdapter requestAdapter, byte[] responseEntity, String contentSignatureHeader, byte[] nonceBytes, byte[] token, String timeOfOrigin){
      if(contentSignatureHeader == null || contentSignatureHeader.isEmpty()){
          throw new MissingSignatureException("missing content signature header!");
        }

        byte[] requestHash = requestAdapter.doFinal();
        try(StreamDigest responseDigest = digestFactory.createSha512StreamDigest()){
          // the signed digest covers response entity, request hash, token, nonce and time of origin
          Signer responseVerifier = verifierFactory.create(responseDigest.getDigest());
          responseDigest.write(responseEntity);
          responseDigest.write(requestHash);

          if(null != token){
            responseDigest.write(token);
          }else if(null == timeOfOrigin || timeOfOrigin.isEmpty()){
            throw new SystemCommunicationException("no time of origin available in requestToken response");
          }



          if(null != nonceBytes){
            responseDigest.write(nonceBytes);
          }

          if(null != timeOfOrigin){
              // A non-numeric header makes Long.valueOf throw NumberFormatException, which is not
              // wrapped here.
              Long creationTime = Long.valueOf(timeOfOrigin);
              verifyCreationTime(creationTime);
              // Eight bytes in ByteBuffer's default big-endian order, e.g. 1 becomes seven zero
              // bytes followed by 0x01.
              ByteBuffer bytes = ByteBuffer.allocate(8);
              bytes.putLong(creationTime);
              responseDigest.write(bytes.array());
          }

          // Hex text becomes raw bytes, e.g. "0aff" gives {0x0A, 0xFF}; an odd length or a non-hex
          // character throws IllegalArgumentException.
          byte[] contentSignature = DatatypeConverter.parseHexBinary(contentSignatureHeader);

          if(!responseVerifier.verifySignature(contentSignature)){
            throw new MismatchedSignatureException("response was modified");
          }
        }catch(IOException ex){
          throw new SystemCommunicationException(ex);
        }
    }
    
    private void verifyCreationTime(Long creationTime){
        // Rejects a server clock that is either ahead or behind: with now at 1,070,000 ms and an
        // origin of 1,000,000 ms, the gap of 70,000 exceeds 60,000 and this throws.
        long timeDiff = System.currentTimeMillis() - creationTime;

        if(Math.abs(timeDiff) > TIME_DIFF_OFFSET){
            throw new SystemCommunicationException("system clock strongly differ from server time");
        }
    }
}
