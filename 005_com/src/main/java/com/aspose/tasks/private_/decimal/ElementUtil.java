/*
 * Rejects a null element and otherwise asks the element itself whether it matches the type
 * descriptor, always passing true as the flag.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.graphics.BaseGraphics;

public abstract class ElementUtil {
	public static boolean isMatch(final BaseGraphics element, final TypeDescriptor type) {
        if (element == null) {
            throw new ArgumentNullException2("element");
        }
        return element.matchesType(type, true);
    }
}
