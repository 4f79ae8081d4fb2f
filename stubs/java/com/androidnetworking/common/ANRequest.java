/*
 * Builds one OkHttp request in build() and sends it on a single shared client when getAsJSONObject
 * or getAsJSONArray is called, with results posted back through a main-thread Handler.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for Fast Android Networking's request and its get/post/upload builders: the call runs
 * on OkHttp's background threads and the listener is called back on the main thread. A non-2xx
 * response, a body that is not the JSON asked for, or a failed connection goes to onError.
 */
public class ANRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;
    private UploadProgressListener progressListener;

    private ANRequest(Request request) {
        this.request = request;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        execute(listener, null);
    }

    public void getAsJSONArray(final JSONArrayRequestListener listener) {
        execute(null, listener);
    }

    private void execute(final JSONObjectRequestListener objectListener, final JSONArrayRequestListener arrayListener) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, new ANError(0, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                // Progress is reported only once here, after the response has arrived, with the
                // full body length as both values, whereas Fast Android Networking reports it
                // repeatedly while the body is being written.
                if (progressListener != null && request.body() != null) {
                    final long length = request.body().contentLength();
                    main.post(() -> progressListener.onProgress(length, length));
                }
                if (!response.isSuccessful()) {
                    deliver(null, new ANError(response.code(), body, null));
                    return;
                }
                try {
                    deliver(objectListener != null ? new JSONObject(body) : new JSONArray(body), null);
                } catch (JSONException e) {
                    deliver(null, new ANError(response.code(), body, e));
                }
            }

            private void deliver(final Object result, final ANError error) {
                main.post(() -> {
                    if (error != null && objectListener != null) objectListener.onError(error);
                    else if (error != null) arrayListener.onError(error);
                    else if (objectListener != null) objectListener.onResponse((JSONObject) result);
                    else arrayListener.onResponse((JSONArray) result);
                });
            }
        });
    }

    /** Builder for GET, POST (JSON body or empty) and multipart upload requests. */
    public static class Builder {

        private final Request.Builder request;
        private final String method;
        private final MultipartBody.Builder multipart;
        private RequestBody body;

        public Builder(String url, String method, boolean multipart) {
            this.request = new Request.Builder().url(url);
            this.method = method;
            this.multipart = multipart ? new MultipartBody.Builder().setType(MultipartBody.FORM) : null;
        }

        /** A null value (e.g. no device id) sends no header. */
        public Builder addHeaders(String name, String value) {
            if (value != null) request.addHeader(name, value);
            return this;
        }

        public Builder addJSONObjectBody(JSONObject json) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            return this;
        }

        public Builder addMultipartParameter(String key, String value) {
            multipart.addFormDataPart(key, value);
            return this;
        }

        public Builder addMultipartFile(String key, File file) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            multipart.addFormDataPart(key, file.getName(), RequestBody.create(type == null ? null : MediaType.parse(type), file));
            return this;
        }

        public Builder setTag(Object tag) {
            request.tag(tag);
            return this;
        }

        /**
         * The priority is ignored here, unlike Fast Android Networking, which uses it to order
         * queued requests.
         */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            if (multipart != null) body = multipart.build();
            if (body == null && method.equals("POST")) body = RequestBody.create(null, new byte[0]);
            return new ANRequest(request.method(method, body).build());
        }
    }
}
