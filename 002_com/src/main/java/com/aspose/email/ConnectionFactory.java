/*
 * create always builds a new SocketConnection from the client, endpoint, timeout and SSL flag
 * given.
 */
package com.aspose.email;

import com.aspose.email.system.TimeSpan;

class ConnectionFactory {
    static ImapStreamWriter create(final ProtocolClient protocolClient, final HostEndpoint endpoint, final TimeSpan timeout, final boolean useSsl) {
        return new SocketConnection(protocolClient, endpoint, timeout, useSsl);
    }
}
