package fields

/** A template's list field; null templates mean the field is not set. */
class TemplateListField(val templates: List<Any?>?)
