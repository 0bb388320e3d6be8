/*
 * Logs an info hint when a known mistaken attribute name is used, naming the accepted attribute
 * from a fixed table that is filled once at class load.
 */
package ibex4.utils;

import ibex4.collections.GenericMap;
import ibex4.logging.Logger;

public class AttributeSuggester
{
    /**
     * The class holds only static state, so no instances are made.
     */
    private AttributeSuggester()
    {
    }

    private static GenericMap _attribute_to_suggestion_map = new GenericMap();

    static
    {
        _attribute_to_suggestion_map.put("indent-left", "start-indent");
        _attribute_to_suggestion_map.put("indent-right", "end-indent");
        _attribute_to_suggestion_map.put("left-indent", "start-indent");
        _attribute_to_suggestion_map.put("right-indent", "end-indent");
        _attribute_to_suggestion_map.put("align", "text-align");
        _attribute_to_suggestion_map.put("refid", "ref-id");
    }

    public static void suggest(String bad_name)
    {
        if (bad_name == null)
            return;
        // The lookup uses the lowercased name, so "Align" matches and suggests 'text-align'. Names
        // missing from the table produce no output.
        String result = _attribute_to_suggestion_map.getString(bad_name.toLowerCase());
        if (result != null)
        {
            Logger.getLogger().info(new StringBuffer().append("The attribute '").append(bad_name).append("' is not recognised, try '").append(result).append("'").toString());
        }
    }


}
