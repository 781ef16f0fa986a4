package jsonutil

import app.css.values.ListValidator
import fields.TemplateListField
import org.json.JSONArray
import org.json.JSONObject
import parsing.ParsingEnvironment
import parsing.ResolvableTemplate
import parsing.SerializableTemplate

object JsonFieldHelpers {
    /**
     * Resolves the field's templates against [data], or reads [key] from [data] when the field is
     * not set; a missing or invalid list throws.
     */
    fun resolveList(
        field: TemplateListField, env: ParsingEnvironment, key: String, data: JSONObject,
        reader: ListValidator, validator: ListValidator,
    ): List<Any?> {
        // Templates, when set, take precedence and the key is not read; a null from the reader
        // means the value is missing.
        val list = field.templates?.map { (it as ResolvableTemplate).resolve(env, data) }
            ?: reader.read(key, data, env)
            ?: throw IllegalStateException("Value for key '$key' is missing")
        // Validation applies to both sources, so an empty list can still fail here.
        if (!validator.isValid(list)) throw IllegalStateException("Value for key '$key' is not valid: $list")
        return list
    }

    /** Puts [key] = the field's templates as JSON when the field is set. */
    fun writeList(json: JSONObject, key: String, field: TemplateListField) {
        val templates = field.templates ?: return
        // Each template must be a SerializableTemplate, or ClassCastException is thrown.
        json.put(key, JSONArray(templates.map { (it as SerializableTemplate).toJson() }))
    }

    fun writeField(json: JSONObject, key: String, value: Any?, converter: (Any?) -> Any?) {
        // With org.json, putting a null value removes the key.
        json.put(key, converter(value))
    }
}
