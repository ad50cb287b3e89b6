/*
 * Keeps one image path string in the app's private "FIU" shared preferences. setCurrentImageUri
 * writes it under the ImagePath key, and getCurrentImageUri reads it back from that key.
 */
package com.Zennenex;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePref {

	public static final String MyPREFERENCES = "FIU";

	public static final String ImagePath = "ImagePath";

	Context context;

	public SharePref(Context cntxt) {
		context = cntxt;
	}

	public SharedPreferences getPrefer() {
		return context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
	}

	public SharedPreferences.Editor getEditor(SharedPreferences prefer) {
		return prefer.edit();
	}

	public void setCurrentImageUri(String imagePath) {
		SharedPreferences prefer = this.getPrefer();

		SharedPreferences.Editor edit = this.getEditor(prefer);
		edit.putString(ImagePath, imagePath);
		// commit writes the change before returning, and its success flag is ignored.
		edit.commit();
	}

	public String getCurrentImageUri() {
		// Returns null when no path has been stored yet.
		return this.getPrefer().getString(ImagePath, null);

	}
}
