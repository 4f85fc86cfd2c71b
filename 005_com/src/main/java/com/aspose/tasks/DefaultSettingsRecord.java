/*
 * Builds a tag mapping table holding one byte pattern under key 186 and a default value.
 */
package com.aspose.tasks;

/** 
 Represents default settings record.
*/
class DefaultSettingsRecord extends TagMappingTable {
	DefaultSettingsRecord() {
		addPatterns(186, new BytePattern[] { new BytePattern(43, 4) });
		setDefault(205521624,
				0);
	}
}
