package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;

public class MsgSaveOptions extends SaveOptions {
    private boolean preserveOriginalDates;
    private boolean preserveSignature;
    private boolean saveAsTemplate;

    /**
     Initializes a new instance of the class.
     @param saveType The save type.
     */
    public MsgSaveOptions(MailMessageSaveType saveType) {
        preserveOriginalDates = true;

        if (saveType != MailMessageSaveType.getOutlookMessageFormat() &&
                saveType != MailMessageSaveType.getOutlookMessageFormatUnicode() &&
                saveType != MailMessageSaveType.getOutlookTemplateFormat()) {
            throw new ArgumentException(zbnx.a(new byte[]{}));
        }
        setMailMessageSaveType(saveType);
    }

    /**
     Preserve the original DateTime information in saved MailMessage instance.
     @return Preserve the original DateTime information in saved MailMessage instance.
     */
    public final boolean getPreserveOriginalDates() {
        return preserveOriginalDates;
    }

    /**
     Preserve the original DateTime information in saved MailMessage instance.
     @param value Preserve the original DateTime information in saved MailMessage instance.
     */
    public final void setPreserveOriginalDates(boolean value) {
        preserveOriginalDates = value;
    }

    @Deprecated
    public final boolean getPreserveSignature() {
        return preserveSignature;
    }

    @Deprecated
    public final void setPreserveSignature(boolean value) {
        preserveSignature = value;
    }

    /**
     Indicates whether the API should save the MailMessage as Outlook™ template.
     @return Returns boolean value which indicate whether the API should save the MailMessage as Outlook™ template.
     */
    @Deprecated
    public final boolean getSaveAsTemplate() {
        return saveAsTemplate;
    }

    /**
     Indicates whether the API should save the MailMessage as Outlook™ template.
     @param value Indicates whether the API should save the MailMessage as Outlook™ template.
     */
    @Deprecated
    public final void setSaveAsTemplate(boolean value) {
        saveAsTemplate = value;
    }
}
