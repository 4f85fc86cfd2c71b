/*
 * Sends HTTP requests for SubscriptionApi and turns the XML replies into model objects. Each send
 * method stores a new request from createRequest in the shared request field and signs it. A PUT
 * is signed through signature headers over its body, and a GET through signUrl over its address.
 * The method then reads the whole reply and passes it to checkResponse. For a GET, it parses the
 * XML tree with parseProduct or parseSubscription, both of which use parsePricingPlan. Keys and
 * format are read from the ClientConfiguration on each call.
 */
package com.belvovio.signature.internal.licensing;

import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.net.HttpRequest;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.net.HttpRequestFactory;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.net.HttpResponse;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.xml.ShapeGroup;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.xml.TextSpan;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.xml.XmlAttributeNode;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.xml.XmlDocument;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.LineReader;
import com.belvovio.signature.internal.vendor.imaging.drawing.system.io.StreamWriter;

import java.util.Iterator;

class SubscriptionHttpClient
{
    /**
     * Request currently being built. addSignatureHeaders writes to this field rather than to a
     * parameter, so the field must be assigned before headers are added; each send call on one
     * instance overwrites it.
     */
    private HttpRequest request;

    /**
     * Held by reference, so later changes to the configuration's keys or format apply to the next
     * request.
     */
    private ClientConfiguration config;
    public ApiEnvironment getEnvironment()
    {
        return config.getEnvironment();
    }

    public SubscriptionHttpClient(ClientConfiguration config)
    {
        this.config = config;
    }

    public String getClientKey()
    {
        return config.getClientKey();
    }
    public String getPrivateKey()
    {
        return config.getPrivateKey();
    }

    /**
     * Adds signature and clientkey headers, with the signature computed over the given text using
     * the private key; if either key is null or empty, nothing is added and the request goes out
     * without them.
     */
    protected void addSignatureHeaders(String arg0)
    {
        if (!StringHelper.isNullOrEmpty(getClientKey()) && !StringHelper.isNullOrEmpty(getPrivateKey()))
        {
            String signature = UrlSigner.computeSignature(arg0, getPrivateKey());
            request.getHeaders().set("signature", signature);
            request.getHeaders().set("clientkey", getClientKey());
        }
    }

    /**
     * With both keys present, returns the address rewritten by UrlSigner.buildSignedUrl; otherwise
     * returns it unchanged.
     */
    protected String signUrl(String arg0)
    {
        if (!StringHelper.isNullOrEmpty(getClientKey()) && !StringHelper.isNullOrEmpty(getPrivateKey()))
        {
            return UrlSigner.buildSignedUrl(arg0, getClientKey(), getPrivateKey());
        }
        return arg0;
    }

    public HttpRequest createRequest(String address)
    {
        HttpRequest request = (HttpRequest)HttpRequestFactory.create(address);
        // 60 * 60 * 1000 = 3,600,000.
        request.setTimeout(60 * 60 * 1000);

        // format 0 is XML, anything else is JSON
        String dataFormat = (config.getFormat() == 0 ? "application/xml" : "application/json");
        // The same type is set for the body sent and for the reply requested.
        request.setContentType(dataFormat);
        request.setAccept(dataFormat);

        return request;
    }

    /**
     * Only status 200 or 201 passes; any other code throws MeteringException with that code and
     * the message, which the send methods fill with the reply body, so a 404 raises it with the
     * server's text.
     */
    public void checkResponse(HttpResponse response, String message)
    {
        if (response.getStatusCode() != 200 && response.getStatusCode() != 201)
        {
            throw new MeteringException(response.getStatusCode(), message);
        }
    }

    public void sendPutRequest(String requestUri, SubscriptionItemList data)
    {
        // Order matters here: the field is set before addSignatureHeaders, the signature covers
        // exactly the body written afterwards, and the reply is read in full before its status is
        // checked.
        request = createRequest(requestUri);
        request.setMethod("PUT");

        // The same string from SubscriptionItemList.toXml is both signed and written, so the
        // signed text and the sent text match.
        String body = data.toXml();
        addSignatureHeaders(body);

        {
            // The writer is also closed in finally, so the request stream is released even if
            // writing throws.
            StreamWriter w = new StreamWriter(request.getRequestStream());
            try
            {
                w.write (body);
                w.flush();
                w.close();
            }
            finally { w.close(); }
        }

        HttpResponse response = (HttpResponse)request.getResponse();
        String responseBody;
        {
            // The full reply is read before the status check, so a failing status can report the
            // server's text.
            LineReader r = new LineReader(response.getResponseStream());
            try
            {
                responseBody = r.readToEnd();
            }
            finally { r.close(); }
        }

        checkResponse(response, responseBody);
    }

