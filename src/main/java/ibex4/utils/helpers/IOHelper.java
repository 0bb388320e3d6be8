package ibex4.utils.helpers;

import ibex4.constants.RE;
import ibex4.regularex.RegexWrapper;

import java.io.File;

/**
 * Class for making IO utilities easier i.e. file names.
 */
public class IOHelper
{
  private IOHelper(){
  }
  
  public static String currentDir()
  {
    return System.getProperty("user.dir");
  }

  
  public static String makeQualified( String filename_url )
  {
    RegexWrapper regexQualified = new RegexWrapper(RE.qualifiedURL_HTTP_OR_FILE);   
    
    String file = filename_url;
    if (!regexQualified.IsMatch(file))
    {
      file = "file:///"+ file;
    }
    file = file.replace('\\', '/');        
    return file;
  }


  public static String makeRooted( String filename )
  {
    if ( isPathRooted(filename) ) 
    {
      return filename;
    }
    String buff = currentDir();
    if ( !buff.endsWith("/") && !buff.endsWith("\\") )
    {
      buff +=  "/";
    }
    // Add the relative filename.
    buff += filename;
    return buff;
  }


  /**
   * Roughly implementing System.IO.Path.IsPathRooted
   */
  public static boolean isPathRooted(String path)
  {
    if ( path == null || path.length() < 1 )
    {
      return false;
    }
    if ( path.charAt(0) == java.io.File.separatorChar ){
      return true;
    }
    if ( path.length() > 1 && path.charAt(1) == ':' )
    {
      return true;
    }
    if ( path.startsWith("file://") 
                    || path.startsWith("http") || path.startsWith("https") )
    {
      return true;
    }
    // Single-slash file URLs, for example "file:/d:/temp/myfile.fo"
    if ( path.startsWith("file:/") )
    {
      return true;
    }

    return false;

  }

  /**
   * Removes the filename portion of path, and after 
   * the last "/" or "\" returns anything before.
   * Assumption is that the filename part is characters
   * without the file separator characters.
   * @param path
   * @return 
   */
  public static String stripFileNameLeavingPath( String path )
  {              
    if ( path == null ){
      return null;
    }
    int p1 = path.lastIndexOf("/");
    int p2 = path.lastIndexOf("\\");
    int offset = 0;
    int end = Math.max(p1, p2);
    path = path.substring(0+offset, 0+end+1+offset );
    path = path.replace('\\', '/');
    return path;
  }
  
  
  
  public static boolean FileExists(String name)
  {
    File f = new File(name);
    return f.exists();
  }

  public static void deleteFile(String name)
  {
    File f = new File(name);
    f.delete();
  }
}
