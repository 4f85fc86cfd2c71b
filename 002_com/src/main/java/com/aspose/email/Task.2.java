/*
 * Declares a unit of work with a single run method that takes no arguments.
 */
package com.aspose.email;

interface Task {
	void run();
}
