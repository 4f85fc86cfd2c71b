/*
 * Finds a license resource on the class path, derives key and permutation state from it, then
 * reads it again, runs it through an AES CryptoStream and hands the result as text to
 * AsposeLicenses.applyLicenses. validateLicense and setLicense both store the given License2 as
 * the current one first, because applyLicense reads its version through License2.getCurrent().
 * validateLicense applies only after DocumentLoader leaves LicenseStatus at Licensed, while
 * setLicense applies directly. The resource lookup appears twice because the first pass reads and
 * disposes its stream.
 */
package com.belvovio.signature.internal.core.common.foundation.license;

import com.belvovio.signature.internal.license.aspose.AsposeLicenses;
import com.belvovio.signature.internal.aspose.helpers.DocumentLoader;
import com.belvovio.signature.internal.aspose.helpers.LicenseState;
import com.belvovio.signature.internal.aspose.helpers.LicenseStatus;
import com.belvovio.signature.internal.cipher.custom.CipherState;
import com.belvovio.signature.internal.cipher.custom.KeyGenerator;
import com.belvovio.signature.internal.core.common.foundation.license.custom.KeyMaterial;
import com.belvovio.signature.internal.cipher.custom.PermutationSelector;
import com.belvovio.signature.internal.core.vendor.ms.lang.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.DateTime;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.vendor.ms.system.globalization.CultureInfo2;
import com.belvovio.signature.internal.core.vendor.ms.system.io.DataStream;
import com.belvovio.signature.internal.core.vendor.ms.system.io.DisposableStream;
import com.belvovio.signature.internal.reflection2.MsAssembly;
import com.belvovio.signature.internal.core.vendor.ms.system.security.cryptography.AesCipher;
import com.belvovio.signature.internal.core.vendor.ms.system.security.cryptography.CryptoStream;
import com.belvovio.signature.internal.core.vendor.ms.system.security.cryptography.KeyDerivation;
import com.belvovio.signature.internal.core.vendor.ms.system.text.Encodings;
import com.belvovio.signature.internal.core.vendor.ms.system.text.TextBuilder;
import com.belvovio.signature.utils.Logger2;
import com.belvovio.signature.utils.common.StreamUtils;
import com.belvovio.signature.utils.io.streams.LicenseStream;

import java.io.InputStream;

public class ProductLicense
{

	private static final byte[] password = "PASSWORD_PLACEHOLDER".getBytes();
	
	private static final byte[] cipherKey = new byte[16];
	
