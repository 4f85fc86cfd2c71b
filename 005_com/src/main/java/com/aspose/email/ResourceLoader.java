/*
 * Loads named resources relative to this class and reads each one fully into a byte array; the two
 * resource names are decrypted when the class is initialized.
 */
package com.aspose.email;

class ResourceLoader
{
    public static final String resourceNameA =
        StringDecryptor.decrypt(new byte[]{});
    public static final String resourceNameB =
        StringDecryptor.decrypt(new byte[]{});

    public static com.aspose.email.filestream.BaseStream loadResource(String name)
    {
        return com.aspose.email.internal.reflection.ResourceLoader.getInstance()
            .loadResource(com.aspose.email.internal.runtime.Operators.typeOf(ResourceLoader.class), name);
    }

    public static byte[] loadResourceBytes(String name)
    {
        byte[] ans;
        // The whole stream is read in one call whose size comes from getLength, so the stream must
        // report its length.
        com.aspose.email.filestream.BaseStream ms = loadResource(name);
        com.aspose.email.internal.textio.FillFormat r =
            new com.aspose.email.internal.textio.FillFormat(ms);

        try
        {
            ans = r.readBytes(com.aspose.email.internal.runtime.Operators.convert((long)ms.getLength(), 11));
        }
        finally
        {
            // Disposing in finally releases the reader even when readBytes throws.
            if (r != null)
            {
                r.dispose();
            }
        }
        
        return ans;
    }
}
