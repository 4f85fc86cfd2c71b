/*
 * Parses one dictionary entry of a Type 1 font program into a NameEntry, from a leading slash up
 * to def, end or a similar closing token. The child parsers listed in the constructor handle the
 * key and the possible value forms. accept receives a child and copies that child's result into
 * the entry along with a kind code. Numbers are also pushed onto a stack exposed through
 * getDoubleList. A number under the name lenIV is stored on the shared source, where
 * CharStringReader reads it to drop leading bytes from each char string.
 */
package com.belvovio.signature.internal.c.a.s.i.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Stack;
import com.belvovio.signature.internal.c.a.s.i.encoding.TextEncoding;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

public class Type1FontParser extends BaseParser implements DoubleListProvider {
    private NameEntry currentEntry;
    private Stack<Double> doubleList;

    public Type1FontParser(StreamState state, BaseParser parent, boolean addGraphics, boolean graphicsFlag) {
        super(state, parent);
        this.beginPatterns = new byte[][]{TextEncoding.getDefault().getBytes("/")};
        // Closing tokens include plain def and end, the access-qualified def forms, and the ND and
        // |- short forms followed by a carriage return or line feed.
        this.finalPatterns = new byte[][]{
                TextEncoding.getDefault().getBytes("end"),
                TextEncoding.getDefault().getBytes("def"),
                TextEncoding.getDefault().getBytes("readonly def"),
                TextEncoding.getDefault().getBytes("executeonly def"),
                TextEncoding.getDefault().getBytes("noaccess def"),
                TextEncoding.getDefault().getBytes("ND\r"),
                TextEncoding.getDefault().getBytes("ND\n"),
                TextEncoding.getDefault().getBytes("|-\r"),
                TextEncoding.getDefault().getBytes("|-\n")
        };
        // KeyParser must stay first, because beginMatch enables getChildren()[0] through a cast to
        // KeyParser.
        GenericList<ParserElement> children = new GenericList<ParserElement>();
        children.addItem(new KeyParser(this, state.getData()));
        children.addItem(new CharStringReader(state, this));
        children.addItem(new ArrayParser(this, state.getData()));
        children.addItem(new ArrayTextParser(this, state.getData()));
        children.addItem(new TextValueParser(this, state.getData()));
        children.addItem(new HintTableParser(state, this));
        children.addItem(new NameValueParser(this, state.getData()));
        children.addItem(new NumberParser(this, state.getData()));
        // BaseGraphics is added only when addGraphics is set, and it sits before TokenParser.
        // graphicsFlag is passed through to it and not read here.
        if (addGraphics) {
            children.addItem(new BaseGraphics(state, this, graphicsFlag));
        }
        children.addItem(new TokenParser(this, state.getData()));
        this.setChildren(children.toArray(new ParserElement[0]));
    }

    public final NameEntry getCurrentEntry() {
        return currentEntry;
    }

    @Override
    public final Stack<Double> getDoubleList() {
        return doubleList;
    }

    @Override
    public void beginMatch() {
        // Each match gets a fresh entry and a fresh number stack, so getCurrentEntry and
        // getDoubleList describe only the latest entry.
        currentEntry = new NameEntry();
        doubleList = new Stack<Double>();
        ((KeyParser) this.getChildren()[0]).setEnabled(true);
        super.beginMatch();
    }

    @Override
    protected void advance(int i) {
        super.advance(i);
    }

    @Override
    public void accept(Object o) {
        KeyParser keyParser;
        if ((keyParser = TypeHelper.tryCast(o, KeyParser.class)) != null) {
            // The key result becomes the entry name; a value child accepted later fills in the
            // value and the kind.
            this.currentEntry.setName(keyParser.attachChildren());
        } else {
            NameValueParser nameParser;
            if ((nameParser = TypeHelper.tryCast(o, NameValueParser.class)) != null) {
                this.currentEntry.setValue(nameParser.getName());
                // Name, text and token values all use kind 0.
                this.currentEntry.setIndex(0);
            } else {
                TextValueParser textParser;
                if ((textParser = TypeHelper.tryCast(o, TextValueParser.class)) != null) {
                    this.currentEntry.setValue(textParser.getText());
                    this.currentEntry.setIndex(0);
                } else {
                    TokenParser tokenParser;
                    if ((tokenParser = TypeHelper.tryCast(o, TokenParser.class)) != null) {
                        this.currentEntry.setValue(tokenParser.getText());
                        this.currentEntry.setIndex(0);
                    } else {
                        ArrayParser arrayParser;
                        if ((arrayParser = TypeHelper.tryCast(o, ArrayParser.class)) != null) {
                            this.currentEntry.setValue(arrayParser.attachChildren());
                            // Both array forms use kind 5, whether the array is parsed into
                            // elements or kept as text.
                            this.currentEntry.setIndex(5);
                        } else {
                            ArrayTextParser arrayTextParser;
                            if ((arrayTextParser = TypeHelper.tryCast(o, ArrayTextParser.class)) != null) {
                                this.currentEntry.setValue(arrayTextParser.getText());
                                this.currentEntry.setIndex(5);
                            } else {
                                NumberParser l;
                                if ((l = TypeHelper.tryCast(o, NumberParser.class)) != null) {
                                    this.currentEntry.setValue(l.attachChildren());
                                    // Numbers use kind 2 and are also pushed onto the number
                                    // stack.
                                    this.currentEntry.setIndex(2);
                                    this.doubleList.push(l.attachChildren());
                                    // lenIV is matched against the name already set, so the key
                                    // must be accepted before its value. The value is converted
                                    // with TypeHelper.readInt and written to the source.
                                    // CharStringReader.endMatch reads it as each later char string
                                    // ends, so it affects only char strings that finish after this
                                    // point.
                                    if ("lenIV".equals(this.currentEntry.getName())) {
                                        this.getSource().setLenIV(TypeHelper.readInt(l.attachChildren(), 14));
                                    }
                                } else {
                                    HintTableParser hintParser;
                                    if ((hintParser = TypeHelper.tryCast(o, HintTableParser.class)) != null) {
                                        this.currentEntry.setValue(hintParser.getHintTable());
                                        // Hint tables use kind 4, and graphics values below use
                                        // kind 3.
                                        this.currentEntry.setIndex(4);
                                    } else {
                                        BaseGraphics ps;
                                        if ((ps = TypeHelper.tryCast(o, BaseGraphics.class)) != null) {
                                            this.currentEntry.setValue(ps.getBaseValue());
                                            this.currentEntry.setIndex(3);
                                        } else {
                                            CharStringReader charStrings;
                                            if ((charStrings = TypeHelper.tryCast(o, CharStringReader.class)) != null) {
                                                this.currentEntry.setValue(charStrings.getCharData());
                                                // Char strings use kind 8, and the value is the byte
                                                // array left after the lenIV bytes are dropped.
                                                this.currentEntry.setIndex(8);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The base accept runs after the entry is updated, for every child type. A type that
        // matches none of the cases leaves the entry unchanged.
        super.accept(o);
    }
}
