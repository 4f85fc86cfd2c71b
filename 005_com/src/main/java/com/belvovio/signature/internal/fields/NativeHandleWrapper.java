package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NativeHandle;

/// <summary>
/// INTERNAL: Only intended for internal use.
/// Wraps a native handle.
/// </summary>
public class NativeHandleWrapper {

    private NativeHandle handle;

    /// <summary>
    /// Initializes a new instance of NativeHandleWrapper class.
    /// </summary>
    /// <param name="p">Native handle to wrap.</param>
    private NativeHandleWrapper(NativeHandle p) {
        // The handle is stored as given; construction goes only through wrap.
        handle = p;
    }

    static NativeHandleWrapper wrap(NativeHandle p) {
        return new NativeHandleWrapper(p);
    }
}
