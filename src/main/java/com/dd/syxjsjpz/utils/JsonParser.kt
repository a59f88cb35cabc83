package com.dd.syxjsjpz.utils

import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/** Maps JSON objects onto a bean's own fields by name (no Gson); missing and null keys keep defaults. */
object JsonParser {

    private fun fieldsOf(cls: Class<*>): List<Field> = cls.declaredFields.filter {
        !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic
    }.onEach { it.isAccessible = true }

    // A field renamed from a Java keyword carries an "X" suffix (packageX <- "package").
    private fun keyOf(o: JSONObject, f: Field): String =
        if (!o.has(f.name) && f.name.endsWith("X")) f.name.dropLast(1) else f.name

    @Throws(JSONException::class)
    fun <T> fromJson(json: String, cls: Class<T>): T = fromJson(JSONObject(json), cls)

    @Throws(JSONException::class)
    fun <T> fromJson(o: JSONObject, cls: Class<T>): T {
        val bean = try {
            cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        } catch (e: ReflectiveOperationException) {
            throw JSONException("cannot create ${cls.name}: $e")
        }
        for (f in fieldsOf(cls)) {
            val key = keyOf(o, f)
            if (!o.has(key) || o.isNull(key)) continue
            f.set(bean, when (f.type) {
                String::class.java -> o.getString(key)
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> o.getInt(key)
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> o.getLong(key)
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> o.getDouble(key)
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> o.getDouble(key).toFloat()
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> o.getBoolean(key)
                else -> fromJson(o.getJSONObject(key), f.type)
            })
        }
        return bean
    }

    /** The bean's fields as a JSON object (nested beans as objects). */
    fun toJson(bean: Any): JSONObject {
        val o = JSONObject()
        for (f in fieldsOf(bean.javaClass)) {
            val v = f.get(bean) ?: continue
            o.put(f.name, if (v is String || v is Number || v is Boolean) v else toJson(v))
        }
        return o
    }
}
