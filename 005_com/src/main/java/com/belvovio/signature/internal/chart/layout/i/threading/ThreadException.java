/*
 * A SystemException subclass that adds no members of its own.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

import com.belvovio.signature.internal.animation.exceptions.SystemException;

public final class ThreadException extends SystemException
{
}
