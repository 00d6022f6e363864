package quavora.tool.appsorter;

public abstract interface ItemMoveCallback
{
  /**
   * Reports a move from the first position to the second.
   */
  public abstract void onItemMove(int paramInt1, int paramInt2);
}
