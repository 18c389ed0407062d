package store.core;

/**
 * Marker for the immutable state slices that the store holds.
 */
public interface State {
}
