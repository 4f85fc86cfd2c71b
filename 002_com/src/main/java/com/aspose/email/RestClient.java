/*
 * Sends HTTPS requests to a configured base URL and returns the response body as a string, failing
 * with LicenseException on errors. create builds a client, trims the base URL and records the
 * client in the static instance field. send then assembles the URL from base, path and query
 * parameters, applies the Signer2 according to the method name, writes the body if the method
 * carries one, and reads the response. For the signed query method, the response is accepted only
 * if it echoes a per-request token and carries a signature that the signer reproduces over body,
 * date and random id.
 */
package com.aspose.email;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

class RestClient {

	private String baseUrl = null;
	private Signer2 signer = null;
	private static boolean loggingEnabled;
    private static RestClient instance = null;
    protected static String BODY_METHOD = StringDecoder.decode(new byte[]{});
    protected static String SIGNED_QUERY_METHOD = StringDecoder.decode(new byte[]{});
    protected static String ALTERNATE_BODY_METHOD = StringDecoder.decode(new byte[]{});
    protected static String NO_BODY_METHOD = StringDecoder.decode(new byte[]{});

    /**
     * Initializes the rest client with the specified signature
     *
     * @param signer               The signature to use for all requests.
     * @return The initalized rest client
     */
    public static RestClient create(Signer2 signer, String baseUrl, boolean enableLogging) {
        RestClient client = new RestClient();
        client.setSigner(signer);
        if(baseUrl != null && baseUrl.length() > 0) {
            if (baseUrl.substring(baseUrl.length() - 1).equals("/")) {
                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            }
            client.setBaseUrl(baseUrl);
        }
        client.setLogging(enableLogging);
        instance = client;
        return client;
    }

    private void setSigner(Signer2 signer) {
        this.signer = signer;
    }

    private String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Sends a request to the base url and returns the response body.
     */
    public String send(String path, String method, Map<String,String> queryParams,
                       String postData, Map<String, String> headerParams)
            throws LicenseException, IOException {
        if (getBaseUrl() == null || getBaseUrl().length() == 0) {
            throw new LicenseException(1005, new String[]{getBaseUrl()});
        }

        // queryParams must not be null; parameters are joined in the map's key order, the first
        // with ? and the rest with &, and names and values are appended as given.
        int numParams = queryParams.keySet().size();
        StringBuilder url = new StringBuilder(getBaseUrl()).append(path);
        if(numParams > 0) {
            int i = 0;
            for(String param : queryParams.keySet()) {
                String spacer = "&";
                if(i == 0){
                    spacer = "?";
                }
                url.append(spacer + param + "=" + queryParams.get(param));
                i++;
            }
        }

        // Sign the request url
        Map<String, String> signedReqHeader = new HashMap<String, String>();
        // The signer appends to url itself, so this must happen before the URL object is built
        // below; with no signer the request goes out unsigned.
        if(method.equals(SIGNED_QUERY_METHOD) && signer != null) {
            signer.signRequest(url,signedReqHeader);
        }

        HttpsURLConnection con = null;
        URL obj;

        try {
            obj = new URL(url.toString());
        } catch (Exception e) {
            throw new LicenseException(0, e.getMessage());
        }

        // A random id and the current time form the token sent with a signed query; the response
        // must echo it exactly, which ties the reply to this request.
        String dr = java.util.UUID.randomUUID().toString();

        String date = new SimpleDateFormat(StringDecoder.decode(new byte[]{})).format(java.util.Calendar.getInstance().getTime());

        String mstoken = date + "," + dr;

        try {
            // The cast makes a non-HTTPS URL fail here, which the last catch turns into code 999.
            // A connect timeout of zero waits without limit.
            con = (HttpsURLConnection) obj.openConnection();
            con.setConnectTimeout(0);
            con.setRequestProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            con.setRequestProperty(StringDecoder.decode(new byte[]{}), UserAgent.userAgent());

            if (method.equals(SIGNED_QUERY_METHOD)) {
                con.setRequestProperty(StringDecoder.decode(new byte[]{}), mstoken);
                con.setRequestMethod(StringDecoder.decode(new byte[]{}));
            } else if (method.equals(BODY_METHOD)) {
                Object body = postData;
                // Add signature to request header
                addSignedHeaders(signedReqHeader, con, body);
                con.setRequestMethod(StringDecoder.decode(new byte[]{}));
                con.setDoOutput(true);
                OutputStream outstr = con.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(outstr, StringDecoder.decode(new byte[]{})));
                writer.write(((String) body));
                writer.flush();
                writer.close();
                outstr.close();
            }
            else if(method.equals(ALTERNATE_BODY_METHOD)){
                // Same steps as the body method above, differing only in the request method set on
                // the connection.
                Object body = postData;
                // Add signature to request header
                addSignedHeaders(signedReqHeader, con, body);
                con.setRequestMethod(StringDecoder.decode(new byte[]{}));
                con.setDoOutput(true);
                OutputStream outstr = con.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(outstr, StringDecoder.decode(new byte[]{})));
                writer.write(((String) body));
                writer.flush();
                writer.close();
                outstr.close();
            }
            else if(method.equals(NO_BODY_METHOD)){
                con.setRequestMethod(StringDecoder.decode(new byte[]{}));
            }

