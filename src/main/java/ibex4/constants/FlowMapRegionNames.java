package ibex4.constants;

/**
 * The region names that the default flow map assigns to the flows of the same name.
 */
public abstract class FlowMapRegionNames {

   public static final String[] names = new String[] {
      RegionNames.XSL_REGION_BODY,
      RegionNames.XSL_REGION_BEFORE,
      RegionNames.XSL_REGION_AFTER,
      RegionNames.XSL_REGION_START,
      RegionNames.XSL_REGION_END
   };
}
