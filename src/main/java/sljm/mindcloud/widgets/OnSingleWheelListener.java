/*
 * Callback that receives the index and the text of the selected wheel entry.
 */
package sljm.mindcloud.widgets;

public interface OnSingleWheelListener {
	public void onWheeled(int selectedIndex, String item);
}
