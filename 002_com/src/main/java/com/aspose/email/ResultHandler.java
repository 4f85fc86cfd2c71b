/*
 * Abstract delegate whose handle method turns a CharSegment and a BaseWriter into a TypedValue2.
 */
package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

abstract class ResultHandler extends MulticastDelegate {
    public abstract TypedValue2 handle(CharSegment value, BaseWriter reader);
}
