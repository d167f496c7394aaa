/*
 * Builds one cell of the letter grid. When wordPosition is 0 the cell gets a random filler letter
 * from a fixed table and ignores tamilWord. Otherwise it takes tamilWord as its letter. Every tile
 * starts unflipped, with position copied from wordIndex, and LetterGridAdapter later reads both
 * fields to choose the cell's colours.
 */
package app.game;

import java.util.Random;

public class LetterTile {
    public String letter;
    /**
     * Copied from wordIndex, yet LetterGridAdapter compares it with the black colour resource and,
     * when it differs, paints it as the cell's background colour.
     */
    public int position;
    /**
     * Starts false; when true, LetterGridAdapter draws the cell yellow with red text, and that
     * takes priority over the position colour.
     */
    public boolean flipped;

    public LetterTile(int row,
                      int col,
                      int wordIndex,
                      int wordPosition,
                      String tamilWord) {

        // Only exactly 0 selects a filler; any other value, including a negative one, uses
        // tamilWord as given.
        if (wordPosition == 0 ) {

            final String[] TAMIL_LETTERS = {
                    "அ", "ஆ", "இ", "ஈ", "உ", "ஊ", "எ", "ஏ", "ஐ", "ஒ", "ஓ", "ஔ",
                    "க்", "க", "கா", "கி", "கீ", "கு", "கூ", "கெ", "கே", "கை", "கொ",
                    "ங்", "ங",
                    "ச்", "ச", "சா", "சி", "சீ", "சு", "சூ", "செ", "சே", "சை", "சொ", "சோ",
                    "ஞ்", "ஞ", "ஞா", "ஞி", "ஞீ", "ஞு", "ஞூ",
                    "ட்", "ட", "டா", "டி", "டீ", "டு", "டூ", "டெ", "டே", "டை",
                    "ண்", "ண", "ணி", "ணீ", "ணு", "ணூ",
                    "த்", "த", "தா", "தி", "தீ", "து", "தூ", "தெ", "தே", "தை", "தொ", "தோ",
                    "ந்", "ந", "நா", "நி", "நீ", "நு", "நூ", "நெ", "நே", "நை", "நொ", "நோ",
                    "ப்", "ப", "பா", "பி", "பீ", "பு", "பூ", "பெ", "பே", "பை", "பொ", "போ",
                    "ம்", "ம", "மா", "மி", "மீ", "மு", "மூ", "மெ", "மே", "மை", "மொ", "மோ",
                    "ய்", "ய", "யா", "யி", "யீ", "யு", "யூ", "யெ", "யே", "யை",
                    "ர்", "ர", "ரா", "ரி", "ரீ", "ரு", "ரூ", "ரெ", "ரே", "ரை", "ரொ", "ரோ",
                    "ல்", "ல", "லா", "லி", "லீ", "லு", "லூ", "லெ", "லே", "லை",
                    "வ்", "வ", "வா", "வி", "வீ", "வு", "வூ", "வெ", "வே", "வை",
                    "ழ்", "ழ", "ழா", "ழி", "ழீ", "ழு", "ழூ", "ழெ", "ழே", "ழை",
                    "ள்", "ள", "ளா", "ளி", "ளீ", "ளு", "ளூ", "ளெ", "ளே", "ளை",
                    "ற்", "ற", "றா", "றி", "றீ", "று", "றூ", "றெ", "றே", "றை", "றொ", "றோ",
                    "ன்", "ன", "னா", "னி", "னீ", "னு", "னூ", "னெ", "னே", "னை",
                    "ஜ்", "ஜ", "ஜா", "ஜி", "ஜீ", "ஜு", "ஜூ", "ஜெ", "ஜே", "ஜை",
                    "ஷ்", "ஷ", "ஷா", "ஷி", "ஷீ", "ஷு", "ஷூ", "ஷெ", "ஷே", "ஷை",
                    "ஸ்", "ஸ", "ஸா", "ஸி", "ஸீ", "ஸு", "ஸூ", "ஸெ", "ஸே", "ஸை",
                    "ஹ்", "ஹ", "ஹா", "ஹி", "ஹீ", "ஹு", "ஹூ"
            };

            int min = 1;
            int max = TAMIL_LETTERS.length;

            // Random filler letter from index 1 to the last index
            Random r = new Random();
            // nextInt(max - min) returns 0 to length-2, and adding 1 shifts this to 1 to length-1,
            // so the index is always in bounds and the first table entry is never chosen.
            int index = r.nextInt(max - min) + min;

            letter = TAMIL_LETTERS[index];

        } else {

            letter = tamilWord;
        }

        flipped = false;

        position = wordIndex;

    }

}
