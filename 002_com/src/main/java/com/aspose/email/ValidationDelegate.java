/*
 * Multicast delegate type whose validate callback takes a string and an int.
 */
package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

abstract class ValidationDelegate extends MulticastDelegate
{
    public abstract boolean validate(String str, int i);
}
