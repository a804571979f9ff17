/*
 * Static entry point for resource loading: init installs a JarResLoader as the shared handler and
 * keeps the context, and each id-based getter delegates to that handler, so all of them throw a
 * NullPointerException before init. It also keeps a name-keyed bitmap registry that clearUp
 * recycles along with the loader's own cache. Selector describes a state-list drawable as parallel
 * lists of asset names and state sets.
 */
package com.dorrafen.micropay.payplugin.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ResLoader {

    /**
     * Public and replaceable; clearUp releases it only when it is a JarResLoader.
     */
    public static ResAccessor handler = null;
    private static HashMap<String,Bitmap> picCache;


    public static String getPackageName(){
    	return "com.dorrafen.micropay.sdk";
    }
    public static void clearUp(){
        if(handler instanceof JarResLoader){
            JarResLoader jarResLoader = (JarResLoader) handler;
            jarResLoader.release();
        }
        cleanUpManagedPic();
    }

    public static void cleanUpManagedPic(){
        if(picCache!=null){
            for (Iterator it = picCache.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                Object value = entry.getValue();
                if(value instanceof Bitmap){
                    Bitmap bitmap = (Bitmap) value;
                    if(bitmap!=null){
                        bitmap.recycle();
                        Log.i("ResLoader","recycle bitmap "+entry.getKey());
                    }
                }
            }
            picCache.clear();
            System.gc();
        }
    }

    /**
     * 为资源最终回收管理一张图片
     * @param resKey  图片在资源中的唯一标识
     * @param bmp  图片bitmap
     */
    public static void managePic(String resKey,Bitmap bmp){
        if(picCache==null){
            picCache = new HashMap<String, Bitmap>();
        }
        picCache.put(resKey,bmp);
    }

    public static int getColor( int id) {
        return handler.getColor(id );
    }

    /**
     * Converts a raw value without any lookup: sp is only rounded, e.g. 10.4 gives 10, and dp is
     * scaled by the density, e.g. 10 at density 3 gives 30. Unlike the loader's parser, "dip" is
     * rejected here, and mContext must already be set by init.
     */
    public static int getDim( double value,String unit){
        int r;
        if("sp".equals(unit)) {
            r =(int) ( value + 0.5f);
        }else if("dp".equals(unit)){
            r = (int)(mContext.getResources().getDisplayMetrics().density * value + 0.5);
        }else{
            throw new IllegalArgumentException("unit "+unit+" are not supported!");
        }
        return r;
    }

    public static int getDim( int id) {
        return handler.getDim( id );
    }

    public static Drawable getDrawable( int id) {
        return handler.getDrawable( id );
    }

    public static Object getLayout( int id) {
        return handler.getLayout( id );
    }

    public static String getString( int id) {
        return handler.getString( id );
    }

    public static String[] getStringArray( int id) {
        return handler.getStringArray( id );
    }

    public static void init( Context context) {
        handler = new JarResLoader();
        handler.init( context );
        mContext = context;
    }

    private static final boolean EXPORT_JAR = true;
    private static Context mContext;

    public static class Selector {
        public String[] draws;
        public List<int[]> states;

        /**
         * draws[i] is shown for the i-th state set; the state arrays are kept in the order given.
         */
        public Selector(String[] draws, int[]... states) {
            this.draws = draws;
            this.states = new ArrayList<int[]>();
            for (int i = 0; i < states.length; i++) {
                this.states.add(states[i]);
            }
        }
    }
}
