/*
 * Parcelable holder for a login outcome: a success flag plus two strings. They are written and
 * read back in the same order, byte then string then string, so CREATOR can rebuild the object on
 * the receiving side.
 */
package com.belrozo.videobox.broadcast.event;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoginResultEventParam implements Parcelable {
    boolean loginSuccess;
    String urlAction;
    String screenName;

    /**
     * Mirrors writeToParcel field for field. Reordering either side without the other would put
     * screenName into urlAction and urlAction into screenName.
     */
    protected LoginResultEventParam(Parcel in) {
        loginSuccess = in.readByte() != 0;
        urlAction = in.readString();
        screenName = in.readString();
    }

    public LoginResultEventParam(boolean loginSuccess, String urlAction, String screenName) {
        this.loginSuccess = loginSuccess;
        this.urlAction = urlAction;
        this.screenName = screenName;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public String getUrlAction() {
        return urlAction;
    }

    public String getScreenName() {
        return screenName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both strings are wrapped in single quotes. A null string concatenates as null, so it prints
     * as 'null' and cannot be told apart from the literal text null.
     */
    @Override
    public String toString() {
        return "ZmPtLoginResultEventParam{" +
                "isLoginSuccess=" + loginSuccess +
                ", urlAction='" + urlAction + '\'' +
                ", screenName='" + screenName + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as 1 or 0; the reader counts any nonzero byte as success.
        dest.writeByte(loginSuccess ? (byte) 1 : (byte) 0);
        dest.writeString(urlAction);
        dest.writeString(screenName);
    }

    public static final Creator<LoginResultEventParam> CREATOR = new Creator<LoginResultEventParam>() {
        @Override
        public LoginResultEventParam createFromParcel(Parcel in) {
            return new LoginResultEventParam(in);
        }

        @Override
        public LoginResultEventParam[] newArray(int size) {
            return new LoginResultEventParam[size];
        }
    };
}
