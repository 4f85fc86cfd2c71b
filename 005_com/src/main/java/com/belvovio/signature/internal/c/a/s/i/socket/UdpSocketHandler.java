/*
 * Adapts a java.nio DatagramChannel and its DatagramSocket to the SocketHandler contract,
 * reporting WSA-style error codes through errorCode[0]. connect fixes a single remote peer, and
 * receive and send work only once that peer is set. sendVia connects on first use, then sends.
 * poll builds a temporary Selector, adds the channel through register, and tears it down with
 * SocketHandlers.closeSelector. close nulls both fields, after which most calls return WSAEINVAL
 * or WSAENOTCONN.
 */
package com.belvovio.signature.internal.c.a.s.i.socket;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.http.request.AddressBase;
import com.belvovio.signature.internal.http.request.IpEndpoint;
import com.belvovio.signature.internal.http.request.SocketAddress;
import com.belvovio.signature.internal.c.a.s.i.sockets.AsyncSocket;
import com.belvovio.signature.internal.core.platform.system.io.arrays.ByteArrays;
import com.belvovio.signature.internal.core.platform.system.io.helpers.TypeHelper;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;

/**
 * Proxy class for UDP socket operations.
 */
class UdpSocketHandler implements SocketHandler {
    /**
     * datagramSocket is the channel's own socket, so binding or configuring one acts on the other.
     * close sets both to null.
     */
    private DatagramSocket datagramSocket;
    private DatagramChannel datagramChannel;

    /**
     * Concrete local address that bind resolved and then bound datagramSocket to.
     */
    private InetSocketAddress localAddress;

