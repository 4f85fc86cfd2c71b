/*
 * Builds and sends one HTTP request over a connection object and turns the reply into a result,
 * following redirects and repeating authentication rounds on the way. beginGetRequestStream and
 * beginGetResponse each create a RequestResult under stateLock and, on the first call only, open
 * the connection with connect. The connection side then feeds back through setRequestStream,
 * buildRequestBytes, onResponse, notifyError and handleStreamError. onResponse wraps each reply
 * and asks processResult whether to retry: it resets the same result and reconnects, finishes an
 * NTLM round, or completes the result with the response or an error. asyncResult, syncResult,
 * response, requestStream, pendingBody and the two AuthState objects are shared by all of these
 * paths, and abort tears them down.
 */
package com.belvovio.signature.internal.http.request;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.animation.exceptions.SystemException;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.helpers.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.net.CookieContainer;
import com.belvovio.signature.internal.c.a.s.ms.System.AsyncInvoker;
import com.belvovio.signature.internal.c.a.s.ms.System.Enum;
import com.belvovio.signature.internal.c.a.s.ms.System.Handler;
import com.belvovio.signature.internal.c.a.s.ms.System.IAsyncResult;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.Int64Convert;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Placeholder;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.UriScheme;
import com.belvovio.signature.internal.c.a.s.ms.System.Version;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class HttpWebRequest extends DataLabels {
    private UriScheme originalUri;
    private UriScheme currentUri;
    /**
     * Set by handleRedirect when the scheme or host changes; it makes the next
     * getOrCreateConnection build a fresh connection instead of reusing the current one.
     */
    private boolean reauthenticate;
    private boolean allowAutoRedirect = true;
    private boolean allowWriteStreamBuffering = true;
    private CookieContainer cookieContainer;
    private String connectionGroupName;
    private boolean hasContentLength;
    /**
     * -1 means the body length is unknown; beginGetRequestStream, buildHeaders and
     * canSendOnConnection all test against this exact value.
     */
    private long contentLength = -1;
    private HeaderListener headerListener;
    private FormatException2 cookieHandler;
    private BorderSource2 credentials;
    private boolean aborted;
    /**
     * Becomes true once the request stream's begin finishes without error; a later
     * beginGetRequestStream then completes at once with the existing stream.
     */
    boolean proxied;
    private boolean started;
    private ComponentEntry headers;
    private boolean keepAlive = true;
    private int maxAutoRedirects = 50;
    private String userAgent = StringUtils.Empty;
    private String method = "GET";
    private String sentMethod = "GET";
    private boolean pipelined = true;
    private boolean preAuthenticate;
    /**
     * Set by applyAuthorization; it stops buildHeaders from pre-authenticating again and stops
     * processResult from answering a 401/407 challenge.
     */
    private boolean authorizationSent;
    private Version requestVersion = HttpVersion.VERSION_1_1;
    /**
     * While false, buildRequestBytes may lower the request version to the version the connection
     * reports.
     */
    private boolean versionFixed;
    private Version activeVersion;
    private Container2 proxy;
    private boolean sendChunked;
    private Connection connection;
    /**
     * Timeout passed to waitOne by getResponse and endGetResponse; the setter accepts -1 and
     * anything larger.
     */
    private int readWriteTimeout = 100000;
    RequestStream requestStream;
    private Glyph response;
    /**
     * Result of the request-stream phase; abort, notifyError and handleStreamError also read it.
     */
    RequestResult asyncResult;
    /**
     * Result of the response phase, created by beginGetResponse; it is cleared on abort and on
     * stream errors.
     */
    private RequestResult syncResult;
    private Handler cancelHandle;
    /**
     * Holds 0 until the first abort() switches it to 1; unlike the aborted flag it is never reset.
     */
    private AtomicInteger abortState = new AtomicInteger(0);
    private boolean bodyStarted;
    private int redirectCount;
    private boolean expect100;
    /**
     * Buffered body saved across an authentication retry or redirect, together with its length;
     * writeBodyAsync replays it once and then nulls it.
     */
    private byte[] pendingBody;
    private int pendingBodyLength;
    /**
     * Set by beginGetResponse; after that beginGetRequestStream refuses to run.
     */
    private boolean submitted;
    /**
     * Error recorded when no pending result could take it; beginGetResponse and onResponse report
     * it later.
     */
    private BaseException storedError;
    private final ReentrantLock stateLock = new ReentrantLock();
    private boolean authPending;
    IFormattable sessionAuthenticator;
    /**
     * Bit flags read by buildHeaders: bit 1 asks for gzip and bit 2 for deflate.
     */
    private int decompression;
    static int defaultBufferSize = 65536;
    private int continueTimeout = 300000;
    private AuthState serverAuth = new AuthState();
    private AuthState proxyAuth = new AuthState();
    /**
     * When non-null, replaces the URI host in the Host header and in the redirect host comparison.
     */
    private String hostOverride;
    private boolean buffered;
    private boolean forceAuth;
    private boolean sendCompleted;
    IFormattable proxyAuthenticator;

    /**
     * Both URIs start out equal. currentUri moves with each redirect, while originalUri stays
     * fixed for getRequestUri and for the NTLM credential lookup.
     */
    HttpWebRequest(UriScheme uri) {
        originalUri = uri;
        currentUri = uri;
        proxy = BreakType.getDefault();
        headers = new ComponentEntry(1);
        setBuffered(true);
        // Replaces the owner-less AuthState objects from the field initializers with ones bound to
        // this request; tryAuthenticate and reset read the owner's fields and headers.
        initAuthStates();
    }

    private void initAuthStates() {
        serverAuth = new AuthState(this, false);
        proxyAuth = new AuthState(this, true);
    }

    /**
     * Throws once the connection has been started, so the header is only changed before anything
     * is sent.
     */
    public void setAccept(String accept) {
        checkNotStarted();
        headers.add("Accept", accept);
    }

    public UriScheme getCurrentUri() {
        return currentUri;
    }

    public int getDecompression() {
        return decompression;
    }

    /**
     * True only when write buffering is on and the method is not HEAD, GET, MKCOL, CONNECT or
     * TRACE. For example, POST with buffering gives true and POST without buffering gives false.
     * The redirect and authentication paths use this to decide whether the body can be sent again.
     */
    boolean methodHasBody() {
        return allowWriteStreamBuffering && !"HEAD".equals(method) && !"GET".equals(method) && !"MKCOL".equals(method) && !"CONNECT".equals(method) && !"TRACE".equals(method);
    }

    /**
     * Created on first access, so callers never get null.
     */
    public CookieContainer getCookieContainer() {
        if (cookieContainer == null) {
            cookieContainer = new CookieContainer();
        }
        return cookieContainer;
    }

    @Override
    public long getContentLength() {
        return contentLength;
    }

    void setContentLength(long value) {
        contentLength = value;
    }

    boolean isBuffered() {
        return buffered;
    }

    void setBuffered(boolean value) {
        buffered = value;
    }

    @Override
    public void setContentType(String value) {
        // A null or blank value removes the header instead of sending an empty one.
        if (value == null || StringUtils.trim(value).length() == 0) {
            headers.remove("Content-Type");
        } else {
            headers.add("Content-Type", value);
        }
    }

    @Override
    public BorderSource2 getCredentials() {
        return credentials;
    }

    @Override
    public void setCredentials(BorderSource2 value) {
        credentials = value;
    }

    @Override
    public ComponentEntry getHeaders() {
        return headers;
    }

    String getHost() {
        return hostOverride == null ? currentUri.getHost() : hostOverride;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public int getContinueTimeout() {
        return continueTimeout;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public void setMethod(String value) {
        if (value == null || "".equals(StringUtils.trim(value)))
            throw new ArgumentException2("not a valid method");

        // Known methods are kept upper-cased and any other method gets back its original spelling:
        // "post" becomes "POST", while "patch" stays "patch".
        method = StringUtils.toUpperInvariant(value);
        if ("HEAD".equals(method) || "GET".equals(method) || "POST".equals(method) || "PUT".equals(method) || "DELETE".equals(method)
                || "CONNECT".equals(method) || "TRACE".equals(method) || "MKCOL".equals(method)) {
            return;
        }

        method = value;
    }

    @Override
    public Container2 getProxy() {
        return proxy;
    }

    @Override
    public UriScheme getRequestUri() {
        return originalUri;
    }

    public boolean isSendChunked() {
        return sendChunked;
    }

    public Connection getConnection() {
        return getOrCreateConnection();
    }

    @Override
    public void setReadWriteTimeout(int value) {
        // -1 is accepted; any smaller value throws.
        if (value < -1) {
            throw new ArgumentOutOfRangeException2("value");
        }
        readWriteTimeout = value;
    }

    public String getTransferEncoding() {
        return headers.get_Item("Transfer-Encoding");
    }

    public boolean isForceAuth() {
        return forceAuth;
    }

    boolean isExpect100() {
        return expect100;
    }

    void setExpect100(boolean value) {
        expect100 = value;
    }

    UriScheme getActualUri() {
        return currentUri;
    }

    /**
     * True for a plain proxy without a tunnel, which means the request line needs an absolute URI.
     * The connection must already be set.
     */
    boolean usesProxy() {
        return connection.isProxy() && !connection.isTunnel();
    }

    /**
     * Runs under stateLock; the lock is reentrant, so beginGetRequestStream and onResponse can
     * call this while they already hold it. A new connection is made when there is none yet or
     * after a redirect to another scheme or host.
     */
    public Connection getOrCreateConnection() {
        stateLock.lock();
        try {
            if (reauthenticate || connection == null) {
                connection = ConnectionFactory.create(currentUri, proxy);
                reauthenticate = false;
            }
        } finally {
            stateLock.unlock();
        }
        return connection;
    }

    @Override
    public IAsyncResult beginGetRequestStream(AsyncInvoker requestCallback, Object state) {
        if (isAborted()) {
            throw new Border("The request was canceled.", 6);
        }
        // Only GET, CONNECT, HEAD and TRACE are rejected here; other methods may open a body
        // stream.
        boolean send = !"GET".equals(method) && !"CONNECT".equals(method) && !"HEAD".equals(method) && !"TRACE".equals(method);
        if (method == null || !send) {
            throw new ObjectEquality(StringUtils.concatAll("Cannot send data when method is: ", method));
        }

        // Some framing must exist: a known length, chunking, buffering, or a connection that
        // closes after the request. A Transfer-Encoding header set by hand is only allowed
        // together with sendChunked.
        if (contentLength != -1 || sendChunked || allowWriteStreamBuffering || !isKeepAlive()) {
            String transferEncoding = getTransferEncoding();
            if (!sendChunked && transferEncoding != null && !"".equals(StringUtils.trim(transferEncoding))) {
                throw new ObjectEquality("SendChunked should be true.");
            }
        } else {
            throw new ObjectEquality("Content-Length not set");
        }

        stateLock.lock();
        try {
            if (submitted) {
                throw new InvalidOperationException2("The operation cannot be performed once the request has been submitted.");
            }
            // Only one request-stream call may be pending at a time; abort clears asyncResult so a
            // new call can follow.
            if (asyncResult != null) {
                throw new InvalidOperationException2(StringUtils.concatAll("Cannot re-call start of asynchronous ", "method while a previous call is still in progress."));
            }
            asyncResult = new RequestResult(this, requestCallback, state);
            sentMethod = method;
            // The stream already exists from an earlier round, so the result is completed right
            // away and no second connect is started.
            if (proxied && requestStream != null) {
                asyncResult.complete(true, requestStream);
                asyncResult.signal();
                return asyncResult;
            }
            bodyStarted = true;
            RequestResult result = asyncResult;
            // Only the first begin call connects and resets the redirect counter; later calls wait
            // on the same connection.
            if (!started) {
                started = true;
                redirectCount = 0;
                connection = getOrCreateConnection();
                cancelHandle = connection.connect(this, connectionGroupName);
            }
            return result;
        } finally {
            stateLock.unlock();
        }
    }

    @Override
    public RandomAccessStream endGetRequestStream(IAsyncResult asyncResult) {
        // Blocks until the result completes, rethrows any error it holds, and returns the stream.
        if (asyncResult == null) {
            throw new ArgumentNullException2("asyncResult");
        }
        RequestResult result = TypeHelper.tryCast(asyncResult, RequestResult.class);
        if (result == null) {
            throw new ArgumentException2("Invalid IAsyncResult");
        }
        this.asyncResult = result;
        result.waitForCompletion();
        BaseException error = result.getError();
        if (error != null) {
            throw error;
        }
        return result.getStream();
    }

    @Override
    public RandomAccessStream getResponse() {
        // Reuses a pending request-stream result or starts one. If it does not complete within
        // readWriteTimeout, the request is aborted and a Border with status 14 is thrown.
        IAsyncResult result = asyncResult;
        if (result == null) {
            result = beginGetRequestStream(null, null);
            asyncResult = (RequestResult) result;
        }
        if (!result.isCompleted() && !result.getWaitHandle().waitOne(readWriteTimeout, false)) {
            abort();
            throw new Border("The request timed out", 14);
        }
        return endGetRequestStream(result);
    }

    /**
     * Decides whether the buffered body can be written now. With contentLength 10 and a stream
     * length of 4 it returns false. With an unknown length (-1) it returns false while the stream
     * is still writable and goes on to tryWrite once writing has ended.
     */
    private boolean canSendOnConnection(AsyncContext ctx) {
        if (requestStream == null || requestStream.isSent() || !methodHasBody())
            return false;

        if (contentLength < 0 && requestStream.canWrite())
            return false;

        if (requestStream.getLength() != contentLength && (contentLength != -1 || requestStream.canWrite()))
            return false;

        return requestStream.tryWrite(ctx);
    }

    @Override
    public IAsyncResult beginGetResponse(AsyncInvoker requestCallback, Object state) {
        if (isAborted()) {
            throw new Border("The request was canceled.", 6);
        }
        if (method == null) {
            throw new ObjectEquality("Method is null.");
        }

        String transferEncoding = getTransferEncoding();
        if (!sendChunked && (transferEncoding != null && !"".equals(StringUtils.trim(transferEncoding)))) {
            throw new ObjectEquality("SendChunked should be true.");
        }

        stateLock.lock();
        // submitted is set before the re-entry check, so even a rejected second call blocks any
        // later beginGetRequestStream.
        submitted = true;
        // A second call is allowed only after the request was aborted; the lock is released by
        // hand before throwing.
        if (syncResult != null && !aborted) {
            stateLock.unlock();
            throw new InvalidOperationException2(StringUtils.concatAll("Cannot re-call start of asynchronous ", "method while a previous call is still in progress."));
        }

        syncResult = new RequestResult(this, requestCallback, state);
        RequestResult result = syncResult;
        sentMethod = method;
        // The first callback reports whether the body can be sent; the second handles errors,
        // earlier aborts and the first connect.
        AsyncContext.run(stateLock, new CharHelper() {
            @Override
            public boolean isReady(AsyncContext ctx) {
                return canSendOnConnection(ctx);
            }
        }, new CompletionCallback() {
            @Override
            public void onComplete(AsyncContext ctx) {
                boolean sync = ctx.completedSynchronously();
                if (ctx.hasError()) {
                    result.complete(sync, ctx.getError());
                    result.signal();
                    return;
                }

                // After an abort, a response that is already there (or a stored error) completes
                // the result without reconnecting.
                if (aborted) {
                    BaseException exc = storedError;
                    if (response != null) {
                        if (exc == null) {
                            result.complete(sync, response);
                        } else {
                            result.complete(sync, exc);
                        }
                        result.signal();
                        return;
                    } else if (exc != null) {
                        result.complete(sync, exc);
                        result.signal();
                        return;
                    }
                }

                // Connects only once; a response result created after the stream phase reuses the
                // existing connection.
                if (!started) {
                    started = true;
                    redirectCount = 0;
                    connection = getOrCreateConnection();
                    cancelHandle = connection.connect(HttpWebRequest.this, connectionGroupName);
                }
            }
        });
        return result;
    }

    @Override
    public PointCollection endGetResponse(IAsyncResult asyncResult) {
        if (asyncResult == null) {
            throw new ArgumentNullException2("asyncResult");
        }

        RequestResult result = TypeHelper.tryCast(asyncResult, RequestResult.class);
        if (result == null) {
            throw new ArgumentException2("Invalid IAsyncResult", "asyncResult");
        }

        // Waits up to readWriteTimeout; on timeout the request is aborted and a Border with status
        // 14 is thrown. Errors stored in the result are rethrown.
        if (!result.waitOne(readWriteTimeout, false)) {
            abort();
            throw new Border("The request timed out", 14);
        }

        if (result.hasError()) {
            throw result.getError();
        }

        return result.getResponse();
    }

    @Override
    public PointCollection getResponseResult() {
        // Synchronous form: it starts the response phase and blocks in endGetResponse.
        return endGetResponse((RequestResult) beginGetResponse(null, null));
    }

    boolean isAuthPending() {
        return authPending;
    }

    void setAuthPending(boolean value) {
        authPending = value;
    }

    // Non-zero once abort() has been called
    boolean isAborted() {
        // compareAndSet(0, 0) succeeds only while the state is still 0, so this works as an atomic
        // read that does not change the value.
        return !abortState.compareAndSet(0, 0);
    }

    @Override
    public void abort() {
        // Only the first call performs the abort
        if (!abortState.compareAndSet(0, 1)) {
            return;
        }
        // The aborted field is separate from abortState; it is also set after errors or final
        // responses and cleared for retries.
        if (aborted && authPending)
            return;

        // Cancels the connection, fails any pending results with status 6, closes the body stream
        // and disposes the response. Each step swallows runtime exceptions, so one failure does
        // not stop the later cleanup.
        aborted = true;
        if (cancelHandle != null) {
            try {
                cancelHandle.handle(this, Placeholder.INSTANCE);
            } catch (RuntimeException e) {
                // ignored
            }
            cancelHandle = null;
        }
        if (asyncResult != null) {
            RequestResult result = asyncResult;
            if (!result.isCompleted()) {
                try {
                    result.complete(false, new Border("Aborted.", 6));
                    result.signal();
                } catch (RuntimeException e) {
                    // ignored
                }
            }
            // Clearing the results lets a new begin call pass the re-entry checks.
            asyncResult = null;
        }

        if (syncResult != null) {
            RequestResult result = syncResult;
            if (!result.isCompleted()) {
                try {
                    result.complete(false, new Border("Aborted.", 6));
                    result.signal();
                } catch (RuntimeException e) {
                    // ignored
                }
            }
            syncResult = null;
        }

        if (requestStream != null) {
            try {
                requestStream.close();
                requestStream = null;
            } catch (RuntimeException e) {
                // ignored
            }
        }

        if (response != null) {
            try {
                response.dispose();
                response = null;
            } catch (RuntimeException e) {
                // ignored
            }
        }
    }

    private void checkNotStarted() {
        if (started) {
            throw new InvalidOperationException2("request started");
        }
    }

    /**
     * Forwards received status and headers to the listener, if one is set.
     */
    void notifyHeaderReceived(int status, ComponentEntry headers) {
        if (headerListener != null) {
            headerListener.onHeaders(status, headers);
        }
    }

    /**
     * Switching to GET also drops chunked framing, so the redirected request carries no body.
     */
    private void resetToGet() {
        method = "GET";
        headers.remove("Transfer-Encoding");
        sendChunked = false;
    }

    /**
     * redirectCount grows even for 304. 303 always becomes GET, 301/302 turn only POST into GET,
     * and 307 keeps the method. 300, 305 and other codes fail, while 304 returns false before
     * Location is read.
     */
    private boolean handleRedirect(RequestResult result, int statusCode, PointCollection response) {
        redirectCount += 1;
        SystemException exc = null;
        String location = null;
        switch (statusCode) {
            case 300:
                exc = new Border("Ambiguous redirect.");
                break;
            case 303:
                resetToGet();
                break;
            case 305:
                exc = new NotImplementedException("Proxy support not available.");
                break;
            case 307:
                break;
            case 304:
                return false;
            case 301:
            case 302:
                if ("POST".equals(method)) {
                    resetToGet();
                    break;
                } else {
                    break;
                }
            default:
                exc = new ObjectEquality(StringUtils.concatAll("Invalid status code: ", Int32Helper.intToString(statusCode)));
                break;
        }

        // After the switch the method must be GET or have a replayable buffered body; otherwise
        // the redirect cannot be followed.
        if (!("GET".equals(method) || methodHasBody())) {
            exc = new Border("The request requires buffering data to succeed.", null, 7, this.response);
        }
        if (exc != null) {
            throw exc;
        }

        // The old length no longer applies, since a replayed body sets it again in
        // setRequestStream.
        contentLength = -1;
        location = this.response.getHeaders().get_Item("Location");
        if (location == null) {
            throw new Border(StringUtils.concatAll("No Location header found for ", Int32Helper.intToString(statusCode)), 7);
        }
        UriScheme prev = currentUri;
        try {
            // Location is resolved against the current URI, so relative values such as "/next"
            // also work.
            currentUri = new UriScheme(currentUri, location);
        } catch (RuntimeException e) {
            throw new Border(StringUtils.format("Invalid URL ({0}) for {1}", (Object) location, TypeHelper.toStringValue(statusCode)), 7);
        }
        // getHost() honours hostOverride, so an override that differs from the old URI host also
        // forces a new connection.
        reauthenticate = !StringUtils.equalsNullSafe(currentUri.getScheme(), prev.getScheme()) || !StringUtils.equalsNullSafe(getHost(), prev.getHost());
        return true;
    }

    private String buildHeaders() {
        boolean proxyConnection;
        boolean expectContent = false;
        // Chunked framing replaces Content-Length; the two headers are never sent together.
        if (sendChunked) {
            expectContent = true;
            headers.add("Transfer-Encoding", "chunked");
            headers.remove("Content-Length");
        } else if (contentLength != -1) {
            // A nonce count of 1 means the first NTLM leg is in progress. The body is held back,
            // so Content-Length is set to 0, or left out when no length was ever given and the
            // body has not started.
            if (serverAuth.getNonceCount() == 1 || proxyAuth.getNonceCount() == 1) {
                if (!hasContentLength && !bodyStarted && !(contentLength > 0)) {
                    headers.remove("Content-Length");
                } else {
                    headers.set("Content-Length", "0");
                }
            } else {
                // Outside an NTLM leg the real length is sent. For example, contentLength 0 with
                // the body not started and no explicit length sends no Content-Length.
                expectContent = contentLength > 0;
                if (hasContentLength || bodyStarted || contentLength > 0) {
                    headers.set("Content-Length", Int64Convert.toString(contentLength));
                }
            }
            headers.remove("Transfer-Encoding");
        } else {
            headers.remove("Content-Length");
        }

        // activeVersion must already be set by buildRequestBytes. Expect: 100-continue goes out
        // only for HTTP/1.1 with a body and a connection that supports it.
        if (Version.areEqual(activeVersion, HttpVersion.VERSION_1_1) && expectContent && connection.supportsExpect100()) {
            headers.add("Expect", "100-continue");
            expect100 = true;
        } else {
            headers.remove("Expect");
            expect100 = false;
        }

        // Through a plain proxy the keep-alive header is Proxy-Connection; the header of the other
        // name is removed so only one is sent.
        proxyConnection = usesProxy();
        String connectionHeader = proxyConnection ? "Proxy-Connection" : "Connection";
        headers.remove(!proxyConnection ? "Proxy-Connection" : "Connection");

        Version ver = connection.getVersion();
        // This local shadows the field: it is true when the connection version is unknown or 1.0,
        // where keep-alive must be asked for explicitly.
        boolean keepAlive = ver == null || Version.areEqual(ver, HttpVersion.VERSION_1_0);
        if (this.keepAlive && (Version.areEqual(requestVersion, HttpVersion.VERSION_1_0) || keepAlive)) {
            // Avoids adding a second keep-alive token when the header already has one.
            if (headers.get_Item(connectionHeader) == null || StringUtils.indexOfOptionValue(headers.get_Item(connectionHeader), "keep-alive", (short) 5) == -1) {
                headers.add(connectionHeader, "keep-alive");

            }
        } else if (!this.keepAlive && Version.areEqual(requestVersion, HttpVersion.VERSION_1_1)) {
            // HTTP/1.1 keeps connections open by default, so only the close case needs the header
            // there.
            headers.add(connectionHeader, "close");
        }

        // Set on every build, so a redirect to a new host updates it.
        headers.set("Host", getHost());
        if (cookieHandler != null) {
            String cookies = cookieHandler.getCookieHeader(currentUri);
            // An empty cookie string removes any Cookie header left from an earlier round.
            if (!"".equals(cookies)) {
                headers.add("Cookie", cookies);
            } else {
                headers.remove("Cookie");
            }

        }
        String accept_encoding = null;
        if ((decompression & 1) != 0) {
            accept_encoding = "gzip";
        }
        if ((decompression & 2) != 0) {
            // With decompression 3 the header becomes "gzip, deflate"; with 2 alone it is
            // "deflate".
            accept_encoding = accept_encoding != null ? "gzip, deflate" : "deflate";
        }
        if (accept_encoding != null) {
            headers.add("Accept-Encoding", accept_encoding);
        }
        if (!authorizationSent) {
            if (preAuthenticate) {
                applyAuthorization();
            }
        }
        return headers.toString();
    }

    private void applyAuthorization() {
        // Proxy credentials are used only when a proxy applies to this URI and the request has no
        // credentials of its own. Both authorization headers are cleared first, so only one is
        // sent.
        boolean useProxy = proxy != null && !proxy.isBypassed(currentUri);
        Authorization auth = Log.authorize(this, useProxy && credentials == null ? proxy.getCredentials() : credentials);
        if (auth == null) {
            return;
        }

        headers.remove("Proxy-Authorization");
        headers.remove("Authorization");
        String key = useProxy && credentials == null ? "Proxy-Authorization" : "Authorization";
        headers.set_Item(key, auth.getToken());
        authorizationSent = true;
    }

    /**
     * Ignored after abort. The request-stream result takes precedence over the response result.
     * The message uses the status name when there is no exception, and the status number plus the
     * exception message otherwise.
     */
    void notifyError(int status, BaseException exception) {
        if (isAborted()) {
            return;
        }
        RequestResult result = asyncResult;
        if (result == null) {
            result = syncResult;
        }
        if (result != null) {
            Border exc;
            if (exception == null) {
                String msg = StringUtils.concatAll("Error: ", Enum.getName(WebExceptionStatus.class, status));
                exc = new Border(msg, status);
            } else {
                String msg = StringUtils.format("Error: {0} ({1})", TypeHelper.toStringValue(status), exception.getMessage());
                exc = new Border(msg, exception, status);
            }
            result.complete(false, exc);
            result.signal();
        }
    }

    byte[] buildRequestBytes() {
        String uriScheme = null;
        ManagedStringBuilder sb = new ManagedStringBuilder();

        boolean simpleRequest = !usesProxy();
        if (simpleRequest) {
            uriScheme = currentUri.getPathAndQuery();
        } else {
            uriScheme = StringUtils.format("{0}://{1}{2}", currentUri.getScheme(), getHost(), currentUri.getPathAndQuery());
        }

        // With a 1.0 connection and a 1.1 request, activeVersion becomes 1.0. This has to happen
        // before buildHeaders, which reads activeVersion.
        if (!versionFixed && connection.getVersion() != null && Version.isLessThan(connection.getVersion(), requestVersion)) {
            activeVersion = connection.getVersion();
        } else {
            activeVersion = requestVersion;
        }

        sb.appendFormat("{0} {1} HTTP/{2}.{3}\r\n", method, uriScheme, TypeHelper.toStringValue(activeVersion.getMajor()), TypeHelper.toStringValue(activeVersion.getMinor()));
        sb.appendString(buildHeaders());
        String str = sb.toString();

        return Encoding.getUTF8().getBytes(str);
    }

    /**
     * Ignored after abort. When a saved body is waiting, Transfer-Encoding is dropped,
     * contentLength is fixed to the saved length and the stream is unbuffered, so the replay is
     * sent with an exact length.
     */
    void setRequestStream(RequestStream stream) {
        if (isAborted()) {
            return;
        }
        requestStream = stream;
        if (pendingBody != null) {
            headers.remove("Transfer-Encoding");
            contentLength = pendingBodyLength;
            requestStream.setBuffered(false);
        }

        requestStream.begin(false, new CompletionCallback() {
            @Override
            public void onComplete(AsyncContext ctx) {
                if (ctx.hasError()) {
                    handleException(ctx.getError());
                } else {
                    proxied = true;
                    writeBodyAsync(new BodyCallback(this));
                }
            }
        });
    }

    /**
     * Replays a saved body once, but not during the first NTLM leg. Otherwise, for body methods
     * after beginGetResponse, it tries to write the buffered stream unless it was already sent.
     */
    private void writeBodyAsync(CompletionCallback complete) {
        AsyncContext.run(new CharHelper() {
            @Override
            public boolean isReady(AsyncContext ctx) {
                if (pendingBody != null) {
                    if (serverAuth.getNonceCount() == 1 || proxyAuth.getNonceCount() == 1) {
                        return false;
                    }
                    requestStream.write(pendingBody, 0, pendingBodyLength);
                    pendingBody = null;
                    requestStream.close();
                    return false;
                }

                if ("HEAD".equals(method) || "GET".equals(method) || "MKCOL".equals(method) || "CONNECT".equals(method) || "TRACE".equals(method)) {
                    return false;
                }

                if (!submitted) {
                    return false;
                }

                if (requestStream.isSent()) {
                    return false;
                }

                return requestStream.tryWrite(ctx);
            }
        }, complete);
    }

    private void handleException(BaseException ex) {
        // A Border carries its own status in its HResult; any other exception is reported with
        // status 4.
        Border bex = TypeHelper.tryCast(ex, Border.class);
        if (bex != null) {
            notifyError(bex.getHResult(), bex);
        } else {
            notifyError(4, ex);
        }
    }

    /**
     * Runs under stateLock and prefers the response result. If that result already completed and
     * it is the request-stream result, the error is kept in storedError instead. Both results are
     * then cleared and the request is marked aborted.
     */
    void handleStreamError(int statusCode, BaseException exception, String operation) {
        if (isAborted()) {
            return;
        }
        stateLock.lock();
        try {
            String msg = StringUtils.format("Error getting response stream ({0}): {1}", operation, TypeHelper.toStringValue(statusCode));
            RequestResult result = syncResult;
            Border exc;
            if (result == null) {
                result = asyncResult;
            }
            if (TypeHelper.isInstance(exception, Border.class)) {
                exc = (Border) exception;
            } else {
                exc = new Border(msg, exception, statusCode, null);
            }

            if (result != null) {
                if (result.isCompleted()) {
                    if (result == asyncResult) {
                        storedError = exc;
                    }
                } else {
                    result.complete(false, exc);
                    result.signal();
                }
                syncResult = null;
                asyncResult = null;
                aborted = true;
            } else {
                aborted = true;
                storedError = exc;
            }

        } finally {
            stateLock.unlock();
        }
    }

    private void handleErrorResponse(GraphicsCanvas webResponse) {
        int status = webResponse.statusCode;
        // Only real failures count here: below 400, 401 and 407 return at once.
        if (status < 400 || status == 401 || status == 407) {
            return;
        }

        if (requestStream != null && syncResult == null && !requestStream.isFinished()) {
            storedError = new Border(webResponse.statusDescription, null, 7, response);
            // If the body is buffered, chunked or fully written, the response is closed now;
            // otherwise the close is put off until the stream ends.
            if (allowWriteStreamBuffering || sendChunked || requestStream.written >= contentLength) {
                response.close();
            } else {
                requestStream.closeOnEnd = true;
            }
        }
    }

    /**
     * Returns false when the relevant nonce count is 0. Otherwise it hands the response stream's
     * authenticator this request and the "NTLM" credential for originalUri, then resets the result
     * for another round; onResponse then returns without reconnecting.
     */
    private boolean handleAuthChallenge(RequestResult result) {
        boolean forProxy = response.getStatusCode() == 407;
        int nonce = forProxy ? proxyAuth.getNonceCount() : serverAuth.getNonceCount();
        if (nonce == 0)
            return false;

        RequestStream nstream = TypeHelper.tryCast(response.getStream(), RequestStream.class);
        if (nstream != null) {
            IFormattable auth = nstream.getAuthenticator();
            auth.attach(this);
            BorderSource2 cred = !forProxy ? credentials : proxy.getCredentials();
            if (cred != null) {
                auth.setCredential(cred.getCredential(originalUri, "NTLM"));
                auth.setForceAuth(forceAuth);
            }
        }
        result.reset();
        authPending = false;
        aborted = false;
        response.close();
        response = null;
        return true;
    }

    /**
     * Runs under stateLock. A late response after abort only has its stream closed.
     */
    void onResponse(GraphicsCanvas webResponse) {
        stateLock.lock();
        try {
            if (isAborted()) {
                if (webResponse.stream != null) {
                    webResponse.stream.close();
                }
                return;
            }

            Border exc = null;
            try {
                response = new Glyph(currentUri, method, webResponse, cookieHandler);
            } catch (BaseException ex) {
                exc = new Border(ex.getMessage(), ex, 7, null);
                if (webResponse.stream != null) {
                    webResponse.stream.close();
                }
            }

            // Only POST and PUT check for an early error while their body may still be going out.
            if (exc == null && ("POST".equals(method) || "PUT".equals(method))) {
                handleErrorResponse(webResponse);
                if (storedError != null) {
                    exc = (Border) storedError;
                }
            }

            RequestResult result = syncResult;
            boolean completed = false;
            // With no pending response result, a completed one is made so that redirect and
            // authentication handling still run; completed marks this case.
            if (result == null && response != null) {
                completed = true;
                result = new RequestResult(null, null);
                result.complete(false, response);
            }

            if (result == null) {
                return;
            }

            if (exc != null) {
                aborted = true;
                if (!result.isCompleted()) {
                    result.complete(false, exc);
                }
                result.signal();
                return;
            }

            boolean usesProxy = usesProxy() && !proxy.isBypassed(currentUri);
            try {
                if (!processResult(result)) {
                    // After a successful (<400) reply while a nonce is held, the connection's
                    // authenticator is marked pre-authenticated.
                    if ((usesProxy ? proxyAuth.hasNonce() : serverAuth.hasNonce()) && response != null && response.getStatusCode() < 400) {
                        RequestStream nstream = TypeHelper.tryCast(response.getStream(), RequestStream.class);
                        if (nstream != null) {
                            nstream.getAuthenticator().setPreAuthenticated(true);
                        }
                    }
                    if (requestStream != null) {
                        requestStream.finish();
                    }
                    aborted = true;
                    result.complete(false, response);
                    result.signal();
                    return;
                }
                // A retry resends any body with an exact length, so chunked framing is turned off.
                if (sendChunked) {
                    sendChunked = false;
                    headers.remove("Transfer-Encoding");
                }
                if (response != null) {
                    if (handleAuthChallenge(result)) {
                        return;
                    }
                    response.dispose();
                }

                // Retry path: the state is cleared, the same result is reset and a new connect
                // starts the next round.
                authPending = false;
                aborted = false;
                response = null;
                result.reset();
                connection = getOrCreateConnection();
                cancelHandle = connection.connect(this, connectionGroupName);
            } catch (Border e) {
                // For a made-up result nobody waits on, the error is also kept in storedError.
                if (completed) {
                    storedError = e;
                    aborted = true;
                }
                result.complete(false, e);
                result.signal();
            } catch (BaseException e) {
                Border ex = new Border(e.getMessage(), e, 7, null);
                if (completed) {
                    storedError = ex;
                    aborted = true;
                }
                result.complete(false, ex);
                result.signal();
            }
        } finally {
            stateLock.unlock();
        }
    }

    /**
     * A 407 status goes to the proxy state and anything else to the server state.
     */
    private boolean tryAuthenticate(PointCollection response, int statusCode) {
        boolean isProxy = statusCode == 407;
        return isProxy ? proxyAuth.tryAuthenticate(response, statusCode) : serverAuth.tryAuthenticate(response, statusCode);
    }

    /**
     * Returns true to retry (redirect or authentication), false to deliver the response as is, and
     * throws to fail the request.
     */
    private boolean processResult(RequestResult result) {
        if (result.hasError()) {
            pendingBody = null;
            throw result.getError();
        }

        BaseException error = result.getError();
        Glyph wr = result.getResponse();
        boolean redirect = false;
        int status = 0;
        int WebStatus_ProtocolError = 7;
        if (error == null && response != null) {
            status = response.getStatusCode();
            // Server authentication applies only for 401 with request credentials; proxy
            // authentication applies only for 407 through a plain proxy. In both cases the state
            // must not already be authenticated.
            boolean auth_failure = !serverAuth.isAuthenticated() && status == 401 && credentials != null || usesProxy() && !proxyAuth.isAuthenticated() && status == 407;
            if (auth_failure && !authorizationSent && tryAuthenticate(response, status)) {
                // A buffered body is taken out of the stream so writeBodyAsync can replay it in
                // the next round.
                if (methodHasBody()) {
                    if (requestStream.getLength() > 0) {
                        pendingBody = requestStream.takeBuffer();
                        pendingBodyLength = requestStream.getLength();
                    }
                    return true;
                }

                // Unbuffered POST/PUT cannot replay the body. With isBuffered false the challenge
                // response is delivered as is; otherwise the request fails.
                if ("PUT".equals(method) || "POST".equals(method)) {
                    if (!isBuffered()) {
                        return false;
                    }
                    requestStream.dispose();
                    requestStream = null;
                    response.dispose();
                    response = null;
                    pendingBody = null;
                    throw new Border(StringUtils.concatAll("This request requires buffering ", "of data for authentication or ", "redirection to be sucessful."));
                }

                pendingBody = null;
                return true;
            }
            pendingBody = null;
            // Every status of 400 or more becomes a protocol error (status 7) that carries the
            // response.
            if (status >= 400) {
                String msg = StringUtils.format("The remote server returned an error: ({0}) {1}.", TypeHelper.toStringValue(status), response.getStatusDescription());
                error = new Border(msg, null, WebStatus_ProtocolError, response);
                response.close();
            } else if (status == 304 && allowAutoRedirect) {
                String msg = StringUtils.format("The remote server returned an error: ({0}) {1}.", TypeHelper.toStringValue(status), response.getStatusDescription());
                error = new Border(msg, null, WebStatus_ProtocolError, response);
            } else if (status >= 300 && allowAutoRedirect && redirectCount >= maxAutoRedirects) {
                error = new Border("Max. redirections exceeded.", null, WebStatus_ProtocolError, response);
                response.close();
            }
        }

        pendingBody = null;
        if (error == null) {
            boolean disposeRequired = false;
            if (allowAutoRedirect && status >= 300) {
                redirect = handleRedirect(result, status, response);
                disposeRequired = true;

                // As with authentication, the buffered body is saved so the redirected request can
                // send it again.
                if (methodHasBody() && requestStream.getLength() > 0) {
                    pendingBody = requestStream.takeBuffer();
                    pendingBodyLength = requestStream.getLength();
                }

                if (redirect) {
                    // Authentication state is dropped on redirect unless forceAuth is set.
                    if (!forceAuth) {
                        serverAuth.reset();
                        proxyAuth.reset();
                    }
                }
            }
            if (wr != null) {
                // A 3xx response body is closed, except for 304.
                disposeRequired = disposeRequired || status >= 300;
                disposeRequired = disposeRequired && status != 304;
                if (disposeRequired) {
                    wr.close();
                }
            }
            return redirect;
        }

        // Unbuffered requests get the error response itself instead of an exception.
        if (!isBuffered()) {
            return false;
        }
        if (requestStream != null) {
            requestStream.dispose();
            requestStream = null;
        }
        response = null;
        throw error;
    }

    boolean isSendCompleted() {
        return sendCompleted;
    }

    void setSendCompleted(boolean value) {
        sendCompleted = value;
    }

    /**
     * Tracks authentication progress for the server or the proxy. nonceCount counts the NTLM legs
     * answered and is 1 during the first leg.
     */
    private static class AuthState extends ArrayEnumeratorBase {
        HttpWebRequest owner;
        boolean proxy;
        private boolean authenticated;
        private int nonceCount;

        /**
         * Leaves owner null; used only for field defaults and copies.
         */
        public AuthState() {
        }

        public boolean isAuthenticated() {
            return authenticated;
        }

        public int getNonceCount() {
            return nonceCount;
        }

        public boolean hasNonce() {
            // True only once authenticated with at least one NTLM leg counted.
            return authenticated && nonceCount != 0;
        }

        public AuthState(HttpWebRequest request, boolean isProxy) {
            owner = request;
            proxy = isProxy;
            authenticated = false;
            nonceCount = 0;
        }

        /**
         * Returns false when credentials are missing or the status belongs to the other side. It
         * tries each challenge header in order and uses the first that authorizes, and that token
         * replaces the matching authorization header.
         */
        public boolean tryAuthenticate(PointCollection response, int statusCode) {
            authenticated = false;
            if (statusCode == 401 && owner.credentials == null)
                return false;

            if (proxy != (statusCode == 407))
                return false;

            if (proxy && (owner.proxy == null || owner.proxy.getCredentials() == null))
                return false;

            String[] challenges = response.getHeaders().getValues(proxy ? "Proxy-Authenticate" : "WWW-Authenticate", false);
            if (challenges == null || challenges.length == 0) {
                return false;
            }
            BorderSource2 creds = !proxy ? owner.credentials : owner.proxy.getCredentials();
            Authorization auth = null;
            for (String c : challenges) {
                auth = Log.authorize(c, owner, creds);
                if (auth != null) {
                    break;
                }
            }

            if (auth == null) {
                return false;
            }
            owner.headers.set_Item(proxy ? "Proxy-Authorization" : "Authorization", auth.getToken());

            // A multi-step scheme can leave this false, so the next reply is tried again.
            authenticated = auth.isComplete();
            if ("NTLM".equals(auth.getChallenge().getScheme())) {
                nonceCount += 1;
            }

            return true;
        }

        /**
         * Also removes the authorization header, so a redirected request does not carry the old
         * token.
         */
        public void reset() {
            authenticated = false;
            nonceCount = 0;
            owner.headers.remove(proxy ? "Proxy-Authorization" : "Authorization");
        }

        @Override
        public String toString() {
            return StringUtils.format("{0}AuthState [{1}:{2}]", proxy ? "Proxy" : "", TypeHelper.toStringValue(authenticated), TypeHelper.toStringValue(nonceCount));
        }

        /**
         * Copies field values into another state, sharing the same owner.
         */
        public void copyTo(AuthState copy) {
            copy.owner = owner;
            copy.proxy = proxy;
            copy.authenticated = authenticated;
            copy.nonceCount = nonceCount;
        }

        public AuthState copy() {
            AuthState copy = new AuthState();
            copyTo(copy);
            return copy;
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * States are equal when owner, side, authenticated flag and nonce count all match.
         */
        private boolean isSameState(AuthState other) {
            return ObjectHelper.objectEquals(other.owner, owner) && other.proxy == proxy && other.authenticated == authenticated && other.nonceCount == nonceCount;
        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;

            if (ObjectHelper.referenceEquals(null, obj)) return false;
            if (ObjectHelper.referenceEquals(this, obj)) return true;
            if (!(obj instanceof AuthState)) return false;
            return isSameState((AuthState) obj);
        }

        @Override
        public Object Clone() {
            return copy();
        }
    }

}
