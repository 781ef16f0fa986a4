package app.css.values

import org.json.JSONObject
import parsing.ParsingEnvironment

/**
 * Reader (14) or validator (15) of a set's items list.
 */
class ListValidator(val id: Int) {
    /** A set needs at least one item. */
    fun isValid(list: List<Any?>): Boolean = list.isNotEmpty()

    /** Reads each object of json[key] as an item, or null when the key is absent. */
    fun read(key: String, json: JSONObject, env: ParsingEnvironment): List<Any?>? {
        // The result is also null when the key holds something other than an array.
        val array = json.optJSONArray(key) ?: return null
        val creator = ItemTemplate.creator()
        // Each element must be a JSON object, or getJSONObject throws. Each item resolves to its
        // own object.
        return (0 until array.length()).map { creator(env, array.getJSONObject(it)).resolve(env, array.getJSONObject(it)) }
    }
}
