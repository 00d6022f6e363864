package quavora.tool.appsorter;

/**
 * Reports a selection change with the new and old positions.
 */
public interface ItemSelectListener {

    void onSelectionChanged(int newSel, int oldSel);

}
