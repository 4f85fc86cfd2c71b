/*
 * Carries protocol bytes over a plain socket that can later be upgraded to TLS. connect resolves
 * and optionally binds the address through resolvers on the client's session, then opens the
 * socket. setStream wraps that connected socket in an SSLSocket and drops the buffered streams so
 * they are rebuilt over it. readBytes first drains a pushback cache filled by writeBytes, then
 * reads the socket, and writeChunk writes and flushes at once. Traffic is logged through the
 * ProtocolClient, and each I/O failure is logged and rethrown unchecked.
 */
package com.aspose.email;

import com.aspose.email.internal.core.MathHelper;
import com.aspose.email.internal.core.ArrayHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.TimeSpan;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

class SocketConnection implements ImapStreamWriter {
    @Override
    public boolean write(Object proxy, boolean flag, int value, EventHandlerBase complete) {
        return connect(proxy, complete);
    }

    /**
     * The socket is created unconnected here; connect must run before any read, write or
     * setStream.
     */
    SocketConnection(final ProtocolClient protocolClient, final HostEndpoint endpoint, final TimeSpan timeout, final boolean useSsl) {
        this.logger = protocolClient;
        this.endpoint = endpoint;

        this.socket = new Socket();
    }

    public boolean connect(Object proxy, EventHandlerBase complete) {
        try {
            // The endpoint resolver may swap the target address; a null result keeps the
            // configured host and port.
            InetSocketAddress endpoint = new InetSocketAddress(this.endpoint.getHost(), this.endpoint.getPort());

            if (logger != null && logger.getSession() != null && logger.getSession().endpointResolver != null) {
                InetSocketAddress customEndpoint = logger.getSession().endpointResolver.invoke(endpoint);
                if (customEndpoint != null) {
                    endpoint = customEndpoint;
                }
            }

            // Binding comes after resolution so the bind resolver sees the final target, and
            // before connect, because the socket must be bound before it connects.
            if (logger != null && logger.getSession() != null && logger.getSession().bindAddressResolver != null) {
                InetSocketAddress bindPoint = logger.getSession().bindAddressResolver.invoke(endpoint);
                if (bindPoint != null) {
                    this.socket.bind(bindPoint);
                }
            }

            this.socket.connect(endpoint);

            logInfo(StringDecoder.decode(new byte[]{}) + describeAddress(this.socket.getLocalSocketAddress()));
            logInfo(StringDecoder.decode(new byte[]{}) + describeAddress(this.socket.getRemoteSocketAddress()));

            return true;
        } catch (java.io.IOException ex) {
            logError(StringDecoder.decode(new byte[]{}) + ex.getMessage());
            throw new RuntimeException(ex);
        }
    }

    private void logInfo(final String data) {
        if (logger != null) {
            logger.logOutgoing(data);
        }
    }

    private void logData(final String direction, byte[] buffer, final int offset, final int length) {
        if (logger == null) {
            return;
        }

        logger.logText(direction, buffer, offset, length);
    }

    private void logError(final String data) {
        if (logger != null) {
            logger.logLine(data);
        }
    }

    /**
     * Gives an empty string for null; otherwise it gives the string from StringDecoder followed by
     * the address and port for IPv4 or IPv6, and the StringDecoder string alone for anything else.
     */
    private String describeAddress(SocketAddress address) {
        if (address == null) {
            return "";
        }

        if (address instanceof InetSocketAddress) {
            int port = ((InetSocketAddress) address).getPort();
            InetAddress addr = ((InetSocketAddress) address).getAddress();

            if (addr instanceof java.net.Inet4Address) {
                return StringDecoder.decode(new byte[]{}) + addr + " :" + port;
            }

            if (addr instanceof java.net.Inet6Address) {
                return StringDecoder.decode(new byte[]{}) + addr + " :" + port;
            }
            return StringDecoder.decode(new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{});
        }
    }

    /**
     * Closes the socket only if it is still open, so a second call skips it; a close failure is
     * only logged.
     */
    @Override
    public void flush() {
        this.inputStream = null;
        this.outputStream = null;

        if (this.socket.isClosed() == false) {
            try {
                this.socket.close();
            } catch (java.io.IOException ex) {
                logError(StringDecoder.decode(new byte[]{}) + ex.getMessage());
            }
        }
    }

