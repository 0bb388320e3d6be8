/*
 * Builds an FOCharacter for fo:character, fills it from property 115, appends it as inline content
 * and pushes it onto the stack.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOCharacter;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/**
 * Corresponds to the <code>fo:character</code> element.
 */
public class CharacterTag extends Tag {

    public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {
         FOCharacter character_element = new FOCharacter(rc);
        character_element.setProperties_ZOrder_Parent(attrs, context, true);
        String ch = character_element.get(Ids.CHARACTER).getString(character_element);
        // Only the first char of the value is used, so a value of "ab" yields 'a'. A missing or
        // empty value leaves the node without a character, but it is still appended and pushed.
        if (ch == null || ch.length() == 0) {
            Logger.getLogger().warning("A character element at " + character_element.getXMLLocation() + 
                    " has no " + Ids.names[115] + " attribute");
        } else {
            character_element.appendCharacter(ch.charAt(0), rc.getBidiTypeResolver());
        }
        appendInlineToCurrentTextDestination(context, character_element);
        context.push(character_element);
    }

}
