/*
 * Wraps one title string and makes it Parcelable so it can be passed inside a Bundle or Intent.
 */
package com.cynodor.funnycripto.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewCipher implements Parcelable {
    private String title;

    public NewCipher(String title) {
        this.title = title;
    }

    /**
     * Rebuilds an instance from a parcel, reading fields in the same order writeToParcel writes
     * them, here just the title.
     */
    protected NewCipher(Parcel in) {
        title = in.readString();
    }

    public static final Creator<NewCipher> CREATOR = new Creator<NewCipher>() {
        @Override
        public NewCipher createFromParcel(Parcel in) {
            return new NewCipher(in);
        }

        @Override
        public NewCipher[] newArray(int size) {
            return new NewCipher[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }
}
