/*
 * Gives two parser tokens matching units in place, so their raw values can be compared or
 * combined.
 */
package ibex4.parser;

public class SRParserHelper {
  private SRParserHelper() {
  }

  public static void makeUnitsSame(SRToken first, SRToken second) {
    if (first==null || second==null) return;
    if (first.units==second.units) return;
    SRToken master = first;
    // units 0 (none) and 7 (plain number) take the other token's units
    if (first.units==0 || first.units==7) first.units = second.units;
    else if (second.units==0 || second.units==7) second.units = first.units;
    else {
      // Neither side is unitless here, so the second token is converted to the first token's
      // units.
      second.convertUnitsTo(first.units);
    }
  }


}
