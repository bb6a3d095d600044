/*
 * Keeps the road's items in a Vector in insertion order; each call to update steps every item
 * once.
 */
package unnamed;

import java.util.Vector;

public final class ObjectList {
	private final Vector items = new Vector();

	public final void add(Object item) {
		items.addElement(item);
	}

	public final Object get(int i) {
		return items.elementAt(i);
	}

	/**
	 * Null while the list is empty.
	 */
	public final Object getFirst() {
		return items.isEmpty() ? null : items.firstElement();
	}

	public final void remove(int i) {
		items.removeElementAt(i);
	}

	public final int size() {
		return items.size();
	}

	/**
	 * Every element must be a Sprite or the cast throws; the size is read again on each pass.
	 */
	public final void update() {
		for (int i = 0; i < items.size(); i++) {
			((Sprite) items.elementAt(i)).update();
		}
	}
}
