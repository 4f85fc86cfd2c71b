package com.belvovio.signature.internal.animation.exceptions;

/**
 * The exception that is thrown when an invoked method is not supported.<br>
 * Available constructors:<br>
 * {@link #NotSupportedException2()}<br>
 */
public class NotSupportedException2 extends SystemException
{
}
