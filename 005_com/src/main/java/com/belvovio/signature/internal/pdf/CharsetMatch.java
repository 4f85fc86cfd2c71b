/*
 * Holds one probe's verdict, a confidence score together with the charset name and language, and
 * orders verdicts by confidence alone.
 */
package com.belvovio.signature.internal.pdf;

/**
 * Charset match.
 *
 */
public final class CharsetMatch implements Comparable
{
    private int confidence;
    private String name;
    private String language;

    /**
     * Gets the charset detected.
     */
    public final String getName()
    {
        return this.name;
    }

    /**
     * Gets the language detected.
     */
    public final String getLanguage()
    {
        return this.language;
    }

    /**
     * Confidence comparison.
     *
     * @param obj The charset match object.
     */
    public final int compareConfidence(CharsetMatch obj)
    {
        // Returns 1, -1 or 0 from comparing the two confidence values; a null argument is
        // rejected.
        if (null == obj)
        {
            throw new IllegalArgumentException("object is not a CharsetMatch");
        }
        else
        {
            int _int = 0;
            if (this.confidence > obj.confidence)
            {
                _int = 1;
            }
            else
            {
                if (this.confidence < obj.confidence)
                {
                    _int = -1;
                }
            }

            return _int;
        }
    }

    /**
     * The name and language are copied from the probe that produced the match.
     */
    CharsetMatch(EncodingDetector ptr, CharsetProbe cp, int confidence)
    {
        this.confidence = confidence;
        ptr.getData();
        ptr.getDataLength();
        this.name = cp.getName();
        this.language = cp.getLanguage();
    }

    CharsetMatch(EncodingDetector ptr, int confidence, String name, String value)
    {
        this.confidence = confidence;
        ptr.getData();
        ptr.getDataLength();
        this.name = name;
        this.language = value;
    }

    @Override
    public final int compareTo(Object obj)
    {
        // A null argument is passed through and then rejected by compareConfidence; an object of
        // another type fails the cast with a ClassCastException.
        return compareConfidence((CharsetMatch) ((obj instanceof Object) ? obj : null));
    }
}
