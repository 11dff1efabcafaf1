// Stand-in for Play services' SafeParcelable under its R8 name n7.c_2.
package n7;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public interface c_2 extends SafeParcelable {
}
