// Stand-in for the shrunk helper that writes a template list field into JSON.
package kotlin.jvm.internal;

import fields.TemplateListField;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import parsing.SerializableTemplate;

public final class k_2 {
    private k_2() {
    }

    /** Puts key = the field's templates as JSON when the field is set. */
    public static void g3(JSONObject json, String key, TemplateListField field) throws JSONException {
        if (field.getTemplates() == null) {
            return;
        }
        JSONArray array = new JSONArray();
        for (Object template : field.getTemplates()) {
            array.put(((SerializableTemplate) template).toJson());
        }
        json.put(key, array);
    }
}
