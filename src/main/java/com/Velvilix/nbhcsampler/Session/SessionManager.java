/*
 * Keeps the signed-in user's profile, a login flag and a last latitude/longitude pair in one
 * private SharedPreferences file named "Pref", and reads them back. The preferences handle and its
 * editor are static, so every instance shares one store, and each new instance reassigns both. A
 * usual sequence is createLoginSession after sign-in, then getUserDetails or isLoggedIn during the
 * session, then logoutUser to wipe the file.
 */
package com.Velvilix.nbhcsampler.Session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {
    /**
     * Static and shared by all instances. Every method dereferences it, so at least one
     * constructor call must have succeeded first.
     */
    static SharedPreferences pref;
    Context _context;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "Pref";
    private static final String IS_LOGIN = "IsLoggedIn";
    public static final String KEY_APPAUTH = "appauth";
    public static final String KEY_USERAUTH = "userauth";
    public static final String KEY_NAME = "name";
    public static final String KEY_LDAPID = "ldapid";
    public static final String KEY_DESIGNATION = "designation";
    public static final String KEY_DEPARTMENT = "department";
    public static final String KEY_LOGIN = "login";
    public static final String KEY_ROLE="role";
    public static final String KEY_IMEI="imei";

    static SharedPreferences.Editor editor;

    // Constructor
    public SessionManager(Context context) {
        // Any exception is printed and swallowed. In that case pref and editor keep the values an
        // earlier instance set, or stay null if no instance has set them.
        try {
            this._context = context;
            pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
            editor = pref.edit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void createLoginSession(String userauth, String name, String ldapid, String designation,
                                   String dept, String login,  String role, String imei) {


        // Writes are staged on the shared editor and saved only by the commit below. The app key
        // stored here is a fixed literal, not an argument.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_APPAUTH, "YOUR_APP_AUTH_KEY");
        editor.putString(KEY_USERAUTH, userauth);
        editor.putString(KEY_NAME, name);
        editor.putString(KEY_LDAPID, ldapid);
        editor.putString(KEY_DESIGNATION, designation);
        editor.putString(KEY_DEPARTMENT, dept);
        editor.putString(KEY_LOGIN,  login);
        editor.putString(KEY_ROLE, role);
        editor.putString(KEY_IMEI, imei);



        // commit changes
        editor.commit();
    }

    public void setLatitude(String latitude){
        editor.putString("latitude",latitude);
        editor.commit();
    }

    public String getLatitude(){
        // Returns an empty string when no latitude was saved or after logoutUser.
        return pref.getString("latitude","");
    }

    public void setLongitude(String longitude){
        editor.putString("longitude",longitude);
        editor.commit();
    }

    public String getLongitude(){
        return pref.getString("longitude","");
    }

    // Get stored session data
    public HashMap<String, String> getUserDetails() {

        // Builds a fresh map on every call, holding nine keys. A key never written maps to null,
        // and latitude and longitude are left out.
        HashMap<String, String> user = new HashMap<String, String>();

        user.put(KEY_APPAUTH, pref.getString(KEY_APPAUTH, null));
        user.put(KEY_USERAUTH, pref.getString(KEY_USERAUTH, null));
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        user.put(KEY_LDAPID, pref.getString(KEY_LDAPID, null));
        user.put(KEY_DESIGNATION, pref.getString(KEY_DESIGNATION, null));
        user.put(KEY_DEPARTMENT, pref.getString(KEY_DEPARTMENT, null));
        user.put(KEY_LOGIN, pref.getString(KEY_LOGIN, null));
        user.put(KEY_ROLE, pref.getString(KEY_ROLE, null));
        user.put(KEY_IMEI,pref.getString(KEY_IMEI, null));
        // return user
        return user;
    }

    /**
     * Clear session details
     * */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // clear removes every key in the file, including latitude and longitude. Afterwards
        // isLoggedIn falls back to false and getUserDetails returns nulls.
        editor.commit();
    }



    // Check for login
    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }


}
