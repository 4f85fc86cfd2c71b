/*
 * Declares a condition check, an action to dispatch and a restart, grouped as one object.
 */
package com.aspose.email;

interface ConditionalAction {
	boolean checkCondition();

	void dispatchAction();

	void restart();
}
