/*
 * Turns a shadow effect into one or two shadow layers, renders each layer against the same input
 * through a ShapeOutlineFilter, and gathers the results into one ClipGroup. The base layer always
 * takes the effect's color, angle offset and distance. The shadow type then sets that layer's
 * alignment, skew angle or stretch, or adds a second layer. The second layer's color is a
 * lightened copy of the effect's color.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.NodeStack;
import java.util.ArrayList;

/**
 * Builds the shadow layers described by a shadow effect.
 */
final class WordArtFormatter extends EffectNode
{
    private ShadowEffect2 shadowSource;
    
    public WordArtFormatter(ShadowEffect2 effect, RenderContext3 renderContext)
    {
        super(renderContext);
        shadowSource = effect;
    }
    
    @Override
    public final ClipGroup applyEffects(ClipGroup input) throws Exception
    {
        CustomGeometry shadow1 = new CustomGeometry();
        shadow1.setColor(shadowSource.getColor());
        shadow1.setOffset(shadowSource.getOffset());
        shadow1.setDistance(shadowSource.getDistance());

        // Layers come off the stack last in, first out, so an added second layer is rendered and
        // added to the result before the base layer.
        NodeStack shadowStack = new NodeStack();
        shadowStack.push(shadow1);

        switch (shadowSource.getType())
        {
            // Type 1 scales the base layer to 125% on both axes with alignment 8.
            case 1:
                shadow1.setAlignment(8);
                shadow1.setStretchX(1.25);
                shadow1.setStretchY(1.25);
                break;
            // Types 2 and 13 skew by 40.89 degrees at half height. Types 3 and 14 below do the
            // same with the opposite angle.
            case 13 :
            case 2:
                shadow1.setAlignment(7);
                shadow1.setAngle(Angle.fromDegrees(40.89));
                shadow1.setStretchY(0.5);
                break;
            case 3 :
            case 14 :
                shadow1.setAlignment(7);
                shadow1.setAngle(Angle.fromDegrees(-40.89));
                shadow1.setStretchY(0.5);
                break;
            // Type 4 adds a lighter second layer in the same direction at twice the distance; for
            // example, distance 3 gives 6.
            case 4 :
                CustomGeometry shadow3 = new CustomGeometry();
                shadowStack.push(shadow3);
                shadow3.setColor(createShadowColor());
                shadow3.setOffset(shadowSource.getOffset());
                shadow3.setDistance(shadowSource.getDistance() * 2.0);
                break;
            // The same as types 2 and 3, but with stretchY -0.5 instead of 0.5.
            case 6 :
            case 17 :
                shadow1.setAlignment(7);
                shadow1.setAngle(Angle.fromDegrees(40.89));
                shadow1.setStretchY(-0.5);
                break;
            case 7 :
            case 18 :
                shadow1.setAlignment(7);
                shadow1.setAngle(Angle.fromDegrees(-40.89));
                shadow1.setStretchY(-0.5);
                break;
            // Types 8 and 9 add a lighter layer on the opposite side. For example, an offset of 30
            // degrees gives 210 degrees. The sum is not wrapped, so 270 gives 450.
            case 8 :
            case 9 :
                CustomGeometry shadow2 = new CustomGeometry();
                shadowStack.push(shadow2);
                shadow2.setColor(createShadowColor());
                shadow2.setOffset(Angle.fromDegrees(shadowSource.getOffset().getDegrees() + 180));
                shadow2.setDistance(shadowSource.getDistance());
                break;
            case 10:
                shadow1.setAlignment(7);
                shadow1.setStretchY(0.5);
                break;
            case 12:
                shadow1.setAlignment(7);
                shadow1.setStretchY(-1.0);
                break;
            case 19:
                shadow1.setAlignment(0);
                shadow1.setStretchX(0.75);
                shadow1.setStretchY(0.75);
                break;
            // These types and any unlisted type leave a single base layer with only color, offset
            // and distance.
            case 5 :
            case 11 :
            case 15 :
            case 16 :
            default:
                break;
        }

        ClipGroup result = new ClipGroup();
        while (shadowStack.size() > 0)
        {
            CustomGeometry current = (CustomGeometry) shadowStack.pop();
            ShapeOutlineFilter outline = new ShapeOutlineFilter(current, getRenderContext());
            ClipGroup outlineResult = outline.applyEffects(input);
            result.add(outlineResult);
        }
        
        return result;
    }

    /**
     * Needs a non-null color on the effect, because resolve is called on it directly; only types
     * 4, 8 and 9 reach this method.
     */
    private ColorSpec createShadowColor() throws Exception
    {
        Brush2 color = shadowSource.getColor().resolve(getRenderContext().getDocumentContext(), null);
        // Adds 102 to each channel, caps it at 255, then scales it to the range 0 to 1. For
        // example, red 51 becomes 153 and then 0.6, while red 200 is capped at 255 and becomes
        // 1.0.
        int red = Math.min(255, color.getRed() + 102);
        int green = Math.min(255, color.getGreen() + 102);
        int blue = Math.min(255, color.getBlue() + 102);

        RgbColor shadowColor = new RgbColor();
        shadowColor.setRed(red / 255.0);
        shadowColor.setGreen(green / 255.0);
        shadowColor.setBlue(blue / 255.0);
        // Copies each item of the source color onto the new color, so the lightened color keeps
        // the same items as the original.
        for (RenderContext item : (ArrayList<RenderContext>) shadowSource.getColor().getItems())
            Adapters.addItem(shadowColor.getItems(), item);

        return shadowColor;
    }
}
