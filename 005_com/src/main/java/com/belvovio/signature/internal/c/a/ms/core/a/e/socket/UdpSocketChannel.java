/*
 * Wraps a java.nio DatagramChannel and its DatagramSocket behind the SocketProvider calls.
 * Failures come back as a numeric code in error[0], not as exceptions. Every call first clears
 * error[0], and callers read it afterwards. The channel and socket are opened together in the
 * constructor and nulled together by close_internal, and most calls treat a null socket as closed.
 * Reading and writing need a connected channel, so connect, or send with a remote endpoint, comes
 * first. poll leaves the channel non-blocking, which changes how receive and send report an empty
 * result.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.e.socket;

import com.belvovio.signature.internal.compat.dotnet.ms.lang.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.compat.dotnet.ms.convert.net.Flag;
import com.belvovio.signature.internal.compat.dotnet.ms.convert.net.FormatException2;
import com.belvovio.signature.internal.compat.dotnet.ms.convert.net.GraphicsCanvas;
import com.belvovio.signature.internal.compat.dotnet.ms.convert.net.sockets.NodeContainer;
import com.belvovio.signature.internal.interop.conversion.SByteConverter;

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
import java.nio.channels.Selector;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;

/**
 * UDP socket backed by a {@link DatagramChannel}; errors are reported as Winsock codes.
 */
class UdpSocketChannel implements SocketProvider {
    private InetSocketAddress localAddress;
    private DatagramChannel channel;
    /**
     * The channel's own socket, taken once in the constructor; null here marks the object as
     * closed.
     */
    private DatagramSocket socket;

    public UdpSocketChannel() {

        try {
            // An open failure is rethrown unchecked, so construction either yields an open channel
            // or throws.
            this.channel = DatagramChannel.open();

        }
        catch (IOException e1) {
            throw new RuntimeException(e1);
        }
        this.socket = this.channel.socket();
    }

    @Override
    public int hashCode() {
        // After close_internal every instance hashes to -1; otherwise the hash follows the
        // socket's string form.
        if (this.socket == null) {
            return -1;
        }
        return this.socket.toString().hashCode();
    }

    /**
     * A closed object, or any failure from configureBlocking, leaves 10022.
     */
    @Override
    public void blocking_internal(boolean value, int[] error) {
        error[0] = 0;
        if (this.socket == null) {
            error[0] = 10022;
            return;
        }
        try {
            this.channel.configureBlocking(value);




        }
        catch (Exception e1) {
            error[0] = 10022;
        }
    }

    /**
     * An endpoint that is not a FormatException2 gives 10044 before the state is checked. Only an
     * open, unbound and unconnected socket is bound; any other state gives 10022.
     */
    @Override
    public void bind(GraphicsCanvas localEP, int[] error) {
        error[0] = 0;
        FormatException2 address = TypeConverter.as(localEP, FormatException2.class);
        if (address == null) {
            error[0] = 10044;
            return;
        }
        if ((this.socket != null) && (!this.socket.isBound()) && (!this.socket.isConnected())) {
            try {
                /* a temporary socket resolves the concrete local address before binding */
                Socket tmpSock = new Socket();
                // For example a requested port of 0 comes back from the temporary socket as the
                // port the system assigned, and that exact address is what the datagram socket
                // binds to.
                tmpSock.bind(new InetSocketAddress(InetAddress.getByName(address.getAddress().toString()),
                        address.getPort()));
                this.localAddress = (InetSocketAddress) tmpSock.getLocalSocketAddress();
                tmpSock.close();
                this.socket
                        .bind(this.localAddress);
            } catch (Exception ex_3) {
                // Any failure in resolving, in the temporary bind or in the final bind is printed
                // and reported as 10048.
                ex_3.printStackTrace();
                error[0] = 10048;
            }

            return;
        }
        error[0] = 10022;
    }

    /**
     * Closes the socket, then the channel, and tries both even if the first fails; either failure
     * leaves 10022. Both fields are nulled regardless, so later calls see a closed object and a
     * second close does nothing.
     */
    @Override
    public void close_internal(int[] error) {
        error[0] = 0;
        if (this.socket != null) {

            try {
                this.socket.close();
            } catch (Exception ex_1) {
                error[0] = 10022;
            }
            try {
                this.channel.close();
            } catch (Exception ex_2) {
                error[0] = 10022;
            }
            this.socket = null;
            this.channel = null;
        }
    }

