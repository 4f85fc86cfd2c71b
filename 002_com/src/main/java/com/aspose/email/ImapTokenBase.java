/*
 * Abstract token that exposes a byte kind and a context, with a public setter for a
 * ConditionalAction listener.
 */
package com.aspose.email;

abstract class ImapTokenBase {

	abstract byte getKind();

	abstract TokenContext getContext();

	public abstract void setListener(ConditionalAction value);

}
