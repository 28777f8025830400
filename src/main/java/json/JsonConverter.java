package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonConverter {
	
	/**
	 * Parses the text into the given type. Gson reads leniently, so unquoted words such as
	 * anonimo are taken as strings.
	 */
	public Object parse(String json, Type type) {
		return new Gson().fromJson(json, type);
	}
}
