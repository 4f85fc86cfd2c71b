package com.aspose.email;

import com.aspose.email.internal.system.Guid;
import com.aspose.email.internal.system.StringHelper;
import com.aspose.email.internal.types.ObjectConverter;

/// <summary>
/// Defines file format types for an e-mail message.
/// </summary>
public final class MailMessageSaveType {
    private MailMessageSaveType(Guid guid) {
        // copies the given identifier into this instance's identifier
        guid.init(this.guid);
    }

    // Private members
    private final Guid guid = new Guid();

    @Override
    public boolean equals(Object obj) {
        MailMessageSaveType oType = ObjectConverter.convert(obj, MailMessageSaveType.class);

        if (oType == null) {
            return false;
        }

        return Guid.equal(guid, oType.guid);
    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    @Override
    public String toString() {
        if (this == getOutlookMessageFormat() || this == getOutlookMessageFormatUnicode()) {
            return StringDecoder.decode(new byte[]{});
        }

        if (this == getEmlFormat()) {
            return StringDecoder.decode(new byte[]{});
        }

        if (this == getMHtmlFormat()) {
            return StringDecoder.decode(new byte[]{});
        }

        if (this == getEmlxFormat()) {
            return StringDecoder.decode(new byte[]{});
        }
          
        if (this == getHtmlFormat())
        {
            return StringDecoder.decode(new byte[] {});
        }

        if (this == getOutlookTemplateFormat())
        {
            return StringDecoder.decode(new byte[] {});
        }


        return StringHelper.format(new Object[]{StringDecoder.decode(new byte[]{}), guid, "]"});
    }

    /**
     * Returns a MailMessageSaveType enumeration value that specifies the file format is for an EML file.
     *
     * @return A MailMessageSaveType enumeration value that specifies the file format is for an EML file.
     */
    public static MailMessageSaveType getEmlFormat() {
        return eml;
    }

    /**
     * Returns a MailMessageSaveType enumeration value that specifies the file format is for an EMLX file.
     *
     * @return A MailMessageSaveType enumeration value that specifies the file format is for an EMLX file.
     */
    public static MailMessageSaveType getEmlxFormat() {
        return emlx;
    }

    /**
     * Returns a MailMessageSaveType enumeration value that specifies the file format is for a MHTML file.
     *
     * @return A MailMessageSaveType enumeration value that specifies the file format is for a MHTML file.
     */
    public static MailMessageSaveType getMHtmlFormat() {
        return mHtml;
    }

    /**
     * Returns a MailMessageSaveType enumeration value that specifies the file format is for an outlook message file.
     *
     * @return A MailMessageSaveType enumeration value that specifies the file format is for an outlook message file.
     */
    public static MailMessageSaveType getOutlookMessageFormat() {
        return outlookMessage;
    }

    /**
     * Returns a MailMessageSaveType enumeration value that specifies the file format is unicode outlook message file.
     *
     * @return A MailMessageSaveType enumeration value that specifies the file format is unicode outlook message file.
     */
    public static MailMessageSaveType getOutlookMessageFormatUnicode() {
        return outlookMessageUnicode;
    }

    /**
     * Returns a MailMessageSaveType enumeration value that specifies the file format is oft file.
     *
     * @return A MailMessageSaveType enumeration value that specifies the file format is oft file.
     */
    public static MailMessageSaveType getOutlookTemplateFormat()
    {
        return outlookTemplate;
    }


    /**
     * Returns a MailMessageSaveType enumeration value that specifies the file format is HTML.
     *
     * @return A MailMessageSaveType enumeration value that specifies the file format is HTML.
     */
    public static MailMessageSaveType getHtmlFormat()
    {
        return html;
    }


    private static MailMessageSaveType eml = new MailMessageSaveType(new Guid(StringDecoder.decode(new byte[]{})));
    private static MailMessageSaveType emlx;
    private static MailMessageSaveType mHtml
            = new MailMessageSaveType(new Guid(StringDecoder.decode(new byte[]{})));
    private static MailMessageSaveType outlookMessage
            = new MailMessageSaveType(new Guid(StringDecoder.decode(new byte[]{})));
    private static MailMessageSaveType outlookMessageUnicode
            = new MailMessageSaveType(new Guid(StringDecoder.decode(new byte[]{})));
    private static MailMessageSaveType html;
    private static MailMessageSaveType outlookTemplate;

    static {
        emlx = new MailMessageSaveType(new Guid(StringDecoder.decode(new byte[]{})));
        html = new MailMessageSaveType(new Guid(StringDecoder.decode(new byte[]{})));
        outlookTemplate = new MailMessageSaveType(new Guid(StringDecoder.decode(new byte[]{})));
    }
}
