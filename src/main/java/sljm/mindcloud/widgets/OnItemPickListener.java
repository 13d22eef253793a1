/*
 * Callback that receives the position and the item the user picked.
 */
package sljm.mindcloud.widgets;

public interface OnItemPickListener<T> {
	public void onItemPicked(int position, T item);
}