    public Account fetchProduct(String arg0)
    {
        // A GET carries no body, so the address itself is signed instead of adding headers.
        request = createRequest(signUrl(arg0));
        request.setMethod("GET");

        String str = StringHelper.EMPTY;
        HttpResponse response = (HttpResponse)request.getResponse();
        ByteStream stream = response.getResponseStream();
        LineReader reader = new LineReader(stream);
        str = reader.readToEnd();
        reader.close();
        stream.close();

        // Checked only after the body is read, so a MeteringException message contains the reply
        // text.
        checkResponse(response, str);

        XmlDocument doc = new XmlDocument();
        doc.load(str);

        ShapeGroup rootNode = doc.getRoot();
        Account result = null;
        // With no root node the method returns null instead of an Account.
        if (rootNode != null)
        {
            result = parseProduct(rootNode);
        }

        return result;
    }

    /**
     * Each child element of the root becomes one Subscription through parseSubscription, in
     * document order; without a root, the list is returned empty rather than null.
     */
    public SubscriptionList fetchSubscriptions(String arg0)
    {
        request = createRequest(signUrl(arg0));
        request.setMethod("GET");

        String str = StringHelper.EMPTY;
        HttpResponse response = (HttpResponse)request.getResponse();
        ByteStream stream = response.getResponseStream();
        LineReader reader = new LineReader(stream);
        str = reader.readToEnd();
        reader.close();
        stream.close();

        checkResponse(response, str);

        XmlDocument doc = new XmlDocument();
        doc.load(str);

        XmlAttributeNode rootNode = doc.getRoot();
        SubscriptionList result = new SubscriptionList();
        if (rootNode != null)
        {
            {
                Iterator tempIterator1 = rootNode.getChildNodes().iterator();
                try
                {
                    while (tempIterator1.hasNext())
                    {
                        // Every child is cast to XmlAttributeNode and parsed, whatever its element
                        // name.
                        result.add (parseSubscription((XmlAttributeNode) tempIterator1.next()));
                    }
                }
                finally
                {
                    // An iterator is disposed only when it implements Disposable; every loop below
                    // uses the same guard.
                    if (TypeHelper.isInstance(tempIterator1, Disposable.class))
                    {
                        ((Disposable)tempIterator1).dispose();
                    }
                }
            }

        }

        return result;
    }

