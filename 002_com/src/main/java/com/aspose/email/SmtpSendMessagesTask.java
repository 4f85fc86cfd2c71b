/*
 * Delivers a batch of MailMessage objects over SMTP or writes them as MIME files into a folder.
 * execute() publishes the result object first and then takes one of two paths. With more than one
 * message at nesting level 0, it spreads the messages over several acquired sessions by starting
 * one nested single-message task per message. Otherwise it sends the messages one by one on this
 * task's own connection. Nested tasks report back through a callback that merges their results
 * into the shared SendMessagesResult. Messages still queued when a path ends are recorded as
 * unsent, and sessions acquired for the parallel path are released on a work queue.
 */
package com.aspose.email;

import com.aspose.email.internal.core.Guid2;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.io.FileNameHelper;
import com.aspose.email.internal.threading.SignalEvent;
import com.aspose.email.internal.threading.WorkCallback;
import com.aspose.email.internal.threading.WorkQueue;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.util.concurrent.atomic.AtomicInteger;

class SmtpSendMessagesTask extends SmtpOperation {
    /**
     * Work queue consumed from the front. In the parallel path the producer loop and the
     * completion callbacks both touch it, always under its own lock.
     */
    private final List<MailMessage> messages = new List<MailMessage>();
    /**
     * Not a draft setting as used here: it is passed to setNoMetering, and null falls back to the
     * client's default.
     */
    private Boolean draftOption;
    /**
     * 1 spools to spoolPath, 2 spools to a folder from SystemPropertyReader, and any other value
     * sends over SMTP.
     */
    private int sendMode = 0;
    private String spoolPath;
    /**
     * Shared by this task and every nested task callback. It is set as the result before any work
     * starts, so the partial progress is readable even when an exception escapes.
     */
    private final SendMessagesResult sendResult = new SendMessagesResult();

    public SmtpSendMessagesTask(IConnection Client, MailAddress from, MailAddressCollection recipients, Stream mailData) {
        super(TextDecoder.decode(new byte[] {}), Client);
        // The stream is parsed into a message, and then its From and To are overwritten with the
        // given envelope values.
        MailMessage message = MailMessage.readFrom(mailData);
        message.setFrom(from);
        message.setTo(recipients);
        messages.addItem(message);
    }

    public SmtpSendMessagesTask(EmailClient Client, MailAddress from, MailAddressCollection recipients, Stream mailData) {
        super(TextDecoder.decode(new byte[] {}), Client);
        MailMessage message = MailMessage.readFrom(mailData);
        message.setFrom(from);
        message.setTo(recipients);
        messages.addItem(message);
    }

    /**
     * Changes the caller's message object: From and To are replaced rather than merged.
     */
    public SmtpSendMessagesTask(EmailClient Client, MailAddress from, MailAddressCollection recipients, MailMessage message) {
        super(TextDecoder.decode(new byte[] {}), Client);
        message.setFrom(from);
        message.setTo(recipients);
        messages.addItem(message);
    }

    public SmtpSendMessagesTask(IConnection Client, MailAddress from, MailAddressCollection recipients, MailMessage message) {
        super(TextDecoder.decode(new byte[] {}), Client);
        message.setFrom(from);
        message.setTo(recipients);
        messages.addItem(message);
    }

    public SmtpSendMessagesTask(SmtpSession Client, Iterable<MailMessage> messages, Boolean isDraft, int sendMode, String spoolPath) {
        super(TextDecoder.decode(new byte[] {}), Client);
        // Only a null iterable is rejected. Null elements are copied as they are and are skipped
        // later when sent.
        if (messages == null)
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", TextDecoder.decode(new byte[] {}));

        for (MailMessage message : messages) {
            this.messages.add(message);
        }
        draftOption = isDraft;
        this.sendMode = sendMode;
        this.spoolPath = spoolPath;
    }

