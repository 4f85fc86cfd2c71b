/*
 * Declares an action run through perform whose outcome is read back through getResult.
 */
package com.belvovio.signature.internal.fields;

interface DeferredAction
{
	void perform() throws Exception;

	Object getResult();
}
