package com.cydevan.darkfire.android;

public final class R {

    private R() {
    }
}
