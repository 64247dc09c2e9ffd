/*
 * Every public call funnels into post, which builds a Volley POST request with a JSON body and
 * queues it through HttpRequestHandler under the caller's tag. On reply, post runs the Parser the
 * call chose: org.json for JSONObject results, Gson for model classes and arrays, or the raw text.
 * Failures of any kind reach the listener's error as one string, taken from the server's "msg"
 * field or from a Volley resource string. HttpRequestHandler's context has to be set before any
 * call, since post reads it for the queue and for messages. Calls that send an agent code without
 * taking one read BaseFragment.UserName.
 */
package brireto.takaful.HttpUtils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import brireto.takaful.Config.EnvironmentFactory;
import brireto.takaful.Fragments.BaseFragment;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.model.EasyPayModel;
import brireto.takaful.model.PolicyInfoCsd;
import brireto.takaful.model.Registration;
import brireto.takaful.model.get_managers;

/**
 * Calls on the back office, one static method a service. Each method posts its JSON body to
 * the environment's base URL plus "<method>.php" and hands the reply, or the error message, to
 * the listener on the main thread.
 */
public class VolleyService {

    /**
     * Turns a reply body into the listener's result type; post reports a JSONException or any
     * other exception thrown here as a parsing failure.
     */
    private interface Parser<T> {
        T parse(String response) throws JSONException;
    }

    /**
     * Needs the reply to be one JSON object; an array or plain text makes the constructor throw.
     */
    private static final Parser<JSONObject> JSON = new Parser<JSONObject>() {
        @Override
        public JSONObject parse(String response) throws JSONException {
            return new JSONObject(response);
        }
    };

    /**
     * One parser shared by the four account calls, all of which expect a Registration object.
     */
    private static final Parser<Registration> REGISTRATION = gson(Registration.class);

    /**
     * Gson's exceptions on malformed text are unchecked, so they pass through parse and are caught
     * by post's catch of Exception.
     */
    private static <T> Parser<T> gson(final Class<T> type) {
        return new Parser<T>() {
            @Override
            public T parse(String response) {
                return GsonUtils.fromJSON(response, type);
            }
        };
    }

    /**
     * Takes the array class because Gson needs a concrete type to read a JSON array; a reply
     * holding two objects gives an array of two, copied into a growable ArrayList.
     */
    private static <T> Parser<ArrayList<T>> gsonList(final Class<T[]> type) {
        return new Parser<ArrayList<T>>() {
            @Override
            public ArrayList<T> parse(String response) {
                return new ArrayList<>(Arrays.asList(GsonUtils.fromJSON(response, type)));
            }
        };
    }

