// Stand-in for a library update type under R8's name; only named in a signature.
package updates;

public class Update {
}
