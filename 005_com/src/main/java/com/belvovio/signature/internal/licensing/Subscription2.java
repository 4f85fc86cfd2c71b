package com.belvovio.signature.internal.licensing;

/**
 * Plan data read by reportUsage and matched against the product's subscriptions by id.
 */
class Subscription2 {
	/// <summary>
	/// Subscription id
	/// </summary>

	private long id;
	public long getId() {
		return this.id;
	}
	public void setId(long value) {
		this.id = value;
	}

	/// <summary>
	/// Subscription name
	/// </summary>

	private String name;

	public void setName(String value) {
		this.name = value;
	}

	/// <summary>
	/// Line items of the subscription
	/// </summary>

	private LineItemList lineItems = new LineItemList();

	/**
	 * Returns the live list, which is never null. reportUsage scans it for "Processed Quantity"
	 * items.
	 */
	public LineItemList getLineItems() {
		return this.lineItems;
	}

	/// <summary>
	/// Product id
	/// </summary>

	private long productId;

	/**
	 * Product id
	 * 
	 * @return
	 */
	public long getProductId() {
		return this.productId;
	}
	/**
	 * Product id
	 * 
	 * @param value
	 */
	public void setProductId(long value) {
		this.productId = value;
	}

}
