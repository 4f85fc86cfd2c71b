/*
 * Adapts a java.nio SocketChannel to the SocketProvider contract. Each operation writes its
 * outcome as an integer code into errorCode[0], which is reset to 0 on entry, so 0 means success.
 * The constructor opens the channel and keeps its Socket; bind, connect, send and receive work on
 * that pair. When serverChannel and serverSocket are set, they take precedence in the blocking,
 * close, register and some option calls. poll builds a per-call Selector, lets register attach the
 * channel with the interest chosen by mode, waits, and then hands the selector to
 * SocketFactory.closeSelector.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.e.socket;

import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.shared.runtime.ms.convert.net.Flag;
import com.belvovio.signature.internal.shared.runtime.ms.convert.net.FormatException2;
import com.belvovio.signature.internal.shared.runtime.ms.convert.net.GraphicsCanvas;
import com.belvovio.signature.internal.shared.runtime.ms.convert.net.sockets.LingerOption;
import com.belvovio.signature.internal.shared.runtime.ms.convert.net.sockets.NodeContainer;
import com.belvovio.signature.internal.shared.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.internal.interop.conversion.SByteConverter;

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

class NioSocket implements SocketProvider {
    private ServerSocketChannel serverChannel;

    private ServerSocket serverSocket;

    private SocketChannel channel;

    private Socket socket;

    /**
     * Address the temporary socket in bind ended up bound to; this socket is then bound to exactly
     * this address.
     */
    private InetSocketAddress localAddress;

    // Socket is created in blocking mode
    public NioSocket() {
        try {
            channel = SocketChannel.open();
        } catch (IOException e) {
            // Open failure surfaces as an unchecked RuntimeException, since a constructor has no
            // errorCode slot to report through.
            throw new java.lang.RuntimeException(e);
        }
        // socket is the channel's own Socket view, not a second connection; close_internal nulls
        // it, and later null checks on it detect a closed provider.
        socket = channel.socket();
    }

    @Override
    public int hashCode()
    {
        // Returns -1 once both sockets are gone, as after close_internal; otherwise it hashes the
        // live socket's toString, so the value can change as the socket binds or connects.
        if (socket == null && serverSocket == null)
            return -1;

        if (serverSocket != null)
            return serverSocket.toString().hashCode();
        else
            return socket.toString().hashCode();
    }

    @Override
    public void blocking_internal(boolean isBlocking, int[] errorCode)
    {
        errorCode[0] = 0;

        if (socket == null && serverSocket == null) {
            errorCode[0] = 10022;
            return;
        }

        // Blocking mode is set on whichever channel is in use; any failure, including an already
        // closed channel, is folded into 10022.
        try {
            if (serverSocket != null)
                serverChannel.configureBlocking(isBlocking);
            else
                channel.configureBlocking(isBlocking);
        } catch (Exception e) {
            errorCode[0] = 10022;
        }
    }

    @Override
    public void bind(GraphicsCanvas localEP, int[] errorCode)
    {
        errorCode[0] = 0;

        // Only endpoints convertible to FormatException2 are accepted; any other endpoint gives
        // 10044 before the socket state is checked.
        FormatException2 endPoint = TypeConverter.as(localEP, FormatException2.class);
        if (endPoint == null) {
            errorCode[0] = 10044;
            return;
        }

        // Binding is refused with 10022 once the socket is closed, bound, connected or
        // mid-connect.
        if (socket == null || socket.isBound() || socket.isConnected())
            errorCode[0] = 10022;
        else if (channel.isConnectionPending()) {
            errorCode[0] = 10022;
        } else {
            try {
                // Resolve the local address with a temporary socket, then close it and bind this socket
                Socket sock = new Socket();
                sock.bind(new InetSocketAddress(InetAddress.getByName(endPoint.fnP().toString()), endPoint.getPort()));
                // With port 0 the temporary socket is given a concrete ephemeral port, so
                // localAddress records the real port rather than 0.
                localAddress = (InetSocketAddress) sock.getLocalSocketAddress();
                sock.close();
                socket.bind(localAddress);
            } catch (Exception e) {
                // A failure in resolving the host or in either bind reports 10048.
                errorCode[0] = 10048;
            }
        }
    }

    @Override
    public void close_internal(int[] errorCode)
    {
        errorCode[0] = 0;
        // The server pair is closed in preference to the client pair; each close is still tried if
        // the one before it failed, and the fields are nulled either way.
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (Exception ex) {
                errorCode[0] = 10022;
            }

            try {
                serverChannel.close();
            } catch (Exception ex) {
                errorCode[0] = 10022;
            }

            serverSocket = null;
            serverChannel = null;
        }
        else if (socket != null) {
            try {
                socket.close();
            } catch (Exception ex) {
                errorCode[0] = 10022;
            }

            try {
                channel.close();
            } catch (Exception ex) {
                errorCode[0] = 10022;
            }
            socket = null;
            channel = null;
        }
    }

    @Override
    public void connect(GraphicsCanvas remoteEP,
                        int[] errorCode)
    {
        errorCode[0] = 0;

        FormatException2 endPoint = TypeConverter.as(remoteEP, FormatException2.class);
        if (endPoint == null) {
            errorCode[0] = 10044;
            return;
        }

        // The endpoint is checked before the socket, so a bad endpoint on a closed socket reports
        // 10044, not 10022.
        if (socket == null) {
            errorCode[0] = 10022;
            return;
        }

        if (socket.isConnected() || channel.isConnectionPending()) {
            errorCode[0] = 10056;
            return;
        }

        try {
            // connect returns false only in non-blocking mode while the handshake is still under
            // way; poll, send_internal or receive_internal later complete it with finishConnect.
            if (!channel.connect(new InetSocketAddress(InetAddress.getByName(endPoint.fnP().toString()), endPoint.getPort())))
                errorCode[0] = 10035;
        } catch (AlreadyConnectedException ace) {
            errorCode[0] = 10056;
        } catch (ConnectionPendingException ace) {
            errorCode[0] = 10036;
        } catch (UnresolvedAddressException ace) {
            errorCode[0] = 10039;
        } catch (UnsupportedAddressTypeException uae) {
            errorCode[0] = 10041;
        } catch (AsynchronousCloseException ace) {
            errorCode[0] = 10004;
        } catch (Exception ex) {
            // Other failures, such as a refused connection or an UnknownHostException from
            // InetAddress.getByName, fall through to 10061.
            errorCode[0] = 10061;
        }
    }

    @Override
    public boolean poll(int mode, int microSeconds, NodeContainer passToPoll,
                        int[] errorCode)
    {
        errorCode[0] = 0;

        // Mode 2 only has something to report while a connect is pending; otherwise it returns
        // false at once, before any selector is opened.
        if (mode == 2 && !channel.isConnectionPending())
            return false;

        Selector selector = null;
        try {
            selector = Selector.open();
        } catch (IOException ile) {
            errorCode[0] = 0;
        }

        // Mode 0 registers for read (accept on a server socket), and any other mode registers for
        // connect or write; see register.
        register(selector, ((mode == 0) ? 0 : 1), passToPoll, errorCode);
        // If registration fails, the error is cleared rather than returned, and mode 2 reports
        // true while other modes report false.
        if (errorCode[0] != 0) {
            errorCode[0] = 0;
            SocketFactory.closeSelector(selector);
            return (mode == 2) ? true : false;
        }
        int selected = 0;
        boolean ret = false;
        long milliseconds = TypeConverter.castToInt64(1, 9);

        // Negative microSeconds take the first branch, 0 to 999 the second, and larger values are
        // divided down before conversion, e.g. 2500 becomes 2500 / 1000 = 2.
        if (microSeconds < 0)
            milliseconds = TypeConverter.castToInt64(0, 9);
        else if (microSeconds <= 999)
            milliseconds = TypeConverter.castToInt64(1, 9);
        else
            milliseconds = TypeConverter.castToInt64(microSeconds / 1000, 9);

        try {
            // A failing select sets 10022 but leaves selected at 0, so poll returns false.
            selected = selector.select(milliseconds);
        } catch (Exception ex) {
            errorCode[0] = 10022;
        }

        if (selected > 0) {
            // When a connect is pending, finishConnect decides the answer: mode 2 is true only if
            // the connect did not complete, and other modes are true only if it did. An exception
            // from finishConnect counts as not connected.
            if (socket != null && channel.isConnectionPending()) {
                boolean isConnected = false;
                try {
                    isConnected = channel.finishConnect();
                } catch (Exception ex) {
                }

                if (isConnected)
                    ret = (mode == 2) ? false : true;
                else
                    ret = (mode == 2) ? true : false;
            } else {
                // Any other readiness means the registered operation can proceed without waiting.
                ret = true;
            }
        }
        SocketFactory.closeSelector(selector);
        return ret;
    }

    /**
     * Registers the active channel with the caller's selector, attaching obj so that closeSelector
     * can reach it through the key later.
     */
    public void register(Selector selector, int mode, NodeContainer obj,
                         int[] errorCode)
    {
        errorCode[0] = 0;

        if (serverSocket != null) {
            // A server channel is only registered for mode 0, as accept; other modes return
            // without registering and with errorCode still 0.
            if (mode != 0)
                return;
            try {
                if (serverChannel.isBlocking())
                    serverChannel.configureBlocking(false);
                serverChannel.register(selector, SelectionKey.OP_ACCEPT, obj);
            } catch (Exception ex) {
                errorCode[0] = 10022;
            }

            return;
        }

        try {
            // Interest is read for mode 0 or below; positive modes use connect while a connect is
            // pending and write once connected.
            int operation = SelectionKey.OP_READ;

            if (mode > 0)
                operation = (channel.isConnectionPending()) ? SelectionKey.OP_CONNECT : SelectionKey.OP_WRITE;

            // A channel must be non-blocking to register with a Selector, or the JDK throws
            // IllegalBlockingModeException, so it is switched here and not switched back by this
            // method.
            if (channel.isBlocking())
                channel.configureBlocking(false);
            channel.register(selector, operation, obj);
        } catch (Exception ee) {
            errorCode[0] = 10022;
        }
        return;
    }

    @Override
    public int receive_internal(byte[] result, int offset, int size,
                                int socketFlags, int[] errorCode)
    {
        errorCode[0] = 0;

        int read = 0;
        if (socket == null) {
            errorCode[0] = 10057;
            return read;
        }

        try {
            boolean connected;

            // A pending non-blocking connect is finished first, and the read is refused with 10022
            // if it is still not done; a socket that never connected gets 10057.
            if (channel.isConnectionPending()) {
                connected = channel.finishConnect();
                if (!connected) {
                    errorCode[0] = 10022;
                    return 0;
                }
            } else if (!channel.isConnected()) {
                errorCode[0] = 10057;
                return read;
            }

            ByteBuffer recBuffer = ByteBuffer.wrap(SByteConverter.ToSByteArray(result), offset, size);
            read = channel.isBlocking() ? Channels.newChannel(channel.socket().getInputStream()).read(recBuffer) : channel.read(recBuffer);
            if (read < 0) // end of stream
            {
                // End of stream is reported as 0 bytes with no error code.
                read = 0;
                return read;
            }

        } catch (Exception ee) {
            // Any read failure, including a closed or reset channel, reports 10054 and returns
            // whatever read held, normally 0.
            errorCode[0] = 10054;
        }

        // A zero-byte result on a blocking socket is returned without an error code.
        if (read == 0 && errorCode[0] == 0)
            if (!channel.isBlocking())
                errorCode[0] = 10035; // nothing read on a non-blocking socket: operation would block

        return read;
    }

    @Override
    public int receiveFrom(byte[] buffer, int offset, int count, int flags, Flag[] apn, int[] errorCode)
    {
        // Delegates to receive_internal, reading from the connected peer; apn is left untouched.
        return receive_internal(buffer, offset, count, flags, errorCode);
    }

    @Override
    public int send_internal(byte[] buf, int offset, int size, int flags,
                             int[] errorCode)
    {
        errorCode[0] = 0;

        int count = 0;
        if (socket == null) {
            errorCode[0] = 10057;
            return count;
        }

        try {
            boolean isConnected = false;
            // Same connect handling as receive_internal: finish a pending connect or refuse with
            // 10022, and refuse an unconnected socket with 10057.
            if (channel.isConnectionPending()) {
                isConnected = channel.finishConnect();
                if (!isConnected) {
                    errorCode[0] = 10022;
                    return 0;
                }
            } else if (!channel.isConnected()) {
                errorCode[0] = 10057;
                return count;
            }

            ByteBuffer sndBuffer = ByteBuffer.wrap(SByteConverter.ToSByteArray(buf), offset, size);
            // In non-blocking mode write may take fewer than size bytes, even 0; count is what was
            // actually taken.
            count = channel.write(sndBuffer);
            if (count < 0)
            {
                count = 0;
            }
        } catch (Exception ee) {
            errorCode[0] = 10054;
        }

        if (count == 0 && errorCode[0] == 0)
            if (!channel.isBlocking())
                errorCode[0] = 10035; // nothing written on a non-blocking socket: operation would block

        return count;
    }

    @Override
    public int send(byte[] buf, int offset, int size, int flags, GraphicsCanvas to_param, int[] errorCode)
    {
        // to_param is ignored, and data always goes to the connected peer.
        return send_internal(buf, offset, size, flags, errorCode);
    }

    @Override
    public void setSocketOption_internal(int optionLevel, int optionName,
                                         Object optionValue, byte[] optionValueArray, int optionLength,
                                         int[] errorCode)
    {
        errorCode[0] = 0;

        // Raw byte-array option values set errorCode to -1 and then throw NotImplementedException,
        // so the caller gets both signals.
        if (optionValueArray != null) {
            errorCode[0] = -1;
            throw new NotImplementedException();
        }

        if (socket == null && serverSocket == null) {
            errorCode[0] = 10022;
            return;
        }

        // Level filter: TCP accepts only name 1 (others give 10022), IP only name 1 (others give
        // 10042), IPv6 always gives 10042, and UDP gives 10042 for name 1 and 10022 otherwise. Any
        // other level goes straight to the name switch.
        switch (optionLevel) {
            case 6: // TCP
                if (optionName != 1) // NoDelay
                {
                    errorCode[0] = 10022;
                    return;
                }
                break;

            case 0: // IP
                if (optionName != 1)
                {
                    errorCode[0] = 10042;
                    return;
                }
                break;

            case 41: // IPV6
                errorCode[0] = 10042;
                return;

            case 17: // UDP
                if (optionName == 1) {
                    errorCode[0] = 10042;
                } else {
                    errorCode[0] = 10022;
                }
                return;

            default:
                break;
        }

        try {
            // Boolean options come from optionValue unboxed as an int and compared with 0, or from
            // optionLength when optionValue is null, e.g. null with length 4 means true.
            int ivalue = 0; boolean bvalue = false;
            switch (optionName) {
                case 1: // NoDelay
                    bvalue = (optionValue != null) ? TypeConverter.unboxing(optionValue, int.class).intValue() != 0 : optionLength != 0;
                    socket.setTcpNoDelay(bvalue);
                    break;
                case 128: // Linger
                    // Linger needs a LingerOption value; any other value gives 10022 without
                    // touching the socket.
                    LingerOption lvalue = TypeConverter.as(optionValue, LingerOption.class);
                    if (lvalue != null)
                        socket.setSoLinger(lvalue.getEnabled(), lvalue.getLingerTime());
                    else
                        errorCode[0] = 10022;
                    return;
                case 8: // KeepAlive
                    bvalue = (optionValue != null) ? TypeConverter.unboxing(optionValue, int.class).intValue() != 0 : optionLength != 0;
                    socket.setKeepAlive(bvalue);
                    break;
                case 4102: // ReceiveTimeout
                    ivalue = (optionValue != null) ? TypeConverter.unboxing(optionValue, int.class).intValue() : optionLength;
                    // Receive timeout, receive buffer and reuse address go to the server socket
                    // when one exists, while the other options always target the client socket.
                    if (serverSocket != null)
                        serverSocket.setSoTimeout(ivalue);
                    else
                        socket.setSoTimeout(ivalue);
                    return;
                case 4098: // ReceiveBuffer
                    ivalue = (optionValue != null) ? TypeConverter.unboxing(optionValue, int.class).intValue() : optionLength;
                    if (serverSocket != null)
                        serverSocket.setReceiveBufferSize(ivalue);
                    else
                        socket.setReceiveBufferSize(ivalue);
                    return;
                case 4097: // SendBuffer
                    ivalue = (optionValue != null) ? TypeConverter.unboxing(optionValue, int.class).intValue() : optionLength;
                    socket.setSendBufferSize(ivalue);
                    return;
                case 4: // ReuseAddress
                    bvalue = (optionValue != null) ? TypeConverter.unboxing(optionValue, int.class).intValue() != 0 : optionLength != 0;
                    if (serverSocket != null)
                        serverSocket.setReuseAddress(bvalue);
                    else
                        socket.setReuseAddress(bvalue);
                    return;
                case 256: // OutOfBandInline
                    bvalue = (optionValue != null) ? TypeConverter.unboxing(optionValue, int.class).intValue() != 0 : optionLength != 0;
                    socket.setOOBInline(bvalue);
                    return;
                // DontLinger ignores its value and always turns lingering off.
                case -129: // DontLinger
                    socket.setSoLinger(false, 0);
                    return;
                // Unknown option names report 10022.
                default:
                    errorCode[0] = 10022;
                    return;
            }
        } catch (Exception ee) {
            // Exceptions from the setters or from unboxing the value, such as a closed socket or a
            // rejected size, all become 10022.
            errorCode[0] = 10022;
        }
    }
}
