/*
 * Holds the state of a message listing: a message list created with the object, a name, a nullable
 * size limit and an offset. getMessages returns the live list, so callers fill it in place.
 */
package com.aspose.email;

import java.util.ArrayList;
import java.util.List;

class Pop3MessageListData
{
	private List<ProductFeature> messages = new ArrayList<>();
	private String name;
	private Long sizeLimit;
	private long offset;

	public List<ProductFeature> getMessages() 
	{
		return messages;
	}
	public void setName(String name) 
	{
		this.name = name;
	}
	public Long getSizeLimit() 
	{
		return sizeLimit;
	}
	public void setSizeLimit(Long sizeLimit) 
	{
		this.sizeLimit = sizeLimit;
	}

	public long getOffset() 
	{
		return offset;
	}

	public void setOffset(long offSet) 
	{
		this.offset = offSet;
	}
}
