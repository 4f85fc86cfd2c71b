package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.Stream;

class SocksNoAuthGreeting extends AsyncCommand
{
	private final SocksProxy proxy;
    private byte state = -1;
    private final Stream stream;
    private int port;
    private String host;

    public SocksNoAuthGreeting(SocksProxy proxy, Stream stream, int port, String host)
    {
        this.proxy = proxy;
        this.stream = stream;
        this.port = port;
        this.host = host;
    }

    public final byte getState()
    {
        return (this.state);
    }

    @Override
    protected void execute()
    {
        // Request
        //   byte version : 0x05
        //   byte number of authentication methods supported
        //    byte[]  authentication methods
        //       0x00  - No authentication
        //       0x01   - GSSAPI
        //       0x02   - Username/password
        //       0x03 to 0x7F  - reserved by IANA
        //       0x80 to 0xFE  - reserved for private methods
        //       0xFF  - no acceptable methods

        ArrayList buffer = new ArrayList();
        // Socks5
        buffer.addItem(ObjectConverter.box((byte)5));
        // Count of authentication methods
        buffer.addItem(ObjectConverter.box((byte)1));

        // Supported method No Authentication
        buffer.addItem(ObjectConverter.box((byte)0));

        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}));
    }
}