	/**
	 * Works in two passes over the same resource: the first feeds decodeLicenseText, CipherState
	 * and PermutationSelector, and the second produces the bytes applied to the bundled libraries.
	 * Any exception inside the outer try is printed and swallowed, so the method returns normally
	 * even when nothing was applied.
	 */
	public void applyLicense() throws Exception
	{
		MsAssembly assembly = MsAssembly.getInstance();
		// Candidate resource paths, tried in array order; the first one the class loader finds is
		// used.
		byte[][] possibleLicensePaths = {
   	    		new byte[] { (byte)'c', (byte)'o', (byte)'m', (byte)'/', (byte)'g', (byte)'r', (byte)'o', (byte)'u', (byte)'p', 
   	    			(byte)'d', (byte)'o', (byte)'c', (byte)'s', (byte)'/', (byte)'c', (byte)'o', (byte)'m', (byte)'p', (byte)'a', 
   	    			(byte)'r', (byte)'i', (byte)'s', (byte)'o', (byte)'n', (byte)'/', (byte)'i', (byte)'n', (byte)'t', (byte)'e', 
   	    			(byte)'r', (byte)'n', (byte)'a', (byte)'l', (byte)'/', (byte)'c', (byte)'/', (byte)'g', (byte)'/', (byte)'f', 
   	    			(byte)'/', (byte)'l', (byte)'/', (byte)'l', (byte)'.', (byte)'c', (byte)'l', (byte)'a', (byte)'z', (byte)'z' },
   	    		new byte[] { (byte)'c', (byte)'o', (byte)'m', (byte)'/', (byte)'g', (byte)'r', (byte)'o', (byte)'u', (byte)'p', 
   	    			(byte)'d', (byte)'o', (byte)'c', (byte)'s', (byte)'/', (byte)'a', (byte)'n', (byte)'n', (byte)'o', (byte)'t', 
   	    			(byte)'a', (byte)'t', (byte)'i', (byte)'o', (byte)'n', (byte)'/', (byte)'i', (byte)'n', (byte)'t', (byte)'e', 
   	    			(byte)'r', (byte)'n', (byte)'a', (byte)'l', (byte)'/', (byte)'c', (byte)'/', (byte)'g', (byte)'/', (byte)'f', 
   	    			(byte)'/', (byte)'l', (byte)'/', (byte)'l', (byte)'.', (byte)'c', (byte)'l', (byte)'a', (byte)'z', (byte)'z' },
   	    		new byte[] { (byte)'c', (byte)'o', (byte)'m', (byte)'/', (byte)'g', (byte)'r', (byte)'o', (byte)'u', (byte)'p',
   	    			(byte)'d', (byte)'o', (byte)'c', (byte)'s', (byte)'/', (byte)'v', (byte)'i', (byte)'e', (byte)'w', (byte)'e',
   	    			(byte)'r', (byte)'/', (byte)'i', (byte)'n', (byte)'t', (byte)'e', (byte)'r', (byte)'n', (byte)'a', (byte)'l',
   	    			(byte)'/', (byte)'c', (byte)'/', (byte)'g', (byte)'/', (byte)'f', (byte)'/', (byte)'l', (byte)'/', (byte)'l',
   	    			(byte)'.', (byte)'c', (byte)'l', (byte)'a', (byte)'z', (byte)'z' },
   	    		new byte[] { (byte)'c', (byte)'o', (byte)'m', (byte)'/', (byte)'g', (byte)'r', (byte)'o', (byte)'u', (byte)'p',
   	    			(byte)'d', (byte)'o', (byte)'c', (byte)'s', (byte)'/', (byte)'c', (byte)'o', (byte)'n', (byte)'v', (byte)'e',
   	    			(byte)'r', (byte)'s', (byte)'i', (byte)'o', (byte)'n', (byte)'/', (byte)'i', (byte)'n', (byte)'t', (byte)'e',
   	    			(byte)'r', (byte)'n', (byte)'a', (byte)'l', (byte)'/', (byte)'c', (byte)'/', (byte)'g', (byte)'/', (byte)'f',
   	    			(byte)'/', (byte)'l', (byte)'/', (byte)'l', (byte)'.', (byte)'c', (byte)'l', (byte)'a', (byte)'z', (byte)'z' },
   	    		new byte[] { (byte)'c', (byte)'o', (byte)'m', (byte)'/', (byte)'g', (byte)'r', (byte)'o', (byte)'u', (byte)'p',
					(byte)'d', (byte)'o', (byte)'c', (byte)'s', (byte)'/', (byte)'s', (byte)'i', (byte)'g', (byte)'n', (byte)'a',
					(byte)'t', (byte)'u', (byte)'r', (byte)'e', (byte)'/', (byte)'i', (byte)'n', (byte)'t', (byte)'e',
					(byte)'r', (byte)'n', (byte)'a', (byte)'l', (byte)'/', (byte)'c', (byte)'/', (byte)'g', (byte)'/', (byte)'f',
					(byte)'/', (byte)'l', (byte)'/', (byte)'l', (byte)'.', (byte)'c', (byte)'l', (byte)'a', (byte)'z', (byte)'z' }
   	    };
		// Fallback path read through MsAssembly when no candidate above is found by the class
		// loader.
		byte[] defaultPossiblePath = new byte[] { (byte)'c', (byte)'o', (byte)'m', (byte)'/', (byte)'g', (byte)'r', (byte)'o', 
			(byte)'u', (byte)'p', (byte)'d', (byte)'o', (byte)'c', (byte)'s', (byte)'/', (byte)'f', (byte)'o', (byte)'u', 
			(byte)'n', (byte)'d', (byte)'a', (byte)'t', (byte)'i', (byte)'o', (byte)'n', (byte)'/', (byte)'l', (byte)'i', 
			(byte)'c', (byte)'e', (byte)'n', (byte)'s', (byte)'e', (byte)'/', (byte)'l', (byte)'.', (byte)'c', (byte)'l', 
			(byte)'a', (byte)'z', (byte)'z' };
		try
		{
			DataStream resource = null;
			LicenseStream licenseStream = null;
			// The loop stops as soon as resource is non-null, so later paths are not opened once
			// an earlier one exists.
			for(int i = 0; resource == null && i < possibleLicensePaths.length; i++)
			{
				InputStream st = DocumentLoader.class.getClassLoader().getResourceAsStream(new String(possibleLicensePaths[i]));
				if(st != null)
				{
					resource = new LicenseStream(st);
				}
			}
			if(resource == null)
			{
				resource = assembly.getResource(new String(defaultPossiblePath));
			}
			licenseStream = new LicenseStream(resource);
			try
			{
				// Reads licenseStream to its end and XOR-decodes it into the password later given
				// to PermutationSelector.
				String licensePassword = decodeLicenseText(licenseStream);
				// Needs a current License2 whose getVersion() parses as yyyy.MM.dd under the
				// invariant culture; a null current license or an unparsable version throws and
				// lands in the outer catch.
				DateTime licDate = DateTime.parse(License2.getCurrent().getVersion(), "yyyy.MM.dd", CultureInfo2.getInvariant()).toDateTime();
				// enabled is true when now plus 30 days is still before the version date; for
				// example a version date 45 days ahead gives true and one 10 days ahead gives
				// false.
				boolean enabled = DateTime.isBefore(DateTime.now().addDays(30.0), licDate);
				// Reads from resource, the stream that licenseStream wraps, after
				// decodeLicenseText has already read licenseStream.
				byte[] buffer = StreamUtils.readBytes(resource);
				CipherState cipherState = new CipherState(buffer, enabled);
				// Resets the state at its own current offset with the same flag before the length
				// is computed from buffer.
				cipherState.reset(cipherState.getOffset(), enabled);
				int checksum = cipherState.computeLength(buffer);
				PermutationSelector permutation = new PermutationSelector(cipherState, licensePassword);
				// One key slot per buffer byte, so an empty resource gives an empty array.
				int[] keys = new int[buffer.length];
				// An even checksum fills keys from index 0 upward and an odd one from the last
				// index downward; for example checksum 7 with a 3-byte buffer fills indexes 2, 1,
				// 0.
				if (checksum % 2 == 0)
				{
					for (int index = 0; index < buffer.length; index++)
					{
	                    keys[index] = TypeConverter.castToInt32(buffer[index], 6);
	                }
				}
				else
				{
					for (int index = buffer.length - 1; index >= 0; index--)
					{
	                    keys[index] = TypeConverter.castToInt32(buffer[index], 6);
	                }
				}
				// Hands the checksum and the per-byte keys to the selector built from cipherState
				// and the decoded password.
				permutation.selectPermutation(checksum, keys);
				licenseStream.close();
			}
			finally
			{
				// dispose runs even if a step above throws; on the normal path it follows close.
				licenseStream.dispose();
			}
			// The first pass consumed its stream, so the lookup is repeated from the start to get
			// a fresh stream over the same resource.
			resource = null;
			for(int i = 0; resource == null && i < possibleLicensePaths.length; i++)
			{
				InputStream st = DocumentLoader.class.getClassLoader().getResourceAsStream(new String(possibleLicensePaths[i]));
				if(st != null)
				{
					resource = new LicenseStream(st);
				}
			}
			if(resource == null)
			{
				resource = assembly.getResource(new String(defaultPossiblePath));
			}
			licenseStream = new LicenseStream(resource);
			byte[] unencryptedBytes = null;
			try
			{
				// Reads the whole stream and passes it through decryptBytes; close runs in finally
				// whether or not that throws.
				unencryptedBytes = readEncryptedBytes(licenseStream);
			}
			finally
			{
				licenseStream.close();
			}
			// Turns the transformed bytes into text with the default encoding; toLicenseStream
			// converts that text back to bytes with the same encoding.
			licenseStream = toLicenseStream(Encodings.getDefault().getString(unencryptedBytes));
			try
			{
				AsposeLicenses.applyLicenses(licenseStream);
			}
			catch (Exception e)
			{
				System.out.println("AsposeProductsSet.applyLicense()" + e.getMessage());
			}
			finally
			{
				licenseStream.dispose();
			}
		}
		catch (Exception ex)
		{
			// Swallowed, so callers cannot tell from a normal return whether any license was
			// applied.
			System.out.println("AsposeProductsSet.applyLicense()" + ex.getMessage());
		}
	}

