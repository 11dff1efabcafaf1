package listeners;

/**
 * HeightInputFragment's injector (Hilt's HeightInputFragment_GeneratedInjector): the fragment component implements it. The
 * fragment has no injected fields, so it declares no members.
 */
public interface HeightInputInjector {
}
