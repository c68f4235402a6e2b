package j5;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The Gson type of the saved tag list, ArrayList&lt;String&gt;.
 */
public class TagListType extends TypeToken<ArrayList<String>> {
}
