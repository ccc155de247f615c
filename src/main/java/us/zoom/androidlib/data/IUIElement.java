package us.zoom.androidlib.data;

/**
 * The fragments' spelling of {@link us.zoom.androidlib.util.IUIElement}: the same element.
 */
public interface IUIElement extends us.zoom.androidlib.util.IUIElement {
}
