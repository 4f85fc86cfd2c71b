/*
 * Adapts a java.nio SocketChannel and its Socket to the SocketHandler contract, reporting
 * WSA-style error codes through errorCode[0] instead of throwing. The constructor opens the
 * channel. connect may leave a connection pending on a non-blocking channel, and poll, receive and
 * send then complete it with finishConnect. poll builds a temporary Selector, adds this channel
 * through register, selects, and tears the selector down with SocketHandlers.closeSelector. close
 * nulls the socket fields, so later calls fail with WSAEINVAL or WSAENOTCONN. A non-null
 * serverSocket takes precedence over the client socket wherever both are checked.
 */
package com.belvovio.signature.internal.c.a.s.i.socket;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.http.request.AddressBase;
import com.belvovio.signature.internal.http.request.IpEndpoint;
import com.belvovio.signature.internal.http.request.SocketAddress;
import com.belvovio.signature.internal.c.a.s.i.sockets.AsyncSocket;
import com.belvovio.signature.internal.c.a.s.i.sockets.LingerOption;
import com.belvovio.signature.internal.core.platform.system.io.arrays.ByteArrays;
import com.belvovio.signature.internal.core.platform.system.io.helpers.TypeHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.Channels;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;

/**
 * Proxy class for TCP socket operations.
 */
class TcpSocketHandler implements SocketHandler {
    /**
     * Listening side. When serverSocket is non-null, hashCode, setBlocking, close, register and
     * setOption act on it and serverChannel instead of the client pair.
     */
    private ServerSocket serverSocket;
    private Socket socket;

    private ServerSocketChannel serverChannel;
    /**
     * Client channel opened by the constructor. socket is this channel's own Socket, so binding or
     * configuring socket affects the same connection. close sets both to null.
     */
    private SocketChannel channel;

    /**
     * Concrete local address that bind resolved and then bound socket to.
     */
    private InetSocketAddress localAddress;

