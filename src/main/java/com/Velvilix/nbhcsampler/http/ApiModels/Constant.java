package com.Velvilix.nbhcsampler.http.ApiModels;

/**
 * Addresses of the back end and the names of the headers that carry the user's identity. The
 * server comes from the system property "sampler.server", which defaults to this machine.
 */
public class Constant {

    public static final String server = System.getProperty("sampler.server", "http://localhost:8080/");

    // Retrofit base of the sampler services, also used for CheckVersion.
    public static final String url = server + "api/";

    // Base of the attendance and corporate QC services.
    public static final String ceprourl = server + "cepro/";

    // Full address of the QC photo upload.
    public static final String imageurl = ceprourl + "UploadQCImage";

    public static final String header1 = "ldapid";
    public static final String header2 = "token";
    public static final String header3 = "imei";

    // App token sent in header2 where no user token is at hand.
    public static final String Auth = "sampler-app-token";
}
