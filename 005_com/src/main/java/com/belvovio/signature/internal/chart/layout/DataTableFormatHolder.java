/*
 * Holds one ExtensionListBase that DataTableConverter carries between the data table model and
 * DataTableData.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class DataTableFormatHolder extends ObservableBase {
	private ExtensionListBase format;

	public ExtensionListBase getFormat() {
		return format;
	}

	public void setFormat(ExtensionListBase value) {
		format = value;
	}
}
