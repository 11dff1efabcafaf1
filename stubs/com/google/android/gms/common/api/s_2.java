// Stand-in for an R8-renamed Play services type (com.google.android.gms.common.api), seen only as the
// parameter type of EnumNames.requireNullCastService.
package com.google.android.gms.common.api;

public interface s_2 {
}
