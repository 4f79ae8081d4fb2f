package com.Velvilix.nbhcsampler.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.Velvilix.nbhcsampler.PojoClasses.ModelCorporateQCStackList;
import com.Velvilix.nbhcsampler.PojoClasses.ModelQcDetails;
import com.Velvilix.nbhcsampler.PojoClasses.ModelTestParameter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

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

    /**
     * Keeps in the QC's stack numbers only those still in the given stack list, for example after a
     * chamber was unticked. A QC with no stack numbers is left as it is.
     */
    public static void keepListedStacks(ModelQcDetails qc, List<ModelCorporateQCStackList> stacks) {
        if (qc.getStackNo() != null) {
            Set<String> keptStacks = new HashSet<String>();
            for (ModelCorporateQCStackList stack : stacks) {
                for (String name : qc.getStackNo().split(",")) {
                    if (name.equalsIgnoreCase(stack.getsCompartmentName())) {
                        keptStacks.add(name);
                    }
                }
            }
            qc.setStackNo(String.join(",", keptStacks));
        }
    }
}
