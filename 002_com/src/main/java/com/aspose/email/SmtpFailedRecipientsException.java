/*
 * Groups several per-recipient SMTP failures into one exception and keeps them in an array that is
 * never null. Each constructor that takes a list or array passes its first entry, and that entry's
 * failed recipient, to the superclass, so the outer exception reports that recipient.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.system.collections.generic.List;

public class SmtpFailedRecipientsException extends SmtpFailedRecipientException {
    private static final long serialVersionUID = 1;
    private final SmtpFailedRecipientException[] innerExceptions;

    public SmtpFailedRecipientsException() {
        this.innerExceptions = new SmtpFailedRecipientException[0];
    }

    public SmtpFailedRecipientsException(String message) {
        super(message);
        this.innerExceptions = new SmtpFailedRecipientException[0];
    }

    public SmtpFailedRecipientsException(String message, Throwable innerException) {
        super(message, innerException);
        // Keeps the cause as the only inner exception when it is a recipient failure; otherwise
        // the array stays empty.
        SmtpFailedRecipientException ex = ObjectConverter.tryCast(innerException, SmtpFailedRecipientException.class);
        this.innerExceptions = ex == null ? new SmtpFailedRecipientException[0] : new SmtpFailedRecipientException[]{ex};
    }

    public SmtpFailedRecipientsException(String message, SmtpFailedRecipientException[] innerExceptions) {
        // A null or empty array makes both the recipient and the cause passed up null.
        super(message, (innerExceptions == null || innerExceptions.length <= 0) ? null : innerExceptions[0].getFailedRecipient(), (innerExceptions == null || innerExceptions.length <= 0) ? null : innerExceptions[0]);
        // The caller's array is stored as given, not copied.
        this.innerExceptions = innerExceptions == null ? new SmtpFailedRecipientException[0] : innerExceptions;
    }

    SmtpFailedRecipientsException(List<SmtpFailedRecipientException> innerExceptions, boolean all) {
        // The flag picks the message: true selects the all-recipients text, false the
        // single-recipient one.
        super(all ? "Unable to send to all recipients." : "Unable to send to a recipient.", (innerExceptions == null || innerExceptions.size() <= 0) ? null : innerExceptions.get_Item(0).getFailedRecipient(), (innerExceptions == null || innerExceptions.size() <= 0) ? null : innerExceptions.get_Item(0));
        innerExceptions = innerExceptions == null ? new List<>() : innerExceptions;
        // Copies the list into a new array in iteration order; a null list yields an empty array.
        this.innerExceptions = new SmtpFailedRecipientException[innerExceptions.size()];
        int index = 0;
        for (SmtpFailedRecipientException ex : innerExceptions) {
            int index2 = index + 1;
            this.innerExceptions[index] = ex;
            index = index2;
        }
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it show in this exception.
     */
    public final SmtpFailedRecipientException[] getInnerExceptions() {
        return this.innerExceptions;
    }
}
