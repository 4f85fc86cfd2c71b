/*
 * Talks to a purchase service over HTTP using the environment, client key and private key held in
 * one OwnedEntry. putRequest serializes a SubscriptionItemCollection to XML, signs the body into
 * headers, sends it and checks the status. getProduct and getSubscriptionPlans instead sign the
 * URL, send a GET, check the status and turn the XML reply into objects through the private parse
 * methods. Every request method replaces the shared request field, and setSignatureHeaders writes
 * to whatever request that field holds, so it has to run after the new request is assigned.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.base.support.ms.System.Disposable;
import com.belvovio.signature.internal.core.base.support.ms.System.StringUtils;
import com.belvovio.signature.internal.core.base.support.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.base.support.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.core.base.support.ms.System.Xml.XmlElement;
import com.belvovio.signature.internal.core.base.support.ms.System.Xml.XmlNode;
import com.belvovio.signature.internal.http.request.HttpWebRequest;
import com.belvovio.signature.internal.core.base.support.impl.net.WebRequestFactory;
import com.belvovio.signature.internal.core.base.support.impl.net.WebResponse;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.io.file.StreamPump;
import com.belvovio.signature.internal.io.file.StreamWriter;
import com.belvovio.signature.internal.core.base.support.impl.lang.TypeHelper;
import java.util.Iterator;

/**
 API client that holds common Purchase API client functionality
*/
class PurchaseClient
{
	/**
	 * Each request method replaces this field; the header signing step reads it rather than taking
	 * a parameter.
	 */
	private HttpWebRequest request;

	/**
	 The Environment object.

	 @return The Environment object.
	*/
	public final Environment getEnvironment()
	{
		// All three accessors read the settings entry on each call rather than copying its values
		// at construction.
		return this.privateSettings.getOwner();
	}

	/**
	 The ClientKey property.

	 @return The string property.
	*/
	public final String getClientKey()
	{
		return this.privateSettings.getName();
	}

	/**
	 The PrivateKey property.

	 @return The string property.
	*/
	public final String getPrivateKey()
	{
		return this.privateSettings.getValue();
	}

	private OwnedEntry privateSettings;

	/**
	 ctor
	 @param settings
	 The settings object.
	*/
	public PurchaseClient(OwnedEntry settings)
	{
		this.privateSettings = settings;
	}

	/**
	 Sets signature headers
	 @param data
	 The string value.
	*/
	protected final void setSignatureHeaders(String data)
	{
		// do not add headers if ClientKey or PrivateKey properties are null or empty
		if (StringUtils.isNullOrEmpty(this.getClientKey()) || StringUtils.isNullOrEmpty(this.getPrivateKey()))
		{
			// If either key is missing the request goes out unsigned, with neither header set.
			return;
		}

		// The signature is computed over the exact body string that putRequest then writes, so the
		// body must not change between the two steps.
		String signature = UrlSigner.computeUrlSafeSignature(data, this.getPrivateKey());

		// set the header values
		this.request.getHeaders().set_Item("signature", signature);
		this.request.getHeaders().set_Item("clientkey", this.getClientKey());
	}

	/**
	 Adds signature citeria to url
	 @param url
	 The string value.
	 @return The string property.
	*/
	protected final String signUrl(String url)
	{
		// do not sign url if ClientKey or PrivateKey properties are null or empty
		if (StringUtils.isNullOrEmpty(this.getClientKey()) || StringUtils.isNullOrEmpty(this.getPrivateKey()))
		{
			// This follows the same rule as the header signing: with either key missing the URL is
			// used as given.
			return url;
		}

		return UrlSigner.buildSignedUrl(url, this.getClientKey(), this.getPrivateKey());
	}