    // pushes bytes back in front of the cache so the next reads return them first
    @Override
    public void writeBytes(final byte[] buffer, final int offset, final int length) {
        if (length == 0) {
            return;
        }

        // An empty cache, where position equals limit, reuses or grows the array and places the
        // pushed bytes at the front.
        if (this.position == this.limit) {
            if (this.buffer == null || this.buffer.length < length) {
                this.buffer = new byte[length];
            }

            this.position = 0;
            this.limit = length;
        } else {
            // some bytes available in cache
            if (length <= this.position) {
                // there is enough free space before the buffered bytes
                this.position -= length;
            } else if (length <= this.buffer.length - this.limit + this.position) {
                // enough space to buffer data

                // shift the buffered data right to make room in front of it
                ArrayHelper.copy(Array.boxing(this.buffer), this.position, Array.boxing(this.buffer), length, this.limit - this.position);

                // Example: an 8-byte array holding cached bytes at 3..5 (position 3, limit 6)
                // takes 4 pushed bytes. They do not fit before position 3 but fit in 8 - 6 + 3 =
                // 5, so the cached bytes move to 4..6, limit becomes 6 + 4 - 3 = 7, and the new
                // bytes fill 0..3.
                this.limit += length - this.position;
                this.position = 0;
            } else {
                // With no room in the array, a new one sized exactly for the pushed plus cached
                // bytes takes the cached bytes after the gap.
                byte[] newBuffer = new byte[length + this.limit - this.position];

                ArrayHelper.copy(Array.boxing(this.buffer), this.position, Array.boxing(newBuffer), length, this.limit - this.position);

                this.limit += length - this.position;
                this.position = 0;
                this.buffer = newBuffer;
            }
        }

        // Every branch leaves position at the start of the gap, so the pushed bytes land just
        // before the cached ones and are read first.
        ArrayHelper.copy(Array.boxing(buffer), offset, Array.boxing(this.buffer), this.position, length);
    }

    @Override
    public boolean isOpen() {
        // True only while pushed-back bytes remain unread; it says nothing about the socket
        // itself.
        return this.position < this.limit;
    }

    @Override
    public int readBytes(final byte[] buffer, final int offset, final int length) {
        if (this.isOpen()) {
            // A cache hit returns at most the cached bytes, even if fewer than asked, without
            // touching the socket in the same call.
            int eatFromCache = MathHelper.min(length, this.limit - this.position);

            ArrayHelper.copy(Array.boxing(this.buffer), this.position, Array.boxing(buffer), offset, eatFromCache);

            this.position += eatFromCache;

            return eatFromCache;
        }

        try {
            if (this.inputStream == null) {
                // The buffered stream is made lazily, so after setStream replaces the socket the
                // next read wraps the TLS socket.
                this.inputStream = new BufferedInputStream(socket.getInputStream());
            }

            int read = this.inputStream.read(buffer, offset, length);

            logData(StringDecoder.decode(new byte[]{}), buffer, offset, read);

            // Only positive counts are reported to Metered, and only when
            // LicenseManager.isActivated() holds.
            if (read > 0 && LicenseManager.isActivated()) {
                Metered.reportBytesUsed(read);
            }

            return read;
        } catch (java.io.IOException ex) {
            logError(StringDecoder.decode(new byte[]{}) + ex.getMessage());
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void writeChunk(final byte[] buffer, final int offset, final int length) {
        try {
            if (this.outputStream == null) {
                this.outputStream = new BufferedOutputStream(socket.getOutputStream());
            }

            this.outputStream.write(buffer, offset, length);
            logData(StringDecoder.decode(new byte[]{}), buffer, offset, length);
            // Flushing after each chunk sends the bytes out immediately instead of leaving them in
            // the buffered stream.
            this.outputStream.flush();

            if (length > 0 && LicenseManager.isActivated()) {
                Metered.reportBytesUsed(length);
            }
        } catch (java.io.IOException ex) {
            logError(StringDecoder.decode(new byte[]{}) + ex.getMessage());
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void reset() {
    }

    private HostEndpoint endpoint;
    private Socket socket;
    private BufferedInputStream inputStream;
    private BufferedOutputStream outputStream;
    private ProtocolClient logger;

    /**
     * Pushback cache: the bytes in buffer from position up to limit are unread, and equal values
     * mean the cache is empty.
     */
    private byte[] buffer;
    private int position;
    private int limit;

    /**
     * Static, so a factory set here applies to every connection; when it is null, the platform
     * default factory is used.
     */
    static SSLSocketFactory sslSocketFactory;

    private SSLSocketFactory sslFactory() {
        if (sslSocketFactory != null) {
            return sslSocketFactory;
        } else {
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }

    @Override
    public void setStream(final com.aspose.email.system.io.Stream value) {
        try {
            // Layers TLS over the already connected socket, keeping its host and port; the true
            // flag makes closing the SSL socket close the underlying one too.
            SSLSocket sslSocket = (SSLSocket) sslFactory().createSocket(this.socket, this.socket.getInetAddress().getHostName(), this.socket.getPort(), true);

            // the server certificate must name the host connected to; a factory set by the caller keeps its own checks
            if (sslSocketFactory == null) {
                SSLParameters sslParameters = sslSocket.getSSLParameters();
                sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
                sslSocket.setSSLParameters(sslParameters);
            }

            //  as we are changing stream
            this.inputStream = null;
            this.outputStream = null;

            this.socket = sslSocket;
        } catch (Exception ex) {
            logError(StringDecoder.decode(new byte[]{}) + ex.getMessage());
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void setTimeout(final int value) {
    }

    @Override
    public void setBufferSize(final int value) {
    }

    @Override
    public com.aspose.email.system.io.Stream getStream() {
        // Each call returns a new ConnectionStream wrapper over this same connection.
        return new ConnectionStream(this);
    }

}
