package com.aspose.email;

import com.aspose.email.internal.core.IntFormatter;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.globalization.CultureInfo;
import com.aspose.email.internal.io.CharWriter;
import com.aspose.email.internal.io.TextBuilderWriter;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.FormatException;

import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * The HttpUtility class does URL and HTML encoding and decoding, as per the conventions of the Web.
 * Cannot be inherited from and instanced.
 */
public final class HttpUtility
{	
    HttpUtility()
    {
    }
    
    private static SSLContext sslContext;
    private static boolean sslContextSet = false;
    
    /**
     * Sets SSL context.
     * 
     * @param value
     */
    public static void setSSLContext(SSLContext value)
    {
    	sslContext = value;
    	sslContextSet = true;
    }

    static SSLContext createSslContext()
    {
    	try
        {
			SSLContext sc = SSLContext.getInstance(TextDecoder.decode(new byte[] {}));
			sc.init(null, null, new SecureRandom());
			return sc;
        }
        catch (GeneralSecurityException ex)
        {		
            throw new RuntimeException(ex);
        }
    }
    
    static void applySslContext(URLConnection connection)
    {
    	SSLContext context;
    	if (sslContextSet)
    	{
    		context = sslContext;
    		if (sslContext == null)
    			return;
		}
    	else
    		context = createSslContext();
    	
    	if (connection instanceof HttpsURLConnection)
    	{
        	((HttpsURLConnection)connection).setSSLSocketFactory(context.getSocketFactory());
    	}
    }
    
    //==========================================================================
    // HTML decoding.
    //==========================================================================
    
    static String htmlDecode(String input)
    {
    	if (input == null) return null;

    	boolean requiresDecoding = StringHelper.indexOf(input, '&') >= 0;
    	if (!requiresDecoding)
    		return input;
    	                            
    	TextBuilder tb = new TextBuilder();
    	htmlDecodeTo(input, new TextBuilderWriter(tb));
    	return tb.toString();
    }
    
    private static final char[] entityTerminators = {';', '&'};
    
    static void htmlDecodeTo(String input, CharWriter writer)
    {
    	if (input == null) return;
        ArgumentGuard.requireNonNull(writer, TextDecoder.decode(new byte[] {}));
        
        boolean requiresDecoding = StringHelper.indexOf(input, '&') >= 0;
        if (!requiresDecoding)
        {
        	writer.write(input);
        	return;
        }
        
        int length = input.length();           
        for (int idx = 0; idx < length; idx++)
        {
        	char ch = input.charAt(idx);
        	if (ch == '&')
        	{
        	    int endNdx = StringHelper.indexOfAny(input, entityTerminators, idx + 1);
        	    if (endNdx > 0 && input.charAt(endNdx) == ';')
        	    {
        	    	String entity = StringHelper.substring(input, idx + 1, endNdx - idx - 1);
        	    	if (entity.length() > 1 && entity.charAt(0) == '#')
        	    	{
        				try
        				{
        					if (entity.charAt(1) == 'x' || entity.charAt(1) == 'X')
        						ch = (char)IntFormatter.parseHex(StringHelper.substringFrom(entity, 2), 512);
        					else
        						ch = (char)IntFormatter.parseDecimal(StringHelper.substringFrom(entity, 1));
        					
        					idx = endNdx;
        				}
        				catch (FormatException e)
        				{
        					idx++;
        				}
        				catch (ArgumentException e2)
        				{
        					idx++;
        				}
        	    	} 
        	    	else
        	    	{
        	    		idx = endNdx;
        	    		ch = HtmlEntities.lookupChar(entity);
        	    		if (ch == 0)
        	    		{
        	    			writer.write('&');
        	    			writer.write(entity);
        	    			writer.write(';');
        	    			continue;
        	    		}
        	    	}
        	    }
        	}
        	
        	writer.write(ch);
        }	
    }
    
    //==========================================================================
    // HTML encoding.
    //==========================================================================
    
    static String htmlEncode(String s)
    {
    	if (s == null) return null;
    	
        int index = findEncodableIndex(s, 0);
        if (index == (-1))
        	return s;

        TextBuilder tb = new TextBuilder(s.length() + 5);

        int i = 0;
        int loopLength = s.length();
        while (true)
        {
            // output the characters as they are
            if (index > i)
                tb.appendRange(s, i, index - i);

            // convert to the html entity
            char ch = s.charAt(index);
            if (ch <= '>')
            {
                switch (ch)
                {
                    case '<':
                        tb.append(TextDecoder.decode(new byte[] {}));
                        break;
                    case '>':
                        tb.append(TextDecoder.decode(new byte[] {}));
                        break;
                    case '"':
                        tb.append(TextDecoder.decode(new byte[] {}));
                        break;
                    case '&':
                        tb.append(TextDecoder.decode(new byte[] {}));
                        break;
                    default:
                        Logger2.check(false, StringHelper.concat(new Object[] {}));
                        break;
                }
            }
            else
            {
                tb.append("&#");
                tb.append(IntFormatter.formatDecimal(ch, CultureInfo.getInvariantCulture()));
                tb.append(';');
            }
            i = index + 1;
            if (i < loopLength)
            {
                index = findEncodableIndex(s, i);
                if (index != -1)
                    continue;
                // output the rest as it is
                tb.appendRange(s, i, loopLength - i);
            }

            return tb.toString();
        }
    }
    
