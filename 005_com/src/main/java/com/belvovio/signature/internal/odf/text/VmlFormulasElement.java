/*
 * Keeps the Equation children of a VML formulas element and writes them back as v:f elements.
 * readXml ignores the element's attributes, turns each child named f into an Equation and skips
 * every other child. initFields must run before reading, since readXml and addFormula add to the
 * list it creates. The formulaAdder delegate lets other code create an empty Equation that is
 * already in the list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class VmlFormulasElement extends ElementBase
{
    /**
     * Created by initFields; readXml, addFormula and writeXml all assume it is non-null.
     */
    private GenericList<Equation> formulas;
    private Equation.Factory formulaAdder;
    private Equation.EquationSupport formulaAppender;
    private static final NameTable names;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String startName = reader.getLocalName();
        // Has an empty body, so attributes are neither stored nor written back.
        skipAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean processed = false;
        // node type 1 is an element start, 15 an element end
        while ((processed && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getLocalName(), startName))) {
            // Cleared each pass so only a skip in this pass suppresses the next read().
            processed = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Only a child with local name f matches index 0 and becomes an Equation; any other
            // child is skipped with its subtree.
            switch (VmlFormulasElement.names.indexOf(reader.getLocalName())) {
                case 0: {
					Equation formula = new Equation(reader);
                    // Every f child is appended, so repeated formulas are all kept.
                    formulas.addItem(formula);
                    break;
                }
                default: {
                    reader.skip();
                    processed = true;
                    break;
                }
            }
        }
    }
    
    private void skipAttributes(final XmlReader reader) {
    }
    
    public VmlFormulasElement(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public VmlFormulasElement() {
        this.resetState();
    }
    
    @Override
    protected void initFields() {
        // Each run starts from a fresh empty list.
        formulas = new GenericList<Equation>();
    }
    
    @Override
    protected void initDelegates() {
        formulaAdder = new Equation.Factory()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_FormulasElementData.AddFInternal()";
            }
            
            @Override
            public Equation create() {
                // Appends a new empty Equation and hands it back, so the caller fills in an
                // element that is already part of the output.
                return VmlFormulasElement.this.addFormula();
            }
        };
        formulaAppender = new Equation.EquationSupport()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_FormulasElementData.AppendFInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_FElementData)";
            }
        };
    }
    
    @Override
    protected void postInit() {
    }
    
    /**
     * Each Equation is written as a child with prefix v and name f, in the list's iteration order;
     * an empty list gives an element with no children.
     */
    @Override
    public void writeXml(final String s, final XmlWriter writer, final String s2) {
		Equation f;
        writer.writeStartElement(s, s2, null);
        final Iterator iterator = formulas.getEnumerator();
        try {
            while (iterator.hasNext()) {
                f = (Equation) iterator.next();
                f.writeXml("v", writer, "f");
            }
        }
        finally {
            // Disposes the enumerator only when it is Disposable, and does so even if writing a
            // child throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
    
    public final Equation.Factory getFormulaAdder() {
        return formulaAdder;
    }
    
    private Equation addFormula() {
		Equation f = new Equation();
        formulas.addItem(f);
        return f;
    }
    
    /**
     * Returns the list contents through toArray; with no formulas the result is an empty array.
     */
    public final Equation[] getFormulas() {
        return formulas.toArray(new Equation[0]);
    }
    
    static {
        names = new NameTable("f");
    }
}
