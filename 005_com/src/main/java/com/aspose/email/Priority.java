package com.aspose.email;

/**
 * Specifies a priority.
 */
public enum Priority {
	/**
	 * Normal priority.
	 */
	Normal(0),

	/**
	 * Low priority.
	 */
	Low(1),

	/**
	 * High priority.
	 */
	High(2);

	private int value;
	Priority(int i){
		this.value = i;
	}
}
