// Stand-in for androidx.room:room-rxjava2 (not served by Maven Central): the error a Room query
// that must return a row throws when it finds none.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
