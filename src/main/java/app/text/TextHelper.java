/*
 * Plain concatenation; a null text or suffix becomes the word null.
 */
package app.text;

/**
 * Small text helpers.
 */
public final class TextHelper {

    public static String appendSuffix(String text, String suffix) {
        return text + suffix;
    }
}
