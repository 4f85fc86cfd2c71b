/*
 * Creates, stores and loads a triple-DES secret key and encrypts in-memory byte streams with it.
 * generateKey writes the raw key bytes to the path held by the KEY property. readKey rebuilds a
 * SecretKey from such a file. encrypt pushes every input byte through a cipher into the given
 * output. main only runs generateKey, so a key file must exist before readKey can succeed.
 */
package za.co.cybevan.easypackager.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import za.co.cybevan.easypackager.resources.ResourceReader;

public class FileEncryptor {

    public void generateKey() throws NoSuchAlgorithmException, InvalidKeySpecException, IOException {
        try {
            // This is a probe. If no DESede cipher can be obtained, only the crypto.policy
            // security property is set before key generation continues.
            Cipher.getInstance("DESede");
        } catch (Exception e) {
            System.err.println("Installing JCE provider.");
            Security.setProperty("crypto.policy", "unlimited");
        }
        KeyGenerator keygen = KeyGenerator.getInstance("DESede");
        SecretKey key = keygen.generateKey();
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        // Going through a DESedeKeySpec yields the key as its raw bytes (24 for triple DES), which
        // is the form readKey expects to load back.
        DESedeKeySpec keySpec = (DESedeKeySpec) keyFactory.getKeySpec(key, DESedeKeySpec.class);
        byte raw[] = keySpec.getKey();

        // FileOutputStream truncates any existing file, so running this replaces the stored key.
        // Data encrypted with the old key can then no longer be matched to it.
        File f = new File(ResourceReader.getPropertyByKey("KEY"));
        FileOutputStream out = new FileOutputStream(f);
        out.write(raw);
        out.close();
    }

    /**
     * Copy bytes from an InputStream to an OutputStream, and encrypt
     * the contents of the input stream.
     */
    public static ByteArrayOutputStream encrypt(SecretKey key, ByteArrayInputStream in, ByteArrayOutputStream out) throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, IOException {
        // The transformation names no mode or padding, so the provider's defaults apply, and
        // decryption must use the same ones.
        Cipher cipher = Cipher.getInstance("DESede");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        CipherOutputStream cos = new CipherOutputStream(out, cipher);


        ////write read file to tmp stream
        byte[] buffer = new byte[2048];
        int bytesRead;


        while ((bytesRead = in.read(buffer)) != -1) {
            cos.write(buffer, 0, bytesRead);

        }
        // Closing the CipherOutputStream finishes the cipher and writes the final padded block.
        // Without it the output would be missing its last bytes. It also closes out, which for a
        // ByteArrayOutputStream leaves its contents readable.
        cos.close();
        // Don't use this stream any more
        Arrays.fill(buffer, (byte) 0); // clear buffer
        return out;
    }


    //read secret key from external location

    public static SecretKey readKey(File f) throws IOException, NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException {

        // Read the raw key bytes  from the key file
        DataInputStream in = new DataInputStream(Files.newInputStream(f.toPath()));
        // The whole file is read. DESedeKeySpec uses the first 24 bytes and rejects a file shorter
        // than that with InvalidKeyException.
        byte[] rawkey = new byte[(int) f.length()];
        in.readFully(rawkey);
        in.close();


        // Turn the raw bytes into a key object
        DESedeKeySpec keyspec = new DESedeKeySpec(rawkey);
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DESede");
        return keyfactory.generateSecret(keyspec);
    }

    /**
     * Generate random secret key and write to disk
     *
     * @param args
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws IOException
     */
    public static void main(String[] args) throws NoSuchAlgorithmException, InvalidKeySpecException, IOException {
        new FileEncryptor().generateKey();
    }


}
