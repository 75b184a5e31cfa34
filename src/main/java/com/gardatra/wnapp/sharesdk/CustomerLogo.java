/*
 * Holds a label, bitmap logo and click listener as public mutable fields.
 */
package com.gardatra.wnapp.sharesdk;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
	public String label;
	public View.OnClickListener listener;
	public Bitmap logo;
}
