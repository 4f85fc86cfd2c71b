package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 This class implements NSF reader functionality.
 <p><b>Example for Java:</b></p>
 ;<pre><code class="lang-java">// Create new options for loading NSF file.
 NsfLoadOptions options = new NsfLoadOptions();

 // Create an instance of NotesStorageFacility using NSF file name and options.
 try (final NotesStorageFacility nsf = new NotesStorageFacility("outlook.nsf", options))
 {
     //Enumerate Notes restricted information file.
     for (MailMessage message : nsf.enumerateMessages())
     {
         String From = message.getFrom().toString();
         String hasAttachments = message.getHasAttachments()
             ? " Has attachments"
             : "";
         System.out.printf("Message from: %1$s. Subject: %2$s. %3$s", From, message.getSubject(), hasAttachments);
         if (message.getHasAttachments()) {
             for (final Attachment attach : message.getAttachments())
             {
                 System.out.printf("[name: %1$s, size: %2$s]", attach.getName(), attach.size());
             }
         }
     }
 }
</code></pre>
*/
public class NotesStorageFacility implements com.aspose.email.system.IDisposable, java.io.Closeable
{
    private PstReader storage;

    /** 
     Initializes a new instance of the NotesStorageFacility class.
     
     @param fileName The storage file.
    */
    public NotesStorageFacility(String fileName)
    {
        this(fileName, new NsfLoadOptions());
    }

    /** 
     Initializes a new instance of the NotesStorageFacility class.
     
     @param stream The storage stream.
    */
    public NotesStorageFacility(java.io.InputStream stream)
    {
        this(com.aspose.email.system.io.Stream.fromJava(stream));
    }

    NotesStorageFacility(com.aspose.email.system.io.Stream stream)
    {
        this(stream, new NsfLoadOptions());
    }

    /** 
     Initializes a new instance of the NotesStorageFacility class.
     
     @param fileName The storage file.
     @param options The load options.
    */
    public NotesStorageFacility(String fileName, NsfLoadOptions options)
    {
        if (com.aspose.email.internal.b.StringHelper.isNullOrEmpty(fileName))
        {
            throw new ArgumentNullException(zbnx.a(new byte[]{}),
                    zbnx.a(new byte[]{}));
        }

        try
        {
            com.aspose.email.system.io.FileStream stream = new com.aspose.email.system.io.FileStream(fileName, 3, 1);
            this.storage =  new PstReader(stream, options.getSettings());
        }
        catch (RuntimeException ex)
        {
            if (this.storage != null)
            {
                this.storage.dispose();
            }

            throw ex;
        }
    }

    /** 
     Initializes a new instance of the NotesStorageFacility class.
     
     @param stream The storage stream.
     @param options The load options.
    */
    public NotesStorageFacility(java.io.InputStream stream, NsfLoadOptions options)
    {
        this(com.aspose.email.system.io.Stream.fromJava(stream), options);
    }

    NotesStorageFacility(com.aspose.email.system.io.Stream stream, NsfLoadOptions options)
    {
        if (stream == null)
        {
            throw new ArgumentNullException(zbnx.a(new byte[]{}),
                    zbnx.a(new byte[]{}));
        }

        try
        {
            this.storage =  new PstReader(stream, options.getSettings());
        }
        catch (RuntimeException ex)
        {
            if (this.storage != null)
            {
                this.storage.dispose();
            }

            throw ex;
        }
    }

    /** 
     Enumerates over messages in the storage.
     
     @return The enumerator.
    */
    public final com.aspose.email.system.collections.generic.IGenericEnumerable<MailMessage> enumerateMessages()
    {
        return this.storage.iterateMessages();
    }

    @Override
    public final void dispose()
    {
        dispose(true);
    }

    @Override
    public void close()
    {
        dispose();
    }

    /** 
     Disposes the resources.
     
     @param disposing A value indicating if it is called from Dispose method.
    */
    protected final void dispose(boolean disposing)
    {
        if (disposing && this.storage != null)
        {
            this.storage.dispose();
        }

        this.storage = null;
    }
}