    /// <returns>the index of the first char in <param name="s"></param> starting
    ///     at <param name="startIndex"></param> that htmlEncode would escape.</returns>
    static int findEncodableIndex(String s, int startIndex)
    {
        Logger2.check(0 <= startIndex && startIndex <= s.length(), TextDecoder.decode(new byte[] {}));

        for (int i = startIndex, remaining = s.length() - startIndex; remaining > 0; i++, remaining--)
        {
            char ch = s.charAt(i);
            if (ch <= '>')
            {
                switch (ch)
                {
                    case '<':
                        return s.length() - remaining;
                    case '>':
                        return s.length() - remaining;
                    case '"':
                        return s.length() - remaining;
                    case '&':
                        return s.length() - remaining;
                }
            }
            else if (ch >= '\u00a0' && ch < '\u0100'
                || ch >= '\u0370' && ch < '\u0d7f')
            {
                // only encode printable characters
                return s.length() - remaining;
            }
        }
        return -1;
    }     
    
    //==========================================================================
    // URL encoding.
    //==========================================================================
    
    /**
     * Converts a string into a URL-encoded equivalent.
     * 
     * @param str The string to encode.
     * 
     * @return The encoded result.
     */
    static String urlEncode(String str)
    {
        if (str == null)
            return null;

        return urlEncodeWith(str, TextEncoding.defaultEncoding());
    }
    
    /**
     * Converts a string into a URL-encoded equivalent.
     * 
     * @param str The string to encode.
     * @param charset The encoding to use to convert the string.
     * 
     * @return The encoded result.
     */
    static String urlEncodeWith(String str, TextEncoding charset)
    {
        if (str == null)
            return null;

        return TextEncoding.stringDecoder().decode(urlEncodeToBytes(str, charset));
    }
    
    /**
     * Converts a string into a URL-encoded equivalent.
     * 
     * @param str The string to encode.
     * @param encoding The encoding to use to convert the string.
     * 
     * @return The encoded result as a sequence of bytes.
     */
    static byte[] urlEncodeToBytes(String str, TextEncoding encoding)
    {
        if (str == null)
            return null;

        byte[] result = encoding.encode(str);
        return escapeBytes(result, 0, result.length, false);
    }
    
    /**
     * Converts a URL-encoded string into a regular string.
     * 
     * @param str The encoded string.
     * 
     * @return The decoded result.
     */
    static String urlDecode(String str) 
    {
        if (str == null)
        { 
            return null;
        }

        return urlDecodeWith(str, TextEncoding.defaultEncoding());
    }
    
    /**
     * Converts a URL-encoded string into a regular string using the specified encoding.
     * 
     * @param str The encoded string.
     * @param charset The encoding to use.
     * 
     * @return The decoded result.
     */
    static String urlDecodeWith(String str, TextEncoding charset) 
    {
        if (null == str)
        {
            return null;
        }

        return decodeUrl(str, charset);
    }
    
    /**
     * URL-encode an array of bytes. 
     * As prescribed by the Web conventions and HTTP standards, every non-alphanumeric character other 
     * than a few chosen punctuation characters is replaced by a % and a corresponding byte 
     * value in hexadecimal.
     * 
     * @param bytes The array of bytes to be converted.
     * @param offset The starting position within the array of bytes to convert.
     * @param count The number of bytes in the array to convert.
     * @param forceEscape If true, forces a new array to be built even if no byte requires escaping.
     * 
     * @return The URL-encoded result as a byte array.
     */
    private static byte[] escapeBytes(byte[] bytes, int offset, int count, boolean forceEscape) 
    {
        int spaceCount = 0, unsafeCount = 0;

        // count them first
        for (int i = 0; i < count; i++)
        {
        	char ch = (char)(bytes[offset + i] & 0xff);          
            if (ch == ' ')
                spaceCount++;
            else if (!isUnreserved(ch))
                unsafeCount++;
        }

        // nothing to escape
        if (!forceEscape && spaceCount == 0 && unsafeCount == 0)
            return bytes;

        // expand not 'safe' characters into %XX
        byte[] expandedBytes = new byte[count + spaceCount * 2 + unsafeCount * 2];
        int pos = 0;

        for (int i = 0; i < count; i++)
        {
        	byte b = bytes[offset + i];
        	char ch = (char)(b & 0xff);

            if (isUnreserved(ch))
            {
                expandedBytes[pos++] = b;
            }
            else
            {
                expandedBytes[pos++] = (byte)'%';
                expandedBytes[pos++] = (byte)toHexDigit((int)((b & 0xff) >> 4) & 0x0f);
                expandedBytes[pos++] = (byte)toHexDigit((int)(b & 0x0f) & 0x0f);
            }
        }

        return expandedBytes;
    }
    
