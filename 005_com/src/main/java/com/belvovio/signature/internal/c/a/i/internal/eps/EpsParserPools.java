/*
 * Keeps two stacks of reusable EPS parsers, one binary and one text-preview, each guarded by its
 * own lock object. Acquire pops a pooled parser, or builds a new one when the stack is empty.
 * Release resets the parser and pushes it back. Every acquired parser must therefore be released
 * exactly once and not used after release.
 */
package com.belvovio.signature.internal.c.a.i.internal.eps;

import com.belvovio.signature.internal.c.a.i.internal.pools.ObjectPool;

/**
 * Utility class for pools of parsers
 */
public class EpsParserPools {
    /** Pool of BinaryEpsParser elements  */
    public final static ObjectPool<BinaryEpsParser> bPool = new ObjectPool<BinaryEpsParser>();

    /** Pool of EpsPreviewParser elements  */
    public final static ObjectPool<EpsPreviewParser> cPool = new ObjectPool<EpsPreviewParser>();

    /**
     * Separate locks let binary and text acquisitions proceed without blocking each other.
     */
    public static final Object bLock = new Object();
    public static final Object cLock = new Object();

    /**
     * Acquire BinaryEpsParser from pool or instantiate it if pool is empty
     *
     * @return BinaryEpsParser
     */
    public static BinaryEpsParser acquireBinaryParser() {
        synchronized (bLock) {
            if (bPool.size() > 0) {
                return bPool.pop();
            }
        }
        // Built outside the lock because a fresh parser is not yet shared with any other caller.
        return new BinaryEpsParser();
    }

    /**
     * Acquire EpsPreviewParser from pool or instantiate it if pool is empty
     *
     * @return EpsPreviewParser
     */
    public static EpsPreviewParser acquireTextParser() {
        synchronized (cLock) {
            if (cPool.size() > 0) {
                return cPool.pop();
            }
        }
        return new EpsPreviewParser();
    }

    /**
     * Release specified BinaryEpsParser object (return it to pool)
     *
     * @param parser BinaryEpsParser to be reused later
     */
    public static void releaseBinaryParser(BinaryEpsParser parser) {
        synchronized (bLock) {
            // Reset happens under the lock before the push, so another thread can never pop a
            // parser that still holds state from the previous parse.
            parser.reset();
            bPool.push(parser);
        }
    }

    /**
     * Release specified EpsPreviewParser object (return it to pool)
     *
     * @param parser EpsPreviewParser to be reused later
     */
    public static void releaseTextParser(EpsPreviewParser parser) {
        synchronized (cLock) {
            parser.reset();
            cPool.push(parser);
        }
    }
}
