package com.aspose.email;

import com.aspose.email.internal.b.MathUtil;
import com.aspose.email.internal.ky.StreamCallback;
import com.aspose.email.internal.ky.StreamCallbackRunner;
import com.aspose.email.internal.n.FileOpener;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

/** 
 <p>Represents a low-level object of a MSG-file.</p>
*/
public final class MessageObject implements IMessageObjectPropertyContainer {
    /** 
     Gets the list of properties attached to this template.
    */
    private MessageObjectPropertiesCollection properties;

    @Override
    public final MessageObjectPropertiesCollection getProperties() {
        return properties;
    }

    public final int getCodepage() {
        // 1073545219L is the message codepage property tag
        MessageObjectProperty prop = getProperties().tryGetValue(1073545219L);
        if (prop != null) {
            return prop.toInt();
        } else {
            return EncodingInfo.getDefaultEncodingInfo().getCodePage();
        }
    }

    /** 
     Gets a collection of recipient entities within this template.
    */
    private MessageObjectRecipientsCollection recipients;

    public final MessageObjectRecipientsCollection getRecipients() {
        return recipients;
    }

    /** 
     Gets a collection of attachments within this template.
    */
    private MessageObjectAttachmentsCollection attachments;

    public final MessageObjectAttachmentsCollection getAttachments() {
        return attachments;
    }

    /** 
     Private default constructor
    */
    private MessageObject() {
    }

    MessageObject(MessageObjectPropertiesCollection properties, MessageObjectRecipientsCollection recipients, MessageObjectAttachmentsCollection attachments) {
        this();
        this.properties = properties;
        this.recipients = recipients;
        this.attachments = attachments;
    }

    /** 
     Initializes new instance of the &lt;see cref=&quot;MessageObject&quot;/&gt; class
     from a given stream.
     @param stream A stream with MSG-file.
     @param loadFormat Specifies the format of an incoming stream.
    */
    public MessageObject(InputStream stream, int loadFormat) {
        this(Stream.fromJava(stream), loadFormat);
    }

    MessageObject(Stream stream, int loadFormat) {
        this();
        loadFrom(stream, loadFormat);
    }

    /** 
     Initializes new instance of the &lt;see cref=&quot;MessageObject&quot;/&gt; class
     from a given file.
     @param fileName Name of a MSG-file
     @param loadFormat Specifies the format of an incoming file.
    */
    public MessageObject(String fileName, int loadFormat) {
        // mode 3 = open, access 1 = read
        FileStream fs = FileOpener.open(fileName, 3, 1);
        try {
            loadFrom(fs, loadFormat);
            if (LicenseManager.isActivated()) {
                Metered.reportStreamUsage(fs);
            }

        } finally {
            if (fs != null) {
                fs.dispose();
            }
        }
    }

    /** 
     Contains an implementation of the loading.
     @param stream A stream containing
     data from an MSG-file.
     @param loadFormat An MSG-file format.
    */
    private void loadFrom(Stream stream, int loadFormat) {
        if (stream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        switch (loadFormat) {
            case MessageObjectLoadFormat.Msg:
                MsgObjectReader reader = new MsgObjectReader(stream);
                try {
                    properties = reader.getProperties();
                    recipients = reader.getRecipients();
                    attachments = reader.getAttachments();
                } finally {
                    if (reader != null) {
                        reader.dispose();
                    }

                }
                if (LicenseManager.isActivated()) {
                    Metered.reportSingleUse();
                }

                break;
            default:
                throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}));
        }
    }

    /** 
     Saves the current instance of &lt;see cref=&quot;MessageObject&quot;/&gt; into a file.
     @param fileName Destination file name.
     @param saveFormat Specifies the format of an outgoing file.
    */
    public final void save(String fileName, int saveFormat) {
        FileStream fs = FileOpener.create(fileName);
        try {
            saveTo(fs, saveFormat);
            if (LicenseManager.isActivated()) {
                Metered.reportStreamUsage(fs);
            }

        } finally {
            if (fs != null) {
                fs.dispose();
            }
        }
    }

    /** 
     Saves the current instance of &lt;see cref=&quot;MessageObject&quot;/&gt; into stream.
     @param stream Stream object for output.
     @param saveFormat Specifies the format of an outgoing file.
    */
    public final void save(OutputStream stream, int saveFormat) {
        StreamCallbackRunner.run(new StreamCallback(stream) {

            @Override
            public void invoke(Stream stream) {
                MessageObject.this.saveTo(stream, saveFormat);
            }

        });
    }

    /** 
     Saves the current instance of &lt;see cref=&quot;MessageObject&quot;/&gt; into stream.
     @param stream Stream object for output.
     @param saveFormat Specifies the format of an outgoing file.
    */
    void saveTo(Stream stream, int saveFormat) {
        if (stream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        switch (saveFormat) {
            case MessageObjectLoadFormat.Msg:
                writeMsg(stream);
                break;
            default:
                throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}));
        }
    }

    /** 
     Writes this object in MSG format.
     @param stream Output stream
    */
    private void writeMsg(Stream stream) {
        MsgObjectWriter writer = new MsgObjectWriter();
        writer.write(stream, this);
    }

    /** 
     Gets a next available id for a new named property. This id is needed
     for a new property can be added.
     @return Returns a new available identifier for a new named property.
    */
    public final int getIdForNamedProperty() {
        // looking on all named properties on a root object
        int id = getMaxNamedId(this);

        // looking on all recipients
        Iterator iterator = getRecipients().iterator();
        while (iterator.hasNext()) {
            int localId = getMaxNamedId((MessageObjectRecipientEntity) iterator.next());
            if (localId > id) {
                id = localId;
            }

        }

        // looking on all attachments
        for (MessageObjectAttachmentEntity attachment : getAttachments()) {
            // looking for an attachment itself
            int localId = MathUtil.max(getMaxNamedId(attachment), attachment.getEmbeddedMessage() != null ? getMaxNamedId(attachment.getEmbeddedMessage()) : 0);
            if (localId > id) {
                id = localId;
            }

        }

        // increasing id for new property
        id++;

        return id;
    }

    /** 
     Gets a maximum id of named property within a given &lt;see cref=&quot;IMessageObjectPropertyContainer object{T}&quot;/&gt;.
     @param obj &lt;see cref=&quot;IMessageObjectPropertyContainer object{T}&quot;/&gt; object for investigation.
     @return Returns a maximum id of named property within a given object.
    */
    private static int getMaxNamedId(IMessageObjectPropertyContainer obj) {
        int max = 0x7fff;
        for (MessageObjectProperty msgProperty : obj.getProperties()) {
            if (msgProperty.getNamed() && msgProperty.getId() > max) {
                max = msgProperty.getId();
            }

        }
        return max;
    }

}
