package ibex4.imageloaders;

import ibex4.constants.RE;
import ibex4.logging.Logger;
import ibex4.regularex.RegexWrapper;
import ibex4.utils.helpers.IOHelper;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

/** UriMaker constructs a Uri given the base and this image's name */
public class UriMaker
{
	/** make resolves the file against the base, which is rooted and given a 'file:///' prefix
	  * when it is not a qualified URL; a base naming an existing file stands for its folder.
	  * Returns null if base is null or the URI is invalid. */
	public static URI make(String base, String file)
	{
RegexWrapper regexQualified = new RegexWrapper(RE.qualifiedURL_HTTP_OR_FILE);
		if(base==null)
			return null;
		URI result = null;
        	try
        	{
            		file = file.replace('\\', '/');

            		if(new File(base).isFile())
                		base = new File(base).getAbsoluteFile().getParent();
            		base = base.replace('\\', '/');
            		if(!base.endsWith("/"))
                		base +=  "/";

            		if(!IOHelper.isPathRooted(base))
			{
                		base = IOHelper.makeRooted(base);
                		base =base.replace('\\', '/');
			}
            		if(!regexQualified.IsMatch(base))
   			{
                		if(!base.startsWith("file:/"))
                        		base = "file:///" + base;
   			}

            		URI u = new URI(base);
            		result = u.resolve(file);
        	}
        	catch(URISyntaxException ex)
        	{
        		Logger.getLogger().info(ex.getMessage());
        	}
        	return result;
	}
}
