package parsing

import org.json.JSONObject

/** A template that yields its value for the given data. */
interface ResolvableTemplate {
    /**
     * Returns a non-null value; JsonFieldHelpers casts list templates to this type.
     */
    fun resolve(env: ParsingEnvironment, rawData: JSONObject): Any
}
