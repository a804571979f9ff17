/*
 * Holds one cache path, a dot-prefixed folder under the external storage root.
 */
package com.calvatro.util;

import android.os.Environment;

public class ConfigManager
{
    //文件目录
    public static final String CACHE_DIR = Environment.getExternalStorageDirectory()
        .getAbsolutePath() + "/.temp_tmp";

}
