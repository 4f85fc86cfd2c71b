/*
 * Groups up to three GraphIdentity values (application, device, user) and converts them to and
 * from a PropertyBag. Each member is parsed and written through GraphIdentity.fromJson and
 * GraphIdentity.toJson on the nested object.
 */
package com.aspose.email;

public class GraphIdentitySet
{
	private GraphIdentity application;

	private GraphIdentity device;

	private GraphIdentity user;

	static GraphIdentitySet fromJson(com.aspose.email.internal.lb.PropertyBag jsonValue)
	{
		GraphIdentitySet identitySet = new GraphIdentitySet();

		// Each member is optional. An absent key leaves that member null, so a bag with only a
		// user entry yields null application and device.
		if (jsonValue.containsKey(zbnx.a(new byte[]{})))
		{
			identitySet.setApplication(GraphIdentity.fromJson(jsonValue.getObject(zbnx.a(new byte[]{}))));
		}

		if (jsonValue.containsKey(zbnx.a(new byte[]{})))
		{
			identitySet.setDevice(GraphIdentity.fromJson(jsonValue.getObject(zbnx.a(new byte[]{}))));
		}

		if (jsonValue.containsKey(zbnx.a(new byte[]{})))
		{
			identitySet.setUser(GraphIdentity.fromJson(jsonValue.getObject(zbnx.a(new byte[]{}))));
		}

		return identitySet;
	}

	static com.aspose.email.internal.lb.PropertyBag toJson(GraphIdentitySet identitySet)
	{
		com.aspose.email.internal.lb.PropertyBag jsonValue = new com.aspose.email.internal.lb.PropertyBag();
		// Null members are left out of the bag. A set parsed from a bag therefore writes back only
		// the keys it was read from, subject to GraphIdentity.toJson's own rules.
		if (identitySet.getApplication() != null)
		{
			jsonValue.add(zbnx.a(new byte[]{}), GraphIdentity.toJson(identitySet.getApplication()));
		}
		if (identitySet.getDevice() != null)
		{
			jsonValue.add(zbnx.a(new byte[]{}), GraphIdentity.toJson(identitySet.getDevice()));
		}
		if (identitySet.getUser() != null)
		{
			jsonValue.add(zbnx.a(new byte[]{}), GraphIdentity.toJson(identitySet.getUser()));
		}
		return jsonValue;
	}

	public final GraphIdentity getApplication()
	{
		return application;
	}

	public final void setApplication(GraphIdentity value)
	{
		application = value;
	}

	public final GraphIdentity getDevice()
	{
		return device;
	}

	public final void setDevice(GraphIdentity value)
	{
		device = value;
	}

	public final GraphIdentity getUser()
	{
		return user;
	}

	public final void setUser(GraphIdentity value)
	{
		user = value;
	}
}