            // Read the response
            InputStream inputStream = con.getInputStream();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            int bytesRead = 0;
            byte[] body = new byte[1024];

            while ((bytesRead = inputStream.read(body, 0, body.length)) != -1) {
                byteArrayOutputStream.write(body, 0, bytesRead);
            }

            byteArrayOutputStream.flush();
            byte[] bodyBytes = byteArrayOutputStream.toByteArray();
            inputStream.close();
            byteArrayOutputStream.close();
            // getInputStream already throws for error statuses, which the IOException handler
            // reports with the status code; this check rejects other codes outside 200, 201 and
            // 202, such as 204, using the body as the message.
            int responseCode = con.getResponseCode();
            if (responseCode != 200 && responseCode != 202 && responseCode != 201) {
                throw new LicenseException(responseCode, new String(bodyBytes, StringDecoder.decode(new byte[]{})));
            }
            String bodyStr = new String(bodyBytes, StringDecoder.decode(new byte[]{}));

            //verify signature
            if(method.equals(SIGNED_QUERY_METHOD)) {
                String hmacDate = con.getHeaderField(StringDecoder.decode(new byte[]{}));
                if (hmacDate == null || !hmacDate.equals(mstoken)) {
                    throw new LicenseException(HttpsURLConnection.HTTP_UNAUTHORIZED, StringDecoder.decode(new byte[]{}));
                }
                String headerSig = con.getHeaderField(StringDecoder.decode(new byte[]{}));
                if (headerSig == null) {
                    throw new LicenseException(HttpsURLConnection.HTTP_UNAUTHORIZED, StringDecoder.decode(new byte[]{}));
                }
                byte[] hbyte = bodyStr.getBytes(StringDecoder.decode(new byte[]{}));
                if (hbyte == null) {
                    throw new LicenseException(HttpsURLConnection.HTTP_UNAUTHORIZED, StringDecoder.decode(new byte[]{}));
                }

                // The expected signature covers the body bytes, then the date, then the random id,
                // joined without the comma used in the token; changing this order or the encoding
                // breaks verification.
                byte[] istoken = date.getBytes(StringDecoder.decode(new byte[]{}));
                byte[] istrs = dr.getBytes(StringDecoder.decode(new byte[]{}));
                byte[] reqbyte = new byte[hbyte.length + istoken.length + istrs.length];

                System.arraycopy(hbyte, 0, reqbyte, 0, hbyte.length);
                System.arraycopy(istoken, 0, reqbyte, hbyte.length, istoken.length);
                System.arraycopy(istrs, 0, reqbyte, hbyte.length + istoken.length, istrs.length);

                String hmacsig = signer.sign(reqbyte);
                if (hmacsig.equals(headerSig) == false) {
                    throw new LicenseException(HttpsURLConnection.HTTP_UNAUTHORIZED, StringDecoder.decode(new byte[]{}));
                }
            }

            return bodyStr;
        } catch (LicenseException e) {
            throw e;
        } catch (IOException e) {
            // Once a connection exists, an I/O failure is reported with the HTTP status; a failure
            // before that is rethrown unchanged.
            if (con != null) {
                int code = con.getResponseCode();
                throw new LicenseException(code, e.getMessage());
            }
            throw e;
        } catch (Exception e) {
            throw new LicenseException(999, e.getMessage());
        }
    }

    /**
     * Adds the signed headers to the request header map and the HttpsURLConnection given
     * @param signedReqHeader
     * @param con
     * @param body
     */
    private void addSignedHeaders(Map<String, String> signedReqHeader, HttpsURLConnection con, Object body) {
        if(signer != null) {
            signedReqHeader.clear();
            signer.signRequest(new StringBuilder((String) body), signedReqHeader);
            for (String header : signedReqHeader.keySet()) {
                con.setRequestProperty(header, signedReqHeader.get(header));
            }
        }
    }

    public static String nullToEmpty(String s) {
        return (s == null ? "" : identity(s));
    }

    public static String longToString(Long l)
    {
    	return identity(l.toString());
    }

    private static String identity(String s)
    {
    	return s;
    }

    /**
     * The flag is static, so setting it on any client changes it for all clients.
     */
    public void setLogging(boolean logging)
    {
        loggingEnabled = logging;
    }
}
