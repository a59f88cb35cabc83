package com.dd.syxjsjpz.utils

import org.json.JSONObject
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/** Maps JSON objects onto a bean's own fields by name (no Gson); missing and null keys keep defaults. */
object JsonParser {

    /**
     * Only the class's own fields are used, never inherited ones; static fields such as companion
     * constants are skipped.
     */
    private fun fieldsOf(cls: Class<*>): List<Field> =
        cls.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.onEach { it.isAccessible = true }

    // A field renamed from a Java keyword carries an "X" suffix (packageX <- "package").
    private fun keyOf(o: JSONObject, f: Field): String =
        if (!o.has(f.name) && f.name.endsWith("X")) f.name.dropLast(1) else f.name

    fun <T> fromJson(json: String, cls: Class<T>): T = fromJson(JSONObject(json), cls)

    fun <T> fromJson(o: JSONObject, cls: Class<T>): T {
        // Needs a no-argument constructor; a Kotlin class has one only when every constructor
        // parameter has a default.
        val bean = cls.getDeclaredConstructor().newInstance()
        for (f in fieldsOf(cls)) {
            val key = keyOf(o, f)
            // isNull is true for a missing key and for JSON null, so both keep the field's
            // default.
            if (o.isNull(key)) continue
            f.set(bean, when (f.type) {
                String::class.java -> o.getString(key)
                Double::class.javaPrimitiveType -> o.getDouble(key)
                Boolean::class.javaPrimitiveType -> o.getBoolean(key)
                else -> o.getInt(key) // int and Integer
            })
        }
        return bean
    }

    /** The bean's fields (strings, numbers, booleans) as a JSON object. */
    fun toJson(bean: Any): JSONObject {
        val o = JSONObject()
        // JSONObject.put with null removes the key, so null fields are left out of the output.
        for (f in fieldsOf(bean.javaClass)) o.put(f.name, f.get(bean))
        return o
    }
}
