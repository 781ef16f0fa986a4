/*
 * Parses, resolves and serializes a template that holds one list under the "items" key. The
 * constructor builds that list from JSON and passes along the parent's items. resolve turns the
 * list into a SetItemsResult, and toJson writes it back tagged with type "set".
 */
package app.css.values

import fields.TemplateListField
import jsonutil.JsonFieldHelpers
import org.json.JSONException
import org.json.JSONObject
import parsing.ParsingEnvironment
import parsing.ResolvableTemplate
import parsing.SerializableTemplate

class SetItemsTemplate(env: ParsingEnvironment, parent: SetItemsTemplate?, topLevel: Boolean, json: JSONObject) : ResolvableTemplate, SerializableTemplate {

	val items: TemplateListField

	init {
		val logger = env.logger
		items = kotlinx.coroutines.b0_2.m2(json, "items", topLevel, parent?.items, ItemTemplate.Companion.creator(), itemsValidator, logger, env)
	}

	override fun resolve(env: ParsingEnvironment, rawData: JSONObject): SetItemsResult {
		return SetItemsResult(
			JsonFieldHelpers.resolveList(items, env, "items", rawData, itemsReader, ValueValidators.SET_ITEMS)
		)
	}

	@Throws(JSONException::class)
	override fun toJson() = JSONObject().apply {
		JsonFieldHelpers.writeList(this, "items", items)
		JsonFieldHelpers.writeField(this, "type", "set", androidx.lifecycle.k0_2.J)
	}

	/**
	 * Every instance shares these: itemsValidator is applied while parsing, and itemsReader while
	 * resolving.
	 */
	companion object {
		val itemsReader = ListValidator(14)
		val itemsValidator = ListValidator(15)
	}
}