	/**
	 Creates http request object
	 @param url
	 The string value.
	 @return The HttpWebRequest object.
	*/
	public final HttpWebRequest createRequest(String url)
	{

		HttpWebRequest request = (HttpWebRequest) WebRequestFactory.create(url);
		// 60 * 60 * 1000 gives 3,600,000 milliseconds for the read and write timeout.
		request.setReadWriteTimeout(60 * 60 * 1000); // 1 hour
		String mime = "";
		// Kind 0 selects XML and any other kind selects JSON; the same type is used for both
		// Accept and Content-Type.
		switch (privateSettings.getKind())
        {
            case 0:
                mime = "application/xml";
                break;
            default:
                mime = "application/json";
                break;
        }

        request.setAccept(mime);
        request.setContentType(mime);
		return request;
	}

	/**
	 Checks the response for error
	 @param response
	 The HTTP response.
	 @param content
	 The string value.
	*/
	public final void checkResponse(WebResponse response, String content)
	{
		// both OK and Created count as success
		if ((response.getStatusCode() == 200) || (response.getStatusCode() == 201))
		{
			// Any other status, including other 2xx codes, becomes a PositionedException carrying
			// the status code and the response body.
			return;
		}

		throw new PositionedException(response.getStatusCode(), content);
	}

	/**
	 Request PUT to Purchase Services API
	 @param uri
	 The string value.
	 @param collection
	 The SubscriptionItemCollection object.
	*/
	public final void putRequest(String uri, SubscriptionItemCollection collection)
	{
		// This must come before setSignatureHeaders, which writes headers onto this field.
		this.request = createRequest(uri);
		this.request.setMethod("PUT");

		String post = collection.toXml();
		// This signs the serialized body, so the text written below is the text the signature
		// covers.
		setSignatureHeaders(post);

		{
			StreamWriter streamWriter = new StreamWriter(this.request.getRequestStream());
			try
			{
				streamWriter.write(post);
				streamWriter.flush();
				streamWriter.close();
			}
			finally
			{
				if (streamWriter != null)
				{
					streamWriter.dispose();
				}
			}
		}

		// The body is read in full before the status check, so a failing status still reports the
		// server's text.
		WebResponse responce = (WebResponse)this.request.getResponseResult();

		String content;
		{
			StreamPump streamReader = new StreamPump(responce.getResponseStream());
			try
			{
				content = streamReader.readToEnd();
			}
			finally
			{
				if (streamReader != null)
				{
					streamReader.dispose();
				}
			}
		}

		checkResponse(responce, content);
	}

	/**
	 Request GET
	 @param uri
	 The string value.
	 @return The PartInfo object.
	*/
	public final PartInfo getProduct(String uri)
	{
		// GET requests are signed through the URL rather than through headers.
		String productUri = signUrl(uri);

		this.request = createRequest(productUri);
		this.request.setMethod("GET");

		String content = StringUtils.Empty;

		WebResponse responce = (WebResponse)this.request.getResponseResult();

		RandomAccessStream stream = responce.getResponseStream();
		StreamPump streamReader = new StreamPump(stream);
		content = streamReader.readToEnd();

		// Closing happens before checkResponse, which may throw, so an error status still leaves
		// the stream closed.
		streamReader.drain();
		stream.close();


		checkResponse(responce, content);

		XmlDocument xmlDocument = new XmlDocument();

		xmlDocument.loadXml(content);

		// A document without a root element yields null rather than a product.
		XmlElement xmlElement = xmlDocument.getRootElement();

		PartInfo product = null;

		if ((xmlElement != null))
		{
			// Example: a root with Id 5, Name Pro and a PricingPlans list of one plan gives a
			// product with modified time 5, part name Pro and one entry in its content types.
			product = parseProduct(xmlElement);
		}

		return product;
	}

