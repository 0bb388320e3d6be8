package ibex4.regions;

import ibex4.renderer.RenderingContext;

/**Defines a body region*/
public class FORegionBody  extends FORegion
{


    public FORegionBody(RenderingContext rc,String  name,int type,int col_count)
    {
        super(rc,name,type,col_count);

    }



    /**Returns true if the start and end indent applies else false*
     @return boolean value true/false*/
    public boolean  getStartAndEndIndentAppliesToThisElement()
    {
        return true;
    }
}
