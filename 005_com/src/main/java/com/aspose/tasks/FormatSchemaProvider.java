/*
 * Provider whose cfC() returns the shared FormatDefinitions singleton rather than creating a new
 * one.
 */
package com.aspose.tasks;

class FormatSchemaProvider extends pY {
	@Override
	protected rP cfC() {
		return FormatDefinitions.getInstance();
	}
}