    /**
     * Checks run in order: endpoint type (10044), closed object (10022), already connected
     * (10056). Each NIO exception from connect maps to its own code. Any other failure, such as an
     * unknown host from getByName, falls through to 10061.
     */
    @Override
    public void connect(GraphicsCanvas remoteEP, int[] error) {
        error[0] = 0;
        FormatException2 address = TypeConverter.as(remoteEP, FormatException2.class);
        if (address == null) {
            error[0] = 10044;
            return;
        }
        if (this.socket == null) {
            error[0] = 10022;
            return;
        }
        if ((this.socket.isConnected()) || (this.channel.isConnected())) {
            error[0] = 10056;
            return;

        }
        try {
            this.channel.connect(new InetSocketAddress(InetAddress.getByName(address.getAddress().toString()),
                    address.getPort()));
        } catch (AlreadyConnectedException ex_3) {
            error[0] = 10056;
        } catch (ConnectionPendingException ex_6) {
            error[0] = 10036;
        } catch (UnresolvedAddressException ex_9) {
            error[0] = 10039;
        } catch (UnsupportedAddressTypeException ex_12) {
            error[0] = 10041;
        } catch (AsynchronousCloseException ex_15) {
            error[0] = 10004;
        } catch (Exception ex_18) {
            error[0] = 10061;
        }

        return;
    }

    /**
     * Waits for the channel to become readable (mode 0) or writable (any other mode). It registers
     * the channel with a fresh Selector, which is closed before returning. The result is true when
     * a key is selected.
     */
    @Override
    public boolean poll(int mode, int microSeconds, NodeContainer task, int[] error) {
        error[0] = 0;
        Selector selector = null;
        try {
            selector = Selector.open();
        } catch (IOException e1) {
            error[0] = 0;
        }
        register(selector, mode == 0 ? 0 : 1, task, error);
        // A failed registration is not passed on: the code is cleared, and the result is true only
        // for mode 2.
        if (error[0] != 0) {
            error[0] = 0;
            SocketFactory.closeSelector(selector);
            return mode == 2;

        }
        boolean success = false;
        int selectedKeys = 0;
        // The select timeout counts milliseconds and starts at 1 for waits under 1000
        // microseconds. Larger waits are divided down, so 2500 becomes 2500 / 1000 = 2. A negative
        // wait passes 0, which Selector.select treats as no limit.
        long selectTimeout = TypeConverter.castToInt64(1, 9);
        if (microSeconds < 0) {
            selectTimeout = TypeConverter.castToInt64(0, 9);
        } else if (microSeconds > 999) {
            selectTimeout = TypeConverter.castToInt64((microSeconds / 1000), 9);
        }
        try {
            selectedKeys = selector.select(selectTimeout);
            success = selectedKeys > 0;
        } catch (Exception ex_3) {
            error[0] = 10022;
        }
        SocketFactory.closeSelector(selector);
        return success;
    }

    /**
     * Interest 1 is SelectionKey.OP_READ, used when mode is 0 or below; 4 is OP_WRITE, used for
     * positive modes. task is attached to the key. Any failure gives 10022.
     */
    public void register(Selector selector, int mode, NodeContainer task, int[] error) {
        int interestSet;
        error[0] = 0;
        try {
            interestSet = 1;
            if (mode > 0) {
                interestSet = 4;
            }
            // A selector accepts only non-blocking channels, so the channel is switched here. It
            // stays non-blocking after the selector closes.
            if (this.channel.isBlocking()) {
                this.channel.configureBlocking(false);
            }
            this.channel.register(selector, interestSet, task);
        } catch (Exception ex) {
            error[0] = 10022;
        }
    }

    @Override
    public int receive_internal(byte[] data, int offset, int length, int flags, int[] error) {
        error[0] = 0;
        int numBytesRead = 0;
        if (this.socket == null) {
            error[0] = 10057;
            return numBytesRead;
        }
        try {
            if (!this.channel.isConnected()) {
                /* socket is not connected */
                error[0] = 10057;
                return numBytesRead;
            }
            // In blocking mode the read goes through a DatagramPacket, whose length after receive
            // is the datagram size, cut to length. In non-blocking mode read returns 0 when no
            // datagram is waiting.
            if (this.channel.isBlocking()) {
                DatagramPacket dp = new DatagramPacket(data, offset, length);
                this.channel.socket().receive(dp);
                numBytesRead = dp.getLength();
            } else {
                numBytesRead = this.channel.read(ByteBuffer.wrap(data, offset, length));
            }
            if (numBytesRead < 0) {
                numBytesRead = 0;
            }
        } catch (Exception ex_6) {
            // Any exception becomes 10054 with a zero count.
            numBytesRead = 0;
            error[0] = 10054;
        }
        // In non-blocking mode a zero-byte result without a failure reports 10035.
        if ((numBytesRead == 0) && (error[0] == 0) && (!this.channel.isBlocking())) {
            /* resource temporarily unavailable */
            error[0] = 10035;
        }
        return numBytesRead;
    }

