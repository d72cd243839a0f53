/*
 * Creates a ContentSurface for a given name.
 */
package app.view;

public interface SurfaceDelegateFactory {
    ContentSurface createSurfaceDelegate(String name);
}
