package com.aspose.email;

/** 
 Specifies the User Override from or to an item in the Focused Inbox feature.
 
*/
public class ClassificationOverride
{
	/** 
	 Component used when building override identifiers.
	
	*/
	static final String idComponent = zbnx.a(new byte[]{});
	
	/** 
	Initializes a new instance of ClassificationOverride.
	*/
	public ClassificationOverride()
	{
	}
	
	/** 
	Initializes a new instance of ClassificationOverride.
	
	@param sender Sender address.
	@param classifyAs Overriden classification type. <see cref="ClassificationType" />.
	*/
	public ClassificationOverride(MailAddress sender, int classifyAs)
	{
		this(null, sender, classifyAs);
	}
	
	/** 
	Initializes a new instance of ClassificationOverride.
	
	@param id The particular override's ID.
	@param sender Sender address.
	@param classifyAs Overriden classification type. <see cref="ClassificationType" />.
	*/
	public ClassificationOverride(String id, MailAddress sender, int classifyAs)
	{
		this.setId(id);
		this.setClassifyAs(classifyAs);
		this.setSender(sender);
	}
	
	/** 
	 The ID of the item override.
	
	*/
	private String overrideId;
	public final String getId()
	{
		return overrideId;
	}
	public final void setId(String value)
	{
		overrideId = value;
	}
	
	/** 
	 Overriden classification type. <see cref="ClassificationType" />.
	
	*/
	
	private int classifyAs;
	public final int getClassifyAs()
	{
		return classifyAs;
	}
	public final void setClassifyAs(int value)
	{
		classifyAs = value;
	}
	
	/** 
	 Sender address.
	
	*/
	
	
	private MailAddress sender;
	public final MailAddress getSender()
	{
		return sender;
	}
	public final void setSender(MailAddress value)
	{
		sender = value;
	}
	
	
	static com.aspose.email.internal.lb.PropertyBag toCollection(ClassificationOverride p)
	{
		com.aspose.email.internal.lb.PropertyBag result = new com.aspose.email.internal.lb.PropertyBag();
	
		switch (p.getClassifyAs())
		{
			case ClassificationType.Focused:
				result.put(zbnx.a(new byte[]{}), (Object) zbnx.a(new byte[]{}));
				break;
	
			case ClassificationType.Other:
				result.put(zbnx.a(new byte[]{}), (Object) zbnx.a(new byte[]{}));
				break;
		}
	
		ItemIdentifier oId = ItemIdentifier.parseLenient(p.getId());
		if (oId != null)
		{
			result.put("", (Object) oId.getStoreId());
		}
	
		if (p.getSender() != null)
		{
			com.aspose.email.internal.lb.PropertyBag propertyBag = new com.aspose.email.internal.lb.PropertyBag();
			result.putChild(zbnx.a(new byte[]{}), propertyBag);
			propertyBag.put(zbnx.a(new byte[]{}), (Object) p.getSender().getAddress());
			propertyBag.put(zbnx.a(new byte[]{}), (Object) p.getSender().getDisplayName());
		}
	
		return result;
	}
	
	static ClassificationOverride fromCollection(com.aspose.email.internal.lb.PropertyBag p)
	{
		ClassificationOverride result = new ClassificationOverride();
	
		result.setId(ItemIdentifier.serialize(new ItemIdentifier(10, p.getString(""), null, idComponent, 0, null)));
	
		String overrideId = p.getString(zbnx.a(new byte[]{}));
	
		if (overrideId.equals(zbnx.a(new byte[]{})))
		{
			result.setClassifyAs(ClassificationType.Focused);
		}
		else if (overrideId.equals(zbnx.a(new byte[]{})))
		{
			result.setClassifyAs(ClassificationType.Other);
		}
	
		if (p.containsKey(zbnx.a(new byte[]{})))
		{
			result.setSender(new MailAddress((p.getChild(zbnx.a(new byte[]{}))).getString(zbnx.a(new byte[]{})), (p.getChild(zbnx.a(new byte[]{}))).getString(zbnx.a(new byte[]{})), true));
		}
	
		return result;
	}
}