    public SmtpSendMessagesTask(IConnection Client, Iterable<MailMessage> messages, Boolean isDraft, int sendMode, String spoolPath) {
        super(TextDecoder.decode(new byte[] {}), Client);
        if (messages == null)
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", TextDecoder.decode(new byte[] {}));

        for (MailMessage message : messages) {
            this.messages.add(message);
        }
        draftOption = isDraft;
        this.sendMode = sendMode;
        this.spoolPath = spoolPath;
    }

    public SmtpSendMessagesTask(EmailClient Client, Iterable<MailMessage> messages, Boolean isDraft, int sendMode, String spoolPath) {
        super(TextDecoder.decode(new byte[] {}), Client);
        if (messages == null)
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", TextDecoder.decode(new byte[] {}));

        for (MailMessage message : messages) {
            this.messages.add(message);
        }
        draftOption = isDraft;
        this.sendMode = sendMode;
        this.spoolPath = spoolPath;
    }

    public SmtpSendMessagesTask(ImapSession2 Client, Iterable<MailMessage> messages, Boolean isDraft, int sendMode, String spoolPath) {
        super(TextDecoder.decode(new byte[] {}), Client);
        if (messages == null)
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", TextDecoder.decode(new byte[] {}));

        for (MailMessage message : messages) {
            this.messages.add(message);
        }
        draftOption = isDraft;
        this.sendMode = sendMode;
        this.spoolPath = spoolPath;
    }

    public SmtpSendMessagesTask(SmtpSession session, Iterable<MailMessage> messages, Boolean isDraft) {
        // Defaults to sendMode 0, which sends over SMTP, and leaves no spool path.
        this(session, messages, isDraft, 0, null);
    }

    public SmtpSendMessagesTask(ImapSession2 session, Iterable<MailMessage> messages, Boolean isDraft) {
        this(session, messages, isDraft, 0, null);
    }

    @Override
    void execute() {
        setResult(sendResult);
        // An empty batch returns at once, with an empty result already set.
        if (messages.size() == 0)
            return;

        // Nested tasks are given nesting level 1, so they always take the sequential branch and
        // never start further parallel tasks.
        if (messages.size() > 1 && getNestingLevel() == 0) {
            sendParallel();
        } else {
            sendSequential();
        }
    }

