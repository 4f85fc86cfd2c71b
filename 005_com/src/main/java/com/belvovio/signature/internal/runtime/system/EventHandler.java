/*
 * Delegate type whose subclasses implement invoke for an object and its EventArgs.
 */
package com.belvovio.signature.internal.runtime.system;

abstract public class EventHandler extends Delegate
{

	public abstract void invoke(Object obj, EventArgs arg);

}
