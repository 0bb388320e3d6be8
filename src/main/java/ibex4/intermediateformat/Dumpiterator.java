/*
 * Walks the flow subset of the intermediate format, as selected by FlowIterator, and logs each
 * start tag, end tag and character run as its own info line for inspection.
 */
package ibex4.intermediateformat;

import ibex4.logging.Logger;

public class Dumpiterator extends FlowIterator {
    public Dumpiterator(IntermediateFormat inter, long offset, String tempFileFullPath) {
        super(inter, offset, tempFileFullPath);
    }

    public void dump() {

        String name = null;

        while (this.read()) {
            // Type codes read here: 0 logs an opening tag and 1 a closing tag, both using the
            // current name. Code 2 logs the characters, and any other code logs nothing.
            switch (this.getType()) {
                case 2:
                    Logger.getLogger().info("chars:" + this.getCharacters());
                    break;
                case 1:
                    name = this.getName();
                    Logger.getLogger().info("</" + name + ">");
                    break;
                case 0:
                    name = this.getName();
                    Logger.getLogger().info("<" + name + ">");
            }
        }
    }
}