    /**
     * Reads a Subscription from its child elements by exact, case-sensitive name: Id,
     * FilteredStatus and SubscriptionPricingPlans. Other elements are ignored, a repeated Id or
     * FilteredStatus keeps the last value, and a missing Id leaves 0.
     */
    private Subscription parseSubscription(XmlAttributeNode node)
    {
        Subscription result = new Subscription();

        {
            Iterator tempIterator1 = node.getChildNodes().iterator();
            try
            {
                while (tempIterator1.hasNext())
                {
                    XmlAttributeNode i = (XmlAttributeNode) tempIterator1.next();
                    {
                        if ("SubscriptionPricingPlans".equals(i.getName()))
                        {
                            {
                                // Each child of SubscriptionPricingPlans is one plan, appended to
                                // getPricingPlans in document order.
                                Iterator tempIterator5 = i.getChildNodes().iterator();
                                try
                                {
                                    while (tempIterator5.hasNext())
                                    {
                                        XmlAttributeNode plan = (XmlAttributeNode) tempIterator5.next();
                                        {
                                            SubscriptionPricingPlan plan2 = new SubscriptionPricingPlan();
                                            // The plan is added before its fields are read, so a
                                            // plan element with no recognised children still
                                            // yields an entry with id 0 and a null product pricing
                                            // plan.
                                            result.getPricingPlans().add(plan2);
                                            {
                                                Iterator tempIterator9 = plan.getChildNodes().iterator();
                                                try
                                                {
                                                    while (tempIterator9.hasNext())
                                                    {
                                                        XmlAttributeNode p = (XmlAttributeNode) tempIterator9.next();
                                                        {
                                                            if ("Id".equals(p.getName()))
                                                            {
                                                                plan2.setId(TextSpan.parseLong(p.getValue()));
                                                            }
                                                            else if ("ProductPricingPlan".equals(p.getName()))
                                                            {
                                                                // The nested plan is parsed by parsePricingPlan, the
                                                                // same method parseProduct uses for its plans.
                                                                plan2.setProductPricingPlan(parsePricingPlan(p));
                                                            }

                                                        }
                                                    }
                                                }
                                                finally
                                                {
                                                    if (TypeHelper.isInstance(tempIterator9, Disposable.class))
                                                    {
                                                        ((Disposable)tempIterator9).dispose();
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                                finally
                                {
                                    if (TypeHelper.isInstance(tempIterator5, Disposable.class))
                                    {
                                        ((Disposable)tempIterator5).dispose();
                                    }
                                }
                            }

                        }
                        else if ("Id".equals(i.getName()))
                        {
                            result.setId(TextSpan.parseLong(i.getValue()));
                        }
                        else if ("FilteredStatus".equals(i.getName()))
                        {
                            result.setFilteredStatus(i.getValue());
                        }

                    }
                }
            }
            finally
            {
                if (TypeHelper.isInstance(tempIterator1, Disposable.class))
                {
                    ((Disposable)tempIterator1).dispose();
                }
            }
        }

        return result;
    }

    /**
     * Builds an Account from Id, Name and PricingPlans children. Each child of PricingPlans
     * becomes a Subscription2 appended to getSubscriptions() in document order, and unknown
     * elements are skipped.
     */
    private Account parseProduct(XmlAttributeNode node)
    {
        Account result = new Account();

        {
            Iterator tempIterator1 = node.getChildNodes().iterator();
            try
            {
                while (tempIterator1.hasNext())
                {
                    XmlAttributeNode i = (XmlAttributeNode) tempIterator1.next();
                    {
                        if ("Id".equals(i.getName()))
                        {
                            result.setId(TextSpan.parseLong(i.getValue()));
                        }
                        else if ("Name".equals(i.getName()))
                        {
                            result.setName(i.getValue());
                        }
                        else if ("PricingPlans".equals(i.getName()))
                        {
                            {
                                Iterator tempIterator5 = i.getChildNodes().iterator();
                                try
                                {
                                    while (tempIterator5.hasNext())
                                    {
                                        Subscription2 plan = parsePricingPlan((XmlAttributeNode) tempIterator5.next());
                                        result.getSubscriptions().add(plan);
                                    }
                                }
                                finally
                                {
                                    if (TypeHelper.isInstance(tempIterator5, Disposable.class))
                                    {
                                        ((Disposable)tempIterator5).dispose();
                                    }
                                }
                            }

                        }

                    }
                }
            }
            finally
            {
                if (TypeHelper.isInstance(tempIterator1, Disposable.class))
                {
                    ((Disposable)tempIterator1).dispose();
                }
            }
        }

        return result;
    }

    /**
     * Fills a Subscription2 from Id, Name, ProductId and ProductItemsList. Each item under
     * ProductItemsList becomes a LineItem that is added before its Id and Name are read, so it
     * appears even when those are missing. parseProduct and parseSubscription both call this
     * method.
     */
    private Subscription2 parsePricingPlan(XmlAttributeNode node)
    {
        Subscription2 result = new Subscription2();

        {
            Iterator tempIterator1 = node.getChildNodes().iterator();
            try
            {
                while (tempIterator1.hasNext())
                {
                    XmlAttributeNode i = (XmlAttributeNode) tempIterator1.next();
                    {
                        if ("Id".equals(i.getName()))
                        {
                            result.setId(TextSpan.parseLong(i.getValue()));
                        }
                        else if ("Name".equals(i.getName()))
                        {
                            result.setName(i.getValue());
                        }
                        else if ("ProductId".equals(i.getName()))
                        {
                            // ProductId is parsed with TextSpan.parseLong, like Id.
                            result.setProductId(TextSpan.parseLong(i.getValue()));
                        }
                        else if ("ProductItemsList".equals(i.getName()))
                        {
                            {
                                Iterator tempIterator5 = i.getChildNodes().iterator();
                                try
                                {
                                    while (tempIterator5.hasNext())
                                    {
                                        XmlAttributeNode plan = (XmlAttributeNode) tempIterator5.next();
                                        {
                                            LineItem pi = new LineItem();
                                            result.getLineItems().add(pi);
                                            {
                                                Iterator tempIterator9 = plan.getChildNodes().iterator();
                                                try
                                                {
                                                    while (tempIterator9.hasNext())
                                                    {
                                                        XmlAttributeNode p = (XmlAttributeNode) tempIterator9.next();
                                                        {
                                                            if ("Id".equals(p.getName()))
                                                            {
                                                                pi.setId(TextSpan.parseLong(p.getValue()));
                                                            }
                                                            else if ("Name".equals(p.getName()))
                                                            {
                                                                pi.setName(p.getValue());
                                                            }

                                                        }
                                                    }
                                                }
                                                finally
                                                {
                                                    if (TypeHelper.isInstance(tempIterator9, Disposable.class))
                                                    {
                                                        ((Disposable)tempIterator9).dispose();
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                                finally
                                {
                                    if (TypeHelper.isInstance(tempIterator5, Disposable.class))
                                    {
                                        ((Disposable)tempIterator5).dispose();
                                    }
                                }
                            }

                        }

                    }
                }
            }
            finally
            {
                if (TypeHelper.isInstance(tempIterator1, Disposable.class))
                {
                    ((Disposable)tempIterator1).dispose();
                }
            }
        }

        return result;
    }
}
