/*
 * Names SMTP reply codes as int constants and registers them as a simple, non-flag enum. The
 * three-digit values follow the SMTP convention in which the first digit gives the class: 2 for
 * success, 3 for a request for more input, 4 for a temporary failure and 5 for a permanent one.
 * Two values outside that scheme, 0 and -1, mark an unset code and a failure with no server code;
 * -1 is also the default status in SmtpException.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class SmtpStatusCode extends Enum {
    /**
     * Not a server reply; marks that no code was assigned.
     */
    public static final int NotDefined = 0;
    /**
     * Not a server reply; SmtpException starts with this value when built without a code.
     */
    public static final int GeneralFailure = -1;
    public static final int SystemStatus = 211;
    public static final int HelpMessage = 214;
    public static final int ServiceReady = 220;
    public static final int ServiceClosingTransmissionChannel = 221;
    /**
     * SmtpException.getStatusDescription has no case for this code, nor for 252, 334, 432, 500 or
     * 534 to 538, so all of these map to its default text.
     */
    public static final int AuthenticationSucceeded = 235;
    public static final int Ok = 250;
    public static final int UserNotLocalWillForward = 251;
    public static final int CannotVerifyUserWillAttemptDelivery = 252;
    /**
     * Used in SMTP authentication exchanges, where the reply text carries base64 data.
     */
    public static final int Base64Response = 334;
    public static final int StartMailInput = 354;
    public static final int ServiceNotAvailable = 421;
    public static final int PasswordTransitionNeeded = 432;
    /**
     * 450 and 550 share the description "Mailbox unavailable." in SmtpException, so only the code
     * tells a temporary condition from a permanent one.
     */
    public static final int MailboxBusy = 450;
    public static final int LocalErrorInProcessing = 451;
    public static final int InsufficientStorage = 452;
    public static final int ClientNotPermitted = 454;
    public static final int CommandUnrecognized = 500;
    public static final int SyntaxError = 501;
    public static final int CommandNotImplemented = 502;
    public static final int CommandNotPermitted = 503;
    public static final int UnrecognizedAuthenticationType = 504;
    public static final int AuthenticationRequired = 530;
    public static final int AuthenticationMechanismIsToWeak = 534;
    public static final int CredentialsInvalid = 535;
    public static final int EncryptionRequiredRequestedMechanism = 538;
    public static final int MailboxUnavailable = 550;
    public static final int UserNotLocalTryAlternatePath = 551;
    public static final int ExceededStorageAllocation = 552;
    public static final int MailboxNameNotAllowed = 553;
    public static final int TransactionFailed = 554;

    private SmtpStatusCode() {
    }

    static {
        // Registered as a simple enum because reply codes are single values and are not combined;
        // the values are passed as long even though the underlying type is Integer.
        register(new Enum.SimpleEnum(SmtpStatusCode.class, Integer.class) {
            {
                // Entries follow the field order, including the 0 and -1 markers; a new code needs
                // both a field and a matching entry here.
                addConstant(StringDecoder.decode(new byte[0]), 0L);
                addConstant(StringDecoder.decode(new byte[0]), -1L);
                addConstant(StringDecoder.decode(new byte[0]), 211L);
                addConstant(StringDecoder.decode(new byte[0]), 214L);
                addConstant(StringDecoder.decode(new byte[0]), 220L);
                addConstant(StringDecoder.decode(new byte[0]), 221L);
                addConstant(StringDecoder.decode(new byte[0]), 235L);
                addConstant("", 250L);
                addConstant(StringDecoder.decode(new byte[0]), 251L);
                addConstant(StringDecoder.decode(new byte[0]), 252L);
                addConstant(StringDecoder.decode(new byte[0]), 334L);
                addConstant(StringDecoder.decode(new byte[0]), 354L);
                addConstant(StringDecoder.decode(new byte[0]), 421L);
                addConstant(StringDecoder.decode(new byte[0]), 432L);
                addConstant(StringDecoder.decode(new byte[0]), 450L);
                addConstant(StringDecoder.decode(new byte[0]), 451L);
                addConstant(StringDecoder.decode(new byte[0]), 452L);
                addConstant(StringDecoder.decode(new byte[0]), 454L);
                addConstant(StringDecoder.decode(new byte[0]), 500L);
                addConstant(StringDecoder.decode(new byte[0]), 501L);
                addConstant(StringDecoder.decode(new byte[0]), 502L);
                addConstant(StringDecoder.decode(new byte[0]), 503L);
                addConstant(StringDecoder.decode(new byte[0]), 504L);
                addConstant(StringDecoder.decode(new byte[0]), 530L);
                addConstant(StringDecoder.decode(new byte[0]), 534L);
                addConstant(StringDecoder.decode(new byte[0]), 535L);
                addConstant(StringDecoder.decode(new byte[0]), 538L);
                addConstant(StringDecoder.decode(new byte[0]), 550L);
                addConstant(StringDecoder.decode(new byte[0]), 551L);
                addConstant(StringDecoder.decode(new byte[0]), 552L);
                addConstant(StringDecoder.decode(new byte[0]), 553L);
                addConstant(StringDecoder.decode(new byte[0]), 554L);
            }
        });
    }
}
