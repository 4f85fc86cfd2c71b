/*
 * Loads certificate material through the stream loading it inherits from the image holder,
 * resolving relative names against the configured certificates folder. Each getter builds its
 * object once from that stream and caches it in a field: a PKCS12 key store, a certificate part, a
 * ce parser, and a signing certificate built from the key store. Later calls return the cached
 * object whatever password or options they pass. release closes the stream and clears every cached
 * object, so the next call reloads.
 */
package com.belvovio.signature.domain.drawing;

import com.aspose.pdf.ce;
import com.aspose.pdf.cf;
import com.aspose.pdf.cg;
import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.exception.ErrorRaiser;
import com.belvovio.signature.internal.c.a.ms.convert.DateTime;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.lib.core.ms.system.io.DataStream;
import com.belvovio.signature.internal.fields.SmartArtPart;
import com.belvovio.signature.internal.biff.records.DateTimeSource;
import com.belvovio.signature.internal.lib.core.signing.SigningCertificate;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.digitalsignature.SignDigitalOptions;

import java.security.KeyStore;
import java.util.Enumeration;

public class CertificateHolder extends ImageHolder {
	
    /**
     * A null config gives an empty folder, which turns off folder resolution in resolvePath.
     */
    @Override
    protected String getFolder(SignatureConfig config)
    {
        return config != null ? config.getCertificatesPath() : Strings.Empty;
    }

    private KeyStore keyStore;
    
    
    //USE FROM OPTIONS.
    public KeyStore getKeyStore(SignOptions signOptions, String password, boolean checkPrivateKey) throws Exception {
    	return getKeyStore(signOptions.getSignatureConfig(), password, checkPrivateKey);
    }
    
    /// <summary> 
    /// Gets the KeyStore from the image data or Guid
    /// </summary>
    public KeyStore getKeyStore(SignatureConfig config, String password, boolean checkPrivateKey) throws Exception {
        // A store cached by an earlier call is reused as is, even if this call passes a different
        // password.
        KeyStore keyStr = keyStore;
        if  (keyStr == null)
        {
            try
            {
                DataStream cert = loadStream(config);               
                if (cert != null) {
                    keyStr = loadKeyStore(cert, password);                    
                }
                
            }
            catch (RuntimeException  e)
            {
                keyStr = null;
            } finally {
                
                keyStore = keyStr;
            }
        }
        // The private-key check also runs on a cached store. It needs a non-null password whenever
        // a store exists and checkPrivateKey is true.
        if  (    keyStr != null
                && checkPrivateKey
                 &&  !hasPrivateKey(keyStr, password.toCharArray()))
        {
            ErrorRaiser.raise("BELVOVIO.SIGNATURE.CONFIG.CERTIFICATEDOESNOTCONTAINPRIVATEKEY");
        }
        return keyStr;
    }	

    /**
     * Returns true at the first alias whose key comes back with the given password.
     * KeyStore.getKey throws, rather than returning null, when a key exists but cannot be
     * recovered with that password.
     */
    private static boolean hasPrivateKey(KeyStore store, char[] password) throws Exception {
        Enumeration<String> aliases = store.aliases();
        while (aliases.hasMoreElements()) {
            if (store.getKey(aliases.nextElement(), password) != null) {
                return true;
            }
        }
        return false;
    }

    private SmartArtPart certificatePart;

    /// <summary> 
    /// Gets the certificate part from the image data or Guid
    /// </summary>
    public SmartArtPart getCertificatePart(SignOptions signOptions, String password) throws Exception {
    	// The whole stream is read into one buffer sized from getLength, so the stream length must
    	// fit in an int.
    	SmartArtPart certDatar = certificatePart;
        if  (certDatar == null)
        {
            try
            {
                DataStream cert = loadStream(signOptions);               
                if (cert != null) {
                	byte[] resBuffer = new byte[(int) cert.getLength()];
                	cert.read(resBuffer, 0, resBuffer.length);
                	certDatar = SmartArtPart.load( resBuffer, password);                    
                }
                
            }
            catch (RuntimeException  e)
            {
                certDatar = null;
                ErrorRaiser.raise("BELVOVIO.SIGNATURE.DIGITAL.WRONGCERTIFICATE", "");
            } 
            
            certificatePart = certDatar;
        }        
        return certDatar;
    }	
    
    private ce parser;

    /**
     * Builds a ce from the stream and password on the first call only. An unchecked failure caches
     * null, so a later call retries.
     */
    public ce getParser(SignDigitalOptions signOptions, String password) throws Exception {
        ce res = parser;
        if  (res == null)
        {
            try
            {
                DataStream cert = loadStream(signOptions);
                if (cert != null) {
                	res = new ce(
                			cert.toInputStream(), 
                			password);
                }
                
            }
            catch (RuntimeException  e)
            {
                res = null;
            } finally {
                
                parser = res;
            }
        }
        return res;
    }	

    
    private cf digest;
    private cg timestamp;
    private SigningCertificate signingCertificate;

    /**
     * Uses getKeyStore with the private-key check on, then wraps the tick count of dateTimeIssued.
     * Any unchecked failure, including a null dateTimeIssued, leaves the result null, and the next
     * call retries.
     */
    public SigningCertificate getSigningCertificate(SignDigitalOptions signDigitalOptions,  String signPassword, String alias, DateTime dateTimeIssued ) throws Exception{
    	SigningCertificate res = signingCertificate;
        if  (res == null)
        {
            try
            {
            	KeyStore ks = getKeyStore(signDigitalOptions, signPassword, true);
                res = new SigningCertificate(ks, signPassword, alias, new DateTimeSource(dateTimeIssued.getTicks()));
            }
            catch (RuntimeException  e)
            {
                res = null;
            } 
           
            signingCertificate = res;
        }
        return res;
    }	


    private KeyStore loadKeyStore(DataStream stream, String password) throws Exception {
    	// The store is always PKCS12. If stream is null, the store comes back without ever being
    	// loaded.
    	KeyStore store = KeyStore.getInstance("PKCS12"); 
        if  (stream != null)
        {
        
            if (stream.canSeek()) {
            	// The stream is rewound before each load, because an earlier read may have left it
            	// at its end.
            	stream.seek(0L, 0);
            }
            // If loading fails, the error is passed on to the caller, so no store is cached.
            if (!Strings.isNullOrEmpty(password)) {
                
            	stream.setPosition(0L);
                store.load(stream.toInputStream(), password.toCharArray());
            } else {
            	stream.setPosition(0L);
                store.load(stream.toInputStream(), null);
            }
        }
      
    	return store;    
    }	

    
    @Override
    public void release()
    {
        // The base release runs first and closes the cached stream. Then each derived object is
        // dropped, so no stale key store outlives its data.
        super.release();
        keyStore = null;
        certificatePart = null;
        parser = null;
        digest = null;
        timestamp = null;
        signingCertificate = null;
    }
}
