// Stand-in for Firebase Auth's abstract parcelable user-data base under its R8 name a8.l_2.
package a8;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class l_2 extends AbstractSafeParcelable {
}
