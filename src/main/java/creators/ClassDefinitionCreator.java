package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.replay.wireframe.ClassDefinition;

/**
 * Parcelable creator of ClassDefinition (kind 11): reads back what ClassDefinition.writeToParcel
 * wrote, in the same order.
 */
public final class ClassDefinitionCreator implements Parcelable.Creator<ClassDefinition> {
    public final int kind;

    public ClassDefinitionCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ClassDefinition createFromParcel(Parcel parcel) {
        return new ClassDefinition(parcel.readString(), parcel.createStringArrayList(), parcel.readInt() != 0);
    }

    @Override
    public ClassDefinition[] newArray(int size) {
        return new ClassDefinition[size];
    }
}
