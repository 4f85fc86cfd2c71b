/*
 * A paged request for task list information. Its body is the fixed GraphTaskListInfo.resourceType,
 * and each page is parsed by GraphTaskListInfo.fromJsonArray with the base resource values.
 */
package com.aspose.email;

import com.aspose.email.internal.data.PropertyBag;

class GraphTaskListInfoCollectionRequest extends PagedCollectionRequest<GraphTaskListInfoCollection>
{
	public  GraphTaskListInfoCollectionRequest(RequestContext context)
		 
	{
		this(context, null);
	}

	public GraphTaskListInfoCollectionRequest(RequestContext context, ODataQueryBuilder builder)
		 
	{
		super(context, builder);
	}

	@Override public String getRequestBody()
	{
		return GraphTaskListInfo.resourceType;
	}

	/**
	 * Both resource overrides delegate to the base class unchanged.
	 */
	@Override public int getResource2()
	{
		return super.getResource2();
	}

	@Override public String getResourceId2()
	{
		return super.getResourceId2();
	}

	@Override protected void parsePage(PropertyBag bag)
	{
		GraphTaskListInfoCollection tasks = GraphTaskListInfo.fromJsonArray(bag, super.getResource2(), super.getResourceId2());
		setResult(tasks);
	}
}
