/*
 * Abstract base for messages that report an integer kind through getKind.
 */
package push.message;

public abstract class TypedMessage {
    public abstract int getKind();
}
