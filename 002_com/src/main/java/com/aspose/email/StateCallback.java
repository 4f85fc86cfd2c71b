/*
 * Multicast callback invoked with a ParserState and a ParserToken.
 */
package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

abstract class StateCallback extends MulticastDelegate {
    public abstract void invoke(ParserState context, ParserToken token);
}