    private void sendParallel() {
        // Takes the smaller of the message count and the client's connection count. For example, 3
        // messages and 5 connections gives 3 sessions.
        int connectionsCount = this.messages.size() < getClient().getConnectionCount() ? this.messages.size() : getClient().getConnectionCount();
        final Dictionary<Integer, SmtpSession> taskSessions = new Dictionary<Integer, SmtpSession>();

        final List<Integer> freeTasks = new List<Integer>();
        final List<RuntimeException> taskErrors = new List<RuntimeException>();
        final SignalEvent evt = new SignalEvent(false);

        try {
            SmtpSession taskSession;

            for (int idx = 0; idx < connectionsCount; idx++) {
                taskSession = ObjectConverter.castTo(getClient().acquireSession(false, null), SmtpSession.class);
                taskSessions.addItem(taskSession.getId(), taskSession);

                // Session ids act as tokens for free sessions; a nested task borrows a token and
                // the callback returns it.
                freeTasks.addItem(taskSession.getId());
            }

            // Each pass takes one message and starts one nested task. The loop stops on cancel,
            // abort or an empty queue.
            while (!isCanceled() && !isAborted()) {
                Boolean isEnded = false;
                MailMessage message = null;
                SmtpSendMessagesTask task = null;
                final AtomicInteger taskToken = new AtomicInteger(0);

                // Locked because a failing callback may clear the queue at the same moment.
                synchronized (messages) {
                    if (messages.size() > 0) {
                        message = messages.get_Item(0);
                        messages.removeAt(0);
                    } else {
                        isEnded = true;
                    }
                }

                if (isEnded)
                    break;

                // A token of 0 means no session has been obtained yet. The loop keeps checking the
                // free list until one appears or the wait times out.
                while (taskToken.get() == 0) {
                    synchronized (freeTasks) {
                        if (freeTasks.size() > 0) {
                            taskToken.set(freeTasks.get_Item(0));
                            freeTasks.removeAt(0);
                        }
                    }

                    if (taskToken.get() == 0) {
                        // The event is reset before waiting, so only a callback that returns a
                        // token after this point wakes the loop. The TimeoutException still passes
                        // through the finally block below.
                        evt.reset();
                        if (!evt.waitOne(getTimeout())) {
                            throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getName(), getTimeoutText());
                        }
                    }
                }

                taskSession = taskSessions.get_Item(taskToken.get());

                // Built with the three-argument constructor, so each nested task holds one
                // message, uses sendMode 0 and has no spool path.
                task = new SmtpSendMessagesTask(taskSession, com.aspose.email.system.Array.toGenericList(new MailMessage[] { message }), draftOption);
                task.setNestingLevel(1);
                task.setTimeout(getTimeout());

                task.beginExecute(new AsyncCallback() {

                    @Override
                    public void invoke(IAsyncResult ar) {
                        SmtpSendMessagesTask task = (SmtpSendMessagesTask) ar;
                        SendMessagesResult result = (SendMessagesResult) task.getResult();

                        // The merge is locked because several nested tasks can finish at the same
                        // time.
                        synchronized (sendResult) {
                            sendResult.merge(result);
                        }

                        RuntimeException error = task.getErrorInfo();
                        if (error != null) {
                            synchronized (taskErrors) {
                                taskErrors.addItem(error);
                            }

                            // Without continue-on-error, the first failure moves every
                            // still-queued message to the unsent list and empties the queue, which
                            // ends the producer loop on its next take. The lock order here
                            // (messages, then sendResult) matches the finally block.
                            if (!isContinueOnError()) {
                                synchronized (messages) {
                                    synchronized (sendResult) {
                                        sendResult.getUnsentMessages().addRange(messages);
                                    }

                                    messages.clear();
                                }
                            }
                        }

                        // The token is returned and the event set inside the same lock that the
                        // waiting loop below uses when counting free sessions.
                        synchronized (freeTasks) {
                            freeTasks.addItem(taskToken.get());
                            evt.set();
                        }
                    }
                }, getAsyncState());
            }

            // Waiting for free tasks
            while (true) {
                // Cancel or abort ends the wait without raising the collected errors.
                if (isCanceled() || isAborted())
                    return;

                synchronized (freeTasks) {
                    evt.reset();

                    // All tokens back means every nested task has finished. Errors are raised only
                    // now, and only when continue-on-error is off, with sendResult attached to the
                    // exception.
                    if (freeTasks.size() == taskSessions.size()) {
                        synchronized (taskErrors) {
                            if (taskErrors.size() > 0) {
                                if (!isContinueOnError()) {
                                    SmtpException err = new SmtpException("Operation failed.");
                                    err.getOperationDetails().setResult(sendResult);
                                    err.setSendResult(sendResult);
                                    throw err;
                                }
                            }
                        }

                        return;
                    }
                }

                // On a timeout, continue-on-error returns quietly; otherwise the TimeoutException
                // carries the partial result.
                if (!evt.waitOne(getTimeout())) {
                    if (!isContinueOnError()) {
                        TimeoutException err = new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getName(), getTimeoutText());
                        err.setSendResult(sendResult);
                        throw err;
                    }

                    return;
                }
            }
        } finally {
            // Whatever is still queued, after a cancel, abort, timeout or exception, is recorded
            // as unsent.
            synchronized (messages) {
                synchronized (sendResult) {
                    sendResult.getUnsentMessages().addRange(messages);
                }

                messages.clear();
            }

            // Session release is handed to the work queue, so it can happen after this method
            // returns. Each release error is caught, so every session still gets a release
            // attempt.
            WorkQueue.queue(new WorkCallback() {
                @Override
                public void invoke(Object state) {
                    evt.close();

                    for (SmtpSession client : taskSessions.getValues()) {
                        try {
                            SmtpSendMessagesTask.this.getClient().releaseSessions(new int[] { client.getId() });
                        } catch (RuntimeException ex) {
                            // Ignored
                        }
                    }

                }
            });
        }
    }

    private void sendSequential() {
        MailMessage message = null;

        try {
            String targetFolder = null;

            // Every message is tried. A failure does not stop the loop; it is only raised once the
            // queue is empty.
            while (messages.size() > 0) {
                try {
                    message = messages.get_Item(0);
                    messages.removeAt(0);

                    if (message != null) {
                        message.setNoMetering(draftOption == null ? getClient().getDefaultNoMetering() : draftOption);

                        switch (sendMode) {
                        case 1:
                            // The target folder is resolved on first use and reused for the rest
                            // of the batch.
                            if (targetFolder == null)
                                targetFolder = spoolPath;

                            spoolMessage(message, targetFolder);
                            break;

                        case 2:
                            if (targetFolder == null) {
                                targetFolder = SystemPropertyReader.getSystemProperty();
                            }
                            spoolMessage(message, targetFolder);
                            break;

                        default:
                            sendMessage(message);
                            break;
                        }

                        // Runs only after a send or spool that did not throw: the message is
                        // marked not-draft, the client is notified, and the message is recorded as
                        // sent.
                        message.isDraft(false);
                        getClient().onMessageSent(message);

                        sendResult.getSentMessages().addItem(message);
                    }
                } catch (RuntimeException e) {
                    if (message != null) {
                        getClient().onMessageFailed(message, e);
                        sendResult.getFailed().addItem(message, e);
                    }
                }
            }

            // One failed message is enough to throw, after all the others were attempted, with
            // sendResult attached.
            if (sendResult.getFailed().size() > 0)
                throw new SmtpException("Failure sending mail.", sendResult);
        } finally {
            // After a normal pass the queue is empty; this matters only when something escapes the
            // per-message catch.
            sendResult.getUnsentMessages().addRange(messages);
        }
    }

    private void sendMessage(MailMessage message) {
        if (message == null)
            throw new AsposeInvalidOperationException("Parameter can not be null");

        // The envelope recipients are To, then CC, then Bcc, gathered into one list.
        MailAddressCollection recipients = new MailAddressCollection();

        if (message.getTo() != null) {
            for (MailAddress to : message.getTo()) {
                recipients.addMailAddress(to);
            }
        }

        if (message.getCC() != null) {
            for (MailAddress cc : message.getCC()) {
                recipients.addMailAddress(cc);
            }
        }

        if (message.getBcc() != null) {
            for (MailAddress bcc : message.getBcc()) {
                recipients.addMailAddress(bcc);
            }

            // Bcc is emptied on the caller's message after its addresses are copied, so the MIME
            // written below does not contain them.
            message.getBcc().clear();
        }

        // The envelope sender falls back in order: ReversePath, then Sender, then From. For
        // example, with no reverse path and a Sender set, the Sender is used even when From
        // differs.
        MailAddress reversePath = message.getReversePath();
        if (reversePath == null)
            reversePath = message.getSender();

        MailAddress from = reversePath;
        if (from == null)
            from = message.getFrom();

        MailAddress mailFrom = from;
        MailAddressCollection allRecip = recipients;

        if (allRecip.size() == 0)
            throw new AsposeInvalidOperationException("A recipient must be specified.");

        if (mailFrom == null)
            throw new AsposeInvalidOperationException("A from address must be specified.");

        List<SmtpFailedRecipientException> ex = new List<SmtpFailedRecipientException>();
        SmtpCommand cmd = null;
        IAsyncResult asyncResult;
        // MAIL, every RCPT and DATA are all started before any reply is awaited, and their results
        // are then collected in that same order.
        SmtpMailCommand From = new SmtpMailCommand(this, mailFrom.formatAddressPart());
        IAsyncResult FromResult = From.beginRun();

        Dictionary<SmtpCommand, IAsyncResult> rcpts = new Dictionary<SmtpCommand, IAsyncResult>();

        String message_disposition_flags = message != null ? message.describeFlags() : StringHelper.EMPTY;

        for (MailAddress address : allRecip) {
            String addressText;
            // The message's disposition flags are added to each recipient address only when the
            // client asks for recipient parameters.
            if (getClient().useRecipientParameters())
                addressText = StringHelper.concat(new String[] { address.formatAddressPart(), message_disposition_flags });
            else
                addressText = address.formatAddressPart();
            cmd = new SmtpCommand(this, addressText);

            asyncResult = cmd.beginRun();
            rcpts.addItem(cmd, asyncResult);
        }

        MemoryStream stream = new MemoryStream();
        MimeWriter mailWriter = new MimeWriter(stream);
        mailWriter.setException((com.aspose.email.system.exceptions.Exception) null);
        message.writeMime(mailWriter, null);

        byte[] dataMessage = stream.toArray();

        SmtpDataCommand cmdData = new SmtpDataCommand(this, dataMessage);

        IAsyncResult dataResult = cmdData.beginRun();

        From.endRun(FromResult);
        for (KeyValuePair<SmtpCommand, IAsyncResult> pair : rcpts) {
            cmd = pair.getKey();
            cmd.endRun(pair.getValue());

            // 250 and 251 are both accepted as a recipient success; any other code is recorded as
            // a failure for that recipient.
            if (cmd.getStatusCode() != 250 && cmd.getStatusCode() != 251)
                ex.addItem(new SmtpFailedRecipientException(cmd.getStatusCode(), cmd.getResponseText(), cmd.getRecipient()));

            if (ex.size() > 0) {
                // only a failure of every recipient aborts the send
                SmtpFailedRecipientException handledCatchEx = ex.size() == 1 ? ex.get_Item(0) : new SmtpFailedRecipientsException(ex, ex.size() == recipients
                        .size());
                // For example, with 3 recipients and 2 failures nothing is thrown and DATA
                // completes; with 3 failures the send stops before the DATA result is awaited.
                if (ex.size() == recipients.size()) {
                    handledCatchEx.allRecipientsFailed = true;
                    throw new AsposeException(handledCatchEx.getMessage(), handledCatchEx);
                }
            }
        }

        cmdData.endRun(dataResult);
    }

    private void spoolMessage(MailMessage msg, String folder) {
        // Up to 20 attempts, each with a fresh GUID-based file name.
        int retryCount = 20;

        while (retryCount > 0) {
            try {
                String filename = FileNameHelper.combine(folder, StringHelper.concat(new String[] { Guid2.newGuid().toString(),
                        TextDecoder.decode(new byte[] {}) }));

                // Each attempt opens a new file in the target folder under a name generated from a
                // new GUID.
                FileStream stream = new FileStream(filename, 1, 2);
                MimeWriter mimeWriter = new MimeWriter(stream);

                try {
                    // The spooling flag covers only the MIME write and is cleared in the finally
                    // block even when the write fails.
                    msg.setSpooling(true);
                    try {
                        msg.writeMime(mimeWriter, null);
                        // The draft mark is cleared only after the whole message was written.
                        msg.isDraft(false);
                    } finally {
                        msg.setSpooling(false);
                    }
                } finally {
                    if (mimeWriter != null)
                        mimeWriter.dispose();
                }

                return;
            } catch (RuntimeException ex) {
                // A failed attempt waits through ThreadIdAllocator.waitForSignal(100), uses up one
                // attempt and tries again with a new name.
                if (retryCount > 0) {
                    ThreadIdAllocator.waitForSignal(100);
                    retryCount--;
                    continue;
                }

                throw new SmtpException(ClientMessages.pickupDirectoryError, ex);
            }
        }

        // Reached once all 20 attempts have failed; this exception carries no inner cause.
        throw new SmtpException();
    }
}
