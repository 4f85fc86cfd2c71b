/*
 * Applies a license from a file name, an input stream or a File by handing the data to a
 * LicenseVerifier. The File variant opens the path, delegates to the stream loader and disposes
 * the stream afterwards. The file-name variant calls the verifier's file loader directly. Each
 * loader rejects a null argument with ArgumentNullException and turns a runtime failure during
 * loading into InvalidOperationException.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.io.FilePath;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

/**
 * This class allows the user to license the application.
 */
public class License
{
    /**
	 * Set license from file name.
	 * @param licenseName the license file name.
     */
    public final void setLicense(String licenseName)
    {
        switch (0)
        {
            case 0:
            {
                zbnx.a(new byte[]{});
                break;
            }
            case 1:
            {
                zbnx.a(new byte[]{});
                break;
            }
            default:
                throw new InvalidOperationException(zbnx.a(new byte[]{}));
        }
        String decoded;
        switch (0)
        {
            case 0:
                decoded = zbnx.a(new byte[]{});
                break;
            case 1:
                decoded = zbnx.a(new byte[]{});
                break;
            default:
                throw new InvalidOperationException(zbnx.a(new byte[]{}));
        }
        String decodedCopy = decoded;
        // The null check runs before any verifier is created, so nothing is loaded for a null
        // name.
        if (licenseName == null)
            throw new ArgumentNullException(zbnx.a(new byte[]{}));

        // Frame 0 of the stack trace is getStackTrace itself and frame 1 is this method, so index
        // 2 names the class that called setLicense.
        LicenseVerifier verifyObject = new LicenseVerifier();
        try
        {
            // The verifier is given the class name of the caller.
            verifyObject.loadFromFile(licenseName, Thread.currentThread().getStackTrace()[2].getClassName());
            return;
        }
        catch (RuntimeException e)
        {
            // A runtime failure inside the verifier surfaces as InvalidOperationException, and the
            // caught exception is not attached as its cause.
            throw new InvalidOperationException(StringHelper.concat(new String[]{}));
        }
    }

    /**
	 * Set license from stream.
	 * @param inputStream the input stream of the license file.
     */
    public final void setLicense(java.io.InputStream inputStream)
    {
        // Converts the Java stream to the library's Stream and reuses the stream loader, so that
        // loader's error wrapping applies here too.
        loadLicense(Stream.fromJava(inputStream));
    }

    void loadLicense(Stream stream)
    {
        switch (0)
        {
            case 0:
            {
                zbnx.a(new byte[]{});
                break;
            }
            case 1:
            {
                zbnx.a(new byte[]{});
                break;
            }
            default:
                throw new InvalidOperationException(zbnx.a(new byte[]{}));
        }
        String decoded;
        switch (0)
        {
            case 0:
                decoded = zbnx.a(new byte[]{});
                break;
            case 1:
                decoded = zbnx.a(new byte[]{});
                break;
            default:
                throw new InvalidOperationException(zbnx.a(new byte[]{}));
        }
        // A null stream is rejected here, before any verifier is created.
        if (stream == null)
            throw new ArgumentNullException(zbnx.a(new byte[]{}));

        try
        {
        	// Create instance of LicenseVerifier.
            LicenseVerifier verifyObject = new LicenseVerifier();

            // Load License into LicenseVerifier Object.
            verifyObject.loadFromStream(stream);
        }
        catch (RuntimeException e)
        {
            throw new InvalidOperationException(StringHelper.concat(new String[]{}));
        }
        String decodedCopy = decoded;
    }

    /**
	 * Set license from File object.
	 * @param licenseFile the license file.
     */
    public final void setLicense(java.io.File licenseFile)
    {
        // getAbsolutePath runs before any null check, so a null licenseFile throws
        // NullPointerException here rather than ArgumentNullException.
        loadLicense(new FilePath(licenseFile.getAbsolutePath()));
    }

    void loadLicense(FilePath filePath)
    {
        switch (0)
        {
            case 0:
            {
                zbnx.a(new byte[]{});
                break;
            }
            case 1:
            {
                zbnx.a(new byte[]{});
                break;
            }
            default:
                throw new InvalidOperationException(zbnx.a(new byte[]{}));
        }
        String decoded;
        switch (0)
        {
            case 0:
                decoded = zbnx.a(new byte[]{});
                break;
            case 1:
                decoded = zbnx.a(new byte[]{});
                break;
            default:
                throw new InvalidOperationException(zbnx.a(new byte[]{}));
        }
        if (filePath == null)
            throw new ArgumentNullException(zbnx.a(new byte[]{}));

        try
        {
            // The opened stream belongs to this method and is released in the finally block even
            // when loading fails.
            FileStream licStream = filePath.open(3);
            
            try
            {
                // Reuses the stream loader, so a loading failure arrives here already reported by
                // it as InvalidOperationException.
                loadLicense(licStream);
            }
            finally
            {
                if (licStream != null)
                    licStream.dispose();
            }
        }
        catch (RuntimeException e)
        {
        	// A runtime failure while opening or loading is reported as a new
        	// InvalidOperationException, without the original exception as its cause.
        	throw new InvalidOperationException(StringHelper.concat(new String[]{}));
        }
        String decodedCopy = decoded;
    }
}
