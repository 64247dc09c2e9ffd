/*
 * Builds Retrofit clients for two base URLs, both decoding JSON with one shared lenient Gson; the
 * main client is created once and reused, while the branch client is rebuilt on every call.
 */
package brireto.takaful.Retrofit2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static final String BASE_URL = "http://mobileapp.insurer.example:8881/agapptkfapi/";
    public static final String BASE_URL_BRACH = "https://branch.insurer.example/restapi/restapi2/";
    private static Retrofit retrofit_branch = null,retrofit_takaful=null;

    /**
     * Lenient mode lets Gson accept malformed JSON that strict parsing rejects, such as unquoted
     * names.
     */
    static Gson gson = new GsonBuilder()
            .setLenient()
            .create();
    public static Retrofit getClient() {
        if (retrofit_takaful == null) {
            retrofit_takaful = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }

        return retrofit_takaful;
    }
    public static Retrofit getClientBranch() {
        // There is no null check here, so each call builds a new instance and overwrites the
        // field.
        retrofit_branch = new Retrofit.Builder()
                .baseUrl(BASE_URL_BRACH)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit_branch;
    }
}
