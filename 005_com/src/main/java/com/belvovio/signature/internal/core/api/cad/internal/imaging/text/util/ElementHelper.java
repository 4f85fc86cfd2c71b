/*
 * Checks whether a parameter description carries a given type. A null parameter is rejected, and
 * otherwise the parameter itself is asked, with its second flag set to true.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.lang.ObfuscationAttribute;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.ParameterInfo;

@ObfuscationAttribute
public abstract class ElementHelper
{
    public static boolean isMemberOf(ParameterInfo element, SystemType type)
    {
        if (element == null)
        {
            throw new ArgumentNullException2("element");
        }

        return element.isDefined(type, true);
    }
}
