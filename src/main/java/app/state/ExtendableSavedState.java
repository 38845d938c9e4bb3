package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Carries a string-keyed map of Bundles next to the view's super state.
 */
public class ExtendableSavedState extends AbsSavedState {

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new ExtendableSavedStateCreator();

    public final SimpleArrayMap<String,Bundle> states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);

        states = new SimpleArrayMap<>();
    }

    /**
     * Read order must mirror writeToParcel: super state, count, keys, then values.
     */
    ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);

        int count = source.readInt();

        // readStringArray and readTypedArray fill arrays the caller sizes, so both use the count
        // written first.
        String[] keys = new String[count];
        source.readStringArray(keys);

        Bundle[] values = new Bundle[count];
        source.readTypedArray(values, Bundle.CREATOR);

        states = new SimpleArrayMap<>(count);

        for (int i = 0; i < count; i++) {
            states.put(keys[i], values[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags){
        // Keys and values are written as two parallel arrays in the same index order, so the
        // reader can pair them by position.
        super.writeToParcel(out, flags);

        final int count = states.size();
        out.writeInt(count);

        String[] keys = new String[count];
        Bundle[] values = new Bundle[count];

        for (int i = 0; i < count; i++) {
            keys[i] = states.keyAt(i);
            values[i] = states.valueAt(i);
        }

        out.writeStringArray(keys);
        out.writeTypedArray(values, 0);
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" +
                Integer.toHexString(System.identityHashCode(this)) +
                " states=" + states +
                "}";
    }
}
