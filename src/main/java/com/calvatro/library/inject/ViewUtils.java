/*
 * Fills each field annotated with @ViewInject by looking up its id under a root view. It walks the
 * target's class and every superclass below Object, so inherited fields are filled too.
 */
package com.calvatro.library.inject;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * 按@ViewInject注解给控件字段赋值
 */
public class ViewUtils {

	public static void inject(Activity activity) {
		// The decor view holds the content only after setContentView, so this overload has to run
		// after it.
		inject(activity, activity.getWindow().getDecorView());
	}

	public static void inject(Object target, View root) {
		for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject viewInject = field.getAnnotation(ViewInject.class);
				if (viewInject == null) {
					continue;
				}
				try {
					field.setAccessible(true);
					// findViewById gives null for an id not under root, and the field is then left
					// null.
					field.set(target, root.findViewById(viewInject.value()));
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
