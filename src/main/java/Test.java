/*
 * Renders test.fo into test.pdf after setting the logger level.
 */
import ibex4.FODocument;
import ibex4.logging.Logger;

public class Test {
	
	public static void main(String[] args) {
				
		Logger.getLogger().setLevel(6);
		
		FODocument gen = new FODocument();
		gen.generate("test.fo","test.pdf");
		
	}
}