	/**
	 * Applies without validating any stream; the license is stored first because applyLicense
	 * reads its version.
	 */
	public void setLicense(License2 license) throws Exception
	{
		License2.setCurrent(license);
		applyLicense();
	}

	// Decryptor for the license
	public static byte[] readEncryptedBytes(LicenseStream licenseStream)
	{
		// Reads licenseStream to its end so the whole buffer is transformed in one call.
		byte[] unencryptedBytes = StreamUtils.readBytes(licenseStream);
		byte[] b =  decryptBytes(unencryptedBytes);
		return b;
	}
	
    /**
     * Builds an AES cipher from key material produced by KeyGenerator.generateDefault(), writes
     * bytes through a CryptoStream over an in-memory stream and returns what was written there;
     * the cipher is disposed in finally on every path.
     */
    public static byte[] decryptBytes(byte[] bytes)
    {      
        AesCipher alg = AesCipher.create();
        try
        {
            KeyMaterial keyMaterial;
			keyMaterial = KeyGenerator.generateDefault();
		
            KeyDerivation mAlgoKeyString = new KeyDerivation(keyMaterial.getKey(), keyMaterial.getSalt());
            // The key takes 32 bytes and the IV 16 bytes from the same KeyDerivation, key first.
            alg.setKey(mAlgoKeyString.getBytes(256 / 8)); //256 bits
            alg.setIV(mAlgoKeyString.getBytes(128 / 8));  //128 bits
            DisposableStream enc = new DisposableStream();
            CryptoStream cs = new CryptoStream(enc, alg.createEncryptor(), 1);
            cs.write(bytes,0, bytes.length);
            // Closing the CryptoStream flushes its final block, so enc is read only after this
            // call.
            cs.close();
            return enc.toArray();
        }
        finally
        {
            if (alg != null) alg.dispose();
        }

    }
	
