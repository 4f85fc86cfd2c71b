/*
 * Turns a GraphicsPath's points and point types into a chain of line and cubic Bezier segments,
 * caching their summed length. pointAt and tangentAt take an offset as a fraction of that length
 * and share segmentAt to find the segment and the relative position inside it. copy and scale
 * build new instances through the private constructor, which keeps the supplied list and length.
 */
package com.belvovio.signature.internal.geometry.presets;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.Copyable;
import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

class WarpPath implements Copyable {
  private GenericList<CurveSegment> segments;
  private double length;
  
  public double getLength() {
    return length;
  }
  
  public WarpPath(GraphicsPath path) {
    segments = new GenericList<CurveSegment>();
    
    PointF[] nodes = path.getPoints();
    int[] types = path.getPointTypes();
    
    // At least two points are needed; nodes[0] is where the first segment starts.
    if (types.length > 1) {
      PointD start = toPoint(nodes[0].copy()).copy();
      
      for(int i = 1; i < types.length; i++) {
        // Only the low two bits of the point type choose the segment kind.
        int c = types[i] & 3;
        CurveSegment seg;
        
        // type 3 marks a cubic Bezier spanning this and the next two points
        if (c == 3) {
          seg = new BezierCurve(start.copy(), toPoint(nodes[i].copy()).copy(),
                                toPoint(nodes[i + 1].copy()).copy(),
                                toPoint(nodes[i + 2].copy()).copy());
          // Skips the two extra points this Bezier consumed so the loop resumes after its end
          // point.
          i += 2;
        } else {
          seg = new LineSegment(start.copy(), toPoint(nodes[i].copy()).copy());
        }
        
        segments.addItem(seg);
        length += seg.getLength();
        // Each segment starts where the previous one ended, at the last point it consumed.
        if (i < types.length) {
          toPoint(nodes[i].copy()).copyTo(start);
        }
      }
      segments.trimExcess();
    } else {
      throw new ArgumentException2("Path is empty", "path");
    }
  }
  
  public WarpPath copy() {
    GenericList<CurveSegment> nsegs = new GenericList<CurveSegment>(segments.size());
    Iterator<CurveSegment> iterator = segments.iterator();
    
    while (iterator.hasNext()) {
      nsegs.addItem(iterator.next().copy());
    }
    
    return new WarpPath(length, nsegs);
  }
  
  public WarpPath scale(double k) {
    // A zero factor returns this same instance rather than a new path.
    if (k == 0D) {
      return this;
    }
    
    GenericList<CurveSegment> nsegs = new GenericList<CurveSegment>(segments.size());
    double length = 0.0D;
    Iterator<CurveSegment> iterator = segments.iterator();
    
    while (iterator.hasNext()) {
      CurveSegment cs = iterator.next().shift(k);
      nsegs.addItem(cs);
      length += cs.getLength();
    }
    
    return new WarpPath(length, nsegs);
  }
  
  public PointD pointAt(double offset) {
    if (offset < 0.0D) {
      throw new ArgumentException2("Offset can not be less than zero", "offset");
    }
    // The fraction becomes an absolute distance: 0.5 on a path of length 30 gives 15. Values above
    // 1 are not rejected; segmentAt falls back to the last segment.
    double sof = length * offset;
    double[] v = new double[] { 0.0D };
    
    return segmentAt(sof, v).pointAt(v[0]);
  }
  
  public Vector2 tangentAt(double offset, double length, boolean orientation) {
    if (offset < 0.0D) {
      throw new ArgumentException2("Offset can not be less than zero", "offset");
    }
    if (length < 0.0D) {
      throw new ArgumentException2("Length can not be less than zero", "length");
    }
    double sof = this.length * offset;
    double[] v = new double[] { 0.0D };
    
    return segmentAt(sof, v).normalAt(v[0], length, orientation);
  }
  
  // Finds the segment containing the absolute offset; v[0] receives the relative position inside it.
  private CurveSegment segmentAt(double off, double[] v) {
    CurveSegment segment = null;
    double a = 0.0D;
    
    // With segment lengths 10 and 20 and off 15, the running sum reaches 30 on the second segment,
    // which is chosen.
    for (int i = 0; i < segments.size(); i++) {
      a += segments.get_Item(i).getLength();
      if (off <= a) {
        segment = segments.get_Item(i);
        break;
      }
    }
    
    // An offset past the total length lands on the last segment, giving v[0] above 1.
    if (segment == null) {
      segment = segments.get_Item(segments.size() - 1);
    }
    
    // For the example above, (20 - (30 - 15)) / 20 = 0.25; a zero-length segment yields 0 instead
    // of dividing by zero.
    v[0] = segment.getLength() != 0.0D
        ? (segment.getLength() - (a - off)) / segment.getLength()
        : 0.0D;
    return segment;
  }
  
  private WarpPath(double length, GenericList<CurveSegment> segments) {
    this.length = length;
    this.segments = segments;
  }
  
  private PointD toPoint(PointF p) {
    return new PointD(p.getX(), p.getY());
  }
  
  @Override
  public Object cloneT() {
    return this.copy();
  }
}
