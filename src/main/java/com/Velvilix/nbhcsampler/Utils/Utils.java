package com.Velvilix.nbhcsampler.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.Velvilix.nbhcsampler.PojoClasses.ModelTestParameter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Static helpers shared by the screens.
 */
public class Utils {

    /**
     * True when the device has an active network connection.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The test parameters as the QC posts send them, each with Status "0". A parameter that fails
     * to serialise is skipped, and the rest are still sent.
     */
    public static JSONArray testParameters(List<ModelTestParameter> parameters) {
        JSONArray array = new JSONArray();
        for (ModelTestParameter modelTestParameter : parameters) {
            try {
                JSONObject sub_menuobject = new JSONObject();
                sub_menuobject.put("TestParameterName", modelTestParameter.getTestParameter());
                sub_menuobject.put("TestParameterId", modelTestParameter.getTestParameterid());
                sub_menuobject.put("Specification", modelTestParameter.getSpecification());
                sub_menuobject.put("TestResult", modelTestParameter.getTestResult());
                sub_menuobject.put("Status", "0");
                array.put(sub_menuobject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }
}
