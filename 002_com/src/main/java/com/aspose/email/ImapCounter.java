/*
 * Declares an integer counter with get, set and an increment that returns an int.
 */
package com.aspose.email;

interface ImapCounter {

	int getValue();

	void setValue(int value);

	int increment();
}
