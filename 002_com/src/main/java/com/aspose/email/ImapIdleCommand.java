/*
 * Runs a long-lived idle exchange as a state machine whose state is shared between the sending
 * side and response processing under stateLock. send writes the opening request in state 0 and
 * moves to 1, writes the closing request in state 3 and moves to 4, and writes nothing otherwise.
 * processResponses moves from state 1 to 2 on the first accepted reply, publishes each later batch
 * of updates in state 2, and ends the command in state 5 or 6 for certain index and count
 * combinations. dispatch waits on readyEvent and sets completed to true in states 4 and 5 and to
 * false in states 0 to 3. Listeners learn of updates through responseHandler and responseEvent.
 */
package com.aspose.email;

import com.aspose.email.internal.ah.SignalEvent;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.exceptions.IOException;

class ImapIdleCommand extends ImapResponseCommand
{
    /**
     * Set after each published batch of updates, and also set by ImapMonitoringCommand before
     * idling when it already has a message list.
     */
    private final SignalEvent responseEvent = new SignalEvent(false);

    /**
     * 0 before the opening request, 1 after it, 2 after the first accepted reply, 3 when send
     * should write the closing request, 4 after that, 5 and 6 are final states set by
     * processResponses.
     */
    private volatile int state;

    private final Object stateLock = new Object();

    /**
     * Replaced as a whole by each batch in state 2 rather than appended to; it is volatile so
     * other threads see the new array.
     */
    private volatile ImapFetchResult[] responses = new ImapFetchResult[0];

    private volatile ImapMessageInfoCollection messages;

    private final Object messagesLock = new Object();

    private volatile String mailbox;

    private volatile ImapMonitoringEventHandler monitoringHandler;

    /**
     * Assigned by the responseReceived initializer below, so it is non-null once construction
     * finishes and invoking it reaches every subscriber of that event.
     */
    EventHandler responseHandler;

    public ImapIdleCommand(ImapSession2 client)
    {
        super(TextDecoder.decode(new byte[] {}), client);
    }

    @Override
    public int getTimeout()
    {
        // 24 hours in milliseconds: 24 * 3600 * 1000 = 86,400,000, well within int range.
        return 24 * 3600 * 1000;
    }

    final int getState()
    {
        synchronized (stateLock)
        {
            return state;
        }
    }

    final void setState(int value)
    {
        synchronized (stateLock)
        {
            state = value;
        }
    }

    @Override
    public void dispatch()
    {
        // Blocks until readyEvent is signalled; send resets it after the opening request, so later
        // dispatches wait for the next signal.
        readyEvent.waitOne();
        switch (getState())
        {
            case 0:
            case 1:
            case 2:
            case 3:
                // States 0 to 3 mark the command not completed; state 6 and other values leave the
                // completed flag as it is.
                setCompleted(false);
                break;

            case 4:
            case 5:
                setCompleted(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void send()
    {
        try
        {
            ByteWriter writer = new ByteWriter();
            switch (getState())
            {
                // Opening request: the value of getName4, a space, a constant text and the
                // terminator, written as one byte array.
                case 0:
                    writer.appendString(getName4());
                    writer.append(' ');
                    writer.appendString(TextDecoder.decode(new byte[] {}));
                    writer.appendString(terminator);
                    getConnection().write(writer.toByteArray());
                    // Moving to 1 makes processResponses check the next reply as the
                    // acknowledgement of the opening request.
                    setState(1);
                    readyEvent.reset();
                    break;

                case 3:
                    writer.appendString(TextDecoder.decode(new byte[] {}));
                    writer.appendString(terminator);
                    getConnection().write(writer.toByteArray());
                    // After the closing request the command is marked completed at once, without
                    // waiting for a reply.
                    setState(4);
                    setCompleted(true);
                    break;

                // Any other state writes nothing to the connection.
                default:
                    ThreadIdAllocator.waitForSignal(100);
                    break;
            }
        }

        catch (RuntimeException e)
        {
        	// Runtime failures while writing are wrapped in ImapException with the original as its
        	// cause.
        	throw new ImapException("An error has arisen while command is sent.", e);
        }
    }

    @Override
    public void processResponses()
    {
        // Only the last element of the result array decides what happens; a null or empty array
        // throws ImapException.
        ImapFetchResult[] updates = ObjectConverter.convert(getResult(), ImapFetchResult[].class);
        ImapFetchResult lastResponse = updates != null && updates.length > 0 ? updates[updates.length - 1] : null;
        if (lastResponse == null)
        {
            throw new ImapException("Imap server returned an invalid response.");
        }

        // Index 1 with count 16 ends the command in state 6 and raises the response path as an
        // IOException.
        if (lastResponse.getIndex() == 1 && lastResponse.getCount() == 16)
        {
            setState(6);
            setCompleted(true);
            throw new IOException(lastResponse.getPath());
        }
        else
        {
            if (lastResponse.getIndex() == 2)
            {
                // Index 2 ends normally in state 5 only for count 1 or 65536; any other count is
                // thrown as ImapException carrying that count.
                if (lastResponse.getCount() == 1 || lastResponse.getCount() == 65536)
                {
                    setState(5);
                    setCompleted(true);
                    return;
                }

                throw new ImapException(lastResponse.getCount(), lastResponse.toString());
            }
        }

        // Reached by every last response not handled above, including index 1 with a count other
        // than 16.
        switch (getState())
        {
            // In state 1 the reply must have index 0; a valid reply moves to state 2 without
            // publishing anything.
            case 1:
                if (lastResponse.getIndex() != 0)
                {
                    throw new ImapException(lastResponse.getCount(), lastResponse.toString());
                }
                setState(2);
                break;
            case 2:
                // The batch is stored first, handlers then run on this thread, and responseEvent
                // is set last, so waiters wake only after the handlers return.
                responses = updates;
                if (responseHandler != null)
                {
                    responseHandler.invoke(this, new EventArgs());
                }
                responseEvent.set();
                break;
            // In other states the response is ignored.
            default:
                break;
        }
    }

    public final ImapMessageInfoCollection getMessages()
    {
        synchronized (messagesLock)
        {
            return messages;
        }
    }

    public final void setMessages(ImapMessageInfoCollection value)
    {
        synchronized (messagesLock)
        {
            messages = value;
        }
    }

    public final String getMailbox2()
    {
        return mailbox;
    }

    public final void setMailbox(String value)
    {
        mailbox = value;
    }

    public final Event<EventHandler> responseReceived = new Event<EventHandler>()
    {
        {
            // The anonymous subclass's instance initializer runs while this command's fields are
            // initialized, wiring the forwarder over this event's handlers.
            responseHandler = new ImapEventForwarder(this);
        }
    };

    public final SignalEvent getResponseEvent()
    {
        return responseEvent;
    }

    public final ImapMonitoringEventHandler getMonitoringHandler()
    {
        return monitoringHandler;
    }

    public final void setMonitoringHandler(ImapMonitoringEventHandler value)
    {
        monitoringHandler = value;
    }

    @Override
    public void dispose()
    {
        super.dispose();
        // responseEvent belongs to this command and is closed here, after the base class disposes
        // its own resources.
        responseEvent.close();
    }

}
