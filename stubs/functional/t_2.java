// Stand-in for kotlinx.coroutines' internal ScopeCoroutine (R8 name functional.t_2): the scope
// coroutines ViewBinder kind 0 climbs through on the way to the collecting job.
package functional;

public abstract class t_2 implements kotlinx.coroutines.Job {
}
