/*
 * Expands a space-separated shorthand of one to four values into four side properties, each paired
 * with a second property id, using the top-right-bottom-left rule. Subclasses supply only the
 * eight ids and a precision level through the constructor. createRealProperties splits the value
 * and decides which token goes to which side. It then hands each side to the parent's two-id
 * setter, which writes the first id and then the second one unless that second id is 0.
 */
package ibex4.properties.shorthand;

import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regularex.RegexWrapper;
import ibex4.renderer.RenderingContext;

public abstract class FourPartPropertyExpander extends ShortHandPropertyExpander
{
    /**
     * Side ids, passed as the first (relativeId) argument of the parent's paired setter.
     */
    private short _idOfTopProperty;
    private short _idOfRightProperty;
    private short _idOfBottomProperty;
    private short _idOfLeftProperty;

    /**
     * Ids passed as the second (absoluteId) argument of the paired setter; a 0 here means only the
     * side id is written.
     */
    private short _idOfBeforeProperty;
    private short _idOfEndProperty;
    private short _idOfAfterProperty;
    private short _idOfStartProperty;

    /**
     * Level stamped on every property this expander creates, unless the parent's precision
     * override is active, in which case the override replaces it.
     */
    private short _precisionLevel;
    
    public FourPartPropertyExpander(
                short nameTop, short nameRight, short nameBottom, short nameLeft, 
                short nameBefore, short nameEnd, short nameAfter, short nameStart, short precisionLevel)
    {
        _idOfTopProperty = nameTop;
        _idOfLeftProperty = nameLeft;
        _idOfBottomProperty = nameBottom;
        _idOfRightProperty = nameRight;
        
        _idOfBeforeProperty = nameBefore;
        _idOfStartProperty = nameStart;
        _idOfAfterProperty = nameAfter;
        _idOfEndProperty = nameEnd;

        _precisionLevel = precisionLevel;
    }

    /**
     * Chooses a branch by the number of tokens after splitting on spaces, and gives each side both
     * of its ids from the same token.
     */
    public void createRealProperties(RenderingContext rc, ObjectWithAttributes container, String value)
    {
/*
If four values are specified: top, right, bottom and left respectively.
If there is only one value, it applies to all sides. If there are two or three, the missing values are taken from the opposite side.
*/
        String[] vals = RegexWrapper.Split(value, " ");
        
        if (vals.length == 1)
        {
            // With one token the whole original string is the value, so "2pt" gives all four sides
            // and their paired ids "2pt".
            setAttributeIfNotAlreadySet(rc, container, _idOfTopProperty, _idOfBeforeProperty, value, _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _idOfRightProperty, _idOfEndProperty, value, _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _idOfBottomProperty, _idOfAfterProperty, value, _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _idOfLeftProperty, _idOfStartProperty, value, _precisionLevel);
        }
        else
        if (vals.length == 2)
        {
            // Two tokens: the first goes to top and bottom and the second to right and left, so
            // "1pt 2pt" gives top=bottom=1pt and right=left=2pt.
            setAttributeIfNotAlreadySet(rc, container, _idOfTopProperty, _idOfBeforeProperty, vals[0], _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _idOfBottomProperty, _idOfAfterProperty, vals[0], _precisionLevel);

            setAttributeIfNotAlreadySet(rc, container, _idOfRightProperty, _idOfEndProperty, vals[1], _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _idOfLeftProperty, _idOfStartProperty, vals[1], _precisionLevel);
        }
        else
        if (vals.length == 3)
        {
            // Three tokens: left copies right, so "1pt 2pt 3pt" gives top 1pt, right and left 2pt,
            // and bottom 3pt.
            setAttributeIfNotAlreadySet(rc, container, _idOfTopProperty, _idOfBeforeProperty, vals[0], _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _idOfRightProperty, _idOfEndProperty, vals[1], _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _idOfLeftProperty, _idOfStartProperty, vals[1], _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _idOfBottomProperty, _idOfAfterProperty, vals[2], _precisionLevel);
        }
        else
        if (vals.length == 4)
        {
            // Four tokens map in order to top, right, bottom and left.
            setAttributeIfNotAlreadySet(rc, container, _idOfTopProperty, _idOfBeforeProperty, vals[0], _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _idOfRightProperty, _idOfEndProperty, vals[1], _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _idOfBottomProperty, _idOfAfterProperty, vals[2], _precisionLevel);
            setAttributeIfNotAlreadySet(rc, container, _idOfLeftProperty, _idOfStartProperty, vals[3], _precisionLevel);
        }
        else
        {
            // Any other token count sets nothing and only logs a warning.
            Logger.getLogger().warning("Could not set compound property from value '" + value + "'");
        }
    }
}