    private static class DecodingBuffer
    {
    	DecodingBuffer(int capacity, TextEncoding charset)
    	{
    		this.capacity = capacity;
    		this.charset = charset;
    		this.chars = new char[capacity];
    	}
    	
    	private final int capacity;
    	private final TextEncoding charset;
    	
    	private void flushChars()
    	{
    		if (byteCount > 0)
    		{
    			charCount += charset.decodeChars(bytes, 0, byteCount, chars, charCount);
    			byteCount = 0;
    		}
    	}

    	private int byteCount;
    	private byte[] bytes;
    	
        final void appendChar(char ch)
        {
        	if (byteCount > 0)
        		flushChars();
        	chars[charCount++] = ch;
        }
        
        final void appendByte(byte b)
        {
        	if (bytes == null)
        		bytes = new byte[capacity];
        	bytes[byteCount++] = b;
        }
        
        private int charCount;
        private final char chars[];
        
        final String buildString()
        {
        	if (byteCount > 0)
    			flushChars();
        	
        	if (charCount > 0)
        		return StringHelper.fromChars(chars, 0, charCount);
        	else
        		return StringHelper.EMPTY;
        }
    }

    private static String decodeUrl(String query, TextEncoding charset) 
    {
        int length = query.length();
        DecodingBuffer buf = new DecodingBuffer(length, charset);
        for (int i = 0; i < length; i++) 
        {
            char ch = query.charAt(i);
            if (ch == '+')
            {
                ch = ' ';
            }
            else if (ch == '%' && i < length - 2)
            {
                if (query.charAt(i + 1) == 'u' && i < length - 5)
                {
                    int h1 = hexDigitValue(query.charAt(i + 2));
                    int h2 = hexDigitValue(query.charAt(i + 3));
                    int h3 = hexDigitValue(query.charAt(i + 4));
                    int h4 = hexDigitValue(query.charAt(i + 5));

                    if (h1 >= 0 &&
                        h2 >= 0 &&
                        h3 >= 0 &&
                        h4 >= 0)
                    {
                        // build ch from the 4 digits
                        ch = (char)((h1 << 12) | (h2 << 8) | (h3 << 4) | h4);
                        i += 5;

                        buf.appendChar(ch);
                        continue;
                    }
                }
                else
                {
                    int h1 = hexDigitValue(query.charAt(i + 1));
                    int h2 = hexDigitValue(query.charAt(i + 2));

                    if (h1 >= 0 && h2 >= 0)
                    {
                        // build the byte from the 2 digits
                        byte b = (byte)((h1 << 4) | h2);
                        i += 2; // advance iterator

                        buf.appendByte(b);
                        continue;
                    }
                }
            }

            if ((ch & 0xff80) == 0)
                buf.appendByte((byte)ch); // 7 bit have to go as bytes because of Unicode
            else
                buf.appendChar(ch);
        }

        return buf.buildString();
    }

    private static int hexDigitValue(char ch)
    {
        if (ch >= '0' && ch <= '9')
        {
            return (int)ch - (int)'0';
        }
        else if (ch >= 'a' && ch <= 'f')
        {
            return (int)ch - (int)'a' + 10;
        }
        else if (ch >= 'A' && ch <= 'F')
        {
            return (int)ch - (int)'A' + 10;
        }
        return -1;
    }
    
    /// <summary>Returns a hex digit corresponding to the specified integer.</summary>
    /// <param name="i">A number between 0 and 15</param>
    /// <returns>A hex digit representing the specified number</returns>
    static char toHexDigit(int i)
    {
        Logger2.check(i < 0x10);

        if (i <= 9)
        {
            return (char)(i + (int)'0');
        }

        return (char)(i - 10 + (int)'a');
    }
    
    static boolean isUnreserved(char ch)
    {
        if ((ch) >= 'a' && (ch) <= 'z' 
        		|| (ch) >= 'A' && (ch) <= 'Z' 
        		|| (ch) >= '0' && (ch) <= '9') 
        {
            return true;
        }

        switch (ch) 
        {
            case '(': return true;
            case ')': return true;
            case '.': return true;
            case '*': return true;
            case '!': return true;
            case '$': return true;
            case '\'': return true;
            case ',': return true;
            case '-': return true;
            case '_': return true;
            default: return false;
        }
    }
}