	/**
	 The GetSubscriptionPlans method.
	 @param uri
	 The string value.
	 @return The SubscriptionList object.
	*/
	public final SubscriptionList getSubscriptionPlans(String uri)
	{
		String productUri = signUrl(uri);

		this.request = createRequest(productUri);
		this.request.setMethod("GET");

		String content = StringUtils.Empty;

		WebResponse responce = (WebResponse)this.request.getResponseResult();

		RandomAccessStream stream = responce.getResponseStream();
		StreamPump streamReader = new StreamPump(stream);
		content = streamReader.readToEnd();

		streamReader.drain();
		stream.close();

		checkResponse(responce, content);

		XmlDocument xmlDocument = new XmlDocument();

		xmlDocument.loadXml(content);

		XmlNode xmlElement = xmlDocument.getRootElement();

		// The list is returned even when there is no root element, so such a reply gives an empty
		// list instead of null.
		SubscriptionList plans = new SubscriptionList();

		if ((xmlElement != null))
		{
			{
				Iterator tempVar = xmlElement.getChildNodes().getEnumerator();
				try
				{
					while (tempVar.hasNext())
					{
						XmlNode xElement = (XmlNode) tempVar.next();
						// Every child of the root is parsed as one plan, with no check of its
						// element name.
						ItemGroup plan = parseSubscriptionPlan(xElement);
						plans.addItem(plan);
					}
				}
				finally
				{
					// The finally disposes the iterator only when it implements Disposable; the
					// same pattern follows each loop below.
					if (TypeHelper.isInstanceOf(tempVar, Disposable.class))
					{
						((Disposable)tempVar).dispose();
					}
				}
			}
		}

		return plans;
	}

