/*
 * A preset shape whose "adj" adjust value shapes a text geometry made of two separate straight
 * lines. createCopy builds a new instance that carries only "adj", and cloneT hands back that same
 * copy.
 */
package com.belvovio.signature.internal.geometry.presets;

public class ArcGeometry extends AdjustableShapeBase
{
    @Override
    public int getShapeType()
    {
        return 40;
    }
   
    @Override
    public ShapeDefinition createCopy() 
    {
        ArcGeometry shape = new ArcGeometry();
        // Only "adj" is copied across, because it is the only adjust value this shape defines.
        shape.getAdjustValues().setValue("adj", this.getAdjustValues().getValue("adj"));
        return shape;
    }
    
    @Override
    public ConnectorPathBuilder getTextGeometry()
    {
        // The stored "adj" is passed through clamp with 28570 and 100000 before it is scaled by
        // the frame height.
        double adj = clamp((double)28570, getAdjustValues().getValue("adj"), (double)100000);
        double ang = mulDiv(adj, (double)getFrame().getSize().posY(), (double)100000);
        double yRadius = addSubtract((double)0, ang, (double)0);
        double xRadius = addSubtract((double)0, mulDiv(addSubtract((double)getFrame().getSize().posY(), (double)0, ang), (double)1, (double)4), (double)0);
        // Each of the two figures is one line from x 0 to x equal to the frame size's posX. The
        // first starts at the top-left corner and the second ends at the bottom-right corner.
        ConnectorPathBuilder path = new ConnectorPathBuilder((double)getFrame().getSize().posX(), (double)getFrame().getSize().posY(), 0, false, true);
        path.startFigure();
        path.moveTo((double)0, (double)0);
        path.lineTo((double)getFrame().getSize().posX(), xRadius);
        path.startFigure();
        path.moveTo((double)0, yRadius);
        path.lineTo((double)getFrame().getSize().posX(), (double)getFrame().getSize().posY());
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter valueSetter)
    {
        // The default of 44444 already lies between the two clamp bounds used in getTextGeometry.
        valueSetter.defineAdjustValue("adj", 44444);
    }
  
    @Override
    public Object cloneT()
    {
        return this.createCopy();
    }

}
