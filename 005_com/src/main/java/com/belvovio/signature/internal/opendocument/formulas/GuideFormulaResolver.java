/*
 * Substitutes numbers into the text formulas of named guide shapes and evaluates them. The
 * space-separated coordinate string becomes floats that replace $n references, and the bound
 * rectangle's edges replace the words left, right, top and bottom. A first pass makes these
 * substitutions and evaluates each formula left with no ?f or $. A second pass, in list order,
 * puts guide values in place of ?-references and evaluates formulas that become fully numeric.
 * Shapes are changed in place and returned in a new list.
 */
package com.belvovio.signature.internal.opendocument.formulas;

import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.NamedFormulaShape;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.DoubleConverter;
import com.belvovio.signature.internal.environment.FloatFormatter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.lib.core.graphics.internal.environment.StringHelper;
import com.belvovio.signature.internal.lib.core.graphics.internal.parsing.FloatParser;
import com.belvovio.signature.internal.lib.core.graphics.internal.parsing.FormulaEvaluator;
import com.belvovio.signature.internal.lib.core.graphics.internal.util.TypeHelper;
import com.belvovio.signature.internal.lib.core.graphics.system.collections.Generic.ObjectList;

import java.util.Iterator;

public class GuideFormulaResolver {
    /**
     * Only entries of formulasList that are NamedFormulaShape are returned, in their original
     * order; their formulas and values are rewritten as a side effect.
     */
    public static ObjectList<NamedFormulaShape> resolveGuideFormulas(ObjectList<ObjectNode> formulasList, String enhancedPathCoordinatesString, RectangleF boundRect) {
        float value;
        ObjectList<NamedFormulaShape> allGuideFormulas = new ObjectList<NamedFormulaShape>();
        String[] enhancedPathCoordinatesArrayString = StringHelper.split(enhancedPathCoordinatesString, ' ');
        float[] enhancedPathCoordinatesArrayFloat = new float[enhancedPathCoordinatesArrayString.length];
        float[] res = new float[1];
        int index = 0;
        for (String item: enhancedPathCoordinatesArrayString) {
            FloatParser.tryParse(item, res);
            value = res[0];
            // Each parsed float keeps its token's position, so array index i is what $i is
            // replaced with below.
            enhancedPathCoordinatesArrayFloat[index++] = value;
        }
        String guideFormulaMask = "?f";
        String adjustValueMask = "$";
        for (int i = 0; i < formulasList.size(); i++) {
            // Nodes for which tryCast gives null are left out, so indexes in allGuideFormulas can
            // differ from those in formulasList.
            NamedFormulaShape shape = (NamedFormulaShape) TypeHelper.tryCast(formulasList.get_Item(i), NamedFormulaShape.class);
            if (shape != null) {
                allGuideFormulas.addItem(shape);
            }
        }
        Iterator iterator = allGuideFormulas.getListEnumerator();
        try {
            while (iterator.hasNext()) {
                NamedFormulaShape shape = (NamedFormulaShape) iterator.next();
                // This is plain substring replacement, so these words are replaced wherever they
                // occur in the formula text.
                shape.setFormula(StringHelper.replace(shape.getFormula(),"left", FloatFormatter.format(boundRect.getLeft(),FloatParser.NUMBER_FORMAT)));
                shape.setFormula(StringHelper.replace(shape.getFormula(),"right", FloatFormatter.format(boundRect.getRight(),FloatParser.NUMBER_FORMAT)));
                shape.setFormula(StringHelper.replace(shape.getFormula(),"top", FloatFormatter.format(boundRect.getTop(),FloatParser.NUMBER_FORMAT)));
                shape.setFormula(StringHelper.replace(shape.getFormula(),"bottom", FloatFormatter.format(boundRect.getBottom(),FloatParser.NUMBER_FORMAT)));
                // Counts down so longer indexes go first: with eleven coordinates, $10 is replaced
                // before $1, which would otherwise turn $10 into the value of $1 followed by a 0.
                for (int i = enhancedPathCoordinatesArrayFloat.length - 1; i >= 0; i--) {
                    shape.setFormula(StringHelper.replace(shape.getFormula(),StringHelper.concat(new String[]{adjustValueMask, NumberFormatter.toString(i)}), FloatFormatter.format(enhancedPathCoordinatesArrayFloat[i],FloatParser.NUMBER_FORMAT)));
                }
                // A $n whose n is past the end of the coordinate list stays in the text and defers
                // the formula.
                if (StringHelper.indexOf(shape.getFormula(),guideFormulaMask,(short) 4) <= -1 && StringHelper.indexOf(shape.getFormula(),adjustValueMask,(short) 4) <= -1) {
                    String code = shape.getFormula();
                    shape.setValue((float)FormulaEvaluator.evaluate(code));
                    shape.setFormula(code);
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        Iterator resolvingIterator = allGuideFormulas.getListEnumerator();
        try {
            // The pass runs once in list order, so a reference takes whatever value the referenced
            // guide holds when this shape is reached.
            while (resolvingIterator.hasNext()) {
                NamedFormulaShape shape = (NamedFormulaShape) resolvingIterator.next();
                // Descending order so that e.g. "?f10" is substituted before "?f1"
                for (int i = allGuideFormulas.size(); i >= 0; i--) {
                    if (StringHelper.indexOf(shape.getFormula(),StringHelper.concat(new String[]{guideFormulaMask, NumberFormatter.toString(i)}),(short) 4) > -1) {
                        // The check looks for ?f plus the index, but the text replaced is ? plus
                        // the name of the guide at that index, so a reference resolves only when
                        // that guide is named f followed by its list index; the value is rounded
                        // with MathUtils.round(…, 10) and printed with up to 20 fraction digits.
                        shape.setFormula(StringHelper.replace(shape.getFormula(),StringHelper.concat(new String[]{"?", allGuideFormulas.get_Item(i).getName()}), DoubleConverter.format(MathUtils.round((double)allGuideFormulas.get_Item(i).getValue(), 10), StringHelper.concat(new String[]{"0.", StringHelper.repeat('#', 20)}), FloatParser.NUMBER_FORMAT)));
                    }
                }
                // Formulas still holding ?f or $ keep their earlier value, since there is no
                // further pass.
                if (StringHelper.indexOf(shape.getFormula(),guideFormulaMask,(short) 4) <= -1 && StringHelper.indexOf(shape.getFormula(),adjustValueMask,(short) 4) <= -1) {
                    shape.setValue((float)FormulaEvaluator.evaluate(shape.getFormula()));
                }
            }
        } finally {
            if (TypeHelper.isInstance(resolvingIterator, Disposable.class)) {
                ((Disposable) resolvingIterator).dispose();
            }
        }
        return allGuideFormulas;
    }
}