    /**
     * Arguments alternate key then value, so params("user", "u1", "agent_code", "42") gives
     * {"user":"u1","agent_code":"42"}, and the count must be even. A JSONException, such as from a
     * null key, stops the loop and returns the pairs added so far.
     */
    private static JSONObject params(String... keyValues) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                params.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private static <T> void post(String tag, String method, final JSONObject body, final Parser<T> parser,
                                 final ServiceListener<T, String> listener) {
        final Context context = HttpRequestHandler.getContext();
        // The base URL comes from the environment configuration and the method name selects the
        // script, for example the base URL followed by "checkOTP.php".
        String url = new EnvironmentFactory().EnvironmentFactory().getBaseUrl() + method + ".php";
        StringRequest request = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                T result;
                try {
                    // A parse failure returns before success is called, so the listener never sees
                    // a partial result.
                    result = parser.parse(response);
                } catch (Exception e) {
                    listener.error(context.getString(com.android.volley.R.string.parsing_failed));
                    return;
                }
                try {
                    // A JSONException thrown inside the listener's own success handling is also
                    // reported through error, after whatever success had already done.
                    listener.success(result);
                } catch (JSONException e) {
                    listener.error(context.getString(com.android.volley.R.string.parsing_failed));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.error(errorMessage(context, error));
            }
        }) {
            // StringRequest would otherwise send form parameters; these two overrides send the
            // JSON body instead and label it as UTF-8 JSON.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // The body is turned into text only when Volley asks for it, so changes made to
                // the object before the request goes out are sent.
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        // The tag lets callers cancel their pending requests through the queue by that tag.
        HttpRequestHandler.addToRequestQueue(request, tag);
    }

    private static String errorMessage(Context context, VolleyError error) {
        // A server reply with a body is checked first for a JSON "msg" field; a body that isn't
        // JSON, or that has no msg or an empty one, falls back to the error type.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                String msg = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8)).optString("msg");
                if (!msg.isEmpty()) {
                    return msg;
                }
            } catch (JSONException ignored) {
            }
        }
        int message;
        // NoConnectionError is a kind of NetworkError in Volley, so it must be tested before the
        // NetworkError branch or it would get the generic network message.
        if (error instanceof NoConnectionError) {
            message = com.android.volley.R.string.no_internet;
        } else if (error instanceof TimeoutError) {
            message = com.android.volley.R.string.generic_server_timeout;
        } else if (error instanceof AuthFailureError) {
            message = com.android.volley.R.string.auth_failed;
        } else if (error instanceof NetworkError) {
            message = com.android.volley.R.string.no_network_connection;
        } else if (error instanceof ParseError) {
            message = com.android.volley.R.string.parsing_failed;
        } else if (error.networkResponse != null) {
            message = com.android.volley.R.string.generic_server_down;
        } else {
            message = com.android.volley.R.string.generic_error;
        }
        return context.getString(message);
    }

    /**
     * The four account calls send the caller's JSONObject as it is, and all four parse a
     * Registration reply.
     */
    public static void set_forget(String tag, JSONObject params, ServiceListener<Registration, String> listener) {
        post(tag, "set_forget", params, REGISTRATION, listener);
    }

    public static void Registration(String tag, JSONObject params, ServiceListener<Registration, String> listener) {
        post(tag, "Registration", params, REGISTRATION, listener);
    }

    public static void checkOTP(String tag, JSONObject params, ServiceListener<Registration, String> listener) {
        post(tag, "checkOTP", params, REGISTRATION, listener);
    }

    public static void set_password(String tag, JSONObject params, ServiceListener<Registration, String> listener) {
        post(tag, "set_password", params, REGISTRATION, listener);
    }

    public static void presistency_multilevel(String tag, String agentCode, ServiceListener<JSONObject, String> listener) {
        post(tag, "presistency_multilevel", params("agent_code", agentCode), JSON, listener);
    }

    public static void persistency_new(String tag, String agentCode, ServiceListener<JSONObject, String> listener) {
        post(tag, "persistency_new", params("agent_code", agentCode), JSON, listener);
    }

    public static void FetchBusiness(String tag, String user, String agentCode, ServiceListener<JSONObject, String> listener) {
        post(tag, "FetchBusiness", params("user", user, "agent_code", agentCode), JSON, listener);
    }

    public static void loyalty_bonus(String tag, String agentCode, ServiceListener<JSONObject, String> listener) {
        post(tag, "loyalty_bonus", params("agent_code", agentCode), JSON, listener);
    }

    public static void get_hierarchy(String tag, String agentCode, ServiceListener<ArrayList<get_managers>, String> listener) {
        post(tag, "get_hierarchy", params("agent_code", agentCode), gsonList(get_managers[].class), listener);
    }

    public static void get_hierarchy1(String tag, String agentCode, String search, ServiceListener<ArrayList<get_managers>, String> listener) {
        post(tag, "get_hierarchy1", params("agent_code", agentCode, "search", search), gsonList(get_managers[].class), listener);
    }

    public static void FetchBusinessWithRespecttoAgentAndBranch(String tag, String reportType, String agentCode, String branchCode,
                                                                String specificAgentCode, ServiceListener<JSONObject, String> listener) {
        post(tag, "FetchBusinessWithRespecttoAgentAndBranch", params("report_type", reportType, "agent_code", agentCode,
                "branch_code", branchCode, "specific_agent_code", specificAgentCode), JSON, listener);
    }

    public static void getManagers_lov(String tag, ServiceListener<JSONObject, String> listener) {
        // Sends an empty JSON object, {}, as the body.
        post(tag, "getManagers_lov", params(), JSON, listener);
    }

    public static void GBP_Manager(String tag, String desigCode, String subAgentCode, ServiceListener<JSONObject, String> listener) {
        // The agent code is read from BaseFragment.UserName at call time, so these calls need a
        // signed-in user; a null there leaves the agent_code key out of the body.
        post(tag, "GBP_Manager", params("agent_code", BaseFragment.UserName, "desig_code", desigCode, "sub_agent_code", subAgentCode), JSON, listener);
    }

    public static void BP_Manager(String tag, String desigCode, String subAgentCode, ServiceListener<JSONObject, String> listener) {
        post(tag, "BP_Manager", params("agent_code", BaseFragment.UserName, "desig_code", desigCode, "sub_agent_code", subAgentCode), JSON, listener);
    }

    public static void Validation_Manager(String tag, String desigCode, String subAgentCode, ServiceListener<JSONObject, String> listener) {
        post(tag, "Validation_Manager", params("agent_code", BaseFragment.UserName, "desig_code", desigCode, "sub_agent_code", subAgentCode), JSON, listener);
    }

    public static void pmr_create(String tag, JSONObject params, ServiceListener<String, String> listener) {
        // Hands the reply text through unchanged, so this parser never fails and only an exception
        // from success can turn into an error.
        post(tag, "pmr_create", params, new Parser<String>() {
            @Override
            public String parse(String response) {
                return response;
            }
        }, listener);
    }

    public static void GetTaskIds(String tag, String type, ServiceListener<JSONObject, String> listener) {
        post(tag, "GetTaskIds", params("type", type), JSON, listener);
    }

    public static void EasyPayPayment(String tag, JSONObject params, ServiceListener<ArrayList<EasyPayModel>, String> listener) {
        // Expects the reply to be a JSON array of payment records.
        post(tag, "EasyPayPayment", params, gsonList(EasyPayModel[].class), listener);
    }

    public static void sendPayment(String tag, JSONObject params, ServiceListener<JSONObject, String> listener) {
        post(tag, "sendPayment", params, JSON, listener);
    }

    public static void policyinfopolcsd(String tag, String policyNo, ServiceListener<PolicyInfoCsd, String> listener) {
        post(tag, "policyinfopolcsd", params("agent_code", BaseFragment.UserName, "policy_no", policyNo), gson(PolicyInfoCsd.class), listener);
    }

    public static void PolicyWiseBusinessSupport(String tag, String type, ServiceListener<JSONObject, String> listener) {
        post(tag, "PolicyWiseBusinessSupport", params("agent_code", BaseFragment.UserName, "type", type), JSON, listener);
    }

    public static void PolicyWiseBusinessSupport1(String tag, String from, String to, ServiceListener<JSONObject, String> listener) {
        post(tag, "PolicyWiseBusinessSupport1", params("agent_code", BaseFragment.UserName, "from", from, "to", to), JSON, listener);
    }

    public static void surrender_request(String tag, String policyNo, ServiceListener<JSONObject, String> listener) {
        post(tag, "surrender_request", params("agent_code", BaseFragment.UserName, "policy_no", policyNo), JSON, listener);
    }
}
