/*
 * Carries an SMTP failure as an exception with a numeric reply code and a SendMessagesResult of
 * per-message failures. The message comes from one of three places: the caller, a fixed text
 * chosen by reply code in getStatusDescription, or that text joined with the raw server reply.
 * Constructors that take a MailMessage record this exception as that message's failure. The one
 * taking a SendMessagesResult both lists its failed entries in the message and merges them into
 * the stored result.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;

public class SmtpException extends AsposeException {
    private static final long serialVersionUID = 1;
    /**
     * Starts at -1 and keeps that value in every constructor that takes no code, such as the
     * message-only ones.
     */
    private int statusCode = -1;
    /**
     * Created empty for every instance and final, so getOperationDetails never returns null.
     */
    private final SendMessagesResult operationDetails = new SendMessagesResult();

    /**
     * Maps a reply code to a fixed description; codes with no case of their own, such as 500, 535
     * or -1, get the default text.
     */
    static String getStatusDescription(int statusCode) {
        switch (statusCode) {
            case 211:
                return "System status, or system help reply.";
            case 214:
                return "Help message.";
            case 220:
                return "Service ready.";
            case 221:
                return "Service closing transmission channel.";
            case 250:
                return "Completed.";
            case 251:
                return "User not local; will forward to specified path.";
            case 354:
                return "";
            case 421:
                return "Service not available, closing transmission channel.";
            case 450:
                return "Mailbox unavailable.";
            case 451:
                return "Error in processing.";
            case 452:
                return "Insufficient system storage.";
            case 454:
                return "Client does not have permission to submit mail to this server.";
            case 501:
                return "Syntax error in parameters or arguments.";
            case 502:
                return "Command not implemented.";
            case 503:
                return "Bad sequence of commands.";
            case 504:
                return "Unrecognized authentication type.";
            case 530:
                return "The SMTP server requires a secure connection or the client was not authenticated.";
            case 550:
                return "Mailbox unavailable.";
            case 551:
                return "User not local; please try a different path.";
            case 552:
                return "Exceeded storage allocation.";
            case 553:
                return "Mailbox name not allowed.";
            case 554:
                return "Transaction failed.";
            default:
                return "Syntax error, command unrecognized.";
        }
    }

    /**
     * Uses the code's fixed description as the message, so 452 gives "Insufficient system
     * storage.".
     */
    public SmtpException(int statusCode) {
        super(getStatusDescription(statusCode));
        this.statusCode = statusCode;
    }

    public SmtpException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    /**
     * Delegates with -1, which has no case of its own, so the message is the default description.
     */
    public SmtpException() {
        this(-1);
    }

    public SmtpException(String message) {
        super(message);
    }

    /**
     * Appends, for each failed entry in the result, a separator followed by that entry's message;
     * a null result leaves the message unchanged, and a result with no failures appends nothing.
     */
    private static String appendFailedRecipients(String message, SendMessagesResult operationDetails) {
        if (operationDetails == null) {
            return message;
        }
        String failedRecipients = "";
        for (Throwable recipientStatus : operationDetails.getFailed().getValues()) {
            failedRecipients = failedRecipients + StringDecoder.decode(new byte[]{-70, -8}) + recipientStatus.getMessage();
        }
        return message + failedRecipients;
    }

    public SmtpException(String message, SendMessagesResult operationDetails) {
        super(appendFailedRecipients(message, operationDetails));
        // Merges the given result into this instance's own result instead of storing the caller's
        // object; this runs after the superclass call, so the message was built from the argument,
        // not from this field.
        this.operationDetails.merge(operationDetails);
    }

    public SmtpException(String message, Throwable innerException) {
        super(message, innerException);
    }

    /**
     * Records this exception itself as the failure for the given message in the operation details.
     */
    public SmtpException(String message, Throwable innerException, MailMessage mailMessage) {
        super(message, innerException);
        this.operationDetails.getFailed().addItem(mailMessage, this);
    }

    public SmtpException(String message, MailMessage mailMessage) {
        super(message);
        this.operationDetails.getFailed().addItem(mailMessage, this);
    }

    /**
     * Prefixes the server reply with the code's fixed description, so 421 with reply "busy" gives
     * "Service not available, closing transmission channel. The server response: busy".
     */
    SmtpException(int statusCode, String statusDescription, boolean isServerResponse) {
        super(formatServerMessage(statusCode, statusDescription));
        this.statusCode = statusCode;
    }

    /**
     * Joins the caller's text and the server reply the same way as formatServerMessage, but leaves
     * the status code at -1.
     */
    SmtpException(String message, String serverResponse) {
        super(StringHelper.concat(new String[]{message, " ", StringHelper.format("The server response: {0}", new Object[]{serverResponse})}));
    }

    private static String formatServerMessage(int statusCode, String statusDescription) {
        return StringHelper.concat(new String[]{getStatusDescription(statusCode), " ", StringHelper.format("The server response: {0}", new Object[]{statusDescription})});
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    /**
     * Changes only the stored code; the message built at construction stays as it was.
     */
    public final void setStatusCode(int value) {
        this.statusCode = value;
    }

    public final SendMessagesResult getOperationDetails() {
        return this.operationDetails;
    }
}
