/*
 * Wraps one private SharedPreferences file, "InaAgroAppsPref", holding login state, user names, a
 * token and assorted app flags. The constructor opens the file and creates a single Editor that
 * every write method reuses. Each setter puts one value and calls commit(), so the write is
 * synchronous and visible to the getters at once. Getters read straight from the file, each with
 * its own default when the key is missing. logoutUser empties the whole file, not just the login
 * keys.
 */
package com.lanmetra.kupluk.xrb21.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {
    SharedPreferences pref;

    SharedPreferences.Editor editor;

    Context _context;

    int PRIVATE_MODE = Context.MODE_PRIVATE;

    private boolean isNotifEvent;
    private boolean isNotifBaru;

    // Sharedpref file name
    private static final String PREF_NAME = "InaAgroAppsPref";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "isLoggedIn";

    // User name (make variable public to access from outside)
    public static final String KEY_NAME = "nama";

    // Token (make variable public to access from outside)
    public static final String KEY_TOKEN = "token";

    public static final String USERNAME = "username";

    public static final String FIRST_NAME = "firstName";

    public static final String LAST_NAME = "lastName";

    private static final String JENIS = "jenis";
    private static final String STEP = "step";
    private static final String INTRO = "intro Applikasi";

    private static final String BARCODE = "kodeBarcode";
    private static final String IS_BARCODE = "isBodeBarcode";

    private static final String DOCUMENT = "kodeDocument";
    private static final String IS_DOCUMENT = "isDocument";

    private static final String IS_SEND = "isSend";

    private static final String IS_DONE = "isDone";

    private static final String IDUSER = "idUser";

    private static final String IMG_PATH = "imgPath";

    // Constructor
    public SessionManager(Context context) {
        this._context = context;
        // The one Editor lives as long as this object, and any put that was never committed would
        // be written by the next commit from any method.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Create login session
     * */
    public void createLoginSession(String username, String firstName, String lastName){
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);

        // Storing name in pref
        editor.putString(USERNAME, username);

        // Storing first and last name in pref
        editor.putString(FIRST_NAME, firstName);

        editor.putString(LAST_NAME, lastName);

        // commit changes
        editor.commit();
    }

    /**
     * The token-only overload sets the login flag and token but leaves any stored username, first
     * and last name untouched.
     */
    public void createLoginSession(String token){
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);

        editor.putString(KEY_TOKEN, token);

        // commit changes
        editor.commit();
    }

    public String getToken(){
        // Returns null when no token has been stored, unlike getFirstName and getLastName, which
        // fall back to an empty string.
        return pref.getString(KEY_TOKEN, null);
    }

    public String getUsername(){
        return pref.getString(USERNAME, null);
    }

    public String getIdUser() {
        return pref.getString(IDUSER, "");
    }

    public String getFirstName(){
        return pref.getString(FIRST_NAME, "");
    }

    public String getLastName(){
        return pref.getString(LAST_NAME, "");
    }

    /**
     * Checks the user login status; currently takes no action
     * */
    public void checkLogin() {
        // Check login status
        if (!this.isLoggedIn()) {

        }

    }

    /**
     * Get stored session data
     * */
    public HashMap<String, String> getUserDetails() {
        // The map key is KEY_NAME ("nama"), but the value comes from the USERNAME key. Either
        // value is null if it was never stored.
        HashMap<String, String> user = new HashMap<String, String>();
        // user name
        user.put(KEY_NAME, pref.getString(USERNAME, null));

        // user token
        user.put(KEY_TOKEN, pref.getString(KEY_TOKEN, null));

        // return user
        return user;
    }

    /**
     * Clear session details
     * */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // Because clear() covers the whole file, after logout getStep returns 1, getIntro returns
        // false and the barcode, document and image path read back as empty.
        editor.commit();

    }

    /**
     * Quick check for login *
     **/
    // Get Login State
    public boolean isLoggedIn() {

        // With no stored flag this returns false, so a fresh install counts as logged out.
        return pref.getBoolean(IS_LOGIN, false);

    }

    public int getJenis(){
        return pref.getInt(JENIS, 0);
    }

    public void setJenis(int jenis){
        editor.putInt(JENIS, jenis);
        editor.commit();
    }

    public int getStep(){
        // Defaults to 1, not 0, so an unset step reads as the first step.
        return pref.getInt(STEP, 1);
    }

    public void setStep(int step){
        editor.putInt(STEP, step);
        editor.commit();
    }

    public Boolean getIntro(){
        return pref.getBoolean(INTRO, false);
    }

    public void setIntro(boolean isIntro){
        editor.putBoolean(INTRO, isIntro);
        editor.commit();
    }

    public String getBarcode(){
        return pref.getString(BARCODE, "");
    }

    public void setBarcode(String barcode){
        editor.putString(BARCODE, barcode);
        editor.commit();
    }

    public Boolean getIsBarcode(){
        return pref.getBoolean(IS_BARCODE, false);
    }

    public void setIsBarcode(boolean isBarcode){
        editor.putBoolean(IS_BARCODE, isBarcode);
        editor.commit();
    }

    public String getDocument(){
        return pref.getString(DOCUMENT, "");
    }

    public void setDocument(String document){
        editor.putString(DOCUMENT, document);
        editor.commit();
    }

    public Boolean getIsDocument(){
        return pref.getBoolean(IS_DOCUMENT, false);
    }

    /**
     * Whatever the parameter name, the value is written under IS_DOCUMENT and read back by
     * getIsDocument.
     */
    public void setIsDocument(boolean isSend){
        editor.putBoolean(IS_DOCUMENT, isSend);
        editor.commit();
    }

    public Boolean getIsSend(){
        return pref.getBoolean(IS_SEND, false);
    }

    public void setIsSend(boolean isSend){
        editor.putBoolean(IS_SEND, isSend);
        editor.commit();
    }

    public Boolean getIsDone(){
        return pref.getBoolean(IS_DONE, false);
    }

    public void setIsDone(boolean isDone){
        editor.putBoolean(IS_DONE, isDone);
        editor.commit();
    }

    public String getImagePath(){
        return pref.getString(IMG_PATH, "");
    }

    public void setImagePath(String imgPath){
        editor.putString(IMG_PATH, imgPath);
        editor.commit();
    }

    /**
     * Writes the same USERNAME key that createLoginSession and getUserDetails use, but does not
     * set the login flag.
     */
    public void setUsername(String userName){
        editor.putString(USERNAME, userName);
        editor.commit();
    }
}
