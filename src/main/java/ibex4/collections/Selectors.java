/*
 * Holds shared static selector instances, one LineSelector and one block-container filter, that
 * any caller can reuse.
 */
package ibex4.collections;

public abstract class Selectors
{
  public static LineSelector line_selector = new LineSelector();
  public static SelectorExcludeAbsolutelyPositionedBlockContainers selector_excl_abs_pos_block_containers = new SelectorExcludeAbsolutelyPositionedBlockContainers();
}