	private ItemGroup parseSubscriptionPlan(XmlNode xElement)
	{
		// Children are matched by element name. Unknown names are ignored, and a repeated scalar
		// element overwrites the earlier value.
		ItemGroup plan = new ItemGroup();
		{
			Iterator tempVar = xElement.getChildNodes().getEnumerator();
			try
			{
				while (tempVar.hasNext())
				{
					XmlNode xNode = (XmlNode) tempVar.next();
					if ("SubscriptionPricingPlans".equals(xNode.getName()))
					{
						{
							Iterator tempVar2 = xNode.getChildNodes().getEnumerator();
							try
							{
								while (tempVar2.hasNext())
								{
									XmlNode xElementPricing = (XmlNode) tempVar2.next();
									// Each pricing entry is added to the plan before its children
									// are read, so it is kept even when none of them match.
									ItemHolder pricingPlan = new ItemHolder();
									plan.getItems().addItem(pricingPlan);
									{
										Iterator tempVar3 = xElementPricing.getChildNodes().getEnumerator();
										try
										{
											while (tempVar3.hasNext())
											{
												XmlNode xElementPlan = (XmlNode) tempVar3.next();
												if ("Id".equals(xElementPlan.getName()))
												{
													// An entry's Id goes into its duration, and
													// ProductPricingPlan is parsed with the same method
													// used for product pricing plans.
													pricingPlan.setDuration(XmlConvert.toLong(xElementPlan.getInnerText()));
													continue;
												}
												if ("ProductPricingPlan".equals(xElementPlan.getName()))
												{
													pricingPlan.setItem(parsePricingPlan(xElementPlan));
												}
											}
										}
										finally
										{
											if (TypeHelper.isInstanceOf(tempVar3, Disposable.class))
											{
												((Disposable)tempVar3).dispose();
											}
										}
									}

								}
							}
							finally
							{
								if (TypeHelper.isInstanceOf(tempVar2, Disposable.class))
								{
									((Disposable)tempVar2).dispose();
								}
							}
						}
						continue;
					}

					if ("Id".equals(xNode.getName()))
					{
						plan.setItemId(XmlConvert.toLong(xNode.getInnerText()));
						continue;
					}

					if ("FilteredStatus".equals(xNode.getName()))
					{
						// The FilteredStatus text becomes the plan title.
						plan.setTitle(xNode.getInnerText());
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(tempVar, Disposable.class))
				{
					((Disposable)tempVar).dispose();
				}
			}
		}

		return plan;
	}

	private PartInfo parseProduct(XmlNode xElement)
	{
		PartInfo product = new PartInfo();
		{
			Iterator tempVar = xElement.getChildNodes().getEnumerator();
			try
			{
				while (tempVar.hasNext())
				{
					XmlNode xNode = (XmlNode) tempVar.next();
					if ("Id".equals(xNode.getName()))
					{
						// The product's Id is stored as its modified time.
						product.setModifiedTime(XmlConvert.toLong(xNode.getInnerText()));
						continue;
					}

					if ("Name".equals(xNode.getName()))
					{
						product.setPartName(xNode.getInnerText());
						continue;
					}

					if ("PricingPlans".equals(xNode.getName()))
					{
						{
							Iterator tempVar2 = xNode.getChildNodes().getEnumerator();
							try
							{
								while (tempVar2.hasNext())
								{
									XmlNode xElementPricing = (XmlNode) tempVar2.next();
									// Each PricingPlans child becomes one plan in the product's
									// content types, in document order.
									TransitionTiming pricingPlan = parsePricingPlan(xElementPricing);
									product.getContentTypes().addItem(pricingPlan);
								}
							}
							finally
							{
								if (TypeHelper.isInstanceOf(tempVar2, Disposable.class))
								{
									((Disposable)tempVar2).dispose();
								}
							}
						}
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(tempVar, Disposable.class))
				{
					((Disposable)tempVar).dispose();
				}
			}
		}

		return product;
	}

	private TransitionTiming parsePricingPlan(XmlNode xElement)
	{
		// Matches Id, Name, ProductId and ProductItemsList by name; ProductId is stored as the
		// plan's duration.
		TransitionTiming plan = new TransitionTiming();
		{
			Iterator tempVar = xElement.getChildNodes().getEnumerator();
			try
			{
				while (tempVar.hasNext())
				{
					XmlNode xNode = (XmlNode) tempVar.next();
					if ("Id".equals(xNode.getName()))
					{
						plan.setId(XmlConvert.toLong(xNode.getInnerText()));
						continue;
					}

					if ("Name".equals(xNode.getName()))
					{
						plan.setName(xNode.getInnerText());
						continue;
					}

					if ("ProductId".equals(xNode.getName()))
					{
						plan.setDuration(XmlConvert.toLong(xNode.getInnerText()));
						continue;
					}

					if ("ProductItemsList".equals(xNode.getName()))
					{
						{
							Iterator tempVar2 = xNode.getChildNodes().getEnumerator();
							try
							{
								while (tempVar2.hasNext())
								{
									XmlNode xElementItem = (XmlNode) tempVar2.next();
									// Each item is attached before its fields are read; its Id
									// becomes the size and its Name the name.
									ItemInfo pricingPlanItem = new ItemInfo();
									plan.getChildren().addItem(pricingPlanItem);
									{
										Iterator tempVar3 = xElementItem.getChildNodes().getEnumerator();
										try
										{
											while (tempVar3.hasNext())
											{
												XmlNode xElementPlan = (XmlNode) tempVar3.next();
												if ("Id".equals(xElementPlan.getName()))
												{
													pricingPlanItem.setSize(XmlConvert.toLong(xElementPlan.getInnerText()));
													continue;
												}
												if ("Name".equals(xElementPlan.getName()))
												{
													pricingPlanItem.setName(xElementPlan.getInnerText());
												}
											}
										}
										finally
										{
											if (TypeHelper.isInstanceOf(tempVar3, Disposable.class))
											{
												((Disposable)tempVar3).dispose();
											}
										}
									}
								}
							}
							finally
							{
								if (TypeHelper.isInstanceOf(tempVar2, Disposable.class))
								{
									((Disposable)tempVar2).dispose();
								}
							}
						}
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(tempVar, Disposable.class))
				{
					((Disposable)tempVar).dispose();
				}
			}
		}

		return plan;
	}
}
