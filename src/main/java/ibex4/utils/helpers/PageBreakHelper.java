package ibex4.utils.helpers;

public abstract class PageBreakHelper {
  

  public static boolean causesBreak( int breaker)
  {
    // Only the value 0 causes no break.
    switch (breaker) {
        case 0:
          return false;
        default:
          return true;
    }
  }

}
