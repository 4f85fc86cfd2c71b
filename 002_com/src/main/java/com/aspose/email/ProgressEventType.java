package com.aspose.email;

/**
 	Enumerates the types of progress events raised while saving a message.
 */
public final class ProgressEventType extends com.aspose.email.system.Enum {
    /**
     * Indicates that the MIME structure is created.
     */
    public static final int MimeStructureCreated = 0;
    /**
     * Indicates that the MIME part is saved.
     */
    public static final int MimePartSaved = 1;
    /**
     * Indicates that the message is saved into a stream.
     */
    public static final int SavedToStream = 2;

    static {
        register(new com.aspose.email.system.Enum.SimpleEnum(ProgressEventType.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), MimeStructureCreated);
                addConstant(StringDecoder.decode(new byte[]{}), MimePartSaved);
                addConstant(StringDecoder.decode(new byte[]{}), SavedToStream);
            }
        });
    }

    private ProgressEventType() {
    }
}
