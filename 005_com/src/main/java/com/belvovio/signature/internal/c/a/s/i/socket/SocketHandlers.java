package com.belvovio.signature.internal.c.a.s.i.socket;

import com.belvovio.signature.internal.c.a.s.i.sockets.AsyncSocket;

import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;

/**
 * Helper class for create and close socket handlers object.
 */
public class SocketHandlers {
    /**
     * Create socket handler for specified address family, socket type an protocol.
     *
     * @param addressFamily value of the address family for selecting a handler to be created.
     * @param socketType value of the socket type for selecting a handler to be created.
     * @param protocol value of the protocol for selecting a handler to be created.
     * @param errorCode used to get error code.
     * @return created socket handler object.
     */
    public static SocketHandler create(int addressFamily, int socketType, int protocol, int[] errorCode) {
        // TCP is chosen for family 2 with socket type 1 or -1 and protocol 6, -1 or 0. UDP is
        // chosen only for exactly 2, 2, 17. Anything else returns null with 10044, so callers must
        // check for null.
        if (((addressFamily == 2)/*AddressFamily.InterNetwork*/
                && ((socketType == 1/*SocketType.Stream*/) || (socketType == -1/*SocketType.Unknown*/))
                && ((protocol == 6/*ProtocolType.Tcp*/) || (protocol == -1/*ProtocolType.Unknown*/) || (protocol == 0/*ProtocolType.IPv6HopByHopOptions*/)))) {
            errorCode[0] = 0;
            return new TcpSocketHandler();
        } else if (((addressFamily == 2) /*AddressFamily.InterNetwork*/
                && (socketType == 2/*SocketType.Dgram*/)
                && (protocol == 17/*ProtocolType.Udp*/))) {
            errorCode[0] = 0;
            return new UdpSocketHandler();
        } else {
            errorCode[0] = 10044;//WSAESOCKTNOSUPPORT;
            return null;
        }
    }

    /**
     * Close selector and servicing.
     *
     * @param selector closeable selector object.
     */
    static void closeSelector(Selector selector) {
        // Getting keys set.
        Iterator complexList = selector.keys().iterator();

        // Try to close.
        try {
            // The key iterator was taken before this close because keys() throws on a closed
            // selector.
            selector.close();
        } catch (Exception ex) { }

        // Disposing all registered keys.
        while (complexList.hasNext()) {
            SelectionKey key = (SelectionKey) complexList.next();
            AsyncSocket asyncSocket = (AsyncSocket) key.attachment();
            key.cancel();
            try {
                // Registration forced the channel non-blocking, and it is switched back only when
                // asyncSocket reports blocking. A null attachment fails here and is ignored.
                if (asyncSocket.getBlocking())
                    asyncSocket.setBlocking(true);
            } catch (RuntimeException ex) { }
        }

        // Try to close again.
        try {
            selector.close();
        } catch (Exception ex) { }
    }
}
