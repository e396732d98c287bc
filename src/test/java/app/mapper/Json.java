package app.mapper;

import com.google.gson.Gson;

/** Builds DTOs the way the app receives them: from (lenient) JSON through Gson. */
final class Json {
    /**
     * Gson accepts the tests' unquoted keys and single-quoted strings; absent fields are left
     * null.
     */
    static <T> T dto(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