    /**
     * Opening the channel is the only failure here thrown as an exception, wrapped in a
     * RuntimeException.
     */
    public UdpSocketHandler() {
        try {
            this.datagramChannel = DatagramChannel.open();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        this.datagramSocket = this.datagramChannel.socket();
    }

    /**
     * Based on the socket's string form, and -1 once close has cleared the socket.
     */
    @Override
    public int hashCode() {
        if (this.datagramSocket == null)
            return -1;

        return this.datagramSocket.toString().hashCode();
    }

    /**
     * Fails with WSAEINVAL after close, or when the channel refuses the mode change.
     */
    @Override
    public void setBlocking(boolean blockingProperty, int[] errorCode) {
        errorCode[0] = 0;

        // Check the socket object is exists.
        if (this.datagramSocket == null) {
            errorCode[0] = 10022; // WSAEINVAL;
            return;
        }

        // Try set blocking mode.
        try {
            this.datagramChannel.configureBlocking(blockingProperty);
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
        // A closed, already bound or connected socket returns WSAEINVAL. Unlike TCP, there is no
        // pending-connect state to check.
        if ((this.datagramSocket == null)
                || (this.datagramSocket.isBound() || (this.datagramSocket.isConnected()))) {
            errorCode[0] = 10022; // WSAEINVAL;
            return;
        } else {
            // Try bind to free local address.
            try {
                // Creating temporary socket to get random unused local address.
                tmpSocket = new Socket();
                // A TCP Socket is briefly bound to turn a wildcard port into a concrete one. For
                // example, port 0 yields a system-chosen port, which the datagram socket is then
                // bound to.
                tmpSocket.bind(new InetSocketAddress(InetAddress.getByName(localIpEP.getAddress().toString()), localIpEP.getPort()));

                // Save local address.
                this.localAddress = (InetSocketAddress) tmpSocket.getLocalSocketAddress();
                // Close temporary socket.
                tmpSocket.close();

                // Try to bind existing socket to local address.
                this.datagramSocket.bind(this.localAddress);

            } catch (Exception ex) {
                // A stack trace is printed, and lookup or bind failures are all reported as
                // WSAEADDRINUSE.
                ex.printStackTrace();
                errorCode[0] = 10048; // WSAEADDRINUSE;
            }
        }
    }

    /**
     * Both closes are attempted even if the first throws. The fields are nulled regardless, so a
     * repeated close does nothing and returns 0.
     */
    @Override
    public void close(int[] errorCode) {
        errorCode[0] = 0;

        if (this.datagramSocket != null) {
            // Close socket.
            try {
                this.datagramSocket.close();
            } catch (Exception ex) {
                errorCode[0] = 10022; // WSAEINVAL;
            }
            // Close channel.
            try {
                this.datagramChannel.close();
            } catch (Exception ex) {
                errorCode[0] = 10022; // WSAEINVAL;
            }
            // Clear socket handled objects.
            this.datagramSocket = null;
            this.datagramChannel = null;
        }
    }

    /**
     * A datagram connect sends nothing; it only fixes the peer that send and receive use. There is
     * no would-block or pending outcome as in TCP.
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

        if (this.datagramSocket == null) {
            errorCode[0] = 10022;//WSAEINVAL;
            return;
        } else if ((this.datagramSocket.isConnected())
                || (this.datagramChannel.isConnected())) {
            // Both the socket's and the channel's connected flags are checked, and either one
            // blocks a second connect.
            errorCode[0] = 10056;//WSAEISCONN;
            return;
        } else {
            try {
                this.datagramChannel.connect(new InetSocketAddress(InetAddress.getByName(remoteIpEP.getAddress().toString()), remoteIpEP.getPort()));
            } catch (AlreadyConnectedException e) {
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
                // Other failures, including an UnknownHostException from getByName, are reported
                // as WSAECONNREFUSED.
                errorCode[0] = 10061;//WSAECONNREFUSED;
            }
        }
    }

    /**
     * Unlike the TCP handler, no connection state is examined, so ready means only that select saw
     * at least one key.
     */
    @Override
    public boolean poll(int mode, int microSeconds, AsyncSocket asyncSocket, int[] errorCode) {
        errorCode[0] = 0;

        // Opening selector.
        Selector tmpSelector = null;
        try {
            tmpSelector = Selector.open();
        } catch (IOException ex) {
            errorCode[0] = 0;
        }

        // Register this socket to this selector.
        register(tmpSelector, (mode == 0) ? 0 : 1, asyncSocket, errorCode);
        // On a registration failure the error is cleared, and the result is true only for mode 2.
        if (errorCode[0] != 0) {
            errorCode[0] = 0;

            // Closing selector.
            SocketHandlers.closeSelector(tmpSelector);
            return mode == 2;
        }

        boolean ready = false;

        // Trying to pull then event occurred.
        long selectTimeout = TypeHelper.castToLong(1, 9);
        // The wait follows the TCP handler. For example, 2500 microseconds gives castToLong(2, 9),
        // and values 0 to 999 keep castToLong(1, 9).
        if (microSeconds < 0) // Infinite wait.
            selectTimeout = TypeHelper.castToLong(0, 9);
        else if (microSeconds > 999)
            selectTimeout = TypeHelper.castToLong(microSeconds / 1000, 9);

        int result = 0;
        try {
            result = tmpSelector.select(selectTimeout);
            // A select failure skips this assignment, so ready stays false and errorCode holds
            // WSAEINVAL.
            ready = result > 0;
        } catch (Exception ex) {
            errorCode[0] = 10022; // WSAEINVAL;
        }

        // Closing selector.
        SocketHandlers.closeSelector(tmpSelector);
        return ready;

    }

    /**
     * Mode 0 waits for OP_READ and any positive mode for OP_WRITE. asyncSocket is attached to the
     * key for SocketHandlers.closeSelector to use.
     */
    public void register(Selector selector, int mode, AsyncSocket asyncSocket, int[] errorCode) {
        errorCode[0] = 0;

        try {
            int ready = SelectionKey.OP_READ;
            if (mode > 0)
                ready = SelectionKey.OP_WRITE;

            // A Selector needs a non-blocking channel, so the channel is left non-blocking after
            // poll.
            if (this.datagramChannel.isBlocking())
                this.datagramChannel.configureBlocking(false);

            this.datagramChannel.register(selector, ready, asyncSocket);
        } catch (Exception ex) {
            errorCode[0] = 10022; // WSAEINVAL;
        }
    }

    /**
     * Requires a connected channel. flags is ignored, and the result is the datagram length placed
     * in buffer from index, at most count.
     */
    @Override
    public int receive(byte[] buffer, int index, int count, int flags, int[] errorCode) {
        errorCode[0] = 0;

        // Check the socket object is exists.
        if (this.datagramSocket == null) {
            errorCode[0] = 10057;//WSAENOTCONN;
            return 0;
        }

        ///////////////////////////////////////////////////////////////////////
        // Receive from channel.
        int resultCount = 0;
        try {
            // If connected.
            if (!this.datagramChannel.isConnected()) {
                errorCode[0] = 10057;//WSAENOTCONN;
                return 0;
            }

            // Preparing package for receive.
            DatagramPacket package_ = new DatagramPacket(buffer, index, count);

            // Receiving package.
            if (datagramChannel.isBlocking()) {
                // The blocking path fills buffer in place. A datagram longer than count is cut to
                // count bytes, and the count is read from the packet.
                datagramChannel.socket().receive(package_);

                // Getting package.
                resultCount = package_.getLength();
            } else {
                // A non-blocking read returns 0 when no datagram is waiting.
                resultCount = datagramChannel.read(ByteBuffer.wrap(buffer, index, count));
            }

            if (resultCount < 0)
                resultCount = 0;

        } catch (Exception ex) {
            // Any receive failure gives WSAECONNRESET with a count of 0.
            errorCode[0] = 10054;//WSAECONNRESET;
        }

        // If result count is zero, update error code value.
        if ((resultCount == 0) && (errorCode[0] == 0) && (!this.datagramChannel.isBlocking()))
            errorCode[0] = 10035;//WSAEWOULDBLOCK;

        // In non-blocking mode a zero count without a failure, including an empty datagram, is
        // reported as WSAEWOULDBLOCK.
        return resultCount;
    }

    /**
     * The remoteEP array is not filled, so callers get no sender address here.
     */
    @Override
    public int receiveVia(byte[] buffer, int index, int count, int flags, AddressBase[] remoteEP, int[] errorCode) {
        return receive(buffer, index, count, flags, errorCode);
    }

    /**
     * Requires a connected channel. The result is the number of bytes the channel accepted from
     * index, up to count.
     */
    @Override
    public int send(byte[] buffer, int index, int count, int flags, int[] errorCode) {
        errorCode[0] = 0;

        // Check the socket object is exists.
        if (this.datagramSocket == null) {
            errorCode[0] = 10057;//WSAENOTCONN;
            return 0;
        }

        ///////////////////////////////////////////////////////////////////////
        // Send to channel.
        int resultCount = 0;
        try {
            // If connected.
            if (!this.datagramChannel.isConnected()) {
                errorCode[0] = 10057;//WSAENOTCONN;
                return 0;
            }

            // Sending data via data gram channel.
            ByteBuffer wrapper = ByteBuffer.wrap(ByteArrays.toByteArray(buffer), index, count);
            // A datagram goes out whole or not at all. A non-blocking channel without room returns
            // 0, which becomes WSAEWOULDBLOCK below.
            resultCount = this.datagramChannel.write(wrapper);

            if (resultCount < 0)
                resultCount = 0;

        } catch (Exception ex) {
            errorCode[0] = 10054;//WSAECONNRESET;
        }

        // If result count is zero, update error code value.
        if ((resultCount == 0) && (errorCode[0] == 0) && (!this.datagramChannel.isBlocking()))
            errorCode[0] = 10035;//WSAEWOULDBLOCK;

        return resultCount;
    }

    /**
     * If the channel is not yet connected, connects to remoteEP first. send then resets errorCode,
     * so a failed connect surfaces as WSAENOTCONN from send, not the connect code.
     */
    @Override
    public int sendVia(byte[] buffer, int index, int count, int flags, SocketAddress remoteEP, int[] errorCode) {
        // If not connected, connect first.
        if (!this.datagramChannel.isConnected())
            connect(remoteEP, errorCode);

        return send(buffer, index, count, flags, errorCode);
    }

    /**
     * Values come from optionValue unboxed as an int when present, otherwise from optionLength. A
     * non-null optionValueBytes throws after setting errorCode to -1.
     */
    @Override
    public void setOption(int levelId, int optionNameId, Object optionValue, byte[] optionValueBytes, int optionLength, int[] errorCode) {
        errorCode[0] = 0;

        if (optionValueBytes != null) {
            errorCode[0] = -1;
            throw new NotImplementedException();
        }

        // Check the socket object is exists.
        if (this.datagramSocket == null) {
            errorCode[0] = 10022;//WSAEINVAL;
            return;
        }

        ///////////////////////////////////////////////////////////////////////
        // Check levels options correctness.
        switch (levelId) {
            // Levels 0 and 6 admit only option 1, which has no case below and ends as WSAEINVAL.
            // Levels 17 and 41 always return here.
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
            // At level 17, option 1 returns with code 0 and no change to the socket, while any
            // other option gives WSAEINVAL.
            case 17:
                if (optionNameId != 1)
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
                // Only address reuse, send and receive buffer sizes and the timeout are applied.
                // Every other id gives WSAEINVAL.
                case 4:
                    // For example, optionValue 1 gives true. With a null optionValue, optionLength
                    // 0 gives false.
                    booleanValue = (optionValue != null)
                            ? TypeHelper.unbox(optionValue, int.class).intValue() != 0
                            : optionLength != 0;
                    this.datagramSocket.setReuseAddress(booleanValue);
                    break;
                case 4097:
                    // For example, optionValue null with optionLength 65536 uses 65536, while a
                    // non-null optionValue overrides it.
                    intValue = optionLength;
                    if (optionValue != null)
                        intValue = TypeHelper.unbox(optionValue, int.class).intValue();
                    this.datagramSocket.setSendBufferSize(intValue);
                    break;
                case 4098:
                    intValue = optionLength;
                    if (optionValue != null)
                        intValue = TypeHelper.unbox(optionValue, int.class).intValue();
                    this.datagramSocket.setReceiveBufferSize(intValue);
                    break;
                case 4102:
                    intValue = optionLength;
                    if (optionValue != null)
                        intValue = TypeHelper.unbox(optionValue, int.class).intValue();
                    this.datagramSocket.setSoTimeout(intValue);
                    break;
                default:
                    errorCode[0] = 10022; //WSAEINVAL;
            }
        } catch (Exception ex) {
            // Values the socket rejects, or a closed socket, end here as WSAEINVAL.
            errorCode[0] = 10022; //WSAEINVAL;
            booleanValue = false;
            intValue = 0;
        }
    }
}
