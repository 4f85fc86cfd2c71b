/*
 * Defines the socket operations the factory's providers implement. Each operation takes a
 * one-element errorCode array and leaves its result code there, while send and receive also return
 * byte counts. Endpoints arrive as GraphicsCanvas, and poll waits with a NodeContainer attached to
 * the selector registration.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.e.socket;

import com.belvovio.signature.internal.shared.runtime.ms.convert.net.Flag;
import com.belvovio.signature.internal.shared.runtime.ms.convert.net.GraphicsCanvas;
import com.belvovio.signature.internal.shared.runtime.ms.convert.net.sockets.NodeContainer;

public interface SocketProvider {
    void close_internal(int[] errorCode);

    void blocking_internal(boolean isBlocking, int[] errorCode);

    void bind(GraphicsCanvas remoteEP, int[] errorCode);

    void setSocketOption_internal(int level, int name, Object optionPointer, byte[] optionArray, int optionLength, int[] errorCode);

    void connect(GraphicsCanvas remoteEP, int[] errorCode);

    /**
     * microSeconds is the wait time, and mode picks which readiness is tested; NioSocket treats
     * mode 0 as read or accept and mode 2 as connect progress.
     */
    boolean poll(int mode, int microSeconds, NodeContainer keys, int[] errorCode);

    int receive_internal(byte[] buffer, int offset, int count, int flags, int[] errorCode);

    int receiveFrom(byte[] buffer, int offset, int count, int flags, Flag[] apn, int[] errorCode);

    int send_internal(byte[] buf, int offset, int size, int flags, int[] errorCode);

    int send(byte[] buf, int offset, int size, int flags, GraphicsCanvas to_param, int[] errorCode);
}
