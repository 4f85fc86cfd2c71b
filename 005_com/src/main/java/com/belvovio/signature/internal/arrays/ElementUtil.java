/*
 * Forwards a flag with the value true to an ElementVisitor's accept and returns its answer; a null
 * visitor is rejected under the parameter name "element".
 */
package com.belvovio.signature.internal.arrays;

import com.belvovio.signature.internal.compat.dotnet.base.system.elements.ElementVisitor;
import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.ArgumentNullException2;

public abstract class ElementUtil
{
    public static boolean accept(ElementVisitor visitor, Flag flag)
    {
        if (visitor == null)
            throw new ArgumentNullException2("element");
        return visitor.accept(flag, true);
    }
}
