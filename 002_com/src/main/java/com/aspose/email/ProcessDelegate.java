package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

/**
 * Delegate that produces a typed value from a character segment.
 */
abstract class ProcessDelegate extends MulticastDelegate {
    public abstract TypedValue2 invoke(CharSegment rawValue, BaseWriter mime);
}
