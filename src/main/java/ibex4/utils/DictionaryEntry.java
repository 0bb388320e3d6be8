/*
 * Mutable key and value pair that does not define equality or hashing of its own.
 */
package ibex4.utils;

public class DictionaryEntry
{
    public Object Key;
    public Object Value;
}
