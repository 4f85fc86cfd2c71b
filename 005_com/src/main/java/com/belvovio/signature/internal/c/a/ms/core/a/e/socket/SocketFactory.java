/*
 * Chooses a SocketProvider from address family, socket type and protocol numbers, and tears down
 * the per-call selectors that NioSocket.poll builds.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.e.socket;

import com.belvovio.signature.internal.shared.runtime.ms.convert.net.sockets.NodeContainer;

import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;

public class SocketFactory {
    /**
     * Family 2 with type 1 or -1 and protocol 6, -1 or 0 gives a NioSocket, and family 2, type 2,
     * protocol 17 gives a UdpSocketChannel. Any other mix returns null with 10044, e.g. family 2,
     * type 2, protocol 0.
     */
    public static SocketProvider create(int addressFamily, int socketfd, int
            protocolType, int[] errorCode) {
        // Only IPv4 stream (TCP) and datagram (UDP) sockets are supported
        if (addressFamily == 2 && (socketfd == 1 || socketfd == -1)
                && (protocolType == 6 || protocolType == -1 || protocolType == 0)) {
            errorCode[0] = 0;
            return new NioSocket();
        } else if (addressFamily == 2 && socketfd == 2
                && protocolType == 17) {
            errorCode[0] = 0;
            return new UdpSocketChannel();
        } else {
            errorCode[0] = 10044;
            return null;
        }
    }

    static void closeSelector(Selector selector) {
        // Keys are captured before closing. Each key is then cancelled, and setBlocking(true) is
        // called on its NodeContainer when getBlocking reports true, ignoring runtime failures;
        // close is tried again afterwards.
        Iterator iter = selector.keys().iterator();

        try {
            selector.close();
        } catch (Exception e) {
        }

        while (iter.hasNext()) {
            SelectionKey key = (SelectionKey) iter.next();
            NodeContainer obj = (NodeContainer) key.attachment();
            key.cancel();
            try {
                if (obj.getBlocking() == true)
                    obj.setBlocking(true);
            } catch (RuntimeException ex) {
            }
        }

        try {
            selector.close();
        } catch (Exception e) {
        }
    }
}
