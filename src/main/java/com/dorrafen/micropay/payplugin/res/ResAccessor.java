/*
 * Contract for id-based resource lookup; JarResLoader, the implementation ResLoader installs,
 * needs init before any getter.
 */
package com.dorrafen.micropay.payplugin.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ResAccessor {

	public abstract void init( Context context);

	public abstract Drawable getDrawable( int id);

	public abstract int getDim( int id);

	public abstract int getColor( int id);

	public abstract Object getLayout( int id);

	public abstract String getString( int id);

	public abstract String[] getStringArray( int id);
}
