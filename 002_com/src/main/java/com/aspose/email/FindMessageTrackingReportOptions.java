/*
 * Holds search criteria for message tracking reports as mutable properties. Scope and domain are
 * required: the constructor routes both through their setters, which reject null or empty strings
 * with AsposeArgumentException, so every constructed instance holds non-empty values for both. The
 * two date bounds are DateTime objects created with the instance. Public accessors convert them to
 * and from java.util.Date on each call, while package-level Internal variants work on DateTime
 * directly. All other properties are plain fields without checks and stay null until set.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.DateTime;

import java.util.Date;

/**
*  Options for the reports to be found.
*/
public final class FindMessageTrackingReportOptions
{
    private String scope;
    private String domain;
    private MailAddress sender;
    private MailAddress recipient;
    private String subject;
    /**
     * Created once here; the setters call CloneTo on the incoming value with this object as the
     * target instead of reassigning the field, so it is never null, and an unset bound keeps the
     * default DateTime.
     */
    private DateTime startDateTime = new DateTime();
    private DateTime endDateTime = new DateTime();
    private String messageId;
    private MailAddress federatedDeliveryMailbox;
    private String diagnosticsLevel;

    /**
    *  FindMessageTrackingReportOptions constructor.
    *  
    *  @param scope AD object
    *  @param domain Name of the domain.
    */
    public FindMessageTrackingReportOptions(String scope, String domain)
    {
        // Going through the setters applies the null-or-empty check at construction too; scope is
        // checked first, so if both arguments are empty the scope error is the one thrown.
        setScope(scope);
        setDomain(domain);
    }

    /**
    *  AD object.
    */
    public final String getScope()
    {
        return scope;
    }

    public final void setScope(String value)
    {
        if (StringHelper.isNullOrEmpty(value))
        {
            throw new AsposeArgumentException(zbnx.a(new byte[]{}));
        }

        scope = value;
    }

    /**
    *  Name of the domain.
    */
    public final String getDomain()
    {
        return domain;
    }

    public final void setDomain(String value)
    {
        if (StringHelper.isNullOrEmpty(value))
        {
            throw new AsposeArgumentException(zbnx.a(new byte[]{}));
        }

        domain = value;
    }

    /**
    *  Sender address.
    */
    public final MailAddress getSender()
    {
        return sender;
    }

    public final void setSender(MailAddress value)
    {
        sender = value;
    }

    /**
    *  Recipient address.
    */
    public final MailAddress getRecipient()
    {
        return recipient;
    }

    public final void setRecipient(MailAddress value)
    {
        recipient = value;
    }

    /**
    *  Message subject.
    */
    public final String getSubject()
    {
        return subject;
    }

    public final void setSubject(String value)
    {
        subject = value;
    }

    /**
    *  Beginning of a period of search.
    */
    public final Date getStartDateTime()
    {
        // The conversion from the stored DateTime to Date happens on every call rather than being
        // cached.
        return DateTime.toJava(getStartDateTimeInternal());
    }

    DateTime getStartDateTimeInternal()
    {
        // Returns the stored DateTime instance itself, with no conversion.
        return startDateTime;
    }

    public final void setStartDateTime(Date value)
    {
        setStartDateTimeInternal(DateTime.fromJava(value));
    }

    void setStartDateTimeInternal(DateTime value)
    {
        // The field keeps its object and the new value is applied through CloneTo; a null DateTime
        // argument throws NullPointerException here.
        value.CloneTo(startDateTime);
    }

    /**
    *  End of a period of search.
    */
    public final Date getEndDateTime()
    {
        return DateTime.toJava(getEndDateTimeInternal());
    }

    DateTime getEndDateTimeInternal()
    {
        return endDateTime;
    }

    public final void setEndDateTime(Date value)
    {
        setEndDateTimeInternal(DateTime.fromJava(value));
    }

    void setEndDateTimeInternal(DateTime value)
    {
        // Same rule as the start bound: the end field object is never replaced, only given the new
        // value through CloneTo.
        value.CloneTo(endDateTime);
    }

    /**
    *  Message identificator.
    */
    public final String getMessageId()
    {
        return messageId;
    }

    public final void setMessageId(String value)
    {
        messageId = value;
    }

    /**
    *  Mailbox of the federated delivery.
    */
    public final MailAddress getFederatedDeliveryMailbox()
    {
        return federatedDeliveryMailbox;
    }

    public final void setFederatedDeliveryMailbox(MailAddress value)
    {
        federatedDeliveryMailbox = value;
    }

    /**
    *  Level of diagnostics.
    */
    public final String getDiagnosticsLevel()
    {
        return diagnosticsLevel;
    }

    public final void setDiagnosticsLevel(String value)
    {
        diagnosticsLevel = value;
    }
}
