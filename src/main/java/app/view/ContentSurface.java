/*
 * Controls a content view that is created by name, shown, hidden and destroyed.
 */
package app.view;

public interface ContentSurface {
    boolean isContentViewReady();

    boolean isShowing();

    void createContentView(String name);

    void destroyContentView();

    void show();

    void hide();
}
