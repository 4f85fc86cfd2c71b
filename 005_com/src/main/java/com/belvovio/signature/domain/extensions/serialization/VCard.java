/*
 * Holds contact-card data: name parts, initials, company, job title, home and work addresses,
 * phones, email, URL and birth date, plus a version string. Every public field pairs a getter with
 * a setter that stores the value unchanged. All fields start null except version, which the
 * constructor sets. Addresses are Address objects held by reference, so changing one after passing
 * it in changes the card as well.
 */
package com.belvovio.signature.domain.extensions.serialization;

import com.belvovio.signature.utils.common.Public;

import java.util.Date;

/**
 * VCard class
 */
public class VCard
{

    private String firstName;

    @Public
    public String getFirstName()
    {
        return firstName;
    }

    @Public
    public void setFirstName(String value)
    {
        firstName = value;
    }

    private String middleName;

    @Public
    public String getMidddleName()
    {

        return middleName;
    }

    @Public
    public void setMidddleName(String value)
    {
        middleName = value;
    }

    private String lastName;

    @Public
    public String getLastName()
    {
        return lastName;
    }

    @Public
    public void setLastName(String value)
    {
        lastName = value;
    }

    private String initials;

    @Public
    public String getInitials()
    {
        return initials;
    }

    @Public
    public void setInitials(String value)
    {
        initials = value;
    }

    private String company;

    @Public
    public String getCompany()
    {
        return company;
    }

    @Public
    public void setCompany(String value)
    {
        company = value;
    }

    private String jobTitle;

    @Public
    public String getJobTitle()
    {
        return jobTitle;
    }

    @Public
    public void setJobTitle(String value)
    {
        jobTitle = value;
    }

    /**
     * The card keeps the given Address instance rather than a copy, so later edits to that object
     * show through getHomeAddress.
     */
    private Address homeAddress;

    @Public
    public Address getHomeAddress()
    {
        return homeAddress;
    }

    @Public
    public void setHomeAddress(Address value)
    {
        homeAddress = value;
    }

    private Address workAddress;

    @Public
    public Address getWorkAddress()
    {
        return workAddress;
    }

    @Public
    public void setWorkAddress(Address value)
    {
        workAddress = value;
    }

    private String homePhone;

    @Public
    public String getHomePhone()
    {
        return homePhone;
    }

    @Public
    public void setHomePhone(String value)
    {
        homePhone = value;
    }

    private String workPhone;

    @Public
    public String getWorkPhone()
    {
        return workPhone;
    }

    @Public
    public void setWorkPhone(String value)
    {
        workPhone = value;
    }

    /**
     * A plain string, unlike the separate Email holder, with no format check.
     */
    private String email;

    @Public
    public String getEmail()
    {
        return email;
    }

    @Public
    public void setEmail(String value)
    {
        email = value;
    }

    private String url;

    @Public
    public String getUrl()
    {
        return url;
    }

    @Public
    public void setUrl(String value)
    {
        url = value;
    }

    /**
     * Holds the caller's Date object itself; Date is mutable, so changing it later changes the
     * stored birth date.
     */
    private Date birthDay;

    @Public
    public Date getBirthDay()
    {
        return birthDay;
    }

    @Public
    public void setBirthDay(Date value)
    {
        birthDay = value;
    }

    /**
     * Only package code can change the version; public callers can read it but not set it.
     */
    private String version;

    public String getVersion()
    {
        return version;
    }

    void setVersion(String value)
    {
        version = value;
    }

    @Public
    public VCard()
    {
        // Every new card starts at version "3.0" and keeps it unless package code calls
        // setVersion.
        setVersion("3.0");
    }

}
