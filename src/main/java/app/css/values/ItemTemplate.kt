package app.css.values

import org.json.JSONObject
import parsing.ParsingEnvironment
import parsing.ResolvableTemplate
import parsing.SerializableTemplate

/**
 * Template of one item of a set: it keeps the item's JSON object as given.
 */
class ItemTemplate(val json: JSONObject) : ResolvableTemplate, SerializableTemplate {
    /**
     * env and rawData are ignored, and the stored object itself is returned.
     */
    override fun resolve(env: ParsingEnvironment, rawData: JSONObject): JSONObject = json

    override fun toJson(): JSONObject = json

    companion object {
        fun creator(): (ParsingEnvironment, JSONObject) -> ItemTemplate = { _, json -> ItemTemplate(json) }
    }
}
