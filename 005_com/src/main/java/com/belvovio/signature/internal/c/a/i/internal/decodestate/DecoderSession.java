/*
 * Bundles per-session decoder objects, creating a BigDecimal2, NodeContainer, Assignment,
 * TableData and BaseGraphics up front so that no getter returns null on a fresh session. Only info
 * and source can be replaced later. Core, cache and limits keep their first instances for the life
 * of the session.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

import com.belvovio.signature.internal.c.a.i.internal.structures.Assignment;
import com.belvovio.signature.internal.c.a.i.internal.structures.NodeContainer;

public class DecoderSession {
    private BigDecimal2 core;
    private NodeContainer cache = new NodeContainer();
    private BaseGraphics info;
    private Assignment source;
    private TableData limits;

    public DecoderSession() {
        core = new BigDecimal2();
        // This assigns source through its setter rather than the field, so the session starts with
        // an empty Assignment.
        setSource(new Assignment());
        limits = new TableData();
        info = new BaseGraphics();
    }

    public BigDecimal2 getCore() {
        return core;
    }

    public NodeContainer getCache() {
        return cache;
    }

    public BaseGraphics getInfo() {
        return info;
    }

    /**
     * Null is stored as given, and getInfo then returns null.
     */
    public void setInfo(BaseGraphics value) {
        info = value;
    }

    public Assignment getSource() {
        return source;
    }

    public void setSource(Assignment value) {
        source = value;
    }

    public TableData getLimits() {
        return limits;
    }
}
