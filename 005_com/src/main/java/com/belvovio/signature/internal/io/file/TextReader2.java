/*
 * Base text reader whose read and peek report end of input (-1), so a subclass supplies characters
 * by overriding read. The bulk read, readLine and readToEnd are all built from repeated read
 * calls. nullReader is a shared instance whose readLine gives null and whose readToEnd gives an
 * empty string.
 */
package com.belvovio.signature.internal.io.file;

import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.Discard;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

public abstract class TextReader2 implements Disposable
{
    public static TextReader2 nullReader = new EmptyTextReader();

    protected TextReader2()
    {
    }

    public void close()
    {
        releaseResources(true);
    }

    @Override
    public void dispose()
    {
        releaseResources(true);
    }

    protected void releaseResources(boolean bDisposing)
    {
        if (bDisposing)
        {
            Discard.discard(this);
        }
    }

    public int peek()
    {
        return -1;
    }

    public int read()
    {
        return -1;
    }

    /**
     * Stops early at end of input and returns how many characters were stored, so a return of 0
     * means nothing was left.
     */
    public int read(char[] buffer, int index, int count)
    {
        int n;
        for (n = 0 ; n < count ; n++)
        {
            int ch;
            if ((ch = read()) == -1)
            {
                return n;
            }
            buffer[index + n] = (char)ch;
        }
        return n;
    }

    /**
     * A line ends at "\n", "\r" or "\r\n"; peek lets the "\n" after a "\r" be consumed. Null comes
     * back only at end of input with nothing collected, so "ab\r\ncd" yields "ab", then "cd", then
     * null.
     */
    public String readLine()
    {
        ManagedStringBuilder builder = new ManagedStringBuilder();
        int ch;
        while (((ch = read()) != -1) && (ch != '\n'))
        {
            if (ch != '\r')
            {
                builder.appendChar((char)ch);
            }
            else
            {
                if (peek() == '\n')
                    read();

                break;
            }
        }
        if ((ch == -1) && (builder.length() == 0))
        {
            return null;
        }
        return builder.toString();
    }

    public String readToEnd()
    {
        ManagedStringBuilder builder = new ManagedStringBuilder();
        int ch;
        while ((ch = read()) != -1)
        {
            builder.appendChar((char)ch);
        }
        return builder.toString();
    }

    static final class EmptyTextReader extends TextReader2
    {
        public EmptyTextReader()
        {
        }

        @Override
        public String readLine()
        {
            return null;
        }

        @Override
        public String readToEnd()
        {
            return StringUtils.Empty;
        }
    }
}
