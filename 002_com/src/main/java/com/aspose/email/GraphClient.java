package com.aspose.email;

import com.aspose.email.system.IDisposable;

import java.io.Closeable;

public abstract class GraphClient implements IDisposable, Closeable
{
	private final Object proxyLock = new Object();
	private com.aspose.email.internal.o.ProxyConfig proxy;

	private final Object timeoutLock = new Object();
	private int timeout = 100000;

	private final Object multipleServicesTokenProviderLock = new Object();
	private IMultipleServicesTokenProvider multipleServicesTokenProvider;

	private final Object tokenProviderLock = new Object();
	private ITokenProvider tokenProvider;

	private String resourceId;

	private final ByteArrayPool byteArrayPool = ByteArrayPool.create();

	private String tenantId;
	private String endpoint = zbnx.a(new byte[]{});

	private final Object tenantIdLock = new Object();

	private final Object resourceIdLock = new Object();

	private final Object resourceLock = new Object();

	private int resource = 0;

	/**
	 Initializes new instance of {@link GraphClient} class.
	 @param tokenProvider The token provider that supplies the access token used to grant access to requested resources.
	 @param tenantId The tenant id.
	*/
	GraphClient(IMultipleServicesTokenProvider tokenProvider, String tenantId)
	{
		multipleServicesTokenProvider = tokenProvider;
		this.tenantId = tenantId;
	}

	GraphClient(ITokenProvider tokenProvider, String tenantId)
	{
		this.tokenProvider = tokenProvider;
		this.tenantId = tenantId;
	}

	public static IGraphClient getClient(IMultipleServicesTokenProvider tokenProvider, String tenantId)
	{
		return new RequestContext(tokenProvider, tenantId);
	}

	public static IGraphClient getClient(IMultipleServicesTokenProvider tokenProvider)
	{
		return new RequestContext(tokenProvider, "");
	}

	public static IGraphClient getClient(ITokenProvider tokenProvider, String tenantId)
	{
		return new RequestContext(tokenProvider, tenantId);
	}

	public static IGraphClient getClient(ITokenProvider tokenProvider)
	{
		return new RequestContext(tokenProvider, "");
	}

	/**
	 Gets the proxy configuration.
	*/
	public com.aspose.email.internal.o.ProxyConfig getProxy()
	{
		synchronized (proxyLock)
		{
			return proxy;
		}
	}

	
	/**
	 Sets the proxy configuration.
	*/
	
	public void setProxy(com.aspose.email.internal.o.ProxyConfig value)
	{
		synchronized (proxyLock)
		{
			proxy = value;
		}
	}

	/**
	 Gets the connection timeout.
	*/
	public int getTimeout()
	{
		synchronized (timeoutLock)
		{
			return timeout;
		}
	}

	/**
	 Sets the connection timeout.
	*/
	public void setTimeout(int value)
	{
		synchronized (timeoutLock)
		{
			timeout = value;
		}
	}

	/**
	 Gets the Multiple Services Token Provider.
	*/
	public IMultipleServicesTokenProvider getMultipleServicesTokenProvider()
	{
		synchronized (multipleServicesTokenProviderLock)
		{
			return multipleServicesTokenProvider;
		}
	}

	/**
	 Sets the Multiple Services Token Provider.
	*/
	public void setMultipleServicesTokenProvider(IMultipleServicesTokenProvider value)
	{
		synchronized (multipleServicesTokenProviderLock)
		{
			multipleServicesTokenProvider = value;
		}
	}

	/**
	 Get the token provider.
	*/
	public ITokenProvider getTokenProvider()
	{
		synchronized (tokenProviderLock)
		{
			return tokenProvider;
		}
	}

	/**
	 Sets the token provider.
	*/
	public void setTokenProvider(ITokenProvider value)
	{
		synchronized (tokenProviderLock)
		{
			tokenProvider = value;
		}
	}

	/**
	 Get the Tenant Id.
	*/
	public String getTenantId()
	{
		synchronized (tenantIdLock)
		{
			return tenantId;
		}
	}

	/**
	 Sets the Tenant Id.
	*/
	public void setTenantId(String value)
	{
		synchronized (tenantIdLock)
		{
			tenantId = value;
		}
	}

	/**
	 Get the resource Id.
	*/
	public String getResourceId()
	{
		synchronized (resourceIdLock)
		{
			return resourceId;
		}
	}

	/**
	 Sets the resource Id.
	*/
	public void setResourceId(String value)
	{
		synchronized (resourceIdLock)
		{
			resourceId = value;
		}
	}

	/**
	 Gets the endpoint name.
	*/
	public String getEndpoint()
	{
		return endpoint;
	}

	/**
	 Sets the endpoint name.
	*/
	
	
	public void setEndpoint(String value)
	{
		endpoint = value;
	}

	/**
	 Gets the resource Value.
	*/
	public int getResource()
	{
		synchronized (resourceLock)
		{
			return resource;
		}
	}

	/**
	 Sets the resource Value.
	*/
	
	public void setResource(int value)
	{
		synchronized (resourceLock)
		{
			resource = value == 0 ? 0 : value;
		}
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public void close()
	{
		this.dispose();
	}
}
