// Stand-in for Room's query body (a Callable run on the query context) under R8's name.
package common;

public interface QueryCallable {
    Object call() throws Exception;
}
