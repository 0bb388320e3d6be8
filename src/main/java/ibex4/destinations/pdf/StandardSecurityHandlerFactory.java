package ibex4.destinations.pdf;

import ibex4.collections.GenericMap;
import ibex4.logical.DocumentBase;
import ibex4.renderer.RenderingContext;

/**
 * Description: This creates the appropriate type of encryption
 * using either a default set of attributes or a specified dictionary of attributes
 * from the Renderer.
 */

public abstract class StandardSecurityHandlerFactory
{

	/**
	 * Returns the appropriate EncryptorRevision object,
	 * using a default dictionary of attributes.
	 * 
	 * @param doc document that we are encrypting
	 * @return the handler for the specified encryption.
	 */
	public static EncryptorBase getHandler(RenderingContext rc, DocumentBase doc)
	{
		if(rc.getUsing40BitEncryptor()){
			return new EncryptorRevision2(doc);
		}else{
			return new EncryptorRevision3(doc);
		}
	}
	
	/**
	 * Returns the appropriate EncryptorRevision object.
	 * 
	 * @param doc document that we are encrypting
	 * @param attributes with the password and restriction settings
	 * @return the handler for the specified encryption.
	 */
	public static EncryptorBase getHandler(RenderingContext rc, DocumentBase doc, GenericMap attributes)
	{
		if(rc.getUsing40BitEncryptor()){
			return new EncryptorRevision2(doc, attributes);
		}else{
			return new EncryptorRevision3(doc, attributes);
		}
	}
}
