package androidx.activity;

public final class c_2 {

    private c_2() {
    }

    /**
     * A StringBuilder started with the given text.
     */
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