    /**
     * Opening the channel is the only failure here that escapes as an exception; it is rethrown as
     * an unchecked RuntimeException.
     */
    public TcpSocketHandler() {
        try {
            this.channel = SocketChannel.open();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        this.socket = this.channel.socket();
    }

    /**
     * Derived from the string form of whichever socket is held, so the value can change as the
     * socket binds or connects. It is -1 once close has cleared both sockets.
     */
    @Override
    public int hashCode() {
        if (this.socket == null && this.serverSocket == null)
            return -1;

        if (this.serverSocket != null)
            return this.serverSocket.toString().hashCode();
        else
            return this.socket.toString().hashCode();
    }

    /**
     * Fails with WSAEINVAL when close has already run, or when the channel refuses the mode
     * change.
     */
    @Override
    public void setBlocking(boolean blockingProperty, int[] errorCode) {
        errorCode[0] = 0;

        // Check the socket object is exists.
        if (this.socket == null && this.serverSocket == null) {
            errorCode[0] = 10022; // WSAEINVAL;
            return;
        }

        // Try set blocking mode.
        try {
            if (this.serverSocket != null)
                this.serverChannel.configureBlocking(blockingProperty);
            else
                this.channel.configureBlocking(blockingProperty);
        } catch (Exception ex) {
            errorCode[0] = 10022; // WSAEINVAL;
        }
    }

    /**
     * Accepts only an IpEndpoint; any other address type gives WSAESOCKTNOSUPPORT.
     */
    @Override
    public void bind(SocketAddress localEP, int[] errorCode) {
        errorCode[0] = 0;

        // Try cast to IP endpoint.
        IpEndpoint localIpEP = TypeHelper.safeCast(localEP, IpEndpoint.class);
        if (localIpEP == null) {
            errorCode[0] = 10044;//WSAESOCKTNOSUPPORT;
            return;
        }

        //////////////////////////////////////////////////////////////////////////////////
        // Getting local random address.
        Socket tmpSocket;
        // A socket that is closed, already bound, connected or mid-connect cannot be bound again,
        // so all four cases return WSAEINVAL before anything is opened.
        if ((this.socket == null)
                || (this.socket.isBound() || (this.socket.isConnected()))
                || (this.channel.isConnectionPending())) {
            errorCode[0] = 10022; // WSAEINVAL;
            return;
        } else {
            // Try bind to free local address.
            try {
                //Creating temporary socket to get random unused local address.
                tmpSocket = new Socket();
                // A throwaway Socket is bound first so that a wildcard port becomes a concrete
                // one. For example, port 0 lets the system choose a free port such as 50123, and
                // that exact address is then saved and used to bind the real socket.
                tmpSocket.bind(new InetSocketAddress(InetAddress.getByName(localIpEP.getAddress().toString()), localIpEP.getPort()));

                // Save local address.
                this.localAddress = (InetSocketAddress) tmpSocket.getLocalSocketAddress();
                // Close temporary socket.
                tmpSocket.close();

                // Try to bind existing socket to local address.
                this.socket.bind(this.localAddress);

            } catch (Exception ex) {
                // Failures in name lookup, the temporary bind or the real bind all map to the same
                // code.
                errorCode[0] = 10048; // WSAEADDRINUSE;
            }
        }
    }

    /**
     * Both closes are attempted even if the first throws, and either failure leaves WSAEINVAL. The
     * fields are nulled regardless, so a second close finds nothing and returns 0.
     */
    @Override
    public void close(int[] errorCode) {
        errorCode[0] = 0;

        if (this.serverSocket != null) {
            // Close server socket.
            try {
                this.serverSocket.close();
            } catch (Exception ex) {
                errorCode[0] = 10022; //WSAEINVAL;
            }
            // Close server channel.
            try {
                this.serverChannel.close();
            } catch (Exception ex) {
                errorCode[0] = 10022; // WSAEINVAL;
            }
            // Clear socket handled objects.
            this.serverSocket = null;
            this.serverChannel = null;
        }
        else if (this.socket != null) {
            // Close socket.
            try {
                this.socket.close();
            } catch (Exception ex) {
                errorCode[0] = 10022;//WSAEINVAL;
            }
            // Close channel.
            try {
                this.channel.close();
            } catch (Exception ex) {
                errorCode[0] = 10022;//WSAEINVAL;
            }
            // Clear socket handled objects.
            this.socket = null;
            this.channel = null;
        }
    }

    /**
     * The remote address is rebuilt from the endpoint's address string and port, so lookup of that
     * string happens here.
     */
    @Override
    public void connect(SocketAddress remoteEP, int[] errorCode) {
        errorCode[0] = 0;

        // Try cast to IP endpoint.
        IpEndpoint remoteIpEP = TypeHelper.safeCast(remoteEP, IpEndpoint.class);
        if (remoteIpEP == null) {
            errorCode[0] = 10044;//WSAESOCKTNOSUPPORT;
            return;
        }

        //////////////////////////////////////////////////////////////////////////////////
        // Connection

        if (this.socket == null) {
            errorCode[0] = 10022;//WSAEINVAL;
            return;
        }
        else
        if ((this.socket.isConnected())
                || (this.channel.isConnectionPending())) {
            // A live or pending connection is rejected before a second connect is tried.
            errorCode[0] = 10056;//WSAEISCONN;
            return;
        } else {
            // On a blocking channel connect returns only once connected or failed. On a
            // non-blocking one it usually returns false, leaving the pending state for poll,
            // receive or send to finish.
            try {
                // A connection still in progress is reported as would-block.
                if (!this.channel.connect(new InetSocketAddress(InetAddress.getByName(remoteIpEP.getAddress().toString()), remoteIpEP.getPort())))
                    errorCode[0] = 10035;//WSAEWOULDBLOCK;
            }
            catch (AlreadyConnectedException e) {
                errorCode[0] = 10056;//WSAEISCONN;
            } catch (ConnectionPendingException e) {
                errorCode[0] = 10036;//WSAEINPROGRESS;
            } catch (UnresolvedAddressException e) {
                errorCode[0] = 10039;//WSAEDESTADDRREQ;
            } catch (UnsupportedAddressTypeException e) {
                errorCode[0] = 10041;//WSAEPROTOTYPE;
            } catch (AsynchronousCloseException e) {
                errorCode[0] = 10004;//WSAEINTR;
            } catch (Exception ex) {
                // Anything not matched above, including an UnknownHostException from getByName, is
                // reported as a refused connection.
                errorCode[0] = 10061;//WSAECONNREFUSED;
            }
        }
    }

    @Override
    public boolean poll(int mode, int microSeconds, AsyncSocket asyncSocket, int[] errorCode) {
        // When mode is 2 and no connection is pending, the method returns false at once without
        // opening a selector.
        errorCode[0] = 0;

        // Check readyness.
        if ((mode == 2) && (!this.channel.isConnectionPending()))
            return false;

        // Opening selector.
        Selector tmpSelector = null;
        try {
            tmpSelector = Selector.open();
        } catch (IOException ex) {
            errorCode[0] = 0;
        }

        // Register this socket to this selector.
        register(tmpSelector, (mode == 0) ? 0 : 1, asyncSocket, errorCode);
        // If registration fails, the error is cleared and the answer is simply whether mode is 2,
        // so only that mode reports ready on failure.
        if (errorCode[0] != 0) {
            errorCode[0] = 0;

            // Closing selector.
            SocketHandlers.closeSelector(tmpSelector);
            return mode == 2;
        }

        boolean ready = false;

        // Trying to pull then event occurred.
        long selectTimeout = TypeHelper.castToLong(1, 9);
        // The wait passed to select is TypeHelper.castToLong of whole milliseconds. For example,
        // 5000 microseconds gives castToLong(5, 9), a negative value gives castToLong(0, 9), and 0
        // to 999 keep castToLong(1, 9).
        if (microSeconds < 0) // Infinite wait.
            selectTimeout = TypeHelper.castToLong(0, 9);
        else
        if (microSeconds > 999)
            selectTimeout = TypeHelper.castToLong(microSeconds / 1000, 9);

        int result = 0;
        try {
            // A select failure sets WSAEINVAL and leaves result at 0, so ready stays false.
            result = tmpSelector.select(selectTimeout);
        } catch (Exception ex) {
            errorCode[0] = 10022; // WSAEINVAL;
        }

        if (result > 0) {
            // A ready pending connection is completed here. Any exception from finishConnect is
            // swallowed and counts as not connected.
            if ((this.socket != null) && (this.channel.isConnectionPending())) {
                boolean connected = false;
                try {
                    connected = this.channel.finishConnect();
                } catch (Exception ex) {}

                // Success makes every mode except 2 ready. Failure makes only mode 2 ready, so
                // mode 2 reports a failed connect.
                if (connected)
                    ready = mode != 2;
                else
                    ready = mode == 2;
            } else
                ready = true;
        }

        // Closing selector.
        SocketHandlers.closeSelector(tmpSelector);
        // The selector is closed before the result is returned, so no key outlives a single poll.
        return ready;

    }

    /**
     * Adds this channel to selector with asyncSocket as the key attachment, which is what
     * SocketHandlers.closeSelector later reads back.
     */
    public void register(Selector selector, int mode, AsyncSocket asyncSocket, int[] errorCode) {
        errorCode[0] = 0;

        if (this.serverSocket != null) {
            // A listening socket is registered only for mode 0, as OP_ACCEPT. Any other mode
            // returns with no key and no error, so the following select sees no keys.
            if (mode != 0)
                return;

            try {
                if (this.serverChannel.isBlocking())
                    this.serverChannel.configureBlocking(false);

                this.serverChannel.register(selector, SelectionKey.OP_ACCEPT, asyncSocket);
            } catch (Exception ex) {
                errorCode[0] = 10022; // WSAEINVAL;
            }
            return;
        } else {
            try {
                int ready = SelectionKey.OP_READ;
                // Mode 0 waits for OP_READ. A positive mode waits for OP_CONNECT while a
                // connection is pending, otherwise OP_WRITE.
                if (mode > 0) {
                    if (this.channel.isConnectionPending())
                        ready = SelectionKey.OP_CONNECT;
                    else
                        ready = SelectionKey.OP_WRITE;
                }

                // Channels must be non-blocking to register with a Selector, so blocking mode is
                // switched off here and stays off after poll.
                if (this.channel.isBlocking())
                    this.channel.configureBlocking(false);

                this.channel.register(selector, ready, asyncSocket);
            } catch (Exception ex) {
                errorCode[0] = 10022; // WSAEINVAL;
            }
        }
    }

    /**
     * flags is not used. The result is the number of bytes read into buffer from index, at most
     * count.
     */
    @Override
    public int receive(byte[] buffer, int index, int count, int flags, int[] errorCode) {
        errorCode[0] = 0;

        // Check the socket object is exists.
        if (this.socket == null) {
            errorCode[0] = 10057;//WSAENOTCONN;
            return 0;
        }

        ///////////////////////////////////////////////////////////////////////
        // Receive from channel.
        int resultCount = 0;
        try {
            // A pending connection is finished first. If it is still incomplete, the read is
            // refused with WSAEINVAL rather than WSAEWOULDBLOCK.
            if (this.channel.isConnectionPending()) {
                if (!this.channel.finishConnect()) {
                    errorCode[0] = 10022;//WSAEINVAL;
                    return 0;
                }
            } else if (!this.channel.isConnected()) {
                errorCode[0] = 10057;//WSAENOTCONN;
                return 0;
            }

            // The wrapper exposes positions index to index + count - 1. For example, index 4 and
            // count 10 allow up to 10 bytes written at positions 4 to 13.
            ByteBuffer wrapper = ByteBuffer.wrap(ByteArrays.toByteArray(buffer), index, count);
            // A blocking channel is read through a channel over the socket's InputStream. A
            // non-blocking read can return 0 when no data is waiting.
            resultCount = this.channel.isBlocking() ? Channels.newChannel(this.channel.socket().getInputStream()).read(wrapper) : this.channel.read(wrapper);

            // End of stream (-1) becomes 0 bytes with no error code.
            if (resultCount < 0)
                return 0;

        } catch (Exception ex) {
            // Any read failure gives WSAECONNRESET and a count of 0, since resultCount is still
            // unset when the exception is thrown.
            errorCode[0] = 10054;//WSAECONNRESET;
        }

        // If result count is zero, update error code value.
        if ((resultCount == 0) && (errorCode[0] == 0) && (!this.channel.isBlocking()))
            errorCode[0] = 10035;//WSAEWOULDBLOCK;

        return resultCount;
    }

    /**
     * The remoteEP array is neither filled nor read, and the call behaves exactly like receive.
     */
    @Override
    public int receiveVia(byte[] buffer, int index, int count, int flags, AddressBase[] remoteEP, int[] errorCode) {
        return receive(buffer, index, count, flags, errorCode);
    }

    /**
     * Mirrors receive: the same pending-connect and not-connected checks, returning the number of
     * bytes the channel accepted.
     */
    @Override
    public int send(byte[] buffer, int index, int count, int flags, int[] errorCode) {
        errorCode[0] = 0;

        // Check the socket object is exists.
        if (this.socket == null) {
            errorCode[0] = 10057;//WSAENOTCONN;
            return 0;
        }

        ///////////////////////////////////////////////////////////////////////
        // Send to channel.
        int resultCount = 0;
        try {
            if (this.channel.isConnectionPending()) {
                if (!this.channel.finishConnect()) {
                    errorCode[0] = 10022;//WSAEINVAL;
                    return 0;
                }
            } else if (!this.channel.isConnected()) {
                errorCode[0] = 10057;//WSAENOTCONN;
                return 0;
            }

            // Only count bytes starting at index are offered. A non-blocking write may take fewer,
            // and the caller sees that short count.
            ByteBuffer wrapper = ByteBuffer.wrap(ByteArrays.toByteArray(buffer), index, count);
            resultCount = this.channel.write(wrapper);

            if (resultCount < 0)
                resultCount = 0;

        } catch (Exception ex) {
            errorCode[0] = 10054;//WSAECONNRESET;
        }

        // If result count is zero, update error code value.
        if ((resultCount == 0) && (errorCode[0] == 0) && (!this.channel.isBlocking()))
            errorCode[0] = 10035;//WSAEWOULDBLOCK;

        return resultCount;
    }

    /**
     * remoteEP is ignored, because a TCP send goes to the connected peer.
     */
    @Override
    public int sendVia(byte[] buffer, int index, int count, int flags, SocketAddress remoteEP, int[] errorCode) {
        return send(buffer, index, count, flags, errorCode);
    }

    /**
     * Values come from optionValue unboxed as an int when present, otherwise from optionLength. A
     * non-null optionValueBytes throws instead of returning a code.
     */
    @Override
    public void setOption(int levelId, int optionNameId, Object optionValue, byte[] optionValueBytes, int optionLength, int[] errorCode) {
        errorCode[0] = 0;

        // errorCode[0] is set to -1 before the throw, so a caller that catches the exception still
        // sees a failure code.
        if (optionValueBytes != null) {
            errorCode[0] = -1;
            throw new NotImplementedException();
        }

        // Check the socket object is exists.
        if ((this.socket == null) && (serverSocket == null)) {
            errorCode[0] = 10022;//WSAEINVAL;
            return;
        }

        ///////////////////////////////////////////////////////////////////////
        // Check levels options correctness.
        switch (levelId) {
            // Levels 0 and 6 let only option 1 through. Levels 17 and 41 always return here. Any
            // other level skips this check and may set any option below.
            case 0:
                if (optionNameId != 1) {
                    errorCode[0] = 10042;//WSAENOPROTOOPT;
                    return;
                }
                break;
            case 6:
                if (optionNameId != 1) {
                    errorCode[0] = 10022;//WSAEINVAL;
                    return;
                }
                break;
            // Level 17 never applies an option: option 1 gives WSAENOPROTOOPT and others give
            // WSAEINVAL.
            case 17:
                if (optionNameId == 1)
                    errorCode[0] = 10042;//WSAENOPROTOOPT;
                else
                    errorCode[0] = 10022;//WSAEINVAL;
                return;
            case 41:
                errorCode[0] = 10042;//WSAENOPROTOOPT;
                return;
        }

        ///////////////////////////////////////////////////////////////////////
        // Trying up everything to socket.
        boolean booleanValue = false;
        int intValue = 0;
        try {

            switch (optionNameId) {
                // Negative option -129 turns lingering off. It reads no value, so optionValue and
                // optionLength are ignored.
                case -129:
                    // Disable lingering.
                    this.socket.setSoLinger(false, 0);
                    break;
                case 1:
                    // For example, optionValue 0 gives false and optionValue 5 gives true. With a
                    // null optionValue, optionLength 1 gives true and 0 gives false.
                    booleanValue = (optionValue != null)
                            ? TypeHelper.unbox(optionValue, int.class).intValue() != 0
                            : optionLength != 0;

                    this.socket.setTcpNoDelay(booleanValue);
                    break;
                case 4:
                    booleanValue = (optionValue != null)
                            ? TypeHelper.unbox(optionValue, int.class).intValue() != 0
                            : optionLength != 0;
                    if (this.serverSocket != null)
                        this.serverSocket.setReuseAddress(booleanValue);
                    else
                        this.socket.setReuseAddress(booleanValue);
                    break;
                case 8:
                    booleanValue = (optionValue != null)
                            ? TypeHelper.unbox(optionValue, int.class).intValue() != 0
                            : optionLength != 0;

                    this.socket.setKeepAlive(booleanValue);
                    break;
                case 128:
                    // Only a LingerOption value is accepted. Anything else, including null, leaves
                    // the socket unchanged with WSAEINVAL.
                    LingerOption lingerOption = TypeHelper.safeCast(optionValue, LingerOption.class);
                    if (lingerOption != null)
                        this.socket.setSoLinger(lingerOption.isEnabled(), lingerOption.getLingerTime());
                    else
                        errorCode[0] = 10022;//WSAEINVAL;
                    break;
                case 256:
                    booleanValue = (optionValue != null)
                            ? TypeHelper.unbox(optionValue, int.class).intValue() != 0
                            : optionLength != 0;

                    this.socket.setOOBInline(booleanValue);
                    break;
                case 4097:
                    // For example, optionValue null with optionLength 8192 uses 8192, while an
                    // optionValue of 4096 overrides optionLength.
                    intValue = optionLength;
                    if (optionValue != null)
                        intValue = TypeHelper.unbox(optionValue, int.class).intValue();
                    this.socket.setSendBufferSize(intValue);
                    break;
                case 4098:
                    intValue = optionLength;
                    if (optionValue != null)
                        intValue = TypeHelper.unbox(optionValue, int.class).intValue();
                    if (this.serverSocket != null)
                        this.serverSocket.setReceiveBufferSize(intValue);
                    else
                        this.socket.setReceiveBufferSize(intValue);
                    break;
                case 4102:
                    intValue = optionLength;
                    if (optionValue != null)
                        intValue = TypeHelper.unbox(optionValue, int.class).intValue();
                    if (this.serverSocket != null)
                        this.serverSocket.setSoTimeout(intValue);
                    else
                        this.socket.setSoTimeout(intValue);
                    break;
                default:
                    // Option ids not listed above report WSAEINVAL without touching the socket.
                    errorCode[0] = 10022; //WSAEINVAL;
            }

        } catch (Exception ex) {
            // A rejected value, such as a non-positive buffer size, or an operation on a closed
            // socket lands here as WSAEINVAL.
            errorCode[0] = 10022; //WSAEINVAL;
            booleanValue = false;
            intValue = 0;
        }
    }
}
