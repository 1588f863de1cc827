/*
 * Turns request objects into flat string parameter maps. Helper.transform reflects over the
 * concrete class's declared fields and keeps only those marked with ApiParam. It renames each
 * field by the annotation's name and applies the annotation's null rules.
 */
package chat.rocket.android.directory.http;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public interface IRequestDto {

    Map<String, String> toRequestParams();


    class Helper {
        public static Map<String, String> transform(IRequestDto dto) {
            Map<String, String> map = new HashMap<>();
            // A null dto gives an empty map.
            if (dto == null) {
                return map;
            }

            Class<? extends IRequestDto> classShow = dto.getClass();
            Type subClassType = classShow.getGenericSuperclass();
            // A superclass other than Object only prints a warning. getDeclaredFields never
            // returns inherited fields, so superclass values are not sent.
            if (subClassType == null || !("class java.lang.Object").equals(subClassType.toString())) {
                new IllegalStateException("not support for class is't extends from Object").printStackTrace();
            }

            for (Field f : classShow.getDeclaredFields()) {

                String key = f.getName();
                ApiParam param = f.getAnnotation(ApiParam.class);
                if (null == param) {
                    L.i("retrofit", "missing ApiParam for " + key + ", ignore it");
                    continue;
                }
                boolean isNecessary = ParamState.Necessary.equals(param.state());
                String apiParamName = param.name();
                if (!TextUtils.isEmpty(apiParamName)) {
                    key = apiParamName;
                }
                // The current accessibility is saved so that it can be reset after reading.
                boolean accessible = f.isAccessible();
                f.setAccessible(true);
                Object value = null;
                try {
                    // If reading throws, value stays null and the null rules below decide the
                    // outcome.
                    value = f.get(dto);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                if (value != null) {
                    map.put(key, value.toString());
                    f.setAccessible(accessible);
                } else if (isNecessary) {
                    String defaultValue = param.config().whenNull();
                    if (defaultValue != null && !defaultValue.isEmpty() && !"null".equals(defaultValue)) {
                        map.put(key, defaultValue);
                    } else {
                        throw new IllegalStateException(key + " is necessary but is null. missing default value?");
                    }
                }
            }
            return map;

        }
    }
}
