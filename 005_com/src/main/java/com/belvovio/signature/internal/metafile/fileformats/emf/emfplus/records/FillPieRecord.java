package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.RectangleF;

/**
 * The Emfplus Fill Pie record fills a pie-shaped wedge bounded by the intersection of an ellipse and two radial lines.
 */
public final class FillPieRecord extends EmfPlusObjectRecord {

        public FillPieRecord(EmfPlusRecord record)
        {
            super(record);
        }

        public boolean getCompressed(){
            return super.hasFlag(14);//get is 14 bit
        }

        public boolean isColor(){
            return super.hasFlag(15);//get is 15 bit
        }

        public float getStartAngle()
        {
            return startAngle;
        }

        /**
         * Sets the starting angle for the arc, measured clockwise from the x-axis.
         */
        public void setStartAngle(float value)
        {
            // Only negative starts are rejected; unlike DrawPieRecord there is no upper bound, so
            // 360 or 720 are kept. A rejected value leaves the old angle.
            if (value < 0){ throw new com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException("value");}

            startAngle = value;
        }

        private float startAngle;

        public float getSweepAngle()
        {
            return sweepAngle;
        }

        /**
         * Sets the extent of the arc (the pie slice), measured clockwise from the start angle.
         */
        public void setSweepAngle(float value)
        {
            // No range check here; any sweep, including values beyond 360 in either direction, is
            // stored.
            sweepAngle = value;
        }

        private float sweepAngle;

        public RectangleF getPath() {
            return path;
        }

        public void copyPathTo(RectangleF target) {
            target.copyTo(path);
        }
        private RectangleF path = new RectangleF();

        public int getBrushId()
        {
            return brushId;
        }

        public void setBrushId(int value)
        {
            brushId = value;
        }

        private int brushId;

    }
