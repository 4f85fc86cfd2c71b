/*
 * Callback that receives the sender and the arguments of an element event.
 */
package com.belvovio.signature.internal.font2;

interface EventHandler
{

	void handle( Object sender, ElementEventArgs args );
}
