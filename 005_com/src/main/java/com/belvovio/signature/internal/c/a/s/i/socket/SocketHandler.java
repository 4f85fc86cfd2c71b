package com.belvovio.signature.internal.c.a.s.i.socket;

import com.belvovio.signature.internal.http.request.AddressBase;
import com.belvovio.signature.internal.http.request.SocketAddress;
import com.belvovio.signature.internal.c.a.s.i.sockets.AsyncSocket;

/**
 * Proxy interface for socket operations.
 */
public interface SocketHandler {
    /**
     * Set blocking mode.
     *
     * @param blocking if {@code true} socket interactions is blocking,
     * @param errorCode used to get error code.
     */
    void setBlocking(boolean blocking, int[] errorCode);

    /**
     * Like setBlocking, every method reports its outcome in element 0 of the last array argument:
     * 0 on success, otherwise a WSA-style error code.
     */
    void bind(SocketAddress localEP, int[] errorCode);

    void close(int[] errorCode);

    void connect(SocketAddress remoteEP, int[] errorCode);

    /**
     * A negative microSeconds waits without limit; mode selects which readiness is tested.
     */
    boolean poll(int mode, int microSeconds, AsyncSocket asyncSocket, int[] errorCode);

    int receive(byte[] buffer, int index, int count, int flags, int[] arrayOfInt);

    int receiveVia(byte[] buffer, int index, int count, int flags, AddressBase[] previous, int[] arrayOfInt);

    int send(byte[] buffer, int index, int count, int flags, int[] arrayOfInt);

    int sendVia(byte[] buffer, int index, int count, int flags, SocketAddress remoteEP, int[] arrayOfInt);

    void setOption(int levelId,int optionNameId,Object optionValue,byte[] optionValueBytes,int optionLength,int[] errorMessages);
}
