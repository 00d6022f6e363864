package quavora.tool.appsorter;

/**
 * Reports a row dragged from one position to another.
 */
public interface ItemSelectListener {

    void onSelectionChanged(int fromPosition, int toPosition);

}
