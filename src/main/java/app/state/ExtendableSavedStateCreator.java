package app.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds ExtendableSavedState from a parcel; both overloads go through the package-private Parcel
 * constructor.
 */
final class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {

    @Override
    public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new ExtendableSavedState(parcel, loader);
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel parcel) {
        // No loader is supplied on this path, so null is handed on to AbsSavedState for the super
        // state.
        return new ExtendableSavedState(parcel, null);
    }

    @Override
    public ExtendableSavedState[] newArray(int size) {
        return new ExtendableSavedState[size];
    }
}
