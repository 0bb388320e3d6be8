/*
 * Holds post table angle, pitch and underline metrics.
 */
package ibex4.fonts.truetype.tables;

public class PostTable  {
  public double italicAngle;
  public long   fixedPitch;
  public short  underlinePosition;
  public short  underlineThickness;

  public boolean isFixedPitch() {
    // Any nonzero stored value counts as fixed pitch.
    return (fixedPitch != 0);
  }
}
