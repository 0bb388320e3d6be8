package ibex4.constants;

/**
 * Names of native libraries. Storing the library
 * names in one place guarantees that they will always be the same.
 */
public abstract class DLLNames {
    public final static String SHAPING_ASSEMBLY_NAME = "ibexshaping11.dll";
}
