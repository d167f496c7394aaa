/*
 * Plain JUnit checks, with no Android runtime, on three building blocks: which grid points a trace
 * may join, how a word splits into letters and masks, and how an elapsed time is printed.
 */
package app.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.game.MaskedWord;

import org.junit.Test;

import java.util.Arrays;

/** The rules that tracing, the answer slots and the timer rest on. */
public class BoardRulesTest {

    @Test
    public void aTraceFollowsOnlyStraightAndDiagonalLines() {
        GridPoint anchor = new GridPoint(3, 1, 19);
        assertEquals(5, anchor.relationTo(new GridPoint(1, 3, 0)));
        assertEquals(3, anchor.next.size());
        assertEquals(2, anchor.next.get(1).row);
        assertEquals(2, anchor.next.get(1).col);
        assertEquals(8, new GridPoint(0, 4, 4).relationTo(new GridPoint(2, 2, 0)));

        GridPoint knight = new GridPoint(0, 0, 0);
        // A step of one row and two columns lies on no straight or diagonal line, so relationTo
        // gives 0.
        assertEquals(0, knight.relationTo(new GridPoint(1, 2, 0)));
        assertNull(knight.next);
    }

    @Test
    public void aWordIsMaskedLetterByLetterWithItsVowelSigns() {
        MaskedWord word = new MaskedWord("மாம்பழம்", 1);
        // Each vowel sign or virama stays with the consonant before it, so the word gives five
        // parts and the mask has one star per part.
        assertEquals(Arrays.asList("மா", "ம்", "ப", "ழ", "ம்"), word.letterParts);
        assertEquals("*****", word.maskedText);
    }

    @Test
    public void elapsedTimeShowsHoursMinutesAndSeconds() {
        // Read as milliseconds, 3723999 is 3723 whole seconds, that is 1 h 2 min 3 s; the leftover
        // 999 is dropped, not rounded up.
        assertEquals("01:02:03", new ElapsedTime(3723999).toString());
    }
}
