/*
 * Implements ResAccessor by mapping integer ids to names and then loading the matching resource
 * from generated Java classes and asset files instead of the Android resource table. init must run
 * first: it stores the context and display metrics, fills the static id-to-name map from the R$
 * classes, and loads the colour, string, array and per-density dimension classes by reflection.
 * Each getter checks one per-instance cache, keyed by Integer id for colours, dimensions, strings
 * and arrays and by String name or asset path for drawables. release recycles cached bitmaps and
 * empties that cache so later calls reload.
 */
package com.dorrafen.micropay.payplugin.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import com.blueware.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JarResLoader implements ResAccessor {

	/**
	 * Mixes Integer ids, drawable names and asset paths as keys; it stays null until init runs, so
	 * every getter needs init first.
	 */
	private HashMap<Object, Object> cache;

	private static Context context;

	/**
	 * Asset listings per density directory index, filled lazily by listDensityAssets.
	 */
	private static SparseArray<String[]> assetListCache;

	private static Class colorsClass = null;
	private static Class stringsClass = null;
	private static Class arraysClass = null;
	private static List<Class> dimenClasses = null;

	public JarResLoader() {

	}

	/**
	 * With this single entry every directory index reduces modulo 1 to 0, so each drawable search
	 * scans only "drawable".
	 */
	private static String[] densityDirs = { "drawable" };
	private static DisplayMetrics displayMetrics;

	private static String[] resourceClassNames = { "R$layout", "R$id",
			"R$drawable", "R$dimen", "R$color", "R$string", "R$array" };
	/**
	 * Static, so it is shared by every instance and filled by init.
	 */
	private static HashMap<Integer, String> idToName = new HashMap<Integer, String>();

	/**
	 * Maps screen density to a starting directory index, then scans directories as a ring until
	 * one holds an asset whose name before its first dot equals fileName, e.g. "btn_ok.9.png"
	 * matches "btn_ok". Returns the directory-qualified path, or null after a full ring with no
	 * match.
	 */
	private static String findDensityPath(String fileName) {
		float density = displayMetrics.density;
		int dirIndex = (density < 1f ? 1 : density < 1.25f ? 2
				: density < 1.75f ? 3 : density < 2.25f ? 4 : 5) % densityDirs.length;
		int idx = dirIndex;

		String res = null;
		outterloop: while (true) {
			String[] assets = listDensityAssets(idx);
			for (String str : assets) {
				// 去掉扩展名后比较
				int dotIndex = str.indexOf('.');
				String name = dotIndex == -1 ? str : str.substring(0,
						dotIndex);
				if (name.equals(fileName)) {
					res = densityDirs[idx] + "/" + str;
					break outterloop;
				}
			}// end inner for
			idx++;
			idx %= densityDirs.length;
			if (idx == dirIndex) {
				// 如果走完了轮回，马上结束
				break;
			}
		}
		return res;
	}

	private static String[] listDensityAssets(int idx) {
		if (assetListCache == null) {
			assetListCache = new SparseArray<String[]>();
		}
		idx = idx % densityDirs.length;
		String[] assets = assetListCache.get(idx);
		try {
			// An empty listing counts as a miss and is listed again on the next call; an
			// IOException leaves nothing cached and an empty array is returned.
			if (assets == null || assets.length == 0) {
				assets = context.getAssets().list(densityDirs[idx]);
				assetListCache.put(idx, assets);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (assets == null) {
			assets = new String[] {};
		}
		return assets;
	}

	/**
	 * Reads the static int field on the colours class named after the id; any failure, including
	 * an id with no name, is rethrown as a RuntimeException carrying only the message.
	 */
	@Override
	public int getColor( int id) {
		int value;
		if (cache.containsKey(id)) {
			value = (Integer) cache.get(id);
		} else {
			// 重新做缓存
			String key = idToName.get(id);
			try {
				Field field = colorsClass.getField(key);
                value = field.getInt(colorsClass);
				cache.put(id, value);
			} catch (Exception e) {
				e.printStackTrace();
                throw new RuntimeException(e.getMessage());
			}
		}
		return value;
	}

	/**
	 * Only bitmaps held directly by BitmapDrawable values are recycled; nine-patch and state-list
	 * drawables are just dropped. The cache is emptied but kept, so getters refill it afterwards.
	 */
	public final void release() {
		for (Map.Entry<Object, Object> entry : cache.entrySet()) {
			Object res = entry.getValue();
			if (res instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) res).getBitmap();
				if (bitmap != null) {
					bitmap.recycle();
					Log.i("JarResLoader", "recycle bitmap " + entry.getKey());
				}
			}
		}
		cache.clear();
		System.gc();
	}

	public void init(Context paramContext) {
		context = paramContext;
		cache = new HashMap<Object, Object>();
		displayMetrics = paramContext.getResources().getDisplayMetrics();
		try {
			// Every field value becomes an id; if two fields share a value, the class later in
			// resourceClassNames wins the name, and a field not readable as an Integer is skipped.
			for (String name : resourceClassNames) {
				Class clazz = Class.forName(ResLoader.getPackageName() + "."
						+ name);
				Field[] fields = clazz.getDeclaredFields();
				for (Field field : fields) {
					try {
						String key = field.getName();
						Integer value = (Integer) field.get(clazz);
						idToName.put(value, key);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
            // A missing R class aborts init.
            throw new RuntimeException(e.getMessage());
		}

		// 加载 colors,strings,arrays,dimens 的资源类
		try {
			colorsClass = Class.forName(ResLoader.getPackageName()+".res.sdk_colors");
			stringsClass = Class
					.forName(ResLoader.getPackageName()+".res.sdk_strings");
			arraysClass = Class
					.forName(ResLoader.getPackageName()+".res.sdk_arrays");

			// dimens 按不同密度分为多个类，依次为默认、mdpi、hdpi、xhdpi、xxhdpi
			dimenClasses = new ArrayList<Class>();
			dimenClasses
					.add(Class.forName(ResLoader.getPackageName()+".res.sdk_dimens"));
			dimenClasses.add(Class
					.forName(ResLoader.getPackageName()+".res.mdpi_sdk_dimens"));
			dimenClasses.add(Class
					.forName(ResLoader.getPackageName()+".res.hdpi_sdk_dimens"));
			dimenClasses.add(Class
					.forName(ResLoader.getPackageName()+".res.xhdpi_sdk_dimens"));
			dimenClasses.add(Class
					.forName(ResLoader.getPackageName()+".res.xxhdpi_sdk_dimens"));

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
            throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * @param id   the id
	 * @return @see Resources#getDrawable(int)
	 */
	public Drawable getDrawable( int id) {
		Drawable t;
		// Drawables are cached by name, not id; an id without a name returns null and is not
		// cached.
		String name = idToName.get(id);
		if (cache.containsKey(name)) {
			t = (Drawable) cache.get(name);
		} else {
			if (name == null) {
				t = null;
			} else {
                // Names ending in "_selectors" are built as a StateListDrawable from the selector
                // class rather than from one asset.
                if (name.endsWith("_selectors")) {
                    t = loadSelector(name);
                } else {
                    // 通过密度定位将被加载的资源
                    float density = displayMetrics.density;
                    // 从当前密度开始，尝试读取数据，如果读取失败，尝试下一个密度。
                    int dirIndex = (density < 1f ? 1 : density < 1.25f ? 2 : density < 1.75f ? 3 : density < 2.25f ? 4 : 5)
                            % densityDirs.length;
                    int idx = dirIndex;
                    String path = null;
                    String fileName = idToName.get(id);
                    outterloop:
                    while (true) {
                        String[] assets = listDensityAssets(idx);
                        for (String str : assets) {
                            // 去掉扩展名后比较
                            int dotIndex = str.indexOf('.');
                            String baseName = dotIndex == -1 ? str : str.substring(0, dotIndex);
                            if (baseName.equals(fileName)) {
                                path = densityDirs[idx] + "/" + str;
                                break outterloop;
                            }
                        }// end inner for
                        idx++;
                        idx %= densityDirs.length;
                        if (idx == dirIndex) {
                            // 如果走完了轮回，马上结束
                            path = null;
                            System.out.println("res " + fileName + ",id=" + Integer.toHexString(id) + " not found!");
                            break;
                        }
                    }
                    t = path == null ? null : loadDrawable(path);
                }
                // Null results for missing assets are cached too, so a missing asset is searched
                // for and reported once until release.
                cache.put(name, t);
            }
		}

		return t;
	}

    @SuppressWarnings("unchecked")
    private Drawable loadSelector(String name) {
		Drawable drawable;
		try {
			Class selectorClass = Class
					.forName(ResLoader.getPackageName()+".res.sdk_selectors");
			Field field = null;
			for (Field f : selectorClass.getDeclaredFields()) {
				field = f;
				if (field.getName().startsWith(name)) {
					break;
				}
			}
			if (field != null && field.getName().startsWith(name)) {
                ResLoader.Selector selector = (ResLoader.Selector) field
						.get(selectorClass);
				StateListDrawable stateListDrawable = new StateListDrawable();
				for (int i = 0; i < selector.draws.length; i++) {
					String draw = selector.draws[i];
					draw = findDensityPath(draw);
					Drawable d = loadDrawable(draw);
					stateListDrawable.addState(selector.states.get(i), d);
				}
				drawable = stateListDrawable;
			} else {
				throw new IllegalStateException("no field found: " + name);
			}
		} catch (Exception e) {
			e.printStackTrace();
            throw new RuntimeException("can't found selector " + name);
		}
		return drawable;
	}

	/**
	 * Caching by asset path means a file reached both directly and through a selector is decoded
	 * once.
	 */
	private Drawable loadDrawable(String path) {
		try {
			Drawable drawable;
			if (cache.containsKey(path)) {
				drawable = (Drawable) cache.get(path);
			} else {
				InputStream is = context.getAssets().open(path);
				drawable = null;
				boolean releaseInputStream = false;
				// A ".9.png" file becomes a NinePatchDrawable only when its decoded bitmap carries
				// a valid nine-patch chunk, with padding taken from NinePatchChunk.parse; the flag
				// then skips the generic path below.
				if (path.endsWith(".9.png")) {
					Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(is);
					byte[] chunk = bitmap.getNinePatchChunk();
					if (NinePatch.isNinePatchChunk(chunk)) {
						drawable = new NinePatchDrawable(
								context.getResources(), bitmap, chunk,
								NinePatchChunk.parse(chunk).padding, path);
						releaseInputStream = true;
					}
				}
				if (!releaseInputStream) {

					TypedValue value = new TypedValue();
					drawable = Drawable.createFromResourceStream(
							context.getResources(), value, is, path);
					if (drawable == null) {
						drawable = Drawable.createFromResourceStream(
								context.getResources(), value, is, path);
						if (drawable == null) {
							BitmapFactory.Options opt = new BitmapFactory.Options();
							opt.inDensity = displayMetrics.densityDpi;

							Bitmap bitmap = BitmapFactoryInstrumentation
									.decodeFile(path, opt);
							if (bitmap != null) {
								drawable = new BitmapDrawable(
										context.getResources(), bitmap);
							}
						}
					}
				}
				// The result, possibly null, is cached under the path after the stream is closed.
				is.close();
				cache.put(path, drawable);
			}
			return drawable;
		} catch (Exception e) {
			e.printStackTrace();
            throw new RuntimeException(e.getMessage());
		}

	}

	/**
     * @param id   the id
	 * @return 像素值
	 * @see Resources#getDimension(int)
	 */
	public int getDim(int id) {
		int ret ;
		if (!cache.containsKey(id)) {
			// 从当前密度对应的 dimens 开始查找，找不到时依次尝试其他密度的 dimens
			float density = displayMetrics.density;
			// Density 2.0 gives index 3, so classes are tried in the order 3, 4, 0, 1, 2 before
			// the method throws.
			int dirIndex = density < 1f ? 0 : density < 1.25f ? 1
					: density < 1.75f ? 2 : density < 2.25f ? 3 : 4;
			int offset = 0;
			int idx = offset + dirIndex;
			idx = idx % dimenClasses.size();
			int value = -1;
			String name = idToName.get(id);
			while (true) {
				try {
					Class clazz = dimenClasses.get(idx);
					Field field = clazz.getField(name);
					String str = (String) field.get(clazz);
					String unit;
					String v;
					if (str.endsWith("dip")) {
						unit = str.substring(str.length() - 3);
						v = str.substring(0, str.length() - 3);
					} else {
						unit = str.substring(str.length() - 2);
						v = str.substring(0, str.length() - 2);
					}
					double dimValue = Double.parseDouble(v);
					if (unit.equals("sp")) {
						value = (int) ((dimValue ) + 0.5f);
					} else if (unit.equals("dp") || unit.equals("dip")) {
						value = (int) ((dimValue * displayMetrics.density) + 0.5);
					} else {
						throw new RuntimeException("Can't supported dim unit "
								+ unit);
					}
					break;
				} catch (Exception e) {
				}
				// A missing field, an unparsable number or an unsupported unit are all caught
				// above and move the search on to the next class.
				idx++;
				idx = idx % dimenClasses.size();
				// 如果到了起点，也没有找到dimen的值，抛出错误
				if (idx == (offset + dirIndex) % dimenClasses.size()) {
					throw new RuntimeException("Can't load dim resource :" + id);
				}
			}
			cache.put(id, value);
			ret = value;
		} else {
			ret = (Integer) cache.get(id);
		}
		return ret;
	}

	/**
     * @param id   the id
	 * @return 布局类 createView 创建的对象
	 */
	public Object getLayout( int id) {
		String name = idToName.get(id);
		if (name == null) {
			throw new RuntimeException("not found layout " + name);
		}

		try {
			Class clazz;
			if (cache.containsKey(id)) {
				clazz = (Class) cache.get(id);
			} else {
				clazz = Class.forName(ResLoader.getPackageName()+".res." + name);
			}
			Object obj = clazz.newInstance();
			Method m = clazz.getMethod("createView", new Class[] { Context.class });
			return m.invoke(obj, context);
		} catch (Exception e) {
			e.printStackTrace();
            throw new RuntimeException("Can't load layout resource :" + id);
		}

	}

	/**
     * @param id   the id
	 * @return @see Resources#getString(int)
	 */
	public String getString( int id) {
		String value;
		if (cache.containsKey(id)) {
			value = (String) cache.get(id);
		} else {
			String key = idToName.get(id);
			try {
				Field field = stringsClass.getField(key);
                value =(String) field.get(stringsClass);
				cache.put(id, value);
			} catch (Exception e) {
				e.printStackTrace();
                throw new RuntimeException("Can't load string resource :" + id);
			}
		}
		return value;
	}

	/**
     * @param id   the id
	 * @return @see Resources#getStringArray(int)
	 */
	public String[] getStringArray( int id) {
		String[] value;
		if (cache.containsKey(id)) {
			value = (String[]) cache.get(id);
		} else {
			// 重新做缓存
			String key = idToName.get(id);
			try {
				Field field = arraysClass.getField(key);
                value =(String[]) field.get(arraysClass);
				cache.put(id, value);
			} catch (Exception e) {
				e.printStackTrace();
                throw new RuntimeException("Can't load string resource :" + id);
			}
		}
		return value;
	}
}
