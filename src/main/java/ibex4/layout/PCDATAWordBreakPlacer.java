/*
 * Binds the shared inline placing logic to the word-break behaviour.
 */
package ibex4.layout;

/**
 * Places word breaks.
 */
public class PCDATAWordBreakPlacer extends AbstractInlinePlacer
{
  public PCDATAWordBreakPlacer ()
  {
    super (Behaviours.wordbreak);
  }
}
