// Stand-in for an R8-merged class of library statics shaded under androidx.datastore.preferences.protobuf.i_2
// (its members are added as their callers come into the build).
package androidx.datastore.preferences.protobuf;

public class i_2 {
}
