/*
 * Holds one quantization table: its numeric id and its raw byte values, both set through plain
 * accessors.
 */
package com.aspose.tasks.private_.jpeg;

public class QuantTable {
	private int tableId;

	public int getTableId() {
		return tableId;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	private byte[] values;

	public byte[] getValues() {
		return values;
	}

	public void setValues(byte[] values) {
		this.values = values;
	}
}
