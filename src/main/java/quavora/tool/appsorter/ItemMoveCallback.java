package quavora.tool.appsorter;

public abstract interface ItemMoveCallback
{
  /**
   * Reports the newly chosen index and the one chosen before it.
   */
  public abstract void onItemMove(int newIndex, int oldIndex);
}
