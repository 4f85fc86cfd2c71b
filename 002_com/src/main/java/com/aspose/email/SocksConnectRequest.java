/*
 * Builds a SOCKS4 CONNECT request for the given host and port, putting the version byte 4, the
 * command byte 1 and the two port bytes into a boxed byte list in the order of the header diagram.
 * The proxy and stream are held for the exchange, and state starts at -1.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.Stream;

class SocksConnectRequest  extends AsyncCommand
{
	private final SocksProxy proxy;
    private final Stream stream;
    private final int port;
    private final String host;

    private byte state = -1;

    public SocksConnectRequest(SocksProxy proxy, Stream stream, int port, String host)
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
        // +----+----+----+----+----+----+----+----+----+----+
        // | VN | CD | DSTPORT |      DSTIP        | USERID    |
        // +----+----+----+----+----+----+----+----+----+----+
        // | 1  | 1  |    2    |        4           | variable  |
        // +----+----+----+----+----+----+----+----+----+----+

        ArrayList buffer = new ArrayList();

        // Socks4
        buffer.addItem(ObjectConverter.box((byte)4));

        // Connect
        buffer.addItem(ObjectConverter.box((byte)1));

        // DST.PORT
        byte[] portBytes = BitConverter.getBytesUInt16(port);
        // Index 1 goes first to reverse the converter's byte order: with little-endian output,
        // port 1080 (0x0438) yields {0x38, 0x04} and is sent as 0x04 0x38, the big-endian order
        // DSTPORT needs.
        buffer.addItem(ObjectConverter.box(portBytes[1]));
        buffer.addItem(ObjectConverter.box(portBytes[0]));

        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}));
    }
}
