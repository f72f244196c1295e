package com.tordara.library;

import android.content.Context;

/**
 * Finds the drawable that a Picture value of the catalogue names.
 */
public class ImageDrawer {
	private Context context;

	public ImageDrawer(Context context) {
		this.context = context;
	}

	/**
	 * Returns 0 when no drawable has that name.
	 */
	public int getId(String name) {
		// Resolves by name at run time, so a Picture value must match a drawable's file name
		// exactly.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
