/*
 * Sends one HTTP request for a subclass and hands the response back through hook methods, with an
 * optional retry loop around it. attemptRequest takes the URL from buildUrl and calls sendRequest.
 * sendRequest builds the connection from the base-class hooks (query options, method, endpoint,
 * next link, body) and checks the status and any error payload. It then passes the code, bytes,
 * text and headers to the on*Result callbacks, which set the value getResult returns. The static
 * debug and methodsRegistered flags are shared by every instance in the process.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.EnvironmentHelper;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.lb.PropertyBag;
import com.aspose.email.system.EnumExtensions;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

abstract class GraphRequest<T> extends GraphRequestBase {
    /**
     * When true, sendRequest prints the resource, request body, status and response text to
     * standard output; it is static, so it affects every request.
     */
    static boolean debug = false;

    /**
     * Filled by subclasses through setResult, usually from the on*Result callbacks that
     * sendRequest fires.
     */
    T result;

    protected GraphRequest(IGraphClient client) {
        this(client, null);
    }

    protected GraphRequest(IGraphClient client, ODataQueryBuilder query) {
        super(client, query);
    }

    public T getResult() {
        return result;
    }

    protected void setResult(T value) {
        result = value;
    }

    /**
     * Makes at most three attempts, and only 503, 504 and 429 are retried. After a failure at i=0
     * it sleeps 2^1*1000 = 2000 ms, and after i=1 it sleeps 2^2*1000 = 4000 ms. A third failure at
     * i=2 fails the i <= 1 test and is rethrown. Any other status code is rethrown at once.
     */
    public T executeWithRetry() {
        int i = 0;
        while (true) {
            try {
                return attemptRequest(i);
            } catch (AsposeBadServerResponceException e) {
                if ((e.getErrorCode() == 503 || e.getErrorCode() == 504 || e.getErrorCode() == 429)) {
                    if (i <= 1)
                        try {
                            Thread.sleep((int) Math.pow((double) 2, (double) (i + 1)) * 1000);
                        } catch (InterruptedException ex) {
                        }
                    else
                        throw e;
                } else
                    throw e;
            }
            i++;
        }
    }

    /**
     * Applied after the fixed headers, so an entry with the same name replaces the value set
     * earlier.
     */
    protected final Map<String, String> customHeaders = new HashMap<>();

    protected String sendRequest(String resource) {
        try {
            // Cleared before each send so no identifier from an earlier call survives into this
            // request.
            this.resourceId = null;
            String query = getQueryOptions();
            if (debug)
                System.out.println(StringDecoder.decode(new byte[]{}) + resource);
            // With no query options the resource is used unchanged; otherwise one of two format
            // templates is chosen by whether the resource already contains "?$".
            String url = StringHelper.isNullOrEmpty(query) ? resource : resource.contains("?$") ? StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{resource, query}) : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{resource, query});

            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            HttpUtility.applySslContext(conn);
            conn.setReadTimeout(getTimeout());
            conn.setConnectTimeout(getTimeout());

            // The verb is the ProtocolState name for getOffset(), upper-cased.
            String method = StringHelper.toUpper(EnumExtensions.toString(ProtocolState.class, getOffset()));
            // The connection can reject this one verb. The first rejection adds it to
            // HttpURLConnection's allowed list and retries. Because methodsRegistered is static,
            // later rejections in any instance are rethrown instead.
            if (method.equals(StringDecoder.decode(new byte[]{}))) {
                try {
                    conn.setRequestMethod(StringDecoder.decode(new byte[]{}));
                } catch (Exception e1) {
                    if (!methodsRegistered) {
                        methodsRegistered = true;
                        registerHttpMethods(StringDecoder.decode(new byte[]{}));
                        conn.setRequestMethod(StringDecoder.decode(new byte[]{}));
                    } else
                        throw e1;
                }
            } else
                conn.setRequestMethod(method);

            // A multiple-services token provider, when present, takes priority and is asked for a
            // token for this request's endpoint; otherwise the single token provider is used.
            String token = (client.getMultipleServicesTokenProvider() != null
                    ? client.getMultipleServicesTokenProvider().getAccessToken(getEndpoint())
                    : client.getTokenProvider().getAccessToken()).getToken();

            String tokenAcc = StringHelper.concat(new String[]{});
            conn.setRequestProperty(StringDecoder.decode(new byte[]{}), tokenAcc);
            conn.setRequestProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            String nLink = getNextLink();
            if (nLink == null)
                nLink = "";
            // The next-link header is sent only when getNextLink returns non-blank text; null and
            // whitespace are both skipped.
            if (!"".equals(StringHelper.trim(nLink)))
                conn.setRequestProperty(StringDecoder.decode(new byte[]{}), getNextLink());
            String header = getAcceptHeader();
            byte[] content = getRequestBodyBytes();
            if (!StringHelper.isNullOrEmpty(header)) {
                if (debug) {
                    System.out.println(StringDecoder.decode(new byte[]{}) + this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}));
                    System.out.println(StringDecoder.decode(new byte[]{}) + header);
                }

                // A non-empty accept-header value, encoded with the default text encoding, becomes
                // the body and replaces getRequestBodyBytes.
                content = TextEncoding.getDefault().getBytes(header);
            }
            conn.setUseCaches(false);
            conn.setDoInput(true);
            // Each request carries a fresh random UUID in this header.
            conn.setRequestProperty(StringDecoder.decode(new byte[]{}), UUID.randomUUID().toString());

            conn.setRequestProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            for (String key : customHeaders.keySet())
                conn.setRequestProperty(key, customHeaders.get(key));
            // Output is enabled only for a non-empty body. The length header gets the byte count
            // as decimal text. The content type is chosen by whether the header text starts with
            // "{".
            if (content.length > 0) {
                conn.setDoOutput(true);
                conn.setRequestProperty(StringDecoder.decode(new byte[]{}), "" + content.length);
                if (header.startsWith("{"))
                    conn.setRequestProperty(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}));
                else
                    conn.setRequestProperty(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}));
                OutputStream stream = conn.getOutputStream();
                try {
                    stream.write(content, 0, content.length);

                } finally {
                    stream.flush();
                    stream.close();
                }
            }
            conn.connect();

            // Any status of 400 or above becomes an exception carrying the code, the status line
            // and the error-stream text.
            if (conn.getResponseCode() >= 400) {
                throw new AsposeBadServerResponceException(conn.getResponseCode(),
                        StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{"Operation failed.", conn.getResponseCode() + "/" + conn.getResponseMessage(),
                                readStreamText(conn.getErrorStream())}));
            }

            // The callbacks run in a fixed order: status code, raw bytes, then text and headers
            // once the error check has passed.
            onIntResult(conn.getResponseCode());
            byte[] response = readStream(conn.getInputStream());

            onBytesResult(response);

            String textResponse = new String(response, StandardCharsets.UTF_8);
            if (debug) {
                System.out.println(StringDecoder.decode(new byte[]{}) + conn.getResponseCode());
                System.out.println(StringDecoder.decode(new byte[]{}) + this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}));
                System.out.println(StringDecoder.decode(new byte[]{}) + textResponse);
            }
            // A JSON error payload is also checked on successful statuses; a non-blank body that
            // parseError recognises throws instead of reaching onStringResult.
            if (!"".equals(StringHelper.trim(textResponse))) {
                AsposeException error = parseError(textResponse, null);
                if (error != null)
                    throw error;
            }
            onStringResult(textResponse);
            onHeadersResult(conn.getHeaderFields());
            return textResponse;
        } catch (IOException e1) {
            // Network and stream failures are wrapped so callers see only AsposeException types;
            // executeWithRetry does not retry these.
            throw new AsposeException(e1);
        }

    }


    /**
     * The text sendRequest returns is discarded; the caller gets whatever the callbacks stored
     * through setResult, and attemptCount is not read here.
     */
    protected T attemptRequest(int attemptCount) {
        String resource = buildUrl();
        sendRequest(resource);
        return getResult();
    }


    static boolean methodsRegistered = false;

    // Extends HttpURLConnection's static list of allowed request methods via reflection.
    @SuppressWarnings("unchecked")
    private static void registerHttpMethods(String... methods) {
        try {
            // The static field is made writable by clearing FINAL through Field's own modifiers
            // field. The existing entries are then merged with the new ones in a LinkedHashSet,
            // which keeps their order and drops duplicates. Reflection failures surface as
            // IllegalStateException.
            Field methodsField = HttpURLConnection.class.getDeclaredField(StringDecoder.decode(new byte[]{}));

            Field modifiersField = Field.class.getDeclaredField(StringDecoder.decode(new byte[]{}));
            modifiersField.setAccessible(true);
            modifiersField.setInt(methodsField, methodsField.getModifiers() & ~Modifier.FINAL);
            methodsField.setAccessible(true);

            String[] oldMethods = (String[]) methodsField.get(null);
            Set<String> methodsSet = new LinkedHashSet<>(Arrays.asList(oldMethods));
            methodsSet.addAll(Arrays.asList(methods));
            String[] newMethods = methodsSet.toArray(new String[0]);

            methodsField.set(null /* static field */, newMethods);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1; the stream is left open.
     */
    private static byte[] readStream(InputStream input) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        while ((length = input.read(buffer)) != -1) {
            result.write(buffer, 0, length);
        }
        return result.toByteArray();
    }

    /**
     * A null stream, which getErrorStream can return, yields an empty string. Each line is
     * re-terminated with the platform newline. An IOException part-way through keeps the text read
     * so far.
     */
    private static String readStreamText(InputStream input) {
        if (input == null)
            return "";
        BufferedReader in = new BufferedReader(
                new InputStreamReader(input));
        StringBuilder stringBuilder = new StringBuilder();
        String inputLine;
        try {
            while ((inputLine = in.readLine()) != null)
                stringBuilder.append(inputLine + EnvironmentHelper.newLine());
        } catch (IOException e) {
        }
        return stringBuilder.toString();
    }

    /**
     * Returns null when the text lacks the top-level error key or cannot be parsed at all, so
     * non-JSON responses pass through. An exception is returned only when the nested error name is
     * not in selectFields. Its message joins the name, a second nested string, and
     * additionalErrorInfo or an empty string.
     */
    private final AsposeException parseError(String json, TextBuilder additionalErrorInfo) {
        try {
            PropertyBag propertyBag = new PropertyBag(json);
            if (!propertyBag.containsKey(StringDecoder.decode(new byte[]{}))) {
                propertyBag = null;
            } else {
                String errorName = propertyBag.getObject(StringDecoder.decode(new byte[]{}))
                        .getString(StringDecoder.decode(new byte[]{}));
                if (!selectFields.containsItem(errorName)) {

                    return new AsposeBadServerResponceException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                            new Object[] {errorName,
                                    propertyBag.getObject(StringDecoder.decode(new byte[]{}))
                                            .getString(StringDecoder.decode(new byte[]{})),
                                    additionalErrorInfo != null ? additionalErrorInfo.toString() : ""
                            }));

                }

            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

}
