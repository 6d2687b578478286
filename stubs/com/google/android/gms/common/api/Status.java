// Stand-in for Play services' Status: a status code and its message.
package com.google.android.gms.common.api;

public final class Status {

    public final int r;

    public final String s;

    public Status(int code, String message) {
        this.r = code;
        this.s = message;
    }
}
