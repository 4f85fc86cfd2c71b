package com.belvovio.signature.internal.chart.layout;

/**
 * Groups the formatting of one chart panel: eight line slots, one fill state and extra data, all
 * created with the panel so no getter returns null. ChartPanelState maps slots A to H to the left,
 * right, top, bottom, inside horizontal, inside vertical and the two diagonal borders. It uses
 * hasContent to skip panels with nothing set.
 */
class ChartPanel implements IChartElement
{
    private ChartArea owner;

    private FillFormat9 slotA;

    FillFormat9 getSlotA()
    {
        return slotA;
    }

    private FillFormat9 slotB;

    FillFormat9 getSlotB()
    {
        return slotB;
    }

    private FillFormat9 slotC;

    FillFormat9 getSlotC()
    {
        return slotC;
    }

    private FillFormat9 slotD;

    FillFormat9 getSlotD()
    {
        return slotD;
    }

    private FillFormat9 slotE;

    FillFormat9 getSlotE()
    {
        return slotE;
    }

    private FillFormat9 slotF;

    FillFormat9 getSlotF()
    {
        return slotF;
    }

    private FillFormat9 slotG;

    FillFormat9 getSlotG()
    {
        return slotG;
    }

    private FillFormat9 slotH;

    FillFormat9 getSlotH()
    {
        return slotH;
    }

    private FillState axisSlot;

    FillState getAxisSlot()
    {
        return axisSlot;
    }

    // True when any slot, the fill state or the extra data holds a value
    boolean hasContent()
    {
        // A zero fill type or mode counts as unset; a panel whose only setting is a data reference
        // still returns true through getData().hasAny().
        return getSlotA().getFillType() != 0 || getSlotB().getFillType() != 0 || getSlotC().getFillType() != 0 ||
               getSlotD().getFillType() != 0 || getSlotE().getFillType() != 0 || getSlotF().getFillType() != 0 ||
               getSlotG().getFillType() != 0 || getSlotH().getFillType() != 0 || getAxisSlot().getMode() != 0 ||
               getData().hasAny();
    }

    private ChartPanelData data = new ChartPanelData();

    ChartPanelData getData()
    {
        return data;
    }

    ChartPanel(ChartArea owner)
    {
        this.owner = owner;

        slotA = new FillFormat9(this);
        slotB = new FillFormat9(this);
        slotC = new FillFormat9(this);
        slotD = new FillFormat9(this);
        slotE = new FillFormat9(this);
        slotF = new FillFormat9(this);
        slotG = new FillFormat9(this);
        slotH = new FillFormat9(this);

        axisSlot = new FillState(this);
    }

    @Override
    public IChartElement getParent() 
    {
        // Returns the ChartArea passed to the constructor.
        return owner;
    }
}
