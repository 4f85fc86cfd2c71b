/*
 * Base for a font program interpreter that owns its contexts. The constructor creates a fresh
 * operand stack, graphics state holder, canvas and logger, and the getters hand these to the
 * operators. setState walks the reader with the cursor from createNode and calls execute once per
 * position, wrapping any RuntimeException in a FontParseException. reportUnsupported keeps a
 * static table of seen class and operator keys and logs only when a key is not yet in it.
 */
package com.belvovio.signature.internal.c.a.s.i.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.Hashtable;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;

abstract class FontProgramBase implements ContextProvider {
    protected FormatProvider formatProvider;
    protected Constants constants;
    protected GraphicsStateHolder fontContext;
    protected PsOperandStack imageContext;
    protected GraphicsCanvas canvas;
    protected FontTableHolder2 textContext;
    protected Logger2 pathContext;
    private ContextProviderWrapper wrapper;
    private static Hashtable unsupportedOperators = new Hashtable();
    private Object operatorLock;

    public FontProgramBase() {
        // The no-argument form uses a new FontTableHolder2 as the text context.
        this(new FontTableHolder2());
    }

    public FontProgramBase(FontTableHolder2 textContext) {
        this.imageContext = new PsOperandStack();
        this.formatProvider = new FormatProvider();
        this.constants = new Constants();
        this.fontContext = new GraphicsStateHolder();
        this.canvas = new GraphicsCanvas();
        this.operatorLock = new Object();
        this.textContext = textContext;
        // The logger comes from the shared Copyable factory's provider, not from a constructor
        // call.
        this.pathContext = Copyable.getFactory().getProvider().createLogger();
    }

    @Override
    public final GraphicsStateHolder getFontContext() {
        return this.fontContext;
    }

    @Override
    public final PsOperandStack getImageContext() {
        return this.imageContext;
    }

    @Override
    public final Logger2 getPathContext() {
        return this.pathContext;
    }

    @Override
    public final FontTableHolder2 getTextContext() {
        return this.textContext;
    }

    public final ContextProviderWrapper getWrapper() {
        return this.wrapper;
    }

    public final void setWrapper(ContextProviderWrapper value) {
        this.wrapper = value;
    }

    @Override
    public final void setState(SegmentedByteReader reader) {
        try {
            ReaderCursor enumerator = this.createNode(reader);
            // advance is checked before each execute, so an empty reader runs nothing.
            while (enumerator.advance()) {
                this.execute(enumerator);
            }
        } catch (RuntimeException e) {
            // The original exception is kept as the cause; checked exceptions are not caught here.
            throw new FontParseException("Could not run font program", e);
        }

    }

    protected abstract ReaderCursor createNode(SegmentedByteReader reader);

    protected abstract void execute(ReaderCursor cursor);

    protected final void reportUnsupported(String operator) {
        // The key joins the runtime class name with the operator, so two subclasses each log the
        // same operator separately.
        String key = StringExtensions.concat(ObjectExtensions.getType(this).getName(), operator);
        if (!unsupportedOperators.containsKey(key)) {
            synchronized (operatorLock) {
                // The key is checked again after taking operatorLock, before it is added and
                // logged.
                if (!unsupportedOperators.containsKey(key)) {
                    unsupportedOperators.addItem(key, operator);
                    this.pathContext.logMessage(StringExtensions.format("PostScript error. Operator \"{0}\" is not supported.", operator));
                }
            }
        }
    }
}
