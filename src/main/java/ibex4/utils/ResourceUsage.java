/*
 * Collects named PDF objects under resource class keys and later writes them into a resources
 * dictionary. Each add appends to a per-class list in one map; updateDictionary then turns each
 * non-empty list into a sub-dictionary that maps each object's name to an indirect reference, and
 * adds it to the given dictionary under the class name. Objects added after updateDictionary reach
 * a dictionary only if it is called again.
 */
package ibex4.utils;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.destinations.pdf.PDFObject;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.PrimitiveDictionary;
import ibex4.destinations.pdf.primitives.ResourcesDictionary;
import ibex4.interfaces.ANamedPDFObject;

import java.util.Iterator;

public class ResourceUsage {
        
        private GenericMap _resources; // string / GenericList objects (which are ANamedPDFObjects)
        
        public ResourceUsage() {
            _resources = new GenericMap();
        }
        
        /**
         * Add a PDF resource with reference to the PDF object.  
         * @param resourceClass One of {@link ResourceClass#EXTGSTATE}, {@link ResourceClass#FONT}, {@link ResourceClass#PATTERN}, {@link ResourceClass#SHADING}, or {@link ResourceClass#XOBJECT}.
         * @param obj The PDF object to be rendered.
         */
        public void add(String resourceClass, ANamedPDFObject obj) {
            // The list for a class is created on its first add, so this method never leaves a
            // class key mapped to an empty list.
            GenericList list = (GenericList)_resources.getObject(resourceClass);
            if (list == null) {
                list = new GenericList();
                _resources.add(resourceClass, list);
            }
            list.push_back(obj);
        }
        
        public void updateDictionary(ResourcesDictionary rd) {
            if (rd == null || _resources == null) return;
            Iterator entryitr = _resources.keySet().iterator();
            while (entryitr.hasNext()) {
                DictionaryEntry entry = new DictionaryEntry();
                entry.Key = entryitr.next();
                entry.Value = _resources.get(entry.Key);
                String name = (String)entry.Key;
                GenericList list = (GenericList)entry.Value;
                if (list != null && list.size() > 0) {
                    PrimitiveDictionary sub = new PrimitiveDictionary();
                    Iterator pdfitr = list.iterator();
                    while (pdfitr.hasNext()) {
                        ANamedPDFObject pdf = (ANamedPDFObject)pdfitr.next();
                        // Each object must also be a PDFObject, or this cast throws
                        // ClassCastException.
                        sub.addEntry(new Name(pdf.getNamedPDFObjectName()), new IndirectReference((PDFObject)pdf));
                    }
                    rd.addEntry(new Name(name), sub);
                }
            }
        }
        
        /**
         * Returns the live map, not a copy, so changes made through it show up in later
         * updateDictionary calls.
         */
        public GenericMap getResources() {
            return _resources;
        }
        
}
