/*
 * Sends a search command in pieces, one per send call, taking BufferHolders off a stack in the
 * order they were given. The first plain holder opens the line with the tag, command name,
 * optional charset and encoding name, and EncodedBytes holders go out raw as literals.
 * waitForResponse runs between sends so the response event and any error are checked before the
 * next piece, and the command marks itself completed once the stack is empty. Numbers from the
 * untagged results are collected into resultIds.
 */
package com.aspose.email;

import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.d.ValueStack;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.collections.generic.List;

class ImapSearchCommand extends ImapResponseCommand
{
    private final ValueStack<BufferHolder> queue = new ValueStack<BufferHolder>();
    private final List<Long> resultIds = new List<Long>();
    private volatile boolean headerWritten;
    
    public ImapSearchCommand(ImapSession2 owner, BufferHolder[] bufferHolders)
    {
        super(TextDecoder.decode(new byte[] {}), owner);
        // pushed in reverse so that the first holder is popped first
        for (int index = bufferHolders.length - 1; index >= 0; --index)
        {
            BufferHolder item = bufferHolders[index];
            queue.push(item);
        }
    }
    
    @Override
    public void waitForResponse()
    {
        responseEvent.waitOne();
        // While more than one piece is left, the event is reset so the next wait blocks until a
        // fresh response arrives.
        if (queue.size() > 1)
        {
            responseEvent.reset();
        }
        // When the next piece is a literal, the first response must carry index 0 before it is
        // sent; any other index raises ImapException with that response's path.
        if (ObjectConverter.isType(queue.peek(), EncodedBytes.class))
        {
            final ImapFetchResult response = getResponses()[0];
            if (response.getIndex() != 0)
            {
                throw new ImapException(response.getPath());
            }
        }
    }
    
    @Override
    public void send()
    {
        BufferHolder holder = queue.pop();
        ByteWriter writer = new ByteWriter();
        EncodedBytes bytes = ObjectConverter.as(holder, EncodedBytes.class);
        
        if (bytes != null)
        {
            // A literal to send
            writer.append(bytes.getBytes());
            writer.appendString(newLine);
        }
        else
        {
            // headerWritten lets later plain holders continue the same command without repeating
            // the tag and name.
            if (!headerWritten)
            {
                writer.appendString(getName4());
                writer.append(' ');
                writer.appendString(getCommandName());
                writer.append(' ');
                // The charset was specified along with the search criteria
                if (getMailbox().getOptions().getUseCharset() != null && getMailbox().getOptions().getUseCharset() && !StringHelper.isNullOrEmpty(holder.getName()))
                {
                    writer.appendFormat(TextDecoder.decode(new byte[] {}), holder.getName());
                }
                if (holder.getEncoding() != null)
                {
                    writer.appendString(TextDecoder.decode(new byte[] {}));
                    writer.appendString(StringHelper.toUpperInvariant(EncodingHelper.getWebName(holder.getEncoding())));
                    writer.append(' ');
                }
                headerWritten = true;
            }
            writer.appendString(holder.getBuffer().toString());
            writer.appendString(newLine);
        }
        
        getConnection().write(writer.toByteArray());
        if (queue.size() == 0)
        {
            setCompleted(true);
        }
    }
    
    public final List<Long> getResultIds()
    {
        return resultIds;
    }
    
    @Override
    public void processResponses()
    {
        super.processResponses();
        for (final ImapFetchResult response : getResponses())
        {
            switch (response.getIndex())
            {
            // Only responses with index 1 hold result numbers; after the first two tokens, any
            // token that does not parse as an int is skipped, so 4 x 9 yields ids 4 and 9.
            case 1:
                ImapTokenEnumerator tokens = response.createTokenizer();
                // skip the first two tokens
                tokens.hasNext();
                tokens.hasNext();
                while (tokens.hasNext())
                {
                    int[] result = new int[1];
                    boolean flag = IntFormatter.tryParse(tokens.current(), result);
                    int x = result[0];
                    if (flag)
                    {
                        resultIds.addItem((long) x);
                    }
                }
                break;
            default:
                break;
            
            }
        }
    }
    
}
