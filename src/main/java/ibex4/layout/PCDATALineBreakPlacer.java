/*
 * Binds the shared inline placing logic to the line-break behaviour.
 */
package ibex4.layout;

/**
 * Places line breaks.
 */
public class PCDATALineBreakPlacer extends AbstractInlinePlacer
{
  public PCDATALineBreakPlacer ()
  {
    super (Behaviours.linebreak);
  }
}
