// Stand-in for a library naming hook under R8's name (defaultName).
package reflect;

public interface NameProvider {
    String defaultName();
}
