package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

/** <p>Represents error details.</p> */
public class ErrorDetails {
    /** 
     <p>Gets domain that identifies service</p>.
    */
    private String domain;

    public final String getDomain() {
        return domain;
    }

    public final void setDomain(String value) {
        domain = value;
    }

    /** 
     <p>Gets reason that causes the error</p>.
    */
    private String reason;

    public final String getReason() {
        return reason;
    }

    public final void setReason(String value) {
        reason = value;
    }

    public ErrorDetails() {
    }

    /** 
     <p>Initializes new instance of ErrorDetails class</p>.
     
     @param domain Get domain that identifies service.
     @param reason Get reason that causes the error.
    */
    public ErrorDetails(String domain, String reason) {
        this.domain = domain;
        this.reason = reason;
    }

    @Override
    public String toString() {
        return StringHelper.format(zbnx.a(new byte[]{}), new Object[]{domain, reason});
    }
}
