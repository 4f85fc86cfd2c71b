package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.Stream;

/** 
 <summary>
 Implements and holds the method negotiation attributes
 </summary>
*/
class SocksMethodNegotiation extends AsyncCommand
{
	private final SocksProxy proxy;
    private final Stream stream;
    private byte selectedMethod = -1;

    public SocksMethodNegotiation(SocksProxy proxy, Stream stream)
    {
        this.proxy = proxy;
        this.stream = stream;
    }

    /** 
     <summary>
     Returns the authentication method selected by the Socks server.
     </summary>
    */
    public final byte getSelectedMethod()
    {
        return (this.selectedMethod);
    }

    @Override
    protected void execute()
    {
        selectedMethod = -1;

        // Write Greeting
        // byte version - 0x05
        // byte number of supported authentication methods
        // byte[] authentication methods
        // 00 - No authentication
        // 01 - GSSAPI
        // 02 - Username / password
        // 03 to 7F - assigned by IANA
        // 80 to FE - reserved for private use
        // FF - no acceptable method
        ArrayList buffer = new ArrayList();
        // Socks5
        buffer.addItem(ObjectConverter.box((byte)5));

        ArrayList methodList = new ArrayList();
        // get supported methods
        byte methods = proxy.getSupportedAuthenticationMethods();
        if ((methods & 1) == 1)
        {
            // Supported method No Authentication
            methodList.addItem(ObjectConverter.box((byte)0x00));
        }
        if ((methods & 2) == 2)
        {
            // Supported method Username / Password
            methodList.addItem(ObjectConverter.box((byte)0x02));
        }

        // Auth Methods Count
        byte[] bytes = ObjectConverter.cast(methodList.toArray(ObjectConverter.typeOf(byte.class)), byte[].class);
        buffer.addItem(ObjectConverter.box((byte)bytes.length));

        // Auth Methods
        buffer.addRange(Array.boxing(bytes));

        // Send Greeting
        bytes = ObjectConverter.cast(buffer.toArray(ObjectConverter.typeOf(byte.class)), byte[].class);
        stream.write(bytes, 0, bytes.length);

        // Read the reply
        byte[] replyBuffer = new byte[2];
        // Read version and selectedMethod
        stream.read(replyBuffer, 0, replyBuffer.length);

        this.selectedMethod = replyBuffer[1];
    }
}
