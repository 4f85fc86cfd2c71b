/*
 * Performs the SOCKS5 username/password sub-negotiation: execute encodes the proxy's credentials
 * as ASCII into one request, writes it to the stream, reads the two-byte reply and records the
 * outcome in a flag. Callers read that flag through isAuthenticated after execute returns.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.encoding.TextEncoding;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.Stream;

/** 
 <summary>
 User name and Password sent in clear text to Socks 5 Proxy
 </summary>
*/
class SocksPasswordAuth extends AsyncCommand
{
	private final SocksProxy proxy;
    private final Stream stream;
    private boolean authenticated;

    public SocksPasswordAuth(SocksProxy proxy, Stream stream)
    {
        this.proxy = proxy;
        this.stream = stream;
    }

    public final boolean isAuthenticated()
    {
        return (this.authenticated);
    }

    @Override
    protected void execute()
    {
        // Cleared first so that an exception while writing or reading leaves the flag false,
        // rather than keeping the result of an earlier run.
        authenticated = false;

        // Write Username/Password
        // +----+----------+----------+----------+---------+   
        // |VER | USR.LEN  |  USR     | PWD.LEN  |  PWD.   |
        // +----+----------+----------+----------+---------+
        // | 1  |    1     | Variable |    1     |Variable |
        // +----+----------+----------+----------+---------+
        ArrayList buffer = new ArrayList();
        // Sub-negotiation version is 1
        buffer.addItem(ObjectConverter.box((byte)0x01));

        // Username
        String username = proxy.getUsername();
        // A null username is sent as an empty field, with length byte 0.
        if (username == null)
        {
            username = StringHelper.EMPTY;
        }
        byte[] ba = TextEncoding.getAscii().getBytes(username);

        // The length field is a single byte, and the cast keeps only the low eight bits: a
        // 5-character name gives 0x05, while a 300-character one would give 0x2C.
        buffer.addItem(ObjectConverter.box((byte)ba.length));
        buffer.addRange(Array.boxing(ba));

        // Password
        String password = proxy.getPassword();
        if (password == null)
        {
            password = StringHelper.EMPTY;
        }
        ba = TextEncoding.getAscii().getBytes(password);
        buffer.addItem(ObjectConverter.box((byte)ba.length));
        buffer.addRange(Array.boxing(ba));

        // and send request
        ba = ObjectConverter.cast(buffer.toArray(ObjectConverter.typeOf(byte.class)), byte[].class);
        stream.write(ba, 0, ba.length);

        // Get Reply
        // +----+---------+
        // |VER | STATUS  |
        // +----+---------+
        // | 1  |     1   |
        // +----+---------+
        ba = new byte[2];
        // The reply's second byte is the status. Only 0x00 sets authenticated, any other value
        // leaves it false, and the first (version) byte is not checked.
        stream.read(ba, 0, ba.length);
        // If STATUS is 00 => Authentication Success
        authenticated = ((ba[1] & 0xff) == 0);
    }
}