	/**
	 * Converts each byte with TypeConverter.castToInt32, XORs it with sharedKey and appends the
	 * result as a char, giving one char per input byte; an empty stream gives an empty string.
	 */
	private String decodeLicenseText(LicenseStream licenseStream)
	{
        int sharedKey = 94;
        byte[] unencryptedBytes = StreamUtils.readBytes(licenseStream);
        TextBuilder licenseKey = new TextBuilder();
		for (int ii = 0; ii < unencryptedBytes.length; ii++)
		{
			int lowNibble = TypeConverter.castToInt32(unencryptedBytes[ii], 6);
			licenseKey.append((char)(lowNibble ^ sharedKey));
		}
		return licenseKey.toString();
	}
	
	private LicenseStream toLicenseStream(String value)
	{
		// A null value becomes an empty string, giving an empty stream instead of a
		// NullPointerException.
		String st = value != null ? value : Strings.Empty;
		return new LicenseStream(new DisposableStream(Encodings.getDefault().getBytes(st)));
	}
	
	/**
	 * Stores the license as current, loads the stream through DocumentLoader with two resource
	 * names, and returns true only when LicenseStatus then reports Licensed, in which case the
	 * embedded licenses are applied as well; null input or any exception gives false.
	 */
	public boolean validateLicense(LicenseStream licenseStream, License2 license)
	{
		License2.setCurrent(license);

		DocumentLoader helper = new DocumentLoader();
		try
		{
			if(licenseStream == null)
			{
				return false;
			}
			// Rewinds to the start so a stream that was read before is loaded from its first byte.
			licenseStream.seek(0L, 0);
			helper.load(licenseStream, "gb.clazz", "cb.clazz");
			// LicenseStatus is read statically, so the result reflects whatever state the load
			// call left there.
			boolean res = LicenseStatus.getStatus() == LicenseState.Licensed;
			if (res)
			{
				applyLicense();
			}
			return res;
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			Logger2.getLogger(ProductLicense.class).debug("BelvoVioLicense#setLicense", e);
			return false;
		}

	}

}
