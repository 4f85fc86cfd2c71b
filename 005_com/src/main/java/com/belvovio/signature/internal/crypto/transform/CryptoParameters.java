package com.belvovio.signature.internal.crypto.transform;

import com.belvovio.signature.internal.core.port.runtime.impl.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.port.runtime.ms.System.ObjectHelper;
import java.util.Arrays;

/**
 * Holds the byte arrays of a set of cryptographic parameters.
 */
public class CryptoParameters extends ArrayEnumeratorBase {
    /// <summary>
    /// The key
    /// </summary>
    public byte[] key;
    /// <summary>
    /// The initialize vector
    /// </summary>
    public byte[] iv;
    /// <summary>
    /// The RGB key
    /// </summary>
    public byte[] rgbKey;
    /// <summary>
    /// The RGB IV
    /// </summary>
    public byte[] rgbIV;
    /// <summary>
    /// The salt
    /// </summary>
    public byte[] salt;
    /// <summary>
    /// The HMAC key
    /// </summary>
    public byte[] hmacKey;
    /// <summary>
    /// The padding
    /// </summary>
    public byte[] padding;
    /// <summary>
    /// The tag
    /// </summary>
    public byte[] tag;

    /**
     * Copies to.
     *
     * @param destination The destination.
     */
    public void copyTo(CryptoParameters destination)
    {
        // Assigns the array references, so the source and destination share the same arrays.
        destination.key = key;
        destination.iv = iv;
        destination.rgbKey = rgbKey;
        destination.rgbIV = rgbIV;
        destination.salt = salt;
        destination.hmacKey = hmacKey;
        destination.padding = padding;
        destination.tag = tag;
    }

    /**
     * Copies this instance.
     *
     */
    public CryptoParameters copy()
    {
        CryptoParameters destination = new CryptoParameters();

        copyTo(destination);
        return destination;
    }

    @Override
    public Object clone() {
        // Same shallow copy as Clone and copy.
        return copy();
    }    

    private boolean fieldsEqual(CryptoParameters other) {
		// Compares the same eight fields that hashCode combines.
		return ObjectHelper.objectEquals(other.key, key) &&
						ObjectHelper.objectEquals(other.iv, iv) &&
						ObjectHelper.objectEquals(other.rgbKey, rgbKey) &&
						ObjectHelper.objectEquals(other.rgbIV, rgbIV) &&
						ObjectHelper.objectEquals(other.salt, salt) &&
						ObjectHelper.objectEquals(other.hmacKey, hmacKey) &&
						ObjectHelper.objectEquals(other.padding, padding) &&
						ObjectHelper.objectEquals(other.tag, tag);
    }

    /**
     * Determines whether the specified object is equal to this instance.
     *
     * @param obj The object to compare with the current object.
     * @return <b>true</b> if the specified <b>obj</b> is equal to this instance; otherwise, <b>false</b>.
     */
    @Override
	public boolean equals( Object obj )
    {
        // Checked only when assertions are enabled. Otherwise a null argument returns false below.
        assert obj != null;

        if ( ObjectHelper.referenceEquals( null, obj ) )
        {
            return false;
        }
        if ( ObjectHelper.referenceEquals( this, obj ) )
        {
            return true;
        }
        if ( !( obj instanceof CryptoParameters ) )
        {
            return false;
        }
        return fieldsEqual( ( CryptoParameters ) obj );
    }

    /**
     * Returns a hash code for this instance.
     *
     * @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
     */
    @Override
	public int hashCode()
    {
        // A null field contributes 0. The 31-multiplier chain makes the field order part of the
        // hash, so it must match the order used in equals.
        int result = ( key != null ? Arrays.hashCode( key ) : 0 );
        result = 31 * result + ( iv != null ? Arrays.hashCode( iv ) : 0 );
        result = 31 * result + ( rgbKey != null ? Arrays.hashCode( rgbKey ) : 0 );
        result = 31 * result + ( rgbIV != null ? Arrays.hashCode( rgbIV ) : 0 );
        result = 31 * result + ( salt != null ? Arrays.hashCode( salt ) : 0 );
        result = 31 * result + ( hmacKey != null ? Arrays.hashCode( hmacKey ) : 0 );
        result = 31 * result + ( padding != null ? Arrays.hashCode( padding ) : 0 );
        result = 31 * result + ( tag != null ? Arrays.hashCode( tag ) : 0 );

        return result;
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
