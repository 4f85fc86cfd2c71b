/*
 * Identifies the format of a byte array by running a general detector and then an MP4-specific
 * one. It keeps the MIME type and extension of the first detector that matches. All the work
 * happens in the constructor, and the getters only read what it stored.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

/**
 * 
 *         Runs two detectors over the given bytes and keeps the result of the first one that matches
 */
public class SignatureParser
{
    //region Members

    private final byte[] data;
    private String name;
    private String value;
    private boolean valid;

    //endregion
    //region Helpers

    private boolean tryParseHeader(String[] name, String[] value)
    {
        // Clearing the outputs first means that a failed detection leaves both of them null.
        name[0] = value[0] = null;

        FormatDetector detector = new FormatDetector(this.data);
        boolean result = detector.matches();
        if (result)
        {
            name[0] = detector.getMimeType();
            value[0] = detector.getExtension();
        }
        return result;
    }

    private boolean tryParseFallback(String[] name, String[] value)
    {
        name[0] = value[0] = null;

        Mp4Detector detector = new Mp4Detector(this.data);
        boolean result = detector.isMp4();
        if (result)
        {
            name[0] = detector.getMimeType();
            value[0] = detector.getExtension();
        }
        return result;
    }

    //endregion
    //region Constructor

    public SignatureParser(byte[] data)
    {
        // If neither detector matches, valid stays false and both strings stay null.
        this.data = data;
        // try the first detector
        {
			// Single-element arrays serve as out parameters for the helper methods.
			String[] nameV = new String[]{ this.name };
			String[] valueV = new String[]{ this.value };
			boolean tryParseHeaderV = this.tryParseHeader( nameV, valueV );
			this.name = nameV[0];
			this.value = valueV[0];
			if( tryParseHeaderV )
                this.valid = true;
            else
            {
                // try the fallback detector
				nameV = new String[]{ this.name };
				// A failed first attempt has already reset name and value to null, so the fallback
				// starts from null values.
				valueV = new String[]{ this.value };
				boolean tryParseFallbackV = this.tryParseFallback( nameV, valueV );
				this.name = nameV[0];
				this.value = valueV[0];
				if( tryParseFallbackV )
                    this.valid = true;
            }
        }
    }

    public final boolean isValid()
    {
        return this.valid;
    }

    public final String getName()
    {
        // The MIME type of the matching detector, or null.
        return this.name;
    }

    public final String getValue()
    {
        // The extension of the matching detector, or null.
        return this.value;
    }

    //endregion
}
