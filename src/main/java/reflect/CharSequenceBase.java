/*
 * Abstract CharSequence base with no members; subclasses supply every method.
 */
package reflect;

public abstract class CharSequenceBase implements CharSequence {

}