    /**
     * Reuses receive_internal, so it reads only from the connected peer and gives 10057 on an
     * unconnected channel.
     */
    @Override
    public int receiveFrom(byte[] data, int offset, int length, int flags, Flag[] complete, int[] error) {
        return receive_internal(data, offset, length, flags, error);
    }

    /**
     * Writes one datagram of length bytes from data at offset to the connected peer and returns
     * the count written.
     */
    @Override
    public int send_internal(byte[] data, int offset, int length, int flags, int[] error) {
        error[0] = 0;
        int numBytesWritten = 0;
        if (this.socket == null) {
            error[0] = 10057;
            return numBytesWritten;
        }
        try {
            if (!this.channel.isConnected()) {
	            /* socket is not connected */
                error[0] = 10057;
                return numBytesWritten;
            }
            // offset and length apply to the array returned by SByteConverter.ToSByteArray, not to
            // data directly.
            ByteBuffer byteBuffer = ByteBuffer.wrap(SByteConverter.ToSByteArray(data), offset, length);
            numBytesWritten = this.channel.write(byteBuffer);
            if (numBytesWritten < 0) {
                numBytesWritten = 0;
            }
        } catch (Exception ex_6) {
            numBytesWritten = 0;

            error[0] = 10054;
        }
        if ((numBytesWritten == 0) && (error[0] == 0) && (!this.channel.isBlocking())) {
	        /* resource temporarily unavailable */
            error[0] = 10035;
        }
        return numBytesWritten;
    }

    /**
     * An already connected channel keeps its peer, and remoteEP is then not used. send_internal
     * resets error[0], so a failed connect shows up as 10057 from the unconnected check, not as
     * its own code.
     */
    @Override
    public int send(byte[] data, int offset, int length, int flags, GraphicsCanvas remoteEP, int[] error) {
        if (!this.channel.isConnected()) {
            connect(remoteEP, error);
        }
        return send_internal(data, offset, length, flags, error);
    }

    /**
     * value, when not null, is unboxed as an int and overrides OptVal.
     */
    @Override
    public void setSocketOption_internal(int level, int name, Object value, byte[] OptionValue, int OptVal, int[] error) {
        error[0] = 0;
        if (OptionValue != null) {
            error[0] = -1;
            throw new NotImplementedException();
        }
        if (this.socket == null) {
            error[0] = 10022;
            return;
        }
        // Levels 0 and 6 go on only with name 1. Level 41 is refused with 10042. Level 17 never
        // applies an option: it returns 10022, or 0 when name is 1. Every other level goes
        // straight to the option switch.
        switch (level) {
            case 0:
                if (name != 1) {
                    /* protocol not available */
                    error[0] = 10042;
                    return;
                }
                break;
            case 41:
                error[0] = 10042;
                return;
            case 6:
                if (name != 1) {
                    /* invalid argument */
                    error[0] = 10022;
                    return;
                }

                break;
            case 17:
            {

                if (name != 1) {
                    /* invalid argument */
                    error[0] = 10022;
                }
                return;

            }
        }
        try {
            int newValue = 0;

            boolean newValue_ = false;

            // 4097, 4098 and 4102 set the send buffer, receive buffer and read timeout. 4 turns
            // address reuse on for any nonzero value, so OptVal 2 gives true. Other names give
            // 10022.
            switch (name) {
                case 4097:
                    newValue = OptVal;
                    if (value != null) {
                        newValue = TypeConverter.unboxing(value, int.class).intValue();
                    }
                    this.socket.setSendBufferSize(newValue);
                    break;
                case 4098:
                    newValue = OptVal;
                    if (value != null) {
                        newValue = TypeConverter.unboxing(value, int.class).intValue();
                    }
                    this.socket.setReceiveBufferSize(newValue);
                    break;
                case 4:
                    newValue_ = (OptVal != 0);
                    if (value != null) {
                        newValue_ = (TypeConverter.unboxing(value, int.class).intValue() != 0);
                    }
                    this.socket.setReuseAddress(newValue_);
                    break;
                case 4102:
                    newValue = OptVal;
                    if (value != null) {
                        newValue = TypeConverter.unboxing(value, int.class).intValue();
                    }
                    this.socket.setSoTimeout(newValue);
                    break;
                default:
                    error[0] = 10022;
                    break;
            }
        } catch (Exception ex) {
            error[0] = 10022;
        }
    }
}
