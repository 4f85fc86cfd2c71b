/*
 * Per-request holder for the id that prefixes log lines and the client ids that get appended to
 * it.
 */
package de.pelvodor.pronext.secureframework.common.log;

import lombok.Data;

@Data
public class RequestInfo {
    private String requestId;
    private String clientId;
    private String clientSubId;

    public RequestInfo(String requestId) {
        this.requestId = requestId;
    }
}
