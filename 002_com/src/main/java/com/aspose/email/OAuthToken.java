/*
 * Holds a token string with a type code and an expiration instant. Public constructors take a
 * java.util.Date, convert it to the internal DateTime and hand off to the package constructor that
 * checks the token and stores the fields. getExpired compares the current time with the stored
 * instant, both converted to universal time.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.DateTime;

/** 
 Token and its expiration date.
 
*/
public class OAuthToken
{
    public OAuthToken(String token) {
        // A token given without a date gets type 1 and the maximum date, so getExpired stays false
        // in practice.
        this(token, 1, DateTime.MaxValue.Clone());
    }

    public OAuthToken(String token, java.util.Date expirationDate)
    {
        this(token, DateTime.fromJava(expirationDate));
    }

    OAuthToken(String token, DateTime expirationDate)
    {
        // Constructors that take only a date set the type to 0.
        this(token, 0, expirationDate.Clone());
    }

    public OAuthToken(String token, int tokenType, java.util.Date expirationDate) { this(token, tokenType, DateTime.fromJava(expirationDate)); }

    OAuthToken(String token, int tokenType, DateTime expirationDate)
    {
        // A null or empty token string is rejected before any field is set.
        if (StringHelper.isNullOrEmpty(token))
        {
            throw new AsposeArgumentException(zbnx.a(new byte[]{}));
        }

        this.tokenType = tokenType;
        this.token = token;
        expirationDate.CloneTo(this.expirationDate);
    }

    private final int tokenType;
    private final String token;
    private final DateTime expirationDate = new DateTime();

    public final int getTokenType() {
        return tokenType;
    }

    public final String getToken() {
        return token;
    }

    public final java.util.Date getExpirationDate() {
        return DateTime.toJava(getExpirationDateTime());
    }

    DateTime getExpirationDateTime() {
        return expirationDate;
    }

    public final boolean getExpired()
    {
        // The comparison is greater-than-or-equal, so the token counts as expired from the exact
        // expiration instant onward.
        return DateTime.op_GreaterThanOrEqual(DateTime.getNow().toUniversalTime(), getExpirationDateTime().toUniversalTime());
    }

    @Override
    public boolean equals(Object obj)
    {
        OAuthToken token = ObjectConverter.tryCast(obj, OAuthToken.class);
        if (token == null)
        {
            return false;
        }

        // Equality looks only at the token string and type and ignores the expiration.
        return StringHelper.equals(getToken(), token.getToken()) && this.getTokenType() == token.getTokenType();
    }

        @Override
    public int hashCode()
    {
        return this.toString().hashCode();
    }

    /** 
     Converts OAuthToken object to string.
     
     @return String representation of the OAuthToken object.
    */
    @Override
    public String toString()
    {
        return StringHelper.format(zbnx.a(new byte[]{}), new Object[]{ObjectConverter.formatInt(tokenType), token,
                ObjectConverter.formatDateTime(expirationDate)});
    }
}
