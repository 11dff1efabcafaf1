// Stand-in for kotlinx.coroutines.flow.internal.AbstractSharedFlow under R8's name ye.b_2: the owner
// of collector slots (the slots are ye.c_2).
package ye;

public abstract class b_2 {
}
