package listeners;

/**
 * DashboardViewFragment's injector (Hilt's generated injector interface): the fragment component implements it.
 * The fragment has no injected fields, so it declares no members.
 */
public interface DashboardViewFragment_GeneratedInjector {
}
