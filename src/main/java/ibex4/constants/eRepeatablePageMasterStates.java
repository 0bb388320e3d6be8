/*
 * Integer codes for a repeatable page master's state: before_first_call, completed, running,
 * error.
 */
package ibex4.constants;

public class eRepeatablePageMasterStates
{
    public static final int before_first_call = 0;
    public static final int completed = 1;
    public static final int running = 2;
    public static final int error = 3;
}
