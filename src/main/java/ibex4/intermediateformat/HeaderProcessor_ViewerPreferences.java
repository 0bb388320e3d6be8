/*
 * Maps the "viewer-preferences" element to header_type.viewer_preferences, appending such headers
 * to the flat list.
 */
package ibex4.intermediateformat;

public class HeaderProcessor_ViewerPreferences extends SimpleHeaderProcessor {

  public HeaderProcessor_ViewerPreferences() {
    super("viewer-preferences",header_type.viewer_preferences);
  }
}
