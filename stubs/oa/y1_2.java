// Stand-in for a Firebase Crashlytics report part (AutoValue class) under its R8 name.
package oa;

public class y1_2 {}
