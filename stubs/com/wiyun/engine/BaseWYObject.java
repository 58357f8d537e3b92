// Stand-in for the engine's com.wiyun.engine.BaseWYObject (the native engine is not available here).
package com.wiyun.engine;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseWYObject {
    private static final AtomicInteger NEXT = new AtomicInteger();
    private final int pointer = NEXT.incrementAndGet();

    /** The handle callbacks receive in place of a native pointer. */
    public int getPointer() {
        return pointer;
    }

    public BaseWYObject autoRelease() {
        return this;
    }
}
