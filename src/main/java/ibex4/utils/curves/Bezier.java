package ibex4.utils.curves;

import ibex4.logical.XY;

public class Bezier
{    
	private Bezier() {}


/**
* Calculate middle control points
* @param clockwise true, if the curve runs from firstXY to secondXY
* @param firstXY The first XY
* @param secondXY The second XY
* @param radius The radius of the arc
* @return The BezierResult object with middle control XY.
*/
    public static BezierResult calculateControlPoints( boolean clockwise, XY firstXY, XY secondXY, int radius )
    {
        BezierResult result = new BezierResult();

        double x0 = firstXY.ax;
        double y0 = firstXY.ay;
        double x3 = secondXY.ax;
        double y3 = secondXY.ay;
        if ( !clockwise ){
         x0 = secondXY.ax;
         y0 = secondXY.ay;
         x3 = firstXY.ax;
         y3 = firstXY.ay;
        }

        
        double r = (double)radius;
    	double x1 = x0;
        double y2 = y3;
        double sqrt2 = Math.sqrt( 2 );
        double x2Basic = ( r * ( ( 4 * sqrt2 ) - 7 ) );
        double x2 = ( x2Basic / 3 ) + x0;
        double maxX = Math.max( x0, x3 );
        double minX = Math.min( x0, x3 );
        if ( minX <= x2 && x2 <= maxX )
        { 
        }else{
            x2 = ( -x2Basic / 3 ) + x0;
        }

        double y1Basic = ( 4 * r * ( sqrt2 - 1 ) );
        double y1 = ( y1Basic / 3 ) + y0;
        double maxY = Math.max( y0, y3 );
        double minY = Math.min( y0, y3 );
        if ( minY <= y1 && y1 <= maxY )
        {
        }else{
            y1 = ( -y1Basic / 3 ) + y0;
        }
        result.control1 = new XY();
        result.control2 = new XY();
        if ( clockwise ){result.control1.ax=(int)x1;
        result.control1.ay=(int)y1;
        result.control2.ax=(int)x2;
        result.control2.ay=(int)y2;
        }
        else
        {
            result.control2.ax=(int)x1;
            result.control2.ay=(int)y1;
            result.control1.ax=(int)x2;
            result.control1.ay=(int)y2;
        }
        
        return result;
    }



	
}
