/*
 * Plain holder for an email's address, subject and body as strings; every field starts null and
 * setters store values as given without checks.
 */
package com.belvovio.signature.domain.extensions.serialization;

import com.belvovio.signature.utils.common.Public;

/**
 * Email class
 */
public class Email
{
    /**
     * Stored as passed in; nothing here checks that it is a well-formed address.
     */
    private String address;

    @Public
    public String getAddress()
    {
        return address;
    }

    @Public
    public void setAddress(String value)
    {
        address = value;
    }

    private String subject;

    @Public
    public String getSubject()
    {
        return subject;
    }

    @Public
    public void setSubject(String value)
    {
        subject = value;
    }

    private String body;

    @Public
    public String getBody()
    {
        return body;
    }

    @Public
    public void setBody(String value)
    {
        body = value;
    }

}
