/*
 * Callback that receives the Observer2 instance that raised the event.
 */
package observer;

public interface Observer2 {
    void onEvent(Observer2 sender);
}
