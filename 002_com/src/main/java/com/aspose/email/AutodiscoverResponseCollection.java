/*
 * Reads an XML response that holds a list of per-item responses and keeps them in one internal
 * list, exposed by count, index and both iterators. readResponse walks nodes until an end node
 * named by the caller; the subclass-supplied collection element hands off to readItems, and other
 * type-1 nodes go to the base reader. readItems builds each item through the subclass factory and
 * lets it read itself up to its item end element.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.system.collections.IEnumerable;
import com.aspose.email.system.collections.IEnumerator;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;

public abstract class AutodiscoverResponseCollection<TResponse extends AutodiscoverResponse> extends AutodiscoverResponse implements IGenericEnumerable<TResponse>
{
	private final List<TResponse> responses = new List<TResponse>();
	
	protected AutodiscoverResponseCollection()
	{
	}
	
	/** 
	 Gets the number of responses.
	*/
	public final int getCount()
	{
		return this.getResponses().size();
	}
	
	/** 
	 Gets a response by index.
	 
	 @param index The index.
	*/
	public final TResponse get_Item(int index)
	{
		return this.getResponses().get_Item(index);
	}
	
	/** 
	 Gets the responses.
	*/
	final List<TResponse> getResponses()
	{
		return this.responses;
	}
	
	/** 
	 Reads the response from XML.
	 
	 @param reader The reader.
	 @param endElementName the end element name.
	*/
	@Override
	void readResponse(XmlElementReader reader, String endElementName)
	{
		Preconditions.requireNonNull(reader, TextDecoder.decode(new byte[]{}));
		
		// The do-while advances past the current node before testing, and stops only at a type-10
		// node named endElementName.
		do {
			reader.readNext();
			if (reader.getNodeType() == 1) {
				if (StringHelper.equals(reader.getLocalName(), this.getCollectionElementName())) {
					readItems(reader);
				} else {
					super.readResponse(reader, endElementName);
				}
			}
		} while (!reader.isEndElementOfType(10, endElementName));
	}
	
	private void readItems(XmlElementReader reader)
	{
		// When isEmpty() is true no item is read and the list is left unchanged.
		if (!reader.isEmpty()) {
			do {
				reader.readNext();
				if (reader.getNodeType() == 1 && StringHelper.equals(reader.getLocalName(), this.getItemElementName())) {
					// Items are appended, never replaced, so reading into the same instance twice
					// accumulates responses.
					AutodiscoverResponse response = this.createResponse();
					response.readResponse(reader, this.getItemElementName());
					((List<TResponse>)this.getResponses()).addItem((TResponse)response);
				}
			} while (!reader.isEndElementOfType(10, this.getCollectionElementName()));
		}
	}
	
	abstract String getCollectionElementName();
	
	abstract String getItemElementName();
	
	abstract TResponse createResponse();
	
	@Override
	public final IGenericEnumerator<TResponse> iterator()
	{
		return this.responses.iterator();
	}
	
	public final IEnumerator iterator_()
	{
		return ObjectConverter.<IEnumerable>convert(this.responses, IEnumerable.class).iterator();
	}
}
