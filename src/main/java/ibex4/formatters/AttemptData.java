/*
 * Carries the av_min and av_max bounds as two public mutable ints.
 */
package ibex4.formatters;

/**
   Helper class which gets passed around to generate solutions.

   Controls the amount of solutions generated.
 */
public class AttemptData
{
    public int av_min;
    public int av_max;
} // class
