/*
 * Declares a delegate type whose single abstract method takes an object, certificate info, an
 * operation state and an int, and returns success as a boolean.
 */
package com.belvovio.signature.internal.c.a.s.i.callbacks;

import com.belvovio.signature.internal.c.a.s.i.e5.CertificateInfo;
import com.belvovio.signature.internal.c.a.s.i.certificates.OperationState;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;

public abstract class SocketOperationHandler extends Delegate {
    public abstract boolean tryProcess(Object obj, CertificateInfo certificateInfo, OperationState operationState, int value);
}
