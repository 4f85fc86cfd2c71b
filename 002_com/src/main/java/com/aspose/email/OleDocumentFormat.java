package com.aspose.email;

import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;

/** 
 Represents OLE document format.
 
 <p><b>The code snippet demonstrates OLE document format using GUID:</b></p>
 ;<pre><code class="lang-java">// Create OleDocumentFormat with GUID
 OleDocumentFormat oleFormat = new OleDocumentFormat(java.util.UUID.fromString("6FD5CC0D-6891-4F7F-96ED-026062AA6879"));
</code></pre>
 
 <p><b>The code snippet demonstrates saving OLE object with PDF format as file:</b></p>
 ;<pre><code class="lang-java">// Read MSG file
 MailMessage message = MailMessage.load("sample.msg");

 // Find OLE object with PDF format
 OleAttachment attachment = (OleAttachment)message.getAttachments()[9];
 if (attachment.getOleDocumentFormat() == OleDocumentFormat.getAdobeAcrobatDocument())
 {
     // Save OLE object to file system
     message.getAttachments()[9].save("1.pdf");
 }
</code></pre>
*/
public final class OleDocumentFormat
{
    public OleDocumentFormat(java.util.UUID guid) { this(Guid2.fromUuid(guid)); }

    OleDocumentFormat(Guid2 guid)
    {
        guid.cloneTo(this.guid);
        this.formatNames = new com.aspose.email.system.collections.generic.Dictionary<Guid2, String>();
        this.formatNames.addItem(new Guid2(zbnx.a(new byte[]{})), OleFormatNames.messageClass);
        this.formatNames.addItem(new Guid2(zbnx.a(new byte[]{})), OleFormatNames.messageClass);
    }

    @Override
    public boolean equals(Object obj)
    {
        OleDocumentFormat oleFormat = ObjectConverter.tryCast(obj, OleDocumentFormat.class);
        if (oleFormat == null)
        {
            return false;
        }

        return Guid2.equal(this.guid, oleFormat.guid);
    }

        @Override
    public int hashCode()
    {
        return this.guid.hashCode();
    }

    /** 
     Converts value of this instance to string format.
     
     @return Value of this instance to string format.
    */
    @Override
    public String toString()
    {
        if (this == OleDocumentFormat.microsoftExcelWorksheet)
        {
            return OleFormatNames.messageClass;
        }
        else if (this == OleDocumentFormat.microsoftPowerPointPresentation)
        {
            return OleFormatNames.taskClass;
        }
        else if (this == OleDocumentFormat.microsoftWordDocument)
        {
            return OleFormatNames.contactClass;
        }
        else if (this == OleDocumentFormat.microsoftOutlookMessage)
        {
            return OleFormatNames.noteClass;
        }
        else if (this == OleDocumentFormat.adobeAcrobatDocument)
        {
            return OleFormatNames.appointmentClass;
        }
        else if (this == OleDocumentFormat.unknown)
        {
            return zbnx.a(new byte[]{});
        }

        if (formatNames.containsKey(guid.toKey()))
        {
            return formatNames.get_Item(guid.toKey());
        }

        return StringHelper.concat(new Object[]{zbnx.a(new byte[]{}), ObjectConverter.formatGuid(guid), "]"});
    }

    private final Guid2 guid = new Guid2();

    final Guid2 getGuid()
    {
        return this.guid;
    }

    /** 
     Microsoft Outlook message.
     
     <p><b>The code snippet demonstrates saving OLE object as MSG file:</b></p>
     ;<pre><code class="lang-java">// Load MSG file
     MailMessage message = MailMessage.load("sample.msg");

     // Find embedded Outlook message
     OleAttachment attachment = (OleAttachment)message.getAttachments()[0];
     if (attachment.getOleDocumentFormat() == OleDocumentFormat.getMicrosoftOutlookMessage())
     {
         // Save Outlook message to file system
         message.getAttachments()[0].save("embedded.msg");
     }
</code></pre>
     
    */
    static final OleDocumentFormat microsoftOutlookMessage = new OleDocumentFormat(new Guid2(zbnx.a(new byte[]{})));

    public static OleDocumentFormat getMicrosoftOutlookMessage() {
        return microsoftOutlookMessage;
    }

    /** 
     Adobe Acrobat document.
     
     <p><b>The code snippet demonstrates saving OLE object with PDF format as file:</b></p>
     ;<pre><code class="lang-java">// Read MSG file
     MailMessage message = MailMessage.load("sample.msg");

     // Find OLE object with PDF format
     OleAttachment attachment = (OleAttachment)message.getAttachments()[9];
     if (attachment.getOleDocumentFormat() == OleDocumentFormat.getAdobeAcrobatDocument())
     {
         // Save OLE object to file system
         message.getAttachments()[9].save("1.pdf");
     }
</code></pre>
     
    */
    static final OleDocumentFormat adobeAcrobatDocument = new OleDocumentFormat(new Guid2(zbnx.a(new byte[]{})));

    public static OleDocumentFormat getAdobeAcrobatDocument() {
        return adobeAcrobatDocument;
    }

    /** 
     Microsoft Office Excel worksheet.
     
    */

    static final OleDocumentFormat microsoftExcelWorksheet = new OleDocumentFormat(new Guid2(zbnx.a(new byte[]{})));

    public static OleDocumentFormat getMicrosoftOfficeExcelWorksheet() {
        return microsoftExcelWorksheet;
    }

    /** 
     Microsoft Office Word document.
     
    */

    static final OleDocumentFormat microsoftWordDocument = new OleDocumentFormat(new Guid2(zbnx.a(new byte[]{})));

    public static OleDocumentFormat getMicrosoftOfficeWordDocument() {
        return microsoftWordDocument;
    }

    /** 
     Microsoft PowerPoint presentation.
     
    */
    static final OleDocumentFormat microsoftPowerPointPresentation = new OleDocumentFormat(new Guid2(zbnx.a(new byte[]{})));

    public static OleDocumentFormat getMicrosoftPowerPointPresentation() {
        return microsoftPowerPointPresentation;
    }

    /** 
     Paintbrush picture.
     
    */

    static final OleDocumentFormat paintbrush = new OleDocumentFormat(new Guid2(zbnx.a(new byte[]{})));

    public static OleDocumentFormat getPaintbrush() {
        return paintbrush;
    }

    /** 
     Microsoft Photo Editor.
     
    */

    static final OleDocumentFormat microsoftPhotoEditor = new OleDocumentFormat(new Guid2(zbnx.a(new byte[]{})));

    public static OleDocumentFormat getMicrosoftPhotoEditor() {
        return microsoftPhotoEditor;
    }

    /** 
     Picture metafile.
     
    */

    static final OleDocumentFormat pictureMetafile = new OleDocumentFormat(new Guid2(zbnx.a(new byte[]{})));

    public static OleDocumentFormat getPictureMetafile() {
        return pictureMetafile;
    }

    static OleDocumentFormat defaultFormat = new OleDocumentFormat(new Guid2(zbnx.a(new byte[]{})));

    /** 
     Unknown OLE document format.
     
    */

    static final OleDocumentFormat unknown = new OleDocumentFormat(new Guid2(zbnx.a(new byte[]{})));

    public static OleDocumentFormat getUnknown() {
        return unknown;
    }

    private final com.aspose.email.system.collections.generic.Dictionary<Guid2, String> formatNames;
}
