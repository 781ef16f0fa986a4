/*
 * Contract for records that expose a string identifier and a JSONObject payload.
 */
package model;

import org.json.JSONObject;

public interface JsonRecord {
    JSONObject getData();
    String getId();
}
