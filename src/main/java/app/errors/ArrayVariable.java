/*
 * DivVariable holding a JSON array; getValue returns whichever array was last given to the
 * constructor or to set.
 */
package app.errors;

import org.json.JSONArray;

/**
 * A variable whose value is a JSON array.
 */
public final class ArrayVariable extends DivVariable {
    private JSONArray value;

    public ArrayVariable(String name, JSONArray value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void set(JSONArray value) {
        this.value = value;
    }
}
