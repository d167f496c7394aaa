/*
 * Splits a word into letters with a regular expression and builds a mask of the same length. Each
 * match is added to letterParts and adds one "*" to maskedText, so the mask has one star per
 * letter part. Characters that match neither branch, such as digits or spaces, add no part and no
 * star. The word starts enabled and visible, unrevealed, unsolved, with color 0.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaskedWord {
    public final List<String> letterParts;
    public final int letterCount;

    public String word;
    public String maskedText;
    public boolean enabled;
    public boolean visible;
    public boolean revealed = false;
    public boolean solved = false;
    public int color = 0;

    public MaskedWord(String word, int hintCount) {
        this.word = word;
        letterParts = new ArrayList<>();

        // This counts UTF-16 chars, not matched letters: for "கடல்" it is 4, while letterParts
        // gets three entries (க, ட, ல்) and maskedText is "***".
        letterCount = word.length();

        final StringBuilder maskedText = new StringBuilder();

        // One Tamil letter: the க்ஷ conjunct or a letter with an optional combining mark
        String letters = "க்ஷ\\p{M}?" +
                "|\\p{L}\\p{M}?";

        Pattern pLetters = Pattern.compile(letters);

        Matcher mLetters = pLetters.matcher(word);

        int pos = 0;

        // find() moves past characters that match neither branch, so those characters leave no
        // trace in letterParts or maskedText.
        while (mLetters.find()) {

            if (pos >= 0) {
                letterParts.add(mLetters.group());
                maskedText.append("*");

            } else {
                maskedText.append(mLetters.group());
            }
            pos++;
        }

        this.maskedText = maskedText.toString();

        this.enabled = true;
        this.visible = true;
    }
}
