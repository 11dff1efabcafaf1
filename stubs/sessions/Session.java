// Stand-in for a library session type under R8's name; only named in a signature.
package sessions;

public class Session {
}
