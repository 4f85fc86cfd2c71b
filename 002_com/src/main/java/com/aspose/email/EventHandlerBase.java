/*
 * Abstract MulticastDelegate base with no members of its own.
 */
package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

abstract class EventHandlerBase extends MulticastDelegate
{
}
