package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

/**
 * Stand-in for Fast Android Networking's entry point: starts GET, POST (JSON or empty body) and
 * multipart upload requests, which run through OkHttp.
 */
public class AndroidNetworking {

    /** Nothing to set up: the requests share one OkHttp client. */
    public static void initialize(Context context) {
    }

    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder(url, "GET", false);
    }

    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder(url, "POST", false);
    }

    public static ANRequest.Builder upload(String url) {
        return new ANRequest.Builder(url, "POST", true);
    }
}
