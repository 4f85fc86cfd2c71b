/*
 * Plain holder for a postal address, with street, city, state, ZIP and country stored as strings
 * and no validation or formatting; VCard uses it for home and work addresses.
 */
package com.belvovio.signature.domain.extensions.serialization;

import com.belvovio.signature.utils.common.Public;

/**
 * Address class
 */
public class Address
{

    /**
     * Every field starts null, and each setter stores its value unchanged, including null or empty
     * strings.
     */
    private String street;

    @Public
    public String getStreet()
    {
        return street;
    }

    @Public
    public void setStreet(String value)
    {
        street = value;
    }

    private String city;

    @Public
    public String getCity()
    {
        return city;
    }

    @Public
    public void setCity(String value)
    {
        city = value;
    }

    private String state;

    @Public
    public String getState()
    {
        return state;
    }

    @Public
    public void setState(String value)
    {
        state = value;
    }

    private String zip;

    @Public
    public String getZIP()
    {
        return zip;
    }

    @Public
    public void setZIP(String value)
    {
        zip = value;
    }

    private String country;

    @Public
    public String getCountry()
    {
        return country;
    }

    @Public
    public void setCountry(String value)
    {
        country = value;
    }

}
