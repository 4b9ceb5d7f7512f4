/*
 * Declares a one-method callback that receives an item's source and destination positions.
 */
package app.imagetopdf.ui;

public interface ItemMoveListener {

    void onMove(int fromPosition, int toPosition);
}
