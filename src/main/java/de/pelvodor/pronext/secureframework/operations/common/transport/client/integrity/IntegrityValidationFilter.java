/*
 * Checks each response that passes through this Jersey client filter against a server signature
 * before handing it back. Before forwarding, it wraps the request adapter so the request body is
 * hashed as it is written. When the response arrives, it rejects a 401 status and buffers the
 * body. It then passes the body, the request hash, the signature header, the token manager's token
 * and nonce, and the origin timestamp to the validator. The nonce advances only after the
 * validator returns without throwing.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity;

import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.transport.TokenManager;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity.exception.MissingSignatureException;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity.exception.TokenExpiredException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;

import javax.ws.rs.core.Response;

import org.bouncycastle.util.io.Streams;

public class IntegrityValidationFilter extends ClientFilter {
    
    private final static OperationsLogger log = OperationsLogger.create(IntegrityValidationFilter.class);
    
    private final RequestDigestAdapterFactory adapterFactory;
    private final TransportValidator validator;
    private final TokenManager tokenManager;

    public IntegrityValidationFilter(TransportValidator validator, RequestDigestAdapterFactory adapterFactory, TokenManager tokenManager){
      this.validator = validator;
      this.adapterFactory = adapterFactory;
      this.tokenManager = tokenManager;
    }


    @Override
    public synchronized ClientResponse handle(ClientRequest cr){
        RequestDigestAdapter adapter = adapterFactory.create(cr.getAdapter());
        // The hashing adapter has to be in place before the next handler writes the body,
        // otherwise the request hash would not cover the bytes actually sent.
        cr.setAdapter(adapter);

        ClientResponse response = getNext().handle(cr);

        if(response.getStatus() == ClientResponse.Status.UNAUTHORIZED.getStatusCode()){
            throw new TokenExpiredException("the connection-token has expired. please reconnect to the management system");
        }


        try{
            // buffer the entity so it can be verified and still be read by the caller
            byte[] entity = Streams.readAll(response.getEntityInputStream());
            response.setEntityInputStream(new ByteArrayInputStream(entity));

            String serverContentSignature = response.getHeaders().getFirst("Content-Signature");

            String timeOfOrigin = response.getHeaders().getFirst("X-Time-Of-Origin");
            byte[] token = tokenManager.getToken();
            BigInteger nonce = tokenManager.getNonce();
            // BigInteger.toByteArray gives minimal big-endian two's-complement bytes, e.g. nonce
            // 255 becomes {0x00, 0xFF}; a null nonce leaves the nonce out of the digest entirely.
            byte[] nonceValue = null != nonce ? nonce.toByteArray() : null;
            validator.verify(adapter, entity, serverContentSignature, nonceValue, token, timeOfOrigin);
			tokenManager.incrementNonce();

            return response;
        }catch(MissingSignatureException ex){

            Response.StatusType statusInfo = response.getStatusInfo();
            String reasonPhrase = statusInfo != null? statusInfo.getReasonPhrase(): null;
            log.error(ex.getMessage(), ex);
            log.error(String.format("status code: %d with error message: %s", response.getStatus(), reasonPhrase));

            throw ex;
        }catch(IOException ex){
            throw new ClientHandlerException(ex);
        }
    }
    
    
}
