/*
 * Each subclass claims one element name and sets a header's type code and attributes. It then
 * files that header into the header tree using the stack of open headers.
 */
package ibex4.intermediateformat;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;

import java.util.Stack;

/**
 * HeaderProcessors assign types
 */
public abstract class HeaderProcessor {
    /**
     * Stack depth when only the root header is open.
     */
    protected static final int STACKSIZEWITHROOT = 1;
    abstract public void updateHeaderStack(IntermediateFormatHeader header, Stack headerStack, GenericList headers);

    abstract public boolean assignHeaderType(IntermediateFormatHeader header, String elementType, GenericMap atts);

    abstract public String getName();

    abstract public boolean matchesElementName(String elname);
}
