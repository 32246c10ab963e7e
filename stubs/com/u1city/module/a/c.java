package com.u1city.module.a;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Stand-in for the u1city framework's JSON request callback (not served): Volley's answer goes to
 * {@link #a(JSONObject)}, its failure to {@link #a(VolleyError)}.
 */
public abstract class c implements Response.Listener<JSONObject>, Response.ErrorListener {

    /** The framework shows its progress on this screen; this stand-in shows none. */
    public c(Context context) {
    }

    public abstract void a(JSONObject response);

    public abstract void a(VolleyError error);

    @Override
    public void onResponse(JSONObject response) {
        a(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        a(error);
    }
}
