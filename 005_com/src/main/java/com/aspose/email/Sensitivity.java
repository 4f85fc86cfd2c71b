package com.aspose.email;

/**
 * Specifies a sensitivity.
 */
public enum Sensitivity {
	/**
	 * No special sensitivity.
	 */
	None(0),

	/**
	 * Normal sensitivity.
	 */
	Normal(1),

	/**
	 * Personal sensitivity.
	 */
	Personal(2),

	/**
	 * Private sensitivity.
	 */
	Private(3),

	/**
	 * Company Confidential sensitivity.
	 */
	CompanyConfidential(4);

	private int value;
	Sensitivity(int i){
		this.value = i;
	}
}
