/*
 * A Sprite subtype that adds no state or behaviour of its own.
 */
package unnamed;

public class Obstacle extends Sprite {
}
