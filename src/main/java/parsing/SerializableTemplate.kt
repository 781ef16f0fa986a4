/*
 * Something that can write itself out as one JSON object.
 */
package parsing

import org.json.JSONObject

interface SerializableTemplate {
    fun toJson(): JSONObject
}
